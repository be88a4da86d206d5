/*
 * Shows the user registration agreement, taken from string resources, in a scrollable dialog with
 * one button that closes it.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class ProtocolDialog {
    private Context context;
    private Dialog dialog;

    public ProtocolDialog(Context context) {
        this.context = context;
    }

    /**
     * Unlike the permission and privacy dialogs, this one is left cancelable, so a back press also
     * closes it.
     */
    public void showDialog() {
        dialog = new AlertDialog.Builder(context).create();
        // The layout is set on the window after show, because AlertDialog installs its own default
        // content when it is first shown.
        dialog.show();
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setContentView(R.layout.dialog_protocol);
        TextView title = window.findViewById(R.id.txt_title);
        TextView msg = window.findViewById(R.id.txt_msg);
        // The text is capped at screen height minus 200 dp and made scrollable, so the button
        // stays on screen.
        msg.setMaxHeight(ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(200));
        msg.setMovementMethod(ScrollingMovementMethod.getInstance());
        Button ensureButton = window.findViewById(R.id.btn_ensure);
        title.setText(R.string.user_register_protocol);
        msg.setText(R.string.user_register_protocol_text);
        ensureButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
