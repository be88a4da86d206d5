/*
 * Butter Knife view binding for SchoolPassDetailActivity. It looks up the activity's list, its
 * three bottom button rows and their text and icon views, and stores each in a field of the
 * activity. unbind() sets those fields back to null. Construction must happen after the layout
 * holding these ids is in place, and unbind() may run only once per binding.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SchoolPassDetailActivity_ViewBinding implements Unbinder {
  private SchoolPassDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so all eight ids are looked up across the
   * whole window hierarchy of the activity.
   */
  public SchoolPassDetailActivity_ViewBinding(SchoolPassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequiredViewAsType call throws if the id is absent or the view has another
   * type. The quoted field text only serves to name the field in that error.
   */
  public SchoolPassDetailActivity_ViewBinding(SchoolPassDetailActivity target, View source) {
    this.target = target;

    target.xRecyclerView_schoolpass_detail = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_schoolpass_detail, "field 'xRecyclerView_schoolpass_detail'", XRecyclerView.class);
    target.ll_bottom_btn_confirm = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_confirm, "field 'll_bottom_btn_confirm'", LinearLayout.class);
    target.tv_confirmBtn = Utils.findRequiredViewAsType(source, R.id.tv_confirmBtn, "field 'tv_confirmBtn'", TextView.class);
    target.ll_bottom_btn_receipt = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_receipt, "field 'll_bottom_btn_receipt'", LinearLayout.class);
    target.tv_receipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tv_receipt'", TextView.class);
    target.ll_bottom_btn_recall = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_recall, "field 'll_bottom_btn_recall'", LinearLayout.class);
    target.tv_recall = Utils.findRequiredViewAsType(source, R.id.tv_recall, "field 'tv_recall'", TextView.class);
    target.iv_recallImg = Utils.findRequiredViewAsType(source, R.id.iv_recallImg, "field 'iv_recallImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind() finds null and throws instead
    // of silently doing nothing.
    SchoolPassDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once unbound.
    target.xRecyclerView_schoolpass_detail = null;
    target.ll_bottom_btn_confirm = null;
    target.tv_confirmBtn = null;
    target.ll_bottom_btn_receipt = null;
    target.tv_receipt = null;
    target.ll_bottom_btn_recall = null;
    target.tv_recall = null;
    target.iv_recallImg = null;
  }
}
