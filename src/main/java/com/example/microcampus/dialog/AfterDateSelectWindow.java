/*
 * Lets the user pick a date on three wheel pickers for year, month and day in a full-width popup
 * at the bottom of the screen, and returns it as a year-month-day string through
 * OnItemClickListener. The fields year, month and day hold list indices, not calendar values.
 * onItemSelected updates them and rebuilds the day list whenever year or month changes, so the day
 * index stays in range. setDate moves the wheels to a parsed date, and backgroundAlpha fades the
 * host activity while the popup is shown.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class AfterDateSelectWindow implements PopupWindow.OnDismissListener, WheelPicker.OnItemSelectedListener {
    private Activity context;
    private PopupWindow popupWindow;
    private OnItemClickListener listener;
    /**
     * Indices into yearList, monthList and dayList; year starts at 0, the first entry of yearList.
     */
    private int year = 0,month = 0, day = 0;

    View view;
    WheelPicker wheelYear,wheelMonth,wheelDay;
    TextView tv_Ok;
    List<Integer> yearList,monthList, dayList;
    Calendar c;

    public interface OnItemClickListener {
        void onClickOKPop(String date);
    }
    public AfterDateSelectWindow(Activity context) {
        this.context = context;
        c = Calendar.getInstance();//获取当前日期
        view = LayoutInflater.from(context).inflate(R.layout.dialog_birthday_select, null);

        yearList = Utitle.getYearList();
        monthList = Utitle.getMonthList();
        // Calendar.MONTH is zero-based, so it serves directly as the index into monthList. The day
        // subtracts 1 for the same reason, e.g. the 15th becomes index 14.
        month = c.get(Calendar.MONTH);
        dayList = Utitle.getDaysList(yearList.get(year),monthList.get(month));
        day = c.get(Calendar.DAY_OF_MONTH)-1;

        wheelYear = (WheelPicker) view.findViewById(R.id.main_wheel_year);
        wheelMonth = (WheelPicker) view.findViewById(R.id.main_wheel_month);
        wheelDay = (WheelPicker) view.findViewById(R.id.main_wheel_day);

        wheelYear.setOnItemSelectedListener(this);
        wheelMonth.setOnItemSelectedListener(this);
        wheelDay.setOnItemSelectedListener(this);

        wheelYear.setIndicator(true);
        wheelMonth.setIndicator(true);
        wheelDay.setIndicator(true);

        wheelYear.setData(yearList);
        wheelMonth.setData(monthList);
        wheelDay.setData(dayList);
        wheelYear.setSelectedItemPosition(year);
        wheelMonth.setSelectedItemPosition(month);
        wheelDay.setSelectedItemPosition(day);

        tv_Ok = (TextView) view.findViewById(R.id.tv_main_wheel_complete);
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the result from the list entries at the stored indices, joined with '-'.
                String date = String.valueOf(yearList.get(year))+"-"+String.valueOf(monthList.get(month))+"-"+String.valueOf(dayList.get(day));
                listener.onClickOKPop(date);
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        // Starts fully opaque; the fade is applied only in showAsDropDown and undone in onDismiss.
        backgroundAlpha(1f);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (picker == wheelYear){
            year = position;
            // A new year or month can shorten the month, so the day index is clamped to the last
            // entry before the wheel gets the new data, e.g. index 30 becomes 29 when the new list
            // has 30 entries. The month branch below does the same.
            dayList = Utitle.getDaysList(yearList.get(year),monthList.get(month));
            if(day > (dayList.size()-1)){
                day=dayList.size()-1;
            }
            wheelDay.setData(dayList);
        }else if (picker == wheelMonth){
            month = position;
            dayList = Utitle.getDaysList(yearList.get(year),monthList.get(month));
            if(day > (dayList.size()-1)){
                day=dayList.size()-1;
            }
            wheelDay.setData(dayList);
        }else if (picker == wheelDay){
            day = position;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showAsDropDown(View parent) {
        // measure(0, 0) passes unspecified specs, so the content reports its natural height;
        // subtracting that height from the screen height places the popup's bottom at the bottom
        // of the screen.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        backgroundAlpha(0.6f);
    }

    /**
     * Sets the alpha of the whole activity window and adds FLAG_DIM_BEHIND; 0.6 fades it while the
     * popup is open and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Expects yyyy-MM-dd. The year index is the parsed year minus Utitle.getNowYear(), so a date
     * in the current year maps to index 0 and next year to 1. A string that does not parse is only
     * logged, and the wheels stay as they were.
     */
    public void setDate(String date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            c.setTime(simpleDateFormat.parse(date));
            year =c.get(Calendar.YEAR)-Utitle.getNowYear();
            month = c.get(Calendar.MONTH);
            dayList = Utitle.getDaysList(yearList.get(year),monthList.get(month));
            day = c.get(Calendar.DAY_OF_MONTH)-1;
            wheelDay.setData(dayList);
            wheelYear.setSelectedItemPosition(year);
            wheelMonth.setSelectedItemPosition(month);
            wheelDay.setSelectedItemPosition(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

}
