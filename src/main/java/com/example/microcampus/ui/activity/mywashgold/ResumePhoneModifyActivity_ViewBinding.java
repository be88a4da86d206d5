/*
 * Binds a ResumePhoneModifyActivity to its phone-change layout. It looks up two EditText fields
 * and two clickable views in a source view and stores them in the activity's fields. Clicks on
 * both clickable views go to the activity's single onViewClicked method. unbind reverses all of
 * this and may run only once.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.TimeButton;

public class ResumePhoneModifyActivity_ViewBinding implements Unbinder {
  private ResumePhoneModifyActivity target;

  /**
   * Holds the send-code view so that unbind can remove its click listener after the activity field
   * has been set to null.
   */
  private View view2131299595;

  private View view2131299592;

  public ResumePhoneModifyActivity_ViewBinding(ResumePhoneModifyActivity target) {
    // Binds against the window's decor view, so the layout with these ids must already be in the
    // window or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ResumePhoneModifyActivity_ViewBinding(final ResumePhoneModifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.etModifyPhone = Utils.findRequiredViewAsType(source, R.id.et_modify_phone, "field 'etModifyPhone'", EditText.class);
    target.etModifyCode = Utils.findRequiredViewAsType(source, R.id.et_modify_code, "field 'etModifyCode'", EditText.class);
    // The lookup is required, so a missing id throws instead of leaving the field null. The
    // message names both the field and the method, so the error points at whichever binding broke.
    view = Utils.findRequiredView(source, R.id.tv_modify_send_code, "field 'tvModifySendCode' and method 'onViewClicked'");
    target.tvModifySendCode = Utils.castView(view, R.id.tv_modify_send_code, "field 'tvModifySendCode'", TimeButton.class);
    view2131299595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves both views, and the view passed in is the only thing that tells
        // send-code apart from ensure.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_ensure, "field 'tvModifyEnsure' and method 'onViewClicked'");
    target.tvModifyEnsure = Utils.castView(view, R.id.tv_modify_ensure, "field 'tvModifyEnsure'", TextView.class);
    view2131299592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumePhoneModifyActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etModifyPhone = null;
    target.etModifyCode = null;
    target.tvModifySendCode = null;
    target.tvModifyEnsure = null;

    // Listeners are removed through the stored views rather than the activity fields, because
    // those fields were just set to null.
    view2131299595.setOnClickListener(null);
    view2131299595 = null;
    view2131299592.setOnClickListener(null);
    view2131299592 = null;
  }
}
