/*
 * Shows a non-cancelable message dialog with a scrollable text area and a finish button. The
 * button is the only way to close it, and it then notifies the optional onFinishListener. Each
 * showDialog call creates a new AlertDialog, shows it, and then replaces its window content with
 * the custom layout.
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

public class NewMusicUploadWorksDialog {

    private Context context;
    private Dialog dialog;
    private onFinishListener listener;

    public void setListener(onFinishListener listener) {
        this.listener = listener;
    }

    public interface onFinishListener {
        void onFinish();
    }

    public NewMusicUploadWorksDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        dialog = new AlertDialog.Builder(context).create();
        // Back presses and outside taps do not close this dialog.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing these flags lets the custom content take focus and the soft keyboard inside the
        // dialog window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // A transparent decor view leaves only the custom layout's own background visible.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setContentView(R.layout.dialog_newmusic_upload_works);

        TextView tvMsg = window.findViewById(R.id.tv_dialog_msg);
        // Caps the message height at the screen height minus 200dp so the finish button stays
        // reachable; longer text scrolls. For example, 1920px at density 3 gives 1920 - 600 =
        // 1320px.
        tvMsg.setMaxHeight(ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(200));
        tvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView btnClose = window.findViewById(R.id.tv_dialog_finish);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closed.
                dialog.dismiss();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }
}
