/*
 * Attaches ComplainActivity's view fields to the views found by id in its layout and detaches them
 * again on unbind. Each lookup demands the view exist with the expected type. Unbind clears every
 * bound field and may be called only once.
 */
package com.example.microcampus.ui.activity.washgold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, with a
    // message naming the field.
    target.rvComplainTypeList = Utils.findRequiredViewAsType(source, R.id.rv_complain_type_list, "field 'rvComplainTypeList'", RecyclerView.class);
    target.etComplainDescribe = Utils.findRequiredViewAsType(source, R.id.et_complain_describe, "field 'etComplainDescribe'", EditText.class);
    target.tvComplainTxtNum = Utils.findRequiredViewAsType(source, R.id.tv_complain_txt_num, "field 'tvComplainTxtNum'", TextView.class);
    target.tvComplainEnsure = Utils.findRequiredViewAsType(source, R.id.tv_complain_ensure, "field 'tvComplainEnsure'", TextView.class);
    target.scrollViewComplain = Utils.findRequiredViewAsType(source, R.id.scrollView_complain, "field 'scrollViewComplain'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rvComplainTypeList = null;
    target.etComplainDescribe = null;
    target.tvComplainTxtNum = null;
    target.tvComplainEnsure = null;
    target.scrollViewComplain = null;
  }
}
