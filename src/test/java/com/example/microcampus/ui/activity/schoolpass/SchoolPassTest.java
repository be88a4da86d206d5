/*
 * Robolectric tests for the school-pass notice screens: the label tabs on the home, the type
 * chooser, the publish screen with its people picker, the detail with attachments and receipts,
 * search paging, the file browser, and recent-photo picking. Every backend answer is registered
 * per method name on a Backend before the screen makes its call. publishScreenFromTheHome walks
 * home to chooser to publish, passing the chooser intent through delivered. choosePeople answers
 * the people picker by hand. Constants.TOKEN and IDENTITY are static; setUp sets them and tearDown
 * resets them.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Views;
import com.example.microcampus.ui.activity.hierarchy.HierarchyCheckActivity;
import com.example.microcampus.utils.ExplorerFile;
import com.example.microcampus.widget.HorizontalListView;

import campus.backend.CampusBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The school pass (campus notices): choosing a type on the home and publishing to chosen people. */
@RunWith(RobolectricTestRunner.class)
public class SchoolPassTest {
    /**
     * A new Backend is created per test in setUp and stopped in tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
    }

    @After
    public void tearDown() {
        backend.stop();
        // Reset to "" and 0 after each test, because these static fields outlive the test.
        Constants.TOKEN = "";
        Constants.IDENTITY = 0;
    }

    @Test
    public void theHomeShowsALabelPerTabAndOpensOnTheFirstWithUnseenNotices() {
        // The second label is the only one with unseen notices (notSeeNum 2), so the home should
        // open on index 1.
        backend.ok("Notice.NoticeHomeLabel", "{\"label\":[{\"id\":\"3\",\"name\":\"公告\",\"notSeeNum\":\"0\"},{\"id\":\"4\",\"name\":\"通知\",\"notSeeNum\":\"2\"}]}");
        backend.ok("Notice.NoticeHome", "{\"list\":[{\"id\":\"81\",\"topic\":\"停电通知\",\"add_user_name\":\"教务处\"}]}");
        SchoolPassActivity home = Robolectric.buildActivity(SchoolPassActivity.class).setup().get();
        backend.await("Notice.NoticeHomeLabel");
        // The test waits for at least two NoticeHome calls, then collects the label_id of each to
        // check that label 4's notices were requested.
        Backend.idleUntil(() -> backend.calls("Notice.NoticeHome").size() >= 2);
        Backend.settle();

        ViewPager pager = home.findViewById(R.id.viewpager_campuspass);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        List<String> labels = new ArrayList<>();
        for (CampusBackend.Call call : backend.calls("Notice.NoticeHome")) {
            // params maps each name to a list of values; the first value is the one sent.
            labels.add(call.params.get("label_id").get(0));
        }
        assertTrue(labels.toString(), labels.contains("4"));
        // instantiateItem is used to reach the fragment at position 1 and its notice list.
        RecyclerView notices = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.xRecyclerView_campuspass);
        assertTrue(texts(notices).toString(), texts(notices).contains("教务处"));
    }

    @Test
    public void aNoticeOfTheChosenTypeIsPublishedToTheChosenPeople() {
        SchoolPassPublishActivity publish = publishScreenFromTheHome();
        // The chooser offered only the releasable label, so the publish screen carries "通知", id 4.
        assertEquals("通知", ((TextView) publish.findViewById(R.id.tv_labelName)).getText().toString());

        ((EditText) publish.findViewById(R.id.et_publish_title)).setText("停电通知");
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("周五全天停电");
        publish.findViewById(R.id.ll_Receipt_Text).performClick();
        // The picker's answer is a JSON array of chosen groups, each with an id, name and
        // sel_level.
        choosePeople(publish, "[{\"id\":\"31\",\"name\":\"一班\",\"sel_level\":\"2\"}]");
        backend.ok("Notice.AddNotice", "{\"isInfo\":true}");
        publish.findViewById(R.id.tv_publishBtn).performClick();
        backend.await("Notice.AddNotice");

        assertEquals("停电通知", backend.param("Notice.AddNotice", "topic"));
        assertEquals("周五全天停电", backend.param("Notice.AddNotice", "content"));
        // "2" follows the tap on the receipt row at the start of this test. The next test skips
        // that tap and gets "1".
        assertEquals("2", backend.param("Notice.AddNotice", "receipt_type"));
        assertEquals("4", backend.param("Notice.AddNotice", "label_id"));
        // The receiver is sent as JSON, so the chosen id appears in quotes.
        assertTrue(backend.param("Notice.AddNotice", "receiver").contains("\"31\""));
        assertEquals("发布成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
    }

    @Test
    public void withoutPeopleOrWhenRefusedTheNoticeStays() {
        SchoolPassPublishActivity publish = publishScreenFromTheHome();
        ((EditText) publish.findViewById(R.id.et_publish_title)).setText("停电通知");
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("周五全天停电");
        // No people have been chosen yet, so the screen refuses locally with a toast and makes no
        // AddNotice call.
        publish.findViewById(R.id.tv_publishBtn).performClick();
        Backend.settle();
        assertEquals("请选择接收人...", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("Notice.AddNotice").isEmpty());

        choosePeople(publish, "[{\"id\":\"31\",\"name\":\"一班\",\"sel_level\":\"2\"}]");
        backend.ok("Notice.AddNotice", "{\"isInfo\":false}");
        publish.findViewById(R.id.tv_publishBtn).performClick();
        backend.await("Notice.AddNotice");
        // Without the receipt-row tap the receipt type stays "1".
        assertEquals("1", backend.param("Notice.AddNotice", "receipt_type"));
        assertEquals("发布失败!", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen stays open, so the notice can be sent again.
        assertFalse(publish.isFinishing());
    }

    /** The home loads the labels; its type button opens the chooser, which offers only releasable ones. */
    private SchoolPassPublishActivity publishScreenFromTheHome() {
        // Only label 4 has is_can_release 1, so the chooser must show exactly one type.
        backend.ok("Notice.NoticeHomeLabel", "{\"label\":[{\"id\":\"3\",\"name\":\"公告\",\"is_can_release\":0},{\"id\":\"4\",\"name\":\"通知\",\"is_can_release\":1}]}");
        SchoolPassActivity home = Robolectric.buildActivity(SchoolPassActivity.class).setup().get();
        backend.await("Notice.NoticeHomeLabel");
        home.findViewById(R.id.iv_choosetype).performClick();
        // The chooser receives a parcelled copy of the intent, so extras are read as copies, as on
        // a device.
        Intent toChooser = delivered(shadowOf(home).getNextStartedActivity());

        SchoolPassChooseTypeActivity chooser = Robolectric.buildActivity(SchoolPassChooseTypeActivity.class, toChooser).setup().get();
        Backend.settle();
        GridView types = chooser.findViewById(R.id.gridView_choosetypeitem);
        assertEquals(1, types.getAdapter().getCount());
        // Tapping the chooser's single cell starts the publish screen and closes the chooser.
        types.performItemClick(types.getChildAt(0), 0, 0);
        Intent toPublish = shadowOf(chooser).getNextStartedActivity();
        assertTrue(chooser.isFinishing());
        return Robolectric.buildActivity(SchoolPassPublishActivity.class, toPublish).setup().get();
    }

