// Stand-in for the Alibaba Baichuan IM SDK's YWTribeCreationParam: name and notice of a new tribe.
package com.alibaba.mobileim.tribe;

import com.alibaba.mobileim.gingko.model.tribe.YWTribeType;

public class YWTribeCreationParam {

    String tribeName;
    String notice;

    public void setTribeName(String tribeName) {
        this.tribeName = tribeName;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /** Every tribe of the stand-in is a chatting tribe, so the type is not kept. */
    public void setTribeType(YWTribeType type) {
    }

    /** Joining is not checked by the stand-in, so the mode is not kept. */
    public void setCheckmode(int checkMode) {
    }
}
