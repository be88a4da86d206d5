/*
 * Renders punch-clock entries as rows that show a title and a time span, and reports row taps to
 * one listener. Rows use the item layout from getLayoutId, and each is wrapped in a ViewHolder
 * whose two TextViews ButterKnife fills. onBindViewHolder reads the entry at the row position from
 * the data list that SimpleRecAdapter keeps, then sets both texts and a click handler. The list
 * activity supplies the listener through setOnItemClickListener.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.ECardEntity;

public class TjcjdxPunchClockAdapter extends SimpleRecAdapter<ECardEntity, TjcjdxPunchClockAdapter.ViewHolder> {

    /**
     * Holds at most one listener; taps made before it is set are ignored.
     */
    private TjcjdxPunchClockAdapter.onItemClickListener onItemClickListener;

    public TjcjdxPunchClockAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tjcjdx_punch_clock_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TjcjdxPunchClockAdapter.ViewHolder holder, final int position) {
        if (data != null) {
            // Empty text is set explicitly so that a recycled holder never keeps the previous
            // entry's title or time.
            if (!TextUtils.isEmpty(data.get(position).getSign_name())) {
                holder.tvTjcjdxPunchClockItemTitle.setText(data.get(position).getSign_name());
            } else {
                holder.tvTjcjdxPunchClockItemTitle.setText("");
            }
            // The time shows only when both ends are present; for example, start "08:00" and end
            // "09:00" give "08:00-09:00", and if either end is empty the row shows nothing.
            if (!TextUtils.isEmpty(data.get(position).getSign_in_start()) && !TextUtils.isEmpty(data.get(position).getSign_in_end())) {
                holder.tvTjcjdxPunchClockItemTime.setText(data.get(position).getSign_in_start() + "-" + data.get(position).getSign_in_end());
            } else {
                holder.tvTjcjdxPunchClockItemTime.setText("");
            }

            //item点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.setClick(position);
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tjcjdx_punch_clock_item_title)
        TextView tvTjcjdxPunchClockItemTitle;
        @BindView(R.id.tv_tjcjdx_punch_clock_item_time)
        TextView tvTjcjdxPunchClockItemTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(TjcjdxPunchClockAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setClick(int position);
    }
}
