/*
 * Shows the advertisements of a StudyAbroadEntity as the header row of the study abroad list, in a
 * horizontal strip. getView binds a new Viewholder, which first gives the strip a horizontal
 * layout manager. A StudyAbroadTopAdapter is attached only when the ad list is non-empty;
 * otherwise the title is hidden and no adapter is set. getLayout names the layout that the caller
 * inflates and passes in as convertView.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.help.StudyAbroadTopAdapter;

/**
 * 留学广告
 */

public class StudyAbroadItemTop implements RecyclerViewContent {
    private StudyAbroadEntity studyAbroadListEntity;

    public StudyAbroadItemTop(StudyAbroadEntity studyAbroadListEntity) {
        this.studyAbroadListEntity = studyAbroadListEntity;
    }

    @Override
    public Object getData() {
        return studyAbroadListEntity;
    }

    private Viewholder holder;

    @Override
    public View getView(final Context context, View convertView) {
        // The holder needs the Context to build its layout manager, which is set before an adapter
        // is attached.
        holder = new Viewholder(convertView, context);
        // A null ad list and an empty one are handled alike: the title is hidden and no adapter is
        // set.
        if (studyAbroadListEntity.getAd() != null && studyAbroadListEntity.getAd().size() > 0) {
            holder.tv_title.setVisibility(View.VISIBLE);
            // A new adapter is created on each getView call from the entity's current ad list.
            StudyAbroadTopAdapter studyAbroadTopAdapter = new StudyAbroadTopAdapter(studyAbroadListEntity.getAd());
            holder.xRecyclerView_adv.setAdapter(studyAbroadTopAdapter);
        } else {
            holder.tv_title.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_study_abroad_item_top;
    }

    @Override
    public boolean isClickAble() {
        return false;
    }


    public class Viewholder {
        @BindView(R.id.xRecyclerView_study_abroad_item_adv)
        RecyclerView xRecyclerView_adv;
        @BindView(R.id.tv_study_abroad_item_title)
        TextView tv_title;

        /**
         * Binding has to come first, because the layout manager is set on the bound RecyclerView.
         */
        public Viewholder(View view, Context context) {
            ButterKnife.bind(this, view);
            // Horizontal and not reversed, so the ads run left to right.
            xRecyclerView_adv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }

    }
}
