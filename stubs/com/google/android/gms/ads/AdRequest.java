// Stand-in for Google's Mobile Ads SDK, which is not served here: only what AdMobManager calls.
package com.google.android.gms.ads;

/** An ad request; this stand-in carries nothing in it. */
public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
