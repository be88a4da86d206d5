/*
 * Shows a blocking privacy policy dialog with text from the privacy-policy.html asset and records
 * whether the user accepts it. Agreeing sets Constants.PRIVACY_POLICY_OK, saves true under
 * PRIVACY_POLICY_OK_KEY through GetData, and closes the dialog. Refusing exits all tracked
 * activities, opens the home screen and kills the process. The dialog is not cancelable, so one of
 * its buttons must be pressed.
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
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.utils.ScreenUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PrivacyPolicyDialog {
    private Activity activity;
    private Dialog dialog;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Throws if the asset cannot be read, before any dialog exists.
     */
    public void showDialog() throws Exception {
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_privacy_policy, null);
        TextView title = view.findViewById(R.id.title);
        title.setText("示例应用隐私政策");
        TextView policy = view.findViewById(R.id.policy);
        // Screen height minus 200 dp caps the scrolling policy text, so the buttons stay visible.
        policy.setMaxHeight(ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(200));
        policy.setMovementMethod(ScrollingMovementMethod.getInstance());
        policy.setText(Html.fromHtml(readPolicy()));
        Button confirmButton = view.findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both the in-memory flag and the saved value are set, so this run and later
                // launches both see the acceptance.
                Constants.PRIVACY_POLICY_OK = true;
                GetData.save(activity, Constants.PRIVACY_POLICY_OK_KEY, true);
                dialog.cancel();
            }
        });
        Button cancelButton = view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseAppManager.getAppManager().AppExit(activity);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                // The process is killed only after the home intent is sent, so the user ends up on
                // the launcher.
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
        // Clearing these flags after show lets the dialog take focus and input, and the
        // transparent decor shows only the layout's own background.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Returns the asset's full text with a newline after each line; an empty file gives an empty
     * string.
     */
    private String readPolicy() throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(activity.getApplicationContext().getAssets().open("privacy-policy.html"), "UTF-8"));
        StringBuffer str = new StringBuffer("");
        String line;
        while ((line = in.readLine()) != null) {
            str.append(line);
            str.append("\n");
        }
        return str.toString();
    }
}
