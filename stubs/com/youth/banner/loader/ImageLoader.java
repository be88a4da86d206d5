/*
 * Stand-in for the app's fork of the youth banner library: the app supplies how a banner picture
 * path is shown in an ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
