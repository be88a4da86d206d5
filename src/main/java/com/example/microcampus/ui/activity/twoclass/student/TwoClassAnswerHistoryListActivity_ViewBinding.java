/*
 * Butter Knife binding for the answer history list activity: it finds the list view by id in a
 * root view and assigns it to the activity, and unbind clears it again.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TwoClassAnswerHistoryListActivity_ViewBinding implements Unbinder {
    private TwoClassAnswerHistoryListActivity target;

    @UiThread
    public TwoClassAnswerHistoryListActivity_ViewBinding(TwoClassAnswerHistoryListActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoClassAnswerHistoryListActivity_ViewBinding(TwoClassAnswerHistoryListActivity target, View source) {
        this.target = target;

        target.xRecyclerViewHistoryList = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_answer_history_list, "field 'xRecyclerViewHistoryList'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoClassAnswerHistoryListActivity target = this.target;
        // Unbinding a second time throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerViewHistoryList = null;
    }
}
