/*
 * Shows a course's sign-in screen: a ViewPager holding a scan page, a student-code page when
 * SCHOOL_ID is "6000", and a fixed-point page when the bundle's "info" is 1. Header buttons switch
 * pages, and their labels are recoloured to mark the current one. getBundleExtras supplies the
 * course id and the fixed-point flag before loadData builds the page list once and sets the first
 * header state. Page changes, whether from swipes or button clicks, flow through onPageSelected
 * into position and setTitleState. The top-right icon asks the server for sign feedback, then
 * opens either an entry screen carrying the last reported coordinates or a viewer of the existing
 * feedback.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.SignFeedbackData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.sign.SignFeedBackActivity;
import com.example.microcampus.ui.activity.sign.SignFeedBackLookActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;

/**
 * 课程签到页面
 */
public class ClassSignActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, SignFixedPointFragment.onGetSignInfoListener {
    ImageView ivClassSignBgPic;         //背景图

    TextView tvClassSignBack;           //返回
    TextView tvClassSignScan;           //扫码签到
    LinearLayout llClassSignScan;       //扫码签到按钮
    ImageView ivClassSignScan;          //扫码签到图标
    TextView tvClassSignFixedPoint;     //定点签到
    LinearLayout llClassSignFixedPoint; //定点签到按钮
    ImageView ivClassSignFixedPoint;    //定点签到图标


    TextView tvClassSign;               //二维码签到
    LinearLayout llClassSign;           //二维码签到按钮
    ImageView ivClassSign;              //二维码签到图标

    ViewPager vpClassSignViewPager;     //切换签到项目

    RelativeLayout rlClassSignContent;  //顶层控件

    ImageView ivClassSignRight;         //右上角图标

