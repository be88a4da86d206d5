/*
 * Binds StyleLabelActivity's view fields by resource id and clears them again. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any given
 * root, and findRequiredViewAsType resolves each id to a view of the stated class. unbind nulls
 * every bound field and then the stored target, so a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.style;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.TitleIndicator;

public class StyleLabelActivity_ViewBinding implements Unbinder {
  private StyleLabelActivity target;

  public StyleLabelActivity_ViewBinding(StyleLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StyleLabelActivity_ViewBinding(StyleLabelActivity target, View source) {
    this.target = target;

    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.titleIndicator, "field 'titleIndicator'", TitleIndicator.class);
    target.iv_allTitle = Utils.findRequiredViewAsType(source, R.id.iv_allTitle, "field 'iv_allTitle'", ImageView.class);
    target.iv_heart_close = Utils.findRequiredViewAsType(source, R.id.iv_heart_close, "field 'iv_heart_close'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rl_heart_part = Utils.findRequiredViewAsType(source, R.id.rl_heart_part, "field 'rl_heart_part'", RelativeLayout.class);
    target.rl_heart_all = Utils.findRequiredViewAsType(source, R.id.rl_heart_all, "field 'rl_heart_all'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StyleLabelActivity target = this.target;
    // target doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIndicator = null;
    target.iv_allTitle = null;
    target.iv_heart_close = null;
    target.viewpager = null;
    target.rl_heart_part = null;
    target.rl_heart_all = null;
  }
}
