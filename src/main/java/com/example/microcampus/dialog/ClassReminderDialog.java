/*
 * Shows a non-cancellable reminder dialog with a message and either two buttons or a single
 * confirm button. showDialog sets the text, chooses the button layout from whether a cancel label
 * is given, and wires up the clicks. Each confirm button calls the ensure listener and cancel
 * calls the cancel listener, if set; every button then dismisses. The getters read back the
 * message and the button labels as they were shown.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;

/**
 * 提示弹窗 -- 班级
 */
public class ClassReminderDialog {
    private Context context;
    private Dialog dialog;
    private EnsureListener listener;
    private CancelListener onListener;
    private TextView tv_cancel, tv_ensure;
    /**
     * Empty until showDialog stores the message; getContent returns this value.
     */
    private String contentStr = "";

    public ClassReminderDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
    }

    public void showDialog(String content, String ensure, String cancel) {
        // Content is set after show(), because AlertDialog installs its own content when first
        // shown.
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
        tv_cancel = window.findViewById(R.id.tv_dialog_class_cancel);
        tv_ensure = window.findViewById(R.id.tv_dialog_class_ensure);
        tv_cancel.setBackgroundResource(TwoClassUtil.dialogColorStroke());
        tv_ensure.setBackgroundResource(TwoClassUtil.dialogColorSolid());
        tv_cancel.setTextColor(context.getResources().getColor(TwoClassUtil.wordColor()));
        TextView tv_content = window.findViewById(R.id.tv_dialog_class_content);
        TextView tv_onlyEnroll = window.findViewById(R.id.tv_reminder_class_only_enroll);
        LinearLayout ll_content = window.findViewById(R.id.ll_reminder_class);
        tv_content.setText(contentStr);
        // A null or empty label keeps the layout's default text on the confirm button.
        if (!TextUtils.isEmpty(ensure)) {
            tv_ensure.setText(ensure);
        }
        // A non-empty cancel label selects the two-button row. A null or empty label hides that
        // row and shows the single tv_onlyEnroll button instead, e.g. showDialog(msg, "OK", "")
        // gives one button.
        if (!TextUtils.isEmpty(cancel)) {
            ll_content.setVisibility(View.VISIBLE);
            tv_onlyEnroll.setVisibility(View.GONE);
            tv_cancel.setText(cancel);
        } else {
            ll_content.setVisibility(View.GONE);
            tv_onlyEnroll.setVisibility(View.VISIBLE);
        }
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEnsureClick();
                }
                dialog.dismiss();
            }
        });
        // Single-button mode reports through the same ensure listener, so the listener cannot tell
        // which confirm button was tapped.
        tv_onlyEnroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEnsureClick();
                }
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onCancelClick();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * tv_ensure and tv_cancel are assigned only in showDialog, so these getters need it to have
     * run first; the returned text is trimmed.
     */
    public String getEnsureInfo() {
        return tv_ensure.getText().toString().trim();
    }

    public String getCancelInfo() {
        return tv_cancel.getText().toString().trim();
    }

    public String getContent() {
        return contentStr;
    }

    public void setEnsureClickListener(EnsureListener listener) {
        this.listener = listener;
    }

    public void setCancelClickListener(CancelListener onListener) {
        this.onListener = onListener;
    }

    public interface EnsureListener {
        void onEnsureClick();
    }

    public interface CancelListener {
        void onCancelClick();
    }
}
