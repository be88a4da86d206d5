/*
 * Drives the contact screens under Robolectric against a scripted Backend and the Im helper. Every
 * test first grants two runtime permissions, starts a fresh backend, resets Im and pins
 * Constants.IDENTITY to 0, and the backend is stopped afterwards. The search helper builds
 * ImSearchActivity, types a query and presses the toolbar's right action. Tests script the reply
 * with backend.ok before the request is sent, and wait with backend.await before checking
 * parameters or views. The friend-request path hands the started intent on to
 * ImSearchApplyActivity and ends by reading the request back from the receiver's Im conversation.
 */
package com.example.microcampus.ui.activity.im;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationServiceImpl;
import com.alibaba.mobileim.conversation.YWMessage;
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
import org.robolectric.shadows.ShadowToast;

import static com.example.microcampus.support.Views.laidOut;
import static com.example.microcampus.support.Views.tap;
import static com.example.microcampus.support.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a contact: people found through the campus backend, asked over the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * Backend method name used both to script the reply and to look up the recorded calls and
     * their parameters.
     */
    private static final String SEARCH = "Alibc.GetIMUserLists";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Granted before any activity is built, because screens created later may check these
        // permissions as they start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Im.reset();
        // IDENTITY is a static field shared with the app and with other test classes, so each test
        // sets it here rather than inheriting whatever value was written last.
        Constants.IDENTITY = 0;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns right after the click while the search request may still be in flight, so callers
     * await SEARCH on the backend before asserting on it.
     */
    private ImSearchActivity search(String text) {
        ImSearchActivity activity = Robolectric.buildActivity(ImSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_im_search)).setText(text);
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        return activity;
    }

    @Test
    public void aStudentFoundThroughTheBackendGetsTheFriendRequest() {
        // The logged-in account becomes the request's author, and NICKNAME feeds the default
        // greeting that is checked below as 我是小王.
        Im.logIn("con1001");
        Constants.NICKNAME = "小王";
        backend.ok(SEARCH, "{\"userinfos\":[{\"name\":\"李雷\",\"apay_id\":\"con2002\"}]}");
        ImSearchActivity found = search("李雷");
        // The click only starts the request, so the test waits here before reading its keyword and
        // token.
        backend.await(SEARCH);

        assertEquals("李雷", backend.param(SEARCH, "keyword"));
        assertEquals("tk", backend.param(SEARCH, "token"));
        RecyclerView people = laidOut((RecyclerView) found.findViewById(R.id.rv_im_search));
        ((View) withText(people, "李雷").getParent()).findViewById(R.id.tv_im_search_people_add).performClick();
        // Robolectric does not launch started activities, so the intent is captured and the apply
        // screen is built from it by hand; pressing add also finishes the search screen.
        Intent next = shadowOf(found).getNextStartedActivity();
        assertTrue(found.isFinishing());

        ImSearchApplyActivity apply = Robolectric.buildActivity(ImSearchApplyActivity.class, next).setup().get();
        assertEquals("我是小王", ((EditText) apply.findViewById(R.id.et_im_search_apply_verify)).getText().toString());
        apply.findViewById(R.id.tv_toolbar_right).performClick();
        // Lets the send complete before the toast and the conversation are checked.
        Backend.settle();

        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
        // The request lands in con2002's friend-request conversation as one unread message, with
        // con1001 as author and the greeting as body.
        YWConversation requests = Im.conversation("con2002", YWConversationServiceImpl.FRIEND_REQUESTS);
        assertEquals(1, requests.getUnreadCount());
        YWMessage request = requests.getMessageLoader().loadMessage(20, null).get(0);
        assertEquals("con1001", request.getAuthorUserId());
        assertEquals("我是小王", request.getMessageBody().getContent());
    }

    @Test
    public void anEmptySearchAsksForTextAndAnUnknownNameShowsNoData() {
        Im.logIn("con3003");
        // With an empty query the screen stops before any request: it shows a toast and the
        // backend records no SEARCH call.
        ImSearchActivity activity = search("");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls(SEARCH).isEmpty());

        // An empty userinfos list must switch the screen to the no-data view and hide the result
        // list.
        backend.ok(SEARCH, "{\"userinfos\":[]}");
        ((EditText) activity.findViewById(R.id.et_im_search)).setText("韩梅梅");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        backend.await(SEARCH);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.in_im_search_no_data).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_im_search).getVisibility());
    }

    @Test
    public void theIndexBarOfTheContactListTakesNamesWithFullWidthOrForeignLetters() {
        // Friendships and remarks are set up before login, so the contact list finds them on its
        // first load. The remarks use full-width brackets and kana to exercise the index bar with
        // names outside plain letters.
        Im.befriend("con5005", "con4004");
        Im.befriend("con6006", "con4004");
        Im.account("con4004").getContactService().chgContactRemark("con5005", Constants.ALIBAICHUAN_APP_KEY, "王小明（班长）", null);
        Im.account("con4004").getContactService().chgContactRemark("con6006", Constants.ALIBAICHUAN_APP_KEY, "さくら", null);
        Im.logIn("con4004");
        // Scripted before MainActivity is built, because it requests Home.GetVersion when it
        // starts.
        backend.ok("Home.GetVersion", "{\"version\":\"0.0.1\",\"is_force\":\"0\",\"pay_info\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each settle lets the tab switch, and the screen it opens, finish their async work before
        // the next click.
        Backend.settle();
        tap(withText(main.getWindow().getDecorView(), main.getString(R.string.square)));
        Backend.settle();
        main.findViewById(R.id.rl_square_title_contacts).performClick();
        Backend.settle();
        RecyclerView contacts = laidOut((RecyclerView) main.findViewById(R.id.rv_im_contacts_list));
        assertNotNull(withText(contacts, "王小明（班长）"));
        assertNotNull(withText(contacts, "さくら"));

        // the finger on "#", the last letter of the bar
        View bar = laidOut(main.findViewById(R.id.qib_im_contacts_index));
        // A down event at y 1990 lands near the bottom of the laid-out bar. tv_im_contacts_tag
        // then shows the letter under the finger.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 1990, 0));
        assertEquals("#", ((TextView) main.findViewById(R.id.tv_im_contacts_tag)).getText().toString());
        // Sends the matching up event so the touch sequence on the bar is complete.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1990, 0));
    }
}
