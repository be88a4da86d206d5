/*
 * Binds the image and button of the sign-in fragment to its fields, searching from the root view
 * the caller passes in. unbind() nulls both fields and throws if called a second time.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherActivitySignFragment_ViewBinding implements Unbinder {
  private TeacherActivitySignFragment target;

  public TeacherActivitySignFragment_ViewBinding(TeacherActivitySignFragment target, View source) {
    this.target = target;

    target.ivFragmentSignPic = Utils.findRequiredViewAsType(source, R.id.iv_fragment_sign_pic, "field 'ivFragmentSignPic'", ImageView.class);
    target.tvFragmentSignSign = Utils.findRequiredViewAsType(source, R.id.tv_fragment_sign_sign, "field 'tvFragmentSignSign'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherActivitySignFragment target = this.target;
    // Nulling the field before clearing the views makes a repeated unbind() fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFragmentSignPic = null;
    target.tvFragmentSignSign = null;
  }
}
