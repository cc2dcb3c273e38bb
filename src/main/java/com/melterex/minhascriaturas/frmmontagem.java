/*
 * Runs a screen for assembling a picture. A strip of category icons and a strip of item thumbnails
 * are built from "#"-separated asset strings. Tapping a thumbnail does one of three things: it
 * swaps the activity background, it replaces the body image, or it opens a floating window holding
 * an item image. Every window is kept in basemod._cachemap, and the body window is always created
 * first, so it sits at index 0. The lifecycle runs in a fixed order: onCreate installs a BALayout,
 * WaitForLayout polls until it has a size, afterFirstLayout creates activityBA and raises
 * "globals" and then "activity_create" (which calls _initializelayout), and then resume. Static
 * flags, item arrays and the save timer are shared through mostCurrent, and saving goes through a
 * 500 ms timer that draws the activity into a PNG on external storage.
 */
package com.melterex.minhascriaturas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import com.rootsoft.imageprocessing.RSImageEffects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Activity that also implements B4AActivity; it turns Android callbacks into events raised through
 * processBA, and those events reach the static underscore-prefixed methods further down.
 */
public class frmmontagem extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and set to null in onPause; every static handler reads views
	 * and modules through it, so they work only while an instance is current.
	 */
	public static frmmontagem mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once the layout has been measured;
	 * it stops the poll from running afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout has raised activity_create; it decides whether
	 * onCreate builds processBA, and it is the firstTime argument of that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created only while isFirst is true and reused by every later
	 * instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu; stays null
     * when nothing was added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so that at most one such instance stays around.
     */
    public static WeakReference<Activity> previousOne;
    public Common __c = null;
    /**
     * Created in _process_globals; _imgelemento_click initializes it with the "janelaSelFoto"
     * prefix before each Show, and the chosen file arrives in _janelaselfoto_result.
     */
    public static Phone.ContentChooser _imagechooser = null;
    /**
     * Initialized in _initializelayout with a 500 ms interval and the "temporizadorSalvarTela"
     * event, enabled by _imgsalvar_click and disabled again in its own tick.
     */
    public static Timer _savetimer = null;
    /**
     * True while _imgredim_click has the windows activated; _showallwindows and _resetwindowstate
     * clear it.
     */
    public static boolean _resizemode = false;
    /**
     * Flipped by _imgfechar_click: it becomes true after _showallwindows runs, and the next click
     * calls _hideallwindows and sets it false again.
     */
    public static boolean _windowshidden = false;
    /**
     * True while the strips and toolbar are visible; _imgvisualizar_click uses it to choose
     * between hiding and showing them.
     */
    public static boolean _previewmode = false;
    /**
     * Body entries of the form file#sampleWidth#sampleHeight#viewWidth#viewHeight#-; a thumbnail's
     * tag is its index into this array, and the same holds for the other item arrays.
     */
    public static String[] _bodyitems = null;
    /**
     * Category icon entries of the form file#width#height; their order defines the category
     * numbers 0 to 6 used by every switch on _selectedcategory.
     */
    public static String[] _categoryicons = null;
    public static String[] _backgrounditems = null;
    public static String[] _furnitureitems = null;
    public static String[] _eyeitems = null;
    public static String[] _accessoryitems = null;
    public static String[] _otheritems = null;
    public static String[] _mouthitems = null;
    /**
     * Holds the category number as a string ("0" to "6"), taken from the tapped icon's tag and
     * compared against BA.NumberToString values.
     */
    public static String _selectedcategory = "";
    /**
     * Set by a successful _savescreenshot and cleared whenever a non-body window is opened or the
     * items are cleared; together with _hasitemwindows it decides whether _imghome_click asks to
     * save.
     */
    public static boolean _imagesaved = false;
    /**
     * True once a non-body window exists; the body window alone never sets it.
     */
    public static boolean _hasitemwindows = false;
    /**
     * Numeric string that _createitemwindow raises by one for each window; it is appended to the
     * file name to make a unique window name and cache key.
     */
    public static String _windowcounter = "";
    /**
     * Stops a second save from being queued while the timer or the capture is still pending.
     */
    public static boolean _issaving = false;
    public CanvasWrapper.BitmapWrapper _backgroundbitmap = null;
    public ImageViewWrapper _imgredim = null;
    public ImageViewWrapper _imgfechar = null;
    public ScrollViewWrapper _scrvwcategorias = null;
    public ScrollViewWrapper _scrvwelementos = null;
    /**
     * One bitmap, sampled at the category strip's size, used as the background of both strips.
     */
    public CanvasWrapper.BitmapWrapper _scrollbackgroundbitmap = null;
    public ImageViewWrapper _imglimpar = null;
    public ImageViewWrapper _imgvisualizar = null;
    public ImageViewWrapper _imghome = null;
    public ImageViewWrapper _imgsalvar = null;
    /**
     * Used only by _savescreenshot to stamp the watermark text on the captured bitmap.
     */
    public RSImageEffects _imageeffects = null;
    public banneradmobmod _banneradmod = null;
    public ImageViewWrapper _btnsom = null;
    public PanelWrapper _painelmodal = null;
    public banneradmobintermodule _bannerintermod = null;
    public main _main = null;
    public frmprincipal _frmprincipal = null;
    public frmgaleria _frmgaleria = null;
    public scale _scale = null;
    public basemod _basemod = null;

	/**
	 * Builds or reuses processBA, finishes any instance left paused, sets up a full-screen window
	 * without a title, and starts polling for the first layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in a process builds processBA and sets the device scale; later
        // instances reuse both.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.minhascriaturas", "com.melterex.minhascriaturas.frmmontagem");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
			
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmmontagem).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, which is why these window flags are
		// set before the layout is installed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		}
        mostCurrent = this;
		// Drops the old activity BA reference until afterFirstLayout builds a new one for this
		// instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true)) {
	        BA.handler.postDelayed(wl, 5);
        }

	}
	/**
	 * Re-posts itself every 5 ms until the BALayout reports a non-zero width, then pins the layout
	 * params to the measured size and hands over to afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the layout was already handled or when the activity was paused
			// (mostCurrent null) before measuring finished.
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
	/**
	 * The order here matters: activityBA and the activity wrapper must exist before globals run,
	 * globals must run before activity_create reads the widgets and arrays, and the resume event
	 * comes last.
	 */
	private void afterFirstLayout() {
        // A stale instance whose poll fires after a newer one became current does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.melterex.minhascriaturas", "com.melterex.minhascriaturas.frmmontagem");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.melterex.minhascriaturas.frmmontagem", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs main.initializeProcessGlobals first, then raises "globals", which runs _globals and
        // replaces every widget and array with a fresh, empty value.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmmontagem) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so every later creation sees firstTime false.
		isFirst = false;
		// activity_create can start another activity or be followed by a pause, so the resume
		// event is raised only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmmontagem) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection so that items added
        // during activity_create appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * If a sub named activity_actionbarhomeclick exists, the action bar home button is enabled by
	 * reflection; a hook may take over the menu, otherwise each stored item is added with a click
	 * listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				    	MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener raises the item's lowercased event name plus "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the action bar home item raises its own event; every other item goes to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
     super.onStart();
     processBA.runHook("onstart", this, null);
 }
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when a matching sub exists, so no empty event is dispatched.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the lowercased event name of one menu item and raises eventName_click with the
	 * item's title as sender; it always reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class; StartActivity calls on other screens and _createitemwindow use it as the
     * target.
     */
    public static Class<?> getObject() {
		return frmmontagem.class;
	}
	/**
	 * Both caches stay null until the first key event, then hold whether the matching sub exists
	 * so the lookup is done once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * When activity_keypress exists, Back on API 18 and later is consumed at once and handled
	 * later on the handler; any other key is handled synchronously and reaches super only if the
	 * event does not consume it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and turns its result into "consumed or not"; run() is the posted
	 * form used for Back.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true counts as consumed. For Back, _activity_keypress returns
			// false, so runDirectly then calls finish() as well.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * Mirrors onKeyDown for activity_keyup: a null or true result consumes the key, anything else
     * falls through to super.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it and not the intent that created
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with UserClosed taken from isFinishing(), marks processBA paused and
     * clears mostCurrent. It does all this only if afterFirstLayout has already created _activity.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmmontagem) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on every static handler that goes through mostCurrent is unusable until
        // onResume sets it again.
        mostCurrent = null;
        // Only an instance that will survive the pause is recorded, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the record of a paused instance once this instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after the current
        	// callback has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume for the activity captured at post time; it is dropped if another
     * instance became current or the activity was paused in between.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmmontagem) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Hands the result to processBA, which dispatches it to whichever component started that
		// request; this is the route by which the content chooser result comes back.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Any reflection failure is wrapped in a RuntimeException, so a missing
     * main.initializeProcessGlobals stops the creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Runs on every creation, first or not, because _globals has just replaced all the widgets and
 * arrays.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initializelayout();
return "";
}
/**
 * Back or Home raises _exitcounter and leaves for frmprincipal with a transition. It returns false
 * for every key, so the caller never counts the key as consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK || _keycode==KeyCodes.KEYCODE_HOME) { 
mostCurrent._basemod._exitcounter = (int) (mostCurrent._basemod._exitcounter+1);
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._frmprincipal.getObject()));
mostCurrent._activity.Finish();
mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
 };
return false;
}
/**
 * A user-initiated close releases all windows and bitmaps through _clearmemory; a pause that keeps
 * the activity alive only pauses the background player.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_clearmemory();
 }else {
mostCurrent._basemod._mpfundo.Pause();
 };
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._basemod._updatemusicplayback(mostCurrent.activityBA);
mostCurrent._bannerintermod._loadad();
return "";
}
/**
 * Rebuilds the item strip. It empties the panel, adds one thumbnail per entry decoded at the
 * sample size from fields 1 and 2, scales it and centres it. Each thumbnail's tag is its index,
 * which the click handlers use to look up the entry.
 */
