package com.example.microcampus.ui.activity.twoclass.student;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TwoClassStudentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        // As HomeFragment does with the api_url of the home label "22".
        Constants.TWO_CLASS_HOST = backend.host();
        Constants.TOKEN = "tk";
        Constants.USER_ID = "7";
        Constants.IDENTITY = 0;
        Constants.SCHOOL_ID = "43000";
        Constants.IS_LOGIN = true;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theListLoadsAndSigningUpShowsTheNewState() {
        backend.ok("Index.GetIndexSlide", "[]");
        backend.ok("Index.GetLabel", "{\"top\":[{\"id\":\"5\",\"name\":\"志愿服务\",\"show_type\":\"0\"}]}");
        backend.ok("Index.Index", "{\"list\":[{\"id\":\"31\",\"title\":\"图书馆志愿者\",\"point\":\"2\"}]}");
        TwoClassHomeActivity home = Robolectric.buildActivity(TwoClassHomeActivity.class).setup().get();
        backend.await("Index.Index");

        assertEquals("5", backend.param("Index.Index", "labelId"));
        assertEquals("tk", backend.param("Index.Index", "token"));
        RecyclerView list = home.findViewById(R.id.xRecyclerView_two_class_label);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View item = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("图书馆志愿者", ((TextView) item.findViewById(R.id.tv_two_class_home_item_title)).getText().toString());
        item.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ClassDetailsActivity.class.getName(), open.getComponent().getClassName());

        backend.ok("Index.GetInfo", "{\"id\":\"31\",\"title\":\"图书馆志愿者\",\"status\":1,\"enable_enroll\":1}");
        ClassDetailsActivity details = Robolectric.buildActivity(ClassDetailsActivity.class, open).setup().get();
        backend.await("Index.GetInfo");
        assertEquals("31", backend.param("Index.GetInfo", "cid"));
        assertEquals("图书馆志愿者", ((TextView) details.findViewById(R.id.tv_class_details_title)).getText().toString());
        TextView enroll = details.findViewById(R.id.tv_class_details_enroll);
        assertEquals(View.VISIBLE, enroll.getVisibility());

        backend.ok("Enroll.Submit", "{\"ret\":\"1\"}");
        backend.ok("Index.GetInfo", "{\"id\":\"31\",\"title\":\"图书馆志愿者\",\"status\":3}");
        enroll.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.getWindow().findViewById(R.id.tv_dialog_class_ensure).performClick();
        backend.await("Enroll.Submit");
        Backend.idleUntil(() -> backend.calls("Index.GetInfo").size() == 2);
        Backend.settle();

        assertEquals("31", backend.param("Enroll.Submit", "cid"));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        TextView state = details.findViewById(R.id.tv_class_details_enroll_success);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals("已报名,等待审核", state.getText().toString());
        assertEquals(View.GONE, enroll.getVisibility());
    }
}
