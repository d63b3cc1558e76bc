/*
 * Checks the remote screen against the fake IR service: the asking dialog on the first press, then
 * the frequency, pattern and vibration of a press. It also checks the toast when there is no
 * emitter or no IR service, the favourite heart kept across a restart, and the way back home. Each
 * test starts from the static flags that TestBase resets, so the first press always asks.
 */
package com.elledex.sundirecunisetremot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elledex.sundirecunisetremot.SUNDirect.CRTLINFC_SUNDRCT_Remote1;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class CRTLINFC_SUNDRCT_Remote1Test extends CRTLINFC_SUNDRCT_TestBase {

    @Test
    public void firstPressAsksThenPowerTransmitsItsCodeAndVibrates() {
        // Set before opening, because the banner's unit must equal it right after the screen is
        // created.
        CRTLINFC_SUNDRCT_SplashActivity.banner_rem_front = "front-unit";
        CRTLINFC_SUNDRCT_Remote1 remote = openRemote1();
        FrameLayout banner = remote.findViewById(R.id.ad_view_container);
        assertEquals("front-unit", ((AdView) banner.getChildAt(0)).getAdUnitId());

        remote.findViewById(R.id.stb_power).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.yes_remote));
        // The first press only shows the dialog; pattern is still null, so nothing reached the
        // service.
        assertNull(ir.pattern);
        answer(R.id.yes_remote);
        remote.findViewById(R.id.stb_power).performClick();
        assertEquals(36360, ir.frequency);
        assertArrayEquals(new int[]{2592, 891, 432, 459}, Arrays.copyOf(ir.pattern, 4));
        // The vibrator shadow records the length of the last vibration, here 50 ms for the press.
        assertEquals(50, shadowOf((Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // Channel up is RC6 command 0x20 and channel down 0x21, which takes one pair fewer.
        remote.findViewById(R.id.stb_chup).performClick();
        assertEquals(64, ir.pattern.length);
        remote.findViewById(R.id.stb_chdown).performClick();
        assertEquals(62, ir.pattern.length);
    }

    @Test
    public void withoutAnEmitterItToastsAndSendsNothing() {
        ir.hasEmitter = false;
        CRTLINFC_SUNDRCT_Remote1 remote = openRemote1();
        assertEquals("Cannot found IR Emitter on the device", ShadowToast.getTextOfLatestToast());
        // These two flags let the press skip the asking dialog, so only the missing emitter is
        // left to stop a transmission.
        CRTLINFC_SUNDRCT_Remote1.isFirsttime = false;
        CRTLINFC_SUNDRCT_Remote1.isWork = true;
        remote.findViewById(R.id.stb_power).performClick();
        assertNull(ir.pattern);
    }

    @Test
    public void withoutAnIrServiceItToastsAndDoesNotCrash() {
        // Removes the IR service altogether, so looking it up finds nothing; this differs from a
        // service that reports no emitter.
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, false);
        openRemote1();
        assertEquals("Cannot found IR Emitter on the device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yesAfterTheNotWorkingHelpMakesTheNextPressTransmit() {
        walkNotWorkingHelp(openRemote1(), R.id.stb_power, true);
        assertEquals(36360, ir.frequency);
    }

    @Test
    public void yesOnThePressAfterNoMakesTheNextPressTransmit() {
        walkNotWorkingHelp(openRemote1(), R.id.stb_power, false);
        assertEquals(36360, ir.frequency);
    }

    @Test
    public void favouriteIsStoredAndShownAfterTheAppStartsAgain() {
        ImageView fav = openRemote1().findViewById(R.id.btnFav);
        assertEquals(R.drawable.fav_heart_unpress, shadowOf(fav.getDrawable()).getCreatedFromResId());
        fav.performClick();
        assertEquals(R.drawable.fav_heart_press, shadowOf(fav.getDrawable()).getCreatedFromResId());

        // Clearing the list and running the application's onCreate again acts as a restart, so the
        // heart shown next must come from what was saved in preferences.
        CRTLINFC_SUNDRCT_Utils.favList = null;
        ((CRTLINFC_SUNDRCT_MyApplication) app).onCreate();
        fav = openRemote1().findViewById(R.id.btnFav);
        assertEquals(R.drawable.fav_heart_press, shadowOf(fav.getDrawable()).getCreatedFromResId());
        fav.performClick();
        assertEquals(R.drawable.fav_heart_unpress, shadowOf(fav.getDrawable()).getCreatedFromResId());
        // The second click removes the remote's name from the stored list as well as from the
        // drawable.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getString("fav_list", "").contains(REMOTE));
    }

    @Test
    public void backButtonAndBackKeyOpenHome() throws Exception {
        CRTLINFC_SUNDRCT_Remote1 remote = openRemote1();
        remote.findViewById(R.id.back).performClick();
        assertOpens(CRTLINFC_SUNDRCT_HomeActivity.class, nextStarted());
        remote.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        remote.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertOpens(CRTLINFC_SUNDRCT_HomeActivity.class, nextStarted());
        // Going home starts HomeActivity without finishing the remote screen.
        assertFalse(remote.isFinishing());
    }
}
