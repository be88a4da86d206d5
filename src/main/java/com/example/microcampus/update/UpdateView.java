/*
 * Decides from a VersionPojo whether to offer an update, then shows a custom dialog. Confirming
 * the dialog starts UpdateService with the APK url. updateIs stores the url in apk_url, which the
 * confirm button's listener reads later. The is_force field decides whether the user may dismiss
 * the dialog.
 */
package com.example.microcampus.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class UpdateView {

    private Activity mcontext;
    private String apk_url = null;

    public UpdateView(Activity mcontext) {
        this.mcontext = mcontext;
    }

    public void updateIs(VersionPojo versionPojo) {
        apk_url = versionPojo.getUrl();
        // The dialog appears only when the server version parses to a larger number than the
        // installed versionName and a download url is present.
        if (Common.newVersion(versionPojo.getVersion(), mcontext) && !TextUtils.isEmpty(apk_url)) {
            showDialogVersion(versionPojo);
        }
    }

    /**
     * 版本有更新信息，弹出提示框。
     */
    private void showDialogVersion(final VersionPojo versionPojo) {
        LayoutInflater inflater = LayoutInflater.from(mcontext);
        View openwayView = inflater.inflate(R.layout.update_dialog, null);
        // The dialog is shown first, then its window is sized and given the custom view, which
        // replaces the dialog's standard content.
        final android.app.AlertDialog dlg = new android.app.AlertDialog.Builder(mcontext,R.style.AlertDialog).create();
        dlg.show();
        // For a forced update, back presses and outside taps cannot close the dialog, so only the
        // confirm button dismisses it.
        if (versionPojo.getIs_force().equals("1"))
        {
            dlg.setCancelable(false);
            dlg.setCanceledOnTouchOutside(false);
        }
        Window window = dlg.getWindow();
        //设置长宽
        int width = ScreenUtil.getScreenWidth() / 4 * 3;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
        window.setContentView(openwayView);

        TextView tv = (TextView) openwayView.findViewById(R.id.update_message1);
        String verName = Common.getVerName(mcontext.getApplicationContext());
        // Current and new versions are joined with "\r\n". The memo line is added only when
        // non-empty, and update_str3 is appended without a separator.
        String sb = mcontext.getString(R.string.update_str0, verName) + "\r\n" + mcontext.getString(R.string.update_str1, versionPojo.getVersion());
        if (!TextUtils.isEmpty(versionPojo.getMemo())) {
            sb = sb + "\r\n" + mcontext.getString(R.string.update_str2, versionPojo.getMemo());
        }
        sb = sb + mcontext.getString(R.string.update_str3);
        tv.setText(sb);
        TextView btn_sure = (TextView) openwayView
                .findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(mcontext, UpdateService.class);
                intent.putExtra("url", apk_url);
                mcontext.startService(intent);
                dlg.dismiss();
            }
        });
        TextView btn_cancle = (TextView) openwayView
                .findViewById(R.id.btn_cancle);
        View btn_line = openwayView.findViewById(R.id.btn_line);
        // The cancel button and its divider are hidden only for "1". "0" and every other value
        // show them.
        if (versionPojo.getIs_force().equals("0"))
        {
            btn_cancle.setVisibility(View.VISIBLE);
            btn_line.setVisibility(View.VISIBLE);
        }
        else if (versionPojo.getIs_force().equals("1"))
        {
            btn_cancle.setVisibility(View.GONE);
            btn_line.setVisibility(View.GONE);
        }
        else
        {
            btn_cancle.setVisibility(View.VISIBLE);
            btn_line.setVisibility(View.VISIBLE);
        }
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dlg.dismiss();
            }
        });
    }

}
