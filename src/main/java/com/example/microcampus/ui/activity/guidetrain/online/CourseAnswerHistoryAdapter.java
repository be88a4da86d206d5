/*
 * Renders the answer history as one row per CourseAnswerEntity in data. Each row has a title built
 * from the row number, the getQ() text and a list of letters from getR(). Below it sits a nested
 * MyListView, driven by a new CourseHistoryAdapter on every bind. Row views come from
 * item_course_answer_history and are bound by ViewHolder.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.CourseAnswerEntity;
import com.example.microcampus.widget.MyListView;
import com.example.microcampus.widget.simplifyspan.SimplifySpanBuild;
import com.example.microcampus.widget.simplifyspan.unit.SpecialTextUnit;

public class CourseAnswerHistoryAdapter extends SimpleRecAdapter<CourseAnswerEntity, CourseAnswerHistoryAdapter.ViewHolder> {

    private String[] options = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public CourseAnswerHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getR() must hold comma-separated decimal indexes from 0 to 25, and each one becomes a
        // letter from options, so "0,2" yields "A,C". Text that does not parse as an int makes
        // parseInt throw.
        String[] mAnswer = data.get(position).getR().split(",");
        String answer = "";
        for (int i = 0; i < mAnswer.length; i++) {
            // answer starts empty, so the first letter is taken as it is and each later letter
            // gets a comma in front.
            if (!TextUtils.isEmpty(answer)) {
                answer = answer + "," + options[Integer.parseInt(mAnswer[i])];
            } else {
                answer = options[Integer.parseInt(mAnswer[i])];
            }
        }
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append((position + 1) + "." + data.get(position).getQ());
        // The letters are appended in parentheses, in train_title colour, after the numbered text.
        // For example, position 2 with answers 0 and 2 gives "3.<text>(A,C)".
        simplifySpanBuild.append(new SpecialTextUnit("(" + answer + ")", context.getResources().getColor(R.color.train_title)));
        holder.tvItemTitle.setText(simplifySpanBuild.build());
        String[] mChecked = data.get(position).getChecked().split(",");
        // The nested adapter receives getO(), getM() and the pieces of getChecked() split on
        // commas.
        CourseHistoryAdapter adapter = new CourseHistoryAdapter(context, data.get(position).getO(), data.get(position).getM(), mChecked);
        holder.myListView.setAdapter(adapter);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_answer_history;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_answer_history_title)
        TextView tvItemTitle;
        @BindView(R.id.lv_course_answer_history_list)
        MyListView myListView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
