/*
 * Shows a bottom sheet offering to pick a photo from the album or to take one with the camera, and
 * reports the choice as a type code. The album row sends 1 and the camera row sends 0 to the
 * listener, then closes the sheet; cancel only closes it. Opening dims the host activity to 0.6
 * alpha, and every close restores 1.0 through onDismiss.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class PhotoDialogWindow implements PopupWindow.OnDismissListener {
    private Activity context;
    private PopupWindow popupWindow;
    private View view;
    private TextView tv_cancel;
    private TextView tv_choose_album;
    private TextView tv_photograph;

    private OnClickListener listener;
    public PhotoDialogWindow(Activity context){
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);
        tv_cancel = view.findViewById(R.id.tv_dialog_photo_cancel);
        tv_choose_album = view.findViewById(R.id.tv_dialog_photo_choose_album);
        tv_photograph = view.findViewById(R.id.tv_dialog_photo_photograph);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // setOnClickListener must be called before the sheet is used, because both choice rows
        // call the listener without a null check.
        tv_choose_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose(1);
                popupWindow.dismiss();
            }
        });
        tv_photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose(0);
                popupWindow.dismiss();
            }
        });
        // The transparent drawable lets the layout draw its own background while still giving the
        // window a background, which tap-outside dismissal relies on.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    @Override
    public void onDismiss() {
        backgroundAlpha(1.0f);
    }
    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }
    public interface OnClickListener{
        void onClose(int type);
    }
    /**
     * Measures the content at its natural size and puts its top at screen height minus that
     * height, so the sheet rests on the bottom edge; the anchor only supplies the window to attach
     * to.
     */
    public void showAsDropDown(View v) {
        //获取popupwindow的宽和高
        view.measure(0,0);
        int height = view.getMeasuredHeight();
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, (ScreenUtil.getScreenHeight() - height));
        popupWindow.update();
        backgroundAlpha(0.6f);
    }
    /**
     * Alters the alpha of the entire activity window, not only the area behind the sheet.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
