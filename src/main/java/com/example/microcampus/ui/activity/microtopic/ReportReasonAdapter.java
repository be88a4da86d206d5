/*
 * List adapter for the report reasons, showing each reason's name and a check mark on the single
 * selected row. A row tap stores the position, redraws the list so only that row shows its mark,
 * and reports the position to the registered listener, which ReportActivity uses as its reason
 * index.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.ReportReasonEntity;

import java.util.List;

public class ReportReasonAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<ReportReasonEntity> list;

	/**
	 * -1 means no row is selected, so no check mark is visible.
	 */
	private int selectedPosition = -1;

	private onItemClickListener listener;

	public interface onItemClickListener {
		void onSClick(int p);
	}

	public ReportReasonAdapter(Context context, List<ReportReasonEntity> list) {
		this.context = context;
		// Keeps the caller's list object, so the caller's later in-place changes show after
		// notifyDataSetChanged.
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup group) {
		// A new row is inflated on every call and the recycled view is ignored, so each row's
		// listeners capture its own position.
		View item_view = (View) inflater.inflate(R.layout.activity_report_reason_item, null);
		TextView text = item_view.findViewById(R.id.tv_report_reason_item_title);
		final ImageView iv = item_view.findViewById(R.id.iv_report_reason_item_choose);
		if (list != null) {
			//标题
			if (!TextUtils.isEmpty(list.get(position).getName())) {
				text.setText(list.get(position).getName());
			} else {
				text.setText("");
			}
			//选中
			if (selectedPosition == position) {
				iv.setVisibility(View.VISIBLE);
			} else {
				iv.setVisibility(View.INVISIBLE);
			}
			//选中状态
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});

			//点击了某一条，把选中对应的位置
			item_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					selectedPosition = position;
					//刷新数据
					ReportReasonAdapter.this.notifyDataSetChanged();
					// The listener is called without a null check, so setOnClickListener must be
					// called before any row can be tapped.
					listener.onSClick(selectedPosition);
				}
			});

		}
		return item_view;
	}

	public void setOnClickListener(onItemClickListener listener) {
		this.listener = listener;
	}


}
