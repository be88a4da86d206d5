/*
 * Customises the IM SDK's conversation list for two custom system conversations, identified by
 * their identity strings: their clicks, default heads and display names. Clicking such a
 * conversation opens ContactSystemMessageActivity or TribeSystemMessageActivity and reports the
 * click as handled. Every other conversation falls back to the SDK's default behaviour.
 */
package com.example.microcampus.ui.baichuan;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListOperation;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWCustomConversationBody;
import com.example.microcampus.App;
import com.example.microcampus.R;

public class ImConversationOperation extends IMConversationListOperation {
    private final String TAG = "ImConversationOperation";
    public static final String SYSTEM_FRIEND_REQ_CONVERSATION = "sysfrdreq";//联系人请求
    public static final String SYSTEM_TRIBE_CONVERSATION = "sysTribe";
    public static final String RELATED_ACCOUNT = "relatedAccount";//相关账号

    public ImConversationOperation(Pointcut pointcut) {
        super(pointcut);
    }


    @Override
    public boolean onItemClick(Fragment fragment, YWConversation ywConversation) {//会话列表点击事件

        // Only custom conversations are intercepted, and returning false lets the default click
        // handling run. The identity is matched by prefix here but by exact equality in the other
        // two methods, so an identity such as sysTribe2 opens the group page but falls through in
        // getConversationDefaultHead and getConversationName.
        if (ywConversation.getConversationType() == YWConversationType.Custom) {

            String conversationId = ((YWCustomConversationBody) ywConversation.getConversationBody()).getIdentity();//判断是哪一种身份
            if (conversationId.startsWith(SYSTEM_FRIEND_REQ_CONVERSATION)) {//不同的前缀打开不同的页面
                // The intent is built on the application context but started from the fragment's
                // activity.
                Intent intent = new Intent(App.getContext(), ContactSystemMessageActivity.class);
                fragment.getActivity().startActivity(intent);
                return true;
            } else if (conversationId.startsWith(SYSTEM_TRIBE_CONVERSATION)) {
                Intent intent = new Intent(App.getContext(), TribeSystemMessageActivity.class);
                fragment.getActivity().startActivity(intent);
                return true;

            }

        }

        return false;
    }

    @Override
    public int getConversationDefaultHead(Fragment fragment, YWConversation conversation) {//头像

        if (conversation.getConversationType() == YWConversationType.Custom) {//不同的身份设置不同的头像
            String conversationId = ((YWCustomConversationBody) conversation.getConversationBody()).getIdentity();
            if (conversationId.equals(SYSTEM_TRIBE_CONVERSATION)) {
                return R.mipmap.ic_im_group_system;

            } else if (conversationId.equals(SYSTEM_FRIEND_REQ_CONVERSATION)) {
                return R.mipmap.ic_im_system_message;//设置系统默认头像

            }
        } else {
            // Group and one-to-one conversations get fixed local icons. Any other type, or a
            // custom identity that matches neither constant, reaches the final return.
            if (conversation.getConversationType() == YWConversationType.Tribe) {//群组
                return R.mipmap.ic_im_group_def;
            } else if (conversation.getConversationType() == YWConversationType.P2P) {
                return R.mipmap.head_icon;
            }
        }
        return 0;//返回默认图标
    }

    //设置名字
    @Override
    public String getConversationName(Fragment fragment, YWConversation conversation) {

        // Uses an instanceof check rather than the conversation type, so any custom body is
        // recognised. The two names are fixed Chinese strings, not string resources.
        if (conversation.getConversationBody() instanceof YWCustomConversationBody) {
            YWCustomConversationBody mCustomBody = (YWCustomConversationBody) conversation.getConversationBody();
            if (mCustomBody.getIdentity().equals(SYSTEM_TRIBE_CONVERSATION)) {//判断身份
                return "群系统消息";
            } else if (mCustomBody.getIdentity().equals(SYSTEM_FRIEND_REQ_CONVERSATION)) {
                return "联系人系统消息";
            }
        }
        return super.getConversationName(fragment, conversation);
    }
}
