/*
 * Shows a modal dialog that explains the app's permission needs, using text loaded from an HTML
 * asset, before the permissions are requested. Confirming closes the dialog and starts
 * HelpActivity with the request code and permission names. Declining exits every tracked activity,
 * goes to the home screen and kills the process. The dialog is not cancelable, so the user must
 * press one of the two buttons.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.R;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.utils.ScreenUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PermissionInfoDialog {
    private Activity activity;
    private Dialog dialog;

    public PermissionInfoDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Throws if permission.html cannot be read, because the text is loaded before the dialog is
     * built; requestCode and permissions reach HelpActivity unchanged.
     */
    public void showDialog(final int requestCode, final String... permissions) throws Exception {
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_permission, null);
        TextView permissionTitle = view.findViewById(R.id.permission_title);
        TextView permissionContent = view.findViewById(R.id.permission_content);
        // Caps the text at screen height minus 200 dp and makes it scroll, so long text cannot
        // push the buttons off screen.
        permissionContent.setMaxHeight(ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(200));
        permissionContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        permissionContent.setText(Html.fromHtml(readPermission()));
        Button confirmButton = view.findViewById(R.id.permission_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PermissionInfoDialog.this.dialog.cancel();
                HelpActivity.startActivityForResult(activity, requestCode, permissions);
            }
        });
        Button cancelButton = view.findViewById(R.id.permission_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Finishes the app's activities, sends the user to the launcher, and then kills
                // this process; killProcess is called only when myPid is not zero.
                BaseAppManager.getAppManager().AppExit(activity);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                int pid = android.os.Process.myPid();
                if (pid != 0) {
                    android.os.Process.killProcess(pid);
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing these flags after show lets the dialog window take focus and input. The
        // transparent decor leaves only the inflated layout's own background visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Reads the whole asset as UTF-8 and joins the lines back with "\n"; an empty file yields an
     * empty string.
     */
    private String readPermission() throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(activity.getApplicationContext().getAssets().open("permission.html"), "UTF-8"));
        StringBuffer str = new StringBuffer("");
        String line;
        while ((line = in.readLine()) != null) {
            str.append(line);
            str.append("\n");
        }
        return str.toString();
    }
}
