// Stand-in for the Alibaba Baichuan IM SDK's conversation service: one account's conversations on the
// in-memory service. Sending puts the message in the sender's conversation and, as unread, in the
// matching conversation of the other user or of every other tribe member (not those who block it).
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IMServer;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class YWConversationServiceImpl implements IYWConversationService {

    /** Identity of the custom conversation that holds friend requests. */
    public static final String FRIEND_REQUESTS = "sysfrdreq";
    /** Identity of the tribe system conversation. */
    public static final String TRIBE_SYSTEM = "sysTribe";

    final YWIMKit kit;
    private final Map<String, YWConversation> conversations = new LinkedHashMap<>();
    private final List<IYWConversationUnreadChangeListener> unreadListeners = new ArrayList<>();
    private final YWConversationCreater creater = new YWConversationCreater(this);

    public YWConversationServiceImpl(YWIMKit kit) {
        this.kit = kit;
    }

    private YWConversation get(String id, YWConversationType type, YWConversationBody body) {
        YWConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new YWConversation(this, id, type, body);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** The conversation with a user, keyed by the user id; a new one gets the given type. */
    public YWConversation p2p(String userId, YWConversationType type) {
        return get(userId, type, new YWP2PConversationBody(userId, kit.getAppKey(), kit.getContactService()));
    }

    public YWConversation getConversation(String conversationId) {
        return conversations.get(conversationId);
    }

    /** The conversations that hold messages, latest activity first. */
    public List<YWConversation> getConversationList() {
        List<YWConversation> list = new ArrayList<>();
        for (YWConversation conversation : conversations.values()) {
            if (!conversation.messages.isEmpty()) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<YWConversation>() {
            @Override
            public int compare(YWConversation a, YWConversation b) {
                return Long.compare(b.lastActivity, a.lastActivity);
            }
        });
        return list;
    }

    @Override
    public YWConversationCreater getConversationCreater() {
        return creater;
    }

    @Override
    public YWConversation getTribeConversation(long tribeId) {
        return get("tribe" + tribeId, YWConversationType.Tribe, new YWTribeConversationBody(tribeId));
    }

    @Override
    public YWConversation getCustomConversationByConversationId(String conversationId) {
        return get(conversationId, YWConversationType.Custom, new YWCustomConversationBody(conversationId));
    }

    @Override
    public YWSystemConversation getSystemConversation() {
        YWConversation conversation = conversations.get(TRIBE_SYSTEM);
        if (conversation == null) {
            conversation = new YWSystemConversation(this);
            conversations.put(TRIBE_SYSTEM, conversation);
        }
        return (YWSystemConversation) conversation;
    }

    @Override
    public int getAllUnreadCount() {
        int count = 0;
        for (YWConversation conversation : conversations.values()) {
            count += conversation.unreadCount;
        }
        return count;
    }

    @Override
    public void markReaded(YWConversation conversation) {
        if (conversation != null && conversation.unreadCount > 0) {
            conversation.unreadCount = 0;
            unreadChanged();
        }
    }

    @Override
    public void addTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
        unreadListeners.add(listener);
    }

    public void removeTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
        unreadListeners.remove(listener);
    }

    void unreadChanged() {
        for (IYWConversationUnreadChangeListener listener : new ArrayList<>(unreadListeners)) {
            listener.onUnreadChange();
        }
    }

    private static YWConversationServiceImpl of(String userId, String appKey) {
        return (YWConversationServiceImpl) YWAPI.getIMKitInstance(userId, appKey).getConversationService();
    }

    void send(YWConversation conversation, YWMessage message, IWxCallback callback) {
        String me = kit.getUserId();
        if (conversation.getConversationBody() instanceof YWTribeConversationBody) {
            YWTribe tribe = ((YWTribeConversationBody) conversation.getConversationBody()).getTribe();
            if (tribe == null || !tribe.roles.containsKey(me)) {
                IMServer.fail(callback, -1, "not a member of the tribe");
                return;
            }
            message.authorUserId = me;
            message.authorAppkey = kit.getAppKey();
            conversation.receive(message, false);
            for (String member : new ArrayList<>(tribe.roles.keySet())) {
                if (!member.equals(me) && tribe.getMsgRecType(member) != 0) {
                    of(member, kit.getAppKey()).getTribeConversation(tribe.getTribeId()).receive(message, true);
                }
            }
        } else {
            message.authorUserId = me;
            message.authorAppkey = kit.getAppKey();
            conversation.receive(message, false);
            if (conversation.getConversationBody() instanceof YWP2PConversationBody) {
                String peer = ((YWP2PConversationBody) conversation.getConversationBody()).getContact().getUserId();
                if (peer != null && !peer.equals(me)) {
                    of(peer, kit.getAppKey()).p2p(me, YWConversationType.P2P).receive(message, true);
                }
            }
        }
        IMServer.ok(callback, message);
    }
}
