/*
 * Finds the rv_words_list view in a WordsListActivity's layout and stores it in the rvWordsList
 * field, then clears that field again on unbind.
 */
package com.example.microcampus.ui.activity.washgold;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class WordsListActivity_ViewBinding implements Unbinder {
    private WordsListActivity target;

    @UiThread
    public WordsListActivity_ViewBinding(WordsListActivity target) {
        // With no explicit source view, the lookup searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WordsListActivity_ViewBinding(WordsListActivity target, View source) {
        this.target = target;

        target.rvWordsList = Utils.findRequiredViewAsType(source, R.id.rv_words_list, "field 'rvWordsList'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        WordsListActivity target = this.target;
        // A second unbind call throws, because target is cleared after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWordsList = null;
    }
}
