/*
 * Robolectric tests that reach the home screen through Host, then call basemod's static helpers
 * with the home activity's BA and check each result against the platform: locale, assets, bitmaps,
 * strings, timeouts, screen scaling, network state, sounds and music, share intents and image
 * paths. Each test builds a new Host, which resets the activity classes' statics so the app starts
 * as in a new process. basemod keeps its music flag and media players in static fields, so the
 * tests read that state directly after each call.
 */
package com.melterex.minhascriaturas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.*;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.DisplayMetrics;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.*;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import java.lang.reflect.Field;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class BaseModTest {
    /**
     * Reads MediaPlayerWrapper's private mp field by reflection, so a test can ask the underlying
     * MediaPlayer whether it is playing.
     */
    private static MediaPlayer mp(MediaPlayerWrapper w) throws Exception {
        Field f = MediaPlayerWrapper.class.getDeclaredField("mp");
        f.setAccessible(true);
        return (MediaPlayer) f.get(w);
    }

    /**
     * Decodes the asset through the same B4A call the app uses, so the bitmaps compared with
     * sameAs come from one decoding path.
     */
    private static Bitmap pic(String name) throws Exception {
        return Common.LoadBitmap(Common.File.getDirAssets(), name).getObject();
    }

    /**
     * Each call takes one started intent off the queue, so calls must pair one to one with share
     * actions. It checks for an ACTION_CHOOSER wrapping an ACTION_SEND and returns the inner
     * intent.
     */
    private static Intent shared(Host host) {
        Intent c = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, s.getAction());
        return s;
    }

    private static void dimensions(BA ba, int widthDip) throws Exception {
        // Cleared first so the assertion cannot pass on a value left by an earlier call.
        basemod._widthlarge = "";
        basemod._setdimensionsforscreen(ba);
        // The expected value is widthDip converted to pixels, as a string: 320 dip in the default
        // phone config and 468 dip under xlarge.
        assertEquals("" + Common.DipToCurrent(widthDip), basemod._widthlarge);
    }

    @Test
    public void reflectionAndResources() throws Exception {
        Host host = new Host();
        BA ba = host.home().activityBA;
        assertEquals(Locale.getDefault().toString(), basemod._getdefaultlocale(ba));
        assertEquals(Locale.getDefault().getCountry(), basemod._getdevicecountry(ba));
        assertTrue(basemod._loadimagebitmap(ba, "Home") instanceof Bitmap);
        // An unknown image name yields null rather than an exception.
        assertNull(basemod._loadimagebitmap(ba, "nada"));
        BitmapWrapper b = new BitmapWrapper();
        b.setObject(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        basemod._recyclebitmap(ba, b);
        // The recycle acts in place on the bitmap the wrapper holds.
        assertTrue(b.getObject().isRecycled());
        assertEquals("Minhas Criaturas", basemod._getappstring(ba, "app_name"));
        basemod._setuptimeouts(ba);
        assertEquals("10000 30000", basemod._timeoutshort + " " + basemod._timeoutlong);
        // Pins that these two reflective calls throw these exception types out to the caller in
        // this environment.
        assertThrows(NoSuchMethodException.class, () -> basemod._callsystemstatic(ba));
        assertThrows(ClassNotFoundException.class, () -> basemod._overridetransition(ba, "left_right", "left_right1"));
    }

    @Test
    public void phoneScreen() throws Exception {
        Host host = new Host();
        frmprincipal h = host.home();
        BA ba = h.activityBA;
        // The scale is expected to equal the root view's pixel diagonal for both reference sizes
        // passed below, portrait 320x455 and landscape 480x270, within 0.01.
        double diagonal = Math.hypot(ba.vg.getWidth(), ba.vg.getHeight());
        assertEquals(diagonal, Double.parseDouble(basemod._computescale(ba, (float) Math.hypot(320, 455), false, 320, 455)), 0.01);
        assertEquals(diagonal, Double.parseDouble(basemod._computescale(ba, (float) Math.hypot(480, 270), false, 480, 270)), 0.01);
        dimensions(ba, 320);
        DisplayMetrics dm = h.getResources().getDisplayMetrics();
        assertEquals(dm.widthPixels + "x" + dm.heightPixels, basemod._getdevicewidth(ba) + "x" + basemod._getdeviceheight(ba));
        ConcreteViewWrapper v = new ConcreteViewWrapper();
        v.setObject(h._imgmontar.getObject());
        // Reference values 32, 91, 160 and 45.5 in a 640x910 layout. The expected 64 182 320 91 is
        // each one doubled, so the fractional 45.5 also comes out whole.
        basemod._setscaledlayout(ba, v, 32, 91, 160, 45.5f, 640, 910);
        assertEquals("64 182 320 91", v.getLeft() + " " + v.getTop() + " " + v.getWidth() + " " + v.getHeight());
    }

    @Test
    @Config(qualifiers = "xlarge-port")
    public void tabletScreen() throws Exception {
        Host host = new Host();
        dimensions(host.home().activityBA, 468);
    }

    @Test
    public void network() throws Exception {
        Host host = new Host();
        BA ba = host.home().activityBA;
        // A new Host reports no network until online(true) sets wifi and mobile data.
        assertFalse(basemod._isnetworkavailable(ba));
        host.online(true);
        assertTrue(basemod._isnetworkavailable(ba));
        // The check must not leave an exception recorded on the shared process BA.
        assertNull(frmprincipal.processBA.sharedProcessBA.lastException);
    }

    @Test
    public void soundsAnimationsAndMusic() throws Exception {
        Host host = new Host();
        frmprincipal h = host.home();
        BA ba = h.activityBA;
        ImageViewWrapper a = h._imgmontar, b = h._imggaleria;
        basemod._playclicksound(ba);
        assertTrue(mp(basemod._mpeefeito).isPlaying());
        basemod._playbuttonanimation(ba, a, "2");
        assertTrue(mp(basemod._mpeefeito).isPlaying());
        basemod._animatebackgroundrotate(ba, b);
        assertTrue(mp(basemod._mpeefeito).isPlaying());
        assertTrue(a.getObject().getAnimation() != null && b.getObject().getAnimation() != null);
        // Two passes flip music from whatever state it is in and back again. Each pass checks the
        // flag, the background player and the button picture for the new state. _updatemusicbutton
        // must then give a second view the same picture.
        for (int i = 0; i < 2; i++) {
            boolean on = !basemod._musicaligada;
            basemod._toggleaudio(ba, a);
            basemod._updatemusicplayback(ba);
            assertEquals(on, basemod._musicaligada);
            assertEquals(on, mp(basemod._mpfundo).isPlaying());
            assertTrue(a.getBitmap().sameAs(pic(on ? "botaoMusicaOn.png" : "botaoMusicaOff.png")));
            basemod._updatemusicbutton(ba, b);
            assertTrue(b.getBitmap().sameAs(a.getBitmap()));
        }
    }

    @Test
    public void sharing() throws Exception {
        Host host = new Host();
        BA ba = host.home().activityBA;
        basemod._sharetext(ba, "oi", "T");
        // The shared text is the compapptexto string followed by the given text.
        assertEquals(host.app.getString(R.string.compapptexto) + "oi", shared(host).getStringExtra(Intent.EXTRA_TEXT));
        basemod._shareimage(ba, "S", "T", "/sdcard/a.png");
        assertEquals(Uri.parse("file:///sdcard/a.png"), shared(host).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void imagePath() throws Exception {
        Host host = new Host();
        BA ba = host.home().activityBA;
        // A path that is not a content URI comes back unchanged.
        assertEquals("/sdcard/a.png", basemod._getimagepath(ba, "/sdcard/a.png"));
        // Registers a provider under "fotos" that returns one row with a _data column. A content
        // URI is resolved by reading that column.
        ShadowContentResolver.registerProviderInternal("fotos", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(new String[] {"_data"});
                c.addRow(new Object[] {"/sdcard/b.png"});
                return c;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        assertEquals("/sdcard/b.png", basemod._getimagepath(ba, "content://fotos/images/1"));
    }
}
