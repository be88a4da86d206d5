/*
 * Shows a confirm-or-cancel prompt built on an AlertDialog whose window is filled with a custom
 * layout and sized to two thirds of the screen width. Callers construct it with a Context, may
 * register an OnOkClickListener, then call showDialog with the message; only the confirm button
 * reports back, and both buttons close the dialog.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 *   desc  提示弹窗
 */

public class EnsureAndCancleDialog {
    private Context context;
    private Dialog dialog;
    private OnOkClickListener listener;
    public EnsureAndCancleDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call creates a new dialog and stores it in the field, so the click handlers always
     * dismiss the most recently shown one. A null or empty message leaves whatever text the layout
     * defines.
     */
    public void showDialog(String str){
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        //清除不可获取焦点标志，使输入法可弹出
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_ensure_cancle);
        WindowManager.LayoutParams params = window.getAttributes();
        // Division runs before multiplication, so a 1000 px screen gives 1000 / 3 * 2 = 333 * 2 =
        // 666 px, not 667.
        params.width = ScreenUtil.getScreenWidth() / 3 * 2;
        window.setAttributes(params);
        TextView tv_msg = (TextView) window.findViewById(R.id.tv_msg);
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv_dialog_revoke_cancel);
        TextView tv_ensure = (TextView) window.findViewById(R.id.tv_dialog_revoke_ensure);
        if (!TextUtils.isEmpty(str)){
            tv_msg.setText(str);
        }
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing listener is allowed and the dialog still closes; the cancel button
                // closes it without any callback.
                if (listener!=null){
                    listener.onClickOKPop();
                }
                dialog.dismiss();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    public interface OnOkClickListener{
        void onClickOKPop();
    }
    public void setOnOkClickListener(OnOkClickListener listener){
        this.listener=listener;
    }
}
