/*
 * Checks the number-pad screen, reached from the remote by its btnNumber button. One test walks
 * the pad's whole life: its banner takes the splash's back-screen ad unit, touch scrolling is off,
 * keys ask once and then transmit, and the front and back controls lead to the remote and to the
 * home screen. The other two tests walk the base class's not-working help on a number key.
 */
package com.elledex.sundirecunisetremot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.elledex.sundirecunisetremot.SUNDirect.CRTLINFC_SUNDRCT_Numberbuttons;
import com.elledex.sundirecunisetremot.SUNDirect.CRTLINFC_SUNDRCT_Remote1;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class CRTLINFC_SUNDRCT_NumberbuttonsTest extends CRTLINFC_SUNDRCT_TestBase {

    /**
     * Builds the pad from the very intent Remote1 started, so the pad receives whatever extras
     * Remote1 sent.
     */
    private CRTLINFC_SUNDRCT_Numberbuttons openNumberPad() throws Exception {
        openRemote1().findViewById(R.id.btnNumber).performClick();
        Intent intent = nextStarted();
        assertOpens(CRTLINFC_SUNDRCT_Numberbuttons.class, intent);
        return Robolectric.buildActivity(CRTLINFC_SUNDRCT_Numberbuttons.class, intent).setup().get();
    }

    @Test
    public void numberPadTransmitsAndLeadsBackToTheRemoteAndHome() throws Exception {
        CRTLINFC_SUNDRCT_SplashActivity.banner_rem_back = "back-unit";
        CRTLINFC_SUNDRCT_Numberbuttons pad = openNumberPad();
        FrameLayout banner = pad.findViewById(R.id.ad_view_container);
        assertEquals("back-unit", ((AdView) banner.getChildAt(0)).getAdUnitId());
        CRTLINFC_SUNDRCT_CustomScrollView scrollView = pad.findViewById(R.id.ScrollView);
        // The view refuses a touch-down, which is what a false enableScrolling gives, so touch
        // scrolling is off on this screen.
        assertFalse(scrollView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));

        pad.findViewById(R.id.stb_five).performClick();
        // The first key press only opens the asking dialog; the second press, after yes, is the
        // one that transmits.
        answer(R.id.yes_remote);
        pad.findViewById(R.id.stb_five).performClick();
        assertEquals(36044, ir.frequency);
        // Only the first four timings are compared; the chup and chdown presses below check the
        // pattern lengths.
        assertArrayEquals(new int[]{2592, 864, 432, 432}, Arrays.copyOf(ir.pattern, 4));
        pad.findViewById(R.id.stb_chup).performClick();
        assertEquals(64, ir.pattern.length);
        pad.findViewById(R.id.stb_chdown).performClick();
        assertEquals(62, ir.pattern.length);

        pad.findViewById(R.id.btnFront).performClick();
        Intent front = shadowOf(pad).getNextStartedActivity();
        assertOpens(CRTLINFC_SUNDRCT_Remote1.class, front);
        assertEquals(REMOTE, front.getStringExtra("name"));
        pad.findViewById(R.id.back).performClick();
        // Both the on-screen back and the back key lead to HomeActivity, not to the Remote1 screen
        // the pad came from.
        assertOpens(CRTLINFC_SUNDRCT_HomeActivity.class, nextStarted());
        pad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertOpens(CRTLINFC_SUNDRCT_HomeActivity.class, nextStarted());
    }

    @Test
    public void yesAfterTheNotWorkingHelpMakesTheNextPressTransmit() throws Exception {
        walkNotWorkingHelp(openNumberPad(), R.id.stb_five, true);
        assertEquals(36044, ir.frequency);
    }

    @Test
    public void yesOnThePressAfterNoMakesTheNextPressTransmit() throws Exception {
        walkNotWorkingHelp(openNumberPad(), R.id.stb_five, false);
        assertEquals(36044, ir.frequency);
    }
}
