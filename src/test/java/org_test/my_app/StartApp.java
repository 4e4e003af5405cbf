package org_test.my_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start, not one of the tests: starts MainActivity in Robolectric as the launcher does,
 * prints what the access check showed, then moves the clock on by the ad interval twice.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** AdMobManager's INTERSTITIAL_AD_INTERVAL. */
    static final Duration AD_INTERVAL = Duration.ofMillis(5000000);

    /** Runs the main looper until the access check's dialog shows, for 3 s at most. */
    static AlertDialog awaitDialog() throws InterruptedException {
        // Thirty tries of 100 ms give the 3 s cap; the answer arrives in real time, so it sleeps
        // before each idle.
        for (int i = 0; i < 30 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null when no dialog showed within the wait.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void run() throws InterruptedException {
        // Sends Log output to the console so the ad logs appear.
        ShadowLog.stream = System.out;
        Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = awaitDialog();
        System.out.println(dialog == null ? "No dialog shown" : "Dialog shown: " + shadowOf(dialog).getMessage());
        // Each idle moves the clock 5,000,000 ms, about 83 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(AD_INTERVAL);
        shadowOf(Looper.getMainLooper()).idleFor(AD_INTERVAL);
    }
}
