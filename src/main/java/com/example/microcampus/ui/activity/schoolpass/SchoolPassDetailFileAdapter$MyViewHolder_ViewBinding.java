/*
 * Butter Knife binding for one row of SchoolPassDetailFileAdapter. It finds the row container,
 * file icon, name, size and download button in item_schoolpass_detail_file and assigns them to the
 * holder. unbind() nulls all five fields.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SchoolPassDetailFileAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SchoolPassDetailFileAdapter.MyViewHolder target;

  /**
   * Each lookup throws if its id is missing or has an unexpected type. Note that the download
   * field is bound from tv_fileDownBtn.
   */
  public SchoolPassDetailFileAdapter$MyViewHolder_ViewBinding(SchoolPassDetailFileAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.llFileItem = Utils.findRequiredViewAsType(source, R.id.ll_file_item, "field 'llFileItem'", LinearLayout.class);
    target.ivFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_fileIcon, "field 'ivFileIcon'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize, "field 'tvFileSize'", TextView.class);
    target.tvFileDownload = Utils.findRequiredViewAsType(source, R.id.tv_fileDownBtn, "field 'tvFileDownload'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolPassDetailFileAdapter.MyViewHolder target = this.target;
    // A second unbind() finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFileItem = null;
    target.ivFileIcon = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvFileDownload = null;
  }
}
