// Stand-in for the mobile-ads SDK's AdRequest: the request that an ad view or interstitial loads.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
