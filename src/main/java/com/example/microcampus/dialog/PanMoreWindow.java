/*
 * Shows a small bubble-shaped "more" menu with two entries beneath an anchor view, dims the
 * activity while it is open, and reports the tapped entry as index 0 or 1. An inner PopupWindow
 * holds the inflated view, and its dismissal calls onDismiss here to restore the activity's
 * opacity. On API 24 and later the menu is placed by screen coordinates near the right edge just
 * below the anchor; older versions use the plain drop-down placement.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.paopao.BubbleLinearLayout;

//更多 popupwindow
public class PanMoreWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Activity context;
    private onClickListener mListener;
    private PopupWindow popupWindow;
    private View view;
    private BubbleLinearLayout bubble_layout;
    private TextView tvBeginner, tvMywashgold;

    @Override
    public void onDismiss() {
        // Restores full opacity however the menu closes: an entry tap, an outside tap or back.
        backgroundAlpha(1.0f);
    }
    public void setOnClickListener(onClickListener listener) {
        this.mListener = listener;
    }

    public interface onClickListener {
        void onClick(int position);
    }
    public PanMoreWindow(Activity activity) {
        this.context = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.window_pan_more, null);
        bubble_layout = view.findViewById(R.id.bubble_window_activity);
        tvBeginner = view.findViewById(R.id.tv_window_beginner);
        tvMywashgold = view.findViewById(R.id.tv_window_my_washgold);
        tvBeginner.setOnClickListener(this);
        tvMywashgold.setOnClickListener(this);
        //按要显示的view的宽度设置气泡箭头位置
        bubble_layout.setArrowOffset(view.getWidth() - 50);
        //创建popupwindow
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗外可点击
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this);
        // Sets the activity alpha to 1.0 at construction, before anything is shown; this also adds
        // FLAG_DIM_BEHIND to the activity window.
        backgroundAlpha(1.0f);
    }

    @Override
    public void showAsDropDown(View parent) {
        // On API 24 and later, the y position is the anchor's top on screen plus its height, so
        // the menu starts right under it. For example, an anchor at y 200 with height 120 puts the
        // menu top at 320.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int y = location[1];
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,
                    ScreenUtil.getScreenWidth() - popupWindow.getWidth() - 10, y + parent.getHeight());
        } else {
            popupWindow.showAsDropDown(parent);
        }
        // 设置外部可点击
        popupWindow.setFocusable(true);
        // These flags are set after showing and are applied to the visible window by the update()
        // call that follows.
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();
        //popupwindow弹出背景变暗
        backgroundAlpha(0.6f);
    }

    //显示popupwindow时,让背景变暗
    public void backgroundAlpha(float bgAlpha) {
        // Applies the alpha to the whole activity window; 0.6 dims it while the menu is open.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Each entry closes the menu before calling the listener: the first entry reports 0 and
        // the second reports 1.
        if (v == tvBeginner) {//新手答疑
            popupWindow.dismiss();
            if (mListener != null) {
                mListener.onClick(0);
            }
        } else if (v == tvMywashgold) {//我的洗金币
            popupWindow.dismiss();
            if (mListener != null) {
                mListener.onClick(1);
            }
        }
    }
}
