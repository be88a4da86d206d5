/*
 * Connects the view holder's widget fields to the views inside one inflated list row, and clears
 * them again later. The constructor fills every field from the row view, and unbind releases them
 * once per instance.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherDeclareFileAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeacherDeclareFileAdapter.MyViewHolder target;

  /**
   * Each lookup starts from the row view, so the ids must exist in that row layout. A missing id
   * or a view of another type makes the required lookup throw, with the quoted field description
   * in its message.
   */
  public TeacherDeclareFileAdapter$MyViewHolder_ViewBinding(TeacherDeclareFileAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize, "field 'tvFileSize'", TextView.class);
    target.tvUploadOperate = Utils.findRequiredViewAsType(source, R.id.tv_upload_operate, "field 'tvUploadOperate'", TextView.class);
    target.ivUploadIcon = Utils.findRequiredViewAsType(source, R.id.iv_upload_icon, "field 'ivUploadIcon'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    TeacherDeclareFileAdapter.MyViewHolder target = this.target;
    // A second unbind fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvUploadOperate = null;
    target.ivUploadIcon = null;
    target.vLine = null;
  }
}
