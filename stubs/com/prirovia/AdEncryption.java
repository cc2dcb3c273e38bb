// Stand-in for the ad SDK's AdEncryption string decoder: hidden strings stay hidden, decodes nothing; own code.
package com.prirovia;

public class AdEncryption {
    public static String decode(String s) { return s; }
}
