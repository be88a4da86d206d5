/*
 * Shows a bottom popup with year, month and day wheels and reports the chosen date as a
 * hyphen-joined string. The constructor builds the year range, fills all three wheels and wires up
 * the popup. onItemSelected keeps the year, month and day indices in step and rebuilds the day
 * list whenever the year or month changes. showAsDropDown pins the popup to the screen bottom and
 * dims the activity window, and onDismiss restores it. The OK button looks up the three indices in
 * their lists, passes the date to the listener and closes the popup.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.wheel.Utitle;
import com.example.microcampus.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我的  -- 生日选择器
 */
public class BirthdaySelectWindow implements PopupWindow.OnDismissListener , WheelPicker.OnItemSelectedListener{

    private Activity context;
    private PopupWindow popupWindow;
    WheelPicker  wheelYear;
    WheelPicker   wheelMonth;
    WheelPicker   wheelDay;
    /**
     * Backing lists for the wheels; the year, month and day fields below are indices into these
     * lists, not date values.
     */
    List<Integer> yearList;
    List<Integer> monthList;
    List<Integer> dayList;
    Calendar calendar;
    TextView tv_Ok;
    View view;



    private OnItemClickListener listener;
    public interface OnItemClickListener {
        void onClickOKPop(String bir);
    }

    /**
     * All three start at index 0, so before any selection the date is 1950, the first monthList
     * entry and the first dayList entry.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;

    public BirthdaySelectWindow(Activity context) {
        this.context = context;
        calendar = Calendar.getInstance();
         view = LayoutInflater.from(context).inflate(R.layout.dialog_birthday_select, null);
        //获取年月日
        yearList = new ArrayList<>();
        // Years run from 1950 up to and including getNowYear(), oldest first; if getNowYear
        // returns Y, the list has Y − 1949 entries.
        for(int i = 1950; i <= Utitle.getNowYear(); i++){
            yearList.add(i);
        }
        monthList = Utitle.getMonthList();
        // The day list depends on the year and month at the current indices and must be rebuilt
        // whenever either of them changes.
        dayList = Utitle.getDaysList(yearList.get(year), monthList.get(month));
        //控件进行绑定和监听
        wheelYear = view.findViewById(R.id.main_wheel_year);
        wheelMonth = view.findViewById(R.id.main_wheel_month);
        wheelDay = view.findViewById(R.id.main_wheel_day);
        wheelYear.setOnItemSelectedListener(this);
        wheelMonth.setOnItemSelectedListener(this);
        wheelDay.setOnItemSelectedListener(this);
        wheelYear.setIndicator(true);
        wheelMonth.setIndicator(true);
        wheelDay.setIndicator(true);
        //把年月日的数据添加到控件中
        wheelYear.setData(yearList);
        wheelMonth.setData(monthList);
        wheelDay.setData(dayList);
        tv_Ok = (TextView) view.findViewById(R.id.tv_main_wheel_complete);

        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are concatenated with no zero padding, so selected values 1990, 3 and
                // 7 give "1990-3-7". The listener is called with no null check, so it must be set
                // before OK can be pressed.
                String ms = (yearList.get(year)) + "-"+ monthList.get(month) + "-"+  dayList.get(day);
                listener .onClickOKPop(ms);
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);

        // Starts at full opacity, so the activity is undimmed until showAsDropDown lowers it to
        // 0.6.
        backgroundAlpha(1f);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    /**
     * 设置日期
     * @param picker
     * @param data
     * @param position
     */
    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        //年份的picker
        if(picker == wheelYear){
            year = position;
            // A new year or month can change the number of days, so the list is rebuilt and the
            // day index is clamped to its last entry; e.g. with day index 30 and a new 30-entry
            // list, day becomes 29.
            dayList = Utitle.getDaysList(yearList.get(year), monthList.get(month));
            if(day > dayList.size() - 1){
                day = dayList.size() - 1;
            }
            wheelDay.setData(dayList);
        }else if(picker == wheelMonth){
            month = position;
            dayList = Utitle.getDaysList(yearList.get(year), monthList.get(month));
            if(day > dayList.size() - 1){
                day = dayList.size() - 1;
            }
            wheelDay.setData(dayList);
        }else if(picker == wheelDay){
            // A day change only moves the index; the year and month lists stay as they are.
            day = position;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;

    }

    public void showAsDropDown( View view) {

        // measure(0,0) passes UNSPECIFIED specs, so the height is the layout's natural height. The
        // popup's top edge is placed at screen height minus that height, which puts it flush with
        // the bottom.
        this.view.measure(0,0);
        int height = this.view.getMeasuredHeight();
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Dims the activity while the popup is open; onDismiss sets the alpha back to 1.
        backgroundAlpha((float) 0.6);


    }

    /**
     * 此方法用来设置屏幕的透明度
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // The alpha is set on the activity's own window, not on the popup, and FLAG_DIM_BEHIND is
        // added to that same window.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
