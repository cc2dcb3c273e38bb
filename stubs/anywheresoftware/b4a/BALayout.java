// Stand-in for the B4A runtime's BALayout (absolute-position layout of activities and panels); own code written from its callers.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.keywords.Common;

/** Places each child at its left/top with its width/height; a negative size fills the parent. */
public class BALayout extends ViewGroup {
    public BALayout(Context context) {
        super(context);
    }

    public static void setDeviceScale(float scale) {
        Common.Density = scale;
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left, top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }
    }

    @Override
    protected void onMeasure(int ws, int hs) {
        int w = MeasureSpec.getSize(ws), h = MeasureSpec.getSize(hs);
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Inside a ScrollView the height is unspecified: the panel's own height is the scroll range.
        if (lp != null && lp.width >= 0 && MeasureSpec.getMode(ws) == MeasureSpec.UNSPECIFIED)
            w = lp.width;
        if (lp != null && lp.height >= 0 && MeasureSpec.getMode(hs) == MeasureSpec.UNSPECIFIED)
            h = lp.height;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            ViewGroup.LayoutParams p = c.getLayoutParams();
            c.measure(MeasureSpec.makeMeasureSpec(p.width < 0 ? w : p.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(p.height < 0 ? h : p.height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            LayoutParams p = (LayoutParams) c.getLayoutParams();
            c.layout(p.left, p.top, p.left + c.getMeasuredWidth(), p.top + c.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(0, 0, p.width, p.height);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
