/*
 * Drives the declaration screens under Robolectric against a local stub backend: replies are
 * queued by API method name before the action that sends the request, then the requests are
 * awaited and their parameters checked. One test follows a declaration from the list screen
 * through the initiate form and approver picker to submission and the refreshed list. The other
 * feeds the details screen a reply that lacks the declaration's own fields.
 */
package com.example.microcampus.ui.activity.declare;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;

import campus.backend.CampusBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeclareInitiateTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Each test starts as a logged-in user by setting the static Constants the screens read;
        // tearDown does not clear them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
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

    /**
     * A measure spec of 0 is UNSPECIFIED; the fixed 1080 by 1920 layout makes the RecyclerView
     * bind rows so they can be found.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Loads of the list of my own declarations (type 1); the other two tabs load types 2 and 3. */
    private int myListLoads() {
        int n = 0;
        for (CampusBackend.Call call : backend.calls("Declare.GetDeclareList")) {
            n += "1".equals(call.params.get("type").get(0)) ? 1 : 0;
        }
        return n;
    }

    /** The view of the tab of my own declarations. */
    private static View mine(DeclareActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DeclareInitiatedFragment) {
                return fragment.getView();
            }
        }
        // Fails the test if the tab's fragment was never added.
        throw new AssertionError("no DeclareInitiatedFragment");
    }

    @Test
    public void aSubmittedDeclarationShowsInTheList() {
        backend.ok("Declare.GetDeclareList", "{\"declare_data\":[]}");
        DeclareActivity home = Robolectric.buildActivity(DeclareActivity.class).setup().get();
        // The list loads asynchronously, so the test waits for the first load of its own list,
        // then settles for the reply.
        Backend.idleUntil(() -> myListLoads() == 1);
        Backend.settle();
        assertEquals(View.VISIBLE, mine(home).findViewById(R.id.ll_linearLayout).getVisibility());
        home.findViewById(R.id.ll_leave_approval_initiate_leave).performClick();
        // The tap only records the intent; the next screen is built from it by hand.
        Intent open = shadowOf(home).getNextStartedActivity();

        DeclareInitiateActivity initiate = Robolectric.buildActivity(DeclareInitiateActivity.class, open).setup().get();
        ((EditText) initiate.findViewById(R.id.et_declare_initiate_title)).setText("竞赛获奖");
        ((EditText) initiate.findViewById(R.id.et_declare_initiate_content)).setText("省赛二等奖");
        // Queued before the tap on the add button, which sends this request.
        backend.ok("SelLevel.GetInitData", "{\"isTopLevel\":false,\"location\":\"本校\"}");
        RecyclerView approvers = laidOut((RecyclerView) initiate.findViewById(R.id.rv_declare_initiate_approver));
        // The add button sits in the approver list's last row.
        approvers.getChildAt(approvers.getChildCount() - 1).findViewById(R.id.iv_add_people).performClick();
        backend.await("SelLevel.GetInitData");
        String approver = "[{\"id\":\"8\",\"name\":\"李老师\",\"sel_level\":\"6\"}]";
        // Delivers the approver picker's result to the form: the result code and the JSON under
        // json_string are what the form reads.
        shadowOf(initiate).receiveResult(shadowOf(initiate).getNextStartedActivity(), DeclareInitiateActivity.HIERARCHY_RESULT_CODE,
                new Intent().putExtra("json_string", approver));

        backend.ok("Declare.AddDeclareData", "\"success\"");
        // Both replies are queued before submitting: the add request, then the list reload that
        // follows it.
        backend.ok("Declare.GetDeclareList", "{\"declare_data\":[{\"id\":\"51\",\"add_user_name\":\"张三\",\"is_check\":\"0\",\"title\":\"竞赛获奖\"}]}");
        initiate.findViewById(R.id.tv_declare_initiate_submit).performClick();
        backend.await("Declare.AddDeclareData");
        // A second load of the list of own declarations shows that the list screen refreshed after
        // submission.
        Backend.idleUntil(() -> myListLoads() == 2);
        Backend.settle();

        assertEquals("竞赛获奖", backend.param("Declare.AddDeclareData", "title"));
        assertEquals("省赛二等奖", backend.param("Declare.AddDeclareData", "content"));
        // The approver JSON from the picker is sent on unchanged.
        assertEquals(approver, backend.param("Declare.AddDeclareData", "approver_man"));
        assertEquals(initiate.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertTrue(initiate.isFinishing());
        RecyclerView list = laidOut((RecyclerView) mine(home).findViewById(R.id.xRecyclerView_approval));
        // The new declaration is read from adapter position 1, not 0.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_leave_item_name)).getText().toString());
        assertEquals(home.getString(R.string.pending_audit), ((TextView) row.findViewById(R.id.tv_leave_item_state)).getText().toString());
    }

    @Test
    public void aDetailReplyWithoutTheDeclarationStillShowsItsLists() {
        // The reply has only the approver and copy lists, with no title or content.
        backend.ok("Declare.GetDeclareInfo", "{\"check_data\":[{\"id\":\"8\",\"name\":\"李老师\",\"type\":\"1\"}],\"cc_data\":[{\"id\":\"9\",\"name\":\"王老师\"}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DeclareDetailsActivity.class).putExtra("apply_id", "51").putExtra("name", "张三");
        DeclareDetailsActivity details = Robolectric.buildActivity(DeclareDetailsActivity.class, open).setup().get();
        backend.await("Declare.GetDeclareInfo");

        // The missing subject shows as empty text while the rest of the screen still fills.
        assertEquals("", ((TextView) details.findViewById(R.id.tv_declare_details_subject)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_declare_copy_person).getVisibility());
        // The copy section stays visible with the one copy person from the reply.
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.recyclerView_declare_copy_person)).getAdapter().getItemCount());
    }
}
