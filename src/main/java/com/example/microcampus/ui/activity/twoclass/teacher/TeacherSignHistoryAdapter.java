/*
 * Adapter for the sign-in list. It inflates activity_sign_history_item for each row and wraps it
 * in a ViewHolder whose text fields ButterKnife binds. It then fills the name and sign-in time
 * from the UserInfo at that position in the base class's data list, which the activity replaces
 * with setData, appends to with addData and empties with clearData.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.utils.BaseTools;

public class TeacherSignHistoryAdapter extends SimpleRecAdapter<UserInfo, TeacherSignHistoryAdapter.ViewHolder> {
    public TeacherSignHistoryAdapter(Context context) {
        super(context);
    }


    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Null or empty values write an empty string, so a recycled row does not keep the previous
        // person's text.
        if (!TextUtils.isEmpty(data.get(position).getUser_name())) {
            holder.tvSignHistoryItemName.setText(data.get(position).getUser_name());
        } else {
            holder.tvSignHistoryItemName.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getSign_in_date())) {
            // The raw sign-in date is passed through BaseTools.GetSStoYMDTHSlash before it is
            // displayed.
            holder.tvSignHistoryItemTime.setText(BaseTools.GetSStoYMDTHSlash(data.get(position).getSign_in_date()));
        } else {
            holder.tvSignHistoryItemTime.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_history_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sign_history_item_time)
        TextView tvSignHistoryItemTime;
        @BindView(R.id.tv_sign_history_item_name)
        TextView tvSignHistoryItemName;


        public ViewHolder(View view) {
            super(view);
            // Binds both text fields at once, so they are set before onBindViewHolder writes to
            // them.
            ButterKnife.bind(this, view);
        }
    }
}
