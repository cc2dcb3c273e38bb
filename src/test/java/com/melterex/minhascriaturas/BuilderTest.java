/*
 * Tests the builder's content: category and item lists, and what tapping or long-pressing an item
 * does (new background, new body picture or a new floating window). It also covers picking a photo
 * through a content chooser, moving and resizing windows in resize mode, toggling close icons, and
 * scaling window size with the screen. Floating windows are read from basemod._cachemap in
 * insertion order. Each test ends with ok(), which fails if an exception was recorded on the
 * builder's shared process BA.
 */
package com.melterex.minhascriaturas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.objects.ImageViewWrapper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BuilderTest {
    /**
     * Static so the Photos instance, which Robolectric creates, can return the file the test
     * wrote.
     */
    static String path;

    /**
     * Answers any query with one row whose _data column is path, so the app resolves the picked
     * content URI to that file.
     */
    public static class Photos extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"_data"});
            c.addRow(new Object[] {path});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    static ViewGroup items(frmmontagem f) { return f._scrvwelementos.getPanel().getObject(); }
    static void category(frmmontagem f, int i) { f._scrvwcategorias.getPanel().getObject().getChildAt(i).performClick(); }
    static void tap(frmmontagem f, int i) { items(f).getChildAt(i).performClick(); }
    static clsfloatingwindow window(int i) { return (clsfloatingwindow) basemod._cachemap.GetValueAt(i); }
    static int windows() { return basemod._cachemap.getSize(); }
    static void ok() { assertNull(frmmontagem.processBA.sharedProcessBA.lastException); }

    /**
     * Sends DOWN at (100,100), then MOVE and UP at (100+dx,100+dy). The check a == 0 matches
     * ACTION_DOWN, so the view sees a single drag of dx, dy.
     */
    static void drag(View v, int dx, int dy) {
        for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, a == 0 ? 100 : 100 + dx, a == 0 ? 100 : 100 + dy, 0));
    }

    @Test
    public void opens() throws Exception {
        Host host = new Host();
        frmmontagem f = host.builder();
        assertEquals(7, f._scrvwcategorias.getPanel().getObject().getChildCount());
        // The list opens with 26 items, the count for category index 2 below.
        assertEquals(26, items(f).getChildCount());
        assertEquals(1, windows());
        assertEquals("corpo022.png1", window(0)._getname());
        assertSame(f.layout, window(0)._pnl.getObject().getParent());
        assertTrue(f.layout.getBackground() instanceof BitmapDrawable);
        // The toolbar is stacked upwards from the bottom-right corner. Home sits at the bottom
        // right, and each button in the array sits directly above the one before, also flush
        // right.
        View below = f._imghome.getObject();
        assertEquals(f.layout.getWidth(), below.getRight());
        assertEquals(f.layout.getHeight(), below.getBottom());
        for (ImageViewWrapper b : new ImageViewWrapper[] {f._imgredim, f._imgfechar, f._imglimpar, f._imgvisualizar, f._imgsalvar}) {
            assertEquals(below.getTop(), b.getObject().getBottom());
            assertEquals(f.layout.getWidth(), b.getObject().getRight());
            below = b.getObject();
        }
        // The expected picture follows the current music flag.
        Bitmap music = BitmapFactory.decodeStream(host.app.getAssets().open(basemod._musicaligada ? "botaomusicaon.png" : "botaomusicaoff.png"));
        assertTrue(music.sameAs(((BitmapDrawable) ((ImageView) f._btnsom.getObject()).getDrawable()).getBitmap()));
        ok();
    }

    @Test
    public void categoryListsItsItemsFromTheTop() throws Exception {
        Host host = new Host();
        frmmontagem f = host.builder();
        // Item counts for category indexes 0 to 6. Each switch must also scroll the list back to
        // the top.
        int[] counts = {16, 25, 26, 32, 6, 20, 18};
        for (int i = 0; i < 7; i++) {
            f._scrvwelementos.getObject().scrollTo(0, 30);
            assertEquals(30, f._scrvwelementos.getObject().getScrollY());
            category(f, i);
            assertEquals(counts[i], items(f).getChildCount());
            assertEquals(0, f._scrvwelementos.getObject().getScrollY());
            host.idle(50);
        }
        ok();
    }

    @Test
    public void tapItem() throws Exception {
        Host host = new Host();
        frmmontagem f = host.builder();
        category(f, 0);
        Drawable bg = f.layout.getBackground();
        // An item in category 0 replaces the layout background.
        tap(f, 1);
        assertNotSame(bg, f.layout.getBackground());
        category(f, 1);
        Drawable body = window(0)._imgcontent.getObject().getDrawable();
        // An item in category 1 swaps the body picture in window 0 without adding a window.
        tap(f, 1);
        assertNotSame(body, window(0)._imgcontent.getObject().getDrawable());
        assertEquals(1, windows());
        category(f, 2);
        // An item in category 2 adds a window and sets _hasitemwindows.
        tap(f, 0);
        assertEquals(2, windows());
        assertTrue(frmmontagem._hasitemwindows);
        category(f, 6);
        tap(f, 0);
        assertEquals(3, windows());
        View p = window(2)._pnl.getObject();
        ViewGroup parent = (ViewGroup) p.getParent();
        // The newest window's panel is its parent's last child, so it is drawn on top.
        assertSame(p, parent.getChildAt(parent.getChildCount() - 1));
        ok();
    }

    @Test
    public void chosenPhotoBecomesBackground() throws Exception {
        Host host = new Host();
        frmmontagem f = host.builder();
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 7-pixel-wide PNG, so the width check below identifies it as the new background.
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        path = png.getPath();
        Robolectric.setupContentProvider(Photos.class, "t1.photos");
        category(f, 0);
        tap(f, 0);
        Intent chooser = shadowOf(f).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent get = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("image/*", get.getType());
        shadowOf(f).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://t1.photos/1")));
        assertEquals(7, ((BitmapDrawable) f.layout.getBackground()).getBitmap().getWidth());
        ok();
    }

    @Test
    public void longClickOpensWindow() throws Exception {
        Host host = new Host();
        frmmontagem f = host.builder();
        // A long press on an item in the default list adds a window, as a tap does.
        items(f).getChildAt(0).performLongClick();
        assertEquals(2, windows());
        category(f, 1);
        // In category 1, a long press adds a new window instead of replacing the body picture.
        items(f).getChildAt(3).performLongClick();
        assertEquals(3, windows());
        assertEquals("corpo025.png3", window(2)._getname());
        category(f, 0);
        Drawable bg = f.layout.getBackground();
        // In category 0, a long press changes neither the windows nor the background.
        items(f).getChildAt(1).performLongClick();
        assertEquals(3, windows());
        assertSame(bg, f.layout.getBackground());
        ok();
    }

    @Test
    public void resizeModeMovesAndResizes() throws Exception {
        Host host = new Host();
        frmmontagem f = host.builder();
        tap(f, 0);
        clsfloatingwindow w = window(1);
        int l = w._pnl.getLeft(), t = w._pnl.getTop(), wd = w._pnl.getWidth(), h = w._pnl.getHeight();
        // Resize mode shows the handle on every window, not only the new one.
        f._imgredim.getObject().performClick();
        assertTrue(w._imgresize.getVisible() && window(0)._imgresize.getVisible());
        // Dragging the content moves the panel. Dragging the handle changes its size.
        drag(w._imgcontent.getObject(), 30, 40);
        assertEquals(l + 30, w._pnl.getLeft());
        assertEquals(t + 40, w._pnl.getTop());
        drag(w._imgresize.getObject(), 20, 10);
        assertEquals(wd + 20, w._pnl.getWidth());
        assertEquals(h + 10, w._pnl.getHeight());
        // With resize mode off, the same drags leave position and size unchanged.
        f._imgredim.getObject().performClick();
        assertFalse(w._imgresize.getVisible());
        drag(w._imgcontent.getObject(), 30, 40);
        drag(w._imgresize.getObject(), 20, 10);
        assertEquals(l + 30, w._pnl.getLeft());
        assertEquals(wd + 20, w._pnl.getWidth());
        ok();
    }

    @Test
    public void closeIconsToggleAndClose() throws Exception {
        Host host = new Host();
        frmmontagem f = host.builder();
        tap(f, 0);
        clsfloatingwindow w = window(1);
        View fechar = f._imgfechar.getObject();
        // The clicks turn the close icons on, off and on again. The window's own close icon then
        // removes only that window's panel.
        fechar.performClick();
        assertTrue(w._imgclose.getVisible() && window(0)._imgclose.getVisible());
        fechar.performClick();
        assertFalse(w._imgclose.getVisible());
        fechar.performClick();
        w._imgclose.getObject().performClick();
        assertNull(w._pnl.getObject().getParent());
        assertNotNull(window(0)._pnl.getObject().getParent());
        ok();
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp")
    public void windowsScaleWithScreenDiagonalInDip() throws Exception {
        Host host = new Host();
        host.builder();
        assertEquals(258, window(0)._pnl.getWidth()); // 310 / 1.2 at factor 1
        // Changes the qualifiers and builds a new Host, so the second builder is measured on the
        // larger xhdpi screen.
        RuntimeEnvironment.setQualifiers("w600dp-h960dp-xhdpi");
        new Host().builder();
        assertEquals(382, window(0)._pnl.getWidth()); // factor 1 + 0.5 * (diagonal / 576.9 - 1)
        ok();
    }
}