    /**
     * Pages in ViewPager order. Each page's index depends on SCHOOL_ID and isHavePointSign, so the
     * indices used in onClick must agree with the order in which initViewPager adds the pages.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Starts at 0, the scan page, and is kept in step with the pager by onClick and
     * onPageSelected.
     */
    private int position = 0;       //当前第几页
    /**
     * Course id from the bundle's "id", used to build the pages and the feedback request.
     * Bundle.getString returns null when the key is absent, replacing this empty default.
     */
    private String cid = "";
    /**
     * A value of 1 adds the fixed-point page and shows its button. Any other value, including the
     * 0 that getInt gives when "info" is missing, leaves both out.
     */
    private int isHavePointSign = 0;
    /**
     * Both coordinates stay 0.0 until the fixed-point page reports them, and they are forwarded
     * unchanged to the feedback entry screen.
     */
    private double latitude ;       //接收定点签到界面传递回来的纬度值
    private double longitude;       //接收定点签到界面传递回来的经度值

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_class_sign;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlClassSignContent);
        ScreenUtil.setLight(ClassSignActivity.this, 255);
        tvClassSignBack.setOnClickListener(this);
        // initViewPager later replaces this with VISIBLE for "6000" or INVISIBLE otherwise, so in
        // the INVISIBLE case the button keeps its space in the layout.
        llClassSign.setVisibility(View.GONE);           //二维码扫描按钮默认隐藏
        llClassSign.setOnClickListener(this);
        llClassSignScan.setOnClickListener(this);
        llClassSignFixedPoint.setOnClickListener(this);
        ivClassSignRight.setOnClickListener(this);

        ivClassSignBgPic.setImageResource(TwoClassUtil.bgPicSign());
        // For "43000" and "31000" only the three icons change. For "6000" the top-right feedback
        // icon is hidden. Any other id keeps the icons from the layout.
        if (Constants.SCHOOL_ID.equals("43000")) {
            ivClassSign.setImageResource(R.mipmap.ic_two_sign_red);
            ivClassSignScan.setImageResource(R.mipmap.ic_two_sign_red);
            ivClassSignFixedPoint.setImageResource(R.mipmap.ic_two_sign_red);
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            ivClassSign.setImageResource(R.mipmap.ic_tjtdxy_sign_pink);
            ivClassSignScan.setImageResource(R.mipmap.ic_tjtdxy_sign_pink);
            ivClassSignFixedPoint.setImageResource(R.mipmap.ic_tjtdxy_sign_pink);
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            ivClassSignRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        // The pages must exist before setTitleState runs. The header for the first page is set
        // directly here rather than waiting for an onPageSelected callback.
        initViewPager();
        setTitleState(position);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras, cid stays "" and the fixed-point page is left out.
        if (extras != null) {
            cid = extras.getString("id");
            isHavePointSign = extras.getInt("info");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvClassSignBack) {             //返回
            finish();
        } else if (v == llClassSignFixedPoint) {          //定点签到
            // The fixed-point page comes after the scan page, and for "6000" also after the
            // student-code page. That gives index 2 for "6000" and 1 elsewhere.
            position = Constants.SCHOOL_ID.equals("6000") ? 2 : 1;
            vpClassSignViewPager.setCurrentItem(position);
        } else if (v == llClassSignScan) {      //扫码签到
            // For "6000" this button opens the student-code page at index 1; setTitleState gives
            // it the QR-code label. Elsewhere it opens the scan page at index 0.
            if (Constants.SCHOOL_ID.equals("6000")) {
                position = 1;
                vpClassSignViewPager.setCurrentItem(1);
            } else {
                position = 0;
                vpClassSignViewPager.setCurrentItem(0);
            }
        } else if (v == llClassSign) {          //二维码签到
            // This button is only made visible for "6000", where it leads to the scan page at
            // index 0.
            position = 0;
            vpClassSignViewPager.setCurrentItem(0);
        } else if (v == ivClassSignRight) {
            getSignFeedBackInfo();
        }
    }

    /**
     * Posts a feedback query for cid. A hasData of 0 opens the entry screen with the stored
     * coordinates and the course id; any other value opens the viewer with the returned info
     * object. A response that parses to null does nothing, and a failure shows its message as a
     * toast.
     */
    private void getSignFeedBackInfo(){
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.getFeedback(cid), new SuccessListenter() {
            @Override
            public void success(String data) {
                SignFeedbackData signFeedbackData = FastJsonTo.StringToObject(ClassSignActivity.this,data,SignFeedbackData.class);
                if(signFeedbackData != null){
                    if(signFeedbackData.getHasData() == 0){
                        Bundle bundle = new Bundle();
                        bundle.putDouble("Latitude",latitude);
                        bundle.putDouble("Longitude",longitude);
                        bundle.putString("id",cid);
                        readyGo(SignFeedBackActivity.class,bundle);
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("feedbackentity", signFeedbackData.getInfo());
                        readyGo(SignFeedBackLookActivity.class,bundle);
                    }
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(ClassSignActivity.this,msg);
            }
        });
    }



    /**
     * Worked order: for "6000" with info 1 the list is scan, student code, fixed point (indices 0,
     * 1, 2). For another school with info 0 it holds only the scan page. Each call appends to
     * fragmentsList.
     */
    private void initViewPager() {
        fragmentsList.add(SignScanFragment.getFragment(cid));
        if (Constants.SCHOOL_ID.equals("6000")) {
            fragmentsList.add(StudentCodeFragment.getFragment());
            llClassSign.setVisibility(View.VISIBLE);
        } else {
            llClassSign.setVisibility(View.INVISIBLE);
        }
        if (1 == isHavePointSign) {
            llClassSignFixedPoint.setVisibility(View.VISIBLE);
            fragmentsList.add(SignFixedPointFragment.getFragment(0,cid));     //项目是否存在定点签到
        } else {
            llClassSignFixedPoint.setVisibility(View.INVISIBLE);
        }
        // The adapter reads fragmentsList directly, so the list must be complete before the
        // adapter is set.
        vpClassSignViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        vpClassSignViewPager.setOnPageChangeListener(this);
        vpClassSignViewPager.setCurrentItem(position);
    }

    /**
     * 设置title文字颜色状态
     */
    private void setTitleState(int title) {
        // For the listed schools, the label for page title gets the highlight colour and the other
        // label turns white. "6000" highlights tvClassSign for page 0 and tvClassSignScan for page
        // 1. "43000" and "31000" use tvClassSignScan and tvClassSignFixedPoint. Other schools keep
        // the layout's colours.
        if (Constants.SCHOOL_ID.equals("43000")) {
            tvClassSignScan.setTextColor(title == 0 ? getResources().getColor(R.color.two_class_title) : getResources().getColor(R.color.main_white));
            tvClassSignFixedPoint.setTextColor(title == 1 ? getResources().getColor(R.color.two_class_title) : getResources().getColor(R.color.main_white));
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            tvClassSignScan.setTextColor(title == 0 ? getResources().getColor(R.color.tjtdxy_roseo) : getResources().getColor(R.color.main_white));
            tvClassSignFixedPoint.setTextColor(title == 1 ? getResources().getColor(R.color.tjtdxy_roseo) : getResources().getColor(R.color.main_white));
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            // For "6000" the two visible buttons are relabelled to match pages 0 and 1:
            // tvClassSign becomes the scan label and tvClassSignScan the QR-code title.
            tvClassSign.setText("扫码");
            tvClassSignScan.setText(getText(R.string.qr_code_title));

            tvClassSign.setTextColor(title == 0 ? getResources().getColor(R.color.two_class_title) : getResources().getColor(R.color.main_white));
            tvClassSignScan.setTextColor(title == 1 ? getResources().getColor(R.color.two_class_title) : getResources().getColor(R.color.main_white));
        }

        // The icon under the selected label is shown and its neighbour hidden. Titles other than 0
        // and 1, such as page 2 for "6000", leave the icons as they were.
        if (title == 0) {
            if (Constants.SCHOOL_ID.equals("6000")) {
                ivClassSign.setVisibility(View.VISIBLE);
                ivClassSignScan.setVisibility(View.INVISIBLE);
            } else {
                ivClassSignScan.setVisibility(View.VISIBLE);
                ivClassSignFixedPoint.setVisibility(View.INVISIBLE);
            }
        } else if (title == 1) {
            if (Constants.SCHOOL_ID.equals("6000")) {
                ivClassSign.setVisibility(View.INVISIBLE);
                ivClassSignScan.setVisibility(View.VISIBLE);
            } else {
                ivClassSignScan.setVisibility(View.INVISIBLE);
                ivClassSignFixedPoint.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes and setCurrentItem calls both end here, which keeps position and the header in
        // step.
        this.position = position;
        setTitleState(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onGetLatitude(double latitude) {            //从SignFixedPointFragment中获取纬度
        this.latitude = latitude ;
    }

    @Override
    public void onGetLongitude(double longitude) {          //从SignFixedPointFragment中获取经度值
        this.longitude = longitude;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Serves the prebuilt fragments by index. FragmentPagerAdapter keeps each fragment it has
     * created in the FragmentManager, so getItem is asked for a page only the first time that page
     * is needed.
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentsList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentsList.get(position);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
