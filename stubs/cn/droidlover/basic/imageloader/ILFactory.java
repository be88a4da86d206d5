/*
 * Stand-in for the cn.droidlover "basic" module: hands out the one image loader, which loads URLs
 * into ImageViews through Picasso 2.5.2.
 */
package cn.droidlover.basic.imageloader;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ILFactory {

    private static ILoader loader;

    public static synchronized ILoader getLoader() {
        if (loader == null) {
            loader = new PicassoLoader();
        }
        return loader;
    }

    private static class PicassoLoader implements ILoader {

        @Override
        public void loadNet(ImageView target, String url, Options options) {
            if (target == null) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                // Picasso refuses an empty path: show the error (or placeholder) picture instead.
                Picasso.with(target.getContext()).cancelRequest(target);
                if (options != null && options.loadErrorResId != 0) {
                    target.setImageResource(options.loadErrorResId);
                } else {
                    target.setImageDrawable(null);
                }
                return;
            }
            RequestCreator request = Picasso.with(target.getContext()).load(url);
            if (options != null && options.loadingResId != 0) {
                request.placeholder(options.loadingResId);
            }
            if (options != null && options.loadErrorResId != 0) {
                request.error(options.loadErrorResId);
            }
            request.into(target);
        }
    }
}
