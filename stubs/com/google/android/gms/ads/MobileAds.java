// Stand-in for Google's Mobile Ads SDK, which is not served here: only what AdMobManager calls.
package com.google.android.gms.ads;

import android.content.Context;

/** Entry point of the ads SDK; there is no ad service to set up here. */
public class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {
    }
}
