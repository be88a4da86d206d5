/*
 * Shows a non-cancelable contact popup for a flea-market item, with the given phone number, a
 * details button and a dial button. The caller sets an onClickListener for the details button,
 * then calls showDialog with the phone string. Both buttons close the dialog, and the only
 * callback is onLookDetailClick.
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
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

public class FleaMarketDetailDialog {
    private Activity mcontext;
    private onClickListener listener;
    Dialog mDialog;
    public FleaMarketDetailDialog(Activity context) {
        mcontext = context;
    }

    public void showDialog(final String phone){
        mDialog = new AlertDialog.Builder(mcontext,R.style.dialog).create();
        mDialog.show();
        // Back presses and outside taps are ignored, so only the two buttons can close it.
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        //清除不可获取焦点标志，使输入法可弹出
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_fleamarket_detail);
        TextView tv_lookdetail = (TextView) window.findViewById(R.id.tv_lookdetail);
        TextView tv_tel = (TextView) window.findViewById(R.id.tv_tel);
        TextView tv_call = (TextView) window.findViewById(R.id.tv_call);
        // The label is the contact_number string followed by the raw phone, so an empty phone
        // shows the label alone.
        tv_tel.setText(mcontext.getString(R.string.contact_number)+phone);
        tv_lookdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Dismisses before calling the listener, which is not null-checked and so must be
                // set before this button is tapped.
                listener.onLookDetailClick();
            }
        });
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in; it
                // places no call and needs no call permission. An empty phone shows a toast
                // instead, and the dialog closes either way.
                if (!TextUtils.isEmpty(phone)){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:"+phone);
                    intent.setData(data);
                    mcontext.startActivity(intent);
                }else{
                    ToastUtil.showShort(mcontext,"暂无联系方式");
                }
                mDialog.dismiss();

            }
        });

        WindowManager.LayoutParams params = window.getAttributes();
        // Division runs first: a 1080 px screen gives 1080 / 4 * 3 = 810 px. The width is applied
        // to the window that is already showing.
        params.width = ScreenUtil.getScreenWidth() / 4 * 3;
        window.setAttributes(params);
    }


    public interface onClickListener{
        void onLookDetailClick();
    }
    public void setOnClickListener(onClickListener listener){
        this.listener=listener;
    }

}
