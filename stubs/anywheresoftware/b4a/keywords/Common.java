// Stand-in for the B4A runtime's keywords.Common (the language's built-in functions); own code written from its callers.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.Toast;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Common {
    public static anywheresoftware.b4a.objects.streams.File File;
    public static final Object Null = null;
    public static final boolean True = true, False = false;
    public static float Density = Resources.getSystem().getDisplayMetrics().density;

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static double Sqrt(double d) {
        return Math.sqrt(d);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    /** ba itself when it has an activity, else the current activity BA of its process (may be null). */
    private static BA activityBA(BA ba) {
        if (ba.activity != null || ba.sharedProcessBA.activityBA == null)
            return ba;
        BA a = ba.sharedProcessBA.activityBA.get();
        return a != null ? a : ba;
    }

    private static int percent(float p, BA ba, boolean x) {
        BA a = activityBA(ba);
        int size = a.vg == null ? 0 : x ? a.vg.getWidth() : a.vg.getHeight();
        if (size == 0) {
            DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
            size = x ? dm.widthPixels : dm.heightPixels;
        }
        return (int) (p / 100 * size);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return percent(percent, ba, true);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return percent(percent, ba, false);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeSample(dir, fileName, maxWidth, maxHeight);
        return b;
    }

    /** A component is a module class, a class-module instance or a module name. */
    private static Class<?> componentClass(Object component) throws ClassNotFoundException {
        if (component instanceof Class)
            return (Class<?>) component;
        if (component instanceof String)
            return Class.forName(BA.packageName + "." + ((String) component).toLowerCase(BA.cul));
        return component.getClass();
    }

    /** Starts an Intent, a module class or a module named by a String. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Intent i = activity instanceof Intent ? (Intent) activity
                : new Intent(BA.applicationContext, componentClass(activity));
        if (ba.activity != null) {
            ba.activity.startActivity(i);
        } else {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BA.applicationContext.startActivity(i);
        }
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** Modal dialog: returns DialogResponse.POSITIVE, NEGATIVE or CANCEL. Buttons with empty text are left out. */
    public static int Msgbox2(String message, String title, String positive, String cancel, String negative,
                              Bitmap icon, BA ba) throws Exception {
        final int[] result = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener l = (d, which) -> result[0] = which;
        BA a = activityBA(ba);
        AlertDialog.Builder b = new AlertDialog.Builder(a.activity).setTitle(title).setMessage(message);
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        if (icon != null)
            b.setIcon(new BitmapDrawable(a.activity.getResources(), icon));
        Msgbox.showAndWait(b.create());
        return result[0];
    }

    public static void ToastMessageShow(String message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Calls sub of component later, from the main looper. */
    public static void CallSubDelayed(final BA ba, final Object component, final String sub) {
        // The B4A runtime starts a target activity or service that is not running before making
        // the delayed call. This stub only posts the call to the main looper, where CallSubNew
        // invokes the sub reflectively or logs it as missing.
        BA.handler.post(() -> CallSubNew(ba, component, sub));
    }

    /** Calls sub (the method _<lower-case sub>) of component now; null when it has no such sub. */
    public static Object CallSubNew(BA ba, Object component, String sub) {
        try {
            Method m = componentClass(component).getDeclaredMethod("_" + sub.toLowerCase(BA.cul));
            m.setAccessible(true);
            return m.invoke(component instanceof Class || component instanceof String ? null : component);
        } catch (NoSuchMethodException | ClassNotFoundException e) {
            BA.LogInfo("CallSub: no sub " + sub + " in " + component);
            return null;
        } catch (Exception e) {
            Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
            ba.setLastException(t instanceof Exception ? (Exception) t : new RuntimeException(t));
            return null;
        }
    }

    /** Ends the process the Android way. */
    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
