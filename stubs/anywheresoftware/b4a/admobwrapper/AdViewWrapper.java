// Stand-in for the B4A AdMob banner (AdView): ad services are not rebuilt; a plain "Ad" placeholder view.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
    public static final Object SIZE_BANNER = new int[]{320, 50}, SIZE_IAB_BANNER = new int[]{468, 60}; // dip
    private static String failure;
    private BA ba;
    private String event;

    /** Test hook: the next loads fail with this message; null makes them succeed again. */
    public static void failNextLoads(String message) { failure = message; }

    public void Initialize2(BA ba, String event, String unitId, Object size) {
        this.ba = ba;
        this.event = event;
        TextView t = new TextView(ba.context);
        t.setText("Ad");
        t.setTextColor(Color.BLACK);
        t.setBackgroundColor(Color.LTGRAY);
        t.setGravity(Gravity.CENTER);
        float d = ba.context.getResources().getDisplayMetrics().density;
        int[] s = (int[]) size;
        t.setLayoutParams(new ViewGroup.LayoutParams((int) (s[0] * d), (int) (s[1] * d)));
        t.setOnClickListener(v -> ba.raiseEvent(this, event + "_AdScreenDismissed"));
        setObject(t);
    }

    /**
     * The AdMob banner requests an ad over the network; this stub only posts _ReceiveAd to the
     * main looper, or _FailedToReceiveAd with the failNextLoads message.
     */
    public void LoadAd() {
        String f = failure;
        BA.handler.post(() -> {
            if (f == null) ba.raiseEvent(this, event + "_ReceiveAd");
            else ba.raiseEvent(this, event + "_FailedToReceiveAd", f);
        });
    }

    public void RemoveView() {
        if (IsInitialized() && getObject().getParent() instanceof ViewGroup)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }

    public void BringToFront() { getObject().bringToFront(); }
}
