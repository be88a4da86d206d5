// Stand-in for the Alibaba Baichuan IM SDK's tribe system conversation ("sysTribe"): invitations to
// tribes, each a YWSystemMessage whose author id is the tribe id. Accepting one joins the tribe.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IMServer;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeRole;
import com.alibaba.mobileim.lib.model.message.YWSystemMessage;

public class YWSystemConversation extends YWConversation {

    YWSystemConversation(YWConversationServiceImpl service) {
        super(service, YWConversationServiceImpl.TRIBE_SYSTEM, YWConversationType.Custom,
                new YWCustomConversationBody(YWConversationServiceImpl.TRIBE_SYSTEM));
    }

    /**
     * Accepting only changes the in-memory tribe and the message's sub type and reports success at
     * once, unlike the SDK, which sends the answer to its IM server and reports the server's reply
     * through the callback.
     */
    public void accept(YWSystemMessage message, IWxCallback callback) {
        YWTribe tribe;
        try {
            tribe = IMServer.TRIBES.get(Long.parseLong(message.getAuthorId()));
        } catch (NumberFormatException e) {
            tribe = null;
        }
        if (tribe == null) {
            IMServer.fail(callback, -1, "no such tribe");
            return;
        }
        if (!tribe.roles.containsKey(service.kit.getUserId())) {
            tribe.roles.put(service.kit.getUserId(), YWTribeRole.TRIBE_MEMBER.type);
        }
        message.setSubType(YWSystemMessage.ACCEPTED);
        updated();
        IMServer.ok(callback);
    }

    public void reject(YWSystemMessage message, IWxCallback callback) {
        message.setSubType(YWSystemMessage.REFUSED);
        updated();
        IMServer.ok(callback);
    }
}
