/*
 * Shows a non-cancellable message dialog with one confirm button, which calls the ensure listener
 * if set and then dismisses. It reuses the reminder layout, always hides the two-button row, and
 * shows only the single button with a purple solid background.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 提交签到成功弹窗
 */
public class ClassSignSuccessDialog {
    private Context context;
    private Dialog dialog;
    private EnsureListener listener;
    private String contentStr = "";

    public ClassSignSuccessDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
    }

    public void showDialog(String content) {
        // Content is set after show(), because AlertDialog installs its own content when first
        // shown and would replace content set earlier.
        dialog.show();
        contentStr = content;
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(R.layout.dialog_reminder_class);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(60);
        window.setAttributes(params);
        TextView tv_content = window.findViewById(R.id.tv_dialog_class_content);
        TextView tv_onlyEnroll = window.findViewById(R.id.tv_reminder_class_only_enroll);
        // Replaces the layout's background for the single button; its text stays as the layout
        // defines it.
        tv_onlyEnroll.setBackgroundResource(R.drawable.tjcjdx_btn_purple_solid);
        LinearLayout ll_content = window.findViewById(R.id.ll_reminder_class);
        tv_content.setText(contentStr);
        // Always single-button mode, whatever the content.
        ll_content.setVisibility(View.GONE);
        tv_onlyEnroll.setVisibility(View.VISIBLE);
        tv_onlyEnroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEnsureClick();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns the last message passed to showDialog, or an empty string before the first call.
     */
    public String getContent() {
        return contentStr;
    }

    public void setEnsureClickListener(EnsureListener listener) {
        this.listener = listener;
    }

    public interface EnsureListener {
        void onEnsureClick();
    }
}
