package com.melterex.minhascriaturas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWifiInfo;

/** The Android host's part for the start and the tests: media info, storage, and each activity the app asks for. */
class Host {
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<? extends Activity> current;

    Host() throws Exception {
        // Every data source gets a 1000 ms clip, so players the app prepares can start.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Reset on every Host, because a test may leave storage unmounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A new process: the modules' statics survive from an earlier test in the same class loader.
        for (Class<?> c : new Class<?>[] {main.class, frmprincipal.class, frmmontagem.class, frmgaleria.class}) {
            for (String f : new String[] {"isFirst", "processGlobalsRun", "mostCurrent", "previousOne"}) {
                try {
                    Field field = c.getDeclaredField(f);
                    field.setAccessible(true);
                    // isFirst is set to true, processGlobalsRun to false, and mostCurrent and
                    // previousOne to null, so the first activity created behaves as at process
                    // start.
                    field.set(null, f.equals("isFirst") ? Boolean.TRUE : f.equals("processGlobalsRun") ? Boolean.FALSE : null);
                } catch (NoSuchFieldException e) {
                    // not every activity has each field
                }
            }
        }
    }

    /** Starts the app as a launcher does, with its MAIN/LAUNCHER intent. */
    Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    Activity start(Intent intent) {
        if (current != null) {
            // The previous activity is paused and stopped, but destroyed only if it is finishing,
            // as the platform keeps an unfinished one on the back stack.
            current.pause().stop();
            if (current.get().isFinishing())
                current.destroy();
        }
        try {
            current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Lets work posted during creation run before the caller looks at the activity.
        idle(100);
        return current.get();
    }

    /** Lets the main looper run for ms of the host's clock. */
    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts each activity the app has asked for since; returns the one that shows. */
    Activity follow() {
        Intent next;
        // Drains every pending start, skipping intents without a component or for another package,
        // such as choosers. The last one started is what shows.
        while ((next = shadowOf(app).getNextStartedActivity()) != null)
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName()))
                start(next);
        // If nothing was started, this is still the previous activity.
        return current.get();
    }

    /** Online: a wifi address and mobile data connected; offline: neither. */
    void online(boolean on) throws Exception {
        // A fresh WifiInfo on every call, so going offline also drops the address.
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (on)
            shadowOf(info).setInetAddress(InetAddress.getByName("192.0.2.10"));
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDataState(on ? TelephonyManager.DATA_CONNECTED : TelephonyManager.DATA_DISCONNECTED);
    }

    /** From the launcher through the splash to the home screen. */
    frmprincipal home() {
        launch();
        // Long enough for the splash to ask for the home screen, which follow() then starts.
        idle(2500);
        return (frmprincipal) follow();
    }

    /** Home, then the builder through its button. */
    frmmontagem builder() {
        home()._imgmontar.getObject().performClick();
        Activity a = follow();
        idle(100);
        return (frmmontagem) a;
    }

    /** Answers the next modal dialog (Msgbox2) with its button `which` (DialogInterface.BUTTON_POSITIVE, ...). */
    void answer(int which) {
        // Posted, so it runs only once the caller's next tap has shown the dialog. Call it before
        // that tap. The dialog is looked up when the post runs, not now.
        new android.os.Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick());
    }

    static void screenshot(Activity a, java.io.File file) throws Exception {
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
