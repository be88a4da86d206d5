/*
 * Exercises creating, reporting and quitting groups. Tribes live in IMServer.TRIBES and accounts
 * come from Im. Setup grants permissions, starts a Backend and resets Im. Groups are made either
 * through the screens (group list, create, friend selection) or directly through an account's
 * tribe service before login. ImGroupListActivity sends the user's groups to
 * Alibc.saveUserGroupInfo when it resumes, as a JSON list of GroupControlEntity. The tests parse
 * that groupInfo parameter back to check the tribe id, the leader flag and the leave time. Each
 * next screen is built from the intent captured on the previous one, since Robolectric does not
 * start it.
 */
package com.example.microcampus.ui.activity.im;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.mobileim.IMServer;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeRole;
import com.alibaba.mobileim.lib.model.message.YWSystemMessage;
import com.alibaba.mobileim.tribe.YWTribeCreationParam;
import com.example.microcampus.R;
import com.example.microcampus.entity.GroupControlEntity;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Im;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.example.microcampus.support.Views.laidOut;
import static com.example.microcampus.support.Views.tap;
import static com.example.microcampus.support.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Groups (tribes) on the Baichuan IM stand-in, made from the contacts' group list. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Im.reset();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aNewGroupIsMadeWithTheChosenFriendInvitedAndListed() {
        // grp2002 must already be a friend at login so that it appears in the selection list
        // later.
        Im.befriend("grp2002", "grp1001");
        Im.logIn("grp1001");
        // Scripted before the list is built, because the list reports groups to the backend when
        // it resumes.
        backend.ok("Alibc.saveUserGroupInfo", "true");
        ActivityController<ImGroupListActivity> groups = Robolectric.buildActivity(ImGroupListActivity.class).setup();
        RecyclerView groupList = laidOut((RecyclerView) groups.get().findViewById(R.id.rv_im_group_list));
        // 创建群 is a row of the group list, not a toolbar button, so it is tapped by its text.
        tap(withText(groupList, "创建群"));

        Intent next = shadowOf(groups.get()).getNextStartedActivity();
        ImCreateGroupActivity create = Robolectric.buildActivity(ImCreateGroupActivity.class, next).setup().get();
        EditText name = (EditText) create.findViewById(R.id.et_im_create_group_name);
        EditText des = (EditText) create.findViewById(R.id.et_im_create_group_des);
        assertEquals("请输入群名称", name.getHint().toString());
        assertEquals("请输入群简介", des.getHint().toString());
        name.setText("考研互助群");
        des.setText("每天打卡");
        // The name and description typed here end up as the tribe's name and notice, which are
        // checked below.
        tap(withText(create.getWindow().getDecorView(), "完成"));

        next = shadowOf(create).getNextStartedActivity();
        ImSelectFriendActivity select = Robolectric.buildActivity(ImSelectFriendActivity.class, next).setup().get();
        RecyclerView friends = laidOut((RecyclerView) select.findViewById(R.id.rv_im_contacts_list));
        tap(withText(friends, "grp2002"));
        // 确定 creates the tribe with the checked friend. settle lets creation and the invitation
        // finish before the assertions.
        tap(withText(select.getWindow().getDecorView(), "确定"));
        Backend.settle();

        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(select.isFinishing());
        // TRIBES holds every tribe made in this test, so a size of exactly 1 shows creation ran
        // once.
        assertEquals(1, IMServer.TRIBES.size());
        YWTribe tribe = IMServer.TRIBES.values().iterator().next();
        assertEquals("考研互助群", tribe.getTribeName());
        assertEquals("每天打卡", tribe.getTribeNotice());
        // The creating account holds the host role.
        assertEquals(YWTribeRole.TRIBE_HOST, tribe.getTribeRole("grp1001"));
        List<YWMessage> invitations = Im.account("grp2002").getConversationService().getSystemConversation().getMessageLoader().loadMessage(20, null);
        assertEquals(1, invitations.size());
        // The invitation reaches grp2002 as a system message whose author id is the tribe id as a
        // string.
        assertEquals(String.valueOf(tribe.getTribeId()), ((YWSystemMessage) invitations.get(0)).getAuthorId());

        // Pausing and resuming the list makes it reload and report the new group; await waits for
        // that report.
        groups.pause().resume();
        backend.await("Alibc.saveUserGroupInfo");
        assertNotNull(withText(laidOut(groupList), "考研互助群"));
        GroupControlEntity reported = JSON.parseArray(backend.param("Alibc.saveUserGroupInfo", "groupInfo"), GroupControlEntity.class).get(0);
        assertEquals(tribe.getTribeId(), reported.getTribe_id());
        // is_leader is 1 because grp1001 created the group.
        assertEquals(1, reported.getIs_leader());
    }

    @Test
    public void theGroupListReportsJoinedAndLeftGroupsUntilTheBackendTakesThem() {
        final String report = "Alibc.saveUserGroupInfo";
        YWTribeCreationParam param = new YWTribeCreationParam();
        param.setTribeName("摄影社");
        // The tribe is created and joined through the services before login, so the list's first
        // load already finds it.
        Im.account("grp3003").getTribeService().createTribe(null, param);
        long tribeId = IMServer.TRIBES.keySet().iterator().next();
        Im.account("grp4004").getTribeService().joinTribe(null, tribeId);
        Im.logIn("grp4004");
        // The report is answered with ret 400 and data false, so the backend does not take it.
        backend.reply(report, "{\"ret\":\"400\",\"msg\":\"稍后再试\",\"data\":false}");
        ActivityController<ImGroupListActivity> groups = Robolectric.buildActivity(ImGroupListActivity.class).setup();
        backend.await(report);
        // is_leader is 0 because grp4004 only joined.
        assertEquals(0, JSON.parseArray(backend.param(report, "groupInfo"), GroupControlEntity.class).get(0).getIs_leader());

        // not taken, so the next visit reports the group again; once taken, no more
        final int refused = backend.calls(report).size();
        backend.ok(report, "true");
        groups.pause().resume();
        // Waits for exactly one more report, the one that the backend takes.
        Backend.idleUntil(() -> backend.calls(report).size() == refused + 1);
        Backend.settle();
        groups.pause().resume();
        Backend.settle();
        // A further visit after the report was taken sends nothing new, so the count stays at
        // refused + 1.
        assertEquals(refused + 1, backend.calls(report).size());

        // Leaving through the service changes the account's groups, which the next resume reports
        // once.
        Im.account("grp4004").getTribeService().exitFromTribe(null, tribeId);
        groups.pause().resume();
        Backend.idleUntil(() -> backend.calls(report).size() == refused + 2);
        List<GroupControlEntity> left = JSON.parseArray(backend.param(report, "groupInfo"), GroupControlEntity.class);
        assertEquals(1, left.size());
        assertEquals(tribeId, left.get(0).getTribe_id());
        // A positive out_date marks the group as left in the report.
        assertTrue(left.get(0).getOut_date() > 0);
    }

    @Test
    public void aQuitThatFailsIsNotToldAsDone() {
        YWTribeCreationParam param = new YWTribeCreationParam();
        param.setTribeName("读书会");
        Im.account("grp5005").getTribeService().createTribe(null, param);
        long tribeId = IMServer.TRIBES.keySet().iterator().next();
        Im.account("grp6006").getTribeService().joinTribe(null, tribeId);
        Im.logIn("grp6006");
        // The detail screen gets the tribe id under SQUARE_GROUP_ID, the same extra the app reads
        // for it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImGroupDetailActivity.class).putExtra("SQUARE_GROUP_ID", tribeId);
        ImGroupDetailActivity detail = Robolectric.buildActivity(ImGroupDetailActivity.class, intent).setup().get();
        Backend.settle();

        // the host disbands the group while the member still has it open
        Im.account("grp5005").getTribeService().disbandTribe(null, tribeId);
        // 退出群 opens a confirmation, and its positive button sends the quit. The quit fails because
        // the host has already disbanded the tribe.
        tap(withText(detail.getWindow().getDecorView(), "退出群"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("退出群失败"));
        // On failure the toast starts with 退出群失败 and the detail screen stays open.
        assertFalse(detail.isFinishing());
    }
}
