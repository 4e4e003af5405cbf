/*
 * Robolectric tests of MainActivity's interstitial cycle: they move the main looper's clock by
 * StartApp.AD_INTERVAL and count log entries under the tag InterstitialAd, one for each ad shown.
 */
package org_test.my_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdMobManagerTest {
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() {
        // Points the access check at a local address with no test server behind it, so only the ad
        // flow is exercised.
        System.setProperty("appaccess.url", "http://127.0.0.1:1/");
    }

    /**
     * Each InterstitialAd.show call logs once under this tag, so the log count equals the number
     * of ads shown.
     */
    private static int shown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    @Test
    public void showsAnInterstitialEachIntervalUntilDestroyed() {
        var app = Robolectric.buildActivity(MainActivity.class).setup();
        looper.idleFor(StartApp.AD_INTERVAL);
        assertEquals(1, shown());
        looper.idleFor(StartApp.AD_INTERVAL);
        assertEquals(2, shown());
        app.destroy();
        // After destroy, a further interval must add no ad, so the count stays at 2.
        looper.idleFor(StartApp.AD_INTERVAL);
        assertEquals(2, shown());
    }

    @Test
    public void aFailedLoadLogsItsMessageAndEndsTheCycle() {
        InterstitialAd.failWith = "No fill";
        Robolectric.setupActivity(MainActivity.class);
        looper.idleFor(StartApp.AD_INTERVAL);
        // Loads succeed again from here, yet the test expects no ad in the next interval, because
        // the failed load must end the cycle.
        InterstitialAd.failWith = null;
        looper.idleFor(StartApp.AD_INTERVAL);
        assertEquals("Interstitial ad failed to load: No fill", ShadowLog.getLogsForTag("AdMobManager").get(0).msg);
        assertEquals(0, shown());
    }
}
