// Stand-in for the Alibaba Baichuan IM SDK's EServiceContact: a shop's customer-service account.
package com.alibaba.mobileim.conversation;

public class EServiceContact {

    public final String userId;

    /** groupId picks a service group of the shop; the stand-in has none, so it is not kept. */
    public EServiceContact(String userId, int groupId) {
        this.userId = userId;
    }
}
