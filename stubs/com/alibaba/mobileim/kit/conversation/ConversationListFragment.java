// Stand-in for the Alibaba Baichuan IM SDK's conversation list screen: a plain list, built in code,
// of an account's conversations that hold messages, shaped by the app's conversation advice (title,
// empty view, names, heads, clicks). A click the advice leaves alone opens the chat.
package com.alibaba.mobileim.kit.conversation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.custom.IMConversationListOperation;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationServiceImpl;
import com.alibaba.mobileim.conversation.YWMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment implements IYWConversationUnreadChangeListener {

    private YWIMKit kit;
    private YWConversationServiceImpl service;
    private IMConversationListOperation operation;
    private final List<YWConversation> shown = new ArrayList<>();
    private BaseAdapter adapter;

    public static ConversationListFragment newInstance(String userId, String appKey) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("appKey", appKey);
        ConversationListFragment fragment = new ConversationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        kit = YWAPI.getIMKitInstance(getArguments().getString("userId"), getArguments().getString("appKey"));
        service = (YWConversationServiceImpl) kit.getConversationService();
        IMConversationListUI ui = AdviceBinder.advice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, IMConversationListUI.class);
        operation = AdviceBinder.advice(PointCutEnum.CONVERSATION_FRAGMENT_OPERATION_POINTCUT, IMConversationListOperation.class);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (!ui.needHideTitleView(this)) {
            TextView title = new TextView(context);
            title.setText("消息");
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 24, 0, 24);
            root.addView(title);
        }
        FrameLayout frame = new FrameLayout(context);
        ListView list = new ListView(context);
        frame.addView(list);
        View empty = ui.getCustomEmptyViewInConversationUI(context);
        if (empty != null) {
            frame.addView(empty);
            list.setEmptyView(empty);
        }
        root.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public Object getItem(int position) {
                return shown.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            // Each row is a single text view with the conversation name, the unread count and the
            // last message's summary; unlike the SDK's conversation list, it shows no time for the
            // last message.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                YWConversation conversation = shown.get(position);
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                row.setPadding(24, 24, 24, 24);
                row.setCompoundDrawablePadding(24);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setCompoundDrawablesWithIntrinsicBounds(operation.getConversationDefaultHead(ConversationListFragment.this, conversation), 0, 0, 0);
                List<YWMessage> messages = conversation.getMessageLoader().loadMessage(1, null);
                int unread = conversation.getUnreadCount();
                row.setText(operation.getConversationName(ConversationListFragment.this, conversation)
                        + (unread > 0 ? " (" + unread + ")" : "") + "\n"
                        + messages.get(messages.size() - 1).getMessageBody().getSummary());
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YWConversation conversation = shown.get(position);
                if (!operation.onItemClick(ConversationListFragment.this, conversation)) {
                    startActivity(kit.chattingIntent(conversation));
                }
            }
        });
        service.addTotalUnreadChangeListener(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        service.removeTotalUnreadChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onUnreadChange() {
        refresh();
    }

    private void refresh() {
        if (adapter != null) {
            shown.clear();
            shown.addAll(service.getConversationList());
            adapter.notifyDataSetChanged();
        }
    }
}
