/*
 * Shows a row of dates, where each item in data is a time string handled by BaseTools. Each cell
 * shows a weekday label and a month-day label. A marker line is visible only when
 * BaseTools.IsTodayWithStamp returns 0 for that string. The layout and holder creation come from
 * SimpleRecAdapter through getLayoutId and newViewHolder.
 */
package com.example.microcampus.ui.activity.psychology;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.utils.BaseTools;

public class PsychologyDateAdapter extends SimpleRecAdapter<String, PsychologyDateAdapter.ViewHolder> {

    Context context;
    private onItemClickListener mListener;

    public PsychologyDateAdapter(Context context) {
        super(context);
        this.context = context;
    }



    @Override
    public int getLayoutId() {
        return R.layout.item_psychology_date;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // An empty or null string clears both labels and hides the line. This keeps a recycled
        // cell from showing an older date.
        if (TextUtils.isEmpty(data.get(position))) {
            holder.tvItemPsychologyDate.setText("");
            holder.tvItemPsychologyWeek.setText("");
            holder.viewLine.setVisibility(View.GONE);
        } else {

            // The line's visibility is set in both branches, so a recycled cell never keeps the
            // marker from its previous date.
            if (BaseTools.IsTodayWithStamp(data.get(position)) == 0) {
                holder.viewLine.setVisibility(View.VISIBLE);
            } else {
                holder.viewLine.setVisibility(View.GONE);
            }

            // Both labels are formed from the same string: GetWeek gives the weekday text and
            // GetSStoMD1 gives the month-day text.
            holder.tvItemPsychologyWeek.setText(BaseTools.GetWeek(data.get(position)));
            holder.tvItemPsychologyDate.setText(BaseTools.GetSStoMD1(data.get(position)));
        }



    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_psychology_week)
        TextView tvItemPsychologyWeek;
        @BindView(R.id.tv_item_psychology_date)
        TextView tvItemPsychologyDate;

        @BindView(R.id.view_line)
        View viewLine;

        @BindView(R.id.ll_item_psychology_date)
        RelativeLayout llItemPsychologyDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
