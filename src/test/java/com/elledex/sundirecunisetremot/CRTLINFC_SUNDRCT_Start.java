/*
 * Runs the app from its launcher screen under Robolectric and reports where the splash leads. It
 * does not extend TestBase, so nothing here registers the IR fake, resets the static settings or
 * serves config; the splash runs with whatever the environment gives.
 */
package com.elledex.sundirecunisetremot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app with Robolectric as its host: launches the launcher activity, runs the main
 * looper until it opens the next screen, opens that screen and prints the screens it went through.
 */
@RunWith(RobolectricTestRunner.class)
public class CRTLINFC_SUNDRCT_Start {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(CRTLINFC_SUNDRCT_SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the splash opened no screen");
        }
        // The class comes from the intent's component name, so whatever activity the splash chose
        // is the one built; a class that is not an activity makes asSubclass throw
        // ClassCastException.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(screen, next).setup();
        System.out.println(splash.getClass().getSimpleName() + " -> " + screen.getSimpleName());
    }
}
