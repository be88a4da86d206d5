/*
 * Copies the ten views that SchoolPassActivity needs from its view tree into its fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * the activity's layout must already be set. Each lookup fails at once when an id is absent or has
 * the wrong type, instead of leaving a null field. A second unbind throws.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.IsScrollViewPager;
import com.example.microcampus.widget.TitleIndicator;

public class SchoolPassActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that marks the bindings as cleared.
   */
  private SchoolPassActivity target;

  @UiThread
  public SchoolPassActivity_ViewBinding(SchoolPassActivity target) {
    // The decor view holds the whole content layout, so every id in activity_schoolpass can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolPassActivity_ViewBinding(SchoolPassActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the view is missing or cannot be
    // cast.
    target.viewpager_campuspass = Utils.findRequiredViewAsType(source, R.id.viewpager_campuspass, "field 'viewpager_campuspass'", IsScrollViewPager.class);
    target.iv_choosetype = Utils.findRequiredViewAsType(source, R.id.iv_choosetype, "field 'iv_choosetype'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.ll_delete_layout = Utils.findRequiredViewAsType(source, R.id.ll_delete_layout, "field 'll_delete_layout'", LinearLayout.class);
    target.iv_allChoose = Utils.findRequiredViewAsType(source, R.id.iv_allChoose, "field 'iv_allChoose'", ImageView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_chooseNum = Utils.findRequiredViewAsType(source, R.id.tv_chooseNum, "field 'tv_chooseNum'", TextView.class);
    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.titleIndicator, "field 'titleIndicator'", TitleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolPassActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbind.
    target.viewpager_campuspass = null;
    target.iv_choosetype = null;
    target.iv_back = null;
    target.tv_edit = null;
    target.iv_search = null;
    target.ll_delete_layout = null;
    target.iv_allChoose = null;
    target.tv_delete = null;
    target.tv_chooseNum = null;
    target.titleIndicator = null;
  }
}