public static String  _loadelements(String[] _elements) throws Exception{
String[] _details = null;
String _top = "";
String _width = "";
String _height = "";
String _panelheight = "";
ImageViewWrapper _imgelemento = null;
mostCurrent._scrvwelementos.getPanel().RemoveAllViews();
// Both running values start at 10 dip and are kept as numeric strings, so each step parses them
// back into doubles.
_top = BA.NumberToString(Common.DipToCurrent((int) (10)));
_panelheight = BA.NumberToString(Common.DipToCurrent((int) (10)));
for (int _index = 0; _index <= _elements.length - 1; _index++){
// entry format: file#sampleWidth#sampleHeight#viewWidth#viewHeight#-
_details = Regex.Split("#",_elements[_index]);
_height = _details[(int) (4)];
_width = _details[(int) (3)];
_imgelemento = new ImageViewWrapper();
_imgelemento.Initialize(mostCurrent.activityBA,"imgElemento");
_imgelemento.setGravity(Gravity.FILL);
_imgelemento.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),_details[(int) (0)],(int) (Double.parseDouble(_details[(int) (1)])),(int) (Double.parseDouble(_details[(int) (2)]))).getObject());
_imgelemento.setTag((Object)(_index));
// Item views are placed at left 0 and top _top, at the view width and height from fields 3 and 4;
// horizontal centring happens after scaling.
mostCurrent._scrvwelementos.getPanel().AddView((View)(_imgelemento.getObject()),Common.DipToCurrent((int) (0)),(int)(Double.parseDouble(_top)),(int)(Double.parseDouble(_width)),(int)(Double.parseDouble(_height)));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_imgelemento.getObject())));
// Centring uses the width of the category strip together with the thumbnail's scaled width.
_imgelemento.setLeft((int) ((mostCurrent._scrvwcategorias.getWidth()-_imgelemento.getWidth())/(double)2));
// The next top moves down by the unscaled height from field 4, and the panel grows by twice that
// height. For the eyes list (26 entries of height 55) at density 1, the panel height is 10 + 26 ×
// 110 = 2870, plus 50 dip = 2920.
_top = BA.NumberToString(Double.parseDouble(_top)+Double.parseDouble(_height));
_panelheight = BA.NumberToString(Double.parseDouble(_panelheight)+(Double.parseDouble(_height)*2));
}
mostCurrent._scrvwelementos.getPanel().setHeight((int) (Double.parseDouble(_panelheight)+Common.DipToCurrent((int) (50))));
// Each category switch starts the strip from the top.
mostCurrent._scrvwelementos.ScrollToNow((int) (0));
return "";
}
/**
 * Fills the category strip from entries of the form file#width#height, using the same size for
 * sampling and layout. It does not empty the panel first; it is called once, from
 * _initializelayout.
 */
public static String  _loadcategories(String[] _icones) throws Exception{
String[] _details = null;
String _top = "";
String _width = "";
String _height = "";
String _panelheight = "";
ImageViewWrapper _imgcategoria = null;
_top = BA.NumberToString(Common.DipToCurrent((int) (10)));
_panelheight = BA.NumberToString(Common.DipToCurrent((int) (10)));
for (int _index = 0; _index <= _icones.length - 1; _index++){
// entry format: file#width#height
_details = Regex.Split("#",_icones[_index]);
_height = _details[(int) (2)];
_width = _details[(int) (1)];
_imgcategoria = new ImageViewWrapper();
_imgcategoria.Initialize(mostCurrent.activityBA,"imgIconeCategoria");
_imgcategoria.setGravity(Gravity.FILL);
_imgcategoria.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),_details[(int) (0)],(int) (Double.parseDouble(_width)),(int) (Double.parseDouble(_height))).getObject());
// The tag is the icon's position. _imgiconecategoria_click turns it into the string that
// _selectedcategory is matched against, so position 0 is backgrounds and 6 is furniture.
_imgcategoria.setTag((Object)(_index));
mostCurrent._scrvwcategorias.getPanel().AddView((View)(_imgcategoria.getObject()),(int) (0),(int)(Double.parseDouble(_top)),(int)(Double.parseDouble(_width)),(int)(Double.parseDouble(_height)));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_imgcategoria.getObject())));
_imgcategoria.setLeft((int) ((mostCurrent._scrvwcategorias.getWidth()-_imgcategoria.getWidth())/(double)2));
_top = BA.NumberToString(Double.parseDouble(_top)+Double.parseDouble(_height));
// With seven 65-high icons at density 1, the tops run 10, 75, 140, and so on, and the panel height
// is 10 + 7 × 130 = 920, plus 50 dip.
_panelheight = BA.NumberToString(Double.parseDouble(_panelheight)+(Double.parseDouble(_height)*2));
}
mostCurrent._scrvwcategorias.getPanel().setHeight((int) (Double.parseDouble(_panelheight)+Common.DipToCurrent((int) (50))));
return "";
}
/**
 * Deactivates and hides every existing window and clears both mode flags before adding the new
 * window, so a freshly opened item never starts in resize mode.
 */
