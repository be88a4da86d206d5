/*
 * Binds ImGroupModifyNameActivity's name EditText and clear ImageView by id, and nulls both in
 * unbind. The activity attaches listeners to these fields after its tribe loads.
 */
package com.example.microcampus.ui.activity.im;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImGroupModifyNameActivity_ViewBinding implements Unbinder {
  private ImGroupModifyNameActivity target;

  @UiThread
  public ImGroupModifyNameActivity_ViewBinding(ImGroupModifyNameActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImGroupModifyNameActivity_ViewBinding(ImGroupModifyNameActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_im_group_modify_name, "field 'etName'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.et_im_group_modify_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImGroupModifyNameActivity target = this.target;
    // A second unbind throws, as target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.ivDelete = null;
  }
}
