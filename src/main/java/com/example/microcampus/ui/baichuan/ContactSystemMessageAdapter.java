/*
 * Shows friend-request system messages. Each row looks up its author through the IM kit's contact
 * service, using the raw user id as the name and head_icon as the image when no profile is found.
 * A row shows the message body, plus either accept/refuse buttons or an outcome label, chosen by
 * the message sub-type. Accept and refuse calls go straight to the owning
 * ContactSystemMessageActivity, and head taps go to the onClickHeadListener. Rows are recycled
 * through a ViewHolder, so every bind resets all the view state and listeners.
 */
package com.example.microcampus.ui.baichuan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.lib.model.message.YWSystemMessage;
import com.alibaba.mobileim.utility.UserContext;
import com.example.microcampus.R;

import java.util.List;

/**
 * 好友申请列表: the requester (name and head from the contact profile), the request text, and
 * accept/refuse while the request is pending; a tap on the head reports the requester's id.
 */
public class ContactSystemMessageAdapter extends BaseAdapter {

    /**
     * Typed as the activity instead of a plain Context because the buttons call its accept and
     * refuse methods; it also serves as the inflater's context.
     */
    private ContactSystemMessageActivity mContext;
    private List<YWMessage> mList;
    private onClickHeadListener listener;

    public ContactSystemMessageAdapter(UserContext userContext, ContactSystemMessageActivity context, List<YWMessage> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnClickHeadListener(onClickHeadListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the reference rather than copying, so later changes to this list show up on the
     * next redraw.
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
        // A null list means zero rows, so the adapter can be created before any messages arrive.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not stay with a message across refreshData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when nothing can be recycled; otherwise it reuses the holder stored in the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_im_system_message, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final YWMessage msg = mList.get(position);
        // The profile is looked up on every bind and may be null when the contact service has no
        // entry for this author.
        IYWContact contact = ImLoginUtil.getInstance().getIMKit().getContactService().getContactProfileInfo(msg.getAuthorUserId(), msg.getAuthorAppkey());
        // E.g. with no contact, or a contact without a show name, the author's user id is shown.
        holder.tvName.setText(contact == null || contact.getShowName() == null ? msg.getAuthorUserId() : contact.getShowName());
        // With no contact, the path passed is null and the options supply head_icon.
        ILFactory.getLoader().loadNet(holder.ivHead, contact == null ? null : contact.getAvatarPath(), new ILoader.Options(R.mipmap.head_icon));
        holder.tvContent.setText(msg.getMessageBody().getContent());
        // Runs on every bind so that a recycled row from a pending request does not keep its
        // buttons.
        holder.showState(msg.getSubType());

        // Listeners are set again on each bind, and each captures its own msg, so a recycled row
        // never reports an earlier message.
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickListener(msg.getAuthorUserId());
                }
            }
        });
        holder.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity handles the reply; this adapter does not change the row until the
                // data is refreshed.
                mContext.acceptToBecomeFriend(msg);
            }
        });
        holder.tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.refuseToBecomeFriend(msg);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvContent;
        TextView tvAccept;
        TextView tvRefuse;
        TextView tvState;

        ViewHolder(View view) {
            ivHead = (ImageView) view.findViewById(R.id.iv_system_message_head);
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
            // Any sub-type other than accepted or refused gets empty text; for a pending request
            // the label is GONE anyway.
            tvState.setText(subType == YWSystemMessage.ACCEPTED ? "已同意" : subType == YWSystemMessage.REFUSED ? "已拒绝" : "");
        }
    }

    public interface onClickHeadListener {
        /**
         * Receives the author's user id of the tapped row.
         */
        void onClickListener(String code);
    }
}
