/*
 * Renders group members as list rows showing an avatar, a name, and a marker that appears only for
 * entries whose isGroup() is true; those same entries cannot be swiped. Rows reuse their views
 * through a ViewHolder stored in each view's tag. Tapping an avatar opens DynamicStateActivity
 * with the member's user id under "code".
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.swipemenu.BaseSwipListAdapter;

import java.util.ArrayList;

public class ImGroupPersonalManageAdapter extends BaseSwipListAdapter {
    private Context mContext;
    /**
     * The empty list is replaced by the constructor argument, so the adapter reads the caller's
     * list directly and sees its removals.
     */
    private ArrayList<ImContactsEntity> mList = new ArrayList<>();

    public ImGroupPersonalManageAdapter(Context context, ArrayList<ImContactsEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids shift whenever an earlier row is removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when nothing is offered for reuse; otherwise the holder saved
        // in the tag skips the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_im_group_personal_manage, null);
            holder.ivHead = convertView.findViewById(R.id.iv_head);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvIsMainGroup = convertView.findViewById(R.id.tv_isMainGroup);
            holder.llPersonalManage = convertView.findViewById(R.id.ll_im_group_personal_manage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mList != null && mList.size() > 0) {
           ILFactory.getLoader().loadNet(
                    holder.ivHead, mList.get(position).getAvatar(),
                    new ILoader.Options(R.mipmap.head_icon)
            );
            // The name text is set only when it is non-empty; otherwise the TextView keeps the
            // text it already has.
            if (!TextUtils.isEmpty(mList.get(position).getName())) {
                holder.tvName.setText(mList.get(position).getName());
            }
            // Visibility is set in both branches, so a reused row never keeps the marker state of
            // the entry it showed before.
            if(mList.get(position).isGroup()){
                holder.tvIsMainGroup.setVisibility(View.VISIBLE);
            }else holder.tvIsMainGroup.setVisibility(View.GONE);
            // The listener reads mList at click time using the captured position, so it opens the
            // entry at that index when the tap happens.
            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, DynamicStateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("code", mList.get(position).getUserId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        // Rows whose isGroup() is true return false, so they never open the swipe menu and cannot
        // be expelled from this screen.
        return !mList.get(position).isGroup();
    }

    class ViewHolder {
        CircleImageView ivHead;//头像
        TextView tvName;//名字
        TextView tvIsMainGroup;
        LinearLayout llPersonalManage;
    }
}
