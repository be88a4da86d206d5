/*
 * Binds the six views of one audit-state list row into the fields of the adapter's ViewHolder, and
 * clears those fields again on unbind. The constructor looks each view up by id inside the row
 * view and casts it to the declared type. Unbind can run only once for each binding.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class TjcjdxAuditStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjcjdxAuditStateAdapter.ViewHolder target;

  public TjcjdxAuditStateAdapter$ViewHolder_ViewBinding(TjcjdxAuditStateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view has another type,
    // and the quoted text names the field in that error.
    target.ivTjcjdxAuditStateItemHead = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_audit_state_item_head, "field 'ivTjcjdxAuditStateItemHead'", CircleImageView.class);
    target.tvTjcjdxAuditStateItemName = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_audit_state_item_name, "field 'tvTjcjdxAuditStateItemName'", TextView.class);
    target.tvTjcjdxAuditStateItemState = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_audit_state_item_state, "field 'tvTjcjdxAuditStateItemState'", TextView.class);
    target.tvTjcjdxAuditStateItemTime = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_audit_state_item_time, "field 'tvTjcjdxAuditStateItemTime'", TextView.class);
    target.tvTjcjdxAuditStateItemReason = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_audit_state_item_reason, "field 'tvTjcjdxAuditStateItemReason'", TextView.class);
    target.llTjcjdxAuditStateItemReason = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_audit_state_item_reason, "field 'llTjcjdxAuditStateItemReason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TjcjdxAuditStateAdapter.ViewHolder target = this.target;
    // The first unbind nulls the stored target, so any later call finds null here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTjcjdxAuditStateItemHead = null;
    target.tvTjcjdxAuditStateItemName = null;
    target.tvTjcjdxAuditStateItemState = null;
    target.tvTjcjdxAuditStateItemTime = null;
    target.tvTjcjdxAuditStateItemReason = null;
    target.llTjcjdxAuditStateItemReason = null;
  }
}
