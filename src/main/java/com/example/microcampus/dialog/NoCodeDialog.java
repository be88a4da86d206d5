/*
 * Shows a cancelable AlertDialog with a custom no-code layout on a transparent background; its
 * ensure button dismisses it, and nothing is reported back. Each showDialog call creates a new
 * dialog and overwrites the stored reference.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;

public class NoCodeDialog {

    private Context context;
    private Dialog dialog;

    public NoCodeDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown first, and its window content is then replaced with the custom
        // layout.
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing these flags lets the custom content take focus and the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setContentView(R.layout.dialog_no_code);
        // Besides this button, back presses and outside taps can also close the dialog, since an
        // AlertDialog is cancelable by default.
        TextView tv = window.findViewById(R.id.btn_ensure);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
