// Stand-in for the B4A runtime's objects.ActivityWrapper (an activity's root layout, layout loading); own code written from its callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
        innerInitialize(ba, eventName, true);
    }

    /**
     * Inflates res/layout/<lower-case name>.xml (an AbsoluteLayout), moves its children into this layout at the
     * same places, binds each view with an id to the activity's field _<lower-case id> and its events, then runs
     * the layout's designer script.
     */
    @SuppressWarnings("deprecation")
    public void LoadLayout(String name, BA ba) throws Exception {
        // Unlike B4A, which reads the designer's .bal layout file from the assets, this stub
        // inflates an Android XML layout from res.
        String lower = name.toLowerCase(BA.cul);
        Resources res = ba.context.getResources();
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context)
                .inflate(res.getIdentifier(lower, "layout", BA.packageName), null);
        BALayout me = getObject();
        int w = me.getWidth(), h = me.getHeight();
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
            root.removeViewAt(0);
            me.addView(v, new BALayout.LayoutParams(p.x, p.y, p.width == ViewGroup.LayoutParams.MATCH_PARENT ? w : p.width,
                    p.height == ViewGroup.LayoutParams.MATCH_PARENT ? h : p.height));
            String id = v.getId() == View.NO_ID ? "view" + views.size()
                    : res.getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            views.put(id, new LayoutBuilder.ViewWrapperAndAnchor(bind(ba, id, v)));
        }
        LayoutBuilder.width = w;
        LayoutBuilder.height = h;
        Class.forName(BA.packageName + ".designerscripts.LS_" + lower)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, w, h, Common.Density);
    }

    /** A new wrapper of the field's type (ConcreteViewWrapper when the module has no such field) over v. */
    @SuppressWarnings("unchecked")
    private static ViewWrapper<View> bind(BA ba, String id, View v) throws Exception {
        Field f = null;
        try {
            f = ba.activity.getClass().getDeclaredField("_" + id);
        } catch (NoSuchFieldException e) {
            // not bound; its events still reach the module
        }
        ViewWrapper<View> w = f == null ? new ConcreteViewWrapper()
                : (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
        w.setObject(v);
        w.innerInitialize(ba, id, true);
        if (f != null) {
            f.setAccessible(true);
            f.set(ba.activity, w);
        }
        return w;
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void Finish() {
        ((Activity) getObject().getContext()).finish();
    }
}
