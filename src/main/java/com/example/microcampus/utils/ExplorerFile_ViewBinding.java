/*
 * Binds ExplorerFile's hz_list and ex_list fields to the views with those ids, looked up in the
 * activity's decor view unless a source view is given, and unbind() sets both fields back to null.
 * findRequiredViewAsType fails on a missing or mistyped view, and a second unbind() throws
 * IllegalStateException.
 */
package com.example.microcampus.utils;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.HorizontalListView;

public class ExplorerFile_ViewBinding implements Unbinder {
  private ExplorerFile target;

  public ExplorerFile_ViewBinding(ExplorerFile target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExplorerFile_ViewBinding(ExplorerFile target, View source) {
    this.target = target;

    target.hz_list = Utils.findRequiredViewAsType(source, R.id.hz_list, "field 'hz_list'", HorizontalListView.class);
    target.ex_list = Utils.findRequiredViewAsType(source, R.id.ex_list, "field 'ex_list'", ListView.class);
  }

  @Override
  public void unbind() {
    ExplorerFile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hz_list = null;
    target.ex_list = null;
  }
}
