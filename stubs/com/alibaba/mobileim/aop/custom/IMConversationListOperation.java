// Stand-in for the Alibaba Baichuan IM SDK's IMConversationListOperation advice: names, heads and
// clicks of the conversation list. These defaults are what the stand-in's list uses when the app
// overrides nothing.
package com.alibaba.mobileim.aop.custom;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWCustomConversationBody;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;

public class IMConversationListOperation {

    public IMConversationListOperation(Pointcut pointcut) {
    }

    /** The contact's shown name, the tribe's name or the custom identity. */
    public String getConversationName(Fragment fragment, YWConversation conversation) {
        Object body = conversation.getConversationBody();
        if (body instanceof YWP2PConversationBody) {
            return ((YWP2PConversationBody) body).getContact().getShowName();
        } else if (body instanceof YWTribeConversationBody && ((YWTribeConversationBody) body).getTribe() != null) {
            return ((YWTribeConversationBody) body).getTribe().getTribeName();
        } else if (body instanceof YWCustomConversationBody) {
            return ((YWCustomConversationBody) body).getIdentity();
        }
        return conversation.getConversationId();
    }

    /** True when the app handled the click; false opens the chat. */
    public boolean onItemClick(Fragment fragment, YWConversation conversation) {
        return false;
    }

    /** A drawable resource for the conversation's head; 0 shows none. */
    public int getConversationDefaultHead(Fragment fragment, YWConversation conversation) {
        return 0;
    }
}
