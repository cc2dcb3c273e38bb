// Stand-in for the B4A ContentResolver library; own code written from its callers.
package anywheresoftware.b4a.objects;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper extends AbsObjectWrapper<ContentResolver> {
    public void Initialize(String eventName) { setObject(BA.applicationContext.getContentResolver()); }

    /** Empty selection or sort order means none. */
    public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] args, String sortOrder) {
        SQL.CursorWrapper c = new SQL.CursorWrapper();
        c.setObject(getObject().query(uri.getObject(), projection, TextUtils.isEmpty(selection) ? null : selection, args,
                TextUtils.isEmpty(sortOrder) ? null : sortOrder));
        return c;
    }

    public static class UriWrapper extends AbsObjectWrapper<Uri> {
        public void Parse(String uri) { setObject(Uri.parse(uri)); }
    }
}
