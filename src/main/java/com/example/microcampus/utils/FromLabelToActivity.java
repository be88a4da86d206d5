/*
 * Routes a tapped label entity or an integral item id to the matching app screen by building one
 * Intent and starting it on the given Activity or Context. goToActivity checks the label in a
 * fixed order: type 2 opens the label list screen, use_type 2 switches on the string id, a
 * non-empty link_url opens the web view, and anything else shows the not-open toast. Some ids
 * first read host settings, identity or school id from Constants, and ids "20" and "21" ask the
 * server before choosing a screen, so their navigation happens later in a callback. The two
 * private helpers build the web-view Bundle for the ids that reach them.
 */
package com.example.microcampus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.droidlover.basic.base.BaseAppCompatActivity;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.api.LeaveSchoolApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.LeaveSchoolListEntity;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.activity.activities.ActivitiesActivity;
import com.example.microcampus.ui.activity.callwall.CardWallActivity;
import com.example.microcampus.ui.activity.callwall.ReleaseCardWallActivity;
import com.example.microcampus.ui.activity.declare.DeclareActivity;
import com.example.microcampus.ui.activity.goods.MallHomeActivity;
import com.example.microcampus.ui.activity.guidetrain.TrainHomeActivity;
import com.example.microcampus.ui.activity.help.EmploymentHelpActivity;
import com.example.microcampus.ui.activity.help.HeroListActivity;
import com.example.microcampus.ui.activity.help.LearningHelpActivity;
import com.example.microcampus.ui.activity.help.StudyAbroadActivity;
import com.example.microcampus.ui.activity.leave.LeaveActivity;
import com.example.microcampus.ui.activity.leaveschool.LeaveSchoolHomeActivity;
import com.example.microcampus.ui.activity.leaveschool.LeaveSchoolListActivity;
import com.example.microcampus.ui.activity.leaveschool.LeaveSchoolPersonalInfoActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicPublishActivity;
import com.example.microcampus.ui.activity.other.SchoolApplicationActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.psychology.PsychologyHomeActivity;
import com.example.microcampus.ui.activity.schedule.ScheduleActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassActivity;
import com.example.microcampus.ui.activity.sign.PunchRecordActivity;
import com.example.microcampus.ui.activity.sign.SignListOneActivity;
import com.example.microcampus.ui.activity.style.StyleActivity;
import com.example.microcampus.ui.activity.style.StyleLabelActivity;
import com.example.microcampus.ui.activity.twoclass.student.HistoryMuseumActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassHomeActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherHomeActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxHomeActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyHomeActivity;
import com.example.microcampus.ui.activity.washgold.PanActivity;

/**
 * Has no fields, and every method is static.
 */
