/*
 * Adds an on/off switch for touch scrolling to ScrollView: while the flag is false, both touch
 * callbacks return false without reaching ScrollView, so ScrollView never sees those touches and a
 * drag moves nothing.
 */
package com.elledex.sundirecunisetremot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView whose scrolling by touch can be turned off. Scrolling from code (scrollTo,
 * fullScroll) still works while it is off.
 */
public class CRTLINFC_SUNDRCT_CustomScrollView extends ScrollView {

    /**
     * Starts true, so the view scrolls like a plain ScrollView until a caller turns it off.
     */
    private boolean enableScrolling = true;

    public CRTLINFC_SUNDRCT_CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enableScrolling && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableScrolling && super.onTouchEvent(ev);
    }

}
