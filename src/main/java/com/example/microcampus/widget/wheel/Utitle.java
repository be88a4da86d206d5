/*
 * Static helpers that build fixed option lists for picker wheels: five-minute time slots,
 * weekdays, lesson periods, week numbers, years, months, days of a month, hours, minutes and two
 * resource labels. Each call builds and returns a new list, and no state is shared between the
 * methods. getDaysList depends on both the year and the month, so a caller should rebuild the day
 * list whenever either one changes.
 */
package com.example.microcampus.widget.wheel;

import android.content.Context;

import com.example.microcampus.R;
import com.example.microcampus.entity.WeekNumEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Utitle {
    //课表课程接收左边时间的列表
    public static List<String> getHoursLeft() {
        List<String> hours = new ArrayList<>();
            // Walks hours 0 to 21 in twelve five-minute steps, so with the trailing 22:00 the list
            // holds 22*12+1 = 265 entries, from 00:00 to 22:00.
            for (int hour = 0; hour < 22; hour++) {
                for (int i = 0; i < 12; i++) {
                        if (hour < 10) {
                            // Only i of 0 or 1 gives a one-digit minute (0 or 5), so those values
                            // need an extra leading zero; hour 9 with i 1 gives 09:05.
                            if (i < 2) {
                                hours.add("0" + hour + ":" + "0" + i * 5);
                            } else {
                                hours.add("0" + hour + ":" + i * 5);

                            }
                        } else {
                            if(i<2) {
                                hours.add(hour+":"+"0"+i*5);
                            }else{
                                hours.add(hour+":"+i*5);
                            }
                        }

                    }
            }
        hours.add("22:00");
        return hours;
    }

    //课表课程接收右边时间的列表
    public static List<String> getHoursRight() {
        List<String> hours = new ArrayList<>();
        // Covers the whole day, 24*12 = 288 entries from 00:00 to 23:55.
        for (int hour = 0; hour < 24; hour++) {
            for (int i = 0; i < 12; i++) {
                if (hour < 10) {
                    if (i < 2) {
                        hours.add("0" + hour + ":" + "0" + i * 5);
                    } else {
                        hours.add("0" + hour + ":" + i * 5);
                    }
                } else {
                    if (i < 2) {
                        hours.add(hour + ":" + "0" + i * 5);
                    } else {
                        hours.add(hour + ":" + i * 5);
                    }
                }

            }
        }
        // Drops 00:00, so this list starts at 00:05 and holds 287 entries; index k here is the
        // slot just after index k of getHoursLeft.
        hours.remove(0);
        return hours;
    }

    //得到周的列表
    public static List<String> getWeeks(){
        List<String > data = new ArrayList<>();
        // Seven labels with Monday first, so index 0 is Monday and index 6 is Sunday.
        data.add("周一");
        data.add("周二");
        data.add("周三");
        data.add("周四");
        data.add("周五");
        data.add("周六");
        data.add("周日");
        return data;
    }

    //得到开始的小节的列表
    public static List<String> getPitchLeft() {
        List<String> hours = new ArrayList<>();
            // Periods 1 to 12 as plain strings.
            for (int i = 1; i < 13; i++) {
                hours.add(i+"");
            }
        return hours;
    }

    //得到结束的小节的列表
    public static List<String> getPitchRight() {
        List<String> hours = new ArrayList<>();
       for (int i = 1; i < 13; i++) {
                // Uses the same 1 to 12 range as getPitchLeft, each with the 到 prefix, so index k
                // in both lists names the same period.
                hours.add("到"+i);

        }
        return hours;
    }

    //得到周数的列表
    public static List<WeekNumEntity> getWeekNumEntity(){

        List<WeekNumEntity> data = new ArrayList<>();
        // Twenty entries numbered "1" to "20", each built with false as its second argument.
        for (int i = 1;i<21;i++){
            WeekNumEntity weekNumEntity = new WeekNumEntity(i+"",false);
            data.add(weekNumEntity);
        }
        return data;
    }

    //当前年份
    public static Integer getNowYear(){
        // Reads the year from the device clock, using the default time zone and locale calendar.
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);

    }

    //年的数据表
    public static List<Integer> getYearList(){
        List<Integer> years = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // The inclusive bound gives five years: if the current year is Y, the list is Y through
        // Y+4.
        for (int j=year;j<=year+4;j++){
            years.add(j);
        }
        return years;

    }

    //月的数据表
    public static List<Integer> getMonthList(){
        List<Integer> months = new ArrayList<>();
        for (int i = 1; i < 13; i++){
            months.add(i);
        }
        return months;
    }

    //日的数据表
    public static List<Integer> getDaysList(int year,int mount){
        List<Integer> days = new ArrayList<>();
        // A month outside 1 to 12 matches no branch and yields an empty list.
        if (mount==1||mount==3||mount==5||mount==7||mount==8||mount==10||mount==12){
            for (int i = 1; i < 32; i++){
                days.add(i);
            }
        }else if (mount==4||mount==6||mount==9||mount==11){
            for (int i = 1; i < 31; i++){
                days.add(i);
            }
        }else if(mount==2){
            // Leap rule: divisible by 4 but not by 100, or divisible by 400. So 1900 gives 28 days
            // and 2000 gives 29. The && operator binds tighter than ||, so the grouping is already
            // correct.
            if (year%4==0&&year%100!=0||year%400==0)
            {
                for (int i = 1; i < 30; i++){
                    days.add(i);
                }
            }
            else{
                for (int i = 1; i < 29; i++){
                    days.add(i);
                }
            }
        }

        return days;
    }

    //小时表
    public static List<String> getHourList(){
        List<String> hours = new ArrayList<>();
        for (int i = 0; i<24;i++){
            // Pads to two digits, so 7 becomes "07"; the list runs from "00" to "23".
            if (i<10){
                hours.add("0"+i);
            }else {
                hours.add(""+i);
            }
        }
        return hours;
    }

    //分钟表
    public static List<String> getMinuteList(){
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i<60;i++){
            // Same padding as getHourList, giving "00" to "59", where the index equals the minute
            // value.
            if (i<10){
                minutes.add("0"+i);
            }else {
                minutes.add(""+i);
            }
        }
        return minutes;
    }

    public static List<String> getTypeList(Context context){
        List<String> typeList = new ArrayList<>();
        // Two labels read from string resources in this fixed order; a caller that picks by index
        // relies on that order.
        typeList.add(context.getString(R.string.course_sign));
        typeList.add(context.getString(R.string.acticity_sign));
        return typeList;
    }



}
