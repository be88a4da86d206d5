// Stand-in for the Alibaba Baichuan IM SDK's conversation: one account's messages with a user, a
// tribe or a system source, with its unread count, listeners, loader and sender.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IMServer;
import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.ArrayList;
import java.util.List;

public class YWConversation {

    private static long sActivity;

    final YWConversationServiceImpl service;
    private final String conversationId;
    private final YWConversationType type;
    private final YWConversationBody body;
    final List<YWMessage> messages = new ArrayList<>();
    private final List<IYWMessageListener> listeners = new ArrayList<>();
    private final MessageLoader loader = new MessageLoader();
    private final MessageSender sender = new MessageSender();
    int unreadCount;
    long lastActivity;

    YWConversation(YWConversationServiceImpl service, String conversationId, YWConversationType type, YWConversationBody body) {
        this.service = service;
        this.conversationId = conversationId;
        this.type = type;
        this.body = body;
    }

    public YWConversationBody getConversationBody() {
        return body;
    }

    public String getConversationId() {
        return conversationId;
    }

    public YWConversationType getConversationType() {
        return type;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public MessageLoader getMessageLoader() {
        return loader;
    }

    public MessageSender getMessageSender() {
        return sender;
    }

    /** Adds a message; one from someone else counts as unread and may raise a notification. */
    public void receive(YWMessage message, boolean incoming) {
        messages.add(message);
        lastActivity = ++sActivity;
        if (incoming) {
            unreadCount++;
            service.unreadChanged();
            service.kit.notifyMessage(this, message);
        }
        for (IYWMessageListener listener : new ArrayList<>(listeners)) {
            listener.onItemComing();
        }
    }

    public void updated() {
        for (IYWMessageListener listener : new ArrayList<>(listeners)) {
            listener.onItemUpdated();
        }
    }

    public class MessageLoader {

        public void addMessageListener(IYWMessageListener listener) {
            listeners.add(listener);
        }

        public void removeMessageListener(IYWMessageListener listener) {
            listeners.remove(listener);
        }

        /**
         * The conversation's messages, oldest first. This is the live list, so later messages show
         * up in it; count is not applied. The callback, if any, gets the same list.
         */
        public List<YWMessage> loadMessage(int count, IWxCallback callback) {
            IMServer.ok(callback, messages);
            return messages;
        }

        public void deleteAllMessage() {
            messages.clear();
            if (unreadCount > 0) {
                unreadCount = 0;
                service.unreadChanged();
            }
            updated();
        }
    }

    public class MessageSender {

        /** Delivers at once; the timeout has no use here. */
        public void sendMessage(YWMessage message, long timeoutSeconds, IWxCallback callback) {
            service.send(YWConversation.this, message, callback);
        }
    }
}
