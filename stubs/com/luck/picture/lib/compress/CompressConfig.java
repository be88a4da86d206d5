/*
 * Stand-in for PictureSelector 1.x: what the compressor does (scale the picture down, re-encode it
 * at a lower JPEG quality, or both).
 */
package com.luck.picture.lib.compress;

public class CompressConfig {

    boolean pixelCompress = true;
    boolean qualityCompress = true;

    public static CompressConfig ofDefaultConfig() {
        return new CompressConfig();
    }

    public CompressConfig enablePixelCompress(boolean enable) {
        pixelCompress = enable;
        return this;
    }

    public CompressConfig enableQualityCompress(boolean enable) {
        qualityCompress = enable;
        return this;
    }
}
