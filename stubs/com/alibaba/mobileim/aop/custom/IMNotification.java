// Stand-in for the Alibaba Baichuan IM SDK's IMNotification advice: how a new message is notified.
// These defaults are what the stand-in uses when the app overrides nothing.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

public class IMNotification {

    public IMNotification(Pointcut pointcut) {
    }

    public String getAppName() {
        return "";
    }

    public boolean needQuiet(YWConversation conversation, YWMessage message) {
        return false;
    }

    public boolean needSound(YWConversation conversation, YWMessage message) {
        return true;
    }

    public boolean needVibrator(YWConversation conversation, YWMessage message) {
        return true;
    }

    public int getNotificationIconResID() {
        return android.R.drawable.stat_notify_chat;
    }

    /** A raw resource; 0 keeps the default sound. */
    public int getNotificationSoundResId() {
        return 0;
    }
}
