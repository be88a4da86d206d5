/*
 * Builds the timetable's header row. setMoth clears the bar and adds one equal-weight TextView per
 * day, turning each date string into a weekday name above its month and day. Strings that don't
 * parse as year-month-day are shown unchanged.
 */
package com.example.microcampus.widget.course;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.entity.CourseDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 
 * 类描述：课表顶部的日期栏，每天一格：星期和日期
 *
 */
public class CourseDateBarView extends LinearLayout {
	private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
	private static final int TEXT_COLOR = 0xFF666666;
	private static final float TEXT_SP = 12f;
	private static final int PADDING_DP = 6;
	private Context context;

	public CourseDateBarView(Context context) {
		this(context, null);
	}

	public CourseDateBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(LinearLayout.HORIZONTAL);
	}

	/**
	 * 设置一周的日期
	 */
	public void setMoth(List<CourseDay> days) {
		// Cleared first so that repeated calls replace the row instead of adding to it. A null
		// list leaves the row empty.
		removeAllViews();
		if (days == null) {
			return;
		}
		// The formatters are made on each call. Locale.US keeps the parsing and output digits
		// fixed whatever the device locale.
		SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		SimpleDateFormat out = new SimpleDateFormat("MM-dd", Locale.US);
		// One Calendar is reused for every day. Both it and the parser use the device's default
		// time zone.
		Calendar calendar = Calendar.getInstance();
		int padding = (int) (PADDING_DP * getResources().getDisplayMetrics().density);
		// One equal-width cell per day, at most the 7 columns of the timetable grid.
		for (int i = 0; i < days.size() && i < 7; i++) {
			String date = days.get(i).getCourse_date();
			String text = date == null ? "" : date;
			if (date != null) {
				try {
					calendar.setTime(in.parse(date));
					// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one
					// indexes WEEK_NAMES, which begins with Sunday. A Tuesday gives 3, index 2,
					// 周二, with the month and day on the second line.
					text = WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1] + "\n" + out.format(calendar.getTime());
				} catch (ParseException e) {
					// A date in another format is shown as it came.
				}
			}
			TextView tv = new TextView(context);
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(TEXT_SP);
			tv.setTextColor(TEXT_COLOR);
			tv.setPadding(0, padding, 0, padding);
			tv.setText(text);
			// Width 0 with weight 1 gives every day the same share of the bar, built the same way
			// as the course columns in CourseLinearView.
			addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
	}
}
