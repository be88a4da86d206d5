/*
 * Shows one app task fetched from the server by the id in the launch bundle, and lets the user
 * view its step images, report it, or apply for it. loadData parses the response into
 * panAppDetailEntity, and setData then fills the views, wires the report button and styles the
 * submit button by attendance state. Only after that is the submit listener attached. Taps on step
 * images go through onClick to goStep, which opens the step viewer with one of two fixed image
 * lists and an index. Submitting sends an apply request; on ret "1" it sets RESULT_OK, posts an
 * EventBus event and shows a dialog, and dismissing that dialog finishes the activity.
 */
package com.example.microcampus.ui.activity.washgold;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.PanAppDetailEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PanAppDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_app_detail_pic)
    ImageView ivAppDetailPic;
    @BindView(R.id.tv_app_detail_title)
    TextView tvAppDetailTitle;
    @BindView(R.id.tv_app_detail_count)
    TextView tvAppDetailCount;
    @BindView(R.id.tv_app_detail_money)
    TextView tvAppDetailMoney;
    @BindView(R.id.tv_app_detail_introduce)
    TextView tvAppDetailIntroduce;
    @BindView(R.id.iv_app_detail_step_1_1)
    ImageView ivAppDetailStep11;
    @BindView(R.id.iv_app_detail_step_1_2)
    ImageView ivAppDetailStep12;
    @BindView(R.id.iv_app_detail_step_1_3)
    ImageView ivAppDetailStep13;
    @BindView(R.id.iv_app_detail_step_1_4)
    ImageView ivAppDetailStep14;
    @BindView(R.id.iv_app_detail_step_2_1)
    ImageView ivAppDetailStep21;
    @BindView(R.id.iv_app_detail_step_2_2)
    ImageView ivAppDetailStep22;
    @BindView(R.id.tv_app_detail_submit)
    TextView tvAppDetailSubmit;
    private String id;//app的id
    /**
     * Drawable ids of the first group's four step images, in view order, so list index n matches
     * the n passed by onClick for step_1_(n+1).
     */
    private ArrayList<Integer> stepList1;
    private ArrayList<Integer> stepList2;
    /**
     * Null until a load response parses; setData and the submit and report handlers all read it.
     */
    private PanAppDetailEntity panAppDetailEntity;
    /**
     * Built on the first successful apply and reused after that, so its listeners are wired only
     * once.
     */
    private Dialog appOpenWindow;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan_app_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.pan_detail_title);

        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.pan_detail_complaint);//举报

        // The add order is the index order that goStep's position refers to; reordering these
        // lines would open the wrong image.
        stepList1 = new ArrayList<>();
        stepList1.add(R.mipmap.ic_app_step_1_1);
        stepList1.add(R.mipmap.ic_app_step_1_2);
        stepList1.add(R.mipmap.ic_app_step_1_3);
        stepList1.add(R.mipmap.ic_app_step_1_4);
        stepList2 = new ArrayList<>();
        stepList2.add(R.mipmap.ic_app_step_2_1);
        stepList2.add(R.mipmap.ic_app_step_2_2);

        //监听步骤图片
        ivAppDetailStep11.setOnClickListener(this);
        ivAppDetailStep12.setOnClickListener(this);
        ivAppDetailStep13.setOnClickListener(this);
        ivAppDetailStep14.setOnClickListener(this);
        ivAppDetailStep21.setOnClickListener(this);
        ivAppDetailStep22.setOnClickListener(this);

    }

    @Override
    protected void loadData() {
        // With a null or empty id no request is made, so the screen keeps its initial state and
        // submit never gets a listener; id is set in getBundleExtras.
        if (!TextUtils.isEmpty(id)) {
            HttpPost.getStringData(this, ApiPresent.getGpInfo("2", id, "0"), new SuccessLoadingListenter() {
                @Override
                public void success(String s) {
                    showSuccess();
                    // Reads the "info" field of the response; a null result leaves the views empty
                    // and the submit button without a listener.
                    panAppDetailEntity = FastJsonTo.StringToObject(PanAppDetailActivity.this, s, PanAppDetailEntity.class, "info");
                    if (panAppDetailEntity != null) {
                        setData();
                        // The submit listener is attached only after a load that parsed, so
                        // onClick never runs the submit branch while panAppDetailEntity is unset.
                        tvAppDetailSubmit.setOnClickListener(PanAppDetailActivity.this);//点击提交
                    }
                }

                @Override
                public void fail(String s) {
                    showError(s);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }
    }

    private void setData() {
        tvAppDetailTitle.setText(panAppDetailEntity.getTitle());
        // For example, a num of 5 shows the surplus text, then 5, then the fen text.
        tvAppDetailCount.setText(getString(R.string.surplus) + panAppDetailEntity.getNum() + getString(R.string.fen));
        ILFactory.getLoader().loadNet(ivAppDetailPic, panAppDetailEntity.getImg(), null);
        tvAppDetailMoney.setText("+" + panAppDetailEntity.getAmount() + getString(R.string.my_wallet_detail_yuan));
        tvAppDetailIntroduce.setText("介绍: " + panAppDetailEntity.getContent());
        // Registered here rather than in initViewsAndEvents because it reads the entity's own id,
        // which only exists after a load.
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {  //举报
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", panAppDetailEntity.getId());//哪个app的举报
                bundle.putString("type", "2");//app
                readyGo(ComplainActivity.class, bundle);
            }
        });
        // A null, empty or any value other than "1" counts as not yet attended and gets the active
        // style.
        if (!TextUtils.isEmpty(panAppDetailEntity.getIs_attend()) && panAppDetailEntity.getIs_attend().equals("1")) {//1已参与
            tvAppDetailSubmit.setClickable(false);
            tvAppDetailSubmit.setBackgroundColor(getResources().getColor(R.color.main_gray_D6D6D6));
            tvAppDetailSubmit.setTextColor(getResources().getColor(R.color.main_black_9));
            tvAppDetailSubmit.setText(getString(R.string.pan_app_already_begin_mission));
        } else {
            tvAppDetailSubmit.setClickable(true);
            tvAppDetailSubmit.setBackgroundColor(getResources().getColor(R.color.main_black));
            tvAppDetailSubmit.setTextColor(getResources().getColor(R.color.yellow_bg));
            tvAppDetailSubmit.setText(getString(R.string.pan_app_begin_mission_download));
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The launch bundle must carry "id"; loadData and the apply request both use this value.
        id = extras.getString("id");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_detail_step_1_1:
                goStep(1, 0);
                break;
            case R.id.iv_app_detail_step_1_2:
                goStep(1, 1);
                break;
            case R.id.iv_app_detail_step_1_3:
                goStep(1, 2);
                break;
            case R.id.iv_app_detail_step_1_4:
                goStep(1, 3);
                break;
            case R.id.iv_app_detail_step_2_1:
                goStep(2, 0);
                break;
            case R.id.iv_app_detail_step_2_2:
                goStep(2, 1);
                break;
            case R.id.tv_app_detail_submit:
                // This check is required because setOnClickListener in loadData makes the view
                // clickable again, which undoes setClickable(false) from setData, so taps still
                // reach here for attended tasks.
                if (!TextUtils.isEmpty(panAppDetailEntity.getIs_attend()) && panAppDetailEntity.getIs_attend().equals("1")) {//1已参与
                    return;
                }
                tvAppDetailSubmit.setClickable(false);
                HttpPost.getDataDialog(this, ApiPresent.ApplyGp("2", id), new SuccessListenter() {
                    @Override
                    public void success(String s) {
                        String ret=FastJsonTo.StringToObject(PanAppDetailActivity.this,s,String.class,"ret");
                        // Only ret "1" counts as applied; any other ret, including a missing one,
                        // shows nothing and just re-enables the button.
                        if("1".equals(ret)){
                            setResult(RESULT_OK);
                            EventBus.getDefault().post("200");
                            if (appOpenWindow == null) {
                                appOpenWindow = new Dialog(PanAppDetailActivity.this);
                                appOpenWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                // Because the dialog cannot be cancelled, only the two buttons
                                // below can close it, and both paths end the activity through the
                                // dismiss listener.
                                appOpenWindow.setCancelable(false);
                                Window window = appOpenWindow.getWindow();
                                window.setContentView(R.layout.dialog_app_open);
                                //设置宽度
                                WindowManager.LayoutParams attributes = window.getAttributes();
                                // Integer division runs first. For a 1080 px screen, 1080 / 4 =
                                // 270, and 270 * 3 = 810 px.
                                attributes.width = ScreenUtil.getScreenWidth() / 4 * 3;
                                window.setAttributes(attributes);

                                final TextView personDetail = (TextView) window.findViewById(R.id.tv_app_open_detail);
                                personDetail.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        // Uses the launch-bundle id, not
                                        // panAppDetailEntity.getId() as the report button does.
                                        bundle.putString("id", id);//app的id
                                        readyGo(PanAppDetailPersonActivity.class, bundle);
                                        appOpenWindow.dismiss();
                                    }
                                });
                                final TextView ensure = (TextView) window.findViewById(R.id.tv_app_open_ensure);
                                ensure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        appOpenWindow.dismiss();
                                    }
                                });
                                // Every dismissal, from either button, finishes this activity.
                                // After "detail", the next activity has already been started.
                                appOpenWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        //关闭
                                        finish();
                                    }
                                });

                            }
                            appOpenWindow.show();
                        }
                        // Runs right after show() as well, so the button is clickable again behind
                        // the dialog.
                        tvAppDetailSubmit.setClickable(true);
                    }

                    @Override
                    public void fail(String s) {
                        tvAppDetailSubmit.setClickable(true);
                        ToastUtil.showShort(PanAppDetailActivity.this, s);
                    }
                });
                break;
        }
    }

    /**
     * 跳转步骤详情
     *
     * @param group    步骤组序号  从1开始
     * @param position 序号      从0开始
     */
    private void goStep(int group, int position) {
        Bundle bundle = new Bundle();
        // Any group other than 1 gets the second list; callers pass only 1 or 2.
        if (group == 1) {
            bundle.putIntegerArrayList("APP_DETAIL_STEP_RESOURCE", stepList1);
        } else {
            bundle.putIntegerArrayList("APP_DETAIL_STEP_RESOURCE", stepList2);
        }
        // The position must be within the chosen list's size: 0 to 3 for group 1, 0 or 1 for group
        // 2.
        bundle.putInt("position", position);
        readyGo(PanAppDetailStepActivity.class, bundle);
    }

}
