/*
 * Shows the screen that follows a finished payment. It reads a payment id, a payment type and a
 * payment-method code from the launching bundle. It labels the method and asks the server for any
 * points earned on that payment. On start it closes any open OrderCommentActivity and posts the
 * string "goodsInfo" on the default EventBus. The click handler, the label choice and loadData all
 * read the fields that getBundleExtras fills, so the bundle has to be read first.
 */
package com.example.microcampus.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_pay_success_integral)
    TextView tvPaySuccessIntegral;
    @BindView(R.id.tv_pay_success_payment_method)
    TextView tvPaySuccessPaymentMethod;
    @BindView(R.id.rv_pay_success_pwdList)
    RecyclerView rvPaySuccessPwdList;
    @BindView(R.id.tv_pay_success_complete)
    TextView tvPaySuccessComplete;
    /**
     * Stays empty unless the bundle supplies an id, and loadData skips the points request while it
     * is empty. getString puts null here when the key is absent, and TextUtils.isEmpty treats null
     * the same way as empty.
     */
    private String payId = "";
    /**
     * Sent with the points request and also decides where Complete leads: 0 opens the order list
     * before closing, and any other value only closes.
     */
    private int payType = 0;
    /**
     * Payment-method code. getInt yields 0 when the key is absent, and 0, 1 and 2 each pick a
     * label in initViewsAndEvents. Any other value leaves the label as the layout sets it.
     */
    private int pay = 0;
    @Override
    protected void getBundleExtras(Bundle extras) {

        payId = extras.getString("payId");
        payType=extras.getInt("payType");
        pay=extras.getInt("pay");
    }
    @Override
    protected void initViewsAndEvents() {
        // Removes the comment screen from the app manager's stack if it is there, so pressing back
        // from here does not return to it.
        BaseAppManager.getAppManager().finishActivity(OrderCommentActivity.class);
        setPanTitleShow();
        // Any subscriber on the default bus that accepts String events receives this "goodsInfo"
        // message.
        EventBus.getDefault().post("goodsInfo");
        // With the toolbar arrow hidden, the screen is left only through Complete or the system
        // back key.
        toolbarBack.setVisibility(View.GONE);
        toolbarTitle.setText(getString(R.string.pay_success));

        tvPaySuccessComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only payType 0 goes on to the order list, and in both cases this screen then
                // finishes.
                if (payType==0){
                    readyGo(MyOrderListActivity.class);
                }


                finish();
            }
        });
        if (pay==0){
            tvPaySuccessPaymentMethod.setText("余额支付");
        }else if (pay==1){
            tvPaySuccessPaymentMethod.setText("微信支付");
        }else if (pay==2){
            tvPaySuccessPaymentMethod.setText("支付宝支付");
        }


    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pay_success;
    }


    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(payId)) {
            // The points lookup is keyed by payId and payType. The fail callback is empty, so on
            // failure the points line keeps its layout state.
            HttpPost.getDataDialog(this, ShopApiPresent.PayScore(payId,payType), new SuccessListenter() {
                @Override
                public void success(String jsonStr) {
                    ToastEntity toastEntity = FastJsonTo.StringToObject(PaySuccessActivity.this, jsonStr, ToastEntity.class);
                    // The message appears only for a parsed entity whose score is non-empty and is
                    // not the literal "0". For example, score "20" shows the message with 20,
                    // while null, "" or "0" hide the line and clear its text.
                    if (toastEntity != null && !TextUtils.isEmpty(toastEntity.getScore())&&!toastEntity.getScore().equals("0")) {
                        tvPaySuccessIntegral.setVisibility(View.VISIBLE);
                        tvPaySuccessIntegral.setText("恭喜你获得"+toastEntity.getScore()+"积分!");
                    } else {
                        tvPaySuccessIntegral.setVisibility(View.GONE);
                        tvPaySuccessIntegral.setText("");
                    }
                }

                @Override
                public void fail(String errorMsg) {

                }

            });
        }
        else{
            // Without a payment id no request is made and the points line is hidden.
            tvPaySuccessIntegral.setVisibility(View.GONE);
            tvPaySuccessIntegral.setText("");
        }


    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

}
