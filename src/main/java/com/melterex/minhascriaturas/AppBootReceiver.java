package com.melterex.minhascriaturas;

// The app's concrete boot receiver for the ad SDK's abstract com.prirovia.AdBootReceiver.
public class AppBootReceiver extends com.prirovia.AdBootReceiver {
}
