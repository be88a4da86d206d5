// Stand-in for the Alibaba Baichuan IM SDK's tribe join check modes.
package com.alibaba.mobileim.gingko.model.tribe;

public enum YWTribeCheckMode {
    ID_VERIFICATION(0);

    public final int type;

    YWTribeCheckMode(int type) {
        this.type = type;
    }
}
