// Stand-in for the mobile-ads SDK's AdSize: a banner's size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /**
     * An anchored banner as wide as asked and as high as a standard banner (50 dp).
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // The height is fixed at 50 dp here, whereas the SDK derives it from the device's screen.
        return new AdSize(widthDp, 50);
    }
}
