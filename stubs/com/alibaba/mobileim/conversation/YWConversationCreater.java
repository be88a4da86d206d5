// Stand-in for the Alibaba Baichuan IM SDK's YWConversationCreater: finds or makes an account's conversations.
package com.alibaba.mobileim.conversation;

public class YWConversationCreater {

    private final YWConversationServiceImpl service;

    YWConversationCreater(YWConversationServiceImpl service) {
        this.service = service;
    }

    public YWConversation createConversationIfNotExist(String userId) {
        return service.p2p(userId, YWConversationType.P2P);
    }

    public YWConversation createTribeConversation(long tribeId) {
        return service.getTribeConversation(tribeId);
    }
}
