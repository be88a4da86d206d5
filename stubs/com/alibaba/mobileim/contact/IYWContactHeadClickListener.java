// Stand-in for the Alibaba Baichuan IM SDK's listener for taps on a head (author) in a chat.
package com.alibaba.mobileim.contact;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.conversation.YWConversation;

public interface IYWContactHeadClickListener {

    void onUserHeadClick(Fragment fragment, YWConversation conversation, String userId, String appKey, boolean isShowTitleBar);

    void onTribeHeadClick(Fragment fragment, YWConversation conversation, long tribeId);

    void onCustomHeadClick(Fragment fragment, YWConversation conversation);
}
