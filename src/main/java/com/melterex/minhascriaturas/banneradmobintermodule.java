/*
 * Wraps one interstitial ad for an activity and decides whether the activity closes. _initialize
 * sets up the BA context and stores the activity, then _loadad requests an ad, but only when
 * basemod reports a network connection. _showinterstitial shows the ad when its Status is 2.
 * Otherwise it calls the activity's fecharActivity sub and exits the application.
 * _closeifnotloaded only calls fecharActivity, and only when there is a network and Status is 5.
 * Ad events arrive through the "mwadi" event prefix given to Initialize.
 */
package com.melterex.minhascriaturas;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

import mobi.mindware.admob.interstitial.AdmobInterstitialsAds;

public class banneradmobintermodule extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so every instance shares it; the first innerInitialize fills it from this class by
     * reflection, and later instances pass the filled map to their BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public AdmobInterstitialsAds _interstitialad = null;
    public ActivityWrapper _activity = null;
    public main _main = null;
    public frmprincipal _frmprincipal = null;
    public frmmontagem _frmmontagem = null;
    public frmgaleria _frmgaleria = null;
    public scale _scale = null;
    public basemod _basemod = null;

    /**
     * The BA is created only once per instance. _class_globals runs on every call, through
     * reflection in shell mode or as an event otherwise, and replaces _interstitialad and
     * _activity with fresh objects.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.melterex.minhascriaturas.banneradmobintermodule");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", banneradmobintermodule.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {
        _interstitialad = new AdmobInterstitialsAds();
        _activity = new ActivityWrapper();
        return "";
    }

    /**
     * innerInitialize must run before _activity is assigned, because _class_globals would
     * otherwise overwrite the activity passed in.
     */
    public String _initialize(BA ba, ActivityWrapper activity)
            throws Exception {
        innerInitialize(ba);
        _activity = activity;
        _loadad();
        return "";
    }

    /**
     * Loads the interstitial again when the network is up; the activity calls it on every resume.
     */
    public String _loadad() throws Exception {
        if (basemod._isnetworkavailable(this.ba)) {
            _interstitialad.Initialize(this.ba, "mwadi", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            _interstitialad.LoadAd(this.ba);
        }
        return "";
    }

    public String _showinterstitial() throws Exception {
        if (basemod._isnetworkavailable(ba)) {
            // Status 5: reload the ad, status 2: the ad can be shown
            if (_interstitialad.Status == 5)
                _interstitialad.LoadAd(ba);
            // Right after a reload the same Status is read again, so unless it already reads 2 the
            // close-and-exit path runs.
            if (_interstitialad.Status == 2)
                _interstitialad.Show(ba);
            else {
                __c.CallSubNew(ba, _activity.getTag(), "fecharActivity");
                __c.ExitApplication();
            }
        } else {
            __c.CallSubNew(ba, _activity.getTag(), "fecharActivity");
            __c.ExitApplication();
        }
        return "";
    }

    /**
     * Does nothing when offline or when Status is anything but 5; the application itself is not
     * exited here.
     */
    public String _closeifnotloaded() throws Exception {
        if (basemod._isnetworkavailable(ba)) {
            if (_interstitialad.Status == 5) {
                __c.CallSubNew(ba, _activity.getTag(), "fecharActivity");
            }
        }
        return "";
    }

    public String _mwadi_adloaded() throws Exception {
        return "";
    }

    public String _mwadi_adfailedtoload(String errorMessage) throws Exception {
        // Log the Error Reason in the Logs
        __c.Log("failed to load ad: " + errorMessage);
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
