/*
 * Binds the three views of DeclareListActivity from its layout into the activity's fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given root.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class DeclareListActivity_ViewBinding implements Unbinder {
  private DeclareListActivity target;

  @UiThread
  public DeclareListActivity_ViewBinding(DeclareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclareListActivity_ViewBinding(DeclareListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type throws instead of leaving the
    // field null.
    target.edtDeclareListSearch = Utils.findRequiredViewAsType(source, R.id.edt_declare_list_search, "field 'edtDeclareListSearch'", EditText.class);
    target.rvDeclareList = Utils.findRequiredViewAsType(source, R.id.rv_declare_list, "field 'rvDeclareList'", XRecyclerView.class);
    target.notSearchData = Utils.findRequiredView(source, R.id.view_not_search_data, "field 'notSearchData'");
  }

  @Override
  public void unbind() {
    DeclareListActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtDeclareListSearch = null;
    target.rvDeclareList = null;
    target.notSearchData = null;
  }
}
