/*
 * Links the four view fields of PauseAnswerActivity, two click-target layouts and two image views,
 * to their layout ids; unbind sets them back to null.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PauseAnswerActivity_ViewBinding implements Unbinder {
  private PauseAnswerActivity target;

  @UiThread
  public PauseAnswerActivity_ViewBinding(PauseAnswerActivity target) {
    // Looks views up under the activity's window decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PauseAnswerActivity_ViewBinding(PauseAnswerActivity target, View source) {
    this.target = target;

    target.llPauseAnswerContinue = Utils.findRequiredViewAsType(source, R.id.ll_pause_answer_continue, "field 'llPauseAnswerContinue'", LinearLayout.class);
    target.llPauseAnswerSignout = Utils.findRequiredViewAsType(source, R.id.ll_pause_answer_signout, "field 'llPauseAnswerSignout'", LinearLayout.class);
    target.ivPauseAnswerContinue = Utils.findRequiredViewAsType(source, R.id.iv_pause_answer_continue, "field 'ivPauseAnswerContinue'", ImageView.class);
    target.ivPauseAnswerQuit = Utils.findRequiredViewAsType(source, R.id.iv_pause_answer_quit, "field 'ivPauseAnswerQuit'", ImageView.class);
  }

  @Override
  public void unbind() {
    PauseAnswerActivity target = this.target;
    // A second unbind throws; the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPauseAnswerContinue = null;
    target.llPauseAnswerSignout = null;
    target.ivPauseAnswerContinue = null;
    target.ivPauseAnswerQuit = null;
  }
}
