/*
 * Opens the notice screen with a notice id, lets the stub backend answer the notice request, and
 * checks what the screen does with it. The id is sent as nid, the local editor page is loaded, and
 * the page's script bridge returns the notice as JSON. A second test checks that the page's
 * WebView refuses file-URL access to other files and origins.
 */
package com.example.microcampus.ui.activity.guidetrain;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A notice opened from the leaving-school banner: loaded from the backend, shown by the editor page. */
@RunWith(RobolectricTestRunner.class)
public class NoticeWebViewActivityTest {
    /**
     * The editor page in the app's assets that shows the notice.
     */
    private static final String PAGE = "file:///android_asset/meditor/index.html";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theNoticeIsLoadedAndHandedToThePageItOpens() throws Exception {
        backend.ok("Graduate.GetNotice", "{\"title\":\"离校手续办理通知\",\"content\":\"请于6月20日前归还图书\",\"add_date\":\"1718000000\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeWebViewActivity.class).putExtra("id", "9");
        NoticeWebViewActivity activity = Robolectric.buildActivity(NoticeWebViewActivity.class, intent).setup().get();
        backend.await("Graduate.GetNotice");

        // The intent's id extra is sent as the nid parameter.
        assertEquals("9", backend.param("Graduate.GetNotice", "nid"));
        WebView web = activity.findViewById(R.id.kyWebView);
        ShadowWebView page = shadowOf(web);
        assertEquals(PAGE, page.getLastLoadedUrl());
        // Robolectric renders no page, so the client's page-start callback is called by hand
        // before the bridge is read.
        page.getWebViewClient().onPageStarted(web, PAGE, null);
        // The bridge registered under the name android; its type is unknown here, so callAndroid
        // is reached by reflection and returns the notice as a JSON string.
        Object bridge = page.getJavascriptInterface("android");
        JSONObject notice = JSON.parseObject((String) bridge.getClass().getMethod("callAndroid").invoke(bridge));
        assertEquals("离校手续办理通知", notice.getString("title"));
        assertEquals("请于6月20日前归还图书", notice.getString("content"));
    }

    @Test
    public void theNoticePageReadsNoOtherLocalFiles() {
        backend.ok("Graduate.GetNotice", "{\"title\":\"离校手续办理通知\",\"content\":\"请于6月20日前归还图书\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeWebViewActivity.class).putExtra("id", "9");
        WebView web = Robolectric.buildActivity(NoticeWebViewActivity.class, intent).setup().get().findViewById(R.id.kyWebView);
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
    }
}
