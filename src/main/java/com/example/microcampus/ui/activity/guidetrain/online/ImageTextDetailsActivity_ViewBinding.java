/*
 * Binds the activity's view fields to their layout ids. The one-argument constructor searches the
 * window's decor view, and each lookup is required, naming the field in the error when the id is
 * missing or the view has another type. unbind nulls every field and the stored target, and a
 * second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class ImageTextDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a repeated unbind is detected.
     */
    private ImageTextDetailsActivity target;

    public ImageTextDetailsActivity_ViewBinding(ImageTextDetailsActivity target) {
        // The decor view is the root of the whole window, so every id set by the activity's layout
        // can be reached from it.
        this(target, target.getWindow().getDecorView());
    }

    public ImageTextDetailsActivity_ViewBinding(ImageTextDetailsActivity target, View source) {
        this.target = target;
        target.ivImageTextDetailsImg = Utils.findRequiredViewAsType(source, R.id.iv_image_text_details_img, "field 'ivImageTextDetailsImg'", RoundedImageView.class);
        target.tvImageTextDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_image_text_details_title, "field 'tvImageTextDetailsTitle'", TextView.class);
        target.tvImageTextDetailsHouse = Utils.findRequiredViewAsType(source, R.id.tv_image_text_details_house, "field 'tvImageTextDetailsHouse'", TextView.class);
        target.tvImageTextDetailsView = Utils.findRequiredViewAsType(source, R.id.tv_image_text_details_view, "field 'tvImageTextDetailsView'", TextView.class);
        target.wvImageTextDetailsContent = Utils.findRequiredViewAsType(source, R.id.wv_image_text_details_content, "field 'wvImageTextDetailsContent'", KYWebView.class);
        target.tvImageTextDetailsQuit = Utils.findRequiredViewAsType(source, R.id.tv_image_text_details_quit, "field 'tvImageTextDetailsQuit'", TextView.class);
        target.ivImageTextDetailsComplete = Utils.findRequiredViewAsType(source, R.id.iv_image_text_details_complete, "field 'ivImageTextDetailsComplete'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageTextDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImageTextDetailsImg = null;
        target.tvImageTextDetailsTitle = null;
        target.tvImageTextDetailsHouse = null;
        target.tvImageTextDetailsView = null;
        target.wvImageTextDetailsContent = null;
        target.tvImageTextDetailsQuit = null;
        target.ivImageTextDetailsComplete = null;
    }
}
