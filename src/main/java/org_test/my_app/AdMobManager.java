/*
 * Shows a full-screen interstitial ad for one activity on a repeating timer. The constructor
 * starts the ads SDK and schedules the first load one interval later. Each successful load stores
 * the ad, shows it at once and schedules the next load, so the loads chain through the handler's
 * queue. A failed load clears the stored ad and schedules nothing more, which ends the chain. All
 * delayed work goes through the one handler that destroy() clears.
 */
package org_test.my_app;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads and shows an interstitial ad on a repeating timer tied to one activity; destroy() stops the
 * timer when the activity ends.
 */
public class AdMobManager {
    private static final String TAG = "AdMobManager";
    /**
     * Delay in milliseconds passed to postDelayed: 5,000,000 ms is about 83 minutes between loads.
     */
    private static final int INTERSTITIAL_AD_INTERVAL = 5000000;
    private InterstitialAd mInterstitialAd;
    private Activity activity;
    private Handler handler;

    public AdMobManager(Activity activity) {
        this.activity = activity;
        MobileAds.initialize(activity);
        // A Handler built with no arguments binds to the calling thread's Looper, so the
        // constructor must run on a thread that has one, such as the main thread.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadInterstitialAd();
            }
        }, INTERSTITIAL_AD_INTERVAL);
    }

    /** Cancels the pending load, so the destroyed activity is let go and shown no ad. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, "ca-app-pub-1234567890123456/1234567890", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Kept in the field because showInterstitial reads it from there rather than
                // taking it as an argument.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                showInterstitial();
                // The next load is scheduled only after a successful one, so each interval starts
                // counting when the previous ad arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadInterstitialAd();
                    }
                }, INTERSTITIAL_AD_INTERVAL);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "Interstitial ad failed to load: " + loadAdError.getMessage());
                // Clearing the field makes a later showInterstitial call log instead of showing a
                // stale ad.
                mInterstitialAd = null;
            }
        });
    }

    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        } else {
            Log.d(TAG, "The interstitial ad wasn't ready yet.");
        }
    }
}
