/*
 * Launcher activity. On the first creation in the process it sets up the screen-size strings and
 * the looping background music. Each time it is created it shows the vwAbertura splash for 2
 * seconds, then opens frmprincipal and finishes itself. Its initializeProcessGlobals is where the
 * process globals of every module run. A flag limits them to once per process, and the other
 * activities reach this method by reflection. The lifecycle code is the same as in the other
 * activities.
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
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/** The launcher: prepares the process, shows the splash and moves on to frmprincipal. */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Set on the first call to initializeProcessGlobals and never reset, so the module globals run
     * once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;
    /**
     * Process-wide, created in _process_globals, and started by activity_create.
     */
    public static Timer _splashtimer = null;
    public ImageViewWrapper _imgabertura = null;
    public frmprincipal _frmprincipal = null;
    public frmmontagem _frmmontagem = null;
    public frmgaleria _frmgaleria = null;
    public scale _scale = null;
    public basemod _basemod = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.minhascriaturas", "com.melterex.minhascriaturas.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        mostCurrent = this;
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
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
		activityBA = new BA(this, layout, processBA, "com.melterex.minhascriaturas", "com.melterex.minhascriaturas.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Process globals must come before activity_create, which uses _splashtimer created there.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onPause() {
		super.onPause();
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
        if (activityBA != null)
        	BA.handler.post(new ResumeMessage(this));
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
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
        if (processGlobalsRun)
            return;
        // The flag is set before the calls, so if one module's globals throw, a later call does
        // not run them again.
        processGlobalsRun = true;
        try {
            main._process_globals();
            frmprincipal._process_globals();
            frmmontagem._process_globals();
            frmgaleria._process_globals();
            basemod._process_globals();
            // scale._process_globals sets the scaling rate to 0.3.
            scale._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// The music player and the dimension strings are set up only on the first create in the process,
// not when the splash is recreated.
if (_firsttime) { 
// the banner and the item windows parse these size strings
mostCurrent._basemod._setdimensionsforscreen(mostCurrent.activityBA);
mostCurrent._basemod._mpfundo.Initialize2(processBA,"mpfundo");
mostCurrent._basemod._mpfundo.Load(Common.File.getDirAssets(),"musica_fundo.mp3");
// Loops the loaded track. Playback is started elsewhere.
mostCurrent._basemod._mpfundo.setLooping(Common.True);
 };
mostCurrent._activity.LoadLayout("vwAbertura",mostCurrent.activityBA);
// Fires once after 2000 ms, through the splashTimer event name.
_splashtimer.Initialize(processBA,"splashTimer",(long) (2000));
_splashtimer.setEnabled(Common.True);
return "";
}
public static String  _splashtimer_tick() throws Exception{
// Disabled first so the timer cannot tick again while the splash finishes.
_splashtimer.setEnabled(Common.False);
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._frmprincipal.getObject()));
// Finishing the splash keeps Back on the home screen from returning to it.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._imgabertura = new ImageViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// A new Timer object, initialized later in activity_create.
_splashtimer = new Timer();
return "";
}
}
