/*
 * Looks up ImRemarkActivity's remark field and delete icon by id and stores them in its fields;
 * unbind clears them once and throws on a second call.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImRemarkActivity_ViewBinding implements Unbinder {
  private ImRemarkActivity target;

  public ImRemarkActivity_ViewBinding(ImRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw if an id is missing or the view is not the expected type.
   */
  public ImRemarkActivity_ViewBinding(ImRemarkActivity target, View source) {
    this.target = target;

    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_im_remark_mark, "field 'etRemark'", EditText.class);
    // This id matches the delete case in ImRemarkActivity.onClick, so clicks on this icon clear
    // the text.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_im_remark_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImRemarkActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;
    target.ivDelete = null;
  }
}
