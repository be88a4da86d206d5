/*
 * Drives the settings screen under Robolectric through three paths: logging out, accepting an
 * offered update, and opening a help page. Each test builds SettingActivity or HelpDetailActivity,
 * acts on a view, and then checks the static Constants, stored preferences, started intents or
 * WebView settings. The update test also talks to a local Backend, which is stopped in finally so
 * it is shut down even when an assertion fails.
 */
package com.example.microcampus.ui.activity.setting;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.webkit.WebView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.ui.activity.guidetrain.TrainHomeActivity;
import com.example.microcampus.support.Backend;
import com.example.microcampus.ui.activity.login.LoginActivity;
import com.example.microcampus.update.UpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void loggingOutClearsTheSessionAndOpensTheLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // The session is seeded both in the static Constants and in stored preferences, because
        // the test checks that logout clears both.
        Constants.APAY_ID = "20230001";
        Constants.IS_LOGIN = true;
        Constants.TOKEN = "tk";
        Constants.PWD = "c2VjcmV0";
        GetData.save(app, Constants.IS_LOGIN_KEY, true);
        GetData.save(app, Constants.TOKEN_KEY, "tk");
        GetData.save(app, Constants.PWD_KEY, "c2VjcmV0");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        setting.findViewById(R.id.tv_setting_logout).performClick();
        // Work the click posted to the main looper runs here; without idling, the assertions could
        // see the session before it was cleared.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertFalse(Constants.IS_LOGIN);
        assertEquals("", Constants.TOKEN);
        // Each read passes the opposite of the expected value as its default (true, "tk", the
        // stored password). A pass therefore shows that logout wrote the key, not that the key is
        // simply absent.
        assertEquals(false, GetData.get(app, Constants.IS_LOGIN_KEY, true));
        assertEquals("", GetData.get(app, Constants.TOKEN_KEY, "tk"));
        assertEquals("", GetData.get(app, Constants.PWD_KEY, "c2VjcmV0"));
        assertTrue(setting.isFinishing());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUpdateDownloadThatTheSystemRestartsWithoutItsRequestStopsQuietly() throws Exception {
        Backend backend = Backend.start();
        try {
            // The stubbed version 9.9.9 is offered with is_force "0" and a download URL on the
            // Backend's own host.
            backend.ok("Home.GetVersion", "{\"version\":\"9.9.9\",\"is_force\":\"0\",\"url\":\"" + backend.host() + "/microcampus.apk\"}");
            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            setting.findViewById(R.id.tv_setting_version).performClick();
            backend.await("Home.GetVersion");
            // settle lets the version reply reach the main thread, so the update dialog exists
            // before it is fetched.
            Backend.settle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.findViewById(R.id.btn_sure).performClick();
            Intent download = shadowOf(setting).getNextStartedService();
            assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());

            // the system killed the app during the download and restarts the sticky service
            UpdateService restarted = Robolectric.buildService(UpdateService.class).create().get();
            // A null intent with START_FLAG_RETRY and start id 2 is how a restarted sticky service
            // is called, so there is no download request to read and the service is expected to
            // stop itself.
            restarted.onStartCommand(null, Service.START_FLAG_RETRY, 2);

            assertTrue(shadowOf(restarted).isStoppedBySelf());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theHelpPageReadsNoOtherLocalFiles() {
        // The page address goes in as the "url" extra, and the first assertion checks that the
        // WebView loaded exactly that address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpDetailActivity.class).putExtra("url", TrainHomeActivity.Help_Url_Train);
        WebView page = Robolectric.buildActivity(HelpDetailActivity.class, intent).setup().get().findViewById(R.id.kyWebView);
        assertEquals(TrainHomeActivity.Help_Url_Train, shadowOf(page).getLastLoadedUrl());
        // Both file-URL access settings must be off on the loaded page.
        assertFalse(page.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(page.getSettings().getAllowUniversalAccessFromFileURLs());
    }
}
