/*
 * Checks the leave-school path. The home screen lists the steps from Graduate.Index with their
 * done state. A tapped step starts LeaveSchoolDetailActivity with the step's id, and that detail
 * screen, built from the same intent, asks Graduate.GetStuProcess for the step and shows its
 * fields. Each reply is set on Backend before its screen is built, and the row and state helpers
 * find a step by its visible name.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.Manifest;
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Leaving school: the steps on the home, and a step's details. */
@RunWith(RobolectricTestRunner.class)
public class LeaveSchoolTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 0;
    }

    @After
    public void tearDown() {
        backend.stop();
        // TOKEN is static, so it is cleared here to keep other test classes from starting signed
        // in.
        Constants.TOKEN = "";
    }

    @Test
    public void theHomeListsTheStepsAndAStepOpensItsDetails() {
        // Two steps with status 1 and 2; the asserts below expect 2 to read 已完成 and 1 to read 未完成.
        backend.ok("Graduate.Index", "{\"banner\":[],\"info\":{\"message\":\"请于6月30日前办完\",\"list\":["
                + "{\"id\":\"11\",\"pro_name\":\"图书馆还书\",\"status\":1},{\"id\":\"12\",\"pro_name\":\"宿舍退房\",\"status\":2}]}}");
        LeaveSchoolHomeActivity home = Robolectric.buildActivity(LeaveSchoolHomeActivity.class).setup().get();
        backend.await("Graduate.Index");

        assertEquals("请于6月30日前办完", ((TextView) home.findViewById(R.id.tv_leave_school_home_hint)).getText().toString());
        assertEquals("已完成", state(row(home, "宿舍退房")));
        View library = row(home, "图书馆还书");
        assertEquals("未完成", state(library));

        library.performClick();
        Intent toDetail = shadowOf(home).getNextStartedActivity();
        // The extras carry the id twice: as a plain string, and as a one-element JSON array under
        // entity.
        assertEquals("11", toDetail.getStringExtra("id"));
        assertEquals("[\"11\"]", toDetail.getStringExtra("entity"));

        backend.ok("Graduate.GetStuProcess", "{\"pro_name\":\"图书馆还书\",\"status\":1,\"pre_remark\":\"尚欠2本\"}");
        // Built with the very intent the home started, so the detail screen sees exactly the
        // extras checked above.
        LeaveSchoolDetailActivity detail = Robolectric.buildActivity(LeaveSchoolDetailActivity.class, toDetail).setup().get();
        backend.await("Graduate.GetStuProcess");
        // The pid sent for the detail is the id taken from those extras.
        assertEquals("11", backend.param("Graduate.GetStuProcess", "pid"));
        assertEquals("图书馆还书", ((TextView) detail.findViewById(R.id.tv_leave_school_detail_name)).getText().toString());
        assertEquals("未完成", ((TextView) detail.findViewById(R.id.tv_leave_school_detail_state)).getText().toString());
        assertEquals("尚欠2本", ((TextView) detail.findViewById(R.id.tv_leave_school_detail_preRemark)).getText().toString());
    }

    private static View row(LeaveSchoolHomeActivity home, String name) {
        RecyclerView list = home.findViewById(R.id.xRecyclerView_leave_school_home);
        // Only the children the RecyclerView has laid out are searched, so the step must be among
        // the rows on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = list.getChildAt(i).findViewById(R.id.tv_leave_school_home_item);
            // Rows without the name view give null and are skipped.
            if (item != null && name.equals(item.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Fails with the missing name instead of returning null.
        throw new AssertionError("no step " + name);
    }

    private static String state(View row) {
        return ((TextView) row.findViewById(R.id.tv_leave_school_home_state)).getText().toString();
    }
}
