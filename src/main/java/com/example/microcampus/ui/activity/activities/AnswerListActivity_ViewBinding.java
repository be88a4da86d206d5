/*
 * Binds the ranking screen's five view fields from a view tree on construction and clears them on
 * unbind, which may be called only once.
 */
package com.example.microcampus.ui.activity.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

/**
 * The target field also serves as the "still bound" flag: the constructor sets it and unbind sets
 * it to null.
 */
public class AnswerListActivity_ViewBinding implements Unbinder {
    private AnswerListActivity target;

    @UiThread
    public AnswerListActivity_ViewBinding(AnswerListActivity target) {
        // Searches from the window's decor view, so the ids may sit anywhere in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerListActivity_ViewBinding(AnswerListActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view is not
        // of the given class; the list must be the XRecyclerView type.
        target.rvAnswerListRankingList = Utils.findRequiredViewAsType(source, R.id.rv_answer_list_ranking_list, "field 'rvAnswerListRankingList'", XRecyclerView.class);
        target.tvAnswerListTopEmpty = Utils.findRequiredViewAsType(source, R.id.tv_answer_list_top_empty, "field 'tvAnswerListTopEmpty'", TextView.class);
        target.tvAnswerListTopRanking = Utils.findRequiredViewAsType(source, R.id.tv_answer_list_top_ranking, "field 'tvAnswerListTopRanking'", TextView.class);
        target.tvAnswerListTopFraction = Utils.findRequiredViewAsType(source, R.id.tv_answer_list_top_fraction, "field 'tvAnswerListTopFraction'", TextView.class);
        target.llAnswerListTopContent = Utils.findRequiredViewAsType(source, R.id.ll_answer_list_top_content, "field 'llAnswerListTopContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerListActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields read as null.
        target.rvAnswerListRankingList = null;
        target.tvAnswerListTopEmpty = null;
        target.tvAnswerListTopRanking = null;
        target.tvAnswerListTopFraction = null;
        target.llAnswerListTopContent = null;
    }
}
