// Stand-in for the B4A RSImageProcessing library's image effects (text watermark); own code.
package com.rootsoft.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class RSImageEffects {
    public Bitmap Watermark(Bitmap src, String text, float x, float y, int color, int alpha, int size, boolean underline) {
        Bitmap b = src.copy(Bitmap.Config.ARGB_8888, true);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setAlpha(alpha);
        p.setTextSize(size);
        p.setUnderlineText(underline);
        new Canvas(b).drawText(text, x, y, p);
        return b;
    }
}
