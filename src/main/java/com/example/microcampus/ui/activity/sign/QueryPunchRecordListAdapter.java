/*
 * Shows one row per PunchRecordPeopleEntity, with its avatar, name, door number, time and an in or
 * out icon. setListData only stores the reference it is given, so the caller changes that list
 * itself and must call notifyDataSetChanged afterwards. Each row is inflated from
 * item_query_punchrecord_list, and MyViewHolder binds its views through ButterKnife.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.PunchRecordPeopleEntity;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class QueryPunchRecordListAdapter extends RecyclerView.Adapter<QueryPunchRecordListAdapter.MyViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before any data is set.
     */
    private List<PunchRecordPeopleEntity> listData = new ArrayList<>();

    public void setListData(List<PunchRecordPeopleEntity> listData) {
        // Keeps the caller's list itself, so later changes to it show up after the next notify.
        this.listData = listData;
    }

    @Override
    public QueryPunchRecordListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_query_punchrecord_list, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QueryPunchRecordListAdapter.MyViewHolder holder, int position) {
        // Loads the avatar URL, with head_icon as the placeholder image.
        ILFactory.getLoader().loadNet(holder.iv_punchrecord_head, listData.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        // Empty name, door number and time are each written as "" so a recycled row does not show
        // another record's text.
        if (TextUtils.isEmpty(listData.get(position).getName())) {
            holder.tv_punchrecord_name.setText("");
        } else {
            holder.tv_punchrecord_name.setText(listData.get(position).getName());
        }
        if (TextUtils.isEmpty(listData.get(position).getDoor_num())) {
            holder.tv_punchrecord_num.setText("");
        } else {
            holder.tv_punchrecord_num.setText(listData.get(position).getDoor_num());
        }
        if (TextUtils.isEmpty(listData.get(position).getTime())) {
            holder.tv_punchrecord_time.setText("");
        } else {
            holder.tv_punchrecord_time.setText(listData.get(position).getTime());
        }
        // An empty type hides the state icon. The type "0" shows icon_out, and any other non-empty
        // value, such as "1", shows icon_in.
        if (TextUtils.isEmpty(listData.get(position).getType())) {
            holder.iv_punchrecord_state.setVisibility(View.GONE);
        } else {
            holder.iv_punchrecord_state.setVisibility(View.VISIBLE);
            if (listData.get(position).getType().equals("0")) {
                holder.iv_punchrecord_state.setImageResource(R.mipmap.icon_out);
            } else {
                holder.iv_punchrecord_state.setImageResource(R.mipmap.icon_in);
            }
        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView iv_punchrecord_head;
        TextView tv_punchrecord_name;
        TextView tv_punchrecord_num;
        TextView tv_punchrecord_time;
        ImageView iv_punchrecord_state;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the five view fields through the generated binding; they are null before this
            // call.
            ButterKnife.bind(this, itemView);

        }
    }
}
