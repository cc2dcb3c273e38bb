/*
 * Home screen: loads the vwInicial layout and opens frmmontagem or frmgaleria when the matching
 * image is tapped. The lifecycle code follows the same pattern as the other activities. A process
 * BA is made once, the first layout is polled for every 5 ms, and then the globals,
 * activity_create and activity_resume run. Pause and resume events also update mostCurrent.
 */
package com.melterex.minhascriaturas;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/** Home: one button to the builder, one to the gallery. */
public class frmprincipal extends Activity implements B4AActivity{
	/**
	 * Read by the static click subs. It is null while the screen is paused.
	 */
	public static frmprincipal mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;
    public ImageViewWrapper _imgmontar = null;
    public ImageViewWrapper _imggaleria = null;
    public main _main = null;
    public frmmontagem _frmmontagem = null;
    public frmgaleria _frmgaleria = null;
    public scale _scale = null;
    public basemod _basemod = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA. A recreated activity reuses it.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.minhascriaturas", "com.melterex.minhascriaturas.frmprincipal");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        mostCurrent = this;
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Setup waits for the layout's real size, which is unknown until Android has measured it.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // Zero width means no layout pass yet, so the check is retried in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.melterex.minhascriaturas", "com.melterex.minhascriaturas.frmprincipal");
        // Weak, so the shared process state does not keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (frmprincipal) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create moved to another screen and this one paused, no resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return frmprincipal.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // A pause before the first layout has no activity BA to raise events on.
        if (_activity == null)
            return;
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Before the first layout, activityBA is null and afterFirstLayout raises the resume
        // itself.
        if (activityBA != null)
        	BA.handler.post(new ResumeMessage(this));
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skipped when a newer instance, or none, is current by the time the posted message
			// runs.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        try {
            // Calls main's once-only initializer by reflection. Checked failures come back as a
            // RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// The taps arrive through the imgmontar and imggaleria event names used by the click subs below.
mostCurrent._activity.LoadLayout("vwInicial",mostCurrent.activityBA);
return "";
}
public static String  _imgmontar_click() throws Exception{
// There is no Finish here, so home stays in the back stack under the screen it opens.
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._frmmontagem.getObject()));
return "";
}
public static String  _imggaleria_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._frmgaleria.getObject()));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._imgmontar = new ImageViewWrapper();
// Runs before activity_create loads the layout that sets up these wrappers.
mostCurrent._imggaleria = new ImageViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
