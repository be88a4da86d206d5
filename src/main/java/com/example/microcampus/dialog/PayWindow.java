/*
 * Shows a bottom payment sheet where the user picks balance, WeChat or Alipay payment for an order
 * and then submits it. The constructor builds the view once, hides every row whose Constants flag
 * is not 1, and wires each row to set the shared pay field and redraw the check marks through
 * payment(). showAsDropDown stores the order id, type and amount, then slides the sheet up over
 * the dimmed activity. The confirm button calls payThis, which posts to the server and branches on
 * pay. Balance goes straight to a result screen, WeChat hands a signed request to the WeChat app,
 * and Alipay runs on a worker thread and reports back through mHandler.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.droidlover.basic.base.BaseAppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.NormolConstant;
import com.example.microcampus.entity.PayResult;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.WXReturn;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.activity.order.PayFailActivity;
import com.example.microcampus.ui.activity.order.PaySuccessActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * The sheet the user sees is the inner popupWindow field, which the four-argument showAsDropDown
 * opens and the close and payment paths dismiss; this object's own PopupWindow settings are left
 * unset.
 */
public class PayWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private Activity context;
    private PopupWindow popupWindow;
    private OnItemClickListener listener;
    View view;
    ImageView ivClose;
    TextView tvTotal;
    TextView tvBalancePayment;
    TextView tvNotSufficientFunds;
    ImageView ivBalancePayment;
    LinearLayout llBalancePayment;
    ImageView ivWechatPayment;
    LinearLayout llWechatPayment;
    ImageView ivAlipayPay;
    LinearLayout llAlipayPay;
    TextView tvImmediatePayment;
    /**
     * Selected method: 0 is balance, 1 is WeChat, 2 is Alipay. It starts on the first enabled
     * method, for example BALANCEPAY 0 and WECHATPAY 1 gives 1; if neither of those flags is 1 it
     * falls to 2, whatever ALIPAY holds.
     */
    private int pay = Constants.BALANCEPAY == 1 ? 0 : (Constants.WECHATPAY == 1 ? 1 : 2);//支付方式
    /**
     * Order id sent to the server; while it is empty the pay button does nothing.
     */
    private String payId = "";//id
    /**
     * Passed unchanged to the server request and to the result screens; its meaning comes from the
     * caller.
     */
    private int payType = 0;
    private IWXAPI api;
    private DecimalFormat decimalFormat;
    /**
     * Message code that marks an Alipay result posted from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    public PayWindow(final Activity context) {
        this.context = context;
        decimalFormat = new DecimalFormat("##0.00");
        // Created and registered once per window, then reused by every WeChat payment that payThis
        // sends.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        view = LayoutInflater.from(context).inflate(R.layout.dialog_pay, null);
        ivClose = view.findViewById(R.id.iv_dialog_pay_close);
        tvTotal = view.findViewById(R.id.tv_dialog_pay_total);
        tvBalancePayment = view.findViewById(R.id.tv_dialog_pay_balance_payment);
        tvNotSufficientFunds = view.findViewById(R.id.tv_dialog_pay_not_sufficient_funds);
        ivBalancePayment = view.findViewById(R.id.iv_dialog_pay_balance_payment);
        llBalancePayment = view.findViewById(R.id.ll_dialog_pay_balance_payment);
        ivWechatPayment = view.findViewById(R.id.iv_dialog_pay_wechat_payment);
        llWechatPayment = view.findViewById(R.id.ll_dialog_pay_wechat_payment);
        ivAlipayPay = view.findViewById(R.id.iv_dialog_pay_alipay_pay);
        llAlipayPay = view.findViewById(R.id.ll_dialog_pay_alipay_pay);
        tvImmediatePayment = view.findViewById(R.id.tv_dialog_pay_immediate_payment);
        // A row shows only when its flag is exactly 1; any other value hides it.
        if (Constants.BALANCEPAY == 1) {
            llBalancePayment.setVisibility(View.VISIBLE);
        } else {
            llBalancePayment.setVisibility(View.GONE);
        }
        if (Constants.WECHATPAY == 1) {
            llWechatPayment.setVisibility(View.VISIBLE);
        } else {
            llWechatPayment.setVisibility(View.GONE);
        }
        if (Constants.ALIPAY == 1) {
            llAlipayPay.setVisibility(View.VISIBLE);
        } else {
            llAlipayPay.setVisibility(View.GONE);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first. dismiss then fires onDismiss, which calls onDis
                // again, so on this path the listener receives onDis twice.
                if (listener !=null){
                    listener.onDis();
                }
                popupWindow.dismiss();
            }
        });
        llBalancePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected does nothing; otherwise the choice is
                // stored and the marks are redrawn.
                if (pay != 0){
                    pay = 0;
                    payment();
                }
            }
        });
        llWechatPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pay != 1){
                    pay = 1;
                    payment();
                }
            }
        });
        llAlipayPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pay != 2){
                    pay = 2;
                    payment();
                }
            }
        });
        tvImmediatePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the button inert until showAsDropDown has supplied an order id.
                if (!TextUtils.isEmpty(payId)){
                    payThis();
                }
            }
        });
        // Draws the check mark for the starting value of pay before the sheet is first shown.
        payment();
        // Full width and content height, so the sheet spans the screen and is only as tall as its
        // layout. The background drawable together with outside-touchable lets a tap outside close
        // it, and every close goes through onDismiss.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    //切换支付方式
    private void payment(){
        switch (pay){
            case 0:
                ivBalancePayment.setVisibility(View.VISIBLE);
                tvBalancePayment.setTextColor(context.getResources().getColor(R.color.main_black));
                tvNotSufficientFunds.setVisibility(View.GONE);
                ivWechatPayment.setVisibility(View.GONE);
                ivAlipayPay.setVisibility(View.GONE);
                break;
            case 1:
                ivBalancePayment.setVisibility(View.GONE);
                tvBalancePayment.setTextColor(context.getResources().getColor(R.color.main_black));
                tvNotSufficientFunds.setVisibility(View.GONE);
                ivWechatPayment.setVisibility(View.VISIBLE);
                ivAlipayPay.setVisibility(View.GONE);
                break;
            case 2:
                ivBalancePayment.setVisibility(View.GONE);
                tvBalancePayment.setTextColor(context.getResources().getColor(R.color.main_black));
                tvNotSufficientFunds.setVisibility(View.GONE);
                ivWechatPayment.setVisibility(View.GONE);
                ivAlipayPay.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1.0f);
        if (listener != null) {
            listener.onDis();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * At least one payment flag must be 1; otherwise only a toast shows and the stored id, type
     * and amount stay as they were. money must parse as a double: for example "12.5" shows the
     * coin string followed by 12.50, and null or empty clears the total.
     */
    public void showAsDropDown(View v, String money, String payId, int payType) {
        if (1 != Constants.BALANCEPAY && 1 != Constants.WECHATPAY && 1 != Constants.ALIPAY){
            ToastUtil.showShort(context,"暂无支付方式,请稍后再试");
            return;
        }
        this.payId = payId;
        this.payType = payType;
        if (!TextUtils.isEmpty(money)){
            tvTotal.setText(context.getString(R.string.coin)+decimalFormat.format(Double.parseDouble(money)));
        } else {
            tvTotal.setText("");
        }
        //获取popupwindow的宽和高
        view.measure(0,0);
        // Measuring with unspecified specs gives the content's natural height before the sheet is
        // shown.
        int height = view.getMeasuredHeight();
        // The top edge goes at screen height minus sheet height, so the sheet rests on the bottom
        // edge; for example, a 600 px sheet on a 1920 px screen starts at y 1320.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, (ScreenUtil.getScreenHeight() - height));
        popupWindow.update();
        backgroundAlpha(0.6f);
    }

    /**
     * Changes the alpha of the whole host activity window: 0.6 while the sheet is open, 1.0 after
     * it closes. FLAG_DIM_BEHIND is added on every call and is never cleared.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Posts the order id, the chosen method and the type through HttpPost. The activity is cast to
     * BaseAppCompatActivity, so the window must be built with one. The branch is chosen by pay
     * when the reply arrives.
     */
    private void payThis() {
        HttpPost.getDataDialog((BaseAppCompatActivity) context, ShopApiPresent.GetPay(payId, pay, payType), new SuccessListenter() {
            @Override
            public void success(String json) {
                // For balance the reply already holds the outcome. Result "1" opens the success
                // screen with id, type and method; any other result opens the fail screen with
                // only the type. If parsing returns null, the sheet stays open.
                if (pay == 0) {
                    ToastEntity toastEntity = FastJsonTo.StringToObject(context, json, ToastEntity.class);
                    if (toastEntity != null) {
                        if ("1".equals(toastEntity.getResult())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("payId", payId);
                            bundle.putInt("payType", payType);
                            bundle.putInt("pay", pay);
                            Intent intent = new Intent(context, PaySuccessActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("payType", payType);
                            Intent intent = new Intent(context, PayFailActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                        if (listener != null) {
                            listener.onClickPay();
                        }
                        popupWindow.dismiss();
                    }
                } else if (pay == 1) {
                    WXReturn wxReturn = FastJsonTo.StringToObject(context, json, WXReturn.class);
                    if (wxReturn != null) {
                        // The id and type go into the static NormolConstant fields, so they
                        // outlive this window after the WeChat app takes over.
                        NormolConstant.payType = payType;
                        NormolConstant.payId = payId;
                        // Each prepay field from the server is copied into the request; the
                        // timestamp becomes text because PayReq holds it as a string.
                        PayReq request = new PayReq();
                        request.appId = wxReturn.getAppid();
                        request.partnerId = wxReturn.getPartnerid();
                        request.prepayId = wxReturn.getPrepayid();
                        request.nonceStr = wxReturn.getNoncestr();
                        request.timeStamp = String.valueOf(wxReturn.getTimestamp());
                        request.packageValue = wxReturn.getWxpackage();
                        request.sign = wxReturn.getSign();
                        // The sheet closes as soon as the request is sent, without waiting for the
                        // WeChat outcome.
                        api.sendReq(request);
                        if (listener != null) {
                            listener.onClickPay();
                        }
                        popupWindow.dismiss();
                    }
                } else if (pay == 2){
                    // For Alipay the reply parses to the order string handed to the SDK; an empty
                    // string shows the fail toast and keeps the sheet open.
                    String code = FastJsonTo.StringToObject(context, json, String.class);
                    if (!TextUtils.isEmpty(code)){
                        final Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(context);
                                Map<String, String> result = alipay.payV2(code, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and
                        // its result map is posted to mHandler to get back to the thread that owns
                        // the views.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        ToastUtil.showShort(context,context.getString(R.string.pay_fail));
                    }
                }

            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(context, msg);
            }
        });
    }
    /**
     * onClickPay follows each finished payment attempt and onDis follows a close; onClickOKPop is
     * never called in this class.
     */
    public interface OnItemClickListener {
        void onClickPay();
        void onClickOKPop();
        void onDis();
    }

    /**
     * Built with the Looper of the thread that constructs the window, so the Alipay result is
     * handled where starting activities and dismissing the popup are allowed.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the screen gets id, type and method; any other status opens
                        // the fail screen with just the type.
                        Bundle bundle = new Bundle();
                        bundle.putString("payId", payId);
                        bundle.putInt("payType", payType);
                        bundle.putInt("pay", pay);
                        Intent intent = new Intent(context, PaySuccessActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("payType", payType);
                        Intent intent = new Intent(context, PayFailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    // The listener is notified and the sheet is closed whatever the status.
                    if (listener != null) {
                        listener.onClickPay();
                    }
                    popupWindow.dismiss();
                    break;
                }
                default:
                    break;
            }
        }
    };
}
