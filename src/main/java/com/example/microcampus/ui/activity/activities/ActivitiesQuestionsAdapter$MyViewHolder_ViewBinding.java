/*
 * Fills the icon and option-name fields of an ActivitiesQuestionsAdapter.MyViewHolder by id and
 * type from its row view, and nulls them on unbind. A missing id or a wrong view type makes
 * findRequiredViewAsType throw, naming the field. unbind works once only: a second call throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.activities;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ActivitiesQuestionsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ActivitiesQuestionsAdapter.MyViewHolder target;

  public ActivitiesQuestionsAdapter$MyViewHolder_ViewBinding(ActivitiesQuestionsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivQuestionsOptions = Utils.findRequiredViewAsType(source, R.id.iv_questions_options, "field 'ivQuestionsOptions'", ImageView.class);
    target.tvQuestionsOptionsName = Utils.findRequiredViewAsType(source, R.id.tv_questions_options_name, "field 'tvQuestionsOptionsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesQuestionsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQuestionsOptions = null;
    target.tvQuestionsOptionsName = null;
  }
}
