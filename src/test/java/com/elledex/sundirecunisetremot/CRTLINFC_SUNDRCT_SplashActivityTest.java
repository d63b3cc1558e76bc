/*
 * Checks the splash screen's paths to the main screen. It opens offline after a fixed delay, after
 * reading settings from the local config server, and when that server answers 404. It also goes
 * through the EEA consent dialog, or past it once consent is stored, and down the full-screen ad
 * path, and it closes on a refused permission. Settings arrive as entries separated by '#', each a
 * name and a value split by '$'.
 */
package com.elledex.sundirecunisetremot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.ayoubfletcher.consentsdk.ConsentSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

public class CRTLINFC_SUNDRCT_SplashActivityTest extends CRTLINFC_SUNDRCT_TestBase {

    private CRTLINFC_SUNDRCT_SplashActivity openSplash() {
        return Robolectric.buildActivity(CRTLINFC_SUNDRCT_SplashActivity.class).setup().get();
    }

    private void goOffline() {
        // Clears the active network, so the splash sees the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineOpensMainActivityAfterThreeSeconds() throws Exception {
        goOffline();
        CRTLINFC_SUNDRCT_SplashActivity splash = openSplash();
        idle(2900);
        // At 2900 ms nothing has started; the first idle(100) in nextStarted reaches 3000 ms,
        // where the main screen opens.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertOpens(CRTLINFC_SUNDRCT_MainActivity.class, nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storesTheServedSettingsAndSkipsEntriesWithoutValue() throws Exception {
        // Here banner_start gets b1, fullscreen_rem_front gets f2 and pubid gets p3; the entry
        // "bad" has no '$' and is skipped, so the parse does not fail.
        serve(200, "banner_start$b1#fullscreen_rem_front$f2#bad#pubid$p3");
        openSplash();
        assertOpens(CRTLINFC_SUNDRCT_MainActivity.class, nextStarted());
        // The US locale is outside the EEA, so no consent dialog was shown.
        assertNull(ConsentSDK.Builder.dialog);
        SharedPreferences prefs = app.getSharedPreferences("bdcPref", 0);
        assertEquals("b1", CRTLINFC_SUNDRCT_SplashActivity.banner_start);
        assertEquals("f2", CRTLINFC_SUNDRCT_SplashActivity.fullscreen_rem_front);
        assertEquals("p3", CRTLINFC_SUNDRCT_SplashActivity.pubid);
        // banner_option was not served, so it keeps the value that TestBase reset it to, and the
        // splash stores it with the rest.
        assertEquals("11", CRTLINFC_SUNDRCT_SplashActivity.banner_option);
        assertEquals("b1", prefs.getString("banner_start", null));
        assertEquals("p3", prefs.getString("pubid", null));
        assertEquals("11", prefs.getString("banner_option", null));
    }

    @Test
    public void keepsTheStoredSettingsWhenTheHostAnswersNotFound() throws Exception {
        app.getSharedPreferences("bdcPref", 0).edit().putString("banner_start", "stored").commit();
        serve(404, "banner_start$b1");
        openSplash();
        assertOpens(CRTLINFC_SUNDRCT_MainActivity.class, nextStarted());
        // On 404 the served body is ignored, and the splash keeps the value already in bdcPref.
        assertEquals("stored", CRTLINFC_SUNDRCT_SplashActivity.banner_start);
        assertEquals("stored", app.getSharedPreferences("bdcPref", 0).getString("banner_start", null));
    }

    @Test
    public void asksForConsentInTheEeaAndStoresTheAnswer() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        openSplash();
        // The dialog appears only after work done off the main thread, so each round runs 100 ms
        // of looper time and lets 20 ms of real time pass, for at most 300 rounds.
        for (int i = 0; i < 300 && ConsentSDK.Builder.dialog == null; i++) {
            idle(100);
            Thread.sleep(20);
        }
        assertTrue(ConsentSDK.Builder.dialog.isShowing());
        ((AlertDialog) ConsentSDK.Builder.dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the answer posted, so the stored flag and the next screen are in place before
        // they are checked.
        idle(0);
        assertTrue(app.getSharedPreferences("consentpreff", 0).getBoolean("isDone", false));
        assertOpens(CRTLINFC_SUNDRCT_MainActivity.class, nextStarted());
    }

    @Test
    public void asksNoMoreOnceConsentIsStored() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        app.getSharedPreferences("consentpreff", 0).edit().putBoolean("isDone", true).commit();
        openSplash();
        assertOpens(CRTLINFC_SUNDRCT_MainActivity.class, nextStarted());
        assertNull(ConsentSDK.Builder.dialog);
    }

    @Test
    public void fullScreenPathGoesOnWhenTheInterstitialGetsNoFill() throws Exception {
        serve(200, "appopen_fullscreen_on_splash$0");
        CRTLINFC_SUNDRCT_SplashActivity splash = openSplash();
        assertOpens(CRTLINFC_SUNDRCT_MainActivity.class, nextStarted());
        // The served entry turns the flag on, and the splash still goes on to the main screen and
        // finishes, though no ad is shown.
        assertTrue(CRTLINFC_SUNDRCT_SplashActivity.appopen_fullscreen_on_splash);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedPermissionToastsAndCloses() {
        goOffline();
        CRTLINFC_SUNDRCT_SplashActivity splash = openSplash();
        splash.onRequestPermissionsResult(123, new String[]{android.Manifest.permission.TRANSMIT_IR},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(" First   You Didn't allow the Important permission !", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }
}
