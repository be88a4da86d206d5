/*
 * Builds and shows a notice dialog for the consultation booking screens, filling it from a
 * NoticeEntity each time showDialog is called. A null entity or empty fields leave the text blank,
 * and the date is passed through BaseTools.GetSStoYMD before it is displayed. A "more" link,
 * visible only when isMore is true, opens PsychologyNoticeListActivity, and the close icon
 * dismisses the dialog.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.ui.activity.psychology.PsychologyNoticeListActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 咨询预约 公告栏dialog
 */

public class PsychologyNoticeDialog {
    private TextView tv_notice_more;
    private ImageView iv_notice_close;
    private TextView tv_notice_content,tv_notice_time;
    Dialog mDialog;
    private Activity mcontext;
    public PsychologyNoticeDialog(Activity activity) {
        this.mcontext = activity;
    }
    public void showDialog(NoticeEntity noticeEntity,boolean isMore) {
        // A new dialog is created on every call and kept in mDialog, so the close icon dismisses
        // the latest one.
        mDialog = new AlertDialog.Builder(mcontext, R.style.dialog).create();
        // The custom layout is set after show() because the AlertDialog installs its own content
        // when first shown, which would replace a layout set earlier.
        mDialog.show();
        Window window = mDialog.getWindow();
        // Clearing these flags lets views inside the dialog take focus and keyboard input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_psychology_notice);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus 60 sp in pixels: on a 1080 px screen where sp2px(60)
        // gives 180, the dialog is 900 px wide.
        params.width = ScreenUtil.getScreenWidth() - ScreenUtil.sp2px(60);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        tv_notice_more = (TextView) window.findViewById(R.id.tv_notice_more);
        tv_notice_content = (TextView) window.findViewById(R.id.tv_notice_content);
        tv_notice_time= (TextView) window.findViewById(R.id.tv_notice_time);
        iv_notice_close = (ImageView) window.findViewById(R.id.iv_notice_close);
        // Each field falls back to an empty string, so the layout's own placeholder text is
        // replaced by blanks.
        if(noticeEntity!=null){
            if(TextUtils.isEmpty(noticeEntity.getContent())){
                tv_notice_content.setText("");
            }else {
                tv_notice_content.setText(noticeEntity.getContent());
            }
            if(TextUtils.isEmpty(noticeEntity.getAdd_date())){
                tv_notice_time.setText("");
            }else {
                tv_notice_time.setText(BaseTools.GetSStoYMD(noticeEntity.getAdd_date()));
            }

        }else {
            tv_notice_content.setText("");
            tv_notice_time.setText("");
        }


        // Hiding with GONE also removes the link's space from the layout.
        if(isMore){
            tv_notice_more.setVisibility(View.VISIBLE);
        }else {
            tv_notice_more.setVisibility(View.GONE);
        }

        // The list activity opens on top while this dialog stays open underneath.
        tv_notice_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mcontext, PsychologyNoticeListActivity.class);
                mcontext.startActivity(intent);
            }
        });
        iv_notice_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }
    private onClickListener listener;
    public void setOnClickListener(onClickListener listener){
        this.listener=listener;
    }
    public interface onClickListener{
        void onOkClick();

    }

}
