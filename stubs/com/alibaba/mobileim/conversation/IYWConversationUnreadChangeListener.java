// Stand-in for the Alibaba Baichuan IM SDK's listener of the total unread count.
package com.alibaba.mobileim.conversation;

public interface IYWConversationUnreadChangeListener {

    void onUnreadChange();
}
