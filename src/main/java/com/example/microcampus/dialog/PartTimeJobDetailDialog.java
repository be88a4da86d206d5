/*
 * Shows a part-time job detail dialog, three quarters of the screen width, whose content depends
 * on its arguments. A non-zero icon resource shows the icon, title and detail button, and a
 * non-empty phone number shows the contact line. The detail button dismisses the dialog and calls
 * onDetail. When a number exists, the call button calls onMakeCall, opens the phone dialer with
 * the number filled in, then dismisses; otherwise it shows a toast and the dialog stays open. Call
 * setOnClickListener before either button can be tapped, since both handlers call the listener
 * directly.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

/**
 * 兼职任务详情详情
 */
public class PartTimeJobDetailDialog {

    private Activity context;
    Dialog mDialog;
    ImageView ivIcon;
    TextView tvTitle,tvTal,tvDetail,tvMakeCall;
    private onClickListener listener;
    public interface onClickListener{
        void onDetail();
        void onMakeCall();
    }
    public PartTimeJobDetailDialog(Activity context) {
        this.context = context;
    }
    public void setOnClickListener(onClickListener listener){
        this.listener = listener;
    }
    public void showDialog(int icon,String tel){
        // Non-cancelable when the detail or call button can close it; otherwise back closes it.
        mDialog = new AlertDialog.Builder(context,R.style.dialog).create();
        mDialog.show();
        // Example: icon 0 with an empty tel gives a cancelable dialog; a non-zero icon or a
        // non-empty tel makes it non-cancelable.
        mDialog.setCancelable(icon == 0 && TextUtils.isEmpty(tel));
        Window window = mDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_part_time_job_detail);
        WindowManager.LayoutParams params = window.getAttributes();
        // The division happens first and truncates: 1080 / 4 * 3 = 810, and a 1081px screen also
        // gives 810.
        params.width = ScreenUtil.getScreenWidth()/4*3;
        window.setAttributes(params);
        ivIcon = window.findViewById(R.id.iv_dialog_part_time_job_detail_icon);
        tvTitle = window.findViewById(R.id.tv_dialog_part_time_job_detail_title);
        tvTal = window.findViewById(R.id.tv_dialog_part_time_job_detail_tal);
        tvDetail = window.findViewById(R.id.tv_dialog_part_time_job_detail);
        tvMakeCall = window.findViewById(R.id.tv_dialog_part_time_job_detail_make_call);

        // With icon 0, the detail button is hidden along with the icon and title. The call button
        // is always visible.
        if (icon == 0){
            ivIcon.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            tvDetail.setVisibility(View.GONE);
        }else {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(icon);
            tvTitle.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(tel)){
            // The localized contact_number prefix is joined directly to the raw tel string.
            tvTal.setText(context.getString(R.string.contact_number)+tel);
            tvTal.setVisibility(View.VISIBLE);
        }else {
            tvTal.setText("");
            tvTal.setVisibility(View.GONE);
        }
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The dialog is dismissed before onDetail runs.
                listener.onDetail();
            }
        });
        tvMakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no number, the dialog stays open and only a toast appears.
                if (!TextUtils.isEmpty(tel)){
                    listener.onMakeCall();
                    // ACTION_DIAL opens the dialer with the number filled in but places no call
                    // itself, so the user still confirms there.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + tel));
                    context.startActivity(intent);
                    // The dialog closes only after the dialer activity has been requested.
                    mDialog.dismiss();
                }else {
                    ToastUtil.showShort(context,"暂无联系方式");
                }

            }
        });

    }
}
