/*
 * Shows a hint dialog with a scrollable message and a single confirm button. The back key and
 * outside touches do not close it, so the button is the only way out. Each showDialog call builds
 * a new dialog and replaces the one held in the field.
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
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class WithdrawalsHintDialog {

    private Context context;
    private Dialog dialog;

    public WithdrawalsHintDialog(Context context){
        this.context = context;
    }

    public void showDialog(String tipsMsg){

        dialog = new AlertDialog.Builder(context).create();
        // Set before show(), so the back key and outside touches cannot cancel the dialog.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing these flags lets the dialog window take focus and the input method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);   //设置背景透明
        window.setContentView(R.layout.dialog_withdrawals_hint);

        TextView txtMsg = window.findViewById(R.id.txt_msg);
        // Long messages scroll within the screen height minus 200dp. Example: 1920px at density 3
        // gives 1320px.
        txtMsg.setMaxHeight(ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(200));
        txtMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView btnEnsure = window.findViewById(R.id.btn_ensure);

        // Only the message is set here; any title comes from the layout itself.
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
