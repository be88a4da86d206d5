/*
 * Binds the five views of the group introduction layout onto the fields of an
 * ImGroupIntroduceActivity and nulls them again in unbind. Each lookup is required and typed, so a
 * missing id or a mismatched view class fails while binding. A second unbind throws, because the
 * stored target reference is cleared by the first.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.szysky.customize.siv.SImageView;

public class ImGroupIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * This reference is non-null only while the binding is live.
   */
  private ImGroupIntroduceActivity target;

  /**
   * Looks views up from the decor view, so the layout must already be set on the window.
   */
  public ImGroupIntroduceActivity_ViewBinding(ImGroupIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted strings name the field in the exception thrown when a lookup fails.
   */
  public ImGroupIntroduceActivity_ViewBinding(ImGroupIntroduceActivity target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_im_group_intro_pic, "field 'ivPic'", SImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_im_group_intro_name, "field 'tvName'", TextView.class);
    target.tvHost = Utils.findRequiredViewAsType(source, R.id.tv_im_group_intro_host, "field 'tvHost'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_im_group_intro_content, "field 'tvContent'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_im_group_intro_apply, "field 'tvApply'", TextView.class);
  }

  @Override
  public void unbind() {
    ImGroupIntroduceActivity target = this.target;
    // Guards against double unbinding, which the null target reveals.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvHost = null;
    target.tvContent = null;
    target.tvApply = null;
  }
}
