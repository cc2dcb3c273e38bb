// Stand-in for the ad SDK's AdJSInterface string decoder: hidden strings stay hidden, decodes nothing; own code.
package com.prirovia;

public class AdJSInterface {
    public static String decode(String s) { return s; }
}
