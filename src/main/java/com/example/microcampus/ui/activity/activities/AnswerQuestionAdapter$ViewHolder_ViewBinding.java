/*
 * Fills a question row holder's title and option-list fields from the row view it is given, and
 * nulls them on unbind. AnswerQuestionAdapter.ViewHolder calls ButterKnife.bind in its
 * constructor, so each holder gets these fields as soon as it is created.
 */
package com.example.microcampus.ui.activity.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyListView;

public class AnswerQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerQuestionAdapter.ViewHolder target;

  @UiThread
  public AnswerQuestionAdapter$ViewHolder_ViewBinding(AnswerQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAnswerQuestionItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_question_item_title, "field 'tvAnswerQuestionItemTitle'", TextView.class);
    target.lvAnswerQuestionItemList = Utils.findRequiredViewAsType(source, R.id.lv_answer_question_item_list, "field 'lvAnswerQuestionItemList'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerQuestionAdapter.ViewHolder target = this.target;
    // Clearing the target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerQuestionItemTitle = null;
    target.lvAnswerQuestionItemList = null;
  }
}
