/*
 * Lists tribe system messages as rows. Each row shows the sender id, the message text, and either
 * accept/refuse buttons or the answered outcome. The owning activity supplies the list and
 * receives button clicks through acceptToJoinTribe and refuseToJoinTribe, so the adapter only
 * displays and forwards. Rows are recycled through a ViewHolder kept in the view tag. Every bind
 * resets the text, the state and both click listeners for the message now at that position.
 */
package com.example.microcampus.ui.baichuan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.lib.model.message.YWSystemMessage;
import com.example.microcampus.R;

import java.util.List;

/**
 * 群通知列表: the tribe (the message's author id), the invitation text, and accept/refuse while it is
 * pending.
 */
public class TribeSystemMessageAdapter extends BaseAdapter {

    /**
     * Used both as the inflater context and as the receiver of the accept and refuse actions.
     */
    private TribeSystemMessageActivity mContext;
    private List<YWMessage> mList;

    public TribeSystemMessageAdapter(TribeSystemMessageActivity context, List<YWMessage> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Swaps in a new list reference and redraws; a null list shows as no rows because getCount
     * treats it as empty.
     */
    public void refreshData(List<YWMessage> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void notifyDataSetChangedWithAsyncLoad() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_im_system_message, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listeners below capture the message of this bind, not that of a later
        // message shown in the recycled row.
        final YWMessage msg = mList.get(position);
        // System messages carry the tribe in getAuthorId; any other message falls back to the
        // author user id.
        holder.tvName.setText(msg instanceof YWSystemMessage ? ((YWSystemMessage) msg).getAuthorId() : msg.getAuthorUserId());
        holder.tvContent.setText(msg.getMessageBody().getContent());
        holder.showState(msg.getSubType());

        // Listeners are replaced on every bind; an old listener left on a recycled view would act
        // on a different message.
        holder.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.acceptToJoinTribe(msg);
            }
        });
        holder.tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.refuseToJoinTribe(msg);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvContent;
        TextView tvAccept;
        TextView tvRefuse;
        TextView tvState;

        ViewHolder(View view) {
            // The avatar is hidden in this list, so only the text views are kept in the holder.
            view.findViewById(R.id.iv_system_message_head).setVisibility(View.GONE);
            tvName = (TextView) view.findViewById(R.id.tv_system_message_name);
            tvContent = (TextView) view.findViewById(R.id.tv_system_message_content);
            tvAccept = (TextView) view.findViewById(R.id.tv_system_message_accept);
            tvRefuse = (TextView) view.findViewById(R.id.tv_system_message_refuse);
            tvState = (TextView) view.findViewById(R.id.tv_system_message_state);
        }

        /**
         * Pending: the two buttons; answered: the outcome.
         */
        void showState(int subType) {
            boolean pending = subType == YWSystemMessage.PENDING;
            tvAccept.setVisibility(pending ? View.VISIBLE : View.GONE);
            tvRefuse.setVisibility(pending ? View.VISIBLE : View.GONE);
            tvState.setVisibility(pending ? View.GONE : View.VISIBLE);
            // Any subtype other than accepted or refused leaves the state text empty, while
            // tvState stays visible whenever the message is not pending.
            tvState.setText(subType == YWSystemMessage.ACCEPTED ? "已同意" : subType == YWSystemMessage.REFUSED ? "已拒绝" : "");
        }
    }
}
