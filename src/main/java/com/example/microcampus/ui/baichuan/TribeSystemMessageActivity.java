/*
 * Screen listing the IM system conversation, whose system messages are handled as tribe join
 * requests that the user accepts or rejects. initViewsAndEvents clears the unread count, loads up
 * to 20 messages into the adapter and registers a message listener, which onDestroy removes. The
 * listener and both decision paths redraw the list through a main-looper Handler. Accepting first
 * fetches the tribe from the server using the message's author id and only then accepts; if that
 * fetch fails, the request is rejected and a toast is shown.
 */
package com.example.microcampus.ui.baichuan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.IYWMessageListener;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWSystemConversation;
import com.alibaba.mobileim.lib.model.message.YWSystemMessage;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TribeSystemMessageActivity extends BaseActivity {
    private YWSystemConversation mConversation;
    private IYWTribeService mTribeService;
    /**
     * Replaced by the loader's list in initViewsAndEvents; that same list object is handed to the
     * adapter on each refresh.
     */
    private List<YWMessage> mList = new ArrayList();
    private TribeSystemMessageAdapter mAdapter;
    private ListView mListView;
    /**
     * Bound to the main looper, so runnables posted from IM callbacks reach the adapter on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.demo_activity_system_message;
    }

    /**
     * No intent extras are read.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_group_accept_message_title);
        mTribeService = ImLoginUtil.getInstance().getIMKit().getTribeService();
        mConversation = ImLoginUtil.getInstance().getIMKit().getConversationService().getSystemConversation();
        //对此聊天界面内的未读数进行清零
        ImLoginUtil.getInstance().getIMKit().getConversationService().markReaded(mConversation);


        // The loader's result list becomes mList and backs the adapter.
        mList = mConversation.getMessageLoader().loadMessage(20, null);
        mListView = (ListView) findViewById(R.id.message_list);
        mAdapter = new TribeSystemMessageAdapter(this, mList);
        mListView.setAdapter(mAdapter);

        // Registered after the adapter exists, because the listener's runnables call mAdapter.
        mConversation.getMessageLoader().addMessageListener(mMessageListener);
    }

    /**
     * 刷新界面
     */
    private void refreshAdapter() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.refreshData(mList);
            }
        });

    }

    /**
     * 同意加入群聊
     */
    public void acceptToJoinTribe(final YWMessage message) {
        // Messages that are not YWSystemMessage are ignored.
        if (message instanceof YWSystemMessage) {
            final YWSystemMessage msg = (YWSystemMessage) message;
            IWxCallback callback = new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    //群信息获取成功后再同意
                    accept(msg);
                }

                @Override
                public void onError(int i, String s) {
                    LogUtil.e(TAG, "onError");
                    // A failed tribe lookup rejects the request, then shows a toast on the UI
                    // thread.
                    refuseToJoinTribe(message);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShort(TribeSystemMessageActivity.this,getString(R.string.square_home_group_disable) );
                        }
                    });

                }

                @Override
                public void onProgress(int i) {

                }
            };

            // Re-reads the system conversation, so accept() and reject() act on the current one.
            mConversation = ImLoginUtil.getInstance().getIMKit().getConversationService().getSystemConversation();
            try {
                // The author id is parsed as the tribe id. A non-numeric id is only logged,
                // leaving the request neither accepted nor rejected.
                ImLoginUtil.getInstance().getIMKit().getIMCore().getTribeService().getTribeFromServer(callback, Long.parseLong(msg.getAuthorId()));
            } catch (NumberFormatException e) {
                LogUtil.e(TAG, e.toString());
            }
        }
    }

    private void accept(YWSystemMessage message) {
        mConversation.accept(message, new IWxCallback() {

            @Override
            public void onSuccess(Object... arg0) {
                //同意加入群聊成功
                LogUtil.e(TAG, "onSuccess acceptToJoinTribe");
                // Redraws through the main-thread handler; mList is not reloaded, only handed to
                // the adapter again.
                refreshAdapter();
            }

            @Override
            public void onError(int code, final String info) {
                LogUtil.e(TAG, "error acceptToJoinTribe  code:" + code + "  info:" + info);

                // Toast is posted to the UI thread, as in the error path of
                // acceptToJoinTribe.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort(TribeSystemMessageActivity.this,info);
                    }
                });
                //同意加入群聊失败
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    /**
     * 拒绝加入群聊
     */
    public void refuseToJoinTribe(YWMessage message) {
        // Callers must pass a YWSystemMessage; acceptToJoinTribe does so after its instanceof
        // check. A failed reject is only logged and the list is not refreshed.
        YWSystemMessage systemMessage = (YWSystemMessage) message;
        mConversation.reject(systemMessage, new IWxCallback() {

            @Override
            public void onSuccess(Object... arg0) {
                //拒绝加入群聊成功
                refreshAdapter();
                LogUtil.e(TAG, "onSuccess refuseToJoinTribe");
            }

            @Override
            public void onError(int code, String info) {
                LogUtil.e(TAG, "error refuseToJoinTribe");
                //拒绝加入群聊失败
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }


    IYWMessageListener mMessageListener = new IYWMessageListener() {
        @Override
        public void onItemUpdated() {

            // 消息内容更新时刷新列表
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Update and arrival events both refresh through
                    // notifyDataSetChangedWithAsyncLoad on the main thread; input-status events
                    // are ignored.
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
                }
            });

        }

        @Override
        public void onInputStatus(byte b) {
        }

    };

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the loader stops posting refreshes for a finished
        // screen. mConversation must already have been set by initViewsAndEvents.
        mConversation.getMessageLoader().removeMessageListener(mMessageListener);
        super.onDestroy();
    }

    /**
     * Empty: all loading happens in initViewsAndEvents.
     */
    @Override
    protected void loadData() {

    }

}
