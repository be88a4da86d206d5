/*
 * Fills the upload adapter's view holder fields from the row view it is given and nulls them on
 * unbind. The delete field tvFileDelete is bound to the tv_upload_operate id and the icon field to
 * iv_upload_icon. A lookup fails if its id is missing from the row layout or the view has the
 * wrong type. Calling unbind a second time throws, because target is already null.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassUploadDataAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TwoClassUploadDataAdapter.MyViewHolder target;

  @UiThread
  public TwoClassUploadDataAdapter$MyViewHolder_ViewBinding(TwoClassUploadDataAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize, "field 'tvFileSize'", TextView.class);
    target.tvFileDelete = Utils.findRequiredViewAsType(source, R.id.tv_upload_operate, "field 'tvFileDelete'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_upload_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoClassUploadDataAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvFileDelete = null;
    target.iv_icon = null;
  }
}
