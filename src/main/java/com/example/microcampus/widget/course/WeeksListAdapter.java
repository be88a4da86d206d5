/*
 * Supplies rows for a list of week numbers. The week passed to the constructor is kept as the
 * current week and shown with a different string. The selected week is drawn with an orange
 * background and white text. setSelect_weeK moves the selection and redraws the rows, while the
 * current week stays fixed.
 */
package com.example.microcampus.widget.course;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;

import java.util.List;

public class WeeksListAdapter extends BaseAdapter {
	private Context context;
	private List<Integer> weekList;
	int select_weeK = 1;
	int now_weeK = 1;

	public WeeksListAdapter(Context context, List<Integer> weekList,
			int select_weeK) {
		this.context = context;
		this.weekList = weekList;
		// Both fields start as the same week, and only select_weeK can change later.
		this.now_weeK = select_weeK;
		this.select_weeK = select_weeK;
	}

	@Override
	public int getCount() {
		return weekList.size();
	}

	@Override
	public Object getItem(int position) {
		return weekList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv_weeks;
		// The row's TextView is cached in the view tag, so recycled rows skip the findViewById
		// lookup.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.weeks_listview_item,
					null);
			tv_weeks = (TextView) convertView
					.findViewById(R.id.tv_weeks);
			convertView.setTag(tv_weeks);
		} else {
			tv_weeks = (TextView) convertView.getTag();
		}

		tv_weeks.setText(context.getString(R.string.what_week, 
				weekList.get(position)+""));
		// Replaces the plain label set just above when this row is the current week.
		if (weekList.get(position) == now_weeK) {
			tv_weeks.setText(context.getString(R.string.what_week_me,  
					weekList.get(position)+""));
		}
		// Both branches set the background and the text color, so a recycled row never keeps the
		// highlight from its previous week.
		if (weekList.get(position) == select_weeK) {
			tv_weeks.setBackgroundResource(R.color.orange);
			tv_weeks.setTextColor(Color.WHITE);
		} else {
			tv_weeks.setTextColor(context.getResources().getColor(
					R.color.orange));
			tv_weeks
					.setBackgroundResource(R.drawable.av_trans_bt_select_bg);
		}
		return convertView;
	}
	public void setSelect_weeK(int select_weeK) {
		this.select_weeK = select_weeK;
		// Refreshes all visible rows so the old selection loses its highlight.
		notifyDataSetChanged();
	}

}
