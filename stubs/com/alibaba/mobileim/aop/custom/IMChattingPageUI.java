// Stand-in for the Alibaba Baichuan IM SDK's IMChattingPageUI advice: the chat screen's title and
// resume hook. These defaults are what the stand-in's chat uses when the app overrides nothing.
package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;

public class IMChattingPageUI {

    public IMChattingPageUI(Pointcut pointcut) {
    }

    /** The title bar view; null shows the conversation's name. */
    public View getCustomTitleView(Fragment fragment, Context context, LayoutInflater inflater, YWConversation conversation) {
        return null;
    }

    public void onResume(Fragment fragment, YWConversation conversation) {
    }
}
