/*
 * Shows a centered dialog with a vote participant's avatar, name, label and description taken from
 * a VoteUserEntity. Each call creates and shows a new AlertDialog. It then sets the window width,
 * loads the custom layout and sizes the container and image from the screen height before filling
 * the views. With a null entity the layout is shown with no data filled in.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.VoteUserEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

//投票简介对话框
public class VoteInfoDialog
{
    private Context context;
    private Dialog  dialog;

    LinearLayout    ll_dialog_vote_info;
    RoundedImageView   iv_dialog_vote_info_pic;
    TextView   tv_dialog_vote_info_title;
    TextView   tv_dialog_vote_info_label;
    TextView   tv_dialog_vote_info_brief;

    public VoteInfoDialog(Context context)
    {
        this.context = context;
    }

    public void showDialog(VoteUserEntity voteUserEntity)
    {

        // The window is resized and its content set only after show().
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();

        Window window = dialog.getWindow();

        //在对话框之外触摸，对话框消失
        dialog.setCanceledOnTouchOutside(true);
        //设置对话框宽度
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: a 1080px-wide screen at density 3 gives 1080 - 120 = 960px.
        params.width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40);
        window.setAttributes(params);

        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.dialog_vote_info);

        ll_dialog_vote_info = window.findViewById(R.id.ll_dialog_vote_info);
        iv_dialog_vote_info_pic = window.findViewById(R.id.iv_dialog_vote_info_pic);
        tv_dialog_vote_info_title = window.findViewById(R.id.tv_dialog_vote_info_title);
        tv_dialog_vote_info_label = window.findViewById(R.id.tv_dialog_vote_info_label);
        tv_dialog_vote_info_brief = window.findViewById(R.id.tv_dialog_vote_info_brief);

        // The cast requires the container's parent in dialog_vote_info to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_dialog_vote_info.getLayoutParams();
        // Integer division comes first. A 1920px screen gives the container 1920/5*3 = 1152px and
        // the image below 1920/10*3 = 576px, half the container.
        layoutParams.height = ScreenUtil.getScreenHeight() / 5 * 3;
        ll_dialog_vote_info.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iv_dialog_vote_info_pic.getLayoutParams();
        layoutParams1.height = ScreenUtil.getScreenHeight() / 10 * 3;
        iv_dialog_vote_info_pic.setLayoutParams(layoutParams1);

        if(voteUserEntity!=null){
            // An empty field sets blank text instead of keeping whatever the layout holds.
            if(!TextUtils.isEmpty(voteUserEntity.getUname())){
                tv_dialog_vote_info_title.setText(voteUserEntity.getUname());
            }else{
                tv_dialog_vote_info_title.setText("");
            }

            if(!TextUtils.isEmpty(voteUserEntity.getStructure_label())){
                // The label is wrapped in 【】 and the description is prefixed with "简介:"; both are
                // left blank when the field is empty.
                tv_dialog_vote_info_label.setText("【"+voteUserEntity.getStructure_label()+"】");
            }else{
                tv_dialog_vote_info_label.setText("");
            }

            if(!TextUtils.isEmpty(voteUserEntity.getDescription())){
                tv_dialog_vote_info_brief.setText("简介:"+voteUserEntity.getDescription());
            }else{
                tv_dialog_vote_info_brief.setText("");
            }

            // The avatar URL goes to the loader from ILFactory, with no extra options.
            ILFactory.getLoader().loadNet(iv_dialog_vote_info_pic, voteUserEntity.getAvatar(), null);
        }
    }
}
