/*
 * Exercises the IM chat as reached from MainActivity's square tab. The Im support class holds the
 * accounts, friendships and conversations that each test sets up and then inspects from either
 * side. setUp registers a Home.GetVersion reply for MainActivity and calls Im.reset so accounts
 * and messages from earlier tests are gone. Im.logIn picks the account the app sees; messages sent
 * through another account's conversation service reach that account, and the tests check both
 * conversations, unread counts, badges, notifications and the intents the screens start.
 */
package com.example.microcampus.ui.activity.im;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.kit.chat.ChattingActivity;
import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Im;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.example.microcampus.support.Views.first;
import static com.example.microcampus.support.Views.laidOut;
import static com.example.microcampus.support.Views.tap;
import static com.example.microcampus.support.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat over the Baichuan IM stand-in, as a logged-in user reaches it from the square tab. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        backend.ok("Home.GetVersion", "{\"version\":\"0.0.1\",\"is_force\":\"0\",\"pay_info\":[]}");
        Im.reset();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Settles after building and again after the tap, so the square page's views exist by the time
     * the caller looks them up.
     */
    private static MainActivity openSquare() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.settle();
        tap(withText(main.getWindow().getDecorView(), main.getString(R.string.square)));
        Backend.settle();
        return main;
    }

    @Test
    public void aLoggedInUserOpensAContactFromTheSquareAndSendsAMessage() {
        // The friendship is set up before logging in, and the login must leave ImLoginUtil
        // reporting online.
        Im.befriend("chat2002", "chat1001");
        Im.logIn("chat1001");
        assertTrue(ImLoginUtil.getInstance().isLoginStateOnline());

        MainActivity main = openSquare();
        main.findViewById(R.id.rl_square_title_contacts).performClick();
        Backend.settle();
        RecyclerView contacts = laidOut((RecyclerView) main.findViewById(R.id.rv_im_contacts_list));
        ((View) withText(contacts, "chat2002").getParent()).findViewById(R.id.in_im_contacts_parent).performClick();

        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen is built from the intent the contact tap started, so it opens on that
        // contact.
        ChattingActivity chatting = Robolectric.buildActivity(ChattingActivity.class, chat).setup().get();
        first(chatting.getWindow().getDecorView(), EditText.class).setText("明天一起去图书馆吗");
        tap(withText(chatting.getWindow().getDecorView(), "发送"));

        // Both ends are read back: the sender's conversation holds one message by chat1001, and
        // the receiver's holds the same text, counted once as unread.
        List<YWMessage> sent = Im.conversation("chat1001", "chat2002").getMessageLoader().loadMessage(20, null);
        assertEquals(1, sent.size());
        assertEquals("明天一起去图书馆吗", sent.get(0).getMessageBody().getSummary());
        assertEquals("chat1001", sent.get(0).getAuthorUserId());
        YWConversation theirs = Im.conversation("chat2002", "chat1001");
        assertEquals(1, theirs.getUnreadCount());
        assertEquals("明天一起去图书馆吗", theirs.getMessageLoader().loadMessage(20, null).get(0).getMessageBody().getSummary());
    }

    @Test
    public void aMessageFromAnotherUserMarksTheSquareTabAndIsReadInItsChat() {
        Im.befriend("chat3003", "chat4004");
        Im.logIn("chat4004");
        MainActivity main = openSquare();
        View squareTab = withText(main.getWindow().getDecorView(), main.getString(R.string.square));
        // Climbs from the tab's label to the first ancestor with a click listener; that view's
        // second child is the unread badge.
        while (!squareTab.hasOnClickListeners()) {
            squareTab = (View) squareTab.getParent();
        }
        View badge = ((ViewGroup) squareTab).getChildAt(1);
        assertEquals(View.GONE, badge.getVisibility());

        // The other account sends through its own conversation service, which reaches the
        // logged-in chat4004 as an incoming message.
        Im.account("chat3003").getConversationService().getConversationCreater().createConversationIfNotExist("chat4004")
                .getMessageSender().sendMessage(YWMessageChannel.createTextMessage("在吗"), 120, null);
        Backend.settle();

        // An unread message makes the badge on the square tab visible.
        assertEquals(View.VISIBLE, badge.getVisibility());
        ListView conversations = laidOut(first(main.findViewById(R.id.rl_square_im_parent), ListView.class));
        // A conversation row reads as the name, the unread count in brackets, a line break and the
        // latest message summary.
        TextView row = withText(conversations, "chat3003 (1)\n在吗");
        conversations.performItemClick(row, conversations.indexOfChild(row), 0);
        Robolectric.buildActivity(ChattingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Backend.settle();

        // Opening the chat clears the unread count, and the badge is hidden again.
        assertEquals(0, Im.conversation("chat4004", "chat3003").getUnreadCount());
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void aUserWithoutAnImAccountIsToldToLogInAgainOnTheSquare() {
        // Logging in with an empty account leaves the IM offline, and the square then shows the
        // ask to log in again.
        Im.logIn("");
        MainActivity main = openSquare();

        assertFalse(ImLoginUtil.getInstance().isLoginStateOnline());
        assertTrue(withText(main.findViewById(R.id.rl_square_im_parent).getRootView(), "账号已失效，请重新登录") != null);
    }

    @Test
    public void anIncomingMessageIsNotifiedUntilQuietIsSwitchedOn() {
        Im.befriend("chat5005", "chat6006");
        Im.logIn("chat6006");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        YWConversation toMe = Im.account("chat5005").getConversationService().getConversationCreater().createConversationIfNotExist("chat6006");
        toMe.getMessageSender().sendMessage(YWMessageChannel.createTextMessage("晚上开会"), 120, null);

        // An incoming message while notices are on produces a notification titled 超级校园 with the
        // message text as its content.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("超级校园", shadowOf(shown).getContentTitle().toString());
        assertEquals("晚上开会", shadowOf(shown).getContentText().toString());

        // nothing in the app starts the IM notice settings screen; it is opened here directly
        notifications.cancelAll();
        ImNoticeActivity settings = Robolectric.buildActivity(ImNoticeActivity.class).setup().get();
        // Turning quiet on hides the notice options, and later messages raise no notification but
        // still count as unread, so the total is 2.
        settings.findViewById(R.id.sw_setting_im_notice_quiet).performClick();
        assertEquals(View.GONE, settings.findViewById(R.id.ll_im_notice_parent).getVisibility());
        toMe.getMessageSender().sendMessage(YWMessageChannel.createTextMessage("收到请回复"), 120, null);

        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(2, Im.conversation("chat6006", "chat5005").getUnreadCount());
    }

    @Test
    public void aForwardedPageShowsNoSummaryInTheChatListAndTheNotification() {
        Im.befriend("chat7007", "chat8008");
        Im.logIn("chat8008");
        Im.logIn("chat7007"); // chat8008 stays signed in, as on another phone
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The page is opened from a URL on the local backend; the later test checks that the
        // forwarded message leads back to that URL.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebH5ViewActivity.class).putExtra("url", backend.host() + "/notice");
        WebH5ViewActivity page = Robolectric.buildActivity(WebH5ViewActivity.class, open).setup().get();

        // the page's script shares what it shows; the user picks chat8008 among the contacts
        page.Share("", "", "12", "期末考试安排", "", "", "下周一开始", "");
        // The contact picker is started for a result, and its result is then delivered by hand
        // with the chosen contacts.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(ImForwardActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<ImContactsEntity> picked = new ArrayList<>();
        picked.add(new ImContactsEntity("chat8008", "chat8008", ""));
        // The picker's answer is a list of ImContactsEntity under the
        // SQUARE_SELECT_CONTACTS_ENTITY extra; chat8008 is the only one chosen.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("SQUARE_SELECT_CONTACTS_ENTITY", picked));
        Backend.settle();
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());

        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        // The notification for a forwarded page has no content text, and the chat list row
        // likewise ends after the line break.
        assertTrue(String.valueOf(shadowOf(shown).getContentText()), TextUtils.isEmpty(shadowOf(shown).getContentText()));
        // Logging in as chat8008 is needed to see the receiver's conversation list.
        Im.logIn("chat8008");
        MainActivity main = openSquare();
        ListView conversations = laidOut(first(main.findViewById(R.id.rl_square_im_parent), ListView.class));
        assertNotNull(withText(conversations, "chat7007 (1)\n"));
    }

    @Test
    public void aForwardedPageWithoutAPictureOpensWhenTheReceiverTapsIt() {
        Im.befriend("chat1101", "chat1202");
        Im.logIn("chat1101");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebH5ViewActivity.class).putExtra("url", backend.host() + "/notice");
        WebH5ViewActivity page = Robolectric.buildActivity(WebH5ViewActivity.class, open).setup().get();
        // Same share with a null last argument; here the picker is read with
        // getNextStartedActivity.
        page.Share("", "", "12", "期末考试安排", "", "", "下周一开始", null);
        Intent pick = shadowOf(page).getNextStartedActivity();
        ArrayList<ImContactsEntity> picked = new ArrayList<>();
        picked.add(new ImContactsEntity("chat1202", "chat1202", ""));
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("SQUARE_SELECT_CONTACTS_ENTITY", picked));
        Backend.settle();

        Im.logIn("chat1202");
        MainActivity main = openSquare();
        ListView conversations = laidOut(first(main.findViewById(R.id.rl_square_im_parent), ListView.class));
        TextView row = withText(conversations, "chat1101 (1)\n");
        conversations.performItemClick(row, conversations.indexOfChild(row), 0);
        ChattingActivity chatting = Robolectric.buildActivity(ChattingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView messages = laidOut(first(chatting.getWindow().getDecorView(), ListView.class));
        // Tapping the forwarded message must open WebH5ViewActivity on a URL that starts with the
        // shared page's address.
        messages.performItemClick(messages.getChildAt(0), 0, 0);

        Intent shown = shadowOf(chatting).getNextStartedActivity();
        assertNotNull(shown);
        assertEquals(WebH5ViewActivity.class.getName(), shown.getComponent().getClassName());
        assertTrue(shown.getStringExtra("url"), shown.getStringExtra("url").startsWith(backend.host() + "/notice"));
    }
}
