/*
 * Renders answer history rows, one per entry, with score, pass or fail, date and duration, and
 * reports row taps by position to a single optional listener. The rows shown come from the list
 * last passed to setList, held by reference.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.TwoClassAnswerHistoryListEntity;
import com.example.microcampus.utils.BaseTools;
import com.xiao.nicevideoplayer.NiceUtil;

import java.util.ArrayList;
import java.util.List;

public class TwoClassAnswerHistoryListAdapter extends RecyclerView.Adapter<TwoClassAnswerHistoryListAdapter.MyViewHolder> {
    private List<TwoClassAnswerHistoryListEntity> list = new ArrayList<>();
    private onItemClickListener mListener;

    public void setList(List<TwoClassAnswerHistoryListEntity> list) {
        // The caller's list itself is kept, not a copy, and every row is redrawn.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onClick(int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_class_answer_history_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // An empty or null mark shows blank text, so a recycled row never keeps an older score.
        if (!TextUtils.isEmpty(list.get(position).getMark())) {
            holder.tvScore.setText(list.get(position).getMark());
        } else {
            holder.tvScore.setText("");
        }
        // Only a pass value of 1 reads as passed; every other value shows as failed.
        if (1 == list.get(position).getPass()) {
            holder.tvIfPass.setText("及格");
        } else {
            holder.tvIfPass.setText("不及格");
        }
        if (!TextUtils.isEmpty(list.get(position).getAdd_date())) {
            holder.tvDate.setText(BaseTools.GetSStoYMDTHSlash(list.get(position).getAdd_date()));
        } else {
            holder.tvDate.setText("");
        }
        // cost is scaled by 1000 before formatting, e.g. a cost of 90 is passed to formatTime as
        // 90000.
        holder.tvTime.setText(NiceUtil.formatTime(list.get(position).getCost() * 1000));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; clicks are ignored while no listener
                // is set.
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_two_class_answer_history_list_score)
        TextView tvScore;
        @BindView(R.id.tv_two_class_answer_history_list_ifPass)
        TextView tvIfPass;
        @BindView(R.id.tv_two_class_answer_history_list_date)
        TextView tvDate;
        @BindView(R.id.tv_two_class_answer_history_list_time)
        TextView tvTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through the generated binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
