/*
 * Connects InClassNoticeActivity's edit text and read-only text view to their layout ids and
 * clears both in unbind. There are no click bindings.
 */
package com.example.microcampus.ui.activity.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class InClassNoticeActivity_ViewBinding implements Unbinder {
  private InClassNoticeActivity target;

  @UiThread
  public InClassNoticeActivity_ViewBinding(InClassNoticeActivity target) {
    // Uses the decor view, so the activity's layout has to be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InClassNoticeActivity_ViewBinding(InClassNoticeActivity target, View source) {
    this.target = target;

    target.etInClassNoticeMsg = Utils.findRequiredViewAsType(source, R.id.et_in_class_notice_msg, "field 'etInClassNoticeMsg'", EditText.class);
    target.tvInClassNoticeMsg = Utils.findRequiredViewAsType(source, R.id.tv_in_class_notice_msg, "field 'tvInClassNoticeMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InClassNoticeActivity target = this.target;
    // After the first unbind the target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInClassNoticeMsg = null;
    target.tvInClassNoticeMsg = null;
  }
}
