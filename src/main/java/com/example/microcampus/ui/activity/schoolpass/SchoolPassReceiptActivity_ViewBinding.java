/*
 * Binds the receipt screen's layout views into the matching fields of a SchoolPassReceiptActivity,
 * and clears them again. The one-argument constructor looks up views from the activity window's
 * decor view. The two-argument form searches any root view that is passed in. After construction,
 * unbind may be called once to release every bound field.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.HorizontalListView;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class SchoolPassReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. unbind sets it to null, which marks the binding
   * as cleared.
   */
  private SchoolPassReceiptActivity target;

  public SchoolPassReceiptActivity_ViewBinding(SchoolPassReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolPassReceiptActivity_ViewBinding(SchoolPassReceiptActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to be present under source and the view to have the given class. If
    // it is not, ButterKnife raises an error naming the quoted field, so a layout missing any of
    // these ten views fails at construction.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.edtReceiptContent = Utils.findRequiredViewAsType(source, R.id.edt_receipt_content, "field 'edtReceiptContent'", EditText.class);
    target.ll_addImg = Utils.findRequiredViewAsType(source, R.id.ll_addImg, "field 'll_addImg'", LinearLayout.class);
    target.photoHListview = Utils.findRequiredViewAsType(source, R.id.photoHListview, "field 'photoHListview'", HorizontalListView.class);
    target.ll_file = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'll_file'", LinearLayout.class);
    target.xRecyclerViewFile = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_publish_file, "field 'xRecyclerViewFile'", RecyclerView.class);
    target.rl_fileLayout = Utils.findRequiredViewAsType(source, R.id.rl_fileLayout, "field 'rl_fileLayout'", RelativeLayout.class);
    target.tv_publishBtn = Utils.findRequiredViewAsType(source, R.id.tv_publishBtn, "field 'tv_publishBtn'", TextView.class);
    target.ivPeopleHead = Utils.findRequiredViewAsType(source, R.id.iv_peopleHead, "field 'ivPeopleHead'", RoundedImageView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_peopleName, "field 'tvPeopleName'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolPassReceiptActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the activity's references to the layout views. Any later use of
    // these fields in the activity will see null.
    target.iv_back = null;
    target.edtReceiptContent = null;
    target.ll_addImg = null;
    target.photoHListview = null;
    target.ll_file = null;
    target.xRecyclerViewFile = null;
    target.rl_fileLayout = null;
    target.tv_publishBtn = null;
    target.ivPeopleHead = null;
    target.tvPeopleName = null;
  }
}
