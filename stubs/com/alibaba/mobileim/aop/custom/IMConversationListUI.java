// Stand-in for the Alibaba Baichuan IM SDK's IMConversationListUI advice: the conversation list's
// look. These defaults are what the stand-in's list uses when the app overrides nothing.
package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.mobileim.aop.Pointcut;

public class IMConversationListUI {

    public IMConversationListUI(Pointcut pointcut) {
    }

    /** The view shown while the list is empty; null shows nothing. */
    public View getCustomEmptyViewInConversationUI(Context context) {
        return null;
    }

    public boolean needHideTitleView(Fragment fragment) {
        return false;
    }
}
