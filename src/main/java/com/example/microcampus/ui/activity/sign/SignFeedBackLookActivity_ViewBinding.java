/*
 * Uses ButterKnife's Utils to look up the five view fields of SignFeedBackLookActivity by layout
 * id and assign them, then sets them to null again in unbind.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class SignFeedBackLookActivity_ViewBinding implements Unbinder {
  private SignFeedBackLookActivity target;

  public SignFeedBackLookActivity_ViewBinding(SignFeedBackLookActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set before it runs.
    this(target, target.getWindow().getDecorView());
  }

  public SignFeedBackLookActivity_ViewBinding(SignFeedBackLookActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name appears in that error.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_sign_feedback_look_reason, "field 'tvReason'", TextView.class);
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_sign_feedback_look_pic, "field 'gvPic'", NoScrollGridView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_sign_feedback_look_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_sign_feedback_look_state, "field 'tvState'", TextView.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_sign_feedback_look_people, "field 'rvPeople'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignFeedBackLookActivity target = this.target;
    // Bindings can be cleared once only, because the first call nulls target and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.gvPic = null;
    target.ivState = null;
    target.tvState = null;
    target.rvPeople = null;
  }
}
