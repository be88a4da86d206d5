/*
 * Shows a bottom sheet with a save action and a cancel button over an Activity, dimming the window
 * while it is open. Tapping save closes the sheet and downloads imagePath through the shared
 * okserver DownloadManager. It attaches a listener that reports the saved location or the error.
 * Calling dismiss() clears every task in that manager, while the PopupWindow's dismiss listener,
 * fired however the sheet closes, fades the window back to full opacity. The context must be an
 * Activity because setWindowAlpa casts it.
 */
package com.example.microcampus.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.http.OkGoHttp;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;
import com.lzy.okserver.listener.DownloadListener;

public class BottomPopupWindow {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private TextView saveImage;
    private Button cancel;
    private String imagePath;
    DownloadManager downloadManager;
    /**
     * Limits the saved-location toast to the first finished download of this instance; later
     * finishes only log the path.
     */
    private boolean isFirst = false;


    public BottomPopupWindow(Context context, String imagePath) {
        this.mContext = context;
        this.imagePath = imagePath;
        downloadManager = DownloadService.getDownloadManager();
    }

    // 下载图片
    private class MyDownloadListener extends DownloadListener {

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            if (!isFirst) {
                ToastUtil.showShort(mContext, "已保存到:" + Constants.PATH_DOWNLOAD + "/"
                        + imagePath.substring(imagePath.lastIndexOf("/") + 1));
                isFirst = true;
            }
            LogUtil.e("图片地址-->", Constants.PATH_DOWNLOAD + "/"
                    + imagePath.substring(imagePath.lastIndexOf("/") + 1));
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            if (errorMsg != null) {
                ToastUtil.showShort(mContext, errorMsg);
            }
            // The failed task is removed from the shared manager by its task key, with true passed
            // as the second argument.
            downloadManager.removeTask(downloadInfo.getTaskKey(), true);
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo) {

        }

    }

    /**
     * dismiss runs first and removes all existing tasks, so only this download is queued
     * afterwards. The file name is the text after the last slash: ".../img/a.jpg" gives "a.jpg",
     * and a path with no slash keeps the whole string because lastIndexOf returns -1.
     */
    private void saveAction() {
        dismiss();
        if (!TextUtils.isEmpty(imagePath)) {
            String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            OkGoHttp.downloadFileList(downloadManager, imagePath, null,fileName);
            // The task is looked up by imagePath after queuing, and the listener is attached to
            // that entry.
            DownloadInfo downloadInfo = downloadManager.getDownloadInfo(imagePath);
            downloadInfo.setListener(new MyDownloadListener());


        }
    }


    /**
     * Builds a new PopupWindow on every call, replacing whatever mPopupWindow held before.
     */
    public void showPopupWindow() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.basetools_popup_bottom, null);
        cancel = (Button) popView.findViewById(R.id.btn_cancel);
        saveImage = (TextView) popView.findViewById(R.id.tv_popup_title);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAction();
            }
        });

        mPopupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside the sheet close
        // it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Fires for every close path, including outside taps, which bypass dismiss() and so leave
        // the manager's tasks in place.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 隐藏后恢复窗体背景透明度
                setWindowAlpa(false);
            }
        });
        show(popView);
    }

    /**
     * 弹出PopupWindow
     */
    private void show(View popView) {
        if (null != mPopupWindow && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        }
        // The window is dimmed on every call, even when the popup was already showing.
        setWindowAlpa(true);
    }

    /**
     * 关闭PopupWindow
     */
    public void dismiss() {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // Runs even when nothing is showing, so every call to dismiss empties the shared manager.
        downloadManager.removeAllTask();
    }

    /**
     * 设置窗体背景透明度
     *
     * @param dim true 变暗，false 恢复
     */
    public void setWindowAlpa(boolean dim) {
        // ValueAnimator needs API 11, so older devices skip the dimming entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }

        final Window window = ((Activity) mContext).getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        // FLAG_DIM_BEHIND is set and left on; only the alpha value animates.
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Dimming fades alpha from 1.0 to 0.5 over 400 ms, and restoring runs 0.5 back to 1.0, so
        // the two calls must pair up.
        ValueAnimator valueAnimator = dim ? ValueAnimator
                .ofFloat(1.0f, 0.5f) : ValueAnimator
                .ofFloat(0.5f, 1.0f);

        valueAnimator.setDuration(400);
        valueAnimator
                .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float alpha = ((Float) (animation.getAnimatedValue()))
                                .floatValue();
                        // The same LayoutParams object is changed and reapplied on each frame so
                        // the window alpha follows the animation.
                        layoutParams.alpha = alpha;
                        window.setAttributes(layoutParams);
                    }
                });
        valueAnimator.start();
    }
}
