/*
 * Connects OnlineAnswerActivity's seven annotated fields to the views with matching ids, checking
 * that each view exists and has the expected type. unbind sets all seven fields back to null and
 * drops the reference to the activity. After that, the binding cannot be used again.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class OnlineAnswerActivity_ViewBinding implements Unbinder {
  private OnlineAnswerActivity target;

  @UiThread
  public OnlineAnswerActivity_ViewBinding(OnlineAnswerActivity target) {
    // Uses the window's decor view, so the views are searched for across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineAnswerActivity_ViewBinding(OnlineAnswerActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // a layout change that drops one of these ids fails when the screen opens.
    target.ivAnswerDetailsImg = Utils.findRequiredViewAsType(source, R.id.iv_answer_details_img, "field 'ivAnswerDetailsImg'", RoundedImageView.class);
    target.tvAnswerDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_details_title, "field 'tvAnswerDetailsTitle'", TextView.class);
    target.tvAnswerDetailsHouse = Utils.findRequiredViewAsType(source, R.id.tv_answer_details_house, "field 'tvAnswerDetailsHouse'", TextView.class);
    target.tvAnswerDetailsView = Utils.findRequiredViewAsType(source, R.id.tv_answer_details_view, "field 'tvAnswerDetailsView'", TextView.class);
    target.ivAnswerDetailsComplete = Utils.findRequiredViewAsType(source, R.id.iv_answer_details_complete, "field 'ivAnswerDetailsComplete'", ImageView.class);
    target.wvAnswerDetailsContent = Utils.findRequiredViewAsType(source, R.id.wv_answer_details_content, "field 'wvAnswerDetailsContent'", MyWebView.class);
    target.tvAnswerDetailsAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer_details_answer, "field 'tvAnswerDetailsAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAnswerActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the activity no longer refers to its views after unbinding.
    target.ivAnswerDetailsImg = null;
    target.tvAnswerDetailsTitle = null;
    target.tvAnswerDetailsHouse = null;
    target.tvAnswerDetailsView = null;
    target.ivAnswerDetailsComplete = null;
    target.wvAnswerDetailsContent = null;
    target.tvAnswerDetailsAnswer = null;
  }
}
