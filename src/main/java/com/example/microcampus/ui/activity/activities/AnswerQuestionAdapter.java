/*
 * Binds each question of a quiz paper to a row: a numbered title with the correct answer in red
 * brackets, and a nested option list. The questions come from the base class's data list. Each
 * bind builds a new AnswerQuestionSpecsAdapter from that question's options, the user's checked
 * option ids and the question type.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.QuestionsEntity;
import com.example.microcampus.widget.MyListView;
import com.example.microcampus.widget.simplifyspan.SimplifySpanBuild;
import com.example.microcampus.widget.simplifyspan.unit.SpecialTextUnit;

public class AnswerQuestionAdapter extends SimpleRecAdapter<QuestionsEntity, AnswerQuestionAdapter.ViewHolder> {

    public AnswerQuestionAdapter(@NonNull Context ctx) {
        super(ctx);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (data != null) {
            // With an empty name the title is not set, so the row keeps whatever text its view
            // already showed.
            if (!TextUtils.isEmpty(data.get(position).getName())) {
                SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
                // Numbering starts at one: the question at position 0 named Q with correct value C
                // reads 1.Q(C), and only the bracketed part is red.
                simplifySpanBuild.append((position + 1) + "." + data.get(position).getName());
                simplifySpanBuild.append(new SpecialTextUnit("(" + data.get(position).getCorrect() + ")", context.getResources().getColor(R.color.red)));
                holder.tvAnswerQuestionItemTitle.setText(simplifySpanBuild.build());
            }
            // A new adapter on every bind keeps the option list tied to this position's question
            // even when the row view is recycled.
            AnswerQuestionSpecsAdapter answerQuestionSpecsAdapter = new AnswerQuestionSpecsAdapter(data.get(position).getSpecs(), data.get(position).getCheckedSpec(), data.get(position).getType());
            holder.lvAnswerQuestionItemList.setAdapter(answerQuestionSpecsAdapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_question_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAnswerQuestionItemTitle;
        MyListView lvAnswerQuestionItemList;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills both fields before any onBindViewHolder call.
            ButterKnife.bind(this,itemView);
        }
    }

}
