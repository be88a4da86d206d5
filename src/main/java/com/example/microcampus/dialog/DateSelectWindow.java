/*
 * Shows a bottom-anchored popup with five wheels for year, month, day, hour and minute, and hands
 * the chosen moment to a listener as text. The constructor fills each wheel from Utitle lists and
 * preselects the current month, day, hour and minute, with the year on the first list entry. The
 * five int fields hold list positions, not calendar values: onItemSelected updates them, and
 * rebuilds the day list when year or month changes, while setDate moves them to a parsed date.
 * Showing and dismissing go through the inner popupWindow field rather than the PopupWindow this
 * class extends, and backgroundAlpha dims the host activity while it is up.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.wheel.Utitle;
import com.example.microcampus.widget.wheel.WheelPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateSelectWindow  extends PopupWindow implements PopupWindow.OnDismissListener, WheelPicker.OnItemSelectedListener {

    /**
     * Holds the current time at construction; setDate reuses it to read the fields of a parsed
     * date.
     */
    Calendar c;
    View view;
    List<Integer> yearList;
    List<Integer> motnList;
    List<Integer> dayList;
    List<String> houseList;
    List<String> minuteList;
    /**
     * These are indexes into yearList, motnList, dayList, houseList and minuteList; the OK handler
     * turns them back into values by indexing those lists.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    private int hour = 0;
    private int minute = 0;
    WheelPicker wheelYear;
    WheelPicker wheelMonth;
    WheelPicker wheelDay;
    WheelPicker wheelHour;
    WheelPicker wheelMinute;
    TextView tv_Ok;
    private PopupWindow popupWindow;
    private Activity context;

    private OnItemClickListener listener;

    public DateSelectWindow(Activity context) {
        this.context = context;

        //获取当前时间
        c = Calendar.getInstance();

        //加载popwindow的布局
        view = LayoutInflater.from(context).inflate(R.layout.dialog_date_select, null);

        // 设置当前容器的内容
        yearList = Utitle.getYearList();
        motnList = Utitle.getMonthList();
        // Calendar.MONTH is zero-based, so it serves directly as the index into motnList, and the
        // day index is the day of month minus one.
        month = c.get(Calendar.MONTH);
        // The year index is still 0 here, so the first day list is built for the first year entry
        // and the current month.
        dayList = Utitle.getDaysList(yearList.get(year), motnList.get(month));
        day = c.get(Calendar.DATE) -1;
        // HOUR_OF_DAY and MINUTE are used unchanged as positions in houseList and minuteList.
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        houseList =  Utitle.getHourList();
        minuteList =  Utitle.getMinuteList();

        //获取控件
        wheelYear = view.findViewById(R.id.main_wheel_year);
        wheelMonth = view.findViewById(R.id.main_wheel_month);
        wheelDay = view.findViewById(R.id.main_wheel_day);
        wheelHour = view.findViewById(R.id.main_wheel_hour);
        wheelMinute = view.findViewById(R.id.main_wheel_minute);

        // All five wheels report to onItemSelected, which tells them apart by reference.
        wheelYear.setOnItemSelectedListener(this);
        wheelMonth.setOnItemSelectedListener(this);
        wheelDay.setOnItemSelectedListener(this);
        wheelHour.setOnItemSelectedListener(this);
        wheelMinute.setOnItemSelectedListener(this);

        wheelYear.setIndicator(true);
        wheelMonth.setIndicator(true);
        wheelDay.setIndicator(true);
        wheelHour.setIndicator(true);
        wheelMinute.setIndicator(true);

        wheelYear.setData(yearList);
        wheelMonth.setData(motnList);
        wheelDay.setData(dayList);
        wheelHour.setData(houseList);
        wheelMinute.setData(minuteList);

        // Positions are set after setData so they index into the lists just loaded.
        wheelYear.setSelectedItemPosition(year);
        wheelMonth.setSelectedItemPosition(month);
        wheelDay.setSelectedItemPosition(day);
        wheelMinute.setSelectedItemPosition(minute);
        wheelHour.setSelectedItemPosition(hour);

        //设置点击确定的点击事件响应
        tv_Ok = view.findViewById(R.id.tv_main_wheel_complete);
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month and day are joined as plain integers with no zero padding, while hour and
                // minute are the list strings as they stand.
                String time =String.valueOf(yearList.get(year))+"-"+String.valueOf(motnList.get(month))+"-"+String.valueOf(dayList.get(day))+" "+  houseList.get(hour)+":"+minuteList.get(minute);
                // The listener is called without a null check, so setOnItemClickListener has to be
                // called before OK can be tapped.
                listener.onClickOKPop(time);
                // Dismissing fires onDismiss, which restores the activity's alpha.
                popupWindow.dismiss();
            }
        });

        //设置PopupWindow进出效果
        popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setTouchable(true);//触摸弹出框
        popupWindow.setFocusable(true);//聚焦
        popupWindow.setOnDismissListener(this);
        // Leaves the activity undimmed until showAsDropDown lowers the alpha.
        backgroundAlpha(1F);
    }

    @Override
    public void onDismiss() {
        //当PopupWindow消失时透明度恢复
        backgroundAlpha(1F);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (picker == wheelYear){
            year = position;
            // A year or month change rebuilds dayList and clamps the day index: if day is 30 and
            // the new list has 29 entries, day becomes 28, so dayList.get(day) stays in range.
            dayList = Utitle.getDaysList(yearList.get(position), motnList.get(month));
            if (day >dayList.size()-1){
                day = dayList.size()-1;
            }
            wheelDay.setData(dayList);
        } else if (picker == wheelMonth){
            month = position;
            dayList = Utitle.getDaysList(yearList.get(year), motnList.get(month));
            if (day >dayList.size()-1){
                day = dayList.size()-1;
            }
            wheelDay.setData(dayList);
        } else if (picker == wheelDay){
            day = position;
        } else if (picker == wheelHour){
            hour = position;
        } else if (picker == wheelMinute){
            minute = position;
        }
    }

    public interface OnItemClickListener {
        void onClickOKPop(String time);
    }

    // 接口回调点击事件，暴露给外部接收。
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void showAsDropDown(View parent){
        // measure(0, 0) passes UNSPECIFIED specs, so the height is the layout's natural height;
        // with a screen of 1920 and a height of 600 the popup is placed at y 1320, its bottom on
        // the screen's bottom.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Dims the host to 60% until onDismiss sets it back to 1.
        backgroundAlpha(0.6f); //此处是自定义的透明度方法
    }

    /**
     * Changes the alpha of the host activity's window, not the popup; the attributes are only
     * applied through setAttributes, and FLAG_DIM_BEHIND is added on each call and never cleared
     * here.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    // 设置日历选中值
    public void setDate(String dateStr){
        // Expects "yyyy-MM-dd HH:mm". On a parse failure the trace is printed and the current
        // selection stays. The year position follows the parsed year when the year list holds it,
        // and month, day, hour and minute come from the parsed date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date date = null;
        try {
            date = dateFormat.parse(dateStr);
            c.setTime(date);
            // The int year is autoboxed, so indexOf matches by Integer equality; a year missing
            // from the list gives -1 and keeps the current year index.
            int yearPos = yearList.indexOf(c.get(Calendar.YEAR));
            if (yearPos >= 0) {
                year = yearPos;
            }
            month = c.get(Calendar.MONTH);
            // The day list is rebuilt for the kept year index and the parsed month before the day
            // index is taken from the date.
            dayList = Utitle.getDaysList(yearList.get(year), motnList.get(month));
            day = c.get(Calendar.DATE) -1;
            hour = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);
            // The new day list goes into the wheel before any position is set, so the day position
            // refers to that list.
            wheelDay.setData(dayList);
            wheelYear.setSelectedItemPosition(year);
            wheelMonth.setSelectedItemPosition(month);
            wheelDay.setSelectedItemPosition(day);
            wheelMinute.setSelectedItemPosition(minute);
            wheelHour.setSelectedItemPosition(hour);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
