/*
 * Shows a confirm-style reminder dialog built from the dialog_reminder layout, sized to the screen
 * width less a margin. One AlertDialog is created in the constructor and reused by every
 * showDialog overload. Each call shows it, replaces its window content, fills the message and
 * button labels, and wires the two buttons. Callers register the listeners they need through the
 * three setters before the user taps. The ensure button fires ReminderListener, or
 * OnReminderListener with a position in the int overload; the cancel button fires OnCancelListener
 * only in the one-argument overload, and every button tap dismisses the dialog after any callback.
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

public class ReminderDialog {
    private Context context;
    /**
     * Created once and shared by all overloads, so state set on it, such as setCancelable(false)
     * from the two-string overload, carries over to later calls on the same instance.
     */
    private Dialog dialog;
    /**
     * Each of the three listener fields may be null; every click handler checks before calling, so
     * an unset listener means the tap only dismisses.
     */
    private ReminderListener listener;
    private OnCancelListener onCListener;
    private OnReminderListener onListener;

    public ReminderDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
    }

    /**
     * Message-only variant: the layout's default button labels stay, and both buttons report back,
     * ensure to ReminderListener and cancel to OnCancelListener.
     */
    public void showDialog(String content) {
        // show() comes before setContentView because AlertDialog installs its own content when
        // first shown; replacing the window content afterwards is what puts dialog_reminder on
        // screen, and each call re-inflates it, so the views found below are new.
        dialog.show();

        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);  // 清除Flag标识。使键盘可显示;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);    // 在显示窗口时弹出键盘;

        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(R.layout.dialog_reminder);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the screen width minus dp2px(60); for example, on a 1080 px wide screen where
        // dp2px(60) returns 180, the dialog is 900 px wide.
        layoutParams.width = ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(60);
        window.setAttributes(layoutParams);

        TextView tv_dialog_cancel = (TextView) window.findViewById(R.id.tv_dialog_reminder_cancel);
        TextView tv_dialog_ensure = (TextView) window.findViewById(R.id.tv_dialog_reminder_ensure);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_dialog_reminder_content);

        tv_content.setText(content);

        tv_dialog_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onClick();
                }
                dialog.dismiss();
            }
        });

        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onCListener != null){
                    onCListener.onClick();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Variant with custom button labels; a null or empty ensure or cancel keeps the layout's
     * default text for that button.
     */
    public void showDialog(String content,String ensure,String cancel) {
        dialog.show();

        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);  // 清除Flag标识。使键盘可显示;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);    // 在显示窗口时弹出键盘;

        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(R.layout.dialog_reminder);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(60);
        window.setAttributes(layoutParams);

        TextView tv_dialog_cancel = (TextView) window.findViewById(R.id.tv_dialog_reminder_cancel);
        TextView tv_dialog_ensure = (TextView) window.findViewById(R.id.tv_dialog_reminder_ensure);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_dialog_reminder_content);

        tv_content.setText(content);
        if (!TextUtils.isEmpty(ensure))
        tv_dialog_ensure.setText(ensure);
        if(!TextUtils.isEmpty(cancel))
        tv_dialog_cancel.setText(cancel);

        tv_dialog_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onClick();
                }
                dialog.dismiss();
            }
        });

        // Cancel here only dismisses; OnCancelListener is not called in this overload.
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Single-button variant: the cancel button and the divider view are hidden, and the dialog is
     * made non-cancelable so back press and outside taps do not close it; only the ensure tap
     * does.
     */
    public void showDialog(String content,String tv_ensure) {
        dialog.setCancelable(false);
        dialog.show();

        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);  // 清除Flag标识。使键盘可显示;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);    // 在显示窗口时弹出键盘;

        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(R.layout.dialog_reminder);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(60);
        window.setAttributes(layoutParams);

        TextView tv_dialog_cancel = (TextView) window.findViewById(R.id.tv_dialog_reminder_cancel);
        TextView tv_dialog_ensure = (TextView) window.findViewById(R.id.tv_dialog_reminder_ensure);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_dialog_reminder_content);
        View view_line = (View) window.findViewById(R.id.view_dialog_line);
        view_line.setVisibility(View.GONE);

        tv_content.setText(content);
        if (!TextUtils.isEmpty(tv_ensure))
            tv_dialog_ensure.setText(tv_ensure);

        tv_dialog_cancel.setVisibility(View.GONE);

        tv_dialog_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onClick();
                }
                dialog.dismiss();
            }
        });

        // The hidden cancel button still gets a dismiss handler, but while it is GONE it cannot be
        // tapped.
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Position variant: position is final so the ensure handler can capture it and pass it to
     * OnReminderListener; ReminderListener is not called here and cancel only dismisses.
     */
    public void showDialog(String content,final int position) {
        dialog.show();

        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);  // 清除Flag标识。使键盘可显示;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);    // 在显示窗口时弹出键盘;

        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(R.layout.dialog_reminder);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(60);
        window.setAttributes(layoutParams);

        TextView tv_dialog_cancel = (TextView) window.findViewById(R.id.tv_dialog_reminder_cancel);
        TextView tv_dialog_ensure = (TextView) window.findViewById(R.id.tv_dialog_reminder_ensure);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_dialog_reminder_content);

        tv_content.setText(content);

        tv_dialog_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onListener != null){
                    onListener.onClick(position);
                }
                dialog.dismiss();
            }
        });

        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Called on ensure by the three overloads that take only strings.
     */
    public interface ReminderListener {
        void onClick();
    }

    /**
     * Used only by the int overload of showDialog, which passes back the position it was given.
     */
    public interface OnReminderListener {
         void onClick(int position);
    }

    /**
     * Called only from the cancel button of the one-argument showDialog.
     */
    public interface OnCancelListener{
        void onClick();
    }

    public void setReminderClickListener(ReminderListener listener){
        this.listener = listener;
    }

    public void setClickListener(OnReminderListener onListener) {
        this.onListener = onListener;
    }

    public void setCancelClickListener(OnCancelListener onCListener) {
        this.onCListener = onCListener;
    }
}
