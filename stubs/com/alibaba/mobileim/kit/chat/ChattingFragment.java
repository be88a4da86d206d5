// Stand-in for the Alibaba Baichuan IM SDK's chatting screen: built in code, a title, the
// conversation's messages and a reply bar, shaped by the app's chatting advice (title view, resume
// hook, custom message views, message clicks, activity results, reply bar items). Tapping an author
// calls the contact service's head-click listener; the send item (id 6003) sends the typed text.
package com.alibaba.mobileim.kit.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.aop.custom.IMConversationListOperation;
import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.contact.YWContactServiceImpl;
import com.alibaba.mobileim.conversation.IYWMessageListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationServiceImpl;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class ChattingFragment extends Fragment implements IYWMessageListener {

    static final String USER_ID = "userId";
    static final String APP_KEY = "appKey";
    static final String CONVERSATION_ID = "conversationId";
    private static final int SEND_ITEM_ID = 6003;

    private YWIMKit kit;
    private YWConversation conversation;
    private IMChattingPageUI ui;
    private IMChattingPageOperateion operation;
    private final YWContactHeadLoadHelper headLoadHelper = new YWContactHeadLoadHelper();
    private List<YWMessage> messages;
    private BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        kit = YWAPI.getIMKitInstance(getArguments().getString(USER_ID), getArguments().getString(APP_KEY));
        conversation = ((YWConversationServiceImpl) kit.getConversationService()).getConversation(getArguments().getString(CONVERSATION_ID));
        ui = AdviceBinder.advice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, IMChattingPageUI.class);
        operation = AdviceBinder.advice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT, IMChattingPageOperateion.class);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        View title = ui.getCustomTitleView(this, context, inflater, conversation);
        if (title == null) {
            TextView name = new TextView(context);
            name.setPadding(24, 24, 24, 24);
            name.setText(AdviceBinder.advice(PointCutEnum.CONVERSATION_FRAGMENT_OPERATION_POINTCUT, IMConversationListOperation.class)
                    .getConversationName(this, conversation));
            title = name;
        }
        root.addView(title);

        messages = conversation.getMessageLoader().loadMessage(20, null);
        ListView list = new ListView(context);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return messages.size();
            }

            @Override
            public Object getItem(int position) {
                return messages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getViewTypeCount() {
                return 1 + Math.max(0, operation.getCustomViewTypeCount());
            }

            @Override
            public int getItemViewType(int position) {
                int type = operation.getCustomViewType(messages.get(position));
                return type >= 0 && type < getViewTypeCount() - 1 ? type + 1 : 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                YWMessage message = messages.get(position);
                int type = getItemViewType(position);
                if (type > 0) {
                    View view = operation.getCustomView(ChattingFragment.this, message, convertView, type - 1, headLoadHelper);
                    if (view != null) {
                        return view;
                    }
                }
                return messageRow(parent.getContext(), message);
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                operation.onMessageClick(ChattingFragment.this, messages.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(replyBar(context));
        conversation.getMessageLoader().addMessageListener(this);
        return root;
    }

    /**
     * Each message shows as plain text, the author's name and the body's summary, with no head
     * picture or bubble, unlike the SDK's chatting screen, which draws messages in bubbles beside
     * contact heads.
     */
    private View messageRow(Context context, final YWMessage message) {
        LinearLayout row = new LinearLayout(context);
        row.setPadding(24, 12, 24, 12);
        TextView author = new TextView(context);
        author.setText(kit.getContactService().getContactProfileInfo(message.getAuthorUserId(), message.getAuthorAppkey()).getShowName() + ": ");
        author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IYWContactHeadClickListener listener = ((YWContactServiceImpl) kit.getContactService()).getContactHeadClickListener();
                if (listener != null) {
                    listener.onUserHeadClick(ChattingFragment.this, conversation, message.getAuthorUserId(), message.getAuthorAppkey(), false);
                }
            }
        });
        TextView content = new TextView(context);
        content.setText(message.getMessageBody().getSummary());
        row.addView(author);
        row.addView(content);
        return row;
    }

    private View replyBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        final EditText input = new EditText(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        List<ReplyBarItem> defaults = new ArrayList<>();
        ReplyBarItem send = new ReplyBarItem();
        send.setItemId(SEND_ITEM_ID);
        send.setItemLabel("发送");
        defaults.add(send);
        for (final ReplyBarItem item : operation.getCustomReplyBarItemList(this, conversation, defaults)) {
            if (item.isNeedHide()) {
                continue;
            }
            Button button = new Button(context);
            button.setText(item.getItemLabel());
            button.setCompoundDrawablesWithIntrinsicBounds(0, item.getItemImageRes(), 0, 0);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getOnClickListener() != null) {
                        item.getOnClickListener().onClick(v);
                    } else if (item.getItemId() == SEND_ITEM_ID && input.length() > 0) {
                        conversation.getMessageSender().sendMessage(YWMessageChannel.createTextMessage(input.getText().toString()), 120, null);
                        input.setText("");
                    }
                }
            });
            bar.addView(button);
        }
        return bar;
    }

    @Override
    public void onResume() {
        super.onResume();
        kit.openConversation = conversation;
        kit.getConversationService().markReaded(conversation);
        ui.onResume(this, conversation);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        if (kit.openConversation == conversation) {
            kit.openConversation = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        conversation.getMessageLoader().removeMessageListener(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        operation.onActivityResult(requestCode, resultCode, data, new ArrayList<YWMessage>());
    }

    @Override
    public void onItemComing() {
        adapter.notifyDataSetChanged();
        if (isResumed()) {
            kit.getConversationService().markReaded(conversation);
        }
    }

    @Override
    public void onItemUpdated() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInputStatus(byte status) {
    }
}
