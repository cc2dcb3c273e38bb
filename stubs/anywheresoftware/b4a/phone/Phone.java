// Stand-in for the B4A Phone library (Phone and ContentChooser); own code written from its callers.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import anywheresoftware.b4a.BA;

public class Phone {
    public String GetDataState() {
        TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        switch (tm.getDataState()) {
            case TelephonyManager.DATA_CONNECTING: return "CONNECTING";
            case TelephonyManager.DATA_CONNECTED: return "CONNECTED";
            case TelephonyManager.DATA_SUSPENDED: return "SUSPENDED";
            default: return "DISCONNECTED";
        }
    }

    /** Looks the name up in Settings.Global, then System, then Secure. */
    public String GetSettings(String name) {
        ContentResolver cr = BA.applicationContext.getContentResolver();
        String v = Settings.Global.getString(cr, name);
        if (v == null) v = Settings.System.getString(cr, name);
        if (v == null) v = Settings.Secure.getString(cr, name);
        return v;
    }

    public void SendBroadcastIntent(Intent intent) { BA.applicationContext.sendBroadcast(intent); }

    /** Lets the user pick a content item; raises <event>_result(success, dir, fileName = content URI). */
    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) { this.eventName = eventName; }

        public void Show(BA ba, String mimeType, String title) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
            String event = eventName + "_result";
            ba.startActivityForResult((resultCode, data) -> {
                boolean ok = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
                ba.raiseEvent2(null, true, event, false, ok, ok ? "ContentDir" : "", ok ? data.getData().toString() : "");
            }, Intent.createChooser(pick, title));
        }
    }
}
