/*
 * Receives WeChat pay results through the Open SDK and sends the user to a success or failure
 * screen. onCreate and onNewIntent pass each incoming intent to the IWXAPI, which calls back
 * onResp, and only pay responses are acted on. The pending order's type and id are kept in static
 * NormolConstant fields. onResp copies them into the next screen's extras and then resets them to
 * 0 and an empty string.
 */
package com.example.microcampus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.R;
import com.example.microcampus.config.NormolConstant;
import com.example.microcampus.entity.MyOrderListMessage;
import com.example.microcampus.ui.activity.order.ConfirmOrderActivity;
import com.example.microcampus.ui.activity.order.PayFailActivity;
import com.example.microcampus.ui.activity.order.PaySuccessActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	/**
	 * Set in onCreate; onNewIntent uses it without a null check.
	 */
	private IWXAPI api;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Title removal must be requested before any content view is set, so it comes before
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);


		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Makes getIntent return the latest delivery before the SDK parses it.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	/**
	 * Requests from WeChat are ignored; this screen only consumes responses.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

    /**
     * 0	成功	展示成功页面
     -1	错误	展示失败页面
     -2	用户取消	展示失败页面
     * @param resp
     */
	@Override
	public void onResp(BaseResp resp) {

		// Responses of other command types pass through with no action.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode){
				// Closes the confirm-order screen and opens PayFailActivity with payType, then
				// clears the shared order state. payType is copied into the bundle before the
				// reset, so these steps must keep this order.
				case -1:
					Toast.makeText(this, getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
					BaseAppManager.getAppManager().finishActivity(ConfirmOrderActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("payType",NormolConstant.payType);
					Intent intent = new Intent(this, PayFailActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
					NormolConstant.payType = 0;
					NormolConstant.payId = "";
					finish();
					break;
				case -2:
					BaseAppManager.getAppManager().finishActivity(ConfirmOrderActivity.class);
					Bundle data = new Bundle();
					data.putInt("payType",NormolConstant.payType);
					// The reset comes after the bundle copy, as in the failure path.
					NormolConstant.payType = 0;
					NormolConstant.payId = "";
					Intent intent1 = new Intent(this, PayFailActivity.class);
					intent1.putExtras(data);
					startActivity(intent1);
					Toast.makeText(this, getString(R.string.pay_cancle), Toast.LENGTH_SHORT).show();
					finish();
					break;
				case 0:
					// Posts a MyOrderListMessage for each of 0 to 3, plus the "orderInfo" string,
					// to EventBus subscribers.
					EventBus.getDefault().post(new MyOrderListMessage(0));
					EventBus.getDefault().post(new MyOrderListMessage(1));
					EventBus.getDefault().post(new MyOrderListMessage(2));
					EventBus.getDefault().post(new MyOrderListMessage(3));
					EventBus.getDefault().post("orderInfo");
					Toast.makeText(this, getString(R.string.pay_success), Toast.LENGTH_SHORT).show();
					Bundle budndle = new Bundle();
					budndle.putInt("payType", NormolConstant.payType);
					budndle.putString("payId", NormolConstant.payId);
					// The extras carry payType, payId and pay = 1. The reset below runs only after
					// they have been copied into the bundle.
					budndle.putInt("pay",1);
					Intent payIntent = new Intent(this, PaySuccessActivity.class);
					payIntent.putExtras(budndle);
					startActivity(payIntent);
					finish();
					NormolConstant.payType = 0;
					NormolConstant.payId = "";
					break;
				// Any other errCode leaves this activity open with no screen change.
				default:
					break;
			}
        }
	}
}