public class FromLabelToActivity {
    /**
     * bean must be non-null because its getters are called unconditionally. For ids "20" and "21"
     * the activity is cast to BaseAppCompatActivity, so those labels need an activity of that type
     * or the cast throws ClassCastException.
     */
    public static void goToActivity(final StyleLabelEntity bean, final Activity activity, String josn) {
        // One Intent is built per call and shared by every branch, including the callbacks below,
        // which set its class only once the server answers.
        Intent  intent=new Intent();

        // type is checked before use_type, so a bean with type 2 opens the label list even when
        // use_type is also 2.
        if (bean.getType()==2){
            Bundle bundle=new Bundle();
            // StyleLabelActivity receives the label's name and id under "TITLE" and "TITLEID".
            bundle.putString("TITLE",bean.getName());
            bundle.putString("TITLEID",bean.getId());
            intent.setClass(activity,StyleLabelActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }else if (bean.getUse_type()==2){
            switch (bean.getId()){
                case "1":
                    intent.setClass(activity,SchoolPassActivity.class);
                    activity.startActivity(intent);
                    break;
                case "2":
                    intent.setClass(activity, SchoolApplicationActivity.class);
                    // Only this screen receives the caller's josn string, under "entity".
                    intent.putExtra("entity",josn);
                    activity.startActivity(intent);
                    break;
                case "3":
                    intent.setClass(activity, ActivitiesActivity.class);
                    activity.startActivity(intent);
                    break;
                case "4":
                    intent.setClass(activity, StyleActivity.class);
                    activity.startActivity(intent);
                    break;
                case "5":
                    intent.setClass(activity, HeroListActivity.class);
                    activity.startActivity(intent);
                    break;
                case "6":
                    intent.setClass(activity, LeaveActivity.class);
                    activity.startActivity(intent);
                    break;
                case "7":
                    intent.setClass(activity, SignListOneActivity.class);
                    activity.startActivity(intent);
                    break;
                case "8":
                    intent.setClass(activity, PsychologyHomeActivity.class);
                    activity.startActivity(intent);
                    break;
                case "9":
                    intent.setClass(activity, EmploymentHelpActivity.class);
                    activity.startActivity(intent);
                    break;
                case "10":
                    intent.setClass(activity, CardWallActivity.class);
                    activity.startActivity(intent);
                    break;
                case "11":
                    intent.setClass(activity, StudyAbroadActivity.class);
                    activity.startActivity(intent);
                    break;
                case "12":
                    intent.setClass(activity, MicroTopicActivity.class);
                    activity.startActivity(intent);
                    break;
                case "13":
                    intent.setClass(activity, PanActivity.class);
                    activity.startActivity(intent);
                    break;
                case "14":
                    intent.setClass(activity, ScheduleActivity.class);
                    activity.startActivity(intent);
                    break;
                case "15":
                    intent.setClass(activity,MallHomeActivity.class);
                    activity.startActivity(intent);
                    break;
                case "16":
                    intent.setClass(activity, LearningHelpActivity.class);
                    activity.startActivity(intent);
                    break;
                case "17":
                    intent.setClass(activity, DeclareActivity.class);
                    activity.startActivity(intent);
                    break;
                case "19":
                    intent.setClass(activity, PunchRecordActivity.class);
                    activity.startActivity(intent);
                    break;
                case "20":
                    // When EDUCATION_HOST is empty, the toast is shown and the method returns
                    // without sending any request.
                    if (TextUtils.isEmpty(Constants.EDUCATION_HOST)){
                        ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                        return;
                    }
                    // getDataDialog sends the check request through the activity. Navigation
                    // happens only in success, after this method has already returned.
                    HttpPost.getDataDialog((BaseAppCompatActivity) activity, EducationApiPresent.Check(), new SuccessListenter() {
                        @Override
                        public void success(String result) {
                            // The result is parsed as a plain string. Only a non-empty value other
                            // than "0" opens TrainHomeActivity; any other value does nothing and
                            // shows no message.
                            String type = FastJsonTo.StringToObject(activity, result, String.class);
                            if (!TextUtils.isEmpty(type)&&!type.equals("0")){
                                intent.setClass(activity,TrainHomeActivity.class);
                                activity.startActivity(intent);
                            }
                        }

                        @Override
                        public void fail(String failMessage) {
                            // A failed request only shows the message it returns, and no screen is
                            // opened.
                            ToastUtil.showShort(activity, failMessage);
                        }
                    });
                    break;
                case "21":
                    // Unlike ids "20", "22", "23" and "24", this case has no host check, so the
                    // request is always sent.
                    HttpPost.getDataDialog((BaseAppCompatActivity) activity, LeaveSchoolApiPresent.Check(), new SuccessListenter() {
                        @Override
                        public void success(String result) {
                            final LeaveSchoolListEntity entity = FastJsonTo.StringToObject(activity, result, LeaveSchoolListEntity.class);
                            // Access requires a parsed entity whose id is non-empty and parses to
                            // an int above zero. For example, id "3" passes, while "0" or an empty
                            // id falls through to the no-permission toast.
                            if (entity != null && !TextUtils.isEmpty(entity.getId()) && Integer.parseInt(entity.getId()) > 0) {
                                // With IDENTITY 0, getLogined picks the screen: 0 opens the
                                // personal-info form with "flag" set to true, and any other value
                                // opens the home screen. Every other IDENTITY goes straight to the
                                // list screen.
                                if (Constants.IDENTITY == 0) {
                                    if (entity.getLogined() == 0) {
                                        intent.setClass(activity, LeaveSchoolPersonalInfoActivity.class);
                                        intent.putExtra("flag", true);
                                        activity.startActivity(intent);
                                    } else {
                                        intent.setClass(activity,LeaveSchoolHomeActivity.class);
                                        activity.startActivity(intent);
                                    }
                                } else {
                                    intent.setClass(activity, LeaveSchoolListActivity.class);
                                    activity.startActivity(intent);
                                }
                            } else {
                                ToastUtil.showShort(activity, "您暂无权限");
                            }
                        }

                        @Override
                        public void fail(String failMessage) {
                            ToastUtil.showShort(activity, failMessage);
                        }
                    });
                    break;
                case "22":
                    // Ids "22" and "23" both depend on TWO_CLASS_HOST being set.
                    if (TextUtils.isEmpty(Constants.TWO_CLASS_HOST)){
                        ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                        return;
                    }
                    // With IDENTITY 0, the home screen is picked by comparing SCHOOL_ID against
                    // three fixed values. A SCHOOL_ID that matches none of them opens nothing and
                    // shows no toast. IDENTITY 1 opens TeacherHomeActivity with the label name as
                    // "name", and any other IDENTITY gets the not-open toast.
                    if (Constants.IDENTITY==0){
                        if (Constants.SCHOOL_ID.equals("43000")){
                            intent.setClass(activity,TwoClassHomeActivity.class);
                            activity.startActivity(intent);
                        }else if (Constants.SCHOOL_ID.equals("31000")){
                            intent.setClass(activity, TjtdxyHomeActivity.class);
                            activity.startActivity(intent);
                        }else  if (Constants.SCHOOL_ID.equals("6000")){
                            intent.setClass(activity,TjcjdxHomeActivity.class);
                            activity.startActivity(intent);
                        }
                    }else if (Constants.IDENTITY==1){
                        intent.setClass(activity,TeacherHomeActivity.class);
                        intent.putExtra("name",bean.getName());
                        activity.startActivity(intent);
                    }else {
                        ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                    }
                    break;
                case "24":
                    // Opens the same screen as id "8", but only after checking that
                    // PSYCHOLOGY_HOST is set; id "8" has no such check.
                    if (TextUtils.isEmpty(Constants.PSYCHOLOGY_HOST)){
                        ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                        return;
                    }
                    intent.setClass(activity,PsychologyHomeActivity.class);
                    activity.startActivity(intent);
                    break;
                case "23":
                    if (TextUtils.isEmpty(Constants.TWO_CLASS_HOST)){
                        ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                        return;
                    }
                    intent.setClass(activity, HistoryMuseumActivity.class);
                    activity.startActivity(intent);
                    break;
                // Ids "25" through "28" share one path, which appends user parameters to link_url
                // and marks the page with "isBeacon".
                case "28":
                case "27":
                case "26":
                case "25":
                    goToWebViewActivity(intent, activity, bean);
                    break;
                default:
                    // Any other id, including "18", opens link_url as it is, with no added
                    // parameters.
                    goToDefaultWebViewActivity(intent, activity, bean);
                    break;
            }
        }else if (!TextUtils.isEmpty(bean.getLink_url())) {
            Bundle bundle=new Bundle();
            bundle.putString("url",bean.getLink_url());
            intent.setClass(activity, WebViewActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            ToastUtil.showShort(activity, activity.getString(R.string.no_open));
        }

    }

    /**
     * The parameters are appended after a literal "?" by plain string concatenation, with no
     * encoding. For link_url "L", USER_ID "u1" and IDENTITY 0 the result is
     * "L?useIbeacon=true&studentId=u1&identity=0", and isBeacon true is passed with it.
     */
    private static void goToWebViewActivity(Intent intent, Activity activity, StyleLabelEntity bean) {
        Bundle bundle;
        bundle = new Bundle();
        String url = bean.getLink_url() + "?useIbeacon=true&studentId=" + Constants.USER_ID + "&identity=" + Constants.IDENTITY;
        bundle.putString("url", url);
        bundle.putBoolean("isBeacon", true);
        intent.setClass(activity, WebViewActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Passes link_url to WebViewActivity unchanged and without the "isBeacon" flag, which is what
     * sets it apart from goToWebViewActivity.
     */
    private static void goToDefaultWebViewActivity(Intent intent, Activity activity, StyleLabelEntity bean) {
        Bundle bundle;
        bundle = new Bundle();
        bundle.putString("url", bean.getLink_url());
        intent.setClass(activity, WebViewActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /**
     * Maps an integral item id from "1" to "19" to a screen, and several ids share each target.
     * Ids "1" to "3" open SignListOneActivity; "4", "8" and "12" open StudyAbroadActivity; "5",
     * "9" and "13" open EmploymentHelpActivity; "6", "10" and "14" open LearningHelpActivity; "7",
     * "11" and "15" open StyleActivity; "16" opens ReleaseCardWallActivity, "17" opens
     * MicroTopicPublishActivity, and "18" and "19" open ActivitiesActivity. id must be non-null,
     * and any other value starts nothing.
     */
    public static void goToIntegralActivity(String id, Context context) {
        Intent  intent=new Intent();
        if (id.equals("1")){
            intent.setClass(context,SignListOneActivity.class);
            context.startActivity(intent);
        }else if (id.equals("2")){
            intent.setClass(context,SignListOneActivity.class);
            context.startActivity(intent);
        }else if (id.equals("3")){
            intent.setClass(context,SignListOneActivity.class);
            context.startActivity(intent);
        }else if (id.equals("4")){
            intent.setClass(context,StudyAbroadActivity.class);
            context.startActivity(intent);
        }else if (id.equals("5")){
            intent.setClass(context,EmploymentHelpActivity.class);
            context.startActivity(intent);
        }else if (id.equals("6")){
            intent.setClass(context,LearningHelpActivity.class);
            context.startActivity(intent);
        }else if (id.equals("7")){
            intent.setClass(context,StyleActivity.class);
            context.startActivity(intent);
        }else if (id.equals("8")){
            intent.setClass(context,StudyAbroadActivity.class);
            context.startActivity(intent);
        }else if (id.equals("9")){
            intent.setClass(context,EmploymentHelpActivity.class);
            context.startActivity(intent);
        }else if (id.equals("10")){
            intent.setClass(context,LearningHelpActivity.class);
            context.startActivity(intent);
        }else if (id.equals("11")){
            intent.setClass(context,StyleActivity.class);
            context.startActivity(intent);
        }else if (id.equals("12")){
            intent.setClass(context,StudyAbroadActivity.class);
            context.startActivity(intent);
        }else if (id.equals("13")){
            intent.setClass(context,EmploymentHelpActivity.class);
            context.startActivity(intent);
        }else if (id.equals("14")){
            intent.setClass(context,LearningHelpActivity.class);
            context.startActivity(intent);
        }else if (id.equals("15")){
            intent.setClass(context,StyleActivity.class);
            context.startActivity(intent);
        }else if (id.equals("16")){
            intent.setClass(context, ReleaseCardWallActivity.class);
            context.startActivity(intent);
        }else if (id.equals("17")){
            intent.setClass(context, MicroTopicPublishActivity.class);
            context.startActivity(intent);
        }else if (id.equals("18")){
            intent.setClass(context,ActivitiesActivity.class);
            context.startActivity(intent);
        }else if (id.equals("19")){
            intent.setClass(context,ActivitiesActivity.class);
            context.startActivity(intent);
        }
    }
}
