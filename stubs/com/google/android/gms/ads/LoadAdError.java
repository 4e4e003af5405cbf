// Stand-in for Google's Mobile Ads SDK, which is not served here: only what AdMobManager calls.
package com.google.android.gms.ads;

/** Why an ad failed to load. */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
