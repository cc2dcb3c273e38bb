// Stand-in for M. Pearman's B4A AndroidResources library (the app's resources by name); own code.
package uk.co.martinpearman.b4a.androidresources;

import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.BA;

public class AndroidResources {
    private static int id(String name, String type) {
        return BA.applicationContext.getResources().getIdentifier(name, type, BA.packageName);
    }

    public Drawable GetApplicationDrawable(String name) {
        int id = id(name, "drawable");
        return id == 0 ? null : BA.applicationContext.getResources().getDrawable(id, null);
    }

    public String GetApplicationString(String name) {
        return BA.applicationContext.getResources().getString(id(name, "string"));
    }
}
