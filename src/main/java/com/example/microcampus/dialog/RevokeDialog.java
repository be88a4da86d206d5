/*
 * Shows a full-width confirm dialog from the dialog_revoke layout and, on ensure, notifies the
 * hosting context through RevokeListener; cancel only dismisses.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class RevokeDialog {
    private Context context;
    private Dialog dialog;

    public RevokeDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        // A new AlertDialog is built on every call, so each showing starts from fresh state;
        // show() precedes setContentView because AlertDialog installs its own content when first
        // shown.
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();

        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);  // 清除Flag标识。使键盘可显示;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);    // 在显示窗口时弹出键盘;

        window.setContentView(R.layout.dialog_revoke);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the full screen width, with no margin taken off.
        layoutParams.width = ScreenUtil.getScreenWidth();
        window.setAttributes(layoutParams);

        TextView tv_dialog_cancel = (TextView) window.findViewById(R.id.tv_dialog_revoke_cancel);
        TextView tv_dialog_ensure = (TextView) window.findViewById(R.id.tv_dialog_revoke_ensure);

        // The context given to the constructor must implement RevokeListener; the ensure tap casts
        // it and would throw ClassCastException otherwise.
        tv_dialog_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RevokeListener) context).onRevokeComplete();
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

    public interface RevokeListener {
        void onRevokeComplete();
    }
}