public static String  _openitem(String _data) throws Exception{
String[] _details = null;
_resetwindowstate();
_details = Regex.Split("#",_data);
// A window whose file name contains "corpo" is created with _isbody true, which gives it the
// body placement, brings it to the front and does not set _hasitemwindows.
_createitemwindow(_data,_details,_details[(int) (0)].contains("corpo"));
return "";
}
public static String  _before_close(clsfloatingwindow _window) throws Exception{
Common.Log("limpou");
return "";
}
public static String  _btnsom_click() throws Exception{
mostCurrent._basemod._toggleaudio(mostCurrent.activityBA,mostCurrent._btnsom);
mostCurrent._basemod._updatemusicplayback(mostCurrent.activityBA);
return "";
}
/**
 * Loads the item list that matches _selectedcategory, in icon order: 0 backgrounds, 1 bodies, 2
 * eyes, 3 mouths, 4 others, 5 accessories, 6 furniture; a value outside the seven matches no case
 * and leaves the strip unchanged.
 */
public static String  _showcategoryitems() throws Exception{
switch (BA.switchObjectToInt(_selectedcategory,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6))) {
case 0:
_loadelements(mostCurrent._backgrounditems);
 break;
case 1:
_loadelements(mostCurrent._bodyitems);
 break;
case 2:
_loadelements(mostCurrent._eyeitems);
 break;
case 3:
_loadelements(mostCurrent._mouthitems);
 break;
case 4:
_loadelements(mostCurrent._otheritems);
 break;
case 5:
_loadelements(mostCurrent._accessoryitems);
 break;
case 6:
_loadelements(mostCurrent._furnitureitems);
 break;
}
;
return "";
}
/**
 * Builds one floating window for an item entry. It sizes the window from _scale._scaledimensions
 * applied to fields 1 and 2, places it, loads the image, and registers the window in _cachemap
 * under its name.
 */
public static String  _createitemwindow(String _imagedata,String[] _itemdetails,boolean _isbody) throws Exception{
BitmapDrawable _b = null;
clsfloatingwindow _window = null;
String[] _details = null;
String _top = "";
String _left = "";
mostCurrent._windowcounter = BA.NumberToString(Double.parseDouble(mostCurrent._windowcounter)+1);
_details = new String[(int) (2)];
Arrays.fill(_details,"");
// The scaled dimensions come back as "width#height" and are split into two fields.
_details = Regex.Split("#",mostCurrent._scale._scaledimensions(mostCurrent.activityBA,_itemdetails[(int) (1)],_itemdetails[(int) (2)]));
if (_isbody) { 
// The body stands on the bottom edge: its top is the device height less its height.
_top = BA.NumberToString(mostCurrent._basemod._getdeviceheight(mostCurrent.activityBA)-Double.parseDouble(_details[(int) (1)]));
// The body is placed at 40% of the screen width; other items at 35%.
_left = BA.NumberToString(Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
 }else {
// Other items start just below a band of _marginsmall height, the value also passed as the banner
// height, plus 5 dip.
_top = BA.NumberToString(Double.parseDouble(mostCurrent._basemod._marginsmall)+Common.DipToCurrent((int) (5)));
_left = BA.NumberToString(Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
 };
_window = new clsfloatingwindow();
// The window is 1/1.2 of the scaled size. For "240#300" it would be 200 × 250, while the body's
// top used the unreduced 300.
_window._initialize(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject())),(int) (Double.parseDouble(_left)),(int) (Double.parseDouble(_top)),(int) (Double.parseDouble(_details[(int) (0)])/(double)1.2),(int) (Double.parseDouble(_details[(int) (1)])/(double)1.2),getObject());
_window._setmovable(false);
_window._setlocation((int) (0),(int) (0));
_window.borderWidth = Common.DipToCurrent((int) (0));
_window._setactive(true);
_window.zIndex = (int) (0);
_b = new BitmapDrawable();
// The content bitmap is decoded at the sample size from fields 1 and 2, not at the window size.
_b.Initialize(Common.LoadBitmapSample(File.getDirAssets(),_itemdetails[(int) (0)],(int) (Double.parseDouble(_itemdetails[(int) (1)])),(int) (Double.parseDouble(_itemdetails[(int) (2)]))).getObject());
_b.setGravity(Gravity.FILL);
_window._setcontentimage(_b.getObject());
_window._setresizeicon(Common.LoadBitmap(File.getDirAssets(),"resize.png").getObject());
_window._setcloseicon(Common.LoadBitmap(File.getDirAssets(),"fechar.png").getObject());
_window._setname(_itemdetails[(int) (0)]+mostCurrent._windowcounter);
// The key and the name are both the file name plus the counter, so _imglimpar_click removes by _getname().
mostCurrent._basemod._cachemap.Put((Object)(_itemdetails[(int) (0)]+mostCurrent._windowcounter),(Object)(_window));
_window._setbeforeclose(Common.Null);
_window._setdrawmode((int) (0));
_window._setactive(false);
// Furniture windows are brought to the front, and the body window also comes to the front when it
// is created.
if (_itemdetails[(int) (0)].contains("moveis")) { 
_window._bringtofront();};
if (_isbody) { 
_window._bringtofront();};
// Only non-body windows mark the picture as changed and unsaved.
if (!_isbody) { 
_imagesaved = false;
_hasitemwindows = true;};
return "";
}
/**
 * Leaves resize mode and shows every cached window, the body included, with none of them active.
 */
public static String  _showallwindows() throws Exception{
clsfloatingwindow _window = null;
_deactivatewindows();
_resizemode = false;
{
final BA.IterableList group2 = mostCurrent._basemod._cachemap.Values();
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_window = (clsfloatingwindow)(group2.Get(index2));
_window._setshown(true);
 }
};
return "";
}
/**
 * Hides every window first and then marks each one active; it clears _windowshidden so the next
 * _imgfechar_click calls _showallwindows.
 */
public static String  _activatewindows() throws Exception{
clsfloatingwindow _window = null;
_hideallwindows();
_windowshidden = false;
{
final BA.IterableList group3 = mostCurrent._basemod._cachemap.Values();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_window = (clsfloatingwindow)(group3.Get(index3));
_window._setactive(true);
 }
};
return "";
}
/**
 * Restores both strips, all seven toolbar images and the banner; _hidecontrols and the save path
 * depend on it to undo hiding.
 */
