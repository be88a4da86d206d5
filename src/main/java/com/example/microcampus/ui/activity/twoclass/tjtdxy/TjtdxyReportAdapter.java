/*
 * Shows one row per report detail entry in a RecyclerView and reports row taps by position.
 * newViewHolder wraps the item view built from getLayoutId in a ViewHolder that binds its text
 * views. onBindViewHolder then fills title, plan and a third column from the shared data list.
 * Taps are passed to the listener given to setOnItemClickListener, which has to be set before a
 * row is tapped.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TjtdxyReportEntity;

public class TjtdxyReportAdapter extends SimpleRecAdapter<TjtdxyReportEntity.ReportDetailEntity,TjtdxyReportAdapter.ViewHolder> {

    /**
     * Receives tapped positions; it is null until setOnItemClickListener is called.
     */
    private onItemClickListener listener;

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public TjtdxyReportAdapter(Context cxt) {
        super(cxt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tjtdxy_report_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null or empty name hides the title with GONE so no blank gap is left. VISIBLE is set
        // again in the other branch because holders are reused and may still be hidden from an
        // earlier row.
        if(!TextUtils.isEmpty(data.get(position).getName())){
            holder.tvTjtdxyReportItemTitle.setVisibility(View.VISIBLE);
            holder.tvTjtdxyReportItemTitle.setText(data.get(position).getName());
        }else {
            holder.tvTjtdxyReportItemTitle.setVisibility(View.GONE);
        }

        // The plan text is shown only when it parses to a number above zero. For example, "12.5"
        // is shown as is, while "0" or an empty string shows "--".
        if(!TextUtils.isEmpty(data.get(position).getPlan())&&Double.parseDouble(data.get(position).getPlan())>0){
            holder.tvTjtdxyReportItemPlan.setText(data.get(position).getPlan());
        }else {
            holder.tvTjtdxyReportItemPlan.setText("--");
        }


        // The school id chooses what fills the third column: "31000" uses the score and "6000"
        // uses done_num, each with the same above-zero rule as the plan. For any other id this
        // method does not set that column.
        if(Constants.SCHOOL_ID.equals("31000")){
            if(!TextUtils.isEmpty(data.get(position).getScore())&&Double.parseDouble(data.get(position).getScore())>0){
                holder.tvTjtdxyReportItemHouse.setText(data.get(position).getScore());
            }else {
                holder.tvTjtdxyReportItemHouse.setText("--");
            }
        }else  if(Constants.SCHOOL_ID.equals("6000")){
            if(!TextUtils.isEmpty(data.get(position).getDone_num())&&Double.parseDouble(data.get(position).getDone_num())>0){
                holder.tvTjtdxyReportItemHouse.setText(data.get(position).getDone_num());
            }else {
                holder.tvTjtdxyReportItemHouse.setText("--");
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position given to this bind call.
                listener.setClick(position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tjtdxy_report_item_title)
        TextView tvTjtdxyReportItemTitle;
        @BindView(R.id.tv_tjtdxy_report_item_num)
        TextView tvTjtdxyReportItemNum;
        @BindView(R.id.tv_tjtdxy_report_item_house)
        TextView tvTjtdxyReportItemHouse;
        @BindView(R.id.tv_tjtdxy_report_item_plan)
        TextView tvTjtdxyReportItemPlan;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from the views inside itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener){
        this.listener = listener;
    }

    /**
     * 功能：item点击回调
     */
    public interface onItemClickListener{
        /**
         * Called with the position of the tapped row.
         */
        void setClick(int position);
    }
}
