/*
 * A bottom popup offers three choices: take a photo, pick from the album, or cancel. Each button
 * reports an int code through OnClickListener and then closes the popup. The class wraps a
 * PopupWindow instead of extending one. showAsDropDown shows it and dims the activity, and
 * onDismiss restores full opacity. The listener must be set before any button is tapped, because
 * the handlers call it with no null check.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

//从相册选择照片，或拍照

public class WebPhotoDialogWindow implements PopupWindow.OnDismissListener {


    private Activity context;
    private OnClickListener listener;

    private View view;
    private PopupWindow popupWindow;
    private TextView tv_cancel;
    private TextView tv_choose_album;
    private TextView tv_photograph;


    @Override
    public void onDismiss() {
        // Also runs when an outside touch closes the popup. That path calls no onClose, so the
        // listener hears nothing.
        backgroundAlpha(1f);
    }

    public WebPhotoDialogWindow(final Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);

        tv_cancel = view.findViewById(R.id.tv_dialog_photo_cancel);
        tv_choose_album = view.findViewById(R.id.tv_dialog_photo_choose_album);
        tv_photograph = view.findViewById(R.id.tv_dialog_photo_photograph);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes passed to onClose: 2 is cancel, 1 is choose from album, 0 is take a photo.
                listener.onClose(2);
                popupWindow.dismiss();
            }
        });

        tv_choose_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClose(1);
                popupWindow.dismiss();
            }
        });

        tv_photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClose(0);
                popupWindow.dismiss();
            }
        });

        // The popup spans the full width and wraps its content height.
        this.popupWindow = new PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.popupWindow.setTouchable(true); // 设置popupwindow可点击
        this.popupWindow.setFocusable(true); // 设置popupwindow焦点
        this.popupWindow.setOnDismissListener(this);// 监听popupwindow消失事件
        // A touch outside the popup closes it through onDismiss without an onClose call.
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    public interface OnClickListener {
        void onClose(int type);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置popwindow显示位置
     *
     * @param parent
     */
    public void showAsDropDown(View parent) {
        // 测量
        this.view.measure(0, 0);

        int height = this.view.getMeasuredHeight(); // 测量后的高度

        // Pins the popup to the bottom edge: y is the screen height minus the content height from
        // the unconstrained measure above. Example: a 1920px screen and 480px of content give y =
        // 1440.
        this.popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - height);
        this.popupWindow.update();
        // 设置背景是昏暗的
        backgroundAlpha(0.6f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.6 while the popup shows and 1 after
        // dismissal.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
