/*
 * Checks the app's start path. The first test runs SplashActivity twice: first as a first run with
 * the policy dialog and guide pages, then after GetData.init has reloaded the saved flags, when it
 * goes straight to WelcomeActivity. The other tests drive WelcomeActivity over HTTPS: it asks for
 * Home.GetBootAd and, after a countdown, logs a remembered user in, or opens nothing if the screen
 * was left first. The state lives in static Constants fields, which tearDown puts back to
 * first-run values.
 */
package com.example.microcampus.ui.activity.login;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.UserEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.MD5Utils;
import com.example.microcampus.support.Backend;
import com.example.microcampus.utils.SaveUserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start path: privacy policy, guide pages, then the welcome screen; a relaunch skips both; the
 * welcome screen logs a remembered user in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * A full User.login envelope, used both to build the saved UserEntity and as the server's
     * reply, so the saved user and the log-in answer agree; its school_id 3 is what the boot ad
     * request must carry.
     */
    private static final String USER = "{\"ret\":\"200\",\"msg\":\"\",\"data\":{\"login_type\":1,\"user_info\":"
            + "{\"id\":\"7\",\"code\":\"20230001\",\"name\":\"张三\",\"token\":\"tk\",\"school_id\":\"3\"}}}";
    private Backend backend;

    @After
    public void tearDown() {
        // Null after the splash test, which starts no server.
        if (backend != null) {
            backend.stop();
        }
        // Puts the statics back to a first run with nobody logged in, because the tests change
        // them and they outlive each test.
        Constants.THE_FIRST = true;
        Constants.PRIVACY_POLICY_OK = false;
        Constants.IS_LOGIN = false;
        Constants.USER_CODE = "";
        Constants.PWD = "";
        Constants.LOGIN_INFO = "";
    }

    @Test
    public void aFirstRunAcceptsThePolicyPagesTheGuideAndALaterLaunchGoesStraightOn() {
        Constants.THE_FIRST = true;
        Constants.PRIVACY_POLICY_OK = false;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // A first run whose policy is not yet accepted shows the policy dialog at once.
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        String text = ((TextView) policy.findViewById(R.id.policy)).getText().toString();
        assertTrue(text, text.contains("我们收集的信息"));
        policy.findViewById(R.id.confirm).performClick();
        assertFalse(policy.isShowing());

        View start = splash.findViewById(R.id.start_Button);
        // The start button stays hidden on the first guide page and must appear once the pager
        // shows item 1.
        assertEquals(View.GONE, start.getVisibility());
        ((ViewPager) splash.findViewById(R.id.viewpage)).setCurrentItem(1);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertWelcomeNext(splash);
        assertTrue(splash.isFinishing());

        // The next launch reads the saved values back, as App does.
        Constants.THE_FIRST = true;
        Constants.PRIVACY_POLICY_OK = false;
        GetData.init((Application) RuntimeEnvironment.getApplication());
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertWelcomeNext(again);
        assertTrue(again.isFinishing());
        // Still one dialog in all, which shows that the relaunch skipped the policy dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theWelcomeScreenLogsARememberedUserInAndOpensTheHome() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A log-in before: the user as SaveUserInfo keeps it, the account as the log-in screen keeps it.
        SaveUserInfo.save(app, FastJsonTo.StringToObject(app, USER, UserEntity.class), "secret");
        GetData.save(app, Constants.LOGIN_INFO_KEY, "20230001");
        // The next launch reads them back, as App does.
        Constants.IS_LOGIN = false;
        Constants.USER_CODE = "";
        Constants.PWD = "";
        Constants.SCHOOL_ID = "";
        GetData.init(app);
        // The root path answers with a data.gate value; Home.GetBootAd gets no ad, and User.login
        // gets the same envelope that was saved.
        backend = Backend.startHttps()
                .replyAt("/", "{\"ret\":\"200\",\"msg\":\"\",\"data\":{\"gate\":\"http://127.0.0.1/?service=\"}}")
                .ok("Home.GetBootAd", "{\"ad_info\":null}")
                .reply("User.login", USER);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        backend.await("Home.GetBootAd");
        // school_id comes from the saved user that GetData.init restored.
        assertEquals("3", backend.param("Home.GetBootAd", "school_id"));
        // Three seconds of main-thread time pass, so the welcome countdown can end and the log-in
        // can start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        backend.await("User.login");

        assertEquals("20230001", backend.param("User.login", "account"));
        assertEquals(MD5Utils.string2MD5("secret"), backend.param("User.login", "password"));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void leavingTheWelcomeScreenDuringTheCountdownOpensNothingLater() throws Exception {
        backend = Backend.startHttps()
                .replyAt("/", "{\"ret\":\"200\",\"msg\":\"\",\"data\":{\"gate\":\"http://127.0.0.1/?service=\"}}")
                .ok("Home.GetBootAd", "{\"ad_info\":null}");
        // Nobody is remembered in this test.
        Constants.IS_LOGIN = false;

        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = controller.get();
        backend.await("Home.GetBootAd");
        // Back is pressed and the activity destroyed before the countdown ends; the three seconds
        // that follow are enough for it to run out.
        welcome.onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Nothing may be started once the countdown time has passed.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    /**
     * getNextStartedActivity also takes the intent off the queue, so each call checks a new start.
     */
    private static void assertWelcomeNext(SplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
