package com.example.microcampus.ui.activity.login;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path: privacy policy, guide pages, then the welcome screen; a relaunch skips both. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @After
    public void tearDown() {
        Constants.THE_FIRST = true;
        Constants.PRIVACY_POLICY_OK = false;
    }

    @Test
    public void aFirstRunAcceptsThePolicyPagesTheGuideAndALaterLaunchGoesStraightOn() {
        Constants.THE_FIRST = true;
        Constants.PRIVACY_POLICY_OK = false;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        String text = ((TextView) policy.findViewById(R.id.policy)).getText().toString();
        assertTrue(text, text.contains("我们收集的信息"));
        policy.findViewById(R.id.confirm).performClick();
        assertFalse(policy.isShowing());

        View start = splash.findViewById(R.id.start_Button);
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
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    private static void assertWelcomeNext(SplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
