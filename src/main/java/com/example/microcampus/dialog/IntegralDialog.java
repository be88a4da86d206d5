/*
 * Shows the given text in a dialog that uses the dialog style and the integral-rule layout, and
 * closes when the user taps outside it. Each call builds a new dialog, overwrites the field, and
 * sets the height to screen height minus dp2px(100).
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class IntegralDialog {
    private Dialog dialog;
    private Context context;

    public IntegralDialog(Context context){
        this.context = context;
    }

    public void showDialog(String strContent){
        dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        // Set before show(), so the cancel-on-outside-tap behaviour applies from the moment the
        // dialog appears.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window mWindow = dialog.getWindow();
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mWindow.setContentView(R.layout.dialog_integral_rule);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // Only the height is changed; it is applied through setAttributes after the layout is set.
        // For example, a 1920 px screen with dp2px(100) of 300 gives 1620.
        attributes.height= ScreenUtil.getScreenHeight()-ScreenUtil.dp2px(100);
        mWindow.setAttributes(attributes);
        TextView txt_msg =  (TextView)mWindow.findViewById(R.id.tv_dialog_integral_content);
        // The text is shown exactly as given; this method does not check for null or empty input.
        txt_msg.setText(strContent);
    }
}
