/*
 * Supplies group members to a grid, one cell per entry of a list that the caller owns and that is
 * held by reference. getView reuses recycled cells through a holder stored in the tag and fills in
 * the name and avatar. It also makes each cell open that member's profile screen using the
 * member's user id.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;

import java.util.List;

public class ImGroupAllMemberAdapter extends BaseAdapter {
    private Context mContext;
    private List<ImContactsEntity> mList;

    public ImGroupAllMemberAdapter(Context context, List<ImContactsEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImGroupDetailMemberViewHolder viewHolder;

        // A new cell looks up its two child views once and stores them in its tag. A recycled cell
        // reads them back from the tag instead of searching again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).
                    inflate(R.layout.item_im_group_detail_member, parent, false);

            viewHolder = new ImGroupDetailMemberViewHolder();
            viewHolder.ivPic = convertView.findViewById(R.id.iv_im_group_detail_member_pic);
            viewHolder.tvName = convertView.findViewById(R.id.tv_im_group_detail_member_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImGroupDetailMemberViewHolder) convertView.getTag();
        }

        if (mList.get(position) != null) {
            ImContactsEntity imContactsEntity = mList.get(position);
            // When the name is null or empty, the user id is shown instead.
            if (!TextUtils.isEmpty(imContactsEntity.getName())) {
                viewHolder.tvName.setText(imContactsEntity.getName());
            } else {
                viewHolder.tvName.setText(imContactsEntity.getUserId());
            }

            ILFactory.getLoader().loadNet(viewHolder.ivPic, imContactsEntity.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        }

        // The listener is replaced on every bind, so a recycled cell always opens the profile for
        // its current position. The user id is passed under the "code" key.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到个人信息界面
                Intent intent = new Intent(mContext, DynamicStateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("code", mList.get(position).getUserId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Caches a cell's avatar and name views so that getView avoids repeated findViewById calls.
     */
    private class ImGroupDetailMemberViewHolder {
        ImageView ivPic;
        TextView tvName;
    }
}
