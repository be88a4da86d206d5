/*
 * Stand-in for the cn.droidlover "basic" module: the image-loader interface, with the placeholder
 * and error pictures in Options.
 */
package cn.droidlover.basic.imageloader;

import android.widget.ImageView;

public interface ILoader {

    void loadNet(ImageView target, String url, Options options);

    class Options {
        public int loadingResId;
        public int loadErrorResId;

        public Options(int loadingResId) {
            this(loadingResId, loadingResId);
        }

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }
    }
}
