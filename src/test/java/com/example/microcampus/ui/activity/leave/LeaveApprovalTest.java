/*
 * Covers the approver's path through the leave screens: the to-approve tab of LeaveActivity,
 * LeaveDetailsActivity opened for apply 88, and LeaveApprovalOpinionActivity sending
 * Leave.ApplyAgree or Leave.ApplyRefuse. setUp logs in as user 31 with identity 1. PENDING
 * describes a pending request by user 7, and other states are derived from it by string
 * replacement. Screens built through start are recorded and destroyed in tearDown before the
 * backend stops. The opinion screen is built from the intent that details asked for, and its
 * result is handed back with receiveResult, which makes details reload.
 */
package com.example.microcampus.ui.activity.leave;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An approver finds a request in the to-approve list, opens it and agrees or refuses. */
@RunWith(RobolectricTestRunner.class)
public class LeaveApprovalTest {
    /**
     * agree_type 0 with 审批中 is the pending state, and is_my_do_check 1 shows the approve and
     * refuse bar. Tests replace these exact substrings, so they must stay written exactly as they
     * are.
     */
    private static final String PENDING = "{\"apply_data\":{\"apply_id\":\"88\",\"apply_user_id\":\"7\",\"apply_user_identity\":0,"
            + "\"name\":\"张三\",\"apply_type\":\"病假\",\"day_num\":\"2\",\"description\":\"发烧\",\"agree_type\":\"0\","
            + "\"agree_name\":\"审批中\",\"is_my_do_check\":\"1\"}}";
    private Backend backend;
    /** Screens started here are destroyed afterwards, so their broadcast receivers do not outlive the test. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
        Constants.USER_ID = "31";
        Constants.IS_LOGIN = true;
    }

    @After
    public void tearDown() {
        // Each screen goes through pause, stop and destroy in lifecycle order.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * Unlike a shown-only text search, this matches views that are off screen too, comparing with
     * equals after toString.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private <T extends android.app.Activity> T start(ActivityController<T> controller) {
        // Recorded before setup, so that every screen built here is torn down afterwards.
        started.add(controller);
        return controller.setup().get();
    }

    /** The details as LeaveApprovalFragment opens them for a row of the to-approve list. */
    private LeaveDetailsActivity openDetails() {
        // umflag 2 is the value the to-approve list puts on the intent, as the first test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaveDetailsActivity.class)
                .putExtra("apply_id", "88").putExtra("name", "张三").putExtra("umflag", "2");
        LeaveDetailsActivity details = start(Robolectric.buildActivity(LeaveDetailsActivity.class, intent));
        // Callers must script Leave.GetApplyInfo beforehand, because the details screen requests
        // it on start.
        backend.await("Leave.GetApplyInfo");
        return details;
    }

