/*
 * Shows a modal "booking succeeded" dialog with an optional message, a picture scaled to the
 * dialog width, and a single acknowledge button. The dialog can't be cancelled by back or an
 * outside touch, so the button is the only way out. The button dismisses the dialog and then calls
 * onOkClick if a listener is set.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 预约咨询成功之后的弹窗
 */

public class PsychologySubscribeSuccessDialog {
    private TextView tv_i_know;
    Dialog mDialog;
    private Activity mcontext;

    public PsychologySubscribeSuccessDialog(Activity activity) {
        this.mcontext = activity;
    }

    public void showDialog(String msg) {
        mDialog = new AlertDialog.Builder(mcontext, R.style.dialog).create();
        mDialog.show();
        // These are set right after show(), before the user can act, leaving the button as the
        // only exit.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_psychology_subscribe_success);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus 80 sp in pixels; the picture below uses the same
        // value.
        params.width = ScreenUtil.getScreenWidth() - ScreenUtil.sp2px(80);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        TextView tv_msg=window.findViewById(R.id.tv_msg);
        // A null or empty msg keeps whatever text the layout defines.
        if(!TextUtils.isEmpty(msg)){
            tv_msg.setText(msg);
        }
        ImageView iv_psychology_subscribe_success =window.findViewById(R.id.iv_psychology_subscribe_success);
        LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) iv_psychology_subscribe_success.getLayoutParams();
        ivParams.width=ScreenUtil.getScreenWidth() - ScreenUtil.sp2px(80);
        // Integer division runs first, so the height is a whole multiple of 25: a width of 1000 px
        // gives 1000/37 = 27, times 25 = 675 px, while 740 px gives exactly 500.
        ivParams.height=ivParams.width/37*25;
        iv_psychology_subscribe_success.setLayoutParams(ivParams);
        tv_i_know = (TextView) window.findViewById(R.id.tv_i_know);

        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener runs with it
                // already closed.
                mDialog.dismiss();
                if (listener!=null){
                    listener.onOkClick();
                }
            }
        });
    }
    private onClickListener listener;
    public void setOnClickListener(onClickListener listener){
        this.listener=listener;
    }
    public interface onClickListener{
        void onOkClick();

    }

}
