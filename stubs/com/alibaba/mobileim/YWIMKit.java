// Stand-in for the Alibaba Baichuan IM SDK's YWIMKit: one user's account on the in-memory service
// (IMServer) with its contact, conversation and tribe services, the chat screens (plain fragments
// of the stand-in, see kit/) and the new-message notification shaped by the app's IMNotification advice.
package com.alibaba.mobileim;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.custom.IMNotification;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.YWContactServiceImpl;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationServiceImpl;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.fundamental.widget.shortcutbadger.ShortcutBadger;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.kit.chat.ChattingActivity;
import com.alibaba.mobileim.kit.conversation.ConversationListFragment;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.alibaba.mobileim.tribe.YWTribeServiceImpl;
import com.alibaba.mobileim.utility.UserContext;

public class YWIMKit {

    private static final int NOTIFICATION_ID = 0x1a1b;
    private static final String CHANNEL_ID = "ywim";

    private final String userId;
    private final String appKey;
    private final YWIMCore core = new YWIMCore(this);
    private final YWLoginService loginService = new YWLoginService(this);
    private final YWContactServiceImpl contactService = new YWContactServiceImpl(this);
    private final YWConversationServiceImpl conversationService = new YWConversationServiceImpl(this);
    private final YWTribeServiceImpl tribeService = new YWTribeServiceImpl(this);
    private final UserContext userContext;
    private boolean enableNotification;
    /** The conversation whose chatting screen is in front, or null; it raises no notification. */
    public YWConversation openConversation;

    YWIMKit(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
        this.userContext = new UserContext(userId);
    }

    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }

    public YWLoginService getLoginService() {
        return loginService;
    }

    public YWIMCore getIMCore() {
        return core;
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public IYWTribeService getTribeService() {
        return tribeService;
    }

    public UserContext getUserContext() {
        return userContext;
    }

    public Intent getChattingActivityIntent(String userId, String appKey) {
        return chattingIntent(conversationService.getConversationCreater().createConversationIfNotExist(userId));
    }

    /** A shop's customer-service chat: the P2P conversation with the shop's user, typed SHOP when new. */
    public Intent getChattingActivityIntent(EServiceContact contact) {
        return chattingIntent(conversationService.p2p(contact.userId, YWConversationType.SHOP));
    }

    public Intent getTribeChattingActivityIntent(long tribeId) {
        return chattingIntent(conversationService.getTribeConversation(tribeId));
    }

    public Intent chattingIntent(YWConversation conversation) {
        return ChattingActivity.intent(IMServer.app, userId, appKey, conversation.getConversationId());
    }

    public Fragment getConversationFragment() {
        return ConversationListFragment.newInstance(userId, appKey);
    }

    public int getUnreadCount() {
        return conversationService.getAllUnreadCount();
    }

    public void setEnableNotification(boolean enable) {
        enableNotification = enable;
    }

    public void setShortcutBadger(int count) {
        if (count > 0) {
            ShortcutBadger.applyCount(IMServer.app, count);
        } else {
            ShortcutBadger.removeCount(IMServer.app);
        }
    }

    public void clearNotification() {
        if (IMServer.app != null) {
            ((NotificationManager) IMServer.app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }

    /**
     * Posts the notification for a message that reached this signed-in account, unless notifications
     * are off, its chat is open, the tribe is set to no alert, or the app's advice asks for quiet.
     */
    public void notifyMessage(YWConversation conversation, YWMessage message) {
        if (!enableNotification || core.getLoginState() != YWLoginState.success || IMServer.app == null
                || conversation == openConversation) {
            return;
        }
        if (conversation.getConversationType() == YWConversationType.Tribe) {
            YWTribe tribe = ((YWTribeConversationBody) conversation.getConversationBody()).getTribe();
            if (tribe != null && tribe.getMsgRecType(userId) != 2) {
                return;
            }
        }
        IMNotification advice = AdviceBinder.advice(PointCutEnum.NOTIFICATION_POINTCUT, IMNotification.class);
        if (advice.needQuiet(conversation, message)) {
            return;
        }
        Context app = IMServer.app;
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, advice.getAppName(), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(advice.getNotificationIconResID())
                .setContentTitle(advice.getAppName())
                .setContentText(message.getMessageBody().getSummary())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(app, 0, chattingIntent(conversation),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (advice.needSound(conversation, message) && advice.getNotificationSoundResId() != 0) {
            builder.setSound(Uri.parse("android.resource://" + app.getPackageName() + "/" + advice.getNotificationSoundResId()));
        }
        if (advice.needVibrator(conversation, message)) {
            builder.setVibrate(new long[]{0, 200});
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
