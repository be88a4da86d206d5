/*
 * Checks the log-in screen. A User.login reply is set, the fields are filled and 登录 is tapped. The
 * test then checks what was sent (the account as typed, the password as its MD5), whether
 * MainActivity started and which toast showed. fillAndTapLogin builds a fresh LoginActivity each
 * time, and loginWith also waits for the request, so it only suits input that passes the screen's
 * checks. The fingerprint case sets static Constants fields and a shadowed fingerprint manager,
 * and puts the fields back afterwards.
 */
package com.example.microcampus.ui.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.core.Base64Demo;
import com.example.microcampus.http.MD5Utils;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the log-in screen, fills both fields and taps the button that reads 登录. */
    private LoginActivity fillAndTapLogin(String account, String password) {
        // A new activity on every call, so each test starts with empty fields.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(account);
        ((EditText) activity.findViewById(R.id.et_login_pwd)).setText(password);
        Views.tap(Views.withText(activity.getWindow().getDecorView(), "登录"));
        return activity;
    }

    /**
     * Waits for User.login; anEmptyFieldShowsWhatToEnterAndSendsNothing uses fillAndTapLogin
     * instead because no request goes out there.
     */
    private LoginActivity loginWith(String account, String password) {
        LoginActivity activity = fillAndTapLogin(account, password);
        backend.await("User.login");
        return activity;
    }

    @Test
    public void loginSendsTheHashedPasswordAndOpensTheHome() {
        backend.ok("User.login", "{\"user_info\":{\"id\":\"7\",\"name\":\"张三\",\"identity\":\"1\",\"token\":\"tk\",\"school_id\":\"3\"}}");
        LoginActivity activity = loginWith("20230001", "secret");

        assertEquals("20230001", backend.param("User.login", "account"));
        // The plain password never goes out; the server receives MD5Utils.string2MD5 of it.
        assertEquals(MD5Utils.string2MD5("secret"), backend.param("User.login", "password"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After a successful log-in, LOGIN_INFO holds the account as typed.
        assertEquals("20230001", Constants.LOGIN_INFO);
    }

    @Test
    public void aRefusedLoginStaysAndShowsTheMessage() {
        // A full reply with ret 400; its msg is the text the toast must show.
        backend.reply("User.login", "{\"ret\":\"400\",\"msg\":\"密码错误\",\"data\":null}");
        LoginActivity activity = loginWith("20230001", "wrong");

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFieldShowsWhatToEnterAndSendsNothing() {
        // With both fields empty, the account check comes first, and its toast matches the field's
        // hint.
        LoginActivity activity = fillAndTapLogin("", "");
        assertEquals("请输入手机号或学号", ShadowToast.getTextOfLatestToast());
        assertEquals("请输入手机号或学号", ((EditText) activity.findViewById(R.id.et_login_phone)).getHint().toString());
        assertNotNull(Views.withText(activity.getWindow().getDecorView(), "注册"));
        assertNotNull(Views.withText(activity.getWindow().getDecorView(), "忘记密码"));

        ((EditText) activity.findViewById(R.id.et_login_phone)).setText("20230001");
        Backend.settle();
        Views.tap(Views.withText(activity.getWindow().getDecorView(), "登录"));
        Backend.settle();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Neither tap may reach the server.
        assertEquals(0, backend.calls("User.login").size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFingerprintLoginThatFailsStaysOnTheLogInScreen() {
        // The fingerprint manager is shadowed as present with one enrolled print, and the
        // Constants flags below turn fingerprint log-in on.
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        Constants.HAS_FINGERPRINT_API = true;
        Constants.FINGERPRINT_ENABLED = true;
        Constants.FINGERPRINT_ENABLED_USERNAME = "20230001";
        // The saved password is stored encoded with Base64Demo; the saved username is what the
        // request must carry.
        Constants.FINGERPRINT_ENABLED_PASSWORD = Base64Demo.encode("old");
        // No reply is set for User.login, so the server answers it with an error.
        try {
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // A successful scan starts the log-in with the saved account. Because no reply is set,
            // that log-in fails and the screen must stay.
            fingerprints.authenticationSucceeds();
            backend.await("User.login");

            assertEquals("20230001", backend.param("User.login", "account"));
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        } finally {
            Constants.HAS_FINGERPRINT_API = false;
            Constants.FINGERPRINT_ENABLED = false;
            Constants.FINGERPRINT_ENABLED_USERNAME = "";
            Constants.FINGERPRINT_ENABLED_PASSWORD = "";
        }
    }
}
