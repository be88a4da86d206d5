// Stand-in for the Alibaba Baichuan IM SDK's one-to-one conversation body: the other user, as the
// account's contact service shows them now.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;

public class YWP2PConversationBody extends YWConversationBody {

    private final String userId;
    private final String appKey;
    private final IYWContactService contactService;

    YWP2PConversationBody(String userId, String appKey, IYWContactService contactService) {
        this.userId = userId;
        this.appKey = appKey;
        this.contactService = contactService;
    }

    public IYWContact getContact() {
        return contactService.getContactProfileInfo(userId, appKey);
    }
}
