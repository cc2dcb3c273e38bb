// Stand-in for the B4A AdMob interstitial library: ad services are not rebuilt; a plain "Ad" placeholder dialog.
package mobi.mindware.admob.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
    /** 0 not initialized, 1 loading, 2 loaded (can be shown), 5 shown or failed (load again). */
    public int Status;
    private static String failure;
    private BA ba;
    private String event;

    /** Test hook: the next loads fail with this message; null makes them succeed again. */
    public static void failNextLoads(String message) { failure = message; }

    /**
     * unitId is ignored here, unlike the library, which loads ads for it.
     */
    public void Initialize(BA ba, String event, String unitId) {
        this.ba = ba;
        this.event = event;
    }

    public void LoadAd(BA unused) {
        String f = failure;
        Status = 1;
        BA.handler.post(() -> {
            Status = f == null ? 2 : 5;
            if (f == null) ba.raiseEvent(this, event + "_AdLoaded");
            else ba.raiseEvent(this, event + "_AdFailedToLoad", f);
        });
    }

    public void Show(BA b) {
        if (Status != 2) return;
        Activity a = b.activity != null ? b.activity : b.sharedProcessBA.activityBA.get().activity;
        new AlertDialog.Builder(a).setMessage("Ad").setPositiveButton(android.R.string.ok, null).show();
        Status = 5;
    }
}
