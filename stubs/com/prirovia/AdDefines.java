// Stand-in for the ad SDK's AdDefines string decoder: hidden strings stay hidden, decodes nothing; own code.
package com.prirovia;

public class AdDefines {
    public static String decode(String s) { return s; }
}
