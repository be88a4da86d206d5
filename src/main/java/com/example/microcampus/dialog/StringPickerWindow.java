/*
 * Shows the same bottom-aligned wheel-picker popup, but with strings supplied by the caller, and
 * sends the result to an OnTypeItemClickListener through onClickComPop. This class does not extend
 * PopupWindow and only wraps the inner popupWindow. The complete button's handler reads the
 * caller's list when tapped, so the reported string comes from that list as it is at tap time.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.wheel.WheelPicker;

import java.util.List;

public class StringPickerWindow implements PopupWindow.OnDismissListener, WheelPicker.OnItemSelectedListener {

    private WheelPicker wheelPicker;

    private TextView tv_Ok;//完成按钮

    private OnTypeItemClickListener listeners;

    private Activity context;
    private PopupWindow popupWindow;

    /**
     * Starts at 0, so tapping complete without moving the wheel picks list.get(0); with an empty
     * list that call throws IndexOutOfBoundsException.
     */
    private int checkPosition = 0;//选中的字段

    private View view;

    public StringPickerWindow(Activity context,final List<String> list) {
        this.context = context;
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_type_select, null);
        this.view = view;
        wheelPicker = (WheelPicker) view.findViewById(R.id.main_wheel_type);
        wheelPicker.setData(list);
        wheelPicker.setOnItemSelectedListener(this);
        wheelPicker.setIndicator(true);
        tv_Ok = (TextView) view.findViewById(R.id.tv_main_wheel_complete);
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set through setOnTypeItemClickListener before the tap. The
                // popup is then dismissed, and onDismiss restores the window alpha.
                listeners.onClickComPop(list.get(checkPosition), checkPosition);
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Ignores callbacks from any other picker.
        if (picker == wheelPicker) {
            checkPosition = position;
        }
    }

    public void setOnTypeItemClickListener(OnTypeItemClickListener listeners)
    {
        this.listeners = listeners;
    }

    public interface OnTypeItemClickListener
    {
        void onClickComPop(String data,int position);
    }

    public void showAsDropDown(View parent) {
        view.measure(0, 0);
        // Natural height from an unspecified measure. Setting y to screen height minus this height
        // puts the popup flush with the screen bottom, and the anchor supplies only the window
        // token.
        int height = view.getMeasuredHeight();
        //根据高度设置显示位置
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // The dim is applied after the popup is shown, and onDismiss resets alpha to 1.
        backgroundAlpha(0.6f);
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha)
    {
        // Writes alpha into the activity window's attributes and adds FLAG_DIM_BEHIND again on
        // each call without removing it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
