/*
 * Walks a first-time user from the launcher to the log-in screen under Robolectric. Robolectric
 * does not follow activity starts by itself, so each screen is built from the intent the previous
 * one fired. The static flags in Constants decide which screens appear, so the test sets them
 * first and tearDown puts them back. The Backend answers the host gate and the boot advert over
 * https. Texts of every screen are gathered by collectTexts and printed, and the last screen is
 * drawn into a PNG under target/screenshots.
 */
package com.example.microcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.ui.activity.login.LoginActivity;
import com.example.microcampus.ui.activity.login.SplashActivity;
import com.example.microcampus.ui.activity.login.WelcomeActivity;
import com.example.microcampus.utils.HostUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start of a new user: App from the manifest, the launcher screen with the privacy policy, the
 * guide, the welcome screen (the host gate and the boot advert answered by the campus backend
 * stand-in, then the countdown) and the log-in screen; prints the screens it passed and their
 * texts, and writes a PNG of the log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * Kept in a field so tearDown can stop it and free port 443 even when the test fails halfway.
     */
    private Backend backend;

    @After
    public void tearDown() {
        if (backend != null) {
            backend.stop();
        }
        // Constants fields are static and live for the whole test JVM, so these flags go back to a
        // first-launch state for whichever test runs next.
        Constants.THE_FIRST = true;
        Constants.PRIVACY_POLICY_OK = false;
    }

    @Test
    public void aNewUserGoesFromTheLauncherToTheLogInScreen() throws Exception {
        // Checks that the application class Robolectric built from the manifest is App.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // A first launch with the policy not yet accepted and nobody logged in is what this walk
        // expects: the policy dialog, then the guide.
        Constants.THE_FIRST = true;
        Constants.PRIVACY_POLICY_OK = false;
        Constants.IS_LOGIN = false;
        // The gate reply at "/" names the host the app should use; the boot advert reply carries
        // only empty fields.
        backend = Backend.startHttps()
                .replyAt("/", "{\"ret\":\"200\",\"msg\":\"\",\"data\":{\"gate\":\"http://127.0.0.1/?service=\"}}")
                .ok("Home.GetBootAd", "{\"ad_info\":{\"id\":\"\",\"url\":\"\",\"ad_link\":\"\"}}");

        // setup() runs create, start and resume, so the policy dialog is already up when it
        // returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StringBuilder texts = new StringBuilder();
        collectTexts(splash.getWindow().getDecorView(), texts);
        // The policy is a Dialog with its own window, so its texts are collected from its own
        // decor view, not the activity's.
        Dialog policy = ShadowDialog.getLatestDialog();
        collectTexts(policy.getWindow().getDecorView(), texts);
        System.out.println("[1/4] launcher screen with the privacy policy:" + texts);
        // Accepting the policy is what lets the flow go on to the guide.
        policy.findViewById(R.id.confirm).performClick();

        ViewPager guide = splash.findViewById(R.id.viewpage);
        assertEquals(2, guide.getAdapter().getCount());
        // The start button is looked up after moving to the last of the two pages, where a user
        // would reach it.
        guide.setCurrentItem(1);
        TextView start = splash.findViewById(R.id.start_Button);
        System.out.println("[2/4] guide: " + guide.getAdapter().getCount() + " pages, then \"" + start.getText() + "\"");
        start.performClick();

        // next() checks that the launcher fired an intent for the welcome screen and finished
        // itself; that same intent then builds the welcome activity.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next(splash, WelcomeActivity.class))
                .setup().get();
        // The welcome screen asks the gate first and then the boot advert on the host it names, so
        // the waits follow that order.
        backend.await("/");
        backend.await("Home.GetBootAd");
        // The gate replied with an http address, yet the saved host must carry https.
        assertEquals("https://127.0.0.1/?service=", HostUtil.getHost());
        System.out.println("[3/4] welcome screen: the gate at https://gate.host.example/ named the host "
                + HostUtil.getHost() + ", the boot advert asked for there (Home.GetBootAd)");
        // The paused main looper's clock is moved on three seconds so the countdown's delayed
        // posts run and the welcome screen starts the log-in screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("      the 3 s countdown ran out");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(welcome, LoginActivity.class))
                .setup().get();
        View decor = login.getWindow().getDecorView();
        texts.setLength(0);
        collectTexts(decor, texts);
        System.out.println("[4/4] log-in screen (" + login.getClass().getSimpleName() + "), texts:"
                + (texts.length() == 0 ? " none" : texts));
        // Native graphics mode makes draw() paint real pixels; the bitmap takes the decor view's
        // laid-out size, which setup() gave it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory the tests run in; mkdirs makes the folder
        // on the first run.
        File png = new File("target/screenshots/start.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality 100 has no effect; compress returns false when
            // writing fails, which fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("log-in screen picture: " + png.getAbsolutePath());
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so each call sees the next
     * start; the asserts make sure the screen moved on to the expected class and closed itself
     * instead of staying below.
     */
    private static Intent next(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next;
    }

    /**
     * Depth-first walk that skips a view and its whole subtree unless it is VISIBLE, and adds only
     * non-empty texts, each on an indented new line, for the printed report.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
