/*
 * Shows the school-year plan as a zoomable image under a black title bar. loadData posts the
 * course-arrange request, and its listener drives the loading, success and error states. On
 * success the response is parsed and the plan_url image is loaded into the PhotoView. If the
 * entity or URL is missing, a default picture is shown instead.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.photoenlarge.PhotoView;

public class SchoolYearPlanActivity extends BaseActivity{
    @BindView(R.id.photoView_school_year_plan)
    PhotoView photoViewSchoolYearPlan;
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("学年计划");
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(SchoolYearPlanActivity.this, TwoClassApiPresent.GetCourseArrange(),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String s) {
                        // The success state is shown before parsing, so loading ends even when the
                        // response cannot be parsed.
                        showSuccess();
                        ToastEntity toastEntity= FastJsonTo.StringToObject(SchoolYearPlanActivity.this,s,ToastEntity.class);
                        // A parse result of null or an empty URL both fall back to the
                        // placeholder, so the view is never left blank.
                        if(toastEntity==null||TextUtils.isEmpty(toastEntity.getPlan_url())){
                            photoViewSchoolYearPlan.setImageResource(R.drawable.ic_default_pic_square);
                        }else{
                            ILFactory.getLoader().loadNet(photoViewSchoolYearPlan,toastEntity.getPlan_url(),null);
                        }

                    }

                    @Override
                    public void fail(String s) {
                        // The failure message from the request goes straight to the error state.
                        showError(s);
                    }

                    @Override
                    public void before() {
                        showLoading();
                    }
                });
    }

    @Override
    protected int getBaseContentViewLayout() {
        // This layout must contain photoView_school_year_plan, the view the binding looks up by
        // id.
        return R.layout.activity_school_year_plan;
    }

    /**
     * No extras are read; the request takes no parameters from the intent.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }
}
