/*
 * Shows a full-screen popup for typing a receipt reply, dimming the host activity while it is
 * open. show() centres the popup and lowers the activity window's alpha to 0.6, and any dismissal
 * restores it to 1 through onDismiss. Sending checks the text (non-empty, at most 2000
 * characters), closes the popup, and passes the trimmed text to the OnReceiptListener. That
 * listener must be registered with setOnReceiptListener before a send.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

/**
 * 校园通 回执
 */
public class ReceiptWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private View view;
    private PopupWindow popupWindow;
    private Activity mContext;

    public ReceiptWindow(final Activity context) {
        this.mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.popup_schoolpass_detail_receipt, null);
        // Match-parent in both directions makes rl_receipt cover the screen, so taps on its empty
        // area reach the blank-area handler below.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // Outside touches don't close the popup; closing is left to the blank-area tap and the
        // send button.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);
        TextView tv_send_receipt = (TextView) view.findViewById(R.id.tv_send_receipt);
        final EditText edt_receipt_content = (EditText) view.findViewById(R.id.edt_receipt_content);

        // Focus is requested at once so the text box receives the keyboard input.
        edt_receipt_content.requestFocus();
        //点击空白处：键盘显示时先收起键盘，否则关闭弹窗
        RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.rl_receipt);
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseTools.isSoftShowing(mContext)) {
                    BaseTools.closeKeyBord(edt_receipt_content, mContext);
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        edt_receipt_content.setFocusable(true);
        tv_send_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text made only of spaces passes this check and reaches the listener trimmed to
                // an empty string.
                if (edt_receipt_content.getText() == null || TextUtils.isEmpty(edt_receipt_content.getText())) {
                    ToastUtil.showShort(mContext, "请输入回执内容...");
                } else {
                    // The limit counts untrimmed characters, so 2001 characters including trailing
                    // spaces are rejected even if fewer would remain after trimming.
                    if (edt_receipt_content.getText().length() > 2000) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        View view = LayoutInflater.from(mContext).inflate(R.layout.view_overstep, null);
                        TextView tv_numberHint = view.findViewById(R.id.tv_numberHint);
                        tv_numberHint.setText("不能超过2000字");
                        // The warning is a separate dialog on top; the popup stays open with its
                        // text so the user can shorten it.
                        builder.setView(view).show();

                    } else {
                        // The popup closes before the listener is called.
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        listeners.onReceipt(edt_receipt_content.getText().toString().trim());
                    }
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        // Runs whether the blank-area tap or the send button closed the popup.
        backgroundAlpha(1f);
    }

    public interface OnReceiptListener {
        void onReceipt(String content);
    }

    private OnReceiptListener listeners;

    public void setOnReceiptListener(OnReceiptListener listeners) {
        this.listeners = listeners;
    }

    public void show(View view) {
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
    }

    /**
     * 设置背景透明时使用
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        // 1f leaves the activity fully opaque; 0.6f, used by show(), makes it partly see-through
        // behind the popup.
        lp.alpha = bgAlpha; // 0.0-1.0
        // The dim flag is added on every call, including the restore to 1f.
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }
}
