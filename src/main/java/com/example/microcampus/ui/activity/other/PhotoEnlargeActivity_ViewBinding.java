/*
 * Finds the pager and the dot row of PhotoEnlargeActivity in a layout and assigns them to its
 * fields, then sets those fields to null on unbind.
 */
package com.example.microcampus.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.photoenlarge.ViewPagerFixed;

public class PhotoEnlargeActivity_ViewBinding implements Unbinder {
  private PhotoEnlargeActivity target;

  public PhotoEnlargeActivity_ViewBinding(PhotoEnlargeActivity target) {
    // With no source view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoEnlargeActivity_ViewBinding(PhotoEnlargeActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has the wrong type.
    target.viewpage_photoenlarge = Utils.findRequiredViewAsType(source, R.id.viewpage_photoenlarge, "field 'viewpage_photoenlarge'", ViewPagerFixed.class);
    target.ll_photoenlarge = Utils.findRequiredViewAsType(source, R.id.ll_photoenlarge, "field 'll_photoenlarge'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhotoEnlargeActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage_photoenlarge = null;
    target.ll_photoenlarge = null;
  }
}
