// Stand-in for the ad SDK's logger: writes to android.util.Log; own code.
package com.prirovia;

import android.util.Log;

public class AdLog {
    public static void d(String tag, String msg) { Log.d(tag, msg); }

    public static void e(String tag, String msg) { Log.e(tag, msg); }

    public static void printStackTrace(String tag, Throwable t) { Log.e(tag, Log.getStackTraceString(t)); }
}
