/*
 * Shows a one-button tip dialog with a custom layout: a title, a message that scrolls when long,
 * and a confirm button that dismisses it. Each showDialog call builds and shows a new AlertDialog,
 * and the previous one held in the field is replaced.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class TipsDialog {

    private Context context;
    private Dialog  dialog;

    public TipsDialog(Context context)
    {
        this.context = context;
    }

    public void showDialog(String tipsTitle, String tipsMsg)
    {

        dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window is configured; setContentView then replaces the
        // default AlertDialog content with the custom layout.
        dialog.show();

        Window window = dialog.getWindow();
        // Clearing these flags lets the dialog window take focus and interact with the input
        // method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);   //设置背景透明
        window.setContentView(R.layout.dialog_tips);

        TextView txtTitle = window.findViewById(R.id.txt_title);
        TextView txtMsg = window.findViewById(R.id.txt_msg);
        // Caps the message at the screen height minus 200dp, and longer text scrolls inside it.
        // Example: a 1920px screen at density 3 gives 1920 - 600 = 1320px.
        txtMsg.setMaxHeight(ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(200));
        txtMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView btnEnsure = window.findViewById(R.id.btn_ensure);

        // A null or empty title falls back to the R.string.tips text.
        if (TextUtils.isEmpty(tipsTitle))
        {
            txtTitle.setText(R.string.tips);
        } else
        {
            txtTitle.setText(tipsTitle);
        }
        txtMsg.setText(tipsMsg);

        btnEnsure.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
    }
}
