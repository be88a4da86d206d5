/*
 * Shows the details of an event registration that it loads from the server, and lets the user open
 * the registration form to change them. loadData posts NewMusicApiPresent.UpdateView through
 * HttpPost, parses the "info" part of the reply into an EventEntity and writes each field into a
 * text view. It shows the base class's loading, success, empty and error states along the way. The
 * modify link opens EventRegistrationActivity with request code 111, and a return with result 222
 * triggers loadData again so the page shows the edited values.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.entity.EventEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.screenshot.ScreenShotActivity;

public class SuccessRegistrationActivity extends BaseActivity implements View.OnClickListener {
    ImageView ivEventSuccessPic;
    TextView tvEventSuccessCompetitionCode;
    TextView tvEventSuccessName;
    TextView tvEventSuccessSex;
    TextView tvEventSuccessSchool;
    TextView tvEventSuccessDepartment;
    TextView tvEventSuccessEmail;
    TextView tvEventSuccessIdCard;
    TextView tvEventSuccessContactNumber;
    TextView tvEventSuccessModify;
    /**
     * Holds the last parsed registration; it stays null until a load succeeds and is what the
     * modify link passes on.
     */
    private EventEntity entity = null;

    @Override
    protected boolean setOtherStatusBar() {
        // Gives the status bar the same new_music_title colour used for the title bar below.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.new_music_title),0);
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_event_registration_success;
    }

    /**
     * No extras are read; everything shown comes from the server reply.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.new_music_title));
        toolbarTitle.setText(getString(R.string.event_registration));
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarBack.setOnClickListener(this);
        // The right toolbar icon is prepared with the screenshot image and a listener but left
        // GONE, so its click branch runs only if it is made visible.
        ivToolbarRight.setVisibility(View.GONE);
        ivToolbarRight.setImageResource(R.mipmap.icon_newmusic_screenshot);
        ivToolbarRight.setOnClickListener(this);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivEventSuccessPic.getLayoutParams();
        // Height is width/15*7 in integer steps, dividing first: a 1080 px screen gives 72*7 =
        // 504, and 1081 also gives 504.
        layoutParams.height = ScreenUtil.getScreenWidth()/15*7;
        ivEventSuccessPic.setLayoutParams(layoutParams);

        tvEventSuccessModify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields this activity wired to this listener.
        if(v == toolbarBack){
            finish();
        }else if(v == ivToolbarRight){
            readyGo(ScreenShotActivity.class);
        }else if(v == tvEventSuccessModify){
            Bundle bundle = new Bundle();
            // type "1" and the current entity (possibly null if no load has succeeded) go to the
            // form; 111 must match the check in onActivityResult.
            bundle.putString("type","1");
            bundle.putSerializable("data",entity);
            readyGoForResult(EventRegistrationActivity.class,111,bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 111/222 reloads; any other return, such as leaving the form with back,
        // keeps the data already shown.
        if(requestCode == 111 && resultCode == 222) {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        // before shows the loading state, success shows content and fills the views, fail shows
        // the server's message.
        HttpPost.getStringData(this, NewMusicApiPresent.UpdateView(), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                // A null result (nothing usable under "info") shows the empty state instead of the
                // fields.
                entity = FastJsonTo.StringToObject(SuccessRegistrationActivity.this,response,EventEntity.class,"info");
                if(entity != null){
                    ILFactory.getLoader().loadNet(ivEventSuccessPic,entity.getImg(),null);

                    // Each field is cleared when empty so a reload after editing does not leave
                    // old text in place.
                    if(!TextUtils.isEmpty(entity.getName())){
                        tvEventSuccessName.setText(entity.getName());
                    }else{
                        tvEventSuccessName.setText("");
                    }

                    if(!TextUtils.isEmpty(entity.getSex())){
                        // "0" and "1" map to the two fixed sex labels; any other non-empty value
                        // is shown as received.
                        if("0".equals(entity.getSex())){
                            tvEventSuccessSex.setText("男");
                        }else if("1".equals(entity.getSex())){
                            tvEventSuccessSex.setText("女");
                        }else{
                            tvEventSuccessSex.setText(entity.getSex());
                        }
                    }else{
                        tvEventSuccessSex.setText("");
                    }

                    if(!TextUtils.isEmpty(entity.getSchool_name())){
                        tvEventSuccessSchool.setText(entity.getSchool_name());
                    }else{
                        tvEventSuccessSchool.setText("");
                    }

                    if(!TextUtils.isEmpty(entity.getDepartments_name())){
                        tvEventSuccessDepartment.setText(entity.getDepartments_name());
                    }else{
                        tvEventSuccessDepartment.setText("");
                    }

                    if(!TextUtils.isEmpty(entity.getMobile())){
                        tvEventSuccessContactNumber.setText(entity.getMobile());
                    }else{
                        tvEventSuccessContactNumber.setText("");
                    }

                    if(!TextUtils.isEmpty(entity.getId_card())){
                        tvEventSuccessIdCard.setText(entity.getId_card());
                    }else{
                        tvEventSuccessIdCard.setText("");
                    }

                    if(!TextUtils.isEmpty(entity.getEmail())){
                        tvEventSuccessEmail.setText(entity.getEmail());
                    }else{
                        tvEventSuccessEmail.setText("");
                    }

                    if(!TextUtils.isEmpty(entity.getSn())){
                        // The competition code is shown with a "#" prefix, so sn "1024" appears as
                        // "#1024".
                        tvEventSuccessCompetitionCode.setText("#"+entity.getSn());
                    }else{
                        tvEventSuccessCompetitionCode.setText("");
                    }

                }else{
                    showEmpty(getString(R.string.common_empty_msg),0);
                }
            }

            @Override
            public void fail(String info) {
                showError(info);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }
}
