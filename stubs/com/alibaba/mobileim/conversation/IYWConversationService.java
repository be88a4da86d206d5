// Stand-in for the Alibaba Baichuan IM SDK's conversation service interface; YWConversationServiceImpl implements it.
package com.alibaba.mobileim.conversation;

public interface IYWConversationService {

    YWConversationCreater getConversationCreater();

    YWConversation getTribeConversation(long tribeId);

    YWConversation getCustomConversationByConversationId(String conversationId);

    YWSystemConversation getSystemConversation();

    int getAllUnreadCount();

    void markReaded(YWConversation conversation);

    void addTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener);
}
