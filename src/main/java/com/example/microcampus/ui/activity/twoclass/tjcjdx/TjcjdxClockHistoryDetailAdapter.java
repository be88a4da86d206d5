/*
 * Binds each ECardEntity in the base class's data list to a two-field row: the sign_in_date
 * formatted by BaseTools.GetSStoYMDSlash, and the sign_date formatted by GetSStoYMDTHSlash or else
 * the 未打卡 text. Rows have no click handling.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.utils.BaseTools;

public class TjcjdxClockHistoryDetailAdapter extends SimpleRecAdapter<ECardEntity, TjcjdxClockHistoryDetailAdapter.ViewHolder> {

    public TjcjdxClockHistoryDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both fields get text in every branch, so recycled holders never show values from a
        // previous entry.
        if (data != null) {
            if (!TextUtils.isEmpty(data.get(position).getSign_in_date()))
                holder.tvTjcjdxClockHistoryDetailItemTime.setText(BaseTools.GetSStoYMDSlash(data.get(position).getSign_in_date()));
            else holder.tvTjcjdxClockHistoryDetailItemTime.setText("");

            // An empty sign_date and the literal "0" both count as not clocked; for example, "0"
            // shows 未打卡, while any other non-empty value is formatted.
            if (!TextUtils.isEmpty(data.get(position).getSign_date()) && !data.get(position).getSign_date().equals("0"))
                holder.tvTjcjdxClockHistoryDetailItemState.setText(BaseTools.GetSStoYMDTHSlash(data.get(position).getSign_date()));
            else holder.tvTjcjdxClockHistoryDetailItemState.setText("未打卡");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTjcjdxClockHistoryDetailItemTime;
        TextView tvTjcjdxClockHistoryDetailItemState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tjcjdx_clock_history_detail;
    }
}
