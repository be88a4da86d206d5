/*
 * Callback interface through which Compressor reports how an ffmpeg command ends and how far it
 * has progressed.
 */
package com.example.microcampus.ui.activity.newmusic.videocompress;

public interface CompressListener {
    //返回转码成功后保存文件位置
    void onExecSuccess(String savedFile);
    //返回转码失败原因
    void onExecFail(String reason);
    //转码过程回调
    void onExecProgress(int progress);
}