public static String  _showcontrols() throws Exception{
mostCurrent._scrvwcategorias.setVisible(true);
mostCurrent._scrvwelementos.setVisible(true);
mostCurrent._imgfechar.setVisible(true);
mostCurrent._imglimpar.setVisible(true);
mostCurrent._imgredim.setVisible(true);
mostCurrent._imghome.setVisible(true);
mostCurrent._imgvisualizar.setVisible(true);
mostCurrent._imgsalvar.setVisible(true);
mostCurrent._btnsom.setVisible(true);
mostCurrent._banneradmod._showbanner();
return "";
}
/**
 * Opens frmprincipal and finishes this activity, without the transition that _navigatetoprincipal
 * applies.
 */
public static String  _fecharactivity() throws Exception{
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._frmprincipal.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs through the "globals" event on every creation, before activity_create. It resets the flags
 * and replaces each widget with a new wrapper. It also sizes each item array to the length of the
 * literal list _initializelayout assigns later and fills it with empty strings.
 */
public static String  _globals() throws Exception{
mostCurrent._backgroundbitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._imgredim = new ImageViewWrapper();
_resizemode = false;
_windowshidden = false;
// Starts true, so the first _imgvisualizar_click hides the controls.
_previewmode = true;
mostCurrent._imgfechar = new ImageViewWrapper();
mostCurrent._scrvwcategorias = new ScrollViewWrapper();
mostCurrent._scrvwelementos = new ScrollViewWrapper();
mostCurrent._scrollbackgroundbitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._selectedcategory = "";
mostCurrent._imglimpar = new ImageViewWrapper();
mostCurrent._imgvisualizar = new ImageViewWrapper();
mostCurrent._imghome = new ImageViewWrapper();
mostCurrent._imgsalvar = new ImageViewWrapper();
mostCurrent._imageeffects = new RSImageEffects();
mostCurrent._banneradmod = new banneradmobmod();
mostCurrent._btnsom = new ImageViewWrapper();
_imagesaved = false;
_issaving = false;
mostCurrent._painelmodal = new PanelWrapper();
mostCurrent._bodyitems = new String[(int) (25)];
Arrays.fill(mostCurrent._bodyitems,"");
mostCurrent._categoryicons = new String[(int) (7)];
Arrays.fill(mostCurrent._categoryicons,"");
mostCurrent._backgrounditems = new String[(int) (16)];
Arrays.fill(mostCurrent._backgrounditems,"");
mostCurrent._furnitureitems = new String[(int) (18)];
Arrays.fill(mostCurrent._furnitureitems,"");
mostCurrent._eyeitems = new String[(int) (26)];
Arrays.fill(mostCurrent._eyeitems,"");
mostCurrent._accessoryitems = new String[(int) (20)];
Arrays.fill(mostCurrent._accessoryitems,"");
mostCurrent._otheritems = new String[(int) (6)];
Arrays.fill(mostCurrent._otheritems,"");
mostCurrent._mouthitems = new String[(int) (32)];
Arrays.fill(mostCurrent._mouthitems,"");
// The counter restarts at "0" for each creation, so the first window gets the suffix for 1.
mostCurrent._windowcounter = BA.NumberToString(0);
_hasitemwindows = false;
mostCurrent._bannerintermod = new banneradmobintermodule();
return "";
}
/**
 * Looks up the tapped thumbnail's entry by its tag in the array of the current category. A
 * background entry either opens the image chooser or becomes the activity background. A body entry
 * replaces the image of the body window. Any other entry opens a new window on each tap.
 */
public static String  _imgelemento_click() throws Exception{
ImageViewWrapper _elemento = null;
String[] _element = null;
clsfloatingwindow _window = null;
BitmapDrawable _b = null;
_elemento = new ImageViewWrapper();
_elemento.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_selectedcategory,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6))) {
case 0:
_element = Regex.Split("#",mostCurrent._backgrounditems[(int) (BA.ObjectToNumber(_elemento.getTag()))]);
if (_element[(int) (0)].equals("selecionafoto.png")) { 
_imagechooser.Initialize("janelaSelFoto");
_imagechooser.Show(processBA,"image/*","Choose image");
 }else {
// Background assets are decoded at the device size before being set on the activity.
mostCurrent._backgroundbitmap = Common.LoadBitmapSample(File.getDirAssets(),_element[(int) (0)],mostCurrent._basemod._getdevicewidth(mostCurrent.activityBA),mostCurrent._basemod._getdeviceheight(mostCurrent.activityBA));
mostCurrent._activity.SetBackgroundImage(mostCurrent._backgroundbitmap.getObject());
 };
 break;
case 1:
_element = Regex.Split("#",mostCurrent._bodyitems[(int) (BA.ObjectToNumber(_elemento.getTag()))]);
// the body window is always the first entry of the cache map
_window = (clsfloatingwindow)(mostCurrent._basemod._cachemap.GetValueAt((int) (0)));
_b = new BitmapDrawable();
_b.Initialize(Common.LoadBitmapSample(File.getDirAssets(),_element[(int) (0)],(int) (Double.parseDouble(_element[(int) (1)])),(int) (Double.parseDouble(_element[(int) (2)]))).getObject());
_b.setGravity(Gravity.FILL);
_window._setcontentimage(_b.getObject());
// The existing body window is reused, so choosing another body never adds a window or changes the
// save flags.
_window._refreshcontent();
 break;
case 2:
_openitem(mostCurrent._eyeitems[(int) (BA.ObjectToNumber(_elemento.getTag()))]);
 break;
case 3:
_openitem(mostCurrent._mouthitems[(int) (BA.ObjectToNumber(_elemento.getTag()))]);
 break;
case 4:
_openitem(mostCurrent._otheritems[(int) (BA.ObjectToNumber(_elemento.getTag()))]);
 break;
case 5:
_openitem(mostCurrent._accessoryitems[(int) (BA.ObjectToNumber(_elemento.getTag()))]);
 break;
case 6:
_openitem(mostCurrent._furnitureitems[(int) (BA.ObjectToNumber(_elemento.getTag()))]);
 break;
}
;
return "";
}
/**
 * The choices here start at "1", so category 1 maps to case 0 and the body array. For example, "2"
 * maps to case 1 and the eyes. Category "0" (backgrounds) matches no case. A long-pressed body
 * opens as a new window.
 */
public static String  _imgelemento_longclick() throws Exception{
ImageViewWrapper _elemento = null;
_elemento = new ImageViewWrapper();
_elemento.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_selectedcategory,BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6))) {
case 0:
_openitem(mostCurrent._bodyitems[(int) (BA.ObjectToNumber(_elemento.getTag()))]);
 break;
case 1:
_openitem(mostCurrent._eyeitems[(int) (BA.ObjectToNumber(_elemento.getTag()))]);
 break;
case 2:
_openitem(mostCurrent._mouthitems[(int) (BA.ObjectToNumber(_elemento.getTag()))]);
 break;
case 3:
_openitem(mostCurrent._otheritems[(int) (BA.ObjectToNumber(_elemento.getTag()))]);
 break;
case 4:
_openitem(mostCurrent._accessoryitems[(int) (BA.ObjectToNumber(_elemento.getTag()))]);
 break;
case 5:
_openitem(mostCurrent._furnitureitems[(int) (BA.ObjectToNumber(_elemento.getTag()))]);
 break;
}
;
return "";
}
/**
 * Alternates between _showallwindows and _hideallwindows, with _windowshidden recording which one
 * ran last.
 */
