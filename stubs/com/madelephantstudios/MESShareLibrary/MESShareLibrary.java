// Stand-in for the B4A MESShareLibrary (share a file through the system chooser); own code.
package com.madelephantstudios.MESShareLibrary;

import android.content.Intent;
import android.net.Uri;
import anywheresoftware.b4a.BA;

public class MESShareLibrary {
    public void sharebinary(BA ba, String uri, String mime, String subject, String text, String chooserTitle) {
        Intent send = new Intent(Intent.ACTION_SEND).setType(mime).putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, chooserTitle);
        BA a = ba.activity != null ? ba : ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        if (a != null && a.activity != null) a.activity.startActivity(chooser);
        else BA.applicationContext.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
