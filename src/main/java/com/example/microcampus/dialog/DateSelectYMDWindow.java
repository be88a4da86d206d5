/*
 * Shows a bottom-anchored popup with year, month and day wheels and hands the chosen date to a
 * listener as text, while a label mirrors the current choice. The year, month and day fields are
 * positions in the three Utitle lists; the constructor starts at the first year entry and the
 * current month and day. onItemSelected updates a position, rebuilds the day list when year or
 * month changes, then refreshes the label; setDate moves all three positions to a parsed date.
 * Showing and dismissing go through the inner popupWindow field, and backgroundAlpha dims the host
 * activity while it is shown.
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

public class DateSelectYMDWindow extends PopupWindow implements PopupWindow.OnDismissListener, WheelPicker.OnItemSelectedListener {

    /**
     * Holds the current time at construction; setDate reuses it for a parsed date.
     */
    Calendar c;
    View view;
    List<Integer> yearList;
    List<Integer> motnList;
    List<Integer> dayList;
    /**
     * Indexes into yearList, motnList and dayList, turned back into values only when the label or
     * the result string is built.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    WheelPicker wheelYear;
    WheelPicker wheelMonth;
    WheelPicker wheelDay;
    TextView tv_Ok,tv_time;
    private PopupWindow popupWindow;
    private Activity context;

    private OnItemClickListener listener;

    public DateSelectYMDWindow(Activity context) {
        this.context = context;

        //获取当前时间
        c = Calendar.getInstance();

        //加载popwindow的布局
        view = LayoutInflater.from(context).inflate(R.layout.dialog_date_ymd_select, null);

        // 设置当前容器的内容
        yearList = Utitle.getYearList();
        motnList = Utitle.getMonthList();
        // Calendar.MONTH is zero-based and indexes motnList directly; the day index is the day of
        // month minus one.
        month = c.get(Calendar.MONTH);
        // The year index is 0 here, so the day list is built for the first year entry, not
        // necessarily the current year.
        dayList = Utitle.getDaysList(yearList.get(year), motnList.get(month));
        day = c.get(Calendar.DATE) -1;

        //获取控件
        wheelYear = view.findViewById(R.id.main_wheel_ymd_year);
        wheelMonth = view.findViewById(R.id.main_wheel_ymd_month);
        wheelDay = view.findViewById(R.id.main_wheel_ymd_day);

        // All three wheels report to onItemSelected, which tells them apart by reference.
        wheelYear.setOnItemSelectedListener(this);
        wheelMonth.setOnItemSelectedListener(this);
        wheelDay.setOnItemSelectedListener(this);

        wheelYear.setIndicator(true);
        wheelMonth.setIndicator(true);
        wheelDay.setIndicator(true);

        wheelYear.setData(yearList);
        wheelMonth.setData(motnList);
        wheelDay.setData(dayList);

        // Positions are set after setData so they index into the loaded lists.
        wheelYear.setSelectedItemPosition(year);
        wheelMonth.setSelectedItemPosition(month);
        wheelDay.setSelectedItemPosition(day);

        //设置点击确定的点击事件响应
        tv_Ok = view.findViewById(R.id.tv_main_wheel_ymd_complete);
        tv_time = view.findViewById(R.id.tv_main_wheel_ymd_time);
        // If any list is empty the label is left blank instead of indexing into an empty list.
        if (yearList.size() > 0 && motnList .size()> 0 && dayList .size()> 0){
            tv_time.setText(String.valueOf(yearList.get(year)) + "-" + String.valueOf(motnList.get(month)) + "-" + String.valueOf(dayList.get(day)));
        } else {
            tv_time.setText("");
        }
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the year, month and day as plain integers, so month and day carry no zero
                // padding.
                String time =String.valueOf(yearList.get(year))+"-"+String.valueOf(motnList.get(month))+"-"+String.valueOf(dayList.get(day));
                // Called without a null check, so a listener must be set before OK is tapped.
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
            // the new list has 28 entries, day becomes 27.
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
        }
        // Runs after every wheel change and reads the already clamped day index, so the label
        // follows what OK would report.
        tv_time.setText(String.valueOf(yearList.get(year))+"-"+String.valueOf(motnList.get(month))+"-"+String.valueOf(dayList.get(day)));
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
        // measure(0, 0) gives the layout's natural height, and placing the popup at screen height
        // minus that height puts its bottom on the screen's bottom.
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
     * Sets the alpha of the host activity's window; setAttributes applies it, and FLAG_DIM_BEHIND
     * is added on every call.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    // 设置日历选中值
    public void setDate(String dateStr){
        // Expects "yyyy-MM-dd". On a parse failure the trace is printed and nothing changes. The
        // year position follows the parsed date when that year is in the year list.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        try {
            date = dateFormat.parse(dateStr);
            c.setTime(date);
            // The int year is autoboxed for indexOf; a year not in the list gives -1 and keeps the
            // current year index.
            int yearPos = yearList.indexOf(c.get(Calendar.YEAR));
            if (yearPos >= 0) {
                year = yearPos;
            }
            month = c.get(Calendar.MONTH);
            // The day list is rebuilt for the kept year index and the parsed month before the day
            // index is read from the date.
            dayList = Utitle.getDaysList(yearList.get(year), motnList.get(month));
            day = c.get(Calendar.DATE) -1;
            // The new day list goes into the wheel before positions are set, so the day position
            // refers to it.
            wheelDay.setData(dayList);
            wheelYear.setSelectedItemPosition(year);
            wheelMonth.setSelectedItemPosition(month);
            wheelDay.setSelectedItemPosition(day);
            // The label is refreshed here too, since setting positions in code does not run
            // onItemSelected within this class.
            tv_time.setText(String.valueOf(yearList.get(year))+"-"+String.valueOf(motnList.get(month))+"-"+String.valueOf(dayList.get(day)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
