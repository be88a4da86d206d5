/*
 * Receives the outcome of Compressor.loadBinary: either success or a failure reason.
 */
package com.example.microcampus.ui.activity.newmusic.videocompress;

public interface InitListener {
    void onLoadSuccess();
    void onLoadFail(String reason);
}
