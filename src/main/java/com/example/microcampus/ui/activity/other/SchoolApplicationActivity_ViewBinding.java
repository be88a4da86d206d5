/*
 * Binds the banner and the two grids of SchoolApplicationActivity by id and nulls the same three
 * fields in unbind. It searches the activity's decor view unless another root view is passed.
 * findRequiredViewAsType throws when a view is absent or has another type, so the layout must
 * contain all three ids before initViewsAndEvents uses them.
 */
package com.example.microcampus.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;
import com.youth.banner.Banner;

public class SchoolApplicationActivity_ViewBinding implements Unbinder {
  private SchoolApplicationActivity target;

  @UiThread
  public SchoolApplicationActivity_ViewBinding(SchoolApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolApplicationActivity_ViewBinding(SchoolApplicationActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_campus_application, "field 'banner'", Banner.class);
    target.noScrollGridViewSchoolApplicationTop = Utils.findRequiredViewAsType(source, R.id.noScrollGridView_schoolApplication_top, "field 'noScrollGridViewSchoolApplicationTop'", NoScrollGridView.class);
    target.noScrollGridViewSchoolApplication = Utils.findRequiredViewAsType(source, R.id.noScrollGridView_schoolApplication, "field 'noScrollGridViewSchoolApplication'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolApplicationActivity target = this.target;
    // Unbinding twice throws, because this.target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.noScrollGridViewSchoolApplicationTop = null;
    target.noScrollGridViewSchoolApplication = null;
  }
}
