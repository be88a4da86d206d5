/*
 * Checks the WebView editor that edits an existing activity: a link in the loaded content must
 * leave for the browser, and the editor page must not be given access to other file URLs.
 * openEditor queues an edit-info reply, builds the screen for activity id "31", and waits for that
 * request before either test looks at the WebView.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The teacher's screen that adds or edits a second classroom activity. */
@RunWith(RobolectricTestRunner.class)
public class TjcjdxActivityAddTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TWO_CLASS_HOST = backend.host();
        Constants.TOKEN = "tk";
        Constants.USER_ID = "9";
        Constants.IDENTITY = 1;
        Constants.IS_LOGIN = true;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens an activity for editing; its content holds a link. */
    private TjcjdxActivityAddActivity openEditor() {
        // The content is HTML holding a single anchor; the escaped quotes keep its href inside the
        // JSON string.
        backend.ok("TeaIndex.GetEditInfo", "{\"title\":\"植树活动\",\"content\":\"<a href=\\\"https://www.example.com/tree\\\">说明</a>\"}");
        TjcjdxActivityAddActivity add = Robolectric.buildActivity(TjcjdxActivityAddActivity.class, new Intent().putExtra("id", "31")).setup().get();
        backend.await("TeaIndex.GetEditInfo");
        return add;
    }

    @Test
    public void aLinkInTheContentOpensInTheBrowser() {
        TjcjdxActivityAddActivity add = openEditor();
        WebView editor = add.findViewById(R.id.wb_tjcjdx_activity_add_content);
        // The editor's own asset page URL is passed alongside the link, as distinct from the link
        // itself.
        Views.followLinkToBrowser(add, editor, "https://www.example.com/tree", "file:///android_asset/editormd/index.html");
    }

    @Test
    public void theEditorPageCannotReadOtherLocalFiles() {
        WebView editor = openEditor().findViewById(R.id.wb_tjcjdx_activity_add_content);

        // Both false means scripts in a file URL page may read neither content from other origins
        // nor other file URLs.
        assertFalse(editor.getSettings().getAllowUniversalAccessFromFileURLs());
        assertFalse(editor.getSettings().getAllowFileAccessFromFileURLs());
    }
}
