/*
 * Looks up the QR code fragment's image view in an inflated view and assigns it. unbind clears the
 * field and can run only once; a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxStudentQrCodeFragment_ViewBinding implements Unbinder {
  private TjcjdxStudentQrCodeFragment target;

  public TjcjdxStudentQrCodeFragment_ViewBinding(TjcjdxStudentQrCodeFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an ImageView.
    target.ivTjcjdxStudentQrCode = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_student_qrcode, "field 'ivTjcjdxStudentQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    TjcjdxStudentQrCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTjcjdxStudentQrCode = null;
  }
}
