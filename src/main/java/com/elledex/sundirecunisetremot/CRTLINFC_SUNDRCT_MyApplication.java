/*
 * Runs once per app process to load the saved favourites, and offers the app-open ad to the
 * screens. onCreate fills the static CRTLINFC_SUNDRCT_Utils.favList from preferences, so screens
 * read favourites from that field instead of from storage. showAdIfAvailable builds a new ad on
 * each call, using the unit ID that the splash screen keeps in a static field, and hands control
 * back through the listener.
 */
package com.elledex.sundirecunisetremot;

import android.app.Activity;
import android.app.Application;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class CRTLINFC_SUNDRCT_MyApplication extends Application {

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The favourites that Remote1 saved; null when nothing was stored.
        CRTLINFC_SUNDRCT_Utils.favList = CRTLINFC_SUNDRCT_PrefrenceHelper.getCaptionsList("fav_list", this);
    }

    /**
     * Loads the app-open ad and shows it once loaded. The listener is called when the ad is
     * closed or fails to load, so the caller always goes on.
     */
    public void showAdIfAvailable(Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
        final InterstitialAd appOpenAd = new InterstitialAd(activity);
        appOpenAd.setAdUnitId(CRTLINFC_SUNDRCT_SplashActivity.appopen);
        // The listener is set before loadAd, so no load callback can come before it is in place.
        appOpenAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                appOpenAd.show();
            }

            @Override
            public void onAdClosed() {
                onShowAdCompleteListener.onShowAdComplete();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                onShowAdCompleteListener.onShowAdComplete();
            }
        });
        appOpenAd.loadAd(ConsentSDK.getAdRequest(activity));
    }

}
