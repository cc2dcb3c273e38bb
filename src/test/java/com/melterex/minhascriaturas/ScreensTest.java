/*
 * Robolectric tests that start the app through Host and check each screen: the splash with looping
 * background music, the home buttons, the gallery built from PNG files on external storage, and
 * the designer-script scaling of views. next reads the class of the next activity intent the
 * shadow application recorded; each call removes that intent, so two clicks need two calls. Tests
 * that need the new activity instance use host.follow instead. Each navigation test ends by
 * checking that the module's lastException stayed null, because errors thrown inside subs are
 * stored there instead of failing the test.
 */
package com.melterex.minhascriaturas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static String next(Host host) {
        // When nothing was started, getNextStartedActivity returns null and this throws
        // NullPointerException.
        return shadowOf(host.app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launchShowsSplashWithLoopingMusicThenHome() throws Exception {
        Host host = new Host();
        Activity a = host.launch();
        // The splash image must be attached to the launched activity's window, so its root view is
        // that window's decor view.
        assertSame(a.getWindow().getDecorView(), main.mostCurrent._imgabertura.getObject().getRootView());
        // The MediaPlayer of _mpfundo is held in a private field named mp, so reflection reads it
        // and the shadow then reports its state.
        Field f = basemod._mpfundo.getClass().getDeclaredField("mp");
        f.setAccessible(true);
        MediaPlayer mp = (MediaPlayer) f.get(basemod._mpfundo);
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(mp).getState());
        assertTrue(mp.isLooping());
        // Nothing may start before the splash wait; the home activity must appear only after
        // idle(2000).
        assertNull(shadowOf(host.app).getNextStartedActivity());
        host.idle(2000);
        assertEquals(frmprincipal.class.getName(), next(host));
        assertTrue(a.isFinishing());
        assertNull(main.processBA.sharedProcessBA.lastException);
    }

    @Test
    public void homeButtonsOpenBuilderAndGallery() throws Exception {
        Host host = new Host();
        frmprincipal p = host.home();
        p._imgmontar.getObject().performClick();
        assertEquals(frmmontagem.class.getName(), next(host));
        p._imggaleria.getObject().performClick();
        assertEquals(frmgaleria.class.getName(), next(host));
        assertNull(frmprincipal.processBA.sharedProcessBA.lastException);
    }

    @Test
    public void galleryListsSavedPicturesNewestFirstAndBackGoesHome() throws Exception {
        Host host = new Host();
        // Two PNGs are written, 240101120000.png at 10x10 and 240102120000.png at 10x20, plus a
        // text file; the gallery must show only the two images.
        File dir = new File(Environment.getExternalStorageDirectory(), "CRIATURAS-MFF");
        dir.mkdirs();
        for (int i = 1; i <= 2; i++)
            try (FileOutputStream out = new FileOutputStream(new File(dir, "24010" + i + "120000.png"))) {
                Bitmap.createBitmap(10, 10 * i, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        new File(dir, "notes.txt").createNewFile();
        host.home()._imggaleria.getObject().performClick();
        frmgaleria g = (frmgaleria) host.follow();
        ViewGroup panel = (ViewGroup) g._scrvwgaleria.getPanel().getObject();
        assertEquals(2, panel.getChildCount());
        for (int i = 0; i < 2; i++) {
            Bitmap b = ((BitmapDrawable) ((ImageView) panel.getChildAt(i)).getDrawable()).getBitmap();
            // The height-to-width ratio identifies each image: child 0 must be the 10x20 one
            // (ratio 2) from the larger-numbered name, and child 1 the 10x10 one (ratio 1).
            assertEquals(2 - i, b.getHeight() / b.getWidth());
        }
        // Back must be consumed (true), start the home screen and finish the gallery.
        assertTrue(g.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(frmprincipal.class.getName(), next(host));
        assertTrue(g.isFinishing());
        assertNull(frmgaleria.processBA.sharedProcessBA.lastException);
    }

    /**
     * The expected pixel size is designer dp times density times f = 1 + 0.3 * ((content width +
     * height) / (750 * density) - 1), cast to int. With density 2 and a 1200x1920 content view, f
     * = 1 + 0.3 * 1.08 = 1.324, so 320 dp gives (int) 847.36 = 847.
     */
    private static void assertScaled(ViewWrapper<?> v, int wDp, int hDp, Activity a) {
        float d = a.getResources().getDisplayMetrics().density;
        View root = a.getWindow().getDecorView().findViewById(android.R.id.content);
        double f = 1 + 0.3 * ((root.getWidth() + root.getHeight()) / (750 * d) - 1);
        assertEquals((int) (wDp * d * f), v.getWidth());
        assertEquals((int) (hDp * d * f), v.getHeight());
    }

    /**
     * A fixed 600x960 dp xhdpi screen (density 2) makes f differ from 1, so a layout that skipped
     * scaling would fail these checks.
     */
    @Test
    @Config(qualifiers = "w600dp-h960dp-xhdpi")
    public void designerScriptsScaleLayoutsAtRate03() throws Exception {
        Host host = new Host();
        Activity a = host.launch();
        assertScaled(main.mostCurrent._imgabertura, 320, 480, a);
        host.idle(2000);
        // The home screen appears only after the 2000 ms splash wait; its button and then the
        // gallery's scroll view are checked against their designer sizes.
        frmprincipal p = (frmprincipal) host.follow();
        assertScaled(p._imgmontar, 200, 100, p);
        p._imggaleria.getObject().performClick();
        frmgaleria g = (frmgaleria) host.follow();
        assertScaled(g._scrvwgaleria, 300, 460, g);
    }
}
