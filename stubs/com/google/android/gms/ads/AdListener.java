// Stand-in for the mobile-ads SDK's AdListener, which no registry here serves. Each callback does
// nothing until a caller overrides it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
