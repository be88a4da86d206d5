package com.example.microcampus.ui.activity.setting;

import android.app.Application;
import android.content.Intent;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void loggingOutClearsTheSessionAndOpensTheLogin() {
        Application app = RuntimeEnvironment.getApplication();
        Constants.APAY_ID = "20230001";
        Constants.IS_LOGIN = true;
        Constants.TOKEN = "tk";
        Constants.PWD = "c2VjcmV0";
        GetData.save(app, Constants.IS_LOGIN_KEY, true);
        GetData.save(app, Constants.TOKEN_KEY, "tk");
        GetData.save(app, Constants.PWD_KEY, "c2VjcmV0");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        setting.findViewById(R.id.tv_setting_logout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertFalse(Constants.IS_LOGIN);
        assertEquals("", Constants.TOKEN);
        assertEquals(false, GetData.get(app, Constants.IS_LOGIN_KEY, true));
        assertEquals("", GetData.get(app, Constants.TOKEN_KEY, "tk"));
        assertEquals("", GetData.get(app, Constants.PWD_KEY, "c2VjcmV0"));
        assertTrue(setting.isFinishing());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
