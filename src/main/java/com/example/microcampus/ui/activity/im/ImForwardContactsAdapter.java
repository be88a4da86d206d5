/*
 * Shows contacts as rows with a name, an avatar, a check icon and an optional section letter.
 * Tapping a row flips the check flag on the list's own entity, redraws the icon and then calls the
 * optional listener. The list is not copied, so the owner sees both the flag changes and any edits
 * it makes to the list. The section letter shows only where a row's initial differs from the row
 * above, so the list must be sorted by name initial. getPositionForSection finds the first row
 * with a given pinyin initial.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.utils.PinYinUtils;

import java.util.List;

public class ImForwardContactsAdapter extends RecyclerView.Adapter<ImForwardContactsAdapter.ViewHolder> {

    private final String TAG = "ImSelectAdapter";
    private List<ImContactsEntity> mList;
    private Context mContext;
    private View.OnClickListener mListener;

    /**
     * Without a listener, taps still flip the check flag but nothing outside the adapter is told.
     */
    public ImForwardContactsAdapter(Context mContext, List<ImContactsEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public ImForwardContactsAdapter(Context mContext, List<ImContactsEntity> mList, View.OnClickListener listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_forward_contacts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A null entry leaves the recycled row showing whatever it held before.
        if (mList.get(position) == null) return;
        final ImContactsEntity contact = mList.get(position);
        if (!TextUtils.isEmpty(contact.getName())) {
            holder.tvInfoName.setText(contact.getName());
            ILFactory.getLoader().loadNet(holder.ivInfoPic, contact.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            if (contact.isCheck()) {
                holder.ivCheck.setImageResource(R.mipmap.icon_choose);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.icon_nochoose);
            }
            holder.rlInfoParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is changed on the shared entity and only this row's icon is
                    // redrawn; other rows and the owner's lists are updated only through the
                    // listener.
                    if (contact.isCheck()) {
                        contact.setCheck(false);
                        holder.ivCheck.setImageResource(R.mipmap.icon_nochoose);
                    } else {
                        contact.setCheck(true);
                        holder.ivCheck.setImageResource(R.mipmap.icon_choose);
                    }
                    if (mListener != null) mListener.onClick(v);
                }
            });

            // The letter is shown at position 0 and wherever the previous row's first character
            // differs. For example, with rows "An", "Ai" and "Bo", only the first and third rows
            // show it.
            String key = PinYinUtils.getFirstChar(contact.getName());
            if (TextUtils.isEmpty(key)) return;
            holder.tvHead.setText(key);
            if (position == 0) holder.tvHead.setVisibility(View.VISIBLE);
            else {
                String parentKey = PinYinUtils.getFirstChar(mList.get(position - 1).getName());
                if (parentKey.equals(key)) holder.tvHead.setVisibility(View.GONE);
                else holder.tvHead.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty name shows a placeholder name with the contact's own avatar and check
            // icon, and the row has no click handler.
            holder.tvInfoName.setText(mContext.getString(R.string.Name));
            ILFactory.getLoader().loadNet(holder.ivInfoPic, contact.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            holder.ivCheck.setImageResource(contact.isCheck() ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);
            holder.rlInfoParent.setOnClickListener(null);
            holder.tvHead.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_im_contacts_head)
        TextView tvHead;
        @BindView(R.id.in_im_contacts_parent)
        RelativeLayout rlInfoParent;
        @BindView(R.id.tv_im_one_base_name)
        TextView tvInfoName;
        @BindView(R.id.iv_im_one_base_pic)
        ImageView ivInfoPic;
        @BindView(R.id.iv_contacts_select_check)
        ImageView ivCheck;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A linear scan that compares the first character of each row's pinyin exactly, so the case
     * must match. It returns the first matching index in the displayed list, or -1 if no row
     * matches.
     */
    public int getPositionForSection(char letter) {
        for (int i = 0;i < getItemCount();i ++) {
            String pinyin = PinYinUtils.getPinYin(mList.get(i).getName());
            if (pinyin.charAt(0) == letter) return i;
        }
        return -1;
    }
}
