/*
 * Customises the chat page's look: on resume it syncs the launcher icon badge with the kit's total
 * unread count, and it supplies its own title bar. The title bar has a back button, a title
 * resolved per kind of conversation and an info button whose action depends on that kind: adding a
 * non-friend in one-to-one chats, opening group details in group chats, and none in shop chats. It
 * relies on ImLoginUtil holding a logged-in kit.
 */
package com.example.microcampus.ui.baichuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.fundamental.widget.shortcutbadger.ShortcutBadger;
import com.example.microcampus.R;
import com.example.microcampus.entity.ImSearchPeopleEntity;
import com.example.microcampus.ui.activity.im.ImGroupDetailActivity;
import com.example.microcampus.ui.activity.im.ImSearchApplyActivity;
import com.example.microcampus.utils.LogUtil;

public class ImCustomerChattingUI extends IMChattingPageUI {

    private final String TAG ="ImCustomerChattingUI";

    public ImCustomerChattingUI(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public void onResume(Fragment fragment, YWConversation conversation) {
        super.onResume(fragment, conversation);

        // The badge is left alone while no kit is logged in; a count of zero clears it rather than
        // showing 0.
        if(ImLoginUtil.getInstance().getIMKit() != null ) {
            int num = ImLoginUtil.getInstance().getIMKit().getUnreadCount();
            if (num > 0) {
                ShortcutBadger.applyCount(fragment.getActivity(), num);
            } else {
                ShortcutBadger.removeCount(fragment.getActivity());
            }
        }

    }




    @Override
    public View getCustomTitleView(final Fragment fragment, Context context, LayoutInflater inflater, final YWConversation conversation) {
        // A throwaway RelativeLayout parent lets the layout's params resolve without attaching the
        // view.
        View titleView = inflater.inflate(R.layout.item_im_chatting_title, new RelativeLayout(context), false);
        if(titleView != null) {
            ImageView iv_back = titleView.findViewById(R.id.iv_item_im_chatting_title_back);
            TextView tv_name = titleView.findViewById(R.id.tv_item_im_chatting_title_name);
            final ImageView iv_info = titleView.findViewById(R.id.iv_item_im_chatting_title_info);
            // Hidden by default, so it appears only in the branches below that give it an action.
            iv_info.setVisibility(View.GONE);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the whole host activity, not just the chat fragment.
                    fragment.getActivity().finish();
                }
            });
            // Stays empty if no branch matches, such as a conversation kind other than one-to-one,
            // group or shop.
            String title = "";

            //判断chat的类型，分别处理
            if (conversation.getConversationType() == YWConversationType.P2P) {
                final YWP2PConversationBody conversationBody = (YWP2PConversationBody) conversation.getConversationBody();
                LogUtil.e("单聊-->","单聊");

                // Title lookup order: the name on the conversation contact, then the contact
                // service profile name, then the raw user id as a last resort.
                if(!TextUtils.isEmpty(conversationBody.getContact().getShowName())){
                    title = conversationBody.getContact().getShowName();
                }else {
                    IYWContact iywContact = ImLoginUtil.getInstance().getIMKit().getContactService().
                            getContactProfileInfo(conversationBody.getContact().getUserId(), conversationBody.getContact().getAppKey());
                    if (iywContact != null && !TextUtils.isEmpty(iywContact.getShowName())) {
                        title = iywContact.getShowName();
                    }
                }

                if (TextUtils.isEmpty(title)) {
                    title = conversationBody.getContact().getUserId();
                }


                // The answer comes through a callback, so visibility and the fragment's activity
                // are rechecked before the icon is touched; a result arriving after the page was
                // left changes nothing.
                ImUtils.checkIsFriend(conversationBody.getContact().getUserId(), new ImUtils.OnCheckIsFriendListener() {
                    @Override
                    public void onChecked(boolean isFriend) {
                        if (!isFriend && fragment != null && fragment.getActivity() != null && fragment.isVisible()) {
                            iv_info.setImageResource(R.mipmap.add_card);
                            iv_info.setVisibility(View.VISIBLE);
                            iv_info.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only the user id is filled into the entity, which the apply
                                    // page receives under SQUARE_SEARCH_APPLY_ENTITY.
                                    if (fragment != null && fragment.getActivity() != null && conversationBody != null && conversationBody.getContact() != null) {
                                        Intent intent = new Intent(fragment.getActivity(), ImSearchApplyActivity.class);
                                        ImSearchPeopleEntity applyEntity = new ImSearchPeopleEntity();
                                        applyEntity.setApay_id(conversationBody.getContact().getUserId());

                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("SQUARE_SEARCH_APPLY_ENTITY", applyEntity);
                                        intent.putExtras(bundle);
                                        fragment.getActivity().startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                });

            } else if (conversation.getConversationBody() instanceof YWTribeConversationBody) {

                // Group chats are found by body class, not conversation type; this title is the
                // fallback when the group has no name.
                title = "群聊";

                LogUtil.e("群聊-->","群聊");

                YWTribeConversationBody body = (YWTribeConversationBody) conversation.getConversationBody();
                String tribeName = body.getTribe().getTribeName();
                if (!TextUtils.isEmpty(tribeName)) {
                    title = tribeName;
                }

                iv_info.setImageResource(R.mipmap.ic_group_detail);
                iv_info.setVisibility(View.VISIBLE);
                iv_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent(fragment.getActivity(), ImGroupDetailActivity.class);
                            // Expects the numeric group id after the first five characters of the
                            // conversation id; Long.parseLong throws NumberFormatException if the
                            // rest is not a number.
                            intent.putExtra("SQUARE_GROUP_ID", Long.parseLong(conversation.getConversationId().substring(5)));
                            fragment.getActivity().startActivity(intent);
                    }
                });

            }else if(conversation.getConversationType() == YWConversationType.SHOP){// 客服
                // Shop chats carry a one-to-one body; only the contact service profile name is
                // used, so the title stays empty when that lookup finds none.
                YWP2PConversationBody conversationBody = (YWP2PConversationBody) conversation.getConversationBody();

                LogUtil.e("客服-->","客服");

                IYWContact iywContact = ImLoginUtil.getInstance().getIMKit().getContactService().
                        getContactProfileInfo(conversationBody.getContact().getUserId(), conversationBody.getContact().getAppKey());
                if (iywContact != null && !TextUtils.isEmpty(iywContact.getShowName())) {
                    title = iywContact.getShowName();
                }
            }

            tv_name.setText(title);


        }
        return titleView;
    }

}