public static String  _imgfechar_click() throws Exception{
if (_windowshidden) { 
_hideallwindows();
_windowshidden = false;
 }else {
_showallwindows();
_windowshidden = true;
 };
return "";
}
/**
 * Asks to confirm leaving only when item windows exist and nothing has been saved. If the answer
 * is positive it navigates, and also shows an interstitial when _exitcounter is at least 2 and the
 * network is up. With nothing unsaved and the same counter condition, it resets the counter and
 * shows the interstitial without navigating. Example: counter 2, network up, nothing unsaved gives
 * counter 0, the interstitial, and then counter 1 after the final increment.
 */
public static String  _imghome_click() throws Exception{
int _dialogoresp = 0;
if (_imagesaved==false && _hasitemwindows==true) { 
_dialogoresp = Common.Msgbox2(mostCurrent._basemod._getappstring(mostCurrent.activityBA,"pergunta_salvar_imagem"),"Oops",mostCurrent._basemod._getappstring(mostCurrent.activityBA,"sim"),"",mostCurrent._basemod._getappstring(mostCurrent.activityBA,"nao"),(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_dialogoresp==DialogResponse.POSITIVE) { 
if ((mostCurrent._basemod._exitcounter>=2) && (mostCurrent._basemod._isnetworkavailable(mostCurrent.activityBA))) { 
mostCurrent._basemod._exitcounter = (int) (0);
_navigatetoprincipal();
mostCurrent._bannerintermod._showinterstitial();
 }else {
_navigatetoprincipal();
 };
 };
 }else {
if ((mostCurrent._basemod._exitcounter>=2) && (mostCurrent._basemod._isnetworkavailable(mostCurrent.activityBA))) { 
mostCurrent._basemod._exitcounter = (int) (0);
mostCurrent._bannerintermod._showinterstitial();
 }else {
_navigatetoprincipal();
 };
 };
mostCurrent._basemod._exitcounter = (int) (mostCurrent._basemod._exitcounter+1);
return "";
}
/**
 * The icon's tag becomes _selectedcategory, which both item click handlers later read as well.
 */
public static String  _imgiconecategoria_click() throws Exception{
ImageViewWrapper _icone = null;
_icone = new ImageViewWrapper();
_icone.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._selectedcategory = BA.ObjectToString(_icone.getTag());
_showcategoryitems();
return "";
}
/**
 * After confirmation, every window from index 1 upwards is emptied and destroyed, so the body at
 * index 0 stays. Their names are collected and removed only after the loop, so GetValueAt indexes
 * do not shift while iterating. With four cached windows, indexes 1 to 3 go and the body remains.
 */
public static String  _imglimpar_click() throws Exception{
clsfloatingwindow _window = null;
List _windowsid = null;
int _dialogoresp = 0;
_dialogoresp = Common.Msgbox2(mostCurrent._basemod._getappstring(mostCurrent.activityBA,"pergunta_apagar_elementos"),"Oops",mostCurrent._basemod._getappstring(mostCurrent.activityBA,"sim"),"",mostCurrent._basemod._getappstring(mostCurrent.activityBA,"nao"),(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_dialogoresp==DialogResponse.POSITIVE) { 
_window = new clsfloatingwindow();
_windowsid = new List();
_windowsid.Initialize();
// index 0 holds the body window, which is kept
{
final int limit6 = (int) (mostCurrent._basemod._cachemap.getSize()-1);
for (int _i = 1; _i <= limit6; _i++) {
_window = (clsfloatingwindow)(mostCurrent._basemod._cachemap.GetValueAt(_i));
_window._setcontentimage(Common.Null);
_window._destroy();
_windowsid.Add(_window._getname());
_window = (clsfloatingwindow)(Common.Null);
 }
};
{
final int limit25 = _windowsid.getSize()-1;
for (int _i = 0; _i <= limit25; _i++){
mostCurrent._basemod._cachemap.Remove(_windowsid.Get(_i));
 }
};
_hasitemwindows = false;
_imagesaved = false;
 };
return "";
}
/**
 * Alternates between activating every window (_activatewindows) and deactivating them, with
 * _resizemode recording which one ran last.
 */
public static String  _imgredim_click() throws Exception{
if (_resizemode) { 
_deactivatewindows();
_resizemode = false;
 }else {
_activatewindows();
_resizemode = true;
 };
return "";
}
/**
 * Hides the banner and arms the timer. The capture runs on the tick 500 ms later, not in this
 * click, and _issaving drops further taps until it finishes.
 */
public static String  _imgsalvar_click() throws Exception{
if (!_issaving) { 
_issaving = true;
_hidebannerad();
_savetimer.setEnabled(true);
 };
return "";
}
/**
 * Preview hides the banner and the controls, but passes true so that _imgvisualizar stays visible
 * to switch back; _imgfechar and _imgredim are made visible again as well.
 */
public static String  _imgvisualizar_click() throws Exception{
if (_previewmode) { 
_hidebannerad();
_hidecontrols(true);
_previewmode = false;
 }else {
_showcontrols();
_previewmode = true;
 };
return "";
}
/**
 * On success the chosen file's path comes from basemod._getimagepath and is decoded at the device
 * size with an empty directory string; on failure the background is left as it was.
 */
public static String  _janelaselfoto_result(boolean _success,String _dir,String _filename) throws Exception{
String _custombgpath = "";
if (_success) { 
_custombgpath = mostCurrent._basemod._getimagepath(mostCurrent.activityBA,_filename);
mostCurrent._activity.SetBackgroundImage(Common.LoadBitmapSample("",_custombgpath,mostCurrent._basemod._getdevicewidth(mostCurrent.activityBA),mostCurrent._basemod._getdeviceheight(mostCurrent.activityBA)).getObject());
 };
return "";
}
/**
 * Releases everything this screen holds. It pauses music, empties and destroys every window
 * including the body, clears the bitmaps of both strips and of the toolbar, empties the cache map,
 * and removes all views.
 */
public static String  _clearmemory() throws Exception{
clsfloatingwindow _window = null;
ImageViewWrapper _img = null;
ImageViewWrapper _imgcategoria = null;
BA.IterableList _children = null;
mostCurrent._basemod._mpfundo.Pause();
_window = new clsfloatingwindow();
{
final int limit298 = (int) (mostCurrent._basemod._cachemap.getSize()-1);
for (int _i = 0; _i <= limit298; _i++) {
_window = (clsfloatingwindow)(mostCurrent._basemod._cachemap.GetValueAt(_i));
_window._setcontentimage(Common.Null);
_window._destroy();
_window = (clsfloatingwindow)(Common.Null);
 }
};
_img = new ImageViewWrapper();
// Every child is cast to ImageView; the strips only ever receive ImageViews from _loadelements and
// _loadcategories.
_children = mostCurrent._scrvwelementos.getPanel().GetAllViewsRecursive();
{
final int limit301 = _children.getSize();
for (int _i = 0; _i < limit301; _i++) {
_img.setObject((ImageView)(_children.Get(_i)));
_img.setBitmap((Bitmap)(Common.Null));
 }
};
mostCurrent._scrvwelementos.getPanel().RemoveAllViews();
_imgcategoria = new ImageViewWrapper();
_children = mostCurrent._scrvwcategorias.getPanel().GetAllViewsRecursive();
{
final int limit310 = _children.getSize();
for (int _i = 0; _i < limit310; _i++) {
_imgcategoria.setObject((ImageView)(_children.Get(_i)));
_imgcategoria.setBitmap((Bitmap)(Common.Null));
 }
};
mostCurrent._scrvwcategorias.getPanel().RemoveAllViews();
mostCurrent._basemod._cachemap.Clear();
mostCurrent._scrollbackgroundbitmap.setObject((Bitmap)(Common.Null));
mostCurrent._activity.SetBackgroundImage((Bitmap)(Common.Null));
mostCurrent._scrvwcategorias.SetBackgroundImage((Bitmap)(Common.Null));
mostCurrent._scrvwelementos.SetBackgroundImage((Bitmap)(Common.Null));
mostCurrent._imgfechar.setBitmap((Bitmap)(Common.Null));
mostCurrent._imghome.setBitmap((Bitmap)(Common.Null));
mostCurrent._imglimpar.setBitmap((Bitmap)(Common.Null));
mostCurrent._imgredim.setBitmap((Bitmap)(Common.Null));
mostCurrent._imgsalvar.setBitmap((Bitmap)(Common.Null));
mostCurrent._imgvisualizar.setBitmap((Bitmap)(Common.Null));
mostCurrent._activity.RemoveAllViews();
mostCurrent._basemod._callsystemstatic(mostCurrent.activityBA);
Common.Log("Limpou a Memoria");
return "";
}
/**
 * Builds the screen once per creation: it loads the layout, scales and positions the strips and
 * toolbar, fills the category and item lists, opens the first body window, and sets up the save
 * timer and the banner.
 */
public static String  _initializelayout() throws Exception{
mostCurrent._activity.LoadLayout("vwPrincipal",mostCurrent.activityBA);
// The scale factor is set before any _scaleview call so that every view below uses it.
mostCurrent._scale._setscalefactor(mostCurrent.activityBA,0.5);
mostCurrent._basemod._updatemusicbutton(mostCurrent.activityBA,mostCurrent._btnsom);
mostCurrent._basemod._updatemusicplayback(mostCurrent.activityBA);
mostCurrent._activity.setTag((Object)("frmMontagem"));
// The cache map starts empty here, so the body window opened at the end of this method becomes
// entry 0.
mostCurrent._basemod._cachemap.Initialize();
mostCurrent._bannerintermod._initialize(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._backgroundbitmap.InitializeSample(File.getDirAssets(),"cenario014.jpg",mostCurrent._basemod._getdevicewidth(mostCurrent.activityBA),mostCurrent._basemod._getdeviceheight(mostCurrent.activityBA));
mostCurrent._activity.setColor(Colors.RGB((int) (235),(int) (196),(int) (208)));
mostCurrent._activity.SetBackgroundImage(mostCurrent._backgroundbitmap.getObject());
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._scrvwcategorias.getObject())));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._scrvwelementos.getObject())));
// Both strips span the full device height, and the item strip starts 5 dip before the category
// strip's right edge, so the two overlap.
mostCurrent._scrvwcategorias.setHeight(mostCurrent._basemod._getdeviceheight(mostCurrent.activityBA));
mostCurrent._scrvwelementos.setHeight(mostCurrent._basemod._getdeviceheight(mostCurrent.activityBA));
mostCurrent._scrvwcategorias.setLeft(Common.DipToCurrent((int) (0)));
mostCurrent._scrvwelementos.setLeft((int) (mostCurrent._scrvwcategorias.getLeft()+mostCurrent._scrvwcategorias.getWidth()-Common.DipToCurrent((int) (5))));
mostCurrent._scrollbackgroundbitmap.InitializeSample(File.getDirAssets(),"fundoScroll.png",mostCurrent._scrvwcategorias.getWidth(),mostCurrent._scrvwcategorias.getHeight());
mostCurrent._scrvwcategorias.SetBackgroundImage(mostCurrent._scrollbackgroundbitmap.getObject());
mostCurrent._scrvwelementos.SetBackgroundImage(mostCurrent._scrollbackgroundbitmap.getObject());
// The toolbar images are scaled before they are positioned, because the positions below are
// computed from their scaled sizes.
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imghome.getObject())));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imgredim.getObject())));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imgfechar.getObject())));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imglimpar.getObject())));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imgvisualizar.getObject())));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imgsalvar.getObject())));
mostCurrent._scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._btnsom.getObject())));
// The buttons stack up from the bottom-right corner: home, then resize, close, clear, preview and
// save, each on top of the previous one. The sound button sits beside home, one home-width plus 10
// dip further left. On a 1280-wide screen with an 80-wide home at density 1, home is at left 1200
// and the sound button at 1110.
mostCurrent._imghome.setTop((int) (mostCurrent._basemod._getdeviceheight(mostCurrent.activityBA)-mostCurrent._imghome.getHeight()));
mostCurrent._btnsom.setTop((int) (mostCurrent._basemod._getdeviceheight(mostCurrent.activityBA)-mostCurrent._btnsom.getHeight()));
mostCurrent._imgredim.setTop((int) (mostCurrent._imghome.getTop()-mostCurrent._imgredim.getHeight()));
mostCurrent._imgfechar.setTop((int) (mostCurrent._imgredim.getTop()-mostCurrent._imgfechar.getHeight()));
mostCurrent._imglimpar.setTop((int) (mostCurrent._imgfechar.getTop()-mostCurrent._imglimpar.getHeight()));
mostCurrent._imgvisualizar.setTop((int) (mostCurrent._imglimpar.getTop()-mostCurrent._imgvisualizar.getHeight()));
mostCurrent._imgsalvar.setTop((int) (mostCurrent._imgvisualizar.getTop()-mostCurrent._imgsalvar.getHeight()));
mostCurrent._imghome.setLeft((int) (mostCurrent._basemod._getdevicewidth(mostCurrent.activityBA)-mostCurrent._imghome.getWidth()));
mostCurrent._btnsom.setLeft((int) (mostCurrent._imghome.getLeft()-mostCurrent._imghome.getWidth()-Common.DipToCurrent((int) (10))));
mostCurrent._imgredim.setLeft((int) (mostCurrent._basemod._getdevicewidth(mostCurrent.activityBA)-mostCurrent._imgredim.getWidth()));
mostCurrent._imgfechar.setLeft((int) (mostCurrent._basemod._getdevicewidth(mostCurrent.activityBA)-mostCurrent._imgfechar.getWidth()));
mostCurrent._imglimpar.setLeft((int) (mostCurrent._basemod._getdevicewidth(mostCurrent.activityBA)-mostCurrent._imglimpar.getWidth()));
mostCurrent._imgvisualizar.setLeft((int) (mostCurrent._basemod._getdevicewidth(mostCurrent.activityBA)-mostCurrent._imgvisualizar.getWidth()));
mostCurrent._imgsalvar.setLeft((int) (mostCurrent._basemod._getdevicewidth(mostCurrent.activityBA)-mostCurrent._imgsalvar.getWidth()));
mostCurrent._categoryicons = new String[]{"icoCenarios.png#65#65","icoCorpo.png#65#65","icoOlhos.png#65#65","icoBocas.png#65#65","icoOutros.png#65#65","icoAcessorios.png#65#65","icoMoveis.png#65#65"};
_loadcategories(mostCurrent._categoryicons);
mostCurrent._backgrounditems = new String[]{"selecionafoto.png#180#800#76#48#-","cenario001.png#180#800#76#48#-","cenario002.png#180#800#76#48#-","cenario003.png#180#800#76#48#-","cenario004.png#180#800#76#48#-","cenario005.png#180#800#76#48#-","cenario006.png#180#800#76#48#-","cenario007.png#180#800#76#48#-","cenario008.jpg#180#800#76#48#-","cenario009.jpg#180#800#76#48#-","cenario0010.jpg#180#800#76#48#-","cenario0011.jpg#180#800#76#48#-","cenario012.png#180#800#76#48#-","cenario013.jpg#180#800#76#48#-","cenario014.jpg#180#800#76#48#-","cenario015.jpg#180#800#76#48#-"};
mostCurrent._bodyitems = new String[]{"corpo022.png#310#338#73#79#-","corpo012.png#310#338#73#79#-","corpo024.png#310#338#73#79#-","corpo025.png#310#338#73#79#-","corpo007.png#310#338#73#79#-","corpo008.png#310#338#73#79#-","corpo009.png#310#338#73#79#-","corpo010.png#310#338#73#79#-","corpo011.png#310#338#73#79#-","corpo013.png#310#338#73#79#-","corpo014.png#310#338#73#79#-","corpo015.png#310#338#73#79#-","corpo016.png#310#338#73#79#-","corpo017.png#310#338#73#79#-","corpo018.png#310#338#73#79#-","corpo019.png#310#338#73#79#-","corpo020.png#310#338#73#79#-","corpo021.png#310#338#73#79#-","corpo006.png#310#338#73#79#-","corpo023.png#310#338#73#79#-","corpo001.png#310#338#73#79#-","corpo002.png#310#338#73#79#-","corpo003.png#310#338#73#79#-","corpo004.png#310#338#73#79#-","corpo005.png#310#338#73#79#-"};
mostCurrent._eyeitems = new String[]{"olho001.png#139#101#75#55#-","olho002.png#139#101#75#55#-","olho003.png#139#101#75#55#-","olho004.png#139#101#75#55#-","olho005.png#139#101#75#55#-","olho006.png#139#101#75#55#-","olho007.png#139#101#75#55#-","olho008.png#139#101#75#55#-","olho009.png#139#101#75#55#-","olho010.png#139#101#75#55#-","olho011.png#139#101#75#55#-","olho012.png#139#101#75#55#-","olho013.png#139#101#75#55#-","olho014.png#139#101#75#55#-","olho015.png#139#101#75#55#-","olho016.png#139#101#75#55#-","olho017.png#139#101#75#55#-","olho018.png#139#101#75#55#-","olho019.png#139#101#75#55#-","olho020.png#139#101#75#55#-","olho021.png#139#101#75#55#-","olho022.png#139#101#75#55#-","olho023.png#92#92#75#75#-","olho024.png#92#92#75#75#-","olho025.png#94#79#76#65#-","olho026.png#140#59#76#32#-"};
mostCurrent._furnitureitems = new String[]{"moveis001.png#127#200#73#116#-","moveis002.png#127#229#73#133#-","moveis003.png#207#201#75#73#-","moveis004.png#58#123#58#123#-","moveis005.png#359#130#78#28#-","moveis006.png#234#183#76#59#-","moveis007.png#334#149#79#35#-","moveis008.png#88#259#72#211#-","moveis009.png#339#157#74#34#-","moveis0010.png#111#149#75#100#-","moveis0011.png#249#132#77#40#-","moveis0012.png#166#149#75#68#-","moveis0013.png#88#229#72#188#-","moveis0014.png#127#162#76#97#-","moveis0015.png#259#178#75#52#-","moveis0016.png#110#262#76#181#-","moveis0017.png#143#140#72#71#-","moveis0018.png#110#120#70#76#-"};
mostCurrent._mouthitems = new String[]{"boca001.png#139#101#75#55#-","boca002.png#139#101#75#55#-","boca003.png#139#101#75#55#-","boca004.png#139#129#75#70#-","boca005.png#139#101#75#55#-","boca006.png#139#101#75#55#-","boca007.png#139#101#75#55#-","boca008.png#139#101#75#55#-","boca009.png#139#101#75#55#-","boca010.png#50#50#75#75#-","boca011.png#139#101#75#55#-","boca012.png#139#101#75#55#-","boca013.png#139#101#75#55#-","boca014.png#139#101#75#55#-","boca015.png#139#101#75#55#-","boca016.png#139#101#75#55#-","boca017.png#139#101#75#55#-","boca018.png#139#101#75#55#-","boca019.png#139#101#75#55#-","boca020.png#139#101#75#55#-","boca021.png#139#101#75#55#-","boca022.png#139#101#75#55#-","boca023.png#139#101#75#55#-","boca024.png#139#101#75#55#-","boca025.png#139#101#75#55#-","boca026.png#139#101#75#55#-","boca027.png#139#101#75#55#-","boca028.png#139#101#75#55#-","boca029.png#139#101#75#55#-","boca030.png#139#101#75#55#-","boca031.png#139#101#75#55#-","boca032.png#79#31#72#29#-"};
mostCurrent._accessoryitems = new String[]{"acessorio0020.png#189#114#75#45#-","acessorio0021.png#189#114#75#45#-","acessorio003.png#114#66#72#42#-","acessorio004.png#234#155#76#50#-","acessorio005.png#234#155#76#50#-","acessorio006.png#234#155#76#50#-","acessorio007.png#204#84#74#30#-","acessorio008.png#204#84#74#30#-","acessorio009.png#204#84#74#30#-","acessorio0010.png#204#84#74#30#-","acessorio0011.png#204#84#74#30#-","acessorio0012.png#267#210#73#57#-","acessorio0013.png#169#63#77#29#-","acessorio0014.png#204#84#74#30#-","acessorio0015.png#204#84#74#30#-","acessorio0016.png#151#179#77#91#-","acessorio0017.png#233#105#72#32#-","acessorio0018.png#264#177#81#54#-","acessorio001.png#114#66#72#42#-","acessorio002.png#114#66#72#42#-"};
mostCurrent._otheritems = new String[]{"outros001.png#68#50#68#50#-","outros002.png#134#51#73#28#-","outros003.png#134#51#73#28#-","outros004.png#134#51#73#28#-","outros005.png#134#51#73#28#-","outros006.png#180#157#72#63#-"};
// Starts on the eyes category, matching the list loaded next.
mostCurrent._selectedcategory = BA.NumberToString(2);
_loadelements(mostCurrent._eyeitems);
// The first body entry is opened before any other window exists, which is what gives the body
// index 0 in _cachemap.
_openitem(mostCurrent._bodyitems[(int) (0)]);
_savetimer.Initialize(processBA,"temporizadorSalvarTela",(long) (500));
// The banner is created only once. Its left edge is the centred position plus 10% of the width:
// for width 1280 and _widthlarge "728", (1280 − 728) / 2 + 128 = 404.
if (mostCurrent._banneradmod.IsInitialized()==false) { 
mostCurrent._banneradmod._initialize(mostCurrent.activityBA,mostCurrent._activity,BA.NumberToString((mostCurrent._basemod._getdevicewidth(mostCurrent.activityBA)-Double.parseDouble(mostCurrent._basemod._widthlarge))/(double)2+Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),BA.NumberToString(Common.DipToCurrent((int) (0))),mostCurrent._basemod._widthlarge,mostCurrent._basemod._marginsmall);
 };
