// Stand-in for the Alibaba Baichuan IM SDK's tribe (group) conversation body.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IMServer;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

public class YWTribeConversationBody extends YWConversationBody {

    private final long tribeId;

    YWTribeConversationBody(long tribeId) {
        this.tribeId = tribeId;
    }

    /** The tribe, or null once it is disbanded. */
    public YWTribe getTribe() {
        return IMServer.TRIBES.get(tribeId);
    }
}
