/*
 * Shows ECardEntity rows from the base class's data list using item_tjcjdx_clock_history: a sign
 * name, a sign_in_start-sign_in_end range, and either the formatted sign date or the 未打卡 text. A
 * row click passes its position to an optional onItemClickListener registered with
 * setOnItemClickListener.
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

public class TjcjdxClockHistoryAdapter extends SimpleRecAdapter<ECardEntity, TjcjdxClockHistoryAdapter.ViewHolder> {

    /**
     * Stays null until setOnItemClickListener is called; row clicks do nothing while it is null.
     */
    private onItemClickListener mListener;

    public TjcjdxClockHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each field gets text in both branches, so a recycled holder never keeps the values of an
        // earlier row.
        if (data != null) {
            if (!TextUtils.isEmpty(data.get(position).getSign_name()))
                holder.tvTjcjdxClockHistoryItemTitle.setText(data.get(position).getSign_name());
            else
                holder.tvTjcjdxClockHistoryItemTitle.setText("");

            // A sign_date of "0" is treated like an empty one and shows 未打卡; any other value is
            // formatted by BaseTools.GetSStoYMDTHSlash.
            if (!TextUtils.isEmpty(data.get(position).getSign_date()) && !"0".equals(data.get(position).getSign_date()))
                holder.tvTjcjdxClockHistoryItemSign.setText(BaseTools.GetSStoYMDTHSlash(data.get(position).getSign_date()));
            else holder.tvTjcjdxClockHistoryItemSign.setText("未打卡");


            // The range shows only when both ends are non-empty; for example, start "x" and end
            // "y" display as "x-y".
            if (!TextUtils.isEmpty(data.get(position).getSign_in_start()) && !TextUtils.isEmpty(data.get(position).getSign_in_end()))
                holder.tvTjcjdxClockHistoryItemTime.setText(data.get(position).getSign_in_start() + "-" + data.get(position).getSign_in_end());
            else holder.tvTjcjdxClockHistoryItemTime.setText("");

            // The bound position is captured here, while mListener is read at click time, so a
            // listener set after binding still receives clicks.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null)
                        mListener.onItemClick(position);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTjcjdxClockHistoryItemTitle;
        TextView tvTjcjdxClockHistoryItemTime;
        TextView tvTjcjdxClockHistoryItemSign;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(onItemClickListener l) {
        mListener = l;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tjcjdx_clock_history;
    }
}
