/*
 * Follows the app's path from the main screen to the remote by clicking its buttons. Each click's
 * started intent is checked and then used to build the next screen, as the system would, ending
 * with the remote receiving the name that HomeActivity put in.
 */
package com.elledex.sundirecunisetremot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elledex.sundirecunisetremot.SUNDirect.CRTLINFC_SUNDRCT_Remote1;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CRTLINFC_SUNDRCT_NavigationTest extends CRTLINFC_SUNDRCT_TestBase {

    @Test
    public void mainOpensHomeAndHomeOpensTheRemoteWithItsName() {
        Activity main = Robolectric.buildActivity(CRTLINFC_SUNDRCT_MainActivity.class).setup().get();
        main.findViewById(R.id.btnStart).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertOpens(CRTLINFC_SUNDRCT_HomeActivity.class, intent);

        Activity home = Robolectric.buildActivity(CRTLINFC_SUNDRCT_HomeActivity.class, intent).setup().get();
        home.findViewById(R.id.btnRemote).performClick();
        intent = shadowOf(home).getNextStartedActivity();
        assertOpens(CRTLINFC_SUNDRCT_Remote1.class, intent);
        assertEquals(REMOTE, intent.getStringExtra("name"));
        // Only checks that Remote1 can be created and started from that intent without throwing.
        Robolectric.buildActivity(CRTLINFC_SUNDRCT_Remote1.class, intent).setup();
    }
}
