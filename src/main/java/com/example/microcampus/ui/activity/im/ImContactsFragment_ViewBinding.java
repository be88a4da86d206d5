/*
 * Connects the contact book fragment to its letter tag text, quick index bar and contact list by
 * view id. unbind clears the reference to the fragment and nulls each field.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.widget.QuickIndexBar;

public class ImContactsFragment_ViewBinding implements Unbinder {
  private ImContactsFragment target;

  /**
   * Every lookup is required, so the fragment layout must contain all three ids with matching view
   * types, or binding throws.
   */
  public ImContactsFragment_ViewBinding(ImContactsFragment target, View source) {
    this.target = target;

    target.tvIndexTag = Utils.findRequiredViewAsType(source, R.id.tv_im_contacts_tag, "field 'tvIndexTag'", TextView.class);
    target.qibIndex = Utils.findRequiredViewAsType(source, R.id.qib_im_contacts_index, "field 'qibIndex'", QuickIndexBar.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_im_contacts_list, "field 'rvContacts'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // again.
    ImContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndexTag = null;
    target.qibIndex = null;
    target.rvContacts = null;
  }
}
