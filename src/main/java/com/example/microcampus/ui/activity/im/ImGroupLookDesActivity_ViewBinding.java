/*
 * Connects ImGroupLookDesActivity's picture, name and notice fields to their views by id, and
 * nulls them in unbind. The activity reads these fields from its server callback.
 */
package com.example.microcampus.ui.activity.im;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.szysky.customize.siv.SImageView;

public class ImGroupLookDesActivity_ViewBinding implements Unbinder {
  private ImGroupLookDesActivity target;

  @UiThread
  public ImGroupLookDesActivity_ViewBinding(ImGroupLookDesActivity target) {
    // The decor view is the search root when none is given, so this must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImGroupLookDesActivity_ViewBinding(ImGroupLookDesActivity target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_im_group_look_des_pic, "field 'ivPic'", SImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_im_group_look_des_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_im_group_look_des_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ImGroupLookDesActivity target = this.target;
    // Throws on a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvContent = null;
  }
}
