/*
 * Shows a "published successfully" dialog by reusing the part-time job detail layout: the icon and
 * title are replaced, one text row is hidden, and the call button is relabelled as a confirm
 * button. The dialog ignores the back key, so only its two buttons close it. Each button notifies
 * the listener, if one is set, and then dismisses. The id passed to showDialog is handed back
 * through onDetail.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 发布成功弹窗
 */

public class PublishSuccessDialog {

    Dialog mDialog;

    private Activity context;
    TextView tvTitle;
    TextView tvTal;
    TextView tvDetail;
    TextView tvMakeCall;
    ImageView ivIcon;
    private onClickListener listener;

    public PublishSuccessDialog(Activity context) {
        this.context = context;
    }

    public void showDialog(final String id) {
        mDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        // A non-cancelable dialog ignores both the back key and outside touches, since cancel on
        // outside touch also needs it to be cancelable.
        mDialog.setCancelable(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_part_time_job_detail);
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division runs first: a 1080 px screen gives 1080/4 = 270, times 3 = 810 px. The
        // height keeps the window's existing value.
        params.width = ScreenUtil.getScreenWidth()/4*3;
        window.setAttributes(params);

        ivIcon = (ImageView) window.findViewById(R.id.iv_dialog_part_time_job_detail_icon);
        tvTitle = (TextView) window.findViewById(R.id.tv_dialog_part_time_job_detail_title);
        tvTal = (TextView) window.findViewById(R.id.tv_dialog_part_time_job_detail_tal);
        tvDetail = (TextView) window.findViewById(R.id.tv_dialog_part_time_job_detail);
        tvMakeCall = (TextView) window.findViewById(R.id.tv_dialog_part_time_job_detail_make_call);
        // The call button becomes the confirm button and reports onFinish.
        tvMakeCall.setText(R.string.ensure);
        ivIcon.setImageResource(R.mipmap.ic_comment_success);
        tvTitle.setText(context.getString(R.string.publish_successfully));
        tvTal.setVisibility(View.GONE);



        // The id captured from showDialog is handed back so the caller can open the published
        // item.
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetail(id);
                }
                // Dismissed after the callback, so the listener runs while the dialog is still
                // showing.
                mDialog.dismiss();
            }
        });

        tvMakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFinish();
                }
                mDialog.dismiss();
            }
        });
    }


    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onDetail(String id);

        void onFinish();
    }

}
