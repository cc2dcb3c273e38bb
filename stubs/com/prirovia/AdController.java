// Stand-in for the ad SDK's controller (not rebuilt): records and logs the calls made on it; own code.
package com.prirovia;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdController {
    /** The calls made on controllers and display controllers, e.g. "loadReEngagement <appKey>". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final String appKey;

    public AdController(Context context, String appKey) { this.appKey = appKey; }

    static void record(String call) {
        calls.add(call);
        AdLog.d("AdController", call);
    }

    public void loadReEngagement() { record("loadReEngagement " + appKey); }

    public void audioAdRetrieved(int result) { record("audioAdRetrieved " + result); }

    /** Hidden strings stay hidden: returns its input as given. */
    public static String decode(String s) { return s; }
}
