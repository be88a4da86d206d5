/*
 * Shows a bottom-aligned popup holding a wheel picker filled from Utitle.getTypeList. When the
 * complete button is tapped, it reports the chosen string and its index to an OnItemClickListener.
 * The class extends PopupWindow, but its content is shown in the inner popupWindow field, which
 * showAsDropDown positions and onDismiss watches. Showing the popup sets the activity window's
 * alpha to 0.6, and every dismissal sets it back to 1.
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
import com.example.microcampus.widget.wheel.Utitle;
import com.example.microcampus.widget.wheel.WheelPicker;

import java.util.List;

public class SignTypeSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener, WheelPicker.OnItemSelectedListener {

    WheelPicker wheelPicker;

    List<String> list;

    TextView tv_Ok;

    private OnItemClickListener listener;

    private Activity context;
    private PopupWindow popupWindow;

    /**
     * Index into list. It starts at 0, so tapping complete without scrolling reports the first
     * entry.
     */
    private int checkPosition = 0;//选中的字段

    View view;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public SignTypeSelectWindow(Activity context) {
        this.context = context;
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_type_select, null);
        this.view = view;
        wheelPicker = (WheelPicker) view.findViewById(R.id.main_wheel_type);
        list = Utitle.getTypeList(context);
        wheelPicker.setData(list);
        wheelPicker.setOnItemSelectedListener(this);
        wheelPicker.setIndicator(true);
        tv_Ok = (TextView) view.findViewById(R.id.tv_main_wheel_complete);
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnItemClickListener must be called before the user taps complete, because
                // listener is called directly. The popup then closes, which runs onDismiss.
                listener.onClickOKPop(list.get(checkPosition), checkPosition);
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
        // Only selections from this window's own wheel update the index.
        if (picker == wheelPicker) {
            checkPosition = position;
        }
    }

    // 定义一个接口，公布出去 在Activity中操作按钮的单击事件
    public interface OnItemClickListener {
        void onClickOKPop(String data,int position);
    }

    @Override
    public void showAsDropDown(View parent) {
        view.measure(0, 0);
        // measure(0, 0) passes unspecified specs, so this is the content's natural height. The
        // popup's y is screen height minus that height: with getScreenHeight() returning 1920 and
        // 600 px of content, y is 1320, which puts the bottom edge at the screen bottom.
        int height = view.getMeasuredHeight();
        //根据高度设置显示位置
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Dims the activity window to 0.6 alpha, and onDismiss brings it back to 1.
        backgroundAlpha(0.6f);
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha)
    {
        // Sets the alpha in the host activity's window attributes and adds FLAG_DIM_BEHIND on
        // every call; nothing here clears that flag.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
