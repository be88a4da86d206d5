/*
 * Fetches the coupon codes for one order by id and lists each code as a line of text below a state
 * label. The state extra only chooses the label; the request is sent whatever the state is. The
 * request callbacks switch between BaseActivity's loading, success, empty and error screens.
 */
package com.example.microcampus.ui.activity.order;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.List;

/**
 * 查看券码：按订单 id 取券码，状态 111 为未使用，211 为已使用
 */
public class OrderTicketActivity extends BaseActivity {
    private TextView tvState;
    private LinearLayout llCodes;

    private String id = "";
    /**
     * Any value other than the two handled ones leaves tvState's text unchanged.
     */
    private int state = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id", "");
        // getInt returns 0 when the key is missing, which matches neither label branch.
        state = extras.getInt("state");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_order_ticket;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(getString(R.string.view_coupon_codes));
        tvState = (TextView) findViewById(R.id.tv_order_ticket_state);
        llCodes = (LinearLayout) findViewById(R.id.ll_order_ticket_codes);
        if (state == 111) {
            tvState.setText(getString(R.string.not_used));
        } else if (state == 211) {
            tvState.setText("已使用");
        }
    }

    @Override
    protected void loadData() {
        // before() shows the loading screen, and success or fail then replaces it.
        HttpPost.getStringData(this, ShopApiPresent.getTicket(id), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // The response body is parsed as a JSON array of strings.
                List<String> codes = FastJsonTo.StringToList(OrderTicketActivity.this, result, String.class);
                // Old code views are removed first, so a repeated load does not append duplicates.
                llCodes.removeAllViews();
                // A null or empty list switches to the empty screen, overriding the showSuccess
                // call above.
                if (codes == null || codes.isEmpty()) {
                    showEmpty(getString(R.string.not_data), 0);
                    return;
                }
                for (String code : codes) {
                    // One TextView per code, at 18sp with 10px top and bottom padding, stacked in
                    // llCodes in response order.
                    TextView tv = new TextView(OrderTicketActivity.this);
                    tv.setText(code);
                    tv.setTextSize(18);
                    tv.setPadding(0, 10, 0, 10);
                    llCodes.addView(tv);
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }
}
