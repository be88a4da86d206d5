/*
 * Fills each row with a record's title, its sign-in date and a signed or unsigned label.
 * SimpleRecAdapter supplies the data list and uses getLayoutId and newViewHolder to create rows.
 * Each field falls back to an empty string, so a reused row never keeps text from an earlier
 * record.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.TjtdxyDailyEntity;
import com.example.microcampus.utils.BaseTools;

/**
 * 日常签到记录列表
 */

public class TjtdxyDailyRecordAdapter extends SimpleRecAdapter<TjtdxyDailyEntity, TjtdxyDailyRecordAdapter.ViewHolder> {


    private onItemClickListener listener;

    public TjtdxyDailyRecordAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.tvTjtdxyDailyRecordItemTitle.setText(data.get(position).getTitle());
        } else {
            holder.tvTjtdxyDailyRecordItemTitle.setText("");
        }

        // A sign_in_day of "0" is treated like a missing one and shown blank. Only other non-empty
        // values are passed to BaseTools.GetSStoYMDSlash.
        if (!TextUtils.isEmpty(data.get(position).getSign_in_day()) && !"0".equals(data.get(position).getSign_in_day())) {
            holder.tvTjtdxyDailyRecordItemTime.setText(BaseTools.GetSStoYMDSlash(data.get(position).getSign_in_day()));
        } else {
            holder.tvTjtdxyDailyRecordItemTime.setText("");
        }

        // An is_pass of "1" shows 已签到 and "0" shows 未签到. Any other value, or an empty one, leaves
        // the label blank.
        if (!TextUtils.isEmpty(data.get(position).getIs_pass())) {

            if ("1".equals(data.get(position).getIs_pass())) {
                holder.tvTjtdxyDailyRecordItemSign.setText("已签到");
            } else if ("0".equals(data.get(position).getIs_pass())) {
                holder.tvTjtdxyDailyRecordItemSign.setText("未签到");
            } else {
                holder.tvTjtdxyDailyRecordItemSign.setText("");
            }

        } else {
            holder.tvTjtdxyDailyRecordItemSign.setText("");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tjtdxy_daily_record_item;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void setClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTjtdxyDailyRecordItemTitle;
        TextView tvTjtdxyDailyRecordItemTime;
        TextView tvTjtdxyDailyRecordItemSign;

        public ViewHolder(View view) {
            super(view);

            // Fills the three TextView fields through
            // TjtdxyDailyRecordAdapter$ViewHolder_ViewBinding, so they are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, view);

        }
    }

}
