/*
 * Robolectric tests that seed an IM system message from one account, log in as the receiving
 * account, and then reach it the way a user would: MainActivity's square tab, the matching row in
 * its conversation list, and the screen that row starts. Each test then presses accept on the
 * first message row and checks the IM state and the row's new state text. setUp gives every test a
 * fresh Backend and runs Im.reset. In both tests the seeding comes before Im.logIn and
 * openConversation.
 */
package com.example.microcampus.ui.baichuan;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.IMServer;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWDBContact;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeRole;
import com.alibaba.mobileim.tribe.YWTribeCreationParam;
import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Im;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static com.example.microcampus.support.Views.first;
import static com.example.microcampus.support.Views.laidOut;
import static com.example.microcampus.support.Views.tap;
import static com.example.microcampus.support.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The IM system conversations (friend requests, group invitations) as the square's conversation
 * list opens them, and the answers given there.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {
    /**
     * Started anew in setUp and stopped in tearDown, so no two tests share one.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        // Set up before any activity is built, so a Home.GetVersion request, if a screen makes
        // one, already has its reply.
        backend.ok("Home.GetVersion", "{\"version\":\"0.0.1\",\"is_force\":\"0\",\"pay_info\":[]}");
        // Runs once per test, before the test seeds its own accounts.
        Im.reset();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the conversation in the square's list whose first line is name, and the screen it starts. */
    private static Intent openConversation(String name) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before the tab text is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Called after setup and again after the tap, so the work they start has settled before
        // the list is read.
        Backend.settle();
        tap(withText(main.getWindow().getDecorView(), main.getString(R.string.square)));
        Backend.settle();
        // A ListView makes its child rows only when it is laid out. Without laidOut, getChildCount
        // could be 0 and every lookup would fail.
        ListView conversations = laidOut(first(main.findViewById(R.id.rl_square_im_parent), ListView.class));
        for (int i = 0; i < conversations.getChildCount(); i++) {
            View row = conversations.getChildAt(i);
            // Each row is a single TextView. A row matches only if its text starts with the name,
            // then " (1)" and a line break. For example, "联系人系统消息 (1)\n…" matches, but the same
            // name followed by " (2)" does not.
            if (((TextView) row).getText().toString().startsWith(name + " (1)\n")) {
                conversations.performItemClick(row, i, 0);
                // Returns the Intent the click started, which each test then builds itself. It is
                // null if the click started nothing.
                return shadowOf(main).getNextStartedActivity();
            }
        }
        // Reached only when no visible row matched, and the failure message names the row.
        throw new AssertionError("no conversation " + name);
    }

    /**
     * Reads the account's contact cache, so the asserts see whatever the accept wrote there.
     */
    private static List<IYWDBContact> contactsOf(String account) {
        return Im.account(account).getContactService().getContactsFromCache();
    }

    @Test
    public void acceptingAFriendRequestMakesBothFriendsAndGreetsTheAsker() {
        // sys3003 asks sys4004 to be friends with the note 我是小李. This is done before sys4004 logs
        // in, so the request is waiting when sys4004 opens its system conversation.
        Im.account("sys3003").getContactService().addContact("sys4004", Constants.ALIBAICHUAN_APP_KEY, "", "我是小李", null);
        Im.logIn("sys4004");
        Intent next = openConversation("联系人系统消息");
        assertEquals(ContactSystemMessageActivity.class.getName(), next.getComponent().getClassName());

        // Built with the exact Intent the row click produced, so the activity gets whatever extras
        // the app put there.
        ContactSystemMessageActivity requests = Robolectric.buildActivity(ContactSystemMessageActivity.class, next).setup().get();
        ListView list = laidOut((ListView) requests.findViewById(R.id.message_list));
        // The first row shows the request's note as its content.
        assertEquals("我是小李", ((TextView) list.getChildAt(0).findViewById(R.id.tv_system_message_content)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_system_message_accept).performClick();
        // Lets the work started by accept finish before anything is checked.
        Backend.settle();

        // Each account now holds the other as its first cached contact.
        assertEquals("sys3003", contactsOf("sys4004").get(0).getUserId());
        assertEquals("sys4004", contactsOf("sys3003").get(0).getUserId());
        // The greeting is looked up in sys3003's conversation with sys4004, as the first of up to
        // 20 loaded messages.
        assertEquals("我已同意你的好友申请，现在可以聊天了",
                Im.conversation("sys3003", "sys4004").getMessageLoader().loadMessage(20, null).get(0).getMessageBody().getSummary());
        // The list is laid out again so the row shows its updated state text.
        assertEquals("已同意", ((TextView) laidOut(list).getChildAt(0).findViewById(R.id.tv_system_message_state)).getText().toString());
    }

    @Test
    public void acceptingAGroupInvitationJoinsTheGroup() {
        YWTribeCreationParam param = new YWTribeCreationParam();
        param.setTribeName("篮球队");
        Im.account("sys5005").getTribeService().createTribe(null, param);
        // Takes the first tribe in IMServer.TRIBES. That is the one just created only as long as
        // the map holds no other.
        YWTribe tribe = IMServer.TRIBES.values().iterator().next();
        // The invitee is passed as the profile that sys5005 looks up for sys6006 under the app
        // key.
        Im.account("sys5005").getTribeService().inviteMembers(tribe.getTribeId(),
                Collections.<IYWContact>singletonList(Im.account("sys5005").getContactService().getContactProfileInfo("sys6006", Constants.ALIBAICHUAN_APP_KEY)), null);
        Im.logIn("sys6006");
        Intent next = openConversation("群系统消息");
        assertEquals(TribeSystemMessageActivity.class.getName(), next.getComponent().getClassName());

        TribeSystemMessageActivity invitations = Robolectric.buildActivity(TribeSystemMessageActivity.class, next).setup().get();
        ListView list = laidOut((ListView) invitations.findViewById(R.id.message_list));
        // The invitation row shows the tribe's name, 篮球队.
        assertEquals("篮球队", ((TextView) list.getChildAt(0).findViewById(R.id.tv_system_message_content)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_system_message_accept).performClick();
        Backend.settle();

        // Checked on the tribe object kept since creation, which must now list sys6006 as a
        // member.
        assertEquals(YWTribeRole.TRIBE_MEMBER, tribe.getTribeRole("sys6006"));
        assertEquals("已同意", ((TextView) laidOut(list).getChildAt(0).findViewById(R.id.tv_system_message_state)).getText().toString());
    }
}
