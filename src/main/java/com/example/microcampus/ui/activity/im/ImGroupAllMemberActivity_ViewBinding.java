/*
 * Binds the member grid of the group member screen. The one-argument constructor searches the
 * activity's window decor view. The two-argument constructor assigns the grid found by id and
 * fails if it is missing or is not a GridView. unbind nulls the field and throws on a second call.
 */
package com.example.microcampus.ui.activity.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImGroupAllMemberActivity_ViewBinding implements Unbinder {
  private ImGroupAllMemberActivity target;

  @UiThread
  public ImGroupAllMemberActivity_ViewBinding(ImGroupAllMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImGroupAllMemberActivity_ViewBinding(ImGroupAllMemberActivity target, View source) {
    this.target = target;

    target.gvMember = Utils.findRequiredViewAsType(source, R.id.gv_im_group_all_member, "field 'gvMember'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImGroupAllMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvMember = null;
  }
}
