// Stand-in for the B4A runtime's BA (event dispatch, process/activity state); own code written from its callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Locale cul = Locale.US;
    public static Context applicationContext;
    public static String packageName;
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final Object eventsTarget;
    public final String className;
    public HashMap<String, Method> htSubs;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isActivityPaused;
        public Exception lastException;
        IOnActivityResult resultCallback;
        int requestCode;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent intent);
    }

    /** Process BA when processBA is null, else the activity BA sharing processBA's state. */
    public BA(Context ctx, BALayout vg, BA processBA, String pkg, String className) {
        context = ctx;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        eventsTarget = null;
        if (processBA == null) {
            applicationContext = ctx.getApplicationContext();
            packageName = pkg;
            activity = null;
            sharedProcessBA = new SharedProcessBA();
            htSubs = new HashMap<String, Method>();
        } else {
            activity = (Activity) ctx;
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    /** BA of a class-module instance living on ba's activity. */
    public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        context = ba.context;
        activity = ba.activity;
        vg = ba.vg;
        processBA = ba.processBA != null ? ba.processBA : ba;
        sharedProcessBA = ba.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    public void loadHtSubs(Class<?> c) {
        if (htSubs == null)
            htSubs = new HashMap<String, Method>();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        event = event.toLowerCase(cul);
        if (sharedProcessBA.isActivityPaused && !allowDuringPause)
            return null;
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            // throwErrorIfMissing is ignored in this stub, so a missing sub always gives null,
            // whereas the B4A runtime throws when that flag is true.
            if (m == null)
                return null;
            senderHolder.set(sender);
            return m.invoke(eventsTarget, params);
        } catch (Throwable t) {
            if (t instanceof InvocationTargetException)
                t = t.getCause();
            setLastException(t instanceof Exception ? (Exception) t : new RuntimeException(t));
            return null;
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
    }

    /** Starts intent from this process's current activity; the result goes to callback. */
    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        Activity a = activity != null ? activity : sharedProcessBA.activityBA.get().activity;
        sharedProcessBA.resultCallback = callback;
        a.startActivityForResult(intent, ++sharedProcessBA.requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult c = sharedProcessBA.resultCallback;
        if (c != null && requestCode == sharedProcessBA.requestCode) {
            sharedProcessBA.resultCallback = null;
            c.ResultArrived(resultCode, data);
        }
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
        Log.e("B4A", "Error in " + className, e);
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d))
            return String.valueOf(d);
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(float f) {
        if (Float.isNaN(f) || Float.isInfinite(f))
            return String.valueOf(f);
        return new BigDecimal(Float.toString(f)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(int i) {
        return String.valueOf(i);
    }

    public static String NumberToString(long l) {
        return String.valueOf(l);
    }

    /** Index of the first value equal to test (numbers compared by value), -1 when none. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (test instanceof Number && values[i] instanceof Number
                    ? ObjectToNumber(test) == ObjectToNumber(values[i]) : test.equals(values[i]))
                return i;
        }
        return -1;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String s) {
        return Enum.valueOf(c, s);
    }

    /** Hidden strings stay hidden: decodes nothing. */
    public static String __b(byte[] data, int key) {
        return "";
    }
}
