/*
 * Fills a recycler list with one row per enrolled UserInfo, each row showing a round avatar and
 * the user's name. getLayoutId names the row layout, and newViewHolder wraps a row view in a
 * holder whose fields are bound through the generated binding class. onBindViewHolder then reads
 * the user at the row's position from the inherited data list.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.widget.CircleImageView;

/**
 * 课程详情人像数字适配器
 */

public class TwoClassEnrollNumAdapter extends SimpleRecAdapter<UserInfo, TwoClassEnrollNumAdapter.MyViewHolder> {
    public TwoClassEnrollNumAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder newViewHolder(View view) {
        return new MyViewHolder(view);
    }

    /**
     * The avatar is loaded from the user's avatar address through the shared image loader, with
     * head_icon passed in the loader options.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //学生头像
        ILFactory.getLoader().loadNet(holder.ivTwoClassEnrollHeader, data.get(position).getUser_avatar(), new ILoader.Options(R.mipmap.head_icon));
        //姓名
        if (!TextUtils.isEmpty(data.get(position).getUser_name())) {
            holder.ivTwoClassEnrollName.setText(data.get(position).getUser_name());
        } else {
            // Holders are recycled, so the name must be reset to empty here; otherwise a reused
            // row would keep the previous user's name.
            holder.ivTwoClassEnrollName.setText("");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_two_class_enroll_num;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_two_class_enroll_header)
        CircleImageView ivTwoClassEnrollHeader;
        @BindView(R.id.iv_two_class_enroll_name)
        TextView ivTwoClassEnrollName;

        public MyViewHolder(View view) {
            super(view);
            // Assigns both annotated fields from the row view; the binding class requires both ids
            // in the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
