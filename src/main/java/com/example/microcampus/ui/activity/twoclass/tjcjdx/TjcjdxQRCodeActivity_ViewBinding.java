/*
 * Binds the QR image and the punch-record TextView of a TjcjdxQRCodeActivity from the window's
 * decor view or a given root, and unbind() nulls both once and throws if it is called again.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxQRCodeActivity_ViewBinding implements Unbinder {
    private TjcjdxQRCodeActivity target;

    @UiThread
    public TjcjdxQRCodeActivity_ViewBinding(TjcjdxQRCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TjcjdxQRCodeActivity_ViewBinding(TjcjdxQRCodeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view found is of another
        // class; only these two fields are set here, not tvTwoClassRight.
        target.ivTjcjdxQrcodePic = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_qrcode_pic, "field 'ivTjcjdxQrcodePic'", ImageView.class);
        target.tvTjcjdxQrcodePunchClock = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_qrcode_punch_clock, "field 'tvTjcjdxQrcodePunchClock'", TextView.class);
    }

    @Override
    public void unbind() {
        TjcjdxQRCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTjcjdxQrcodePic = null;
        target.tvTjcjdxQrcodePunchClock = null;
    }
}
