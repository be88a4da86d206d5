/*
 * Shows one question's options in a RecyclerView. Each row gets a letter label from its position,
 * plus the option text. It is styled chosen or unchosen by Specs.isChoose, with single- or
 * multi-choice drawables selected by is_muit. A tap passes the row position to
 * onItemClickListener. The adapter never changes choose flags itself, so its owner must update
 * specs and refresh the list.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.CourseAnswerEntity;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

public class TwoClassAnswerAdapter extends RecyclerView.Adapter<TwoClassAnswerAdapter.MyViewHolder> {

    private onItemClickListener listener;
    private List<CourseAnswerEntity.Specs> specs = new ArrayList<>();
    private Context mContext;
    /**
     * Row labels indexed by position, so at most 26 options can be labelled.
     */
    private String[] options;
    /**
     * Selects which drawable pair is used for chosen and unchosen rows.
     */
    private boolean is_muit;//是否多选题

    public TwoClassAnswerAdapter(Context mContext) {
        this.mContext = mContext;
        options = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void setIs_muit(boolean is_muit) {
        this.is_muit = is_muit;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show on the next refresh.
     */
    public void setSpecs(List<CourseAnswerEntity.Specs> specs) {
        this.specs = specs;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_class_answer, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Position 0 is labelled "A" and position 2 is labelled "C".
        holder.tvCourseAnswerOptions.setText(options[position]);
        if (is_muit) {//多选
            if (specs.get(position).isChoose()) {
                // Chosen multi-choice rows take their background from
                // TwoClassUtil.answerOptionsCheckColor; single-choice rows use
                // answerOptionsRadioColor instead.
                holder.tvCourseAnswerOptions.setBackgroundResource(TwoClassUtil.answerOptionsCheckColor());
                holder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_white));
                holder.tvCourseAnswerOptionsName.setTextColor(mContext.getResources().getColor(R.color.main_black));
                holder.tvCourseAnswerOptionsName.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else {
                holder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_gray_multiselect_unchoose);
                holder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_black_9));
                holder.tvCourseAnswerOptionsName.setTextColor(mContext.getResources().getColor(R.color.main_black_6));
                holder.tvCourseAnswerOptionsName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            }
        } else {//单选
            if (specs.get(position).isChoose()) {
                holder.tvCourseAnswerOptions.setBackgroundResource(TwoClassUtil.answerOptionsRadioColor());
                holder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_white));
                holder.tvCourseAnswerOptionsName.setTextColor(mContext.getResources().getColor(R.color.main_black));
                holder.tvCourseAnswerOptionsName.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else {
                holder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_gray_radio_unchoose);
                holder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_black_9));
                holder.tvCourseAnswerOptionsName.setTextColor(mContext.getResources().getColor(R.color.main_black_6));
                holder.tvCourseAnswerOptionsName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            }
        }


        // An empty or null option text leaves the name view's current text unchanged.
        if (!TextUtils.isEmpty(specs.get(position).getT())) {
            holder.tvCourseAnswerOptionsName.setText(specs.get(position).getT());
        }
        // The click is ignored if no listener has been set yet; otherwise it reports the position
        // this row was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never indexes it.
        return specs == null ? 0 : specs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_course_answer_options)
        TextView tvCourseAnswerOptions;
        @BindView(R.id.tv_course_answer_options_name)
        TextView tvCourseAnswerOptionsName;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the two @BindView fields from this row's item view.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the index of the tapped option within specs.
     */
    public interface onItemClickListener {
        void onClick(int position);
    }

}
