/*
 * Lists the options of one answered question and marks the ones the user picked. Each row shows an
 * option's text and an icon: type "1" uses square icons and any other type round ones. The chosen
 * icon appears when the option's id equals any id in the checked list. All three inputs are set
 * once in the constructor and only read afterwards.
 */
package com.example.microcampus.ui.activity.activities;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.QuestionsEntity;

import java.util.ArrayList;
import java.util.List;

public class AnswerQuestionSpecsAdapter extends BaseAdapter {
    private List<QuestionsEntity.Specs> specs = new ArrayList<>();//选项信息
    private List<String> checkedSpec = new ArrayList<>();//已选中的选项id
    private String type = "";//题目类型
    /**
     * Holds the row most recently handled by getView and is reassigned on every call, so it is
     * meaningful only inside that call.
     */
    private ViewHolder holder;

    public AnswerQuestionSpecsAdapter(List<QuestionsEntity.Specs> specs, List<String> checkedSpec, String type) {
        this.specs = specs;
        this.checkedSpec = checkedSpec;
        this.type = type;
    }

    @Override
    public int getCount() {
        return specs.size();
    }

    @Override
    public Object getItem(int position) {
        return specs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just row positions, so they do not stay stable if the option list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating without a parent means the item layout's root layout attributes are not
            // applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activities_questions, null);
            holder.ivQuestionsOptions = (ImageView) convertView.findViewById(R.id.iv_questions_options);
            holder.tvQuestionsOptionsName = (TextView) convertView.findViewById(R.id.tv_questions_options_name);
            convertView.setTag(holder);//绑定ViewHolder对象
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if ("1".equals(type)) {
            // Each row is reset to the unchosen icon before matching, because a reused row may
            // still show a chosen icon from an earlier position.
            holder.ivQuestionsOptions.setImageResource(R.mipmap.icon_nochoose_square);
            // A linear scan over the checked ids: with checked ids [2, 5], the option with id 5
            // matches on the second pass, and a duplicate id just sets the same icon again.
            for (int i = 0; i < checkedSpec.size(); i++) {
                if (specs.get(position).getId().equals(checkedSpec.get(i).toString())) {//选中
                    holder.ivQuestionsOptions.setImageResource(R.mipmap.icon_choose_square);
                }
            }
        } else {
            holder.ivQuestionsOptions.setImageResource(R.mipmap.icon_nochoose);
            for (int i = 0; i < checkedSpec.size(); i++) {
                if (specs.get(position).getId().equals(checkedSpec.get(i).toString())) {//选中
                    holder.ivQuestionsOptions.setImageResource(R.mipmap.icon_choose);
                }
            }
        }
        // Empty text leaves the label unchanged, so a reused row may keep an earlier option's
        // text.
        if (!TextUtils.isEmpty(specs.get(position).getText())) {
            holder.tvQuestionsOptionsName.setText(specs.get(position).getText());
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivQuestionsOptions;
        TextView tvQuestionsOptionsName;
    }
}
