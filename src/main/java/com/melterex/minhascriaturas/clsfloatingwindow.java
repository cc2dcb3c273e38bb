/*
 * Builds and manages one movable, resizable picture window inside a parent panel, using the B4A
 * class runtime. _initialize creates the panel and its three image views, places them through
 * _layoutchildren, and sends touches on the panel, the picture and the resize icon to one shared
 * drag listener. _setactive decides whether the resize icon can be dragged and draws a white
 * border, while _setmovable decides whether an inactive window can be moved. Tapping the close
 * icon first runs an optional named sub on the owning module, then _destroy. _initialize must run
 * before any setter, because the view wrappers stay null until then.
 */
package com.melterex.minhascriaturas;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One picture window on a parent panel: the picture fills it, a resize icon sits at the bottom-right
 * corner while active, a close icon at the top-right while shown. Active windows are dragged by
 * touch (the window moves, the resize icon resizes it).
 */
public class clsfloatingwindow extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances: the first instance loads it from the class, and later instances
     * reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public PanelWrapper _pnl = null;
    public ImageViewWrapper _imgcontent = null;
    public ImageViewWrapper _imgresize = null;
    public ImageViewWrapper _imgclose = null;
    /**
     * Object on which the sub named in _beforeclose is called when the window closes.
     */
    public Object _module = null;
    public String _name = "";
    public String _beforeclose = "";
    public boolean _active = false;
    public boolean _movable = false;
    public boolean _destroyed = false;
    /**
     * Offset of the picture inside the panel, set by _setlocation and applied in _layoutchildren.
     */
    public int _x = 0;
    public int _y = 0;
    /**
     * Side of both corner icons in pixels, 30 dip. At density 2.0 that is 60 px.
     */
    public int _iconsize = 0;
    public int borderWidth = 0;
    public int zIndex = 0;

    /**
     * The BA is created only once per instance. The class_globals event is raised on every call,
     * and _class_globals then sets the defaults.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.melterex.minhascriaturas.clsfloatingwindow");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * _movable starts true, so an inactive window can still be moved until _setmovable(false) is
     * called.
     */
    public String _class_globals() throws Exception {
        _pnl = new PanelWrapper();
        _imgcontent = new ImageViewWrapper();
        _imgresize = new ImageViewWrapper();
        _imgclose = new ImageViewWrapper();
        _name = "";
        _beforeclose = "";
        _active = false;
        _movable = true;
        _destroyed = false;
        _x = 0;
        _y = 0;
        _iconsize = Common.DipToCurrent(30);
        borderWidth = Common.DipToCurrent(2);
        zIndex = 0;
        return "";
    }

    /**
     * innerInitialize has to come first, because it creates the wrappers that the following lines
     * initialize and add.
     */
    public String _initialize(BA ba, PanelWrapper parent, int left, int top, int width, int height,
                              Object module) throws Exception {
        innerInitialize(ba);
        _module = module;
        _pnl.Initialize(this.ba, "pnl");
        parent.AddView(_pnl.getObject(), left, top, width, height);
        _imgcontent.Initialize(this.ba, "imgcontent");
        _imgresize.Initialize(this.ba, "imgresize");
        _imgresize.setGravity(Gravity.FILL);
        _imgclose.Initialize(this.ba, "imgclose");
        _imgclose.setGravity(Gravity.FILL);
        _pnl.AddView(_imgcontent.getObject(), 0, 0, width, height);
        // Both icons are first added at 0,0. _layoutchildren then moves them to the corners.
        _pnl.AddView(_imgresize.getObject(), 0, 0, _iconsize, _iconsize);
        _pnl.AddView(_imgclose.getObject(), 0, 0, _iconsize, _iconsize);
        _imgresize.setVisible(false);
        _imgclose.setVisible(false);
        _layoutchildren(width, height);
        // the picture covers the panel, so it takes the panel's drags too
        _pnl.getObject().setOnTouchListener(_drag);
        _imgcontent.getObject().setOnTouchListener(_drag);
        // The close icon gets no drag listener, so its taps reach the imgclose click event.
        _imgresize.getObject().setOnTouchListener(_drag);
        return "";
    }

    /** Places the picture at its location and the icons at the right-hand corners. */
    public void _layoutchildren(int width, int height) {
        // The picture keeps the panel's size, so a nonzero _x or _y pushes part of it past the
        // panel's edge. Example: width 300, height 200 and an icon size of 60 put the resize icon
        // at 240,140 and the close icon at 240,0.
        _imgcontent.getObject().setLayoutParams(new BALayout.LayoutParams(_x, _y, width, height));
        _imgresize.getObject().setLayoutParams(new BALayout.LayoutParams(width - _iconsize, height - _iconsize, _iconsize, _iconsize));
        _imgclose.getObject().setLayoutParams(new BALayout.LayoutParams(width - _iconsize, 0, _iconsize, _iconsize));
    }

    /**
     * One listener serves three views. Its fields hold the finger's start point and the panel's
     * bounds from the last ACTION_DOWN.
     */
    private final View.OnTouchListener _drag = new View.OnTouchListener() {
        float rawX, rawY;
        int l, t, w, h;

        public boolean onTouch(View v, MotionEvent e) {
            boolean resize = v == _imgresize.getObject();
            // An inactive window never resizes, and moves only while _movable is true. Returning
            // false leaves the event to other handlers.
            if (!_active && (resize || !_movable))
                return false;
            // Raw screen coordinates are used because the panel moves under the finger, which
            // would shift view-relative coordinates during the drag.
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                rawX = e.getRawX();
                rawY = e.getRawY();
                l = _pnl.getLeft();
                t = _pnl.getTop();
                w = _pnl.getWidth();
                h = _pnl.getHeight();
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Deltas are measured from the start of the gesture, not from the last move, so
                // truncation errors do not build up.
                int dx = (int) (e.getRawX() - rawX), dy = (int) (e.getRawY() - rawY);
                if (resize) {
                    // The panel is kept at least two icons wide and tall so the icons cannot
                    // overlap. Example: icon 60, w 300, dx -280 gives max(120, 20) = 120.
                    _pnl.setWidth(Math.max(_iconsize * 2, w + dx));
                    _pnl.setHeight(Math.max(_iconsize * 2, h + dy));
                    _layoutchildren(_pnl.getWidth(), _pnl.getHeight());
                } else {
                    _pnl.setLeft(l + dx);
                    _pnl.setTop(t + dy);
                }
            }
            // Consuming ACTION_DOWN is what lets this view receive the following ACTION_MOVE
            // events.
            return true;
        }
    };

    /**
     * The callback runs before _destroy, so the owner still sees the window attached.
     */
    public String _imgclose_click() throws Exception {
        if (_beforeclose.length() > 0)
            Common.CallSubNew(ba, _module, _beforeclose);
        _destroy();
        return "";
    }

    /**
     * Passing null as the background when inactive removes the border stroke.
     */
    public String _setactive(boolean active) throws Exception {
        _active = active;
        _imgresize.setVisible(active);
        GradientDrawable border = null;
        if (active) {
            border = new GradientDrawable();
            border.setStroke(borderWidth, Colors.RGB(255, 255, 255));
        }
        _pnl.getObject().setBackground(border);
        return "";
    }

    public String _setmovable(boolean movable) throws Exception {
        _movable = movable;
        return "";
    }

    /**
     * Affects only the close icon. The resize icon follows _setactive.
     */
    public String _setshown(boolean shown) throws Exception {
        _imgclose.setVisible(shown);
        return "";
    }

    public String _setlocation(int x, int y) throws Exception {
        _x = x;
        _y = y;
        _layoutchildren(_pnl.getWidth(), _pnl.getHeight());
        return "";
    }

    /**
     * Any mode other than 0 leaves the current gravity unchanged.
     */
    public String _setdrawmode(int mode) throws Exception {
        // 0: the picture fills the window
        if (mode == 0)
            _imgcontent.setGravity(Gravity.FILL);
        return "";
    }

    public String _setcontentimage(Object drawable) throws Exception {
        // The argument must be a Drawable, or the cast throws ClassCastException.
        _imgcontent.getObject().setImageDrawable((Drawable) drawable);
        return "";
    }

    public String _refreshcontent() throws Exception {
        // Forces a redraw when the shown drawable has changed in place.
        _imgcontent.Invalidate();
        return "";
    }

    public String _setresizeicon(Bitmap icon) throws Exception {
        _imgresize.setBitmap(icon);
        return "";
    }

    public String _setcloseicon(Bitmap icon) throws Exception {
        _imgclose.setBitmap(icon);
        return "";
    }

    public String _setbeforeclose(Object sub) throws Exception {
        // Null becomes an empty name, which makes _imgclose_click skip the callback.
        _beforeclose = sub == null ? "" : BA.ObjectToString(sub);
        return "";
    }

    public String _setname(String name) throws Exception {
        _name = name;
        return "";
    }

    public String _getname() throws Exception {
        return _name;
    }

    public String _bringtofront() throws Exception {
        _pnl.BringToFront();
        return "";
    }

    /**
     * The flag makes repeated calls, for example a close tap after an explicit destroy, do
     * nothing.
     */
    public String _destroy() throws Exception {
        if (_destroyed)
            return "";
        _destroyed = true;
        _pnl.RemoveView();
        // Clears the picture so the detached view no longer holds on to the drawable.
        _imgcontent.getObject().setImageDrawable(null);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before returning SubNotFound, so the sub that the BA then finds by
        // name can read Sender.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
