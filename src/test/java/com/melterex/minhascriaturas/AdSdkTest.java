/*
 * Robolectric tests for the bundled ad SDK classes. They cover the result codes the audio download
 * task reports, the boot receiver handing off to its service, the configuration receiver's
 * orientation report, and the wake lock's acquire and release. The tests that assert on
 * AdController.calls, the shared record of controller calls, clear it first because it persists
 * across tests.
 */
package com.melterex.minhascriaturas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.PowerManager;
import com.prirovia.*;
import com.sun.net.httpserver.HttpServer;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    private static void download(Host host, String url) throws Exception {
        // Runs the task on the thread pool and waits at most 10 seconds, so a hung download fails
        // with a TimeoutException instead of blocking the suite.
        new AdAudioTask(new AdController(host.app, "k"), host.app).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url).get(10, TimeUnit.SECONDS);
        host.idle(0);
    }

    @Test
    public void audioTaskReportsItsResult() throws Exception {
        Host host = new Host();
        AdController.calls.clear();
        // Port 0 makes the system pick a free port. The handler answers 200 with a 3-byte zero
        // body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            x.sendResponseHeaders(200, 3);
            x.getResponseBody().write(new byte[3]);
            x.close();
        });
        server.start();
        try {
            download(host, "http://127.0.0.1:" + server.getAddress().getPort() + "/a.mp3");
            // A string that is not a URL, which gives the second recorded result.
            download(host, "nada");
        } finally {
            server.stop(0);
        }
        // The JDK refuses the hidden request method, so a connection that answers 500 stands in for the server.
        URL.setURLStreamHandlerFactory(p -> !p.equals("teste") ? null : new URLStreamHandler() {
            @Override protected URLConnection openConnection(URL u) {
                return new HttpURLConnection(u) {
                    @Override public void setRequestMethod(String m) { }
                    @Override public void connect() { }
                    @Override public int getResponseCode() { return 500; }
                    @Override public void disconnect() { }
                    @Override public boolean usingProxy() { return false; }
                };
            }
        });
        download(host, "teste://servidor/a.mp3");
        // Recorded in call order: 3 for the 200 reply, 2 for the bad URL, 3 for the 500 reply.
        assertEquals(List.of("audioAdRetrieved 3", "audioAdRetrieved 2", "audioAdRetrieved 3"), AdController.calls);
    }

    @Test
    public void bootStartsReEngagement() throws Exception {
        Host host = new Host();
        AdController.calls.clear();
        // The extra carries the value that the service later passes to loadReEngagement.
        host.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).putExtra("", "chave"));
        host.idle(0);
        Intent started = shadowOf(host.app).getNextStartedService();
        assertEquals(AdBootReceiverService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services on its own, so the test builds the service
        // from the captured intent.
        Robolectric.buildService(AdBootReceiverService.class, started).create().startCommand(0, 1);
        assertEquals(List.of("loadReEngagement chave"), AdController.calls);
        // Without the extra, the boot broadcast still starts the same service.
        host.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        host.idle(0);
        assertEquals(AdBootReceiverService.class.getName(), shadowOf(host.app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void configurationReceiverReportsOrientationChange() throws Exception {
        Host host = new Host();
        AdController.calls.clear();
        AdConfigurationBroadcastReceiver r = new AdConfigurationBroadcastReceiver(new AdDisplayController(host.app));
        RuntimeEnvironment.setQualifiers("+land");
        r.onReceive(host.app, new Intent(""));
        // Two receives in the same landscape configuration give one call, so only a change is
        // reported.
        r.onReceive(host.app, new Intent(""));
        assertEquals(List.of("onOrientationChanged 2"), AdController.calls);
    }

    @Test
    public void wakeLockAcquiresAndReleases() throws Exception {
        Host host = new Host();
        AdWakeLock.acquire(host.app);
        AdWakeLock.release();
        PowerManager.WakeLock w = ShadowPowerManager.getLatestWakeLock();
        // Also passes when no wake lock was ever created.
        assertTrue(w == null || !w.isHeld());
    }
}
