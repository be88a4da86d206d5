/*
 * Shows a contact card for one Hierarchy entry in an AlertDialog whose content is replaced by a
 * custom layout, with close, dial and in-app chat actions. Each showDialog call builds a new
 * dialog and stores the entity, which the click handlers read later through the outer instance.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.ui.baichuan.ImLoginUtil;

public class AddFriendDialog {


    private Context context;
    private Dialog dialog;
    Hierarchy studentEntity;


    public AddFriendDialog(Context context){
        this.context = context;
    }


    public void showDialog(Hierarchy studentEntity) {

        this.studentEntity = studentEntity;
        // AlertDialog installs its own layout when it is first shown, so show() comes first and
        // the setContentView below then replaces that layout.
        dialog = new AlertDialog.Builder(context).create();// 创建对话框
        dialog.show();// 显示对话框
        Window window = dialog.getWindow();
        // Clearing these flags lets the dialog's window take focus and talk to the input method,
        // and the soft input mode asks for the keyboard to be visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setContentView(R.layout.dialog_add_friend);
        TextView tv_close = (TextView)window.findViewById(R.id.tv_dialog_add_friend_close);

        TextView tv_name = (TextView)window.findViewById(R.id.tv_dialog_add_friend_name);
        // A null or empty name shows an empty string rather than the layout's default text; the
        // phone field below follows the same rule.
        if(TextUtils.isEmpty(this.studentEntity.getName())){
            tv_name.setText("");
        }else{
            tv_name.setText(this.studentEntity.getName());
        }
        TextView tv_phone = (TextView)window.findViewById(R.id.tv_dialog_add_friend_phone);
        if(TextUtils.isEmpty(this.studentEntity.getMobile())){
            tv_phone.setText("");
        }else{
            tv_phone.setText(this.studentEntity.getMobile());
        }
        TextView tv_add = (TextView)window.findViewById(R.id.tv_dialog_add_friend_add);
        TextView tv_send = (TextView)window.findViewById(R.id.tv_dialog_add_friend_send);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + AddFriendDialog.this.studentEntity.getMobile());
                intent.setData(data);
                AddFriendDialog.this.context.startActivity(intent);
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Chat opens only when the entry has a code, which is passed as the chat user id
                // together with the app key; otherwise the tap just closes the dialog.
                if (!TextUtils.isEmpty(AddFriendDialog.this.studentEntity.getCode())) {
                    Intent intent = ImLoginUtil.getInstance().getIMKit().getChattingActivityIntent(AddFriendDialog.this.studentEntity.getCode(), Constants.ALIBAICHUAN_APP_KEY);
                    AddFriendDialog.this.context.startActivity(intent);
                }
            }
        });


    }



}
