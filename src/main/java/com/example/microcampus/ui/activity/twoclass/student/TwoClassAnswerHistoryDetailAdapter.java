/*
 * Lists the options of one question as rows, each with a letter badge and the option text. The
 * style depends on whether the question allows several answers and whether the option was chosen.
 * setIs_muit picks multi-select or radio styling. setSpecs supplies the options and redraws.
 * onBindViewHolder reads the option at each position for its chosen flag and text.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.TwoClassAnswerHistoryDetailEntity;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

public class TwoClassAnswerHistoryDetailAdapter extends RecyclerView.Adapter<TwoClassAnswerHistoryDetailAdapter.MyViewHolder> {

    private Context mContext;
    private List<TwoClassAnswerHistoryDetailEntity.O> specs = new ArrayList<>();
    private boolean is_muit;
    private String[] options;

    public TwoClassAnswerHistoryDetailAdapter(Context context) {
        this.mContext = context;
        // The letter for a row is taken from its position, so row 0 is A and row 2 is C. Only 26
        // letters are available.
        options = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    }


    /**
     * This setter does not redraw, so it should be called before setSpecs or it affects only later
     * binds.
     */
    public void setIs_muit(boolean is_muit) {
        this.is_muit = is_muit;
    }


    public void setSpecs(List<TwoClassAnswerHistoryDetailEntity.O> specs) {
        this.specs = specs;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_class_answer, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvCourseAnswerOptions.setText(options[position]);
        // Chosen options get a coloured badge from TwoClassUtil, white letters and black text.
        // Unchosen ones get a gray badge and dimmer text. The badge shape differs between
        // multi-select and radio.
        if (is_muit) {
            if (specs.get(position).isChoose()) {
                holder.tvCourseAnswerOptions.setBackgroundResource(TwoClassUtil.answerOptionsCheckColor());
                holder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_white));
                holder.tvCourseAnswerOptionsName.setTextColor(mContext.getResources().getColor(R.color.main_black));
            } else {
                holder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_gray_multiselect_unchoose);
                holder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_black_9));
                holder.tvCourseAnswerOptionsName.setTextColor(mContext.getResources().getColor(R.color.main_black_6));
            }
        } else {
            if (specs.get(position).isChoose()) {
                holder.tvCourseAnswerOptions.setBackgroundResource(TwoClassUtil.answerOptionsRadioColor());
                holder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_white));
                holder.tvCourseAnswerOptionsName.setTextColor(mContext.getResources().getColor(R.color.main_black));
            } else {
                holder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_gray_radio_unchoose);
                holder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_black_9));
                holder.tvCourseAnswerOptionsName.setTextColor(mContext.getResources().getColor(R.color.main_black_6));
            }
        }

        // When an option has empty text, the name view keeps whatever text it had before.
        if (!TextUtils.isEmpty(specs.get(position).getT())) {
            holder.tvCourseAnswerOptionsName.setText(specs.get(position).getT());
        }
    }


    @Override
    public int getItemCount() {
        return specs.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvCourseAnswerOptions;
        TextView tvCourseAnswerOptionsName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
