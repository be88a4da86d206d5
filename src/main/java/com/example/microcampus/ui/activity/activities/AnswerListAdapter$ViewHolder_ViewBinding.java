/*
 * Binds and releases the five views of one ranking row for the adapter's row holder. Unlike the
 * activity bindings, it has no window-based constructor. The caller must pass the row's own view,
 * and each id is searched within that tree.
 */
package com.example.microcampus.ui.activity.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class AnswerListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AnswerListAdapter.ViewHolder target;

    /**
     * Expects the inflated row view as source; a view from another layout fails the lookups below.
     */
    @UiThread
    public AnswerListAdapter$ViewHolder_ViewBinding(AnswerListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each id must resolve inside the row view to the stated class, or the lookup throws with
        // the quoted field name.
        target.tvAnswerListItemRanking = Utils.findRequiredViewAsType(source, R.id.tv_answer_list_item_ranking, "field 'tvAnswerListItemRanking'", TextView.class);
        target.ivAnswerListItemName = Utils.findRequiredViewAsType(source, R.id.iv_answer_list_item_name, "field 'ivAnswerListItemName'", ImageView.class);
        target.tvAnswerListItemName = Utils.findRequiredViewAsType(source, R.id.tv_answer_list_item_name, "field 'tvAnswerListItemName'", TextView.class);
        target.tvAnswerListItemNameSchool = Utils.findRequiredViewAsType(source, R.id.tv_answer_list_item_name_school, "field 'tvAnswerListItemNameSchool'", TextView.class);
        target.tvAnswerListItemFraction = Utils.findRequiredViewAsType(source, R.id.tv_answer_list_item_fraction, "field 'tvAnswerListItemFraction'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerListAdapter.ViewHolder target = this.target;
        // Clearing the target first makes a repeated unbind throw; the row's fields are then set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAnswerListItemRanking = null;
        target.ivAnswerListItemName = null;
        target.tvAnswerListItemName = null;
        target.tvAnswerListItemNameSchool = null;
        target.tvAnswerListItemFraction = null;
    }
}
