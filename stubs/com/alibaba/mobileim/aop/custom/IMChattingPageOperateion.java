// Stand-in for the Alibaba Baichuan IM SDK's IMChattingPageOperateion advice (the SDK's spelling):
// message views, clicks, results and the reply bar of the chat screen. These defaults are what the
// stand-in's chat uses when the app overrides nothing.
package com.alibaba.mobileim.aop.custom;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;

import java.util.List;

public class IMChattingPageOperateion {

    public IMChattingPageOperateion(Pointcut pointcut) {
    }

    /** The view of a message of a custom view type; null shows the default row. */
    public View getCustomView(Fragment fragment, YWMessage message, View convertView, int viewType, YWContactHeadLoadHelper headLoadHelper) {
        return null;
    }

    /** A custom view type from 0 to getCustomViewTypeCount() - 1, or -1 for the default row. */
    public int getCustomViewType(YWMessage message) {
        return -1;
    }

    public int getCustomViewTypeCount() {
        return 0;
    }

    /** True when the app handled the click. */
    public boolean onMessageClick(Fragment fragment, YWMessage message) {
        return false;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data, List<YWMessage> selectedMessages) {
        return false;
    }

    public List<ReplyBarItem> getCustomReplyBarItemList(Fragment fragment, YWConversation conversation, List<ReplyBarItem> defaultItems) {
        return defaultItems;
    }
}
