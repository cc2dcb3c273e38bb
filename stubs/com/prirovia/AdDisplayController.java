// Stand-in for the ad SDK's display controller (not rebuilt): orientation from the configuration; own code.
package com.prirovia;

import android.content.Context;

public class AdDisplayController {
    private final Context context;

    public AdDisplayController(Context context) { this.context = context; }

    public int getOrientation() { return context.getResources().getConfiguration().orientation; }

    public void onOrientationChanged(int orientation) { AdController.record("onOrientationChanged " + orientation); }
}
