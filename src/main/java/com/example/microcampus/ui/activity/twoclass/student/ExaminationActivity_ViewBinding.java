/*
 * Binds and releases the single RecyclerView field of ExaminationActivity: the constructor finds
 * it by id under a root view, and unbind nulls it once.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ExaminationActivity_ViewBinding implements Unbinder {
  private ExaminationActivity target;

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    // With the decor view as root, the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target, View source) {
    this.target = target;

    target.recyclerViewExamination = Utils.findRequiredViewAsType(source, R.id.recyclerView_examination, "field 'recyclerViewExamination'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewExamination = null;
  }
}
