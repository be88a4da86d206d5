/*
 * Shows the messages of a fixed custom IM conversation for add-contact requests in a ListView and
 * lets the user accept or refuse them. initViewsAndEvents loads the messages and marks the
 * conversation read. It also registers a message listener and a profile listener, and onDestroy
 * removes both. New or changed messages, profile updates and the results of accept or refuse all
 * reach the adapter through a main-looper Handler. After a successful acceptance the message is
 * updated and a greeting text is sent to the requester.
 */
package com.example.microcampus.ui.baichuan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWMessageListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationCreater;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.gingko.presenter.contact.IContactProfileUpdateListener;
import com.alibaba.mobileim.lib.model.message.YWSystemMessage;
import com.example.microcampus.R;
import com.example.microcampus.ui.activity.my.BasicInformationActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactSystemMessageActivity extends BaseActivity {

    private final String TAG = "ContactSystemMessageActivity";


    private ListView mListView;
    private ContactSystemMessageAdapter mAdapter;
    private YWConversation mConversation;
    /**
     * Holds the messages loaded at start-up. refreshAdapter hands this same list to the adapter,
     * so a profile update redraws the rows without loading the messages again.
     */
    private List<YWMessage> mList = new ArrayList<>();
    private IContactProfileUpdateListener iContactProfileUpdateListener;
    private YWConversationCreater conversationCreater;

    /**
     * Callbacks post their adapter work to this handler, so the adapter is only touched on the
     * main thread, whichever thread calls them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.demo_contact_activity_system_message;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_apply_and_reply_title);
        mListView = (ListView) findViewById(R.id.message_list);
        // The conversation is looked up by the SYSTEM_FRIEND_REQ_CONVERSATION id.
        // ImConversationOperation opens this page when a conversation whose identity starts with
        // that id is clicked.
        mConversation = ImLoginUtil.getInstance().getIMKit().getConversationService().getCustomConversationByConversationId(ImConversationOperation.SYSTEM_FRIEND_REQ_CONVERSATION);
        // At most 20 messages are requested here, and the returned list is what the adapter is
        // built with.
        mList = mConversation.getMessageLoader().loadMessage(20, null);

        mAdapter = new ContactSystemMessageAdapter(ImLoginUtil.getInstance().getIMKit().getUserContext(), ContactSystemMessageActivity.this, mList);
        mListView.setAdapter(mAdapter);
        // Tapping a message's head opens BasicInformationActivity, passing the tapped user's code
        // under the key code.
        mAdapter.setOnClickHeadListener(new ContactSystemMessageAdapter.onClickHeadListener() {
            @Override
            public void onClickListener(String code) {//点的哪一个id
                Bundle bundle = new Bundle();
                bundle.putString("code", code);
                readyGo(BasicInformationActivity.class, bundle);
            }
        });
        // Opening the page clears the conversation's unread state, and onItemComing does the same
        // for messages that arrive while it is open.
        ImLoginUtil.getInstance().getIMKit().getConversationService().markReaded(mConversation);
        mConversation.getMessageLoader().addMessageListener(mMessageListener);

        iContactProfileUpdateListener = new IContactProfileUpdateListener() {
            @Override
            public void onProfileUpdate(String userId, String appKey) {
                // Only the two-argument update triggers a redraw; the no-argument variant does
                // nothing.
                refreshAdapter();
            }

            @Override
            public void onProfileUpdate() {

            }
        };
        // This profile listener is removed in onDestroy.
        ImLoginUtil.getInstance().getIMKit().getContactService().addProfileUpdateListener(iContactProfileUpdateListener);
        conversationCreater = ImLoginUtil.getInstance().getIMKit().getConversationService().getConversationCreater();

    }

    /**
     * Message events only redraw the adapter and do not change mList here; input status events are
     * ignored.
     */
    IYWMessageListener mMessageListener = new IYWMessageListener() {
        @Override
        public void onItemUpdated() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChangedWithAsyncLoad();
                }
            });
        }

        @Override
        public void onItemComing() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChangedWithAsyncLoad();
                    ImLoginUtil.getInstance().getIMKit().getConversationService().markReaded(mConversation);
                }
            });
        }

        @Override
        public void onInputStatus(byte b) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both listeners registered in initViewsAndEvents are removed here, so the IM service
        // stops calling into this finished activity.
        mConversation.getMessageLoader().removeMessageListener(mMessageListener);
        getContactService().removeProfileUpdateListener(iContactProfileUpdateListener);
    }

    private void refreshAdapter() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.refreshData(mList);
            }
        });
    }

    private IYWContactService getContactService() {
        return ImLoginUtil.getInstance().getIMKit().getContactService();
    }

    /**
     * Accepts the add-contact request carried by item, which must be a YWSystemMessage or the cast
     * throws ClassCastException. Nothing happens when no contact service is available, and a
     * failed acknowledgement leaves the message and the list unchanged. On success the message's
     * subtype is set to 16, the list is redrawn, and the message is saved through the contact
     * service before the greeting is sent.
     */
    public void acceptToBecomeFriend(YWMessage item) {
        final YWSystemMessage msg = (YWSystemMessage) item;
        if (ContactSystemMessageActivity.this.getContactService() != null) {
            getContactService().ackAddContact(item.getAuthorUserId(), item.getAuthorAppkey(), true, "",
                    new IWxCallback() {


                        @Override
                        public void onSuccess(Object... result) {
                            msg.setSubType(16);
                            refreshAdapter();
                            getContactService().updateContactSystemMessage(msg);
                            // The greeting goes to the request's author. Its result is only
                            // logged, so a failed send does not undo the acceptance.
                            YWConversation conversation = conversationCreater.createConversationIfNotExist(item.getAuthorUserId());//创建会话
                            //创建消息
                            YWMessage message = YWMessageChannel.createTextMessage(getString(R.string.square_apply_and_reply_reply_message));

                            conversation.getMessageSender().sendMessage(message, 5000, new IWxCallback() {//第二个是超时时间
                                @Override
                                public void onSuccess(Object... objects) {

                                    LogUtil.e(TAG,"打招呼发送成功");
                                }

                                @Override
                                public void onError(int i, String s) {
                                    LogUtil.e(TAG,"打招呼发送失败：" + s);
                                }

                                @Override
                                public void onProgress(int i) {

                                }
                            });


                        }

                        @Override
                        public void onError(int code, String info) {
                        }

                        @Override
                        public void onProgress(int progress) {

                        }
                    });
        }
    }

    /**
     * Refuses the request the same way acceptToBecomeFriend accepts it, with the same cast and
     * null check. It sets the subtype to 64 instead and sends no greeting.
     */
    public void refuseToBecomeFriend(YWMessage item) {
        final YWSystemMessage msg = (YWSystemMessage) item;

        if (ContactSystemMessageActivity.this.getContactService() != null) {
            getContactService().ackAddContact(item.getAuthorUserId(), item.getAuthorAppkey(), false, "",
                    new IWxCallback() {

                        @Override
                        public void onSuccess(Object... result) {
                            msg.setSubType(64);
                            refreshAdapter();
                            getContactService().updateContactSystemMessage(msg);
                        }

                        @Override
                        public void onError(int code, String info) {
                        }

                        @Override
                        public void onProgress(int progress) {

                        }
                    });
        }
    }

}
