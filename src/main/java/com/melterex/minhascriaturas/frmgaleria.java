/*
 * Shows every PNG in the CRIATURAS-MFF folder on external storage as a full-width image in a
 * vertical scroll view, newest first. Back returns to frmprincipal. onCreate creates a shared
 * process BA only on the first creation in the process. WaitForLayout then polls every 5 ms until
 * the layout has a width, and afterFirstLayout builds the activity BA, runs the process and
 * activity globals, and raises activity_create and activity_resume. onPause and onResume raise the
 * matching events and update mostCurrent, which the static event subs use to reach this screen's
 * views.
 */
package com.melterex.minhascriaturas;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/** Gallery: the pictures saved by the builder, newest first. */
public class frmgaleria extends Activity implements B4AActivity{
	/**
	 * The instance the static subs work on. It is null between onPause and the next onResume.
	 */
	public static frmgaleria mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;
    public ScrollViewWrapper _scrvwgaleria = null;
    public main _main = null;
    public frmprincipal _frmprincipal = null;
    public frmmontagem _frmmontagem = null;
    public scale _scale = null;
    public basemod _basemod = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The process BA survives when the activity is recreated, so it is built only on the first
        // create in the process.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.minhascriaturas", "com.melterex.minhascriaturas.frmgaleria");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        mostCurrent = this;
		// Cleared until afterFirstLayout registers the new activity BA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops polling once the work is done, or once the activity has paused and mostCurrent
			// is null.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of zero means the first layout pass has not happened yet, so the check is
            // retried in 5 ms.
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
        // A poll can outlive its activity. Only the current instance goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.melterex.minhascriaturas", "com.melterex.minhascriaturas.frmgaleria");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view ids for the views this activity creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Delegates through main, so the process globals run only once per process.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (frmgaleria) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another screen that has already paused this one. In
		// that case no resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return frmgaleria.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.subExists("activity_keypress")) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true from activity_keypress consumes the key. false lets Android
			// handle it.
			if (res == null || res)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public void onPause() {
		super.onPause();
        // A pause that comes before the first layout raises no events, because nothing has been
        // created yet.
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
        // On the first resume activityBA is still null, and afterFirstLayout raises
        // activity_resume itself.
        if (activityBA != null)
        	BA.handler.post(new ResumeMessage(this));
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The resume is posted, so it runs after onResume returns. It is skipped if another
			// instance has become current since.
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
            // Reflection reaches main.initializeProcessGlobals. Any failure is rethrown unchecked,
            // so the activity does not start with missing globals.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
String _dir = "";
List _files = null;
String[] _names = null;
CanvasWrapper.BitmapWrapper _bmp = null;
ImageViewWrapper _img = null;
int _top = 0;
int _width = 0;
int _height = 0;
mostCurrent._activity.LoadLayout("vwGaleria",mostCurrent.activityBA);
// Without the folder the loaded layout stays, with an empty scroll view.
if (File.IsDirectory(File.getDirRootExternal(),"CRIATURAS-MFF")==false) { 
return "";};
_dir = File.Combine(File.getDirRootExternal(),"CRIATURAS-MFF");
_files = File.ListFiles(_dir);
// Copied into an array so the names can be sorted.
_names = new String[_files.getSize()];
for (int _i = 0; _i < _names.length; _i++) {
_names[_i] = BA.ObjectToString(_files.Get(_i));
}
// names are yyMMddHHmmss.png, so the newest comes last in name order
Arrays.sort(_names);
_width = mostCurrent._scrvwgaleria.getWidth();
// Walks the sorted names from the end, so the newest picture is added at the top.
for (int _i = _names.length-1; _i >= 0; _i--) {
if (_names[_i].toLowerCase().endsWith(".png")==false) { 
continue;};
// Loads a sampled bitmap of about the scroll view's size to limit memory.
_bmp = Common.LoadBitmapSample(_dir,_names[_i],_width,mostCurrent._scrvwgaleria.getHeight());
// The height keeps the aspect ratio at full width. Example: width 720 and a 1000x500 bitmap give
// 360.
_height = (int) (_width*_bmp.getHeight()/(double)_bmp.getWidth());
_img = new ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_img.setGravity(Gravity.FILL);
_img.setBitmap(_bmp.getObject());
mostCurrent._scrvwgaleria.getPanel().AddView((View)(_img.getObject()),(int) (0),_top,_width,_height);
_top = _top+_height+Common.DipToCurrent((int) (10));
}
// The inner panel must be as tall as its content for scrolling to work. This total also includes
// the last 10 dip gap.
mostCurrent._scrvwgaleria.getPanel().setHeight(_top);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// Back opens the home screen and finishes this one, and true stops the default Back handling.
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._frmprincipal.getObject()));
mostCurrent._activity.Finish();
return true;
 };
return false;
}
public static String  _globals() throws Exception{
// Must run before LoadLayout in activity_create, which fills in this wrapper.
mostCurrent._scrvwgaleria = new ScrollViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
