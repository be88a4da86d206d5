// Stand-in for the Alibaba Baichuan IM SDK's tribe (group) as the in-memory service keeps it. Role
// and message setting are answered for the signed-in user (IMServer.loginUserId).
package com.alibaba.mobileim.gingko.model.tribe;

import com.alibaba.mobileim.IMServer;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.YWContact;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class YWTribe {

    private final long tribeId;
    private final String appKey;
    public String name;
    public String notice;
    /** The members in joining order, user id to YWTribeRole type. */
    public final Map<String, Integer> roles = new LinkedHashMap<>();
    /** Each member's message setting: 0 blocked, 1 received without alert, 2 (default) with alert. */
    public final Map<String, Integer> msgRecTypes = new HashMap<>();

    public YWTribe(long tribeId, String appKey) {
        this.tribeId = tribeId;
        this.appKey = appKey;
    }

    public long getTribeId() {
        return tribeId;
    }

    public String getTribeName() {
        return name;
    }

    public String getTribeNotice() {
        return notice;
    }

    /** The service keeps no tribe pictures. */
    public String getTribeIcon() {
        return null;
    }

    public int getMemberCount() {
        return roles.size();
    }

    public int getMsgRecType() {
        return getMsgRecType(IMServer.loginUserId);
    }

    public int getMsgRecType(String userId) {
        Integer type = msgRecTypes.get(userId);
        return type == null ? 2 : type;
    }

    /** The signed-in user's role, or null when not a member. */
    public YWTribeRole getTribeRole() {
        return getTribeRole(IMServer.loginUserId);
    }

    public YWTribeRole getTribeRole(String userId) {
        Integer type = roles.get(userId);
        if (type == null) {
            return null;
        }
        return type == YWTribeRole.TRIBE_HOST.type ? YWTribeRole.TRIBE_HOST : YWTribeRole.TRIBE_MEMBER;
    }

    public IYWContact getTribeMaster() {
        for (Map.Entry<String, Integer> entry : roles.entrySet()) {
            if (entry.getValue() == YWTribeRole.TRIBE_HOST.type) {
                return new YWContact(entry.getKey(), appKey);
            }
        }
        return null;
    }
}
