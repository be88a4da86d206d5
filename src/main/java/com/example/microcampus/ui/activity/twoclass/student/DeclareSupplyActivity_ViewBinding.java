/*
 * Wires ten views of DeclareSupplyActivity into its fields and later clears them. The constructor
 * looks up each view by id under a root view and stores it, typed, in the matching activity field.
 * unbind reverses this by nulling the same fields, and it refuses a second call.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class DeclareSupplyActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private DeclareSupplyActivity target;

  @UiThread
  public DeclareSupplyActivity_ViewBinding(DeclareSupplyActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this runs, or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclareSupplyActivity_ViewBinding(DeclareSupplyActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field description if the id is
    // absent under source or the view is not of the given class.
    target.edtDeclareSupplyTitle = Utils.findRequiredViewAsType(source, R.id.edt_declare_supply_title, "field 'edtDeclareSupplyTitle'", EditText.class);
    target.tvDeclareSupplyLabel = Utils.findRequiredViewAsType(source, R.id.tv_declare_supply_label, "field 'tvDeclareSupplyLabel'", TextView.class);
    target.edtDeclareSupplyContent = Utils.findRequiredViewAsType(source, R.id.edt_declare_supply_content, "field 'edtDeclareSupplyContent'", EditText.class);
    target.gridViewDeclareSupplyImg = Utils.findRequiredViewAsType(source, R.id.gridView_declare_supply_img, "field 'gridViewDeclareSupplyImg'", NoScrollGridView.class);
    target.ivDeclareSupplyAddFile = Utils.findRequiredViewAsType(source, R.id.iv_declare_supply_add_file, "field 'ivDeclareSupplyAddFile'", ImageView.class);
    target.recyclerViewDeclareSupplyFile = Utils.findRequiredViewAsType(source, R.id.recyclerView_declare_supply_file, "field 'recyclerViewDeclareSupplyFile'", RecyclerView.class);
    // Field name and id differ here (rv_ rather than recyclerView_), so renaming either must keep
    // this pair in step.
    target.recyclerViewDeclareSupplyApprover = Utils.findRequiredViewAsType(source, R.id.rv_declare_supply_approver, "field 'recyclerViewDeclareSupplyApprover'", RecyclerView.class);
    target.tvDeclareSupplySubmit = Utils.findRequiredViewAsType(source, R.id.tv_declare_supply_submit, "field 'tvDeclareSupplySubmit'", TextView.class);
    target.tvDeclareSupplyImg = Utils.findRequiredViewAsType(source, R.id.tv_declare_supply_img, "field 'tvDeclareSupplyImg'", TextView.class);
    target.tvDeclareSupplyFile = Utils.findRequiredViewAsType(source, R.id.tv_declare_supply_file, "field 'tvDeclareSupplyFile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareSupplyActivity target = this.target;
    // A second unbind throws instead of passing silently; the local copy lets target be cleared
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtDeclareSupplyTitle = null;
    target.tvDeclareSupplyLabel = null;
    target.edtDeclareSupplyContent = null;
    target.gridViewDeclareSupplyImg = null;
    target.ivDeclareSupplyAddFile = null;
    target.recyclerViewDeclareSupplyFile = null;
    target.recyclerViewDeclareSupplyApprover = null;
    target.tvDeclareSupplySubmit = null;
    target.tvDeclareSupplyImg = null;
    target.tvDeclareSupplyFile = null;
  }
}
