/*
 * Asks a remote JSON status document whether the app may be used and, if it may not, shows a
 * blocking dialog and then closes the activity. checkAccess runs the HTTP GET on a new background
 * thread and parses the body. Only a status of "inactive" makes it post the dialog to the main
 * thread. The OK button opens the optional url and finishes the activity three seconds later. A
 * network or parse failure, or any response other than 200, leaves the app running.
 */
package org_test.my_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class AppAccessChecker {
    private static final String JSON_URL = "https://status.example/appaccesspopups/YOUR_APP_ID.json";
    private final Activity activity;

    public AppAccessChecker(Activity activity) {
        this.activity = activity;
    }

    public void checkAccess() {
        new Thread(() -> {
            HttpURLConnection urlConnection = null;
            try {
                // When the system property appaccess.url is set, it replaces the built-in address.
                URL url = new URL(System.getProperty("appaccess.url", JSON_URL));
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                // Connecting and reading each give up after 5 seconds, and the exception goes to
                // the catch below.
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(5000);
                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    StringBuilder jsonResult = new StringBuilder();
                    String line;
                    // The lines are joined without their line breaks, which the JSON parser does
                    // not need.
                    while ((line = reader.readLine()) != null) {
                        jsonResult.append(line);
                    }

                    JSONObject jsonObject = new JSONObject(jsonResult.toString());
                    String status = jsonObject.optString("status", "active"); // Default to "active" if missing

                    // The match ignores case, so "INACTIVE" also blocks; a missing status or any
                    // other value lets the app run.
                    if ("inactive".equalsIgnoreCase(status)) {
                        String message = jsonObject.optString("message", "App access is restricted.");
                        String urlToOpen = jsonObject.optString("url", ""); // Get URL if provided

                        // Dialogs must be built on the main thread, so the work is posted from
                        // this background thread to the main looper.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // The request may finish after the activity has started closing; a
                            // dialog needs a live activity window, so none is shown then.
                            if (activity.isFinishing()) {
                                return;
                            }
                            new AlertDialog.Builder(activity)
                                    .setMessage(message)
                                    .setCancelable(false) // Prevent dismissing
                                    .setPositiveButton("OK", (dialog, which) -> {
                                        // Open URL if provided
                                        if (!urlToOpen.isEmpty()) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
                                            // The page opens in its own task, apart from this
                                            // activity, which finishes shortly afterwards.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            activity.startActivity(intent);
                                        }

                                        // Finish activity after delay
                                        new Handler().postDelayed(activity::finish, 3000);
                                    })
                                    .show();
                        });
                    }
                }
            } catch (Exception e) {
                // Ignored: access stays allowed when the check fails
            } finally {
                // The connection is still null if building the URL or opening the connection
                // threw.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }).start();
    }
}
