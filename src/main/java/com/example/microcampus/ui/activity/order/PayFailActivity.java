/*
 * Shows a payment-failure screen with the toolbar back button hidden, leaving the complete button
 * as the on-screen way out. The payType extra decides whether that button opens the order list
 * before closing this screen.
 */
package com.example.microcampus.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

/**
 * 支付失败（或取消）：只提示失败，不做任何已支付的处理；与 PaySuccessActivity 一样，payType 为 0 时完成后进入订单列表
 */
public class PayFailActivity extends BaseActivity {
    private TextView tvComplete;
    /**
     * getInt also returns 0 when the extra is missing, so the order list opens unless the caller
     * passes a non-zero payType.
     */
    private int payType = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
        payType = extras.getInt("payType");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pay_fail;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        // The back button is hidden so the user leaves through the complete button, where the
        // payType check runs.
        toolbarBack.setVisibility(View.GONE);
        toolbarTitle.setText(getString(R.string.pay_fail));
        tvComplete = (TextView) findViewById(R.id.tv_pay_fail_complete);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 0) {
                    readyGo(MyOrderListActivity.class);
                }
                // finish runs in both branches, so this screen is never left underneath the order
                // list.
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
    }
}
