/*
 * Lists complaint categories as rows with a name and a selection mark, allowing exactly one
 * selected row, tracked by pos. Each bind sets the name, shows the mark only on row pos, and
 * installs a click handler. A tap on a different row reports the position to the listener, moves
 * pos and redraws every row. pos starts at 0, matching the activity's choice of the first
 * category.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.ClassifyEntity;

/**
 * 投诉类型列表的适配器
 */

public class ComplainTypeAdapter extends SimpleRecAdapter<ClassifyEntity, ComplainTypeAdapter.ViewHolder> {
    private Context context;
    /**
     * Index of the selected row, starting at the first row.
     */
    private int pos = 0;
    /**
     * Must be set before any row is tapped, since the click handler calls it directly.
     */
    public onCloseListener listener;

    public ComplainTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.window_time_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Null or empty names become blank text, so a recycled row never keeps an earlier name.
        if (!TextUtils.isEmpty(data.get(position).getName())) {
            holder.tvWindowTimeItemName.setText(data.get(position).getName());
        } else {
            holder.tvWindowTimeItemName.setText("");
        }

        if (position == pos) {
            holder.ivWindowTimeItemSelected.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so rows do not shift when
            // selection moves.
            holder.ivWindowTimeItemSelected.setVisibility(View.INVISIBLE);
        }

        holder.llWindowTimeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected row does nothing, so the listener never hears the
                // same position twice in a row.
                if (pos != position) {
                    listener.onDetails(position);
                    pos = position;
                    // A full refresh clears the old mark and shows the new one; e.g. with pos 0,
                    // tapping row 2 calls onDetails(2), sets pos to 2, and after rebinding only
                    // row 2 shows its mark.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setOnCloseListener(onCloseListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvWindowTimeItemName;
        ImageView ivWindowTimeItemSelected;
        LinearLayout llWindowTimeItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three view fields from this row's item view.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onCloseListener {
        /**
         * 选中新的类型时回调
         */
        void onDetails(int position);
    }
}
