/*
 * Checks the bell on the home screen: when Message.hasNotSeeData answers true, MainActivity shows
 * the red mark, and a tap on the bell starts BellActivity. setUp prepares Backend, a
 * Home.GetVersion reply, the Im log-in and a cleared BellHas flag before the home is built.
 */
package com.example.microcampus.ui.activity.login;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Im;
import com.example.microcampus.ui.activity.bell.BellActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The bell on the home screen: the unread mark for messages, and the way to the messages screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeBellTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        // Set in setUp, so the reply is already there for MainActivity when it is built in the
        // test.
        backend.ok("Home.GetVersion", "{\"version\":\"0.0.1\",\"is_force\":\"0\",\"pay_info\":[]}");
        Im.reset();
        Im.logIn("bell1001");
        // BellHas is static; it starts false so that a visible mark can only come from this test's
        // reply.
        Constants.BellHas = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void unreadMessagesMarkTheBellWhichOpensTheMessages() {
        // The reply is the JSON string "true". It is set before the home is built, because the
        // check is awaited right after setup.
        backend.ok("Message.hasNotSeeData", "\"true\"");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.await("Message.hasNotSeeData");

        assertEquals("tk", backend.param("Message.hasNotSeeData", "token"));
        // The red mark's visibility is what shows the unread state.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_home_right_red).getVisibility());
        main.findViewById(R.id.rl_home_right).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BellActivity.class.getName(), next.getComponent().getClassName());
    }
}
