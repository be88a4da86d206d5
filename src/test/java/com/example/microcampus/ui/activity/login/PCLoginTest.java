/*
 * Checks the PC log-in over HTTPS. QrCodeScanActivity takes a scanned link and sends its
 * accessToken, with the user's token, to oauthbyauthorizationcode; on code 200 it starts
 * PCLoginActivity. That screen, built from the started intent, sends the same accessToken to
 * loginConfirm when confirm is tapped, shows a success toast and finishes. Replies here are set by
 * path instead of by service name.
 */
package com.example.microcampus.ui.activity.login;

import android.content.Intent;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.ui.activity.my.QrCodeScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The PC log-in: a scanned code is checked, the confirm screen opens and confirming asks loginConfirm. */
@RunWith(RobolectricTestRunner.class)
public class PCLoginTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.startHttps();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aScannedPcCodeOpensTheConfirmScreenAndConfirmingLogsThePcIn() {
        // Must be set before the scan, because TOKEN is sent as userToken.
        Constants.TOKEN = "tk";
        // replyAt returns the server, so both replies can be set up front in one chain; code 200
        // with an empty msg is the success both steps need.
        backend.replyAt("/oauth/base/oauthbyauthorizationcode", "{\"code\":\"200\",\"msg\":\"\"}")
                .replyAt("/oauth/base/loginConfirm", "{\"code\":\"200\",\"msg\":\"\"}");
        QrCodeScanActivity scan = Robolectric.buildActivity(QrCodeScanActivity.class).setup().get();

        // Called directly in place of a camera scan; the accessToken value abc123 is what both
        // requests must send.
        scan.onScanQRCodeSuccess("https://login.campus.example/qrcode?accessToken=abc123&state=login");
        backend.await("/oauth/base/oauthbyauthorizationcode");
        assertEquals("abc123", backend.param("/oauth/base/oauthbyauthorizationcode", "accessToken"));
        assertEquals("tk", backend.param("/oauth/base/oauthbyauthorizationcode", "userToken"));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(PCLoginActivity.class.getName(), next.getComponent().getClassName());

        // Built from the started intent, so the confirm screen can only get the accessToken
        // through that intent's extras.
        ActivityController<PCLoginActivity> controller = Robolectric.buildActivity(PCLoginActivity.class, next).setup();
        controller.get().findViewById(R.id.tv_pc_login).performClick();
        backend.await("/oauth/base/loginConfirm");
        assertEquals("abc123", backend.param("/oauth/base/loginConfirm", "accessToken"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
        // The controller built here is destroyed here.
        controller.destroy();
    }
}