return "";
}
public static String  _hidebannerad() throws Exception{
mostCurrent._banneradmod._hidebanner();
return "";
}
/**
 * Deactivates and hides every window and clears both mode flags; it is used before opening an item
 * and when hiding the controls.
 */
public static String  _resetwindowstate() throws Exception{
_deactivatewindows();
_hideallwindows();
_windowshidden = false;
_resizemode = false;
return "";
}
public static String  _hideallwindows() throws Exception{
clsfloatingwindow _window = null;
{
final BA.IterableList group2 = mostCurrent._basemod._cachemap.Values();
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_window = (clsfloatingwindow)(group2.Get(index2));
_window._setshown(false);
 }
};
return "";
}
public static String  _deactivatewindows() throws Exception{
clsfloatingwindow _window = null;
{
final BA.IterableList group2 = mostCurrent._basemod._cachemap.Values();
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_window = (clsfloatingwindow)(group2.Get(index2));
_window._setactive(false);
 }
};
return "";
}
/**
 * Hides both strips and the toolbar and resets the windows. With false it also hides
 * _imgvisualizar, which the capture uses. With true it keeps _imgvisualizar and shows _imgfechar
 * and _imgredim again, which preview uses.
 */
public static String  _hidecontrols(boolean _disabletoolbuttons) throws Exception{
mostCurrent._scrvwcategorias.setVisible(false);
mostCurrent._scrvwelementos.setVisible(false);
mostCurrent._imgfechar.setVisible(false);
mostCurrent._imglimpar.setVisible(false);
mostCurrent._imgredim.setVisible(false);
mostCurrent._imghome.setVisible(false);
mostCurrent._imgsalvar.setVisible(false);
mostCurrent._btnsom.setVisible(false);
_resetwindowstate();
if (_disabletoolbuttons==false) { 
mostCurrent._imgvisualizar.setVisible(false);
 }else {
mostCurrent._imgfechar.setVisible(true);
mostCurrent._imgredim.setVisible(true);
 };
return "";
}
/**
 * Runs once per process, so the chooser and the timer outlive any single instance.
 */
