// Stand-in for the Alibaba Baichuan IM service (the servers behind com.alibaba.mobileim): the state
// those servers would keep, held in memory for the life of the process. Each account is the YWIMKit
// of its user id; tribes (groups) are shared by all accounts.
package com.alibaba.mobileim;

import android.app.Application;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class IMServer {

    /** The application given to YWAPI.init. */
    public static Application app;
    /** The user who signed in last, or null: YWTribe answers role and message setting for this user. */
    public static String loginUserId;
    public static final Map<Long, YWTribe> TRIBES = new LinkedHashMap<>();
    public static long nextTribeId = 10001;
    private static final Map<String, YWIMKit> ACCOUNTS = new HashMap<>();

    private IMServer() {
    }

    static synchronized YWIMKit account(String userId, String appKey) {
        String id = userId == null ? "" : userId;
        YWIMKit kit = ACCOUNTS.get(id);
        if (kit == null) {
            kit = new YWIMKit(id, appKey);
            ACCOUNTS.put(id, kit);
        }
        return kit;
    }

    /** Answers a request with success; callers may pass a null callback. */
    public static void ok(IWxCallback callback, Object... result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public static void fail(IWxCallback callback, int code, String info) {
        if (callback != null) {
            callback.onError(code, info);
        }
    }
}
