/*
 * Binds TLabelSelectActivity's ListView and LinearLayout fields to views in a source layout,
 * defaulting to the window's decor view, and nulls them on unbind. unbind clears target before the
 * fields, so a second call throws IllegalStateException instead of touching the activity again.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TLabelSelectActivity_ViewBinding implements Unbinder {
  private TLabelSelectActivity target;

  public TLabelSelectActivity_ViewBinding(TLabelSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TLabelSelectActivity_ViewBinding(TLabelSelectActivity target, View source) {
    this.target = target;

    target.lvDeclareOptionList = Utils.findRequiredViewAsType(source, R.id.lv_declare_option_list, "field 'lvDeclareOptionList'", ListView.class);
    target.llDeclareOptionItem = Utils.findRequiredViewAsType(source, R.id.ll_declare_option_item, "field 'llDeclareOptionItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TLabelSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDeclareOptionList = null;
    target.llDeclareOptionItem = null;
  }
}
