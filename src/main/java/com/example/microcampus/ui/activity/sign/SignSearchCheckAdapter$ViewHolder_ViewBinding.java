/*
 * Fills the four view fields of a SignSearchCheckAdapter row holder from the row view, and unbind
 * sets them back to null. No listeners are set here; the adapter attaches the row click itself in
 * onBindViewHolder. Each lookup throws if its id is missing or the view has another type, so the
 * item layout must contain all four with matching types.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SignSearchCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignSearchCheckAdapter.ViewHolder target;

  @UiThread
  public SignSearchCheckAdapter$ViewHolder_ViewBinding(SignSearchCheckAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSignSearchCheck = Utils.findRequiredViewAsType(source, R.id.iv_sign_search_check, "field 'ivSignSearchCheck'", ImageView.class);
    target.textViewSignSearchText = Utils.findRequiredViewAsType(source, R.id.textView_sign_search_text, "field 'textViewSignSearchText'", TextView.class);
    // The item layout must declare this id as a RelativeLayout to match the holder's field type.
    target.llSignSearchItem = Utils.findRequiredViewAsType(source, R.id.ll_sign_search_item, "field 'llSignSearchItem'", RelativeLayout.class);
    target.ivSignSearchFace = Utils.findRequiredViewAsType(source, R.id.iv_sign_search_face, "field 'ivSignSearchFace'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSearchCheckAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the holder reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSignSearchCheck = null;
    target.textViewSignSearchText = null;
    target.llSignSearchItem = null;
    target.ivSignSearchFace = null;
  }
}
