/*
 * Shows the names from a list of SchoolsEntity items on one wheel picker in a full-width popup at
 * the bottom of the screen. When the confirm text is tapped, it reports the selected index through
 * OnTypeItemClickListener and closes. The index matches positions in the constructor's list
 * because the names are copied in the same order.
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
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class ApplyTypeSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener, WheelPicker.OnItemSelectedListener {
    private Activity context;
    private PopupWindow popupWindow;
    private OnTypeItemClickListener listeners;
    /**
     * Confirming before any selection event reports 0.
     */
    private int checkPosition = 0;
    List<String> list;

    View view;
    WheelPicker wheelPicker;
    TextView tv_Ok;

    public interface OnTypeItemClickListener {
        void onClickComPop(int position);
    }
    public ApplyTypeSelectWindow(Activity context, List<SchoolsEntity> typeList) {
        list = new ArrayList<>();
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_type_select, null);
        wheelPicker = (WheelPicker) view.findViewById(R.id.main_wheel_type);

        // An empty typeList gives an empty wheel.
        for (int i = 0;i<typeList.size();i++){
            list.add(typeList.get(i).getName());
        }

        wheelPicker.setData(list);
        wheelPicker.setOnItemSelectedListener(this);
        wheelPicker.setIndicator(true);

        tv_Ok = (TextView) view.findViewById(R.id.tv_main_wheel_complete);
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so onDismiss restores the activity's alpha
                // only after the listener has handled the choice.
                listeners.onClickComPop(checkPosition);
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
        if (picker == wheelPicker){
            checkPosition = position;
        }
    }

    public void setOnTypeItemClickListener(OnTypeItemClickListener listener) {
        this.listeners = listener;
    }

    @Override
    public void showAsDropDown(View parent) {
        // Same bottom placement as the date window: the natural height is measured with
        // unspecified specs and the top is set to screen height minus that height. The activity
        // then stays faded to 0.6 until onDismiss resets it to 1.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        backgroundAlpha(0.6f);
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
