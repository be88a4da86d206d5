/*
 * Shows a fingerprint-login prompt whose message the caller updates with a numeric status through
 * setText while recognition runs. showDialog must come before setText, because tv_msg is only
 * looked up when the dialog is built. The listener must be set before the cancel button is tapped
 * or a success status arrives. A success status calls onClickLogin and closes the dialog; the
 * cancel button closes it and calls onClickCancle.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;

public class FingerprintLoginDialog {
    private Context context;
    private Dialog dialog;
    private OnClickListener listener;
    /**
     * Null until showDialog runs, which makes setText do nothing before the dialog exists.
     */
    private TextView tv_msg;

    public FingerprintLoginDialog(Context context) {
        this.context = context;
    }


    public void showDialog(){
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        //清除不可获取焦点标志，使输入法可弹出
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setContentView(R.layout.dialog_fingerprint_login);

        tv_msg = (TextView) window.findViewById(R.id.txt_msg);

        TextView btn_cancle = (TextView) window.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onClickCancle();
            }
        });

    }

    public interface OnClickListener{
        void onClickLogin();//指纹验证成功
        void onClickCancle();//取消指纹验证
    }
    public void setOnClickListener(OnClickListener listener){
        this.listener=listener;
    }

    /**
     * Status codes: 0 success, 1 failed, 2 error, 3 no permission; any other value changes
     * nothing. Only 0 closes the dialog, so the other states leave it open for another attempt.
     */
    public void setText(int position){
        if (tv_msg != null){
            if (position == 0){
                tv_msg.setText(R.string.fingerprint_recognition_success);
                listener.onClickLogin();
                dialog.dismiss();
            }else if (position == 1){
                tv_msg.setText(R.string.fingerprint_recognition_failed);
            }else if (position == 2){
                tv_msg.setText(R.string.fingerprint_recognition_error);
            }else if (position == 3){
                tv_msg.setText(R.string.no_fingerprint_permissions);
            }
        }
    }
}
