/*
 * Lists approvers as rows showing a user name and a fixed people icon, built on SimpleRecAdapter,
 * which keeps the data list and is given this row layout and view-holder factory. Tapping a row
 * opens that user's personal page when the entry has both a user id and an identity.
 */
package com.example.microcampus.ui.activity.leave;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.ApproverEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;

public class LeaveDataItemShowAdapter extends SimpleRecAdapter<ApproverEntity, LeaveDataItemShowAdapter.ViewHolder> {


    Activity context;

    public LeaveDataItemShowAdapter(Activity context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return data == null ? 1 : data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null or empty name is written as an empty string so a recycled row drops the previous
        // name.
        if (!TextUtils.isEmpty(data.get(position).getUser_name())) {
            holder.tvSchoolName.setText(data.get(position).getUser_name());
        } else {
            holder.tvSchoolName.setText("");
        }
        // The icon is the same for every row; only the name varies.
        holder.ivIcon.setImageResource(R.mipmap.ic_hierachy_people);

        // position is captured at bind time, so the click reads the entry that held this position
        // when the row was bound.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入个人详情页
                if (!TextUtils.isEmpty(data.get(position).getUser_id()) && !TextUtils.isEmpty(data.get(position).getIdentity())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TO_SEEPEOPLE_ID", data.get(position).getUser_id());
                    bundle.putString("TO_SEEPEOPLE_IDENTITY", data.get(position).getIdentity());
                    Intent intent = new Intent(context, DynamicStateActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_hierarchy_show_item;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_schoolName)
        TextView tvSchoolName;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            // Fills the two @BindView fields from the row view through ButterKnife.
            ButterKnife.bind(this, view);
        }

    }
}
