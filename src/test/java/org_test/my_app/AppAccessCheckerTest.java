/*
 * Robolectric tests of the access check. Each test serves a fixed HTTP code and JSON body from a
 * local HttpServer and points the app at it through the appaccess.url property. It then starts
 * MainActivity and polls for a dialog with StartApp.awaitDialog. An inactive status must show a
 * dialog that cannot be cancelled, and pressing OK finishes the activity 3 s later. Any other
 * status or response must show no dialog.
 */
package org_test.my_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppAccessCheckerTest {
    private HttpServer server;

    /** Starts MainActivity against a status served on 127.0.0.1. */
    private MainActivity start(int code, String body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // body.length() matches the byte count only for single-byte characters, which holds
            // for the ASCII bodies used here.
            exchange.sendResponseHeaders(code, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        // Set before setupActivity, whose onCreate starts the check.
        System.setProperty("appaccess.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/s.json");
        return Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    /** Presses OK: the activity finishes 3 s later. */
    private static void pressOk(AlertDialog dialog, MainActivity activity) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle runs only tasks that are already due, so the activity must still be open. The 3 s
        // idleFor then runs the delayed finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inactiveShowsTheMessageAndOkOpensTheUrl() throws Exception {
        MainActivity activity = start(200, "{\"status\":\"inactive\",\"message\":\"Closed\",\"url\":\"https://example.org/x\"}");
        AlertDialog dialog = StartApp.awaitDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Closed", shadowOf(dialog).getMessage());
        pressOk(dialog, activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/x", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void inactiveInAnyCaseWithNothingElseShowsTheDefault() throws Exception {
        MainActivity activity = start(200, "{\"status\":\"INACTIVE\"}");
        AlertDialog dialog = StartApp.awaitDialog();
        assertEquals("App access is restricted.", shadowOf(dialog).getMessage());
        pressOk(dialog, activity);
        // With no url in the body, OK must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anotherStatusOrResponseKeepsAccess() throws Exception {
        MainActivity active = start(200, "{\"status\":\"active\"}");
        // awaitDialog gives up after about 3 s of polling and returns null.
        assertNull(StartApp.awaitDialog());
        // The first server is stopped here because start replaces the field, and tearDown stops
        // only the second one.
        server.stop(0);
        // The test expects a 203 reply to show no dialog even though its body says inactive.
        MainActivity failed = start(203, "{\"status\":\"inactive\"}");
        assertNull(StartApp.awaitDialog());
        assertFalse(active.isFinishing() || failed.isFinishing());
    }
}
