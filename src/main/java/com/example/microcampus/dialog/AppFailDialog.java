/*
 * Shows a message in a title-less dialog three quarters of the screen wide, with one button that
 * closes it; init builds the dialog with the text and must run before showDialog, which does
 * nothing otherwise.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class AppFailDialog {
    private Activity mContext;
    private Dialog mDialog;

    public AppFailDialog(Activity context){
        this.mContext = context;
    }

    public void init(String content){


        mDialog = new Dialog(mContext);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // A window feature must be requested before content is set, or Android throws.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_app_fail, null);
        // The width uses integer arithmetic: a 1080 px screen gives 1080/4*3 = 810, and dividing
        // first drops up to 3 px of remainder.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth()/4*3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setContentView(view, layoutParams);

        TextView tv_name =(TextView)view.findViewById(R.id.tv_content);
        tv_name.setText(content);
        TextView tv_sure = (TextView)view.findViewById(R.id.tv_ensure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    public void showDialog(){
        if(mDialog != null){
            mDialog.show();
        }
    }
}
