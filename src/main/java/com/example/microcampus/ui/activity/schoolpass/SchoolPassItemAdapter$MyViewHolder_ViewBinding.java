/*
 * Connects the fields of SchoolPassItemAdapter.MyViewHolder to the views of one list row, and
 * disconnects them again. The constructor looks up each field's view by id inside the given row
 * view and stores it on the holder. unbind clears every one of those fields. A binding serves one
 * holder once: after unbind it holds nothing, and a second unbind throws.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SchoolPassItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private SchoolPassItemAdapter.MyViewHolder target;

  public SchoolPassItemAdapter$MyViewHolder_ViewBinding(SchoolPassItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row layout has no view with
    // that id or the view is of another class. The item layout and these ids must therefore stay
    // in step.
    target.ll_schoolpass_item_content = Utils.findRequiredViewAsType(source, R.id.ll_schoolpass_item_content, "field 'll_schoolpass_item_content'", LinearLayout.class);
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tvSchoolName'", TextView.class);
    target.ivReceiptState = Utils.findRequiredViewAsType(source, R.id.iv_receipt_state, "field 'ivReceiptState'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_schoolpass_home_img, "field 'ivImg'", ImageView.class);
    target.ivIsAttachment = Utils.findRequiredViewAsType(source, R.id.iv_schoolpass_home_isAttachment, "field 'ivIsAttachment'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_schoolpass_home_title, "field 'tvTitle'", TextView.class);
    target.ivIsForward = Utils.findRequiredViewAsType(source, R.id.iv_schoolpass_home_isForward, "field 'ivIsForward'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_schoolpass_home_date, "field 'tvDate'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_schoolpass_home_publisher, "field 'tvPublisher'", TextView.class);
    target.rl_schoolpass_choose = Utils.findRequiredViewAsType(source, R.id.rl_schoolpass_choose, "field 'rl_schoolpass_choose'", RelativeLayout.class);
    target.iv_isChoose = Utils.findRequiredViewAsType(source, R.id.iv_isChoose, "field 'iv_isChoose'", ImageView.class);
  }

  @Override
  public void unbind() {
    SchoolPassItemAdapter.MyViewHolder target = this.target;
    // The holder is copied to a local and the stored reference is cleared before the fields, so a
    // second call fails here and goes no further.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field makes the holder drop its references to the row's views.
    target.ll_schoolpass_item_content = null;
    target.ivUnread = null;
    target.tvSchoolName = null;
    target.ivReceiptState = null;
    target.ivImg = null;
    target.ivIsAttachment = null;
    target.tvTitle = null;
    target.ivIsForward = null;
    target.tvDate = null;
    target.tvPublisher = null;
    target.rl_schoolpass_choose = null;
    target.iv_isChoose = null;
  }
}
