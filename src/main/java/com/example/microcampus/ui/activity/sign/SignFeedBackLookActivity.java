/*
 * Shows one sign-in feedback record without allowing edits. getBundleExtras parses the JSON string
 * stored under "feedbackentity" into infoEntity. initViewsAndEvents then fills the reason text,
 * the photo grid, the review-status dot and label, and the reviewer avatars from that record. If
 * the extra was missing or empty, infoEntity stays null and only the toolbar title is set. Tapping
 * a photo opens PhotoEnlargeActivity at that index, and reviewers are shown in a five-column
 * RecyclerView fed by SignFeedBackLookPeopleAdapter.
 */
package com.example.microcampus.ui.activity.sign;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.entity.SchoolPassDetailEntity;
import com.example.microcampus.entity.SignFeedbackInfoEntity;
import com.example.microcampus.entity.SignFeedbackInfoPeopleEntity;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassDetailImgAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class SignFeedBackLookActivity extends BaseActivity {

    /**
     * These view fields are assigned by SignFeedBackLookActivity_ViewBinding from the layout ids,
     * and its unbind sets them back to null.
     */
    TextView tvReason;
    NoScrollGridView gvPic;
    ImageView ivState;
    TextView tvState;
    RecyclerView rvPeople;

    /**
     * The parsed record, which stays null when the extra is absent or empty; every content step in
     * initViewsAndEvents is skipped in that case.
     */
    private SignFeedbackInfoEntity infoEntity;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_feedback_look;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Nothing is fetched here, because all content comes from the intent extras.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        String entity = extras.getString("feedbackentity");
        if (!TextUtils.isEmpty(entity)) {
            // fastjson maps the JSON keys onto the entity's properties.
            infoEntity = JSON.parseObject(entity, SignFeedbackInfoEntity.class);
        }
        if (infoEntity !=null){
            LogUtil.e(TAG,infoEntity.toString());
        }
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.sign_feedback_title);
        if (infoEntity != null) {
            tvReason.setText(infoEntity.getReason());
            //发布图片
            if (infoEntity.getImg() != null && infoEntity.getImg().size() > 0) {
                // Each URL string is wrapped in an ImgBean with only file_url set, so the
                // school-pass image adapter can display feedback photos unchanged.
                List<SchoolPassDetailEntity.ImgBean> imgBeans = new ArrayList<>();
                for (String img : infoEntity.getImg()) {
                    SchoolPassDetailEntity.ImgBean imgBean = new SchoolPassDetailEntity.ImgBean();
                    imgBean.setFile_url(img);
                    imgBeans.add(imgBean);
                }
                SchoolPassDetailImgAdapter adapter = new SchoolPassDetailImgAdapter(this);
                adapter.setImgList(imgBeans);
                gvPic.setAdapter(adapter);
                gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // This passes the original string list rather than imgBeans, so grid
                        // positions match list indices; for example, tapping the third thumbnail
                        // sends POSITION 2.
                        bundle.putStringArrayList("PHOTOLIST", infoEntity.getImg());
                        bundle.putInt("POSITION", position);
                        readyGo(PhotoEnlargeActivity.class, bundle);
                    }
                });
            }
            //审核状态
            if (!TextUtils.isEmpty(infoEntity.getIs_pass())) {
                switch (infoEntity.getIs_pass()) {
                    case "0":// 审核中
                        ivState.setBackgroundResource(R.drawable.ball_gray);
                        tvState.setText(R.string.sign_feedback_look_state_wait);
                        break;
                    case "1":// 已通过
                        ivState.setBackgroundResource(R.drawable.ball_green);
                        tvState.setText(R.string.sign_feedback_look_state_pass);
                        break;
                    case "2":// 未批准
                        ivState.setBackgroundResource(R.drawable.ball_red);
                        tvState.setText(R.string.sign_feedback_look_state_not);
                        break;
                }
            } else {
                if (!TextUtils.isEmpty(infoEntity.getAudit_type())) {
                    // The codes differ from is_pass: here "1" takes the red refusal style and "9"
                    // the green one, while under is_pass "1" is green.
                    switch (infoEntity.getAudit_type()) {
                        case "0":// 待审核
                            ivState.setBackgroundResource(R.drawable.ball_gray);
                            tvState.setText(R.string.sign_feedback_look_state_wait);
                            break;
                        case "1":// 拒绝
                            ivState.setBackgroundResource(R.drawable.ball_red);
                            tvState.setText(R.string.sign_feedback_look_state_not);
                            break;
                        case "9":// 批准
                            ivState.setBackgroundResource(R.drawable.ball_green);
                            tvState.setText(R.string.sign_feedback_look_state_pass);
                            break;
                    }
                }
            }

            // Vertical scrolling is disabled so the grid does not scroll by itself, and five
            // avatars fit per row; for example, seven reviewers fill two rows.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvPeople.setLayoutManager(layoutManager);
            //审批人
            if (infoEntity.getApprove() != null && infoEntity.getApprove().size() > 0) {
                SignFeedBackLookPeopleAdapter adapter = new SignFeedBackLookPeopleAdapter(this, infoEntity.getApprove());
                rvPeople.setAdapter(adapter);
            } else {
                // The fallback depends on the avatar alone; a reviewer name with an empty avatar
                // shows nothing.
                if (!TextUtils.isEmpty(infoEntity.getAudit_by_avatar())) {
                    List<SignFeedbackInfoPeopleEntity> list = new ArrayList<>();
                    SignFeedbackInfoPeopleEntity entity = new SignFeedbackInfoPeopleEntity();
                    entity.setUser_avatar(infoEntity.getAudit_by_avatar());
                    entity.setUser_name(infoEntity.getAudit_by_name());
                    list.add(entity);
                    SignFeedBackLookPeopleAdapter adapter = new SignFeedBackLookPeopleAdapter(this, list);
                    rvPeople.setAdapter(adapter);
                }
            }

        }
    }

}
