/*
 * Wires twenty views of the declaration-details screen into the activity's fields by id, using
 * Butter Knife's Utils lookups, and undoes that in unbind. The one-argument constructor passes the
 * decor view to the two-argument one, which does all the lookups. The binding keeps its own
 * reference to the activity from construction until the first unbind. unbind reads that reference,
 * drops it, and then nulls every field that was set here, so the activity's views and this
 * reference share one lifetime.
 */
package com.example.microcampus.ui.activity.declare;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

/**
 * Binds the view fields of DeclareDetailsActivity by id;
 * unbind() clears them and may run only once.
 */
public class DeclareDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; null afterwards is the sign that
   * unbind already ran.
   */
  private DeclareDetailsActivity target;

  @UiThread
  public DeclareDetailsActivity_ViewBinding(DeclareDetailsActivity target) {
    // The window's decor view is the root that all the lookups search, so the content layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclareDetailsActivity_ViewBinding(DeclareDetailsActivity target, View source) {
    // Stored before the lookups. If a lookup throws, the constructor fails, but the fields
    // assigned before it stay set on the activity.
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_declare_details_head, "field 'iv_head'", ImageView.class);
    // Field names and ids differ (iv_head is found by iv_declare_details_head), so renaming a
    // layout id means changing the R.id here, not the activity's field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_name, "field 'tv_name'", TextView.class);
    target.tv_agree_name = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_agree_name, "field 'tv_agree_name'", TextView.class);
    target.iv_state_img = Utils.findRequiredViewAsType(source, R.id.iv_declare_details_state_img, "field 'iv_state_img'", ImageView.class);
    target.tv_declare_subject = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_subject, "field 'tv_declare_subject'", TextView.class);
    target.tv_declare_content = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_content, "field 'tv_declare_content'", TextView.class);
    target.ll_img_linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_declare_img_linearLayout, "field 'll_img_linearLayout'", LinearLayout.class);
    target.rv_declare_img = Utils.findRequiredViewAsType(source, R.id.recyclerView_declare_img, "field 'rv_declare_img'", RecyclerView.class);
    target.ll_attachment_linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_declare_attachment_linearLayout, "field 'll_attachment_linearLayout'", LinearLayout.class);
    target.tv_attachment_num = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_attachment_num, "field 'tv_attachment_num'", TextView.class);
    target.rv_attachment = Utils.findRequiredViewAsType(source, R.id.recyclerView_declare_attachment, "field 'rv_attachment'", RecyclerView.class);
    target.ll_copy_person = Utils.findRequiredViewAsType(source, R.id.ll_declare_copy_person, "field 'll_copy_person'", LinearLayout.class);
    target.rv_copy_person = Utils.findRequiredViewAsType(source, R.id.recyclerView_declare_copy_person, "field 'rv_copy_person'", RecyclerView.class);
    target.rv_auditor = Utils.findRequiredViewAsType(source, R.id.recyclerView_declare_auditor, "field 'rv_auditor'", RecyclerView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_declare_details_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_revoke = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_revoke, "field 'tv_revoke'", TextView.class);
    target.ll_bottom_others = Utils.findRequiredViewAsType(source, R.id.ll_declare_details_bottom_others, "field 'll_bottom_others'", LinearLayout.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_agree, "field 'tv_agree'", TextView.class);
    target.tv_reject = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_reject, "field 'tv_reject'", TextView.class);
    target.tv_deliver_to = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_deliver_to, "field 'tv_deliver_to'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is read into a local first because the field is nulled on the next lines, and
    // the view fields are then cleared through this local.
    DeclareDetailsActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the view fields are cleared, so any later call is stopped by the guard above.
    this.target = null;

    // After these lines every bound view field on the activity is null, so activity code that
    // touches them after unbind will throw NullPointerException.
    target.iv_head = null;
    target.tv_name = null;
    target.tv_agree_name = null;
    target.iv_state_img = null;
    target.tv_declare_subject = null;
    target.tv_declare_content = null;
    target.ll_img_linearLayout = null;
    target.rv_declare_img = null;
    target.ll_attachment_linearLayout = null;
    target.tv_attachment_num = null;
    target.rv_attachment = null;
    target.ll_copy_person = null;
    target.rv_copy_person = null;
    target.rv_auditor = null;
    target.rl_bottom = null;
    target.tv_revoke = null;
    target.ll_bottom_others = null;
    target.tv_agree = null;
    target.tv_reject = null;
    target.tv_deliver_to = null;
  }
}
