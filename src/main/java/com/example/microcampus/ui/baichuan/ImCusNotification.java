/*
 * Supplies the IM kit's notification settings: whether a new message arrives quietly, vibrates or
 * plays a sound, plus the app name, icon and sound resource it shows. The three flags are static,
 * so init and every instance's setters write one shared state, and needQuiet, needVibrator and
 * needSound return it whatever the conversation or message. init needs a non-null kit to enable
 * notifications and load the saved choices; until it runs, the defaults are not quiet, vibrate and
 * sound.
 */
package com.example.microcampus.ui.baichuan;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.example.microcampus.App;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;

/**
 * 消息通知自定义
 */
public class ImCusNotification extends IMNotification {

    /**
     * These defaults hold until init loads the stored values; false here means messages do notify.
     */
    private static boolean mNeedQuiet = false;
    private static boolean mNeedVibrator = true;
    private static boolean mNeedSound = true;

    public ImCusNotification(Pointcut pointcut) {
        super(pointcut);
    }

    public static void init(YWIMKit imKit) {
        if(imKit != null) {
            imKit.setEnableNotification(true);
            // Each stored value falls back to the same default as its field when nothing has been
            // saved.
            mNeedQuiet = (Boolean) GetData.get(App.getContext(), Constants.ALIBAICHUAN_QUIET_KEY, false);
            mNeedSound = (Boolean) GetData.get(App.getContext(), Constants.ALIBAICHUAN_VOICE_KEY, true);
            mNeedVibrator = (Boolean) GetData.get(App.getContext(), Constants.ALIBAICHUAN_VIBRATOR_KEY, true);
        }
    }

    /**
     * Instance setters write the static fields, so a change affects every instance; nothing is
     * saved, so the next init reloads the stored choice.
     */
    public void setNeedQuiet(boolean needQuiet) {
        mNeedQuiet = needQuiet;
    }

    public void setNeedVibrator(boolean needVibrator) {
        mNeedVibrator = needVibrator;
    }

    public void setNeedSound(boolean needSound) {
        mNeedSound = needSound;
    }

    @Override
    public boolean needQuiet(YWConversation currentConversation, YWMessage addMessage) {
        return mNeedQuiet;
    }

    @Override
    public boolean needVibrator(YWConversation currentConversation, YWMessage addMessage) {
        return mNeedVibrator;
    }

    @Override
    public boolean needSound(YWConversation currentConversation, YWMessage addMessage) {
        return mNeedSound;
    }

    @Override
    public String getAppName() {
        return "超级校园";
    }

    @Override
    public int getNotificationIconResID() {
        return R.mipmap.ic_im_notification;
    }

    @Override
    public int getNotificationSoundResId() {

        return R.raw.sstalk;
    }


}
