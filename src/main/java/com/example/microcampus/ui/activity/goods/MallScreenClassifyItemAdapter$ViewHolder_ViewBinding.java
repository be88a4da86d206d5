/*
 * Fills the three view fields of one MallScreenClassifyItemAdapter tag row by resource id and
 * nulls them in unbind, which may run only once per binding.
 */
package com.example.microcampus.ui.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MallScreenClassifyItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallScreenClassifyItemAdapter.ViewHolder target;

  @UiThread
  public MallScreenClassifyItemAdapter$ViewHolder_ViewBinding(
      MallScreenClassifyItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // ivTagRev is looked up as a TextView to match its field type; a view of another class under
    // this id would make the lookup fail.
    target.ivTagRev = Utils.findRequiredViewAsType(source, R.id.iv_tag_rev, "field 'ivTagRev'", TextView.class);
    target.tvTagRev = Utils.findRequiredViewAsType(source, R.id.tv_tag_rev, "field 'tvTagRev'", TextView.class);
    target.llTagRev = Utils.findRequiredViewAsType(source, R.id.ll_tag_rev, "field 'llTagRev'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallScreenClassifyItemAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTagRev = null;
    target.tvTagRev = null;
    target.llTagRev = null;
  }
}
