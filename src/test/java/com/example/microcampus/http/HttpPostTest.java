/*
 * Sends requests through HttpPost to a Backend that the host points at, then checks what arrives.
 * That is the parameters, plus a sign made as the MD5 of "SC" followed by the parameter values in
 * key order. The listeners record replies in heard, so the test can compare what a screen's
 * callback was given. A service with no reply written ends in fail with the app's unknown-error
 * text, and the loading dialog is closed.
 */
package com.example.microcampus.http;

import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.support.Backend;
import com.example.microcampus.ui.activity.setting.AboutUsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A request as the screens send it: HttpPost through OkGoHttp to the saved host. */
@RunWith(RobolectricTestRunner.class)
public class HttpPostTest {
    private Backend backend;
    private AboutUsActivity screen;
    /**
     * Each callback appends "success " or "fail " and its text, so one list shows both the order
     * and the outcome.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Backend.start points the app's host at the new server, so it must run before any request
        // is made.
        backend = Backend.start();
        screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theBackendGetsTheParamsAndTheMd5OfTheirValuesInKeyOrder() throws Exception {
        backend.ok("User.checkUserActive", "{\"is_active\":\"1\"}");
        HttpPost.getStringData(screen, LoginApiPresent.checkUserActiveParams("20230001", "张三", "3", "1"), listener());
        // Waits until the server has the request and the reply has reached the listener on the
        // main looper.
        backend.await("User.checkUserActive");

        assertEquals("20230001", backend.param("User.checkUserActive", "account"));
        assertEquals("张三", backend.param("User.checkUserActive", "name"));
        // account, is_school, name, school_id, service
        assertEquals(md5("SC" + "20230001" + "1" + "张三" + "3" + "User.checkUserActive"), backend.param("User.checkUserActive", "sign"));
        // The listener gets the whole reply, ret and msg included, not just data.
        assertEquals(Arrays.asList("success {\"ret\":\"200\",\"msg\":\"\",\"data\":{\"is_active\":\"1\"}}"), heard);

        // a function without params is signed over its name alone
        backend.ok("User.getSchoolData", "[]");
        HttpPost.getStringData(screen, LoginApiPresent.getSchoolListParams(), listener());
        backend.await("User.getSchoolData");
        assertEquals(md5("SCUser.getSchoolData"), backend.param("User.getSchoolData", "sign"));
    }

    @Test
    public void anUnknownServiceEndsInFailWithTheAppsMessage() {
        // No reply has been written for this service in this test; the expected outcome is fail
        // with error_unknow.
        HttpPost.getDataDialog(screen, LoginApiPresent.getSchoolListParams(), new SuccessListenter() {
            @Override
            public void success(String response) {
                heard.add("success " + response);
            }

            @Override
            public void fail(String error) {
                heard.add("fail " + error);
            }
        });
        backend.await("User.getSchoolData");

        assertEquals(Arrays.asList("fail " + screen.getString(R.string.error_unknow)), heard);
        // getDataDialog shows a loading dialog, which must be dismissed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * before() is left empty because only the results are compared.
     */
    private SuccessLoadingListenter listener() {
        return new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String response) {
                heard.add("success " + response);
            }

            @Override
            public void fail(String error) {
                heard.add("fail " + error);
            }
        };
    }

    /**
     * BigInteger with signum 1 reads the digest as unsigned, and %032x puts back leading zeros it
     * would drop, so a digest starting with byte 0x0a prints as 0a and the result is always 32 hex
     * digits.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
