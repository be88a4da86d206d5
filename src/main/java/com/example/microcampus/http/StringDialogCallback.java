/*
 * Wraps OkGo's string callback in a modal spinner dialog. The constructor builds the dialog,
 * onBefore shows it when the request starts, and onAfter hides it after success or error.
 * Subclasses still supply onSuccess.
 */
package com.example.microcampus.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.example.microcampus.R;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

public abstract class StringDialogCallback extends StringCallback {
    private ProgressDialog dialog;
    private Activity context;

    public StringDialogCallback(Activity context) {
        this.context = context;
        dialog = new ProgressDialog(context);
        // The title bar is removed before the dialog is first shown, so only the message appears.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(context.getString(R.string.wait_dialog_title));
    }

    public StringDialogCallback(Activity context, String title) {
        this.context = context;
        dialog = new ProgressDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(title);
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // The dialog is not shown when the activity is finishing or destroyed, and it is never
        // shown twice.
        if (context != null && !context.isDestroyed() && !context.isFinishing()
                && dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
