/*
 * Connects the three view fields of ImSelectFriendActivity to views found by id, either in the
 * activity's decor view or in a given root view, and clears them again on unbind. Each lookup is
 * required, so a layout missing one of the ids fails while binding rather than later.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.widget.QuickIndexBar;

public class ImSelectFriendActivity_ViewBinding implements Unbinder {
  private ImSelectFriendActivity target;

  public ImSelectFriendActivity_ViewBinding(ImSelectFriendActivity target) {
    // The one-argument form searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ImSelectFriendActivity_ViewBinding(ImSelectFriendActivity target, View source) {
    this.target = target;

    target.tvIndexTag = Utils.findRequiredViewAsType(source, R.id.tv_im_contacts_tag, "field 'tvIndexTag'", TextView.class);
    target.qibIndex = Utils.findRequiredViewAsType(source, R.id.qib_im_contacts_index, "field 'qibIndex'", QuickIndexBar.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_im_contacts_list, "field 'rvContacts'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ImSelectFriendActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndexTag = null;
    target.qibIndex = null;
    target.rvContacts = null;
  }
}
