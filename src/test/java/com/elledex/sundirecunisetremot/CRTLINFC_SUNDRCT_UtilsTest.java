/*
 * Checks that ClickFalse clears isClicked exactly 1000 ms of looper time after the call: still
 * true at 999 ms, false at 1000 ms.
 */
package com.elledex.sundirecunisetremot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CRTLINFC_SUNDRCT_UtilsTest extends CRTLINFC_SUNDRCT_TestBase {

    @Test
    public void clickFalseClearsIsClickedAfterOneSecond() {
        CRTLINFC_SUNDRCT_Utils.isClicked = true;
        CRTLINFC_SUNDRCT_Utils.ClickFalse();
        idle(999);
        assertTrue(CRTLINFC_SUNDRCT_Utils.isClicked);
        idle(1);
        assertFalse(CRTLINFC_SUNDRCT_Utils.isClicked);
    }
}