    /**
     * Walks the tree depth first, collecting the trimmed text of every TextView; other leaf views
     * add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString().trim());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The intent as the system hands it over: parcelled, so the extras are copies, as on a device. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            // After writing, the position is rewound to 0 so createFromParcel reads from the
            // start. The parcel is recycled in finally even if reading throws.
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The add button asks the backend where the user stands, opens the picker and takes its answer. */
    private void choosePeople(Activity publish, String people) {
        // The add button first asks SelLevel.GetInitData, then opens the picker, so the answer
        // must be registered before the tap.
        backend.ok("SelLevel.GetInitData", "{\"location\":\"计算机学院\"}");
        RecyclerView grid = publish.findViewById(R.id.recyclerView_schoolpass_publish_add_people);
        // The add button sits in the grid's last cell, after any people already chosen.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_add_people).performClick();
        backend.await("SelLevel.GetInitData");
        ShadowActivity.IntentForResult picker = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(HierarchyCheckActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The result code is HIERARCHY_RESULT_CODE, not RESULT_OK, and the people travel as the
        // "json_string" extra.
        shadowOf(publish).receiveResult(picker.intent, SchoolPassPublishActivity.HIERARCHY_RESULT_CODE,
                new Intent().putExtra("json_string", people));
    }

    @Test
    public void anAttachmentNamedWithoutAnExtensionIsListed() {
        // One attachment whose name has no extension, with its size given as text.
        backend.ok("Notice.NoticeDetail", "{\"noticeDetail\":{\"topic\":\"停电通知\",\"receipt_type\":\"0\",\"file_num\":1,"
                + "\"file\":[{\"file_name\":\"停电安排_周五\",\"file_url\":\"http://files.campus.test/plan\",\"file_size\":\"12KB\"}]}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SchoolPassDetailActivity.class)
                .putExtra("NOTICEID", "81").putExtra("LABELNAME", "通知").putExtra("ISPUBLISHER", 0);
        SchoolPassDetailActivity detail = Robolectric.buildActivity(SchoolPassDetailActivity.class, open).setup().get();
        backend.await("Notice.NoticeDetail");

        View page = Views.laidOut(detail.findViewById(R.id.xRecyclerView_schoolpass_detail));
        assertTrue(Views.withText(page, "停电安排_周五") != null);
        assertTrue(Views.withText(page, "12KB") != null);
    }

    @Test
    public void aNewSearchAfterScrollingAsksForItsFirstPage() {
        StringBuilder first = new StringBuilder();
        // Builds ten results with ids 1 to 10, comma-separated and without a leading comma. A full
        // first page is what lets scrolling to the end ask for page 2.
        for (int i = 1; i <= 10; i++) {
            first.append(i == 1 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"topic\":\"停电通知").append(i).append("\"}");
        }
        backend.ok("Notice.SearchNotice", "{\"list\":[" + first + "]}");
        SchoolPassSearchActivity search = Robolectric.buildActivity(SchoolPassSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.edt_schoolpass_search);
        box.setText("停电");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        backend.await("Notice.SearchNotice");

        backend.ok("Notice.SearchNotice", "{\"list\":[{\"id\":\"11\",\"topic\":\"停电通知11\"}]}");
        RecyclerView list = search.findViewById(R.id.xRecyclerView_schoolpass_search);
        // The fling and the jump to the last position bring the end of the list into view, which
        // triggers the next-page load.
        list.fling(0, 20000);
        Backend.settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Backend.idleUntil(() -> backend.calls("Notice.SearchNotice").size() == 2);
        Backend.settle();
        // The second search call asks for page "2".
        assertEquals("2", backend.param("Notice.SearchNotice", "page"));

        backend.ok("Notice.SearchNotice", "{\"list\":[{\"id\":\"21\",\"topic\":\"考试安排\"}]}");
        box.setText("考试");
        // A new search with a new keyword is the third call. It must reset paging, so page "1" is
        // expected, not "3".
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.idleUntil(() -> backend.calls("Notice.SearchNotice").size() == 3);
        Backend.settle();
        assertEquals("考试", backend.param("Notice.SearchNotice", "keyword"));
        assertEquals("1", backend.param("Notice.SearchNotice", "page"));
        assertTrue(texts(Views.laidOut(list)).toString(), texts(list).contains("考试安排"));
    }

    @Test
    public void thePublisherSeesTheWrittenReceiptsOnceTheDetailAsksForThem() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SchoolPassDetailActivity.class)
                .putExtra("NOTICEID", "81").putExtra("LABELNAME", "我的发布").putExtra("ISPUBLISHER", 1);
        // reply sends a full envelope with ret 400 and null data. On that answer the detail asks
        // for no receipts.
        backend.reply("Notice.NoticeDetail", "{\"ret\":\"400\",\"msg\":\"该通知已删除\",\"data\":null}");
        Robolectric.buildActivity(SchoolPassDetailActivity.class, open).setup();
        backend.await("Notice.NoticeDetail");
        assertTrue(backend.calls("Notice.NoticeDetailReceipt").isEmpty());

        // The same intent is used again: a publisher (ISPUBLISHER 1) opening a notice with
        // receipt_type 2 should request the written receipts.
        backend.ok("Notice.NoticeDetail", "{\"noticeDetail\":{\"topic\":\"停电通知\",\"receipt_type\":\"2\"}}");
        backend.ok("Notice.NoticeDetailReceipt", "{\"unConfirmNum\":0,\"confirmNum\":1,\"unConfirmList\":[],"
                + "\"confirmList\":[{\"id\":\"5\",\"content\":\"收到，已安排\",\"add_user_name\":\"张三\"}]}");
        SchoolPassDetailActivity detail = Robolectric.buildActivity(SchoolPassDetailActivity.class, open).setup().get();
        backend.await("Notice.NoticeDetailReceipt");
        assertEquals("81", backend.param("Notice.NoticeDetailReceipt", "notice_id"));
        View receipts = Views.laidOut(detail.findViewById(R.id.xRecyclerView_schoolpass_detail));
        assertTrue(Views.withText(receipts, "收到，已安排") != null);
    }

