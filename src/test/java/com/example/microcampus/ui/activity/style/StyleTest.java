/*
 * Robolectric tests that drive the style list screen and its detail screen against a local
 * backend. Each step queues a canned JSON reply by service name, opens or taps a screen, waits for
 * the call to arrive and then checks both the parameters sent and the text the views show. The
 * first test follows one entry from the list into its detail and posts a comment. The second likes
 * the entry in the detail and feeds the detail's result back to the list, so the list row shows
 * the new count.
 */
package com.example.microcampus.ui.activity.style;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StyleTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so each test sees only its own queued
     * replies and recorded calls.
     */
    private Backend backend;
    /**
     * Every controller built by open is kept here, so tearDown can take each screen through the
     * rest of its lifecycle.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Granted before any screen starts, so the screens find both permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        // Constants are static and shared, so they are set before every test. The token "tk" is
        // later expected in the requests.
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
    }

    @After
    public void tearDown() {
        // setup left each screen resumed, so it is paused and stopped before it is destroyed.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * setup runs the screen through create, start and resume, so any request made while starting
     * is already on its way when this returns.
     */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    @Test
    public void theListLoadsAndADetailShowsItsContentAndTakesAComment() {
        // Queued before the list opens, because the list asks for its data while it starts.
        backend.ok("Mien.GetHomeData", "{\"is_show_all\":0,\"listData\":[{\"id\":\"7\",\"topic\":\"运动会风采\",\"like_num\":3,\"scan_num\":10,\"user_is_zan\":0}]}");
        StyleActivity list = open(StyleActivity.class, new Intent(RuntimeEnvironment.getApplication(), StyleActivity.class));
        backend.await("Mien.GetHomeData");

        assertEquals("1", backend.param("Mien.GetHomeData", "page"));
        assertEquals("tk", backend.param("Mien.GetHomeData", "token"));
        String texts = Views.texts(list.findViewById(R.id.xRecyclerView_elegant_demeanour));
        assertTrue(texts, texts.contains("运动会风采"));

        // The detail is started for a result, which the second test needs when it hands the result
        // back to the list.
        list.findViewById(R.id.ll_item_home_item).performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(StyleDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        // The detail and comment replies are both queued before the detail opens, because it asks
        // for both while it starts.
        backend.ok("Mien.GetMienInfo", "{\"mien_info\":{\"id\":\"7\",\"topic\":\"运动会风采\",\"Publisher\":\"校团委\",\"like_num\":3,"
                + "\"is_can_comment\":\"1\",\"is_can_like\":\"1\",\"is_can_collect\":\"1\",\"is_can_forward\":\"1\"}}");
        backend.ok("Mien.GetMienInfoComment", "{\"comment_info\":[{\"id\":\"21\",\"name\":\"王五\",\"content\":\"加油\"}]}");
        StyleDetailActivity detail = open(StyleDetailActivity.class, detailIntent);
        backend.await("Mien.GetMienInfo");
        backend.await("Mien.GetMienInfoComment");

        assertEquals("7", backend.param("Mien.GetMienInfo", "mien_id"));
        assertEquals("7", backend.param("Mien.GetMienInfoComment", "mien_id"));
        RecyclerView comments = detail.findViewById(R.id.xRecyclerView_style_detail);
        String shown = Views.texts(comments);
        // The RecyclerView only binds rows near what is on screen. Texts are read once at the top
        // and again after scrolling to the last item, and the two readings are joined so that rows
        // further down are counted too.
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
        // Lets the scroll's pending layout run on the main looper before the views are read.
        Backend.settle();
        shown += Views.texts(comments);
        assertTrue(shown, shown.contains("运动会风采"));
        assertTrue(shown, shown.contains("校团委"));
        assertTrue(shown, shown.contains("王五"));
        assertTrue(shown, shown.contains("加油"));

        // The comment reply and a second comment page are both queued before sending, because a
        // successful comment leads to a new comment request.
        backend.ok("Mien.DoMienComment", "1");
        backend.ok("Mien.GetMienInfoComment", "{\"comment_info\":[{\"id\":\"22\",\"name\":\"张三\",\"content\":\"拍得真好\"},"
                + "{\"id\":\"21\",\"name\":\"王五\",\"content\":\"加油\"}]}");
        detail.findViewById(R.id.tv_style_detail_comment).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_easy_details_send)).setText("  拍得真好 ");
        popup.findViewById(R.id.tv_easy_details_send).performClick();
        backend.await("Mien.DoMienComment");
        // Waits for the second comment request, which is the refresh after the comment succeeds.
        Backend.idleUntil(() -> backend.calls("Mien.GetMienInfoComment").size() == 2);
        Backend.settle();

        assertEquals("拍得真好", backend.param("Mien.DoMienComment", "comment"));
        assertEquals("7", backend.param("Mien.DoMienComment", "mien_id"));
        assertEquals("1", backend.param("Mien.GetMienInfoComment", "page"));
        assertEquals(detail.getString(R.string.comment_success), ShadowToast.getTextOfLatestToast());
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
        Backend.settle();
        shown = Views.texts(comments);
        // "张三" appears only in the second comment reply, so finding it shows the list was
        // refilled.
        assertTrue(shown, shown.contains("张三"));
    }

    @Test
    public void aPraiseInTheDetailCountsInTheListRow() {
        // The row starts with like_num 3.
        backend.ok("Mien.GetHomeData", "{\"is_show_all\":0,\"listData\":[{\"id\":\"7\",\"topic\":\"运动会风采\",\"like_num\":3,\"user_is_zan\":0}]}");
        StyleActivity list = open(StyleActivity.class, new Intent(RuntimeEnvironment.getApplication(), StyleActivity.class));
        backend.await("Mien.GetHomeData");
        list.findViewById(R.id.ll_item_home_item).performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivityForResult().intent;

        backend.ok("Mien.GetMienInfo", "{\"mien_info\":{\"id\":\"7\",\"topic\":\"运动会风采\",\"like_num\":3,\"is_user_zan\":0,"
                + "\"is_can_comment\":\"1\",\"is_can_like\":\"1\",\"is_can_collect\":\"1\",\"is_can_forward\":\"1\"}}");
        backend.ok("Mien.GetMienInfoComment", "{\"comment_info\":[]}");
        StyleDetailActivity detail = open(StyleDetailActivity.class, detailIntent);
        backend.await("Mien.GetMienInfo");
        // Lets the detail fill its views before the praise button is pressed.
        Backend.settle();

        backend.ok("Mien.LikeMienInfo", "{\"info\":1}");
        detail.findViewById(R.id.iv_praise).performClick();
        backend.await("Mien.LikeMienInfo");
        assertEquals("7", backend.param("Mien.LikeMienInfo", "mien_id"));
        // The like count in tv_browseNum goes from 3 to 4 without any new detail request.
        assertEquals("4", ((TextView) detail.findViewById(R.id.tv_browseNum)).getText().toString());
        assertEquals(detail.getString(R.string.praise_success), ShadowToast.getTextOfLatestToast());

        detail.onBackPressed();
        // Going back has to set RESULT_OK, because that result is what the list acts on.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Robolectric does not pass the result back by itself, so it is handed to the list here
        // with the detail's code and data.
        shadowOf(list).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Backend.settle();
        // Only one GetHomeData reply was queued, and the row now reads 4: the detail's result
        // updated it from 3 by one.
        assertEquals("4", ((TextView) list.findViewById(R.id.tv_item_home_item_praise)).getText().toString());
    }
}
