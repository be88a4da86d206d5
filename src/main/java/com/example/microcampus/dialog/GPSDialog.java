/*
 * Shows a fixed prompt asking the user to turn on GPS, with a confirm button and a leave button
 * whose taps go to an optional OnClickListener. The dialog is built on the first showDialog call
 * and kept in a field, so later calls only show it again. The listener is read when a button is
 * tapped, so it may be set before or after showing.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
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
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

public class GPSDialog {
    /**
     * Stays null until the first showDialog call builds it, and is reused by every later call.
     */
    private Dialog dialog;
    private Context context;
    private OnClickListener listener;
    public GPSDialog(Context context){
        this.context = context;
    }

    public void showDialog(){
        // The context is cast to Activity here, so the constructor must be given an Activity or
        // this line throws ClassCastException.
        BaseTools.closeKeyBord((Activity)context);
        if(dialog!=null){
            dialog.show();
        }else{
            dialog = new AlertDialog.Builder(context).create();
            dialog.show();
            // The window is set up after show(), once the dialog's window exists, and
            // setContentView puts the custom GPS layout into it.
            Window mWindow = dialog.getWindow();
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            mWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            mWindow.setContentView(R.layout.dialog_gps);
            // Neither back nor an outside tap closes the dialog, so only the two buttons below can
            // dismiss it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            TextView txt_title =  (TextView)mWindow.findViewById(R.id.txt_title);
            TextView txt_msg =  (TextView)mWindow.findViewById(R.id.txt_msg);
            // Caps the message at screen height minus dp2px(200). The scrolling movement method
            // then lets longer text scroll inside that box.
            txt_msg.setMaxHeight(ScreenUtil.getScreenHeight()-ScreenUtil.dp2px(200));
            txt_msg.setMovementMethod(ScrollingMovementMethod.getInstance());
            TextView btn_ensure = (TextView)mWindow.findViewById(R.id.btn_ensure);
            TextView btn_cancle = (TextView)mWindow.findViewById(R.id.btn_cancle);
            txt_title.setText(R.string.open_gps);
            txt_msg.setText(R.string.must_open_gps);
            btn_ensure.setText(R.string.ensure_open);
            btn_cancle.setText(R.string.leave_sign);

            btn_ensure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before the callback, so the listener finds the dialog already
                    // closed and may call showDialog again.
                    dialog.dismiss();
                    if(listener!=null){
                        listener.onClickEnsure();
                    }
                }
            });

            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if(listener!=null){
                        listener.onClickCancle();
                    }
                }
            });
        }
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener=listener;
    }

    public interface OnClickListener{
        void onClickEnsure();
        void onClickCancle();
    }
}
