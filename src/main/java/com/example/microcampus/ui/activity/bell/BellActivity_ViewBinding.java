/*
 * Connects BellActivity's view fields to the views in its layout by id, and clears them again
 * afterwards. The one-argument constructor searches the activity window's decor view; the
 * two-argument one searches any given root view and fails if a view is missing or has the wrong
 * type. unbind works only once per binding: it drops the stored activity first, so a second call
 * throws.
 */
package com.example.microcampus.ui.activity.bell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class BellActivity_ViewBinding implements Unbinder {
  private BellActivity target;

  @UiThread
  public BellActivity_ViewBinding(BellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BellActivity_ViewBinding(BellActivity target, View source) {
    this.target = target;

    // Each lookup takes the id, a field description used in the error message, and the view class
    // the field expects.
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_bell_message, "field 'vpMessage'", ViewPager.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_bell_bottom_all_parent, "field 'llAll'", LinearLayout.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_bell_bottom_all_pic, "field 'ivAll'", ImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_bell_bottom_all_name, "field 'tvAll'", TextView.class);
    target.llSystem = Utils.findRequiredViewAsType(source, R.id.ll_bell_bottom_system_parent, "field 'llSystem'", LinearLayout.class);
    target.ivSystem = Utils.findRequiredViewAsType(source, R.id.iv_bell_bottom_system_pic, "field 'ivSystem'", ImageView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_bell_bottom_system_name, "field 'tvSystem'", TextView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_bell_bottom_notice_parent, "field 'llNotice'", LinearLayout.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_bell_bottom_notice_pic, "field 'ivNotice'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_bell_bottom_notice_name, "field 'tvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BellActivity target = this.target;
    // A null target means unbind already ran; this check makes a second call fail instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer refers to these views once the binding is
    // cleared.
    target.vpMessage = null;
    target.llAll = null;
    target.ivAll = null;
    target.tvAll = null;
    target.llSystem = null;
    target.ivSystem = null;
    target.tvSystem = null;
    target.llNotice = null;
    target.ivNotice = null;
    target.tvNotice = null;
  }
}
