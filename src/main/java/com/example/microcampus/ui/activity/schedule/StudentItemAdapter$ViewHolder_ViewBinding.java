/*
 * Connects a StudentItemAdapter.ViewHolder to its item views. The constructor finds the name text
 * and the avatar image under the given root by id and stores them in the holder's fields, and
 * unbind releases them again.
 */
package com.example.microcampus.ui.activity.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StudentItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentItemAdapter.ViewHolder target;

  public StudentItemAdapter$ViewHolder_ViewBinding(StudentItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent under source or the view has another type, so the
    // item layout must contain both views.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
  }

  /**
   * Clears the stored holder before nulling its fields, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    StudentItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_header = null;
  }
}
