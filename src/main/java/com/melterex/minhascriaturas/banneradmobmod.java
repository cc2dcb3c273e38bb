/*
 * Manages a banner ad view placed on an activity at a stored rectangle. _initialize stores the
 * left, top, width and height strings and the activity, then _loadandshowbanner creates the view
 * once, loads an ad and attaches the view. _adreceived is set by the receive event and decides
 * whether the show and hide calls reuse the view or fall back to loading it again. The animated
 * variants slide the view vertically for 900 ms, and _boolremoverapospausa tells the animation-end
 * handler whether to detach it. Dismiss and failure events are passed on, delayed, to subs of the
 * activity.
 */
package com.melterex.minhascriaturas;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import flm.b4a.animationplus.AnimationPlusWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class banneradmobmod extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public AdViewWrapper _adview = null;
    /**
     * Gets basemod._marginsmall on each load with a network and is read through _getmarginvalue;
     * it stays empty until such a load runs.
     */
    public String _strmargim = "";
    public ActivityWrapper _activity = null;
    public Object _sizeadbanner = null;
    /**
     * Only _ad_receivead sets it true and only _class_globals sets it false, so once an ad
     * arrives, later show calls skip reloading.
     */
    public boolean _adreceived = false;
    public AnimationPlusWrapper _animacaobanneradmob = null;
    public boolean _boolremoverapospausa = false;
    /**
     * The rectangle is kept as text and parsed with Double.parseDouble, then truncated to int each
     * time the view is added, so "50.7" gives 50. An empty or non-numeric value throws, and the
     * caller's catch logs it.
     */
    public String _left = "";
    public String _top = "";
    public String _width = "";
    public String _height = "";
    public main _main = null;
    public frmprincipal _frmprincipal = null;
    public frmmontagem _frmmontagem = null;
    public frmgaleria _frmgaleria = null;
    public scale _scale = null;
    public basemod _basemod = null;

    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.melterex.minhascriaturas.banneradmobmod");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", banneradmobmod.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * CallSubDelayed targets the sub on the object stored in the activity's Tag and runs it after
     * the current event finishes, not inline.
     */
    public String _ad_adscreendismissed() throws Exception {
        __c.CallSubDelayed(ba, _activity.getTag(), "tratarRetornoCliqueBanner");
        return "";
    }

    public String _ad_failedtoreceivead(String errorMessage) throws Exception {
        __c.CallSubDelayed(ba, _activity.getTag(), "tratarFalhaRecebimentoBanner");
        return "";
    }

    public String _ad_receivead() throws Exception {
        _adreceived = true;
        return "";
    }

    /**
     * Detaches the view only when the last animation started was a hide; after a show the view
     * stays at its final position.
     */
    public String _animacaobanneradmob_animationend() throws Exception {
        if (_boolremoverapospausa)
            _adview.RemoveView();
        return "";
    }

    public String _loadandshowbanner() throws Exception {
        try {
            if (basemod._isnetworkavailable(ba)) {
                // "C" selects SIZE_BANNER and any other value selects SIZE_IAB_BANNER. The size
                // only matters on the first Initialize2, because later calls skip initialization.
                if (basemod._blanklayoutvalue.equals("C"))
                    _sizeadbanner = AdViewWrapper.SIZE_BANNER;
                else
                    _sizeadbanner = AdViewWrapper.SIZE_IAB_BANNER;
                if (_adview.IsInitialized() == __c.False)
                    _adview.Initialize2(ba, "Ad", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                            _sizeadbanner);
                _adview.LoadAd();
                _strmargim = basemod._marginsmall;
                // Detaching first means AddView never receives a view that still has a parent, so
                // repeated loads just move it back to the stored rectangle.
                _adview.RemoveView();
                _activity.AddView(_adview.getObject(), (int) (Double.parseDouble(_left)),
                        (int) (Double.parseDouble(_top)), (int) (Double.parseDouble(_width)),
                        (int) (Double.parseDouble(_height)));
            }
        } catch (Exception e) {
            // Any failure, including a bad coordinate string, is recorded and logged rather than
            // rethrown, so callers always get an empty result.
            ba.setLastException(e);
            __c.Log("Erro ao Carregar Banner");
        }
        return "";
    }

    /**
     * innerInitialize comes first because _class_globals clears the coordinates and the activity.
     */
    public String _initialize(BA ba, ActivityWrapper activity, String Left, String Top,
                              String Width, String Height) throws Exception {
        innerInitialize(ba);
        _left = Left;
        _top = Top;
        _width = Width;
        _height = Height;
        _activity = activity;
        // Load and show the banner
        _loadandshowbanner();
        return "";
    }

    /**
     * Re-adds the view at its rectangle, then translates it from (0, topInit) to (0, topFinal).
     * Any running animation is stopped before the new one starts, and persistAfter keeps the end
     * position. With no ad received yet, it loads without animating and the two tops are ignored.
     */
    public String _showbanneranimated(String topInit, String topFinal) throws Exception {
        try {
            if (_adreceived) {
                _adview.RemoveView();
                _activity.AddView(_adview.getObject(), (int) (Double.parseDouble(_left)),
                        (int) (Double.parseDouble(_top)), (int) (Double.parseDouble(_width)),
                        (int) (Double.parseDouble(_height)));
                _boolremoverapospausa = false;
                _animacaobanneradmob.InitializeTranslate(ba, "AnimacaoBannerAdmob", __c.DipToCurrent(0),
                        (float) (Double.parseDouble(topInit)), __c.DipToCurrent(0),
                        (float) (Double.parseDouble(topFinal)));
                _animacaobanneradmob.setDuration((long) (900));
                _animacaobanneradmob.SetInterpolator(6);
                _animacaobanneradmob.setPersistAfter(__c.True);
                if (_animacaobanneradmob.IsInitialized() == true) {
                    AnimationPlusWrapper.Stop(_adview.getObject());
                    _activity.Invalidate();
                    _animacaobanneradmob.Start(_adview.getObject());
                }
            } else {
                _loadandshowbanner();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            __c.Log("Erro ao exibir Banner");
        }
        return "";
    }

    public String _hidebanneranimated(String topInit, String topFinal) throws Exception {
        try {
            if (_adreceived) {
                // Set before starting so that _animacaobanneradmob_animationend removes the view
                // once the slide finishes; the view is not re-added first.
                _boolremoverapospausa = true;
                _animacaobanneradmob.InitializeTranslate(ba, "AnimacaoBannerAdmob", __c.DipToCurrent(0),
                        (float) (Double.parseDouble(topInit)), __c.DipToCurrent(0),
                        (float) (Double.parseDouble(topFinal)));
                _animacaobanneradmob.setDuration((long) (900));
                _animacaobanneradmob.SetInterpolator(6);
                _animacaobanneradmob.setPersistAfter(__c.True);
                if (_animacaobanneradmob.IsInitialized() == true) {
                    AnimationPlusWrapper.Stop(_adview.getObject());
                    _activity.Invalidate();
                    _animacaobanneradmob.Start(_adview.getObject());
                }
            } else {
                // With no ad yet, a hide request ends up loading and attaching the banner.
                _loadandshowbanner();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            __c.Log("Erro ao ocultar Banner");
        }
        return "";
    }

    /**
     * Same reattachment as the animated show without moving the view, and it clears the removal
     * flag so a pending animation end keeps the view.
     */
    public String _showbanner() throws Exception {
        try {
            if (_adreceived) {
                _adview.RemoveView();
                _activity.AddView(_adview.getObject(), (int) (Double.parseDouble(_left)),
                        (int) (Double.parseDouble(_top)), (int) (Double.parseDouble(_width)),
                        (int) (Double.parseDouble(_height)));
                _boolremoverapospausa = false;
            } else {
                _loadandshowbanner();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            __c.Log("Erro ao exibir Banner");
        }
        return "";
    }

    public String _hidebanner() throws Exception {
        try {
            // The flag is set even though the view is removed at once, so a later animation end
            // also removes it.
            _boolremoverapospausa = true;
            _adview.RemoveView();
        } catch (Exception e) {
            ba.setLastException(e);
            __c.Log("Erro ao exibir Banner");
        }
        return "";
    }

    public AdViewWrapper _getadview() throws Exception {
        return _adview;
    }

    public String _getmarginvalue() throws Exception {
        return _strmargim;
    }

    public boolean _isadreceived() throws Exception {
        return _adreceived;
    }

    public String _bringtofront() throws Exception {
        _adview.BringToFront();
        return "";
    }

    public String _class_globals() throws Exception {
        _adview = new AdViewWrapper();
        _strmargim = "";
        _activity = new ActivityWrapper();
        _sizeadbanner = new Object();
        _adreceived = __c.False;
        _animacaobanneradmob = new AnimationPlusWrapper();
        _boolremoverapospausa = false;
        _left = "";
        _top = "";
        _width = "";
        _height = "";
        return "";
    }

    /**
     * Records the sender and answers SubNotFound for every sub name.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
