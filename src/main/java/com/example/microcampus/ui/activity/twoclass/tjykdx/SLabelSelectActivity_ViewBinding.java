/*
 * Binds the list and item container of SLabelSelectActivity and later clears them. The
 * one-argument constructor searches the activity's decor view, the other any given root view.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SLabelSelectActivity_ViewBinding implements Unbinder {
  private SLabelSelectActivity target;

  public SLabelSelectActivity_ViewBinding(SLabelSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SLabelSelectActivity_ViewBinding(SLabelSelectActivity target, View source) {
    this.target = target;

    target.lvDeclareOptionList = Utils.findRequiredViewAsType(source, R.id.lv_declare_option_list, "field 'lvDeclareOptionList'", ListView.class);
    target.llDeclareOptionItem = Utils.findRequiredViewAsType(source, R.id.ll_declare_option_item, "field 'llDeclareOptionItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SLabelSelectActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDeclareOptionList = null;
    target.llDeclareOptionItem = null;
  }
}
