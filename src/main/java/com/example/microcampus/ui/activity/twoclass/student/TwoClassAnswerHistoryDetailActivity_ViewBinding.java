/*
 * Binds the detail activity's back button, pager and page counter to its fields and clears them
 * again. Each view is a required lookup by id with a type check. unbind() nulls the fields and
 * rejects a second call.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassAnswerHistoryDetailActivity_ViewBinding implements Unbinder {
  private TwoClassAnswerHistoryDetailActivity target;

  public TwoClassAnswerHistoryDetailActivity_ViewBinding(TwoClassAnswerHistoryDetailActivity target) {
    // The convenience constructor searches the activity's whole window, starting from its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public TwoClassAnswerHistoryDetailActivity_ViewBinding(TwoClassAnswerHistoryDetailActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.viewPagerAnswerHistory = Utils.findRequiredViewAsType(source, R.id.viewpager_two_class_answer_history, "field 'viewPagerAnswerHistory'", ViewPager.class);
    target.tvAnswerHistoryNum = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_history_num, "field 'tvAnswerHistoryNum'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoClassAnswerHistoryDetailActivity target = this.target;
    // unbind() can run only once. After this line the target is gone and a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.viewPagerAnswerHistory = null;
    target.tvAnswerHistoryNum = null;
  }
}
