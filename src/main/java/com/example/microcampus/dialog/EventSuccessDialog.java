/*
 * Shows a non-cancelable result popup for an EventEntity, with its entry code and notice text on a
 * custom layout over a transparent window background. The caller registers an onClickListener and
 * then calls showDialog; the close icon dismisses the dialog and then notifies the listener.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.EventEntity;

public class EventSuccessDialog {
    private Context context;
    private Dialog dialog;
    private onClickListener listener;

    private EventEntity eventEntity;
    public EventSuccessDialog(Context context) {
        this.context = context;
    }

    public void showDialog(EventEntity eventEntity){
        this.eventEntity = eventEntity;
        dialog = new AlertDialog.Builder(context).create();
        // With back-press and outside touches ignored, the close icon is the only way to leave the
        // dialog.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        //清除不可获取焦点标志，使输入法可弹出
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // A transparent decor background keeps the default dialog frame from showing around the
        // layout's own background.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setContentView(R.layout.dialog_event_success);
        TextView tv_msg = (TextView) window.findViewById(R.id.tv_event_success_msg);
        TextView tv_code = (TextView) window.findViewById(R.id.tv_event_success_code);
        // An empty sn blanks the code line; otherwise it gets a prefix, e.g. sn 12 shows as 参赛码
        // #12. An empty notice likewise blanks the message.
        if (TextUtils.isEmpty(eventEntity.getSn())){
            tv_code.setText("");
        }else {
            tv_code.setText("参赛码 #" + eventEntity.getSn());
        }
        if (TextUtils.isEmpty(eventEntity.getNotice())){
            tv_msg.setText("");
        }else {
            tv_msg.setText(eventEntity.getNotice());
        }
        ImageView iv_close = (ImageView) window.findViewById(R.id.iv_event_success_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The listener is called without a null check, so setOnClickListener must be
                // called before the user can tap close.
                listener.onOkClick();

            }
        });


    }

    public interface onClickListener{
        void onOkClick();
    }
    public void setOnClickListener(onClickListener listener){
        this.listener=listener;
    }
}
