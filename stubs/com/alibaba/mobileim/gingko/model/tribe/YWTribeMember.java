// Stand-in for the Alibaba Baichuan IM SDK's tribe member: a user id and a YWTribeRole type.
package com.alibaba.mobileim.gingko.model.tribe;

public class YWTribeMember {

    private final String userId;
    private final int tribeRole;

    public YWTribeMember(String userId, int tribeRole) {
        this.userId = userId;
        this.tribeRole = tribeRole;
    }

    public String getUserId() {
        return userId;
    }

    public String getShowName() {
        return userId;
    }

    public String getAvatarPath() {
        return null;
    }

    public int getTribeRole() {
        return tribeRole;
    }
}
