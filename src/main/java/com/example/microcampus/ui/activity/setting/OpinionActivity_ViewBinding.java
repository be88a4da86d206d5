/*
 * Binds OpinionActivity's annotated view fields to the views with matching ids, and clears them
 * again on unbind.
 */
package com.example.microcampus.ui.activity.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  /**
   * Searches the window's decor view, so it can only run once the content view has been set.
   */
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpinionActivity_ViewBinding(OpinionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, and the quoted field name
    // goes into that error message.
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_opinion_type_1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_opinion_type_2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_opinion_type_3, "field 'tvType3'", TextView.class);
    target.tvType4 = Utils.findRequiredViewAsType(source, R.id.tv_opinion_type_4, "field 'tvType4'", TextView.class);
    target.tvType5 = Utils.findRequiredViewAsType(source, R.id.tv_opinion_type_5, "field 'tvType5'", TextView.class);
    target.rlOpinionImg = Utils.findRequiredViewAsType(source, R.id.rl_opinion_img, "field 'rlOpinionImg'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_opinion_content, "field 'etContent'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_opinion_submit, "field 'tvSubmit'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.recyclerView_opinion_img, "field 'rv_img'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OpinionActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvType4 = null;
    target.tvType5 = null;
    target.rlOpinionImg = null;
    target.etContent = null;
    target.tvSubmit = null;
    target.rv_img = null;
  }
}
