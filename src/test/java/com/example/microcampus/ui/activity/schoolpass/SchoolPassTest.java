package com.example.microcampus.ui.activity.schoolpass;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.ui.activity.hierarchy.HierarchyCheckActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The school pass (campus notices): choosing a type on the home and publishing to chosen people. */
@RunWith(RobolectricTestRunner.class)
public class SchoolPassTest {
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
        Constants.TOKEN = "";
        Constants.IDENTITY = 0;
    }

    @Test
    public void aNoticeOfTheChosenTypeIsPublishedToTheChosenPeople() {
        SchoolPassPublishActivity publish = publishScreenFromTheHome();
        assertEquals("通知", ((TextView) publish.findViewById(R.id.tv_labelName)).getText().toString());

        ((EditText) publish.findViewById(R.id.et_publish_title)).setText("停电通知");
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("周五全天停电");
        publish.findViewById(R.id.ll_Receipt_Text).performClick();
        choosePeople(publish, "[{\"id\":\"31\",\"name\":\"一班\",\"sel_level\":\"2\"}]");
        backend.ok("Notice.AddNotice", "{\"isInfo\":true}");
        publish.findViewById(R.id.tv_publishBtn).performClick();
        backend.await("Notice.AddNotice");

        assertEquals("停电通知", backend.param("Notice.AddNotice", "topic"));
        assertEquals("周五全天停电", backend.param("Notice.AddNotice", "content"));
        assertEquals("2", backend.param("Notice.AddNotice", "receipt_type"));
        assertEquals("4", backend.param("Notice.AddNotice", "label_id"));
        assertTrue(backend.param("Notice.AddNotice", "receiver").contains("\"31\""));
        assertEquals("发布成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
    }

    @Test
    public void withoutPeopleOrWhenRefusedTheNoticeStays() {
        SchoolPassPublishActivity publish = publishScreenFromTheHome();
        ((EditText) publish.findViewById(R.id.et_publish_title)).setText("停电通知");
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("周五全天停电");
        publish.findViewById(R.id.tv_publishBtn).performClick();
        Backend.settle();
        assertEquals("请选择接收人...", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("Notice.AddNotice").isEmpty());

        choosePeople(publish, "[{\"id\":\"31\",\"name\":\"一班\",\"sel_level\":\"2\"}]");
        backend.ok("Notice.AddNotice", "{\"isInfo\":false}");
        publish.findViewById(R.id.tv_publishBtn).performClick();
        backend.await("Notice.AddNotice");
        assertEquals("1", backend.param("Notice.AddNotice", "receipt_type"));
        assertEquals("发布失败!", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
    }

    /** The home loads the labels; its type button opens the chooser, which offers only releasable ones. */
    private SchoolPassPublishActivity publishScreenFromTheHome() {
        backend.ok("Notice.NoticeHomeLabel", "{\"label\":[{\"id\":\"3\",\"name\":\"公告\",\"is_can_release\":0},{\"id\":\"4\",\"name\":\"通知\",\"is_can_release\":1}]}");
        SchoolPassActivity home = Robolectric.buildActivity(SchoolPassActivity.class).setup().get();
        backend.await("Notice.NoticeHomeLabel");
        home.findViewById(R.id.iv_choosetype).performClick();
        Intent toChooser = delivered(shadowOf(home).getNextStartedActivity());

        SchoolPassChooseTypeActivity chooser = Robolectric.buildActivity(SchoolPassChooseTypeActivity.class, toChooser).setup().get();
        Backend.settle();
        GridView types = chooser.findViewById(R.id.gridView_choosetypeitem);
        assertEquals(1, types.getAdapter().getCount());
        types.performItemClick(types.getChildAt(0), 0, 0);
        Intent toPublish = shadowOf(chooser).getNextStartedActivity();
        assertTrue(chooser.isFinishing());
        return Robolectric.buildActivity(SchoolPassPublishActivity.class, toPublish).setup().get();
    }

    /** The intent as the system hands it over: parcelled, so the extras are copies, as on a device. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The add button asks the backend where the user stands, opens the picker and takes its answer. */
    private void choosePeople(Activity publish, String people) {
        backend.ok("SelLevel.GetInitData", "{\"location\":\"计算机学院\"}");
        RecyclerView grid = publish.findViewById(R.id.recyclerView_schoolpass_publish_add_people);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_add_people).performClick();
        backend.await("SelLevel.GetInitData");
        ShadowActivity.IntentForResult picker = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(HierarchyCheckActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(publish).receiveResult(picker.intent, SchoolPassPublishActivity.HIERARCHY_RESULT_CODE,
                new Intent().putExtra("json_string", people));
    }
}
