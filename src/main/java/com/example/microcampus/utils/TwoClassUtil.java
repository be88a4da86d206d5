/*
 * Picks the school-specific look and navigation for the second-classroom screens by comparing the
 * global Constants.SCHOOL_ID against the literals "43000", "31000" and "6000". Some methods also
 * check Constants.IDENTITY. Most methods return a resource id for the caller to apply. A few act
 * directly on a passed TextView or Context instead. The class holds no state of its own: results
 * depend on those two globals read at call time, plus a random draw for the label styles. Both
 * must therefore be set before any call, and SCHOOL_ID must be non-null because equals is called
 * on it.
 */
package com.example.microcampus.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherStudentMarkActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyReportActivity;

/**
 * 第二课堂判断/显示方法
 */
public class TwoClassUtil {

    //单个线上报名
    public static int wordColor(){
        // Returns an R.color id. For "31000" the result also depends on IDENTITY: only IDENTITY 0
        // gets tjtdxy_title, and any other value gets two_class_title. Any SCHOOL_ID not listed
        // falls through to the same value as "43000".
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.color.two_class_title;
        }
        else if (Constants.SCHOOL_ID.equals("31000")) {
            if (Constants.IDENTITY == 0){
                return R.color.tjtdxy_title;
            }else {
                return R.color.two_class_title;
            }
        }
        else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.color.tjcjdx_title;
        }
        else {
            return R.color.two_class_title;
        }
    }

    /**
     * Returns a packed ARGB int rather than a resource id, so it needs no resource lookup before
     * use. alpha is passed through unchanged and should lie in 0..255. For example, alpha 128 with
     * SCHOOL_ID "6000" yields Color.argb(128, 3, 51, 135). As in wordColor, "31000" splits on
     * IDENTITY, and only IDENTITY 0 gets its own RGB triple.
     */
    public static int gradientColor(int alpha){
        if (Constants.SCHOOL_ID.equals("43000")){
            return Color.argb(alpha, 233, 45, 39);
        }else if(Constants.SCHOOL_ID.equals("31000")) {
            if (Constants.IDENTITY == 0){
                return Color.argb(alpha, 45, 141, 238);
            }else {
                return Color.argb(alpha, 233, 45, 39);
            }

        }else if(Constants.SCHOOL_ID.equals("6000")){
            return Color.argb(alpha, 3, 51, 135);
        }
        else {
            return Color.argb(alpha, 233, 45, 39);
        }
    }

    //志愿者(签到按钮)背景颜色
    public static int bgColorSign(){
        // "31000" and "6000" share border_corner_pink_solid here. "43000" and every unlisted ID
        // get btn_select_corner_orange.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.drawable.btn_select_corner_orange;
        }
        else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.drawable.border_corner_pink_solid;
        }else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.drawable.border_corner_pink_solid;
        }
        else {
            return R.drawable.btn_select_corner_orange;
        }
    }

    //报名(报名按钮)背景颜色
    public static int bgColorEnroll(){
        // Each listed ID has its own drawable, and unknown IDs reuse the "43000" one.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.drawable.btn_select_corner_red;
        }
        else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.drawable.bg_blue_corner;
        }
        else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.drawable.tjcjdx_btn_purple_corner;
        }
        else {
            return R.drawable.btn_select_corner_red;
        }
    }

    /**
     * Outline counterpart of dialogColorSolid, with identical SCHOOL_ID and IDENTITY branching.
     * Changing one mapping without the other leaves the stroke and solid variants mismatched for
     * that case.
     */
    public static int dialogColorStroke(){
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.drawable.border_corner_red_ellipse;
        }
        else if (Constants.SCHOOL_ID.equals("31000")) {
            if (Constants.IDENTITY == 0){
                return R.drawable.tjtdxy_btn_blue_stroke;
            }else {
                return R.drawable.border_corner_red_ellipse;
            }
        }
        else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.drawable.tjcjdx_btn_purple_stroke;
        }
        else {
            return R.drawable.border_corner_red_ellipse;
        }
    }

    /**
     * "31000" with IDENTITY 0 gets tjtdxy_btn_blue_solid. Any other IDENTITY under "31000" gets
     * border_corner_red_ellipse_solid, the same as "43000" and unknown IDs.
     */
    public static int dialogColorSolid(){
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.drawable.border_corner_red_ellipse_solid;
        }
        else if (Constants.SCHOOL_ID.equals("31000")) {
            if (Constants.IDENTITY == 0){
                return R.drawable.tjtdxy_btn_blue_solid;
            }else {
                return R.drawable.border_corner_red_ellipse_solid;
            }
        }
        else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.drawable.tjcjdx_btn_purple_solid;
        }
        else {
            return R.drawable.border_corner_red_ellipse_solid;
        }
    }

    //志愿者签到背景图片
    public static int bgPicSign(){
        // Returns an R.mipmap id, so callers must treat it as an image, not a color. No IDENTITY
        // check is made here.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_two_sign_bg;
        }
        else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.mipmap.ic_tjtdxy_sign_bg;
        }
        else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_sign_bg;
        }
        else {
            return R.mipmap.ic_two_sign_bg;
        }
    }

    //二级界面,标题颜色
    public static int ZView(){
        // Unlike wordColor, "31000" always gets tjtdxy_title here, whatever IDENTITY holds.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.color.two_class_title;
        }
        else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.color.tjtdxy_title;
        }
        else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.color.tjcjdx_title;
        }
        else {
            return R.color.two_class_title;
        }
    }

    // 列表随机标签
    public static void setLabelStyle(Context context, TextView textView){
        // Math.random() is in [0,1), so intSize is an integer from 0 to 9. Calling this again on
        // the same view can therefore produce a different style.
        int intSize = (int) (Math.random() * 10);
        if (Constants.SCHOOL_ID.equals("43000")){
            // Even draws (0,2,4,6,8) give the blue style and odd draws the orange style, a 5-in-10
            // split each.
            if (intSize%2 == 0){
                textView.setBackgroundResource(R.drawable.bg_blue_stroke);
                // Background and text color are always set together in each branch, so the outline
                // and its text match.
                textView.setTextColor(context.getResources().getColor(R.color.blue));
            }else {
                textView.setBackgroundResource(R.drawable.bg_orange_stroke);
                textView.setTextColor(context.getResources().getColor(R.color.two_class_orange));
            }
        }else if (Constants.SCHOOL_ID.equals("31000")){
            // The ten draws spread unevenly over intSize%3: 0,3,6,9 give case 0 (4 in 10), 1,4,7
            // give case 1, and 2,5,8 give the default (3 in 10 each).
            switch (intSize%3){
                case 0:
                    textView.setBackgroundResource(R.drawable.bg_blue_stroke);
                    textView.setTextColor(context.getResources().getColor(R.color.blue));
                    break;
                case 1:
                    textView.setBackgroundResource(R.drawable.bg_pink_stroke);
                    textView.setTextColor(context.getResources().getColor(R.color.tjtdxy_pink_light));
                    break;
                default:
                    textView.setBackgroundResource(R.drawable.bg_purple_stroke);
                    textView.setTextColor(context.getResources().getColor(R.color.tjtdxy_purple));
                    break;
            }
        }else if (Constants.SCHOOL_ID.equals("6000")){
            // Same even/odd split as "43000". No else follows this chain, so for any other
            // SCHOOL_ID the view's background and text color are left as they were.
            if (intSize%2 == 0){
                textView.setBackgroundResource(R.drawable.bg_tjcjdx_purple_stroke);
                textView.setTextColor(context.getResources().getColor(R.color.tjcjdx_title));
            }else {
                textView.setBackgroundResource(R.drawable.border_corner_red);
                textView.setTextColor(context.getResources().getColor(R.color.red));
            }
        }
    }

    // Detail随机标签
    public static void setDetailLabelStyle(Context context, TextView textView) {
        // Uses the same random draw as setLabelStyle but with ellipse drawables. For "43000" the
        // order is swapped: even draws give orange and odd draws give blue.
        int intSize = (int) (Math.random() * 10);

        if (Constants.SCHOOL_ID.equals("43000")){
            if (intSize%2 == 0){
                textView.setBackgroundResource(R.drawable.border_corner_orange_ellipse_tran);
                textView.setTextColor(context.getResources().getColor(R.color.two_class_orange));
            }else {
                textView.setBackgroundResource(R.drawable.border_corner_blue_ellipse_tran);
                textView.setTextColor(context.getResources().getColor(R.color.blue));
            }
        }else if (Constants.SCHOOL_ID.equals("31000")){
            // Case 0 (draws 0,3,6,9) gives blue, case 1 (1,4,7) gives purple, and the default
            // (2,5,8) gives pink, an order that differs from setLabelStyle.
            switch (intSize%3){
                case 0:
                    textView.setBackgroundResource(R.drawable.border_corner_blue_ellipse_tran);
                    textView.setTextColor(context.getResources().getColor(R.color.blue));
                    break;
                case 1:
                    textView.setBackgroundResource(R.drawable.border_corner_purple_ellipse_tran);
                    textView.setTextColor(context.getResources().getColor(R.color.tjtdxy_purple));
                    break;
                default:
                    textView.setBackgroundResource(R.drawable.border_corner_pink_ellipse_tran);
                    textView.setTextColor(context.getResources().getColor(R.color.tjtdxy_pink_light));
                    break;
            }
        }else if (Constants.SCHOOL_ID.equals("6000")){
            // Odd draws use border_corner_red_ellipse, the same drawable dialogColorStroke
            // returns. Unlisted SCHOOL_IDs leave the view unchanged.
            if (intSize%2 == 0){
                textView.setBackgroundResource(R.drawable.border_corner_tjcjdx_purple_ellipse_tran);
                textView.setTextColor(context.getResources().getColor(R.color.tjcjdx_title));
            }else {
                textView.setBackgroundResource(R.drawable.border_corner_red_ellipse);
                textView.setTextColor(context.getResources().getColor(R.color.red));
            }
        }
    }

    //控制积分显示与隐藏
    public static void setPointIsShow(TextView textView) {
        // Shown only for "31000". GONE, unlike INVISIBLE, also removes the view from layout.
        // Unlisted IDs leave visibility as it was.
        if (Constants.SCHOOL_ID.equals("43000")){
            textView.setVisibility(View.GONE);
        }else if (Constants.SCHOOL_ID.equals("31000")){
            textView.setVisibility(View.VISIBLE);
        }else if (Constants.SCHOOL_ID.equals("6000")){
            textView.setVisibility(View.GONE);
        }
    }

    //控制学分 讲座显示与隐藏
    public static void setCourseInfoIsShow(TextView textView) {
        // Shown for "31000" and "6000" and hidden for "43000". Unlisted IDs make no change.
        if (Constants.SCHOOL_ID.equals("43000")){
            textView.setVisibility(View.GONE);
        }else if (Constants.SCHOOL_ID.equals("31000")){
            textView.setVisibility(View.VISIBLE);
        }else if (Constants.SCHOOL_ID.equals("6000")){
            textView.setVisibility(View.VISIBLE);
        }
    }

    //签到框背景色
    public static int frameColorSign() {
        // Returns an R.drawable id. Each listed ID has its own frame, and unknown IDs fall back to
        // the "43000" one.
        if (Constants.SCHOOL_ID.equals("43000")){
            return R.drawable.border_corner_orange;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.drawable.bg_pink_stroke;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.drawable.bg_tjcjdx_purple_stroke;
        }else {
            return R.drawable.border_corner_orange;
        }
    }

    //签到标题文字颜色
    public static int wordColorSign() {
        // Returns an R.color id for the same per-school scheme as frameColorSign.
        if (Constants.SCHOOL_ID.equals("43000")){
            return R.color.two_class_orange;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.color.tjtdxy_roseo;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.color.tjcjdx_title;
        }else {
            return R.color.two_class_orange;
        }
    }

    //签到标题图片颜色
    public static int titlePicSign() {
        // "31000" and "6000" share ic_tjtdxy_sign_pink. Only "43000" and unknown IDs get
        // ic_two_sign_red.
        if (Constants.SCHOOL_ID.equals("43000")){
            return R.mipmap.ic_two_sign_red;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.mipmap.ic_tjtdxy_sign_pink;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.mipmap.ic_tjtdxy_sign_pink;
        }else {
            return R.mipmap.ic_two_sign_red;
        }
    }

    //签到标题文字颜色
    public static int titleWordSign() {
        // "31000" and "6000" both get tjtdxy_roseo, while the rest get two_class_title.
        if (Constants.SCHOOL_ID.equals("43000")){
            return R.color.two_class_title;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.color.tjtdxy_roseo;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.color.tjtdxy_roseo;
        }else {
            return R.color.two_class_title;
        }
    }

    //签到标题背景图片
    public static int signBtnBg() {
        // Only two branches here: "6000" has no case of its own, so it gets bg_orange like "43000"
        // and unknown IDs.
        if (Constants.SCHOOL_ID.equals("43000")){
            return R.mipmap.bg_orange;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.mipmap.bg_blue;
        }else {
            return R.mipmap.bg_orange;
        }
    }

    //查看同学成绩详情页
    public static void jumpToStudentMark(Context context, Bundle bundle){
        // Each branch copies every entry of bundle into the intent as extras before starting it.
        // "31000" and "6000" both open TjtdxyReportActivity. For any other SCHOOL_ID no activity
        // is started.
        if (Constants.SCHOOL_ID.equals("43000")){
            Intent intent = new Intent(context, TeacherStudentMarkActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else if (Constants.SCHOOL_ID.equals("31000")){
            Intent intent = new Intent(context, TjtdxyReportActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else if (Constants.SCHOOL_ID.equals("6000")){
            Intent intent = new Intent(context, TjtdxyReportActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    //单个报名类型
    public static int bgColorType(){
        // Unlike most methods here, the fallback for unknown IDs (btn_select_corner_red) differs
        // from the "43000" value (border_corner_red_solid). An unlisted ID therefore does not look
        // like "43000".
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.drawable.border_corner_red_solid;
        }
        else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.drawable.bg_blue_corner;
        }
        else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.drawable.tjcjdx_btn_purple_corner;
        }
        else {
            return R.drawable.btn_select_corner_red;
        }
    }

    //工作班子头部背景底色图片
    public static int bgTeacherHomeTop(){
        // "43000", "31000" and unknown IDs share one image, and only "6000" differs. The next
        // three methods follow the same pattern.
        if (Constants.SCHOOL_ID.equals("43000")){
            return R.mipmap.ic_teacher_home_bg;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.mipmap.ic_teacher_home_bg;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.mipmap.ic_tjcjdx_home_bg;
        }else {
            return R.mipmap.ic_teacher_home_bg;
        }
    }

    //工作班子 我的活动 按钮背景
    public static int bgMyActivity(){
        if (Constants.SCHOOL_ID.equals("43000")){
            return R.mipmap.ic_teacher_home_my_activity;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.mipmap.ic_teacher_home_my_activity;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.mipmap.ic_tjcjdx_home_my_activity;
        }else {
            return R.mipmap.ic_teacher_home_my_activity;
        }
    }

    //工作班子 尚待审批 按钮背景
    public static int bgApprove(){
        if (Constants.SCHOOL_ID.equals("43000")){
            return R.mipmap.ic_teacher_home_approve;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.mipmap.ic_teacher_home_approve;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.mipmap.ic_tjcjdx_home_approve;
        }else {
            return R.mipmap.ic_teacher_home_approve;
        }
    }

    //工作班子 发布活动 按钮背景
    public static int bgPublishActivity(){
        if (Constants.SCHOOL_ID.equals("43000")){
            return R.mipmap.ic_teacher_home_publish_activity;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.mipmap.ic_teacher_home_publish_activity;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.mipmap.ic_tjcjdx_home_publish_activity;
        }else {
            return R.mipmap.ic_teacher_home_publish_activity;
        }
    }

    //工作班子 查看同学 按钮背景
    public static int bgViewStudent(){
        if (Constants.SCHOOL_ID.equals("43000")){
            return R.mipmap.ic_teacher_view_student;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.mipmap.ic_teacher_view_student;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.mipmap.ic_tjcjdx_view_student;
        }else {
            return R.mipmap.ic_teacher_view_student;
        }
    }

    //第二课堂 app图标
    public static int twoClassAppIcon() {
        // Returns an R.mipmap id. Each listed ID has its own icon, and unknown IDs reuse the
        // "43000" one.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.icon_evaluating;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.mipmap.icon_two_class_tjtdxy;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.mipmap.icon_two_class_tjcjdx;
        }else {
            return R.mipmap.icon_evaluating;
        }
    }

    /**
     * Same three-way mapping as twoClassAppIcon, but drawn from a separate set of images.
     */
    public static int twoClassHomeIcon() {
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.icon_home_evaluation;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.mipmap.icon_home_tjtdxy;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.mipmap.icon_home_tjcjdx;
        }else {
            return R.mipmap.icon_home_evaluation;
        }
    }

    //AH 无数据空状态
    public static int answerHistoryEmptyIcon() {
        // Returns an R.mipmap id per listed school, falling back to the "43000" image.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_two_empty_mark;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.mipmap.ic_tjtdxy_empty_mark;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.mipmap.ic_tjcjdx_empty_mark;
        }else {
            return R.mipmap.ic_two_empty_mark;
        }
    }

    //表白墙点赞底色
    public static int bgColorAgree() {
        // Returns an R.color id, not a drawable. "31000" shares the default two_class_orange, and
        // only "6000" differs.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.color.two_class_orange;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.color.two_class_orange;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.color.tjcjdx_title;
        }else {
            return R.color.two_class_orange;
        }
    }

    //答题历史成绩颜色
    public static int answerHistoryTextColor() {
        // Returns an R.color id. Unknown IDs get red like "43000".
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.color.red;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.color.tjtdxy_title;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.color.tjcjdx_title;
        }else {
            return R.color.red;
        }
    }

    //答题选项RadioBtn数据
    public static int answerOptionsRadioColor() {
        // Returns an R.drawable id. Each listed ID has its own radio background, and unknown IDs
        // reuse the "43000" one.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.drawable.bg_red_radio_choose;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.drawable.bg_blue_radio_choose;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.drawable.bg_purple_radio_choose;
        }else {
            return R.drawable.bg_red_radio_choose;
        }
    }

    //答题选项CheckBox数据
    public static int answerOptionsCheckColor() {
        // Uses the same per-school branching as answerOptionsRadioColor, with the multiselect
        // drawables.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.drawable.bg_red_multiselect_choose;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.drawable.bg_blue_multiselect_choose;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.drawable.bg_purple_multiselect_choose;
        }else {
            return R.drawable.bg_red_multiselect_choose;
        }
    }

    //活动审批红色按钮背景图片
    public static int bgActivityApproval() {
        // There is no "43000" branch, so "43000" and every unlisted ID get the same image as
        // "31000".
        if (Constants.SCHOOL_ID.equals("31000")) {
            return R.mipmap.ic_tjtdxy_activity_approval;
        }else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_activity_approval;
        }else {
            return R.mipmap.ic_tjtdxy_activity_approval;
        }
    }

    //报名信息 标题
    public static int EnrolTitleIcon() {
        // Returns an R.mipmap id. Each listed ID has its own image, with the "43000" one as
        // fallback.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_two_enroll_info;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            return R.mipmap.ic_tjtdxy_enroll_info;
        }else if (Constants.SCHOOL_ID.equals("6000")){
            return R.mipmap.ic_tjcjdx_enroll_info;
        }else {
            return R.mipmap.ic_two_enroll_info;
        }
    }

    //视频按钮背景图片
    public static int bgVideoPicture() {
        // IDENTITY matters only under "31000": 0 gives ic_tjtdxy_video_bg and any other value
        // gives ic_two_video_bg.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_two_video_bg;
        }else if (Constants.SCHOOL_ID.equals("31000")){
            if (Constants.IDENTITY == 0){
                return R.mipmap.ic_tjtdxy_video_bg;
            }else {
                return R.mipmap.ic_two_video_bg;
            }

        }else if (Constants.SCHOOL_ID.equals("6000")) {
           return R.mipmap.ic_tjcjdx_video_bg;
        }else {
            return R.mipmap.ic_two_video_bg;
        }
    }

    /**
     * This method and the next two check only "43000" and "6000". "31000" falls to the else branch
     * and gets the same image as "43000".
     */
    public static int adoptIcon() {
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_two_adopt;
        }else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_adopt;
        }else {
            return R.mipmap.ic_two_adopt;
        }
    }

    /**
     * Same two-way mapping as adoptIcon, with "31000" and unknown IDs sharing the "43000" image.
     */
    public static int notThroughIcon() {
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_two_not_through;
        }else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_not_through;
        }else {
            return R.mipmap.ic_two_not_through;
        }
    }

    /**
     * Same two-way mapping as adoptIcon.
     */
    public static int auditIcon() {
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_two_audit;
        }else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_audit;
        } else {
            return R.mipmap.ic_two_audit;
        }
    }

}
