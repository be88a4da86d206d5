/*
 * Finds the audit status list's RecyclerView in the activity's view tree and stores it in the
 * activity's field. unbind() nulls that field and refuses a second call.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxAuditStateActivity_ViewBinding implements Unbinder {
  private TjcjdxAuditStateActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookup below throws.
   */
  public TjcjdxAuditStateActivity_ViewBinding(TjcjdxAuditStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxAuditStateActivity_ViewBinding(TjcjdxAuditStateActivity target, View source) {
    this.target = target;

    target.rvTjcjdxAuditStateList = Utils.findRequiredViewAsType(source, R.id.rv_tjcjdx_audit_state_list, "field 'rvTjcjdxAuditStateList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TjcjdxAuditStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTjcjdxAuditStateList = null;
  }
}
