/*
 * Lays out a week of courses as coloured boxes placed by position. setCourseEntityList clears the
 * view and adds one equal-width FrameLayout column per day, at most seven. Each course then goes
 * into its column, with a top margin and height worked out from its section numbers on rows 50dp
 * tall. A tap on a box reports the day index and the course's index in that day's list to the
 * listener. getCourseDays returns the list last given, so the receiver can look the course up.
 */
package com.example.microcampus.widget.course;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.entity.CourseDay;
import com.example.microcampus.entity.CourseEntity;

import java.util.List;

/**
 * 
 * 类描述：课表中课程的绘制，每天一列，每节课一行
 *
 */
public class CourseLinearView extends LinearLayout {
	private static final int ROW_HEIGHT_DP = 50;
	private static final int GAP_DP = 2;
	private static final float TEXT_SP = 11f;
	private static final int[] COLORS = {0xFF5DADE2, 0xFF58D68D, 0xFFF5B041, 0xFFEC7063, 0xFFAF7AC5, 0xFF48C9B0};
	private Context context;
	private List<CourseDay> courseDays;

	public CourseLinearView(Context context) {
		this(context, null);
	}

	public CourseLinearView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(LinearLayout.HORIZONTAL);
	}

	/**
	 * 设置一周的课程：每天一列，课程按节次放在对应的行
	 */
	public void setCourseEntityList(List<CourseDay> days) {
		// Stored before the null check, so a null list also clears what getCourseDays returns.
		this.courseDays = days;
		removeAllViews();
		if (days == null) {
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		int rowHeight = (int) (ROW_HEIGHT_DP * density);
		int gap = (int) (GAP_DP * density);
		// Days beyond the seventh are left out.
		for (int w = 0; w < days.size() && w < 7; w++) {
			FrameLayout column = new FrameLayout(context);
			addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
			List<CourseEntity> info = days.get(w).getInfo();
			// A day whose course list is null gets an empty column.
			for (int d = 0; info != null && d < info.size(); d++) {
				CourseEntity course = info.get(d);
				int[] sections = sectionRange(course.getSection_ids());
				TextView tv = new TextView(context);
				tv.setGravity(Gravity.CENTER);
				tv.setTextSize(TEXT_SP);
				tv.setTextColor(0xFFFFFFFF);
				tv.setPadding(gap, gap, gap, gap);
				// Shows the course name alone, or name@classroom when a classroom is set.
				tv.setText(course.getClassroom_name() == null ? course.getCourse_name()
						: course.getCourse_name() + "@" + course.getClassroom_name());
				GradientDrawable bg = new GradientDrawable();
				// The colour cycles through six by day index plus course index, so consecutive
				// courses in one column always differ.
				bg.setColor(COLORS[(w + d) % COLORS.length]);
				bg.setCornerRadius(2 * gap);
				tv.setBackground(bg);
				FrameLayout.LayoutParams pa = new FrameLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (sections[1] - sections[0] + 1) * rowHeight - gap);
				// Section n starts n − 1 rows down, so section 3 sits 100px from the top.
				pa.topMargin = (sections[0] - 1) * rowHeight;
				pa.leftMargin = gap / 2;
				pa.rightMargin = gap / 2;
				// Copied into finals for the click listener. They are indices into the list just
				// given.
				final int day = w;
				final int index = d;
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.onItemDetailsClick(day, index);
						}
					}
				});
				column.addView(tv, pa);
			}
		}
	}

	/**
	 * 节次，如"3,4"得到第3到第4节；没有数字时算第1节
	 */
	private int[] sectionRange(String sectionIds) {
		// Every run of digits counts as a section number, whatever separates them: "3,4" and "3-4"
		// both give {3, 4}, and "5" gives {5, 5}. The result always has first ≤ last, with first
		// at least 1.
		int first = Integer.MAX_VALUE;
		int last = 0;
		if (sectionIds != null) {
			for (String s : sectionIds.split("\\D+")) {
				if (s.length() > 0) {
					int n = Integer.parseInt(s);
					first = Math.min(first, n);
					last = Math.max(last, n);
				}
			}
		}
		// With no number, or only zeros, the course falls back to section one.
		if (last < 1) {
			return new int[]{1, 1};
		}
		return new int[]{Math.max(1, first), last};
	}

	public List<CourseDay> getCourseDays() {
		return courseDays;
	}

	public interface onItemDetailsListener {
		void onItemDetailsClick(int w, int d);
	}

	/**
	 * Read at tap time, so a listener set after the boxes were built still receives taps.
	 */
	private onItemDetailsListener mListener;

	public void setOnItemDetailsListener(onItemDetailsListener listener) {
		this.mListener = listener;
	}
}
