// Stand-in for the Alibaba Baichuan IM SDK's custom conversation body, named by its identity
// (the system conversations use "sysfrdreq" and "sysTribe").
package com.alibaba.mobileim.conversation;

public class YWCustomConversationBody extends YWConversationBody {

    private final String identity;

    YWCustomConversationBody(String identity) {
        this.identity = identity;
    }

    public String getIdentity() {
        return identity;
    }
}
