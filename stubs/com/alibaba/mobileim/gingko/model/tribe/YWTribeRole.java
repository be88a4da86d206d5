// Stand-in for the Alibaba Baichuan IM SDK's tribe roles.
package com.alibaba.mobileim.gingko.model.tribe;

public enum YWTribeRole {
    TRIBE_HOST(1), TRIBE_MEMBER(2);

    public final int type;

    YWTribeRole(int type) {
        this.type = type;
    }
}