public static String  _process_globals() throws Exception{
_imagechooser = new Phone.ContentChooser();
_savetimer = new Timer();
return "";
}
/**
 * Hides every control, draws the activity's view group onto a mutable bitmap of the activity's
 * size, and watermarks it. It then writes a PNG named after the current time and broadcasts a
 * media scan for the file. Every path ends by restoring the controls and clearing _issaving.
 */
public static String  _savescreenshot() throws Exception{
String _filenamestring = "";
Reflection _r = null;
Reflection _r2 = null;
CanvasWrapper.BitmapWrapper _b = null;
CanvasWrapper _cvs = null;
Object[] _args = null;
String[] _types = null;
File.OutputStreamWrapper _outs = null;
IntentWrapper _scanintent = null;
Phone _phone = null;
try {
_hidecontrols(false);
_r = new Reflection();
_r2 = new Reflection();
_b = new CanvasWrapper.BitmapWrapper();
_cvs = new CanvasWrapper();
// The date format is set process-wide before formatting, so the file name is the time as twelve
// digits.
DateTime.setDateFormat("yyMMddHHmmss");
_filenamestring = DateTime.Date(DateTime.getNow());
// draw the activity's view group onto a bitmap-backed canvas
_r.Target = _r.GetActivityBA(processBA);
// Reflection reaches the activity BA's "vg" field, the root view group, and calls its draw(Canvas)
// with the canvas field of the CanvasWrapper.
_r.Target = _r.GetField("vg");
_b.InitializeMutable(mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_cvs.Initialize2(_b.getObject());
_args = new Object[1];
for (int _i = 0; _i < _args.length; _i++) {
_args[_i] = new Object();
}
_types = new String[1];
Arrays.fill(_types,"");
_r2.Target = _cvs;
_r2.Target = _r2.GetField("canvas");
_args[0] = _r2.Target;
_types[0] = "android.graphics.Canvas";
_r.RunMethod4("draw",_args,_types);
// The watermark text is placed a quarter of the way across, 12 dip above the bottom edge, in
// white.
_b.setObject(mostCurrent._imageeffects.Watermark(_b.getObject(),mostCurrent._basemod._getappstring(mostCurrent.activityBA,"criado_por"),(float) (mostCurrent._basemod._getdevicewidth(mostCurrent.activityBA)/(double)4),(float) (mostCurrent._basemod._getdeviceheight(mostCurrent.activityBA)-Common.DipToCurrent((int) (12))),Colors.RGB((int) (255),(int) (255),(int) (255)),(int) (140),(int) (20),false));
_outs = new File.OutputStreamWrapper();
// The folder is created only when external storage is writable and the folder does not already
// exist.
if (File.getExternalWritable()) { 
if (File.IsDirectory(File.getDirRootExternal(),"CRIATURAS-MFF")==false) { 
File.MakeDir(File.getDirRootExternal(),"CRIATURAS-MFF");
 };
 };
_outs = File.OpenOutput(File.getDirRootExternal(),"CRIATURAS-MFF/"+_filenamestring+".png",false);
_b.WriteToStream(_outs.getObject(),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
_outs.Close();
_scanintent = new IntentWrapper();
_scanintent.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+File.Combine(File.getDirRootExternal(),"CRIATURAS-MFF/"+_filenamestring+".png"));
_phone = new Phone();
_phone.SendBroadcastIntent(_scanintent.getObject());
_showcontrols();
mostCurrent._basemod._playclicksound(mostCurrent.activityBA);
Common.ToastMessageShow(mostCurrent._basemod._getappstring(mostCurrent.activityBA,"sucesso_salvar_imagem"),false);
_imagesaved = true;
_issaving = false;
 } 
       catch (Exception e64) {
			processBA.setLastException(e64);
Common.ToastMessageShow(mostCurrent._basemod._getappstring(mostCurrent.activityBA,"erro_salvar_imagem"),false);
_showcontrols();
_issaving = false;
if (_outs != null && _outs.IsInitialized()) { 
_outs.Close();
 };
 } 
return "";
}
/**
 * The timer is disabled before capturing, so each _imgsalvar_click produces exactly one tick.
 */
public static String  _temporizadorsalvartela_tick() throws Exception{
_savetimer.setEnabled(false);
_savescreenshot();
return "";
}
public static String  _tratarfalharecebimentobanner() throws Exception{
return "";
}
public static String  _tratarretornocliquebanner() throws Exception{
return "";
}
/**
 * Opens frmprincipal, finishes this activity and applies the "left_right" transition pair.
 */
public static String  _navigatetoprincipal() throws Exception{
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._frmprincipal.getObject()));
mostCurrent._activity.Finish();
mostCurrent._basemod._overridetransition(mostCurrent.activityBA,"left_right","left_right1");
return "";
}
}
