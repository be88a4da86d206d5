/*
 * Binds the credit adjustment screen's XRecyclerView to its field and nulls it on unbind. Unbind
 * works once and throws on a second call.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjtdxyCreditTrimActivity_ViewBinding implements Unbinder {
  private TjtdxyCreditTrimActivity target;

  public TjtdxyCreditTrimActivity_ViewBinding(TjtdxyCreditTrimActivity target) {
    // Uses the window's decor view as the root, so the list must sit in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public TjtdxyCreditTrimActivity_ViewBinding(TjtdxyCreditTrimActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or is not an XRecyclerView.
    target.xRecyclerViewCreditTrim = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_tjtdxy_credit_trim, "field 'xRecyclerViewCreditTrim'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TjtdxyCreditTrimActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewCreditTrim = null;
  }
}
