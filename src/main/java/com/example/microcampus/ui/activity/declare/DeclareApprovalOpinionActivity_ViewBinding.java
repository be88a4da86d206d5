/*
 * Looks up the approval-opinion screen's back icon, right-hand text and edit field by id and
 * stores them in the activity's fields, then clears those fields on unbind. ButterKnife's
 * findRequiredViewAsType throws if an id is absent or the view has another type.
 */
package com.example.microcampus.ui.activity.declare;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class DeclareApprovalOpinionActivity_ViewBinding implements Unbinder {
  private DeclareApprovalOpinionActivity target;

  public DeclareApprovalOpinionActivity_ViewBinding(DeclareApprovalOpinionActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeclareApprovalOpinionActivity_ViewBinding(DeclareApprovalOpinionActivity target,
      View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_approval_opinion_back, "field 'iv_back'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_approval_opinion_right, "field 'tv_right'", TextView.class);
    target.et_editText = Utils.findRequiredViewAsType(source, R.id.et_approval_opinion_editText, "field 'et_editText'", EditText.class);
  }

  @Override
  public void unbind() {
    DeclareApprovalOpinionActivity target = this.target;
    // Unbinding works once: the target is nulled just below, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_right = null;
    target.et_editText = null;
  }
}
