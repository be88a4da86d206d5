/*
 * Lets the user pick one ListItemEntity name on a wheel inside a bottom-aligned PopupWindow and
 * reports the chosen index on OK. Names are copied into datalist once in the constructor.
 * setSelected can preselect a name, wheel events update checkPosition, and OK passes that index to
 * the listener and dismisses. Showing dims the activity and every dismissal restores it.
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
import com.example.microcampus.entity.ListItemEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class SelectItemWindow extends PopupWindow implements PopupWindow.OnDismissListener, WheelPicker.OnItemSelectedListener {
    private OnTypeItemClickListener listeners;

    private Activity context;

    TextView tv_Ok;

    WheelPicker wheelPicker;

    View view;
    private PopupWindow popupWindow;
    /**
     * Stays 0 until a wheel event or setSelected moves it.
     */
    private int checkPosition = 0;
    /**
     * Holds the names in list order, so an index reported by the wheel is also an index into the
     * list passed to the constructor.
     */
    List<String> datalist = new ArrayList<>();
    public SelectItemWindow(Activity context, List<ListItemEntity> list) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_type_select,null);
        wheelPicker = (WheelPicker) view.findViewById(R.id.main_wheel_type);

        // An empty list leaves the wheel with no items, and OK still reports 0.
        for (int i = 0; i < list.size(); i++) {
            datalist.add(list.get(i).getName());
        }
        wheelPicker.setData(datalist);
        wheelPicker.setOnItemSelectedListener(this);

        wheelPicker.setIndicator(true);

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
        // Every dismissal, whether by OK, back press or outside touch once shown, runs onDismiss
        // and so undoes the dimming.
        popupWindow.setOnDismissListener(this);

    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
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

    @Override
    public void showAsDropDown(View parent) {
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        // y = screen height minus the measured height, e.g. 1920 − 640 = 1280, places the popup's
        // bottom on the screen's bottom.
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

    /**
     * Finds the first exact, case-sensitive match of name; with names [Math, Art, Music], "Art"
     * gives 1, and an unknown name or an empty list gives 0. name must not be null while the list
     * has items, since equals is called on it.
     */
    public void setSelected(String name){
        int p = 0;
        if (datalist != null && datalist.size()>0) {
            for (int i = 0; i < datalist.size(); i++) {
                if (name.equals(datalist.get(i))){
                    p = i;
                    break;
                }
            }
            
        }
        // OK without turning the wheel reports the item shown.
        checkPosition = p;
        wheelPicker.setSelectedItemPosition(p);
    }
}
