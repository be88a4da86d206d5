/*
 * Shows a non-cancellable complaint notice whose single confirm button finishes the host activity
 * and then dismisses the dialog.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 投诉弹窗
 */
public class ComplainDialog {
    private Activity context;
    Dialog mDialog;
    private onClickListener listener;

    public ComplainDialog(Activity context) {
        this.context = context;
    }

    public void showDialog() {
        // A new dialog, styled with R.style.dialog, is built on each call.
        mDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        mDialog.show();
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_complain);
        TextView textView = window.findViewById(R.id.tv_ensure);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished first, and the dialog is dismissed right after.
                context.finish();
                mDialog.dismiss();
            }
        });
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division happens first: a 1082 px screen gives 1082 / 4 = 270, times 3 = 810.
        params.width = ScreenUtil.getScreenWidth() / 4 * 3;//宽度为屏幕宽度的3/4
        window.setAttributes(params);
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onOkClick();
    }
}
