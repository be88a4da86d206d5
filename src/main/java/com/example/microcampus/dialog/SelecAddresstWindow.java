/*
 * Lets the user pick one school name on a wheel inside a bottom-aligned PopupWindow and reports
 * the chosen index on OK. Callers build it, load names with setListData, set an
 * OnTypeItemClickListener, then call showAsDropDown. The wheel's selection callback keeps
 * checkPosition current, and every dismissal restores the activity's opacity.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class SelecAddresstWindow extends PopupWindow implements PopupWindow.OnDismissListener, WheelPicker.OnItemSelectedListener {
    private OnTypeItemClickListener listeners;

    private Activity context;

    TextView tv_Ok;

    WheelPicker wheelPicker;

    View view;
    private PopupWindow popupWindow;
    /**
     * Index last reported by the wheel; OK passes it on as is, so it matches the index into the
     * list given to setListData.
     */
    private int checkPosition = 0;
    List<String> list = new ArrayList<String>();
    public SelecAddresstWindow(Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_type_select,null);
        wheelPicker = (WheelPicker) view.findViewById(R.id.main_wheel_type);

        tv_Ok = (TextView) view.findViewById(R.id.tv_main_wheel_complete);
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls listeners directly, so setOnTypeItemClickListener must run before OK can
                // be tapped.
                listeners.onClickComPop(checkPosition);
                popupWindow.dismiss();

            }
        });

        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams
                    .WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));  //要为popWindow设置一个背景才有效
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);

    }

    public void setListData(List<SchoolsEntity> data){
        // Clearing first makes each call replace the names rather than append; index i in the
        // wheel matches index i in data.
        list.clear();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getName());
        }
        wheelPicker.setData(list);
        // The wheel is put back to the first item; checkPosition is not changed here.
        wheelPicker.setSelectedItemPosition(0);
        wheelPicker.setOnItemSelectedListener(this);
        wheelPicker.setIndicator(true);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Only events from this window's own wheel change the stored index.
        if (picker == wheelPicker) {
            checkPosition = position;
        }
    }

    public interface OnTypeItemClickListener {
        void onClickComPop(int position);
    }

    public void setOnTypeItemClickListener(OnTypeItemClickListener listeners) {
        this.listeners = listeners;
    }

    /**
     * Shows the inner popupWindow, not this object, with its bottom edge at the screen bottom (y =
     * screen height − measured height), and then dims the activity to 0.6.
     */
    @Override
    public void showAsDropDown(View parent) {
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        backgroundAlpha(0.6f);
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha 透明值
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the host activity's window: 0.6 while the popup shows and 1 on
        // dismissal.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
