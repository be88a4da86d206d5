/*
 * Butter Knife binding for StudentCodeFragment. The constructor assigns the QR image, nickname,
 * label list, avatar and hint views from the root view. Each must exist with the stated type, or
 * the lookup throws with the field name. unbind nulls them exactly once. After it runs, the
 * fragment's background QR task sees ivPic as null and skips updating the image.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class StudentCodeFragment_ViewBinding implements Unbinder {
  private StudentCodeFragment target;

  public StudentCodeFragment_ViewBinding(StudentCodeFragment target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_mine_pic, "field 'ivPic'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_nickname, "field 'tv_nickname'", TextView.class);
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_qr_code_label, "field 'rv_label'", RecyclerView.class);
    // The avatar view must be a CircleImageView for this lookup to succeed.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_personal_information_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tvQrCodeMineHint = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_mine_hint, "field 'tvQrCodeMineHint'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.ivPic = null;
    target.tv_nickname = null;
    target.rv_label = null;
    target.iv_avatar = null;
    target.tvQrCodeMineHint = null;
  }
}
