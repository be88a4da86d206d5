/*
 * Binds the contacts list, the index bar and the letter overlay of ImForwardActivity to their
 * views, and unbind sets those fields back to null.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.widget.QuickIndexBar;

public class ImForwardActivity_ViewBinding implements Unbinder {
  private ImForwardActivity target;

  public ImForwardActivity_ViewBinding(ImForwardActivity target) {
    // Looks in the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImForwardActivity_ViewBinding(ImForwardActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is missing or of another type.
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_im_forward_contacts, "field 'rvContacts'", XRecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.qib_im_forward_index, "field 'mIndexBar'", QuickIndexBar.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_im_forward_tag, "field 'tvIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    ImForwardActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContacts = null;
    target.mIndexBar = null;
    target.tvIndex = null;
  }
}