    @Test
    public void theToApproveTabListsTheRequestAndOpensItsDetails() {
        backend.ok("Leave.GetApplyList", "{\"apply_data\":[{\"id\":\"88\",\"add_user_name\":\"张三\",\"is_check\":\"0\"}]}");
        LeaveActivity activity = start(Robolectric.buildActivity(LeaveActivity.class));
        activity.findViewById(R.id.tv_leave_wait_my_approval).performClick();
        backend.await("Leave.GetApplyList");
        // Waits specifically for a GetApplyList call whose type contains 2, the to-approve
        // listing, since other calls may come first.
        Backend.idleUntil(() -> backend.calls("Leave.GetApplyList").stream().anyMatch(c -> c.params.get("type").contains("2")));
        Backend.settle();

        // The search starts at the LeaveApprovalFragment's view, so a 张三 in another tab's page
        // cannot be matched.
        View page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LeaveApprovalFragment).findFirst().get().getView();
        TextView name = findText(page, "张三");
        assertNotNull(name);
        Views.tap(name);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeaveDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("apply_id"));
        assertEquals("2", next.getStringExtra("umflag"));
    }

    @Test
    public void agreeingSendsTheOpinionAndTheDetailsReload() {
        backend.ok("Leave.GetApplyInfo", PENDING);
        LeaveDetailsActivity details = openDetails();
        assertEquals("张三的请假", ((TextView) details.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("发烧", ((TextView) details.findViewById(R.id.tv_leave_details_leave_reason)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_leave_details_bottom_others).getVisibility());

        details.findViewById(R.id.tv_leave_details_agree).performClick();
        // Agree starts the opinion screen for a result, so that details can react when it returns.
        Intent toOpinion = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(LeaveApprovalOpinionActivity.class.getName(), toOpinion.getComponent().getClassName());
        LeaveApprovalOpinionActivity opinion = Robolectric.buildActivity(LeaveApprovalOpinionActivity.class, toOpinion).setup().get();
        ((EditText) opinion.findViewById(R.id.et_approval_opinion_editText)).setText(" 注意休息 ");
        backend.ok("Leave.ApplyAgree", "\"success\"");
        opinion.findViewById(R.id.tv_approval_opinion_right).performClick();
        backend.await("Leave.ApplyAgree");

        assertEquals("88", backend.param("Leave.ApplyAgree", "apply_id"));
        assertEquals("注意休息", backend.param("Leave.ApplyAgree", "memo"));
        // showedToast checks every toast shown, not only the latest one.
        assertTrue(ShadowToast.showedToast("成功"));
        assertTrue(opinion.isFinishing());

        // The next GetApplyInfo reply is the agreed state, and it is scripted before the result is
        // delivered.
        backend.ok("Leave.GetApplyInfo", PENDING.replace("\"agree_type\":\"0\"", "\"agree_type\":\"1\"").replace("审批中", "已同意"));
        // Hands the opinion screen's result back to details as if that screen had returned
        // normally, which triggers the second GetApplyInfo.
        shadowOf(details).receiveResult(toOpinion, shadowOf(opinion).getResultCode(), shadowOf(opinion).getResultIntent());
        Backend.idleUntil(() -> backend.calls("Leave.GetApplyInfo").size() == 2);
        Backend.settle();
        assertEquals("已同意", ((TextView) details.findViewById(R.id.tv_leave_details_agree_name)).getText().toString());
        // Once the request is agreed, the bottom action area is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.rl_leave_details_bottom).getVisibility());
    }

    @Test
    public void rejectingSendsARefusalAndARefusedReplyKeepsTheScreen() {
        backend.ok("Leave.GetApplyInfo", PENDING);
        LeaveDetailsActivity details = openDetails();
        details.findViewById(R.id.tv_leave_details_reject).performClick();
        Intent toOpinion = shadowOf(details).getNextStartedActivityForResult().intent;
        LeaveApprovalOpinionActivity opinion = Robolectric.buildActivity(LeaveApprovalOpinionActivity.class, toOpinion).setup().get();
        ((EditText) opinion.findViewById(R.id.et_approval_opinion_editText)).setText("理由不充分");
        // reply scripts a failing envelope: ret 400 with a message that the app shows as the
        // toast.
        backend.reply("Leave.ApplyRefuse", "{\"ret\":\"400\",\"msg\":\"该申请已被处理\",\"data\":null}");
        opinion.findViewById(R.id.tv_approval_opinion_right).performClick();
        backend.await("Leave.ApplyRefuse");

        assertEquals("理由不充分", backend.param("Leave.ApplyRefuse", "memo"));
        // Refusing must call ApplyRefuse only.
        assertTrue(backend.calls("Leave.ApplyAgree").isEmpty());
        assertEquals("该申请已被处理", ShadowToast.getTextOfLatestToast());
        // On a refused reply the opinion screen stays open.
        assertFalse(opinion.isFinishing());
    }

    @Test
    public void theApplicantSeesOnlyRevokeOnHisPendingRequest() {
        // The viewer is now applicant 7 with identity 0, and is_my_do_check is replaced so that
        // checking is no longer offered to this user.
        Constants.USER_ID = "7";
        Constants.IDENTITY = 0;
        backend.ok("Leave.GetApplyInfo", PENDING.replace("\"is_my_do_check\":\"1\"", "\"is_people_check\":\"0\""));
        LeaveDetailsActivity details = openDetails();

        // Only revoke is offered, and the approve and refuse bar is hidden.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_leave_details_revoke).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_leave_details_bottom_others).getVisibility());
    }
}
