// Stand-in for the B4A Core library's Canvas and Bitmap objects; own code written from their callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper {
    public Canvas canvas; // read by reflection (frmmontagem._savescreenshot)

    public void Initialize2(Bitmap bitmap) { canvas = new Canvas(bitmap); }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String file) throws IOException { setObject(decode(dir, file, null)); }

        /** Decodes at the largest power-of-two reduction keeping both sides at least width × height (no size: whole). */
        public void InitializeSample(String dir, String file, int width, int height) throws IOException {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            decode(dir, file, o);
            int s = 1;
            while (width > 0 && height > 0 && o.outWidth / (s * 2) >= width && o.outHeight / (s * 2) >= height) s *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = s;
            setObject(decode(dir, file, o));
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }

        public int getWidth() { return getObject().getWidth(); }
        public int getHeight() { return getObject().getHeight(); }

        private static Bitmap decode(String dir, String file, BitmapFactory.Options o) throws IOException {
            try (InputStream in = File.openInput(dir, file)) {
                Bitmap b = BitmapFactory.decodeStream(in, null, o);
                if (b == null && (o == null || !o.inJustDecodeBounds)) throw new IOException("Cannot decode bitmap: " + file);
                return b;
            }
        }
    }
}
