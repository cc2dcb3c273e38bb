// Stand-in for the B4A Core library's Intent object; own code written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_SEND = Intent.ACTION_SEND;

    /** uri "" means no data. */
    public void Initialize(String action, String uri) { setObject(new Intent(action, uri.isEmpty() ? null : Uri.parse(uri))); }

    public void SetType(String type) { getObject().setDataAndType(getObject().getData(), type); }

    public void PutExtra(String name, Object value) {
        if (value instanceof Parcelable) getObject().putExtra(name, (Parcelable) value);
        else if (value instanceof Serializable) getObject().putExtra(name, (Serializable) value);
        else getObject().putExtra(name, String.valueOf(value));
    }

    public void WrapAsIntentChooser(String title) { setObject(Intent.createChooser(getObject(), title)); }
}
