/*
 * Robolectric tests for the micro-topic screens: the topic list, a topic's detail, the publish
 * screen, a subject's detail and the album picker, all run against a local Backend. Each answer is
 * registered per method name before the screen makes its call. setUp primes an empty subject list
 * and a one-topic home list, so tests can open the list through openTopics. Follow-on screens are
 * built from the intent the previous screen started, and their results are handed back with
 * receiveResult. Assertions check the parameters each backend call carried and the text and
 * clickable spans the views render.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.SpecialEntity;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Views;
import com.luck.picture.lib.model.PicturePickActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every activity runs on the JVM under Robolectric, so each screen is built and driven by hand
 * with buildActivity and setup.
 */
@RunWith(RobolectricTestRunner.class)
public class MicroTopicTest {
    /**
     * A new Backend is started in setUp and stopped in tearDown, so recorded calls and registered
     * answers do not carry over between tests.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Only these two permissions are granted here; the album test grants READ_MEDIA_IMAGES
        // itself, just before it opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        // These are static fields read when requests are built, so they must be set before any
        // screen starts; the list test expects the token "tk" on the home list request.
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
        // These defaults serve any test that does not register its own answer. A later ok for the
        // same method answers the calls made after it, which the reload tests depend on.
        backend.ok("Topic.GetSubjectList", "{\"subjectList\":[]}");
        backend.ok("Topic.TopicHomeList", "{\"topicList\":[{\"id\":\"5\",\"forward_id\":\"0\",\"self_add_user_name\":\"李四\","
                + "\"selfContent\":\"图书馆今晚开到十点\",\"like_num\":\"0\",\"comment_num\":\"3\",\"forward_num\":\"0\",\"is_praise\":\"0\"}]}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, and that starts the home list
     * request. Waiting for that call means rows exist before the caller inspects the list.
     */
    private MicroTopicActivity openTopics() {
        MicroTopicActivity activity = Robolectric.buildActivity(MicroTopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MicroTopicActivity.class)).setup().get();
        backend.await("Topic.TopicHomeList");
        return activity;
    }

    @Test
    public void theListLoadsAndShowsTopics() {
        MicroTopicActivity activity = openTopics();

        // param reads the most recent call to the method; the first load asks for page "1".
        assertEquals("tk", backend.param("Topic.TopicHomeList", "token"));
        assertEquals("1", backend.param("Topic.TopicHomeList", "page"));
        // Views.texts gathers all rendered text under the recycler, so contains is used rather
        // than equality: the row also shows its counters.
        String texts = Views.texts(activity.findViewById(R.id.xRecyclerView_Microtopic));
        assertTrue(texts, texts.contains("李四"));
        assertTrue(texts, texts.contains("图书馆今晚开到十点"));
    }

    @Test
    public void aTopicsDetailsShowItsCommentsAndTakeAPraise() {
        MicroTopicActivity list = openTopics();
        // The only row's content text opens the detail for a result; the same intent is later used
        // both to build the detail and to deliver its result back to the list.
        list.findViewById(R.id.tv_microtopic_content).performClick();
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;

        // like_total_num starts at 2 on the detail while the list row's like_num was 0, so the two
        // counters can be checked separately after one praise.
        backend.ok("Topic.GetContent", "{\"content\":{\"id\":\"5\",\"forward_id\":\"0\",\"self_add_user_name\":\"李四\","
                + "\"selfContent\":\"图书馆今晚开到十点\",\"like_total_num\":\"2\",\"comment_num\":\"1\",\"forward_num\":\"0\",\"is_praise\":\"0\"}}");
        backend.ok("Topic.GetDetailComment", "{\"commentList\":[{\"id\":\"11\",\"add_user_name\":\"王五\",\"content\":\"太好了\"}]}");
        MicroTopicDetailActivity detail = Robolectric.buildActivity(MicroTopicDetailActivity.class, open).setup().get();
        backend.await("Topic.GetContent");
        backend.await("Topic.GetDetailComment");

        assertEquals("5", backend.param("Topic.GetContent", "topic_id"));
        assertEquals("5", backend.param("Topic.GetDetailComment", "topic_id"));
        RecyclerView comments = detail.findViewById(R.id.xRecyclerView_MicrotopicDetail);
        // Scrolling to the last adapter position binds the comment row, which sits after the topic
        // header.
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
        // settle runs pending main-looper work so the scrolled rows are laid out before their text
        // is read.
        Backend.settle();
        String texts = Views.texts(comments);
        assertTrue(texts, texts.contains("王五"));
        assertTrue(texts, texts.contains("太好了"));

        backend.ok("Topic.AddOrCancelPrised", "{\"info\":\"1\"}");
        // llPraise is a field of the activity, reachable because the test shares its package.
        detail.llPraise.performClick();
        backend.await("Topic.AddOrCancelPrised");
        assertEquals("5", backend.param("Topic.AddOrCancelPrised", "topic_id"));
        // One praise adds to the detail's own starting count: 2 + 1 = 3.
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_head_praiseNum)).getText().toString());

        // back in the list the row counts the praise too
        detail.onBackPressed();
        // Robolectric does not route a result between separately built activities, so the detail's
        // result code and intent are delivered to the list by hand, paired with the intent that
        // opened it.
        shadowOf(list).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Backend.settle();
        // The list row moves from its own start value: like_num 0 becomes 1.
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_microtopic_praise_num)).getText().toString());
    }

    @Test
    public void aPostWithoutPickedUsersLinksNoOneElsesMention() {
        // The first post lists its mentioned user in selfAtUsers; the second only has the "@name"
        // typed into its text, with no selfAtUsers entry.
        backend.ok("Topic.TopicHomeList", "{\"topicList\":["
                + "{\"id\":\"5\",\"forward_id\":\"0\",\"self_add_user_name\":\"王五\",\"selfContent\":\"@张三 一起去食堂\","
                + "\"selfAtUsers\":[{\"user_id\":\"7\",\"user_type\":\"1\"}],\"like_num\":\"0\",\"comment_num\":\"0\",\"forward_num\":\"0\",\"is_praise\":\"0\"},"
                + "{\"id\":\"6\",\"forward_id\":\"0\",\"self_add_user_name\":\"赵六\",\"selfContent\":\"@李四 图书馆见\","
                + "\"like_num\":\"0\",\"comment_num\":\"0\",\"forward_num\":\"0\",\"is_praise\":\"0\"}]}");
        // laidOut forces a layout pass so the rows exist as child views before withText searches
        // them.
        View posts = Views.laidOut(openTopics().findViewById(R.id.xRecyclerView_Microtopic));

        // One span for the picked mention and none for the typed one.
        assertEquals(1, links(Views.withText(posts, "@张三 一起去食堂")));
        assertEquals(0, links(Views.withText(posts, "@李四 图书馆见")));
    }

    @Test
    public void aCommentWithoutPickedUsersLinksNoOneElsesMention() {
        backend.ok("Topic.GetContent", "{\"content\":{\"id\":\"5\",\"forward_id\":\"0\",\"self_add_user_name\":\"李四\","
                + "\"selfContent\":\"图书馆今晚开到十点\",\"like_total_num\":\"0\",\"comment_num\":\"2\",\"forward_num\":\"0\",\"is_praise\":\"0\"}}");
        backend.ok("Topic.GetDetailComment", "{\"commentList\":["
                + "{\"id\":\"11\",\"add_user_name\":\"王五\",\"content\":\"@张三 一起去\",\"selfAtUsers\":[{\"user_id\":\"7\",\"user_type\":\"1\"}]},"
                + "{\"id\":\"12\",\"add_user_name\":\"赵六\",\"content\":\"@李四 几点关门\"}]}");
        // The detail is opened straight from an intent carrying topic_id, without going through
        // the list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MicroTopicDetailActivity.class).putExtra("topic_id", "5");
        MicroTopicDetailActivity detail = Robolectric.buildActivity(MicroTopicDetailActivity.class, open).setup().get();
        backend.await("Topic.GetDetailComment");
        // Waiting for the comment request alone is not enough: settle lets the adapter bind the
        // rows first.
        Backend.settle();

        View comments = Views.laidOut(detail.findViewById(R.id.xRecyclerView_MicrotopicDetail));
        assertEquals(1, links(Views.withText(comments, "@张三 一起去")));
        assertEquals(0, links(Views.withText(comments, "@李四 几点关门")));
    }

    @Test
    public void aSubjectsPostWithoutPickedUsersLinksNoOneElsesMention() {
        // Both posts carry subject 3 in selfSubjects; only the first also has a picked user.
        backend.ok("Topic.SubjectDetail", "{\"subjectInfo\":{\"id\":\"3\",\"name\":\"运动会\"},\"topicList\":["
                + "{\"id\":\"21\",\"forward_id\":\"0\",\"self_add_user_name\":\"王五\",\"selfContent\":\"#运动会# @张三 一起报名\","
                + "\"selfSubjects\":[{\"topic_subject_id\":\"3\"}],\"selfAtUsers\":[{\"user_id\":\"7\",\"user_type\":\"1\"}]},"
                + "{\"id\":\"22\",\"forward_id\":\"0\",\"self_add_user_name\":\"赵六\",\"selfContent\":\"#运动会# @李四 明天见\","
                + "\"selfSubjects\":[{\"topic_subject_id\":\"3\"}]}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SpecialDetailActivity.class).putExtra("subject_id", "3");
        SpecialDetailActivity detail = Robolectric.buildActivity(SpecialDetailActivity.class, open).setup().get();
        backend.await("Topic.SubjectDetail");
        Backend.settle();

        View posts = Views.laidOut(detail.findViewById(R.id.xRecyclerView_special_detail));
        // Two spans: the "#运动会#" subject tag plus the picked mention.
        assertEquals(2, links(Views.withText(posts, "#运动会# @张三 一起报名")));
        // only the subject is a link: 李四 was typed, not picked
        assertEquals(1, links(Views.withText(posts, "#运动会# @李四 明天见")));
    }

    /**
     * Counts ClickableSpans over the whole text. The cast to Spanned throws ClassCastException,
     * failing the test, if the view holds plain unstyled text.
     */
    private static int links(TextView text) {
        return ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class).length;
    }

    @Test
    public void aPublishedTopicReachesTheBackendAndTheListReloads() {
        MicroTopicActivity list = openTopics();
        // The publish button starts the publish screen for a result, and the list later reacts to
        // that result.
        list.findViewById(R.id.iv_microtopic_publish_btn).performClick();
        Intent publish = shadowOf(list).getNextStartedActivityForResult().intent;
        MicroTopicPublishActivity activity = Robolectric.buildActivity(MicroTopicPublishActivity.class, publish).setup().get();

        // The answer is registered before the send tap, so the first AddTopic call receives it.
        backend.ok("Topic.AddTopic", "{\"isInfo\":true,\"topic_id\":\"9\"}");
        ((EditText) activity.findViewById(R.id.edt_publish_content)).setText("食堂新开了面馆");
        // The toolbar's right-hand text acts as the send button.
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        backend.await("Topic.AddTopic");

        assertEquals("食堂新开了面馆", backend.param("Topic.AddTopic", "content"));
        assertEquals("tk", backend.param("Topic.AddTopic", "token"));
        assertEquals(activity.getString(R.string.publish_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // RESULT_OK is what the list uses to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        backend.ok("Topic.TopicHomeList", "{\"topicList\":[{\"id\":\"9\",\"forward_id\":\"0\",\"self_add_user_name\":\"张三\","
                + "\"selfContent\":\"食堂新开了面馆\",\"like_num\":\"0\",\"comment_num\":\"0\",\"forward_num\":\"0\",\"is_praise\":\"0\"}]}");
        // The list's home list request is counted: one call from the first load, a second from the
        // reload triggered by RESULT_OK.
        shadowOf(list).receiveResult(publish, Activity.RESULT_OK, null);
        // idleUntil keeps running pending work until the condition holds, so the test does not
        // race the reload.
        Backend.idleUntil(() -> backend.calls("Topic.TopicHomeList").size() == 2);
        Backend.settle();
        String texts = Views.texts(list.findViewById(R.id.xRecyclerView_Microtopic));
        assertTrue(texts, texts.contains("食堂新开了面馆"));
    }

    @Test
    public void aShortReplyToACommentIsSentAsACommentOnTheTopic() {
        MicroTopicActivity list = openTopics();
        list.findViewById(R.id.tv_microtopic_content).performClick();
        // A minimal content answer without counters is enough here: only the comment flow is
        // checked.
        backend.ok("Topic.GetContent", "{\"content\":{\"id\":\"5\",\"forward_id\":\"0\",\"self_add_user_name\":\"李四\",\"selfContent\":\"图书馆今晚开到十点\"}}");
        backend.ok("Topic.GetDetailComment", "{\"commentList\":[{\"id\":\"11\",\"add_user_name\":\"王五\",\"content\":\"太好了\"}]}");
        MicroTopicDetailActivity detail = Robolectric.buildActivity(MicroTopicDetailActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        backend.await("Topic.GetDetailComment");
        RecyclerView comments = detail.findViewById(R.id.xRecyclerView_MicrotopicDetail);
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
        Backend.settle();
        // the comment's popup offers 回复, which opens the publish screen with flag "5"
        comments.findViewById(R.id.tv_microtopic_detail_content).performClick();
        // The comment's popup is not a child of the activity's views, so it is reached through the
        // application shadow's latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_reply).performClick();
        Intent reply = shadowOf(detail).getNextStartedActivityForResult().intent;
        MicroTopicPublishActivity activity = Robolectric.buildActivity(MicroTopicPublishActivity.class, reply).setup().get();

        // Only AddComment is answered. The later check that no AddTopic call was made shows the
        // reply went out as a comment.
        backend.ok("Topic.AddComment", "{\"isInfo\":true,\"msg\":\"评论成功\"}");
        ((EditText) activity.findViewById(R.id.edt_publish_content)).setText("好的");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        backend.await("Topic.AddComment");

        // The comment is filed under the topic's id "5", not the replied-to comment's id "11".
        assertEquals("5", backend.param("Topic.AddComment", "topic_id"));
        assertEquals("好的", backend.param("Topic.AddComment", "content"));
        assertTrue(backend.calls("Topic.AddTopic").isEmpty());
        assertTrue(activity.isFinishing());
        // the detail screen shows the reply: it reloads its comments
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        shadowOf(detail).receiveResult(reply, Activity.RESULT_OK, null);
        // A second GetDetailComment call shows the detail reloaded its comments after RESULT_OK.
        Backend.idleUntil(() -> backend.calls("Topic.GetDetailComment").size() == 2);
    }

    /**
     * The flag extra selects the screen's mode: the tests pass null for a new topic and "4" for a
     * comment.
     */
    private MicroTopicPublishActivity openPublish(String flag) {
        return Robolectric.buildActivity(MicroTopicPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MicroTopicPublishActivity.class).putExtra("flag", flag)).setup().get();
    }

    /** Picks a topic in the picker, which puts "#name#" at the end of the text. */
    private static void pickTopic(MicroTopicPublishActivity activity, String id, String name) {
        // The subject icon starts the picker for a result. The test never builds the picker; it
        // delivers a SpecialEntity under the "special" extra, as the picker's answer.
        activity.findViewById(R.id.iv_microtopic_publish_special).performClick();
        SpecialEntity topic = new SpecialEntity();
        topic.setId(id);
        topic.setName(name);
        // The request intent is taken from the next started activity, so the result is matched to
        // the request the screen actually made.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("special", topic));
    }

    @Test
    public void typingBeforeTopicsKeepsThemAndDeletingOneDropsItsOwnId() {
        MicroTopicPublishActivity activity = openPublish(null);
        EditText text = activity.findViewById(R.id.edt_publish_content);
        text.setText("操场见");
        pickTopic(activity, "3", "运动会");
        pickTopic(activity, "4", "晚会");

        // typed at the start, before the tags
        text.getText().insert(0, "今天");
        // Text typed at position 0 lands before the tags, and both tags stay intact at the end.
        assertEquals("今天操场见#运动会##晚会#", text.getText().toString());
        // No further activity was started, so typing did not reopen the subject picker.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // deleting the last tag's closing "#" takes the whole tag and its topic with it
        text.getText().delete(text.length() - 1, text.length());
        assertEquals("今天操场见#运动会#", text.getText().toString());
        backend.ok("Topic.AddTopic", "{\"isInfo\":true,\"topic_id\":\"9\"}");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        backend.await("Topic.AddTopic");
        // Only the remaining subject's id, "3", is sent.
        assertEquals("3", backend.param("Topic.AddTopic", "subject"));
    }

    @Test
    public void deletingATypedHashInACommentDeletesOnlyIt() {
        EditText text = openPublish("4").findViewById(R.id.edt_publish_content);
        // Indices in "周五#食堂#见" run 周0 五1 #2 食3 堂4 #5 见6, so delete(5, 6) takes the second "#". The
        // text was typed rather than picked, so no tag is removed with it.
        text.setText("周五#食堂#见");
        text.getText().delete(5, 6);
        assertEquals("周五#食堂见", text.getText().toString());
    }

    @Test
    public void sendingAgainAfterAFailureSendsTheTickedTopicOnce() {
        // This overrides setUp's empty subject list, giving the publish screen one subject to
        // tick.
        backend.ok("Topic.GetSubjectList", "{\"subjectList\":[{\"id\":\"3\",\"name\":\"运动会\"}]}");
        MicroTopicPublishActivity activity = openPublish(null);
        backend.await("Topic.GetSubjectList");
        // ll_checkbox in the first laid-out subject row ticks subject 3.
        Views.laidOut(activity.findViewById(R.id.recyclerView_special)).findViewById(R.id.ll_checkbox).performClick();
        ((EditText) activity.findViewById(R.id.edt_publish_content)).setText("食堂新开了面馆");
        // no reply for Topic.AddTopic yet: the backend answers 404 and the send fails
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        // The await returns once the failed call is recorded, which leaves the ticked state in
        // place for the retry.
        backend.await("Topic.AddTopic");

        backend.ok("Topic.AddTopic", "{\"isInfo\":true,\"topic_id\":\"9\"}");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        // The second send is counted as the second AddTopic call.
        Backend.idleUntil(() -> backend.calls("Topic.AddTopic").size() == 2);
        // "3" rather than a repeated id shows the retry did not add the ticked subject a second
        // time.
        assertEquals("3", backend.param("Topic.AddTopic", "subject"));
    }

    @Test
    public void aRefusedPublishSaysSoAndEndsTheWait() {
        MicroTopicPublishActivity activity = openPublish(null);
        // isInfo false is the backend refusing the topic.
        backend.ok("Topic.AddTopic", "{\"isInfo\":false}");
        ((EditText) activity.findViewById(R.id.edt_publish_content)).setText("食堂新开了面馆");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        backend.await("Topic.AddTopic");

        assertEquals(activity.getString(R.string.publish_fail), ShadowToast.getTextOfLatestToast());
        // The latest dialog is the send's waiting dialog, and it must be closed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pullingTheListDownAtItsTopReloadsIt() {
        MicroTopicActivity activity = openTopics();
        backend.ok("Topic.TopicHomeList", "{\"topicList\":[{\"id\":\"6\",\"forward_id\":\"0\",\"self_add_user_name\":\"赵六\","
                + "\"selfContent\":\"操场周末开放\",\"like_num\":\"0\",\"comment_num\":\"0\",\"forward_num\":\"0\",\"is_praise\":\"0\"}]}");
        View list = activity.findViewById(R.id.xRecyclerView_Microtopic);
        // pullDown simulates a pull-to-refresh gesture at the top of the list.
        Views.pullDown(list);
        Backend.idleUntil(() -> backend.calls("Topic.TopicHomeList").size() == 2);
        Backend.settle();

        // The refresh starts again at page "1" rather than moving on to the next page.
        assertEquals("1", backend.param("Topic.TopicHomeList", "page"));
        String texts = Views.texts(list);
        assertTrue(texts, texts.contains("操场周末开放"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTopicWithTwoPhotosFromTheAlbumSendsBothFiles() throws Exception {
        // Both photos are inserted before the picker opens, so its media query finds them.
        inAlbum("playground.jpg");
        inAlbum("library.jpg");
        MicroTopicActivity list = openTopics();
        list.findViewById(R.id.iv_microtopic_publish_btn).performClick();
        MicroTopicPublishActivity activity = Robolectric.buildActivity(MicroTopicPublishActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) activity.findViewById(R.id.edt_publish_content)).setText("操场和图书馆的晚霞");

        // This permission is granted only now, before the picture button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.findViewById(R.id.iv_microtopic_publish_picture).performClick();
        // The picker is started with startActivity rather than for a result, so
        // getNextStartedActivity is used here.
        PicturePickActivity picker = Robolectric.buildActivity(PicturePickActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        GridView album = Views.first(picker.getWindow().getDecorView(), GridView.class);
        // The album loads in the background, so the test waits until the grid holds both photos.
        Backend.idleUntil(() -> album.getAdapter().getCount() == 2);
        shadowOf(album).performItemClick(0);
        shadowOf(album).performItemClick(1);
        // The picker's confirm button is found by the platform's "OK" string.
        Views.tap(Views.withText(picker.getWindow().getDecorView(), picker.getString(android.R.string.ok)));
        Backend.idleUntil(picker::isFinishing);

        // Both answers are set before sending: AddTopic returns topic_id 9, which the upload must
        // then carry.
        backend.ok("Topic.AddTopic", "{\"isInfo\":true,\"topic_id\":\"9\"}");
        backend.ok("Topic.UploadFile", "{\"isInfo\":true}");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        backend.await("Topic.UploadFile");

        assertEquals("操场和图书馆的晚霞", backend.param("Topic.AddTopic", "content"));
        // The upload is tied to the new topic's id from the AddTopic answer and declares two
        // files.
        assertEquals("9", backend.param("Topic.UploadFile", "topic_id"));
        assertEquals("2", backend.param("Topic.UploadFile", "fileLength"));
        List<String> files = backend.calls("Topic.UploadFile").get(0).files;
        assertEquals(files.toString(), 2, files.size());
        // The parts are named in picking order: img_1 for the first photo and img_2 for the
        // second.
        assertTrue(files.toString(), files.get(0).startsWith("img_1=") && files.get(1).startsWith("img_2="));
        assertEquals(activity.getString(R.string.publish_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** A photo saved in the device's album, as a camera app saves it. */
    private static void inAlbum(String name) throws Exception {
        // The media store assigns the file path when the row is inserted. The path is read back
        // from the DATA column and a real image is written there.
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        photo.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Cursor saved = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        saved.moveToFirst();
        File file = new File(saved.getString(0));
        // The assigned folder may not exist yet, so it is created before the file is written.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // A blank 1600×1200 bitmap is written as a full-quality JPEG, so the file decodes as a
            // real photo.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        saved.close();
    }
}