    @Test
    public void theFileBrowserStaysInStorageAndBackStepsOutOfIt() {
        File storage = Environment.getExternalStorageDirectory();
        // Creates a Download folder under external storage so the browser has a folder to enter.
        new File(storage, "Download").mkdirs();
        SchoolPassPublishActivity publish = publishScreenFromTheHome();
        publish.findViewById(R.id.ll_file).performClick();
        ExplorerFile browser = Robolectric.buildActivity(ExplorerFile.class, shadowOf(publish).getNextStartedActivityForResult().intent).setup().get();
        ListView files = Views.laidOut((ListView) browser.findViewById(R.id.ex_list));
        View download = Views.withText(files, "Download");
        files.performItemClick(download, files.getPositionForView(download), 0);

        // the crumb of the folder above storage
        AdapterView<?> crumbs = browser.findViewById(R.id.hz_list);
        // The crumb trail ends with Download (count−1) and storage (count−2), so count−3 is the
        // folder above storage.
        int above = crumbs.getAdapter().getCount() - 3;
        crumbs.performItemClick(null, above, 0);
        // Tapping above storage only shows the root-directory toast; the browser stays inside
        // storage.
        assertEquals(browser.getString(R.string.is_root_dir), ShadowToast.getTextOfLatestToast());

        // The first back press returns from Download to the storage listing, where Download is
        // listed again; the second press finishes the browser.
        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(Views.withText(Views.laidOut(files), "Download") != null);
        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void aRecentPhotoPickedLaterJoinsTheEarlierPicks() {
        inAlbum("a.jpg");
        inAlbum("b.jpg");
        // The same photo sequence is run on the publish screen and on the receipt screen; each
        // should end up showing two photos.
        assertEquals(2, pickRecentPhotos(publishScreenFromTheHome()));
        Intent receipt = new Intent(RuntimeEnvironment.getApplication(), SchoolPassReceiptActivity.class).putExtra("noticeId", 81);
        assertEquals(2, pickRecentPhotos(Robolectric.buildActivity(SchoolPassReceiptActivity.class, receipt).setup().get()));
    }

    /** a is picked; b is tapped and the popup cancelled; then b is picked. Answers the photos shown. */
    private static int pickRecentPhotos(Activity screen) {
        // The button that closes the popup in each round: confirm, cancel, confirm.
        int[] closeWith = {R.id.tv_confirm, R.id.tv_cancle, R.id.tv_confirm};
        for (int round = 0; round < 3; round++) {
            screen.findViewById(R.id.ll_addImg).performClick();
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            Backend.settle();
            HorizontalListView recent = Views.laidOut((HorizontalListView) popup.findViewById(R.id.HListview));
            // The first round ticks the first recent photo; the later rounds tick the second.
            recent.getChildAt(round == 0 ? 0 : 1).findViewById(R.id.iv_isChoose).performClick();
            popup.findViewById(closeWith[round]).performClick();
        }
        // The screen's photo strip should hold one photo from the first round plus one from the
        // third; the cancelled round adds nothing.
        return ((HorizontalListView) screen.findViewById(R.id.photoHListview)).getAdapter().getCount();
    }

    /** A photo saved in the device's album. */
    private static void inAlbum(String name) {
        // Only a media-store row with a display name is inserted; no image file is written.
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
    }
}
