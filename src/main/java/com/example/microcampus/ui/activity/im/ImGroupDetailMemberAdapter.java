/*
 * Feeds a grid of group members with at most 20 cells, where one cell is an add button placed
 * after the members. getCount decides how many cells exist, and isShowAddBtn together with the
 * fixed position 19 decides which cell draws the add icon. getView fills recycled cells and
 * attaches a click handler to each one. Tapping a member opens that user's dynamic page. Tapping
 * the add cell either shows a toast for an official group or asks the hosting
 * ImGroupDetailActivity to pick contacts through startActivityForResult.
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
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.ArrayList;

public class ImGroupDetailMemberAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<ImContactsEntity> mList;
    /**
     * When true, tapping the add cell only shows a toast and never opens contact selection.
     */
    private boolean isSolid; //是否是官方组

    private final int type_normal = 0;
    private final int type_more = 1;

    /**
     * Upper limit on the number of cells, and that limit includes the add cell.
     */
    private int selectMax = 20; //显示个数

    public ImGroupDetailMemberAdapter(Context mContext, ArrayList<ImContactsEntity> mList, boolean isSolid) {
        this.mContext = mContext;
        this.mList = mList;
        this.isSolid = isSolid;
    }

    /**
     * Only swaps the reference; the grid shows the new list only after notifyDataSetChanged is
     * called on this adapter.
     */
    public void setmList(ArrayList<ImContactsEntity> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // Below the cap, one extra cell is added for the add button; at or above it, the count is
        // fixed. With 5 members this gives 6 cells, and cell 5 is the add button; with 25 members
        // it gives 20 cells.
        return mList.size() < selectMax ? mList.size() + 1 : selectMax;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //设置当前位置是添加按钮
    private boolean isShowAddBtn(int position) {
        // True only for the cell just past the last member, which exists only when the list has
        // fewer than 20 entries.
        if (position - mList.size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImGroupDetailMemberViewHolder holder;
        // Recycles rows: a new cell is inflated and its holder is stored as the tag, and a reused
        // cell gets its holder back from that tag.
        if (convertView == null) {
            holder = new ImGroupDetailMemberViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_im_group_detail_member,
                    parent, false);
            holder.ivPic = (RoundedImageView) convertView.findViewById(R.id.iv_im_group_detail_member_pic);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_im_group_detail_member_name);
            convertView.setTag(holder);
        } else {
            holder = (ImGroupDetailMemberViewHolder) convertView.getTag();
        }

        //加号位置判断
        if (isShowAddBtn(position)) {
            holder.ivPic.setImageResource(R.mipmap.icon_add);
            // The name is hidden rather than cleared, so a recycled cell keeps its old text, but
            // that text stays invisible.
            holder.tvName.setVisibility(View.INVISIBLE);
        } else if (position == 19) {
            holder.ivPic.setImageResource(R.mipmap.icon_add);
            holder.tvName.setVisibility(View.INVISIBLE);
        } else {
            holder.tvName.setVisibility(View.VISIBLE);
            if (mList != null && mList.size() > 0) {
                // Shows the member's user id when the display name is empty.
                if (!TextUtils.isEmpty(mList.get(position).getName())) {
                    holder.tvName.setText(mList.get(position).getName());
                } else {
                    holder.tvName.setText(mList.get(position).getUserId());
                }

                // The head_icon resource is passed in the loader options for the avatar load.
                ILFactory.getLoader().loadNet(holder.ivPic, mList.get(position).getAvatar(),
                        new ILoader.Options(R.mipmap.head_icon));
            }
        }

        // The listener captures this cell's position, so it is set again on each bind in case the
        // cell was recycled from another position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowAddBtn(position) || position == 19) {
                    if (isSolid) {
                        ToastUtil.showShort(mContext, mContext.getString(R.string.square_home_solid_group));
                    } else {
                        Intent intent = new Intent(mContext, ImSelectFriendActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("SQUARE_SELECT_ONLY_NEED_LIST", true);
                        intent.putExtras(bundle);
                        // The selection is started only when the context is the detail activity,
                        // which receives the result under INTENT_TO_SELECT_CONTACTS; from any
                        // other context the tap does nothing.
                        if (mContext instanceof ImGroupDetailActivity) {
                            ((ImGroupDetailActivity) mContext).startActivityForResult(intent, ImGroupDetailActivity.INTENT_TO_SELECT_CONTACTS);
                        }
                    }
                } else {
                    Intent intent = new Intent(mContext, DynamicStateActivity.class);
                    Bundle bundle = new Bundle();
                    // The member's user id is passed under the key "code".
                    bundle.putString("code", mList.get(position).getUserId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });

        return convertView;
    }


    /**
     * Caches the two child views of a cell so that findViewById runs only when a cell is first
     * inflated.
     */
    public class ImGroupDetailMemberViewHolder {
        RoundedImageView ivPic;
        TextView tvName;
    }
}
