/*
 * Binds the five view fields of one DeclareFileAdapter row holder to views found by id under the
 * row's root, and clears them in unbind, which throws if called twice.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class DeclareFileAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private DeclareFileAdapter.MyViewHolder target;

    public DeclareFileAdapter$MyViewHolder_ViewBinding(DeclareFileAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is absent from the row layout.
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tvFileName'", TextView.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize, "field 'tvFileSize'", TextView.class);
        target.tvUploadOperate = Utils.findRequiredViewAsType(source, R.id.tv_upload_operate, "field 'tvUploadOperate'", TextView.class);
        target.ivUploadIcon = Utils.findRequiredViewAsType(source, R.id.iv_upload_icon, "field 'ivUploadIcon'", ImageView.class);
        // vLine is only used as a plain View, so it is looked up without a type check.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @Override
    public void unbind() {
        DeclareFileAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFileName = null;
        target.tvFileSize = null;
        target.tvUploadOperate = null;
        target.ivUploadIcon = null;
        target.vLine = null;
    }
}
