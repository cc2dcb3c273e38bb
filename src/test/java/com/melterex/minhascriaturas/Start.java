/*
 * Launches the app, then runs ten rounds of idle(500) and follow(), 5000 ms in all, which passes
 * the 2000 ms splash wait that ScreensTest expects before the home screen. The screenshot shows
 * whichever activity is current after the last round.
 */
package com.melterex.minhascriaturas;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start (README): `mvn -q test -Dtest=Start` launches the app and writes target/screen.png of what shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        host.launch();
        System.out.println("Showing: " + host.current.get().getClass().getSimpleName() + " (splash)");
        for (int i = 0; i < 10; i++) {
            host.idle(500);
            host.follow();
        }
        Activity shown = host.current.get();
        Host.screenshot(shown, new java.io.File("target/screen.png"));
        System.out.println("Showing: " + shown.getClass().getSimpleName() + "; screen written to target/screen.png");
    }
}
