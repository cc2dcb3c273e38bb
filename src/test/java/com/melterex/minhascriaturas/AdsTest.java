/*
 * Robolectric tests for the ads on the builder screen frmmontagem. They cover the banner module's
 * loading, hiding during preview, and animated hide and show, plus how the interstitial module
 * closes the screen depending on load status and connectivity. open sets connectivity, builds the
 * screen, clears any forced load failures and lets the host run 100 ms so pending loads finish.
 * error reads the last exception stored on the builder's process BA. Each test asserts it is null.
 */
package com.melterex.minhascriaturas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import mobi.mindware.admob.interstitial.AdmobInterstitialsAds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static frmmontagem open(Host host, boolean online) throws Exception {
        host.online(online);
        frmmontagem m = host.builder();
        // A failure set before open applies to the loads during creation. Clearing it here keeps
        // it from affecting later loads.
        AdViewWrapper.failNextLoads(null);
        AdmobInterstitialsAds.failNextLoads(null);
        host.idle(100);
        return m;
    }

    private static Exception error() {
        return frmmontagem.processBA.sharedProcessBA.lastException;
    }

    private static String next(Host host) {
        // Class name of the next activity the app asked Android to start.
        return shadowOf(host.app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void bannerLoadsOnlineHidesWithPreviewAndAnimates() throws Exception {
        Host host = new Host();
        frmmontagem m = open(host, true);
        banneradmobmod b = m._banneradmod;
        View ad = b._adview.getObject();
        assertTrue(b._adreceived);
        assertSame(m.layout, ad.getParent());
        // A first preview tap detaches the banner from the layout, and a second tap attaches it
        // again.
        m._imgvisualizar.getObject().performClick();
        assertNull(ad.getParent());
        m._imgvisualizar.getObject().performClick();
        assertSame(m.layout, ad.getParent());
        b._hidebanneranimated("0", "100");
        // The hide call only starts the animation. The banner stays attached until the host has
        // run 1000 ms.
        assertSame(m.layout, ad.getParent());
        host.idle(1000);
        assertNull(ad.getParent());
        b._showbanneranimated("100", "0");
        host.idle(1000);
        assertSame(m.layout, ad.getParent());
        assertNull(error());
    }

    @Test
    public void bannerOfflineOrFailedIsNotShown() throws Exception {
        Host host = new Host();
        // With no connection the banner view is never initialized.
        assertFalse(open(host, false)._banneradmod._adview.IsInitialized());
        host = new Host();
        AdViewWrapper.failNextLoads("no fill");
        frmmontagem m = open(host, true);
        assertFalse(m._banneradmod._adreceived);
        assertNull(error());
        // No log line may start with CallSub.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.startsWith("CallSub")));
    }

    @Test
    public void interstitialShowsWhenLoadedAndClosesOnlyAtStatus5Online() throws Exception {
        Host host = new Host();
        banneradmobintermodule i = open(host, true)._bannerintermod;
        // A successful load leaves status 2. The close check then starts no activity before the ad
        // is shown.
        assertEquals(2, i._interstitialad.Status);
        i._closeifnotloaded();
        i._showinterstitial();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        host.online(false);
        // After showing, an offline check starts nothing, and an online check opens frmprincipal
        // without ending the process.
        i._closeifnotloaded();
        assertNull(shadowOf(host.app).getNextStartedActivity());
        host.online(true);
        i._closeifnotloaded();
        assertEquals(frmprincipal.class.getName(), next(host));
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertNull(error());
    }

    @Test
    public void interstitialNotLoadedClosesScreenAndEndsProcess() throws Exception {
        Host host = new Host();
        AdmobInterstitialsAds.failNextLoads("no fill");
        frmmontagem m = open(host, true);
        // A failed load leaves status 5. Showing then opens frmprincipal, finishes the builder and
        // kills the process.
        assertEquals(5, m._bannerintermod._interstitialad.Status);
        m._bannerintermod._showinterstitial();
        assertEquals(frmprincipal.class.getName(), next(host));
        assertTrue(m.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertNull(error());
    }
}
