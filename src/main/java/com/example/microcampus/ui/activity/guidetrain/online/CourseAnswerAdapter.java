/*
 * Shows the choices of one answer question as a RecyclerView list, one row per entry of specs.
 * Each row gets a letter from options by its position, and a chosen or unchosen look picked by the
 * entry's isChoose() and by is_muit. The row also shows the text from getT(). A tap only reports
 * the row position to the registered listener. The adapter never changes specs itself, so the
 * caller must update the entries and refresh the adapter before a new look appears.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class CourseAnswerAdapter extends RecyclerView.Adapter<CourseAnswerAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Row letters A to Z, indexed by position, so specs may hold at most 26 entries if every row
     * is to get a letter.
     */
    private String[] options;
    /**
     * Starts empty so getItemCount returns 0 before setSpecs is called. setSpecs stores the
     * caller's list reference, so later changes to that list show after a refresh.
     */
    private List<CourseAnswerEntity.Specs> specs = new ArrayList<>();
    /**
     * Chooses between the multiselect and the radio drawable sets in onBindViewHolder. It is read
     * at bind time, so rows already on screen keep their old style until they are rebound.
     */
    private boolean is_muit;
    private onItemClickListener listener;

    public CourseAnswerAdapter(Context mContext) {
        this.mContext = mContext;
        options = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void setIs_muit(boolean is_muit) {
        this.is_muit = is_muit;
    }

    public void setSpecs(List<CourseAnswerEntity.Specs> specs) {
        this.specs = specs;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_course_answer, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        myViewHolder.tvCourseAnswerOptions.setText(options[position]);
        // Two flags give four styles. For example, is_muit true with a chosen entry gives
        // bg_multiselect_choose and white text, while is_muit false with an unchosen entry gives
        // bg_radio_unchoose and train_title text.
        if (is_muit) {
            if (specs.get(position).isChoose()) {
                myViewHolder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_multiselect_choose);
                myViewHolder.tvCourseAnswerOptions.setTextColor(mContext.getResources()
                        .getColor(R.color.main_white));
            } else {
                myViewHolder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_multiselect_unchoose);
                myViewHolder.tvCourseAnswerOptions.setTextColor(mContext.getResources()
                        .getColor(R.color.train_title));
            }
        } else {
            if (specs.get(position).isChoose()) {
                myViewHolder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_radio_choose);
                myViewHolder.tvCourseAnswerOptions.setTextColor(mContext.getResources()
                        .getColor(R.color.main_white));
            } else {
                myViewHolder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_radio_unchoose);
                myViewHolder.tvCourseAnswerOptions.setTextColor(mContext.getResources()
                        .getColor(R.color.train_title));
            }
        }
        if (!TextUtils.isEmpty(specs.get(position).getT())) {
            myViewHolder.tvCourseAnswerOptionsName.setText(specs.get(position).getT());
        }
        // A new listener is set on each bind. The null check means taps are ignored while no
        // listener is registered.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
        return specs.size();
    }

    public interface onItemClickListener {
        void onClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_answer_options)
        TextView tvCourseAnswerOptions;
        @BindView(R.id.tv_course_answer_options_name)
        TextView tvCourseAnswerOptionsName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
