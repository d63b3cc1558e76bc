/*
 * Base for the app's Robolectric tests, giving each test a known start and shared helpers.
 * resetApp runs before every test: it registers the IR fake, so screens find it when they look the
 * service up, and it puts back every static the screens share, since statics outlive a single
 * test. Tests then open screens with openRemote1, drive dialogs with answer and
 * walkNotWorkingHelp, and wait for navigation with nextStarted; serve and tearDown pair up around
 * the config server.
 */
package com.elledex.sundirecunisetremot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.IConsumerIrService;
import android.os.Looper;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.elledex.sundirecunisetremot.SUNDirect.CRTLINFC_SUNDRCT_Remote1;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Locale;

/**
 * Resets the app's static state before each test, registers the IR emitter's stand-in before a
 * screen looks it up, and serves the splash's config on 127.0.0.1 port 80 when a test asks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CRTLINFC_SUNDRCT_TestBase {

    /**
     * The name extra that HomeActivity sends; tests compare extras against it.
     */
    static final String REMOTE = "CRTLINFC_SUNDRCT_Remote1";

    Application app;
    final CRTLINFC_SUNDRCT_FakeIrService ir = new CRTLINFC_SUNDRCT_FakeIrService();
    private HttpServer server;

    @Before
    public void resetApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, ir);
        // The US is not in the stub's EEA list, so the splash skips the consent dialog unless a
        // test sets GERMANY.
        Locale.setDefault(Locale.US);
        CRTLINFC_SUNDRCT_Remote1.isFirsttime = true;
        CRTLINFC_SUNDRCT_Remote1.isWork = false;
        CRTLINFC_SUNDRCT_Remote1.isNotWork = false;
        CRTLINFC_SUNDRCT_Remote1.notWork1st = true;
        CRTLINFC_SUNDRCT_Remote1.notWork1st2nd = true;
        CRTLINFC_SUNDRCT_Utils.favList = null;
        CRTLINFC_SUNDRCT_Utils.isClicked = false;
        ConsentSDK.Builder.dialog = null;
        CRTLINFC_SUNDRCT_SplashActivity.appopen_fullscreen_on_splash = false;
        // Every public String field of the splash, such as its ad units and ad settings, is set to
        // "11", so no test sees values that an earlier test served.
        for (Field field : CRTLINFC_SUNDRCT_SplashActivity.class.getFields()) {
            if (field.getType() == String.class) {
                field.set(null, "11");
            }
        }
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        if (server != null) {
            // Stopping frees port 80; otherwise the next serve would fail to bind it.
            server.stop(0);
        }
    }

    void serve(final int code, String body) throws Exception {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            // Every path gets the same code and body; an empty body gives length 0, which
            // HttpServer sends chunked with no data.
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, while other threads answer, until an activity is started. */
    Intent nextStarted() throws InterruptedException {
        // Checks before idling, so an activity that has already started returns at once; at most
        // 300 rounds, which is 30 s of looper time and about 6 s of real time.
        for (int i = 0; i < 300; i++) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            idle(100);
            Thread.sleep(20);
        }
        throw new AssertionError("no activity was started");
    }

    static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        // Compares class names taken from the intent's component, so an intent without a component
        // throws NullPointerException instead of failing the assert.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    CRTLINFC_SUNDRCT_Remote1 openRemote1() {
        Intent intent = new Intent(app, CRTLINFC_SUNDRCT_Remote1.class).putExtra("name", REMOTE);
        return Robolectric.buildActivity(CRTLINFC_SUNDRCT_Remote1.class, intent).setup().get();
    }

    static void answer(int id) {
        // Needs a showing dialog that holds the view; otherwise a lookup gives null and the click
        // throws.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /**
     * Walks the not-working help as a new user would: no, Got it, (press, no, OK,) press, yes;
     * then presses once more.
     */
    void walkNotWorkingHelp(Activity screen, int key, boolean viaSettingHelp) {
        screen.findViewById(key).performClick();
        answer(R.id.no_remote);
        answer(R.id.btnGotit);
        if (viaSettingHelp) {
            screen.findViewById(key).performClick();
            answer(R.id.no_remote);
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.setting_gif));
            // Four seconds of looper time pass before OK is pressed, so anything the help dialog
            // posts with a delay has run.
            idle(4000);
            answer(R.id.btnOk);
        }
        screen.findViewById(key).performClick();
        answer(R.id.yes_remote);
        // The yes press only answers the dialog; the extra press after this is the first one to
        // transmit, and callers check its frequency.
        assertNull(ir.pattern);
        screen.findViewById(key).performClick();
    }
}
