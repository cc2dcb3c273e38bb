/*
 * Tests the builder screen's toolbar actions: clear, preview, save, home, back key, music, and the
 * pause, resume and close lifecycle. Each test reaches the builder through Host.builder, which
 * goes from the launcher through the home screen's button. It then taps views, answers dialogs
 * with Host.answer and advances the main looper with Host.idle. Results are read from basemod's
 * _cachemap of floating windows, view visibility, toasts, broadcasts and the exception last
 * recorded on the shared process BA.
 */
package com.melterex.minhascriaturas;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuilderActionsTest {
    private static void tap(ViewWrapper<?> v) { v.getObject().performClick(); }

    private static ViewGroup items(frmmontagem a) { return a._scrvwelementos.getPanel().getObject(); }

    /**
     * Null means no handler failed. Several tests instead expect a specific exception type here.
     */
    private static Exception err() { return frmmontagem.processBA.sharedProcessBA.lastException; }

    /**
     * Windows are read from _cachemap in insertion order. After Host.builder, index 0 is the
     * window the builder opens with.
     */
    private static View pnl(int i) { return ((clsfloatingwindow) basemod._cachemap.GetValueAt(i))._pnl.getObject(); }

    /**
     * Samples the centre of v in window coordinates, so it lines up with a bitmap of the whole
     * decor view.
     */
    private static int px(Bitmap b, View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return b.getPixel(xy[0] + v.getWidth() / 2, xy[1] + v.getHeight() / 2);
    }

    private static String started(Host host) {
        Intent i = shadowOf(host.app).getNextStartedActivity();
        // Returns null when nothing was started. Each call takes one intent off the queue.
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void clearAsksThenDropsAllButTheBody() throws Exception {
        Host host = new Host();
        frmmontagem a = host.builder();
        // Two item taps add two windows to the starting one, giving three.
        items(a).getChildAt(0).performClick();
        items(a).getChildAt(1).performClick();
        assertEquals(3, basemod._cachemap.getSize());
        View body = pnl(0), eye1 = pnl(1), eye2 = pnl(2);
        // answer posts the button click onto the main looper ahead of the tap. It runs once the
        // modal Msgbox2 is showing, so it must be queued before tap.
        host.answer(BUTTON_NEGATIVE);
        tap(a._imglimpar);
        assertEquals(3, basemod._cachemap.getSize());
        assertNotNull(eye1.getParent());
        // A positive answer keeps only the window at index 0 and detaches the other panels from
        // the layout.
        host.answer(BUTTON_POSITIVE);
        tap(a._imglimpar);
        assertEquals(1, basemod._cachemap.getSize());
        assertSame(body, pnl(0));
        assertNotNull(body.getParent());
        assertNull(eye1.getParent());
        assertNull(eye2.getParent());
        assertNull(err());
    }

    @Test
    public void previewHidesControlsAndBannerThenShows() throws Exception {
        Host host = new Host();
        // Online, so the builder adds its banner ad.
        host.online(true);
        frmmontagem a = host.builder();
        View banner = a._banneradmod._adview.getObject();
        assertNotNull(banner.getParent());
        // Preview hides these six views and keeps the three needed to resize, close or leave
        // preview.
        ViewWrapper<?>[] hidden = {a._scrvwcategorias, a._scrvwelementos, a._imghome, a._imgsalvar, a._imglimpar, a._btnsom};
        ViewWrapper<?>[] kept = {a._imgredim, a._imgfechar, a._imgvisualizar};
        // The first tap removes the banner view from its parent. The second tap puts it back.
        tap(a._imgvisualizar);
        assertNull(banner.getParent());
        for (ViewWrapper<?> v : hidden) assertFalse(v.getVisible());
        for (ViewWrapper<?> v : kept) assertTrue(v.getVisible());
        tap(a._imgvisualizar);
        assertNotNull(banner.getParent());
        for (ViewWrapper<?> v : hidden) assertTrue(v.getVisible());
        assertNull(err());
    }

    @Test
    public void saveWritesPngOnceThenBroadcastsAndToasts() throws Exception {
        Host host = new Host();
        frmmontagem a = host.builder();
        tap(a._imgsalvar);
        // The second tap comes 200 ms after the first, while the save is still running. It must
        // not write another file, because exactly one PNG is expected.
        host.idle(200);
        tap(a._imgsalvar);
        host.idle(2000);
        File dir = new File(Environment.getExternalStorageDirectory(), "CRIATURAS-MFF");
        String[] files = dir.list();
        assertEquals(1, files.length);
        assertTrue(files[0], files[0].matches("\\d{12}\\.png"));
        Bitmap png = BitmapFactory.decodeFile(new File(dir, files[0]).getPath());
        View screen = a.getWindow().getDecorView();
        assertEquals(screen.getWidth(), png.getWidth());
        assertEquals(screen.getHeight(), png.getHeight());
        Bitmap shown = Bitmap.createBitmap(png.getWidth(), png.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shown));
        // The body window's centre matches the live screen but the category strip does not. This
        // shows the PNG is captured with the controls hidden.
        assertEquals(px(shown, pnl(0)), px(png, pnl(0)));
        assertNotEquals(px(shown, a._scrvwcategorias.getObject()), px(png, a._scrvwcategorias.getObject()));
        // The media scanner broadcast must name the saved file's path.
        Intent scan = shadowOf(host.app).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        assertEquals(new File(dir, files[0]).getPath(), scan.getData().getPath());
        // Controls are shown again after the save finishes.
        assertTrue(a._imgsalvar.getVisible() && a._scrvwelementos.getVisible() && a._imgvisualizar.getVisible());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(a.getString(R.string.sucesso_salvar_imagem), ShadowToast.getTextOfLatestToast());
        assertNull(err());
    }

    @Test
    public void saveFailureToastsErrorAndAllowsSavingAgain() throws Exception {
        Host host = new Host();
        frmmontagem a = host.builder();
        // Unmounted storage makes the save fail. The error toast is shown and _issaving is reset,
        // so a later save on mounted storage succeeds.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        tap(a._imgsalvar);
        host.idle(600);
        assertEquals(a.getString(R.string.erro_salvar_imagem), ShadowToast.getTextOfLatestToast());
        assertFalse(frmmontagem._issaving);
        assertTrue(a._imgsalvar.getVisible());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(a._imgsalvar);
        host.idle(600);
        assertEquals(a.getString(R.string.sucesso_salvar_imagem), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeAsksWithUnsavedItemsAndOfflineGoesHome() throws Exception {
        Host host = new Host();
        frmmontagem a = host.builder();
        // Saving sets _imagesaved. Adding an item afterwards counts as unsaved again, so home asks
        // for confirmation.
        tap(a._imgsalvar);
        host.idle(600);
        assertTrue(frmmontagem._imagesaved);
        items(a).getChildAt(0).performClick();
        // The negative answer keeps the builder open and starts nothing.
        host.answer(BUTTON_NEGATIVE);
        tap(a._imghome);
        assertNull(started(host));
        assertFalse(a.isFinishing());
        host.answer(BUTTON_POSITIVE);
        tap(a._imghome);
        assertTrue(a.isFinishing());
        assertTrue("offline never resets the counter", basemod._exitcounter > 3);
        // A ClassNotFoundException is recorded on the way home, yet follow still lands on
        // frmprincipal.
        assertTrue(err() instanceof ClassNotFoundException);
        assertTrue(host.follow() instanceof frmprincipal);
    }

    @Test
    public void homeOnlineShowsInterstitialEveryThirdExit() throws Exception {
        Host host = new Host();
        host.online(true);
        frmmontagem a = host.builder();
        // Online, the first home tap shows the interstitial, a dialog reading "Ad", instead of
        // leaving, and sets the counter to 1.
        tap(a._imghome);
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ad", shadowOf(ad).getMessage().toString());
        assertNull(started(host));
        assertFalse(a.isFinishing());
        assertEquals(1, basemod._exitcounter);
        // The next tap goes to frmprincipal with no new dialog.
        tap(a._imghome);
        assertEquals(frmprincipal.class.getName(), started(host));
        assertSame(ad, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backKeyGoesHomeCountingTowardInterstitial() throws Exception {
        Host host = new Host();
        frmmontagem a = host.builder();
        int before = basemod._exitcounter;
        // The back key counts an exit just as home does, and finishes the activity.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.idle(10);
        assertEquals(before + 1, basemod._exitcounter);
        assertTrue(a.isFinishing());
        assertTrue(err() instanceof ClassNotFoundException);
        assertTrue(host.follow() instanceof frmprincipal);
    }

    @Test
    public void musicButtonTogglesMusicAndPicture() throws Exception {
        Host host = new Host();
        frmmontagem a = host.builder();
        // Captured before the first tap. This test expects music to start off.
        Bitmap off = a._btnsom.getBitmap();
        tap(a._btnsom);
        assertTrue(basemod._musicaligada);
        assertTrue(basemod._mpfundo.IsPlaying());
        assertFalse(off.sameAs(a._btnsom.getBitmap()));
        tap(a._btnsom);
        assertFalse(basemod._musicaligada);
        assertFalse(basemod._mpfundo.IsPlaying());
        assertTrue(off.sameAs(a._btnsom.getBitmap()));
        assertNull(err());
    }

    @Test
    public void pauseStopsMusicResumeRestartsAndUserCloseFreesMemory() throws Exception {
        Host host = new Host();
        host.online(true);
        frmmontagem a = host.builder();
        tap(a._btnsom);
        host.current.pause();
        assertFalse(basemod._mpfundo.IsPlaying());
        // Resume must move the interstitial's Status from 5 to 2.
        a._bannerintermod._interstitialad.Status = 5;
        host.current.resume();
        host.idle(10);
        assertTrue(basemod._mpfundo.IsPlaying());
        assertEquals(2, a._bannerintermod._interstitialad.Status);
        View body = pnl(0);
        // Finishing before pause makes the pause a user close. It stops music, empties _cachemap,
        // detaches the window panels, clears both lists and the home button picture. It also
        // records a NoSuchMethodException.
        host.current.get().finish();
        host.current.pause();
        assertFalse(basemod._mpfundo.IsPlaying());
        assertEquals(0, basemod._cachemap.getSize());
        assertNull(body.getParent());
        assertEquals(0, items(a).getChildCount());
        assertEquals(0, a._scrvwcategorias.getPanel().getObject().getChildCount());
        assertNull(a._imghome.getBitmap());
        assertTrue(err() instanceof NoSuchMethodException);
    }
}
