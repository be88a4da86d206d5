/*
 * Shows one bell notification that arrives as a serialized BellEntity. getBundleExtras stores the
 * entity, and initViewsAndEvents styles the toolbar, picks an icon, heading and toolbar title from
 * the entity's message category code, fills in the time and content, and wires the look-more link.
 * When the link is tapped, the same category code is switched on again to choose which screen to
 * open, passing the entity's item id or link where that screen needs one. The view fields are
 * assigned by BellDetailActivity_ViewBinding, and loadData does nothing because all data comes
 * with the intent.
 */
package com.example.microcampus.ui.activity.bell;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.BellEntity;
import com.example.microcampus.ui.activity.declare.DeclareActivity;
import com.example.microcampus.ui.activity.leave.LeaveActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicActivity;
import com.example.microcampus.ui.activity.order.OrderDetailsActivity;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.activity.sign.SignListOneActivity;
import com.example.microcampus.ui.activity.twoclass.student.ClassDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.student.DeclareInfoActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivityDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherDeclareInfoActivity;
import com.example.microcampus.ui.activity.washgold.PanActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;

public class BellDetailActivity extends BaseActivity {

    /**
     * Null when the launching intent has no "Bell_Entity" extra; initViewsAndEvents then stops
     * right after styling the toolbar.
     */
    private BellEntity mBellEntity;
    /**
     * These fields are package-visible so BellDetailActivity_ViewBinding can assign them from the
     * activity_bell_detail views and set them back to null in unbind.
     */
    ImageView ivPic;
    TextView tvTitle;
    TextView tvTime;
    TextView tvContent;
    TextView tvLookMore;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The sender must use exactly this key; a missing key leaves mBellEntity null rather than
        // failing here.
        mBellEntity = (BellEntity) extras.getSerializable("Bell_Entity");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_bell_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title bar is styled with a light background, dark text and a dark back arrow before
        // the entity check, so it looks the same even when the method returns early.
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.bell_system_title);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);
        // With no category code there is nothing to choose from, so the icon, texts, time, content
        // and click listener are all left unset.
        if (mBellEntity == null || TextUtils.isEmpty(mBellEntity.getMsg_classify())) {
            return;
        }
        // Category codes are strings, not numbers; for example "3" shows ic_bell_logists with
        // bell_message_logistics under the notice title, and a later tap opens order details with
        // the item id. Codes "0", "1" and "8" keep the system title, while "2" to "7" switch to
        // the notice title.
        switch (mBellEntity.getMsg_classify()) {
            case "0":
                ivPic.setImageResource(R.mipmap.ic_bell_report);
                tvTitle.setText(R.string.bell_message_report);
                toolbarTitle.setText(R.string.bell_system_title);
                break;
            case "1":
                ivPic.setImageResource(R.mipmap.ic_bell_leave);
                tvTitle.setText(R.string.bell_message_leave);
                toolbarTitle.setText(R.string.bell_system_title);
                break;
            case "2":
                ivPic.setImageResource(R.mipmap.ic_bell_order);
                tvTitle.setText(R.string.bell_message_order);
                toolbarTitle.setText(R.string.bell_notice_title);
                break;
            case "3":
                ivPic.setImageResource(R.mipmap.ic_bell_logists);
                tvTitle.setText(R.string.bell_message_logistics);
                toolbarTitle.setText(R.string.bell_notice_title);
                break;
            case "4":
                ivPic.setImageResource(R.mipmap.ic_bell_gold);
                tvTitle.setText(R.string.bell_message_gold);
                toolbarTitle.setText(R.string.bell_notice_title);
                break;
            case "5":
                ivPic.setImageResource(R.mipmap.ic_bell_topic);
                tvTitle.setText(R.string.bell_message_topic);
                toolbarTitle.setText(R.string.bell_notice_title);
                break;
            case "6":
                ivPic.setImageResource(R.mipmap.ic_bell_sign);
                tvTitle.setText(R.string.bell_message_sign);
                toolbarTitle.setText(R.string.bell_notice_title);
                break;
            case "7":
                ivPic.setImageResource(R.mipmap.ic_bell_campaign);
                tvTitle.setText(R.string.bell_message_campaign);
                toolbarTitle.setText(R.string.bell_notice_title);
                break;
            case "8":
                ivPic.setImageResource(R.mipmap.ic_bell_sys);
                tvTitle.setText(R.string.bell_message_sys);
                toolbarTitle.setText(R.string.bell_system_title);
                // System messages hide the look-more link, and the click switch below has no "8"
                // branch either.
                tvLookMore.setVisibility(View.GONE);
                break;
            case "51":
                ivPic.setImageResource(R.mipmap.icon_bell_two);
                tvTitle.setText("通知");
                toolbarTitle.setText("通知消息");
            case "52":
                ivPic.setImageResource(R.mipmap.icon_bell_two);
                tvTitle.setText("通知");
                toolbarTitle.setText("通知消息");
                break;
            // Any other code, such as "9", gets the generic bell icon and fixed notice texts and
            // hides the link, because the click switch has no default branch to handle it.
            default:
                ivPic.setImageResource(R.mipmap.ic_bell_icon);
                tvTitle.setText("通知");
                toolbarTitle.setText("通知消息");
                tvLookMore.setVisibility(View.GONE);
                break;
        }
        // Time and content are set after the switch, so every code shows them, including the
        // default case.
        tvTime.setText(TextUtil.getBellTime(mContext, mBellEntity.getAdd_date()));
        tvContent.setText(mBellEntity.getContent());
        // The listener is attached even when the link is hidden, and it reads mBellEntity again on
        // each tap; for codes with no case below, such as "8", a tap does nothing.
        tvLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mBellEntity.getMsg_classify()) {
                    case "0":
                        // Report and leave messages open their list screens without passing
                        // anything from the entity.
                        Intent intent0 = new Intent(mContext, DeclareActivity.class); //申报单
                        mContext.startActivity(intent0);
                        break;
                    case "1":
                        Intent intent1 = new Intent(mContext, LeaveActivity.class); //请假单
                        mContext.startActivity(intent1);
                        break;
                    case "2":
                        // Order and logistics messages both open order details, but only when
                        // there is an item id to pass under "id"; otherwise the tap is ignored.
                        if (mBellEntity != null && !TextUtils.isEmpty(mBellEntity.getItem_id())) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("id", mBellEntity.getItem_id());
                            Intent intent2 = new Intent(mContext, OrderDetailsActivity.class);   //订单详情
                            intent2.putExtras(bundle2);
                            mContext.startActivity(intent2);
                        }
                        break;
                    case "3":
                        if (mBellEntity != null && !TextUtils.isEmpty(mBellEntity.getItem_id())) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("id", mBellEntity.getItem_id());
                            Intent intent2 = new Intent(mContext, OrderDetailsActivity.class);   //订单详情
                            intent2.putExtras(bundle2);
                            mContext.startActivity(intent2);
                        }
                        break;
                    case "4":
                        // Gold, topic and sign messages likewise open their screens with no
                        // extras.
                        Intent intent4 = new Intent(mContext, PanActivity.class);  //洗金盘
                        mContext.startActivity(intent4);
                        break;
                    case "5":
                        Intent intent5 = new Intent(mContext, MicroTopicActivity.class);
                        mContext.startActivity(intent5);
                        break;
                    case "6":
                        Intent intent6 = new Intent(mContext, SignListOneActivity.class); //点名
                        mContext.startActivity(intent6);
                        break;
                    case "7":
                        // Campaign messages open the web view with the entity's link under "url",
                        // and do nothing when the link is empty.
                        if (!TextUtils.isEmpty(mBellEntity.getLink())) {
                            Intent intent3 = new Intent(mContext, WebH5ViewActivity.class); //URL地址
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("url", mBellEntity.getLink());
                            intent3.putExtras(bundle3);
                            mContext.startActivity(intent3);
                        }
                        break;
                    case "51": //活动详情
                        if (mBellEntity != null && !TextUtils.isEmpty(mBellEntity.getItem_id())) {
                            Intent intent = new Intent();
                            // Constants.IDENTITY picks the target: 0 opens the student activity
                            // page and 1 the teacher page, and either one receives the item id
                            // under "id".
                            if (Constants.IDENTITY == 0) {
                                intent.setClass(mContext, ClassDetailsActivity.class);
                            } else if (1 == Constants.IDENTITY) {
                                intent.setClass(mContext, TeacherActivityDetailsActivity.class);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("id", mBellEntity.getItem_id());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                        break;
                    case "52": //申报详情
                        if (mBellEntity != null && !TextUtils.isEmpty(mBellEntity.getItem_id())) {
                            Intent intent = new Intent();
                            // Uses the same identity split as case "51", choosing between the
                            // student and teacher declaration info pages.
                            if (Constants.IDENTITY == 0) {
                                intent.setClass(mContext, DeclareInfoActivity.class);
                            } else if (1 == Constants.IDENTITY) {
                                intent.setClass(mContext, TeacherDeclareInfoActivity.class);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("id", mBellEntity.getItem_id());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Nothing is fetched here; everything shown comes from the entity in the launching intent.
     */
    @Override
    protected void loadData() {

    }
}
