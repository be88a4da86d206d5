/*
 * Connects the four views of one attached-file row to SchoolPassPublishFileAdapter.MyViewHolder
 * and clears them on unbind; each binding serves one holder and refuses a second unbind.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SchoolPassPublishFileAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SchoolPassPublishFileAdapter.MyViewHolder target;

  public SchoolPassPublishFileAdapter$MyViewHolder_ViewBinding(
      SchoolPassPublishFileAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Any id missing from the row layout, or bound to a view of another class, makes the lookup
    // throw with the quoted field name.
    target.fileIcon = Utils.findRequiredViewAsType(source, R.id.iv_fileIcon, "field 'fileIcon'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'fileName'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize, "field 'fileSize'", TextView.class);
    target.fileDelete = Utils.findRequiredViewAsType(source, R.id.iv_fileDelete, "field 'fileDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SchoolPassPublishFileAdapter.MyViewHolder target = this.target;
    // Clearing the stored holder before the fields makes the next call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileIcon = null;
    target.fileName = null;
    target.fileSize = null;
    target.fileDelete = null;
  }
}
