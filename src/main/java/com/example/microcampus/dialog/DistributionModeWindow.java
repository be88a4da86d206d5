/*
 * Shows a bottom-anchored popup that lets the user choose between an express row and a self-pickup
 * row for an item given by pos. showAsDropDown sets which rows show from type, writes the fee
 * label and sets the check icons from deliveryMode, then puts the popup at the screen bottom.
 * Tapping a row swaps the icons, reports that row's label text with pos and dismisses. Each
 * dismissal restores the host activity's alpha and, when a listener is set, calls onDis.
 */
package com.example.microcampus.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

import java.text.DecimalFormat;

public class DistributionModeWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private View view;
    private PopupWindow popupWindow;
    private Activity context;
    private RelativeLayout rlExpress;
    private TextView tvExpress;
    private ImageView ivExpress;
    private RelativeLayout rlGet;
    private TextView tvGet;
    private ImageView ivGet;
    private View viewLine;
    private TextView tvClose;

    private OnItemClickListener listener;

    /**
     * Set by each showAsDropDown call and handed back unchanged in onItemClick.
     */
    private int pos;

    public DistributionModeWindow(Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popup_distribution_mode, null);
        rlExpress = view.findViewById(R.id.rl_express);
        tvExpress = view.findViewById(R.id.tv_express);
        ivExpress = view.findViewById(R.id.iv_express);
        rlGet = view.findViewById(R.id.rl_get);
        tvGet = view.findViewById(R.id.tv_get);
        ivGet = view.findViewById(R.id.iv_get);
        viewLine = view.findViewById(R.id.view_line);
        tvClose = view.findViewById(R.id.tv_distributton_mode_close);

        // Closes only when the popup exists and is showing, so extra taps do nothing.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        rlExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Icons are swapped before the callback, so they match the choice if the window is
                // shown again without a reset.
                ivExpress.setImageResource(R.mipmap.ic_order_check_black);
                ivGet.setImageResource(R.mipmap.ic_order_check_gray);
                if (listener != null) {
                    // Reports the express row's text as currently shown, so it is the fee label
                    // written by showAsDropDown, not a fixed key.
                    listener.onItemClick(tvExpress.getText().toString(), pos);
                }
                popupWindow.dismiss();
            }
        });
        rlGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivExpress.setImageResource(R.mipmap.ic_order_check_gray);
                ivGet.setImageResource(R.mipmap.ic_order_check_black);
                if (listener != null) {
                    listener.onItemClick(tvGet.getText().toString(), pos);
                }
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setTouchable(true);//触摸弹出框
        popupWindow.setFocusable(true);//聚焦
        popupWindow.setOnDismissListener(this);
        // Touches outside the popup dismiss it, which also runs onDismiss.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    public void onDismiss() {
        //当PopupWindow消失时透明度恢复
        backgroundAlpha(1F);
        // Runs on every dismissal, including after a row tap, so a tap gives onItemClick first and
        // then onDis.
        if (listener != null) {
            listener.onDis();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String mode, int pos);
        void onDis();
    }

    // 接口回调点击事件，暴露给外部接收。
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Two decimal places with at least one integer digit: 5 gives "5.00" and 0.5 gives "0.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("##0.00");

    // 赋值快递费用
    public void showAsDropDown(View parent, String type, String expressFee, String deliveryMode, int pos){
        this.pos = pos;

        // Type "0" shows only the pickup row, "1" only the express row, and any other value both
        // rows with the divider between them.
        if ("0".equals(type)) {
            rlExpress.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            rlGet.setVisibility(View.VISIBLE);
            ivGet.setImageResource(R.mipmap.ic_order_check_black);
        } else if ("1".equals(type)) {
            rlExpress.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.GONE);
            rlGet.setVisibility(View.GONE);
            ivExpress.setImageResource(R.mipmap.ic_order_check_black);
        } else {
            rlExpress.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            rlGet.setVisibility(View.VISIBLE);
        }

        // expressFee must parse as a number, or Double.valueOf throws NumberFormatException; a fee
        // of 12.5 shows as 12.50 after the prefix, and zero or less shows the free-delivery text
        // instead.
        if (Double.valueOf(expressFee) > 0){
            tvExpress.setText("快递  \uffe5" + decimalFormat.format(Double.parseDouble(expressFee)));
        } else {
            tvExpress.setText("包邮");
        }

        // Matched as a substring, and run after the type branch, so these icons replace any that
        // branch set.
        if (deliveryMode.contains("自提")){
            ivExpress.setImageResource(R.mipmap.ic_order_check_gray);
            ivGet.setImageResource(R.mipmap.ic_order_check_black);
        } else {
            ivExpress.setImageResource(R.mipmap.ic_order_check_black);
            ivGet.setImageResource(R.mipmap.ic_order_check_gray);
        }

        // Uses the natural height from an unspecified measure so the popup's bottom sits on the
        // screen's bottom.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - height);
        popupWindow.update();
        backgroundAlpha(0.6f); //此处是自定义的透明度方法
    }

    /**
     * Sets the alpha of the host activity's window; setAttributes applies it, and FLAG_DIM_BEHIND
     * is added on every call.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
