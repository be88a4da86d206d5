/*
 * Drives the IM classes as the app uses them after login. logIn sets the session fields
 * ImLoginUtil reads, then makes the IM login. account and conversation reach an account's kit and
 * its conversations, and befriend links two accounts the way the contact flow does. Accounts
 * persist for the whole process, so reset clears the logged-in kit and the group store between
 * tests.
 */
package com.example.microcampus.support;

import com.alibaba.mobileim.IMServer;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationServiceImpl;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.baichuan.ImLoginUtil;

/**
 * Test helper for the Baichuan IM stand-in: the app's session and IM login as the app makes them
 * after its own login, and the accounts on the stand-in. The stand-in keeps accounts for the life
 * of the process, so each test uses account ids of its own.
 */
public final class Im {
    private Im() {
    }

    /** Forgets the signed-in kit and the groups left by earlier tests. */
    public static void reset() {
        // afterLogout drops the signed-in kit; TRIBES is a shared static store, so groups made by
        // earlier tests are cleared.
        ImLoginUtil.getInstance().afterLogout();
        IMServer.TRIBES.clear();
    }

    /** The session values SaveUserInfo keeps after the app login, then ImLoginUtil's IM login. */
    public static void logIn(String imAccount) {
        // Logging out first means imLogin starts from no kit, even when an earlier test left one.
        ImLoginUtil.getInstance().afterLogout();
        Constants.IS_LOGIN = true;
        Constants.TOKEN = "tk";
        Constants.USER_ID = "7";
        Constants.APAY_ID = imAccount;
        ImLoginUtil.getInstance().imLogin();
    }

    public static YWIMKit account(String userId) {
        return YWAPI.getIMKitInstance(userId, Constants.ALIBAICHUAN_APP_KEY);
    }

    /** The account's conversation with a user or a custom source, or null. */
    public static YWConversation conversation(String account, String id) {
        // getConversation(id) is called on the implementation class, hence the cast.
        return ((YWConversationServiceImpl) account(account).getConversationService()).getConversation(id);
    }

    /** Two accounts become friends: one asks, the other accepts (and has read the request). */
    public static void befriend(String asking, String accepting) {
        account(asking).getContactService().addContact(accepting, Constants.ALIBAICHUAN_APP_KEY, "", "hi", null);
        // The request must exist before it can be accepted, so the asking side goes first; marking
        // the friend-requests conversation read leaves no unread count behind.
        account(accepting).getContactService().ackAddContact(asking, Constants.ALIBAICHUAN_APP_KEY, true, "", null);
        account(accepting).getConversationService().markReaded(conversation(accepting, YWConversationServiceImpl.FRIEND_REQUESTS));
    }
}
