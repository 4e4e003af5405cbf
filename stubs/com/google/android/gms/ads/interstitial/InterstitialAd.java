// Stand-in for Google's Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    /** Set only by a test: when not null, every load fails with this message. */
    public static String failWith;

    /**
     * Calls back at once, unlike the SDK's asynchronous load.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (failWith != null) {
            callback.onAdFailedToLoad(new LoadAdError(failWith));
        } else {
            callback.onAdLoaded(new InterstitialAd());
        }
    }

    public void show(Activity activity) {
        Log.i("InterstitialAd", "Interstitial shown");
    }
}
