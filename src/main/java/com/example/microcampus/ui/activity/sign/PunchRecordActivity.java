/*
 * Screen where the user picks a start date, an end date and optionally a set of people before
 * opening QueryPunchRecordListActivity to list punch records. Both dates share one
 * DateSelectWindow. is_start records which field opened it, so the picked date lands in that field
 * after an order check against the other field. People come back from another screen as a JSON
 * list in onActivityResult and are shown in a five-column grid, and the raw JSON is forwarded with
 * the dates. The view fields are filled by PunchRecordActivity_ViewBinding.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 打卡纪录页面
 */
public class PunchRecordActivity extends BaseActivity implements View.OnClickListener {

	ImageView iv_back;

	TextView tv_start_time;
	TextView tv_end_time;

	TextView tv_right;

	RecyclerView rv_recyclerView;

	PunchRecordLeveDataAdapter leveDataItemMoreAdapter;

	LinearLayout ll_people;
	private DateSelectWindow window;
	/**
	 * True when the window was opened from the start field and false from the end field. It is set
	 * just before each showAsDropDown and read when a date is confirmed.
	 */
	private boolean is_start = true;

	/**
	 * A returned result is handled only when it carries this request code together with
	 * HIERARCHY_RESULT_CODE.
	 */
	public static final int REQUEST_CODE = 100;      //请求的requestCode
	public static final int HIERARCHY_RESULT_CODE = 201;   //返回的resultCode

	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected int getBaseContentViewLayout() {
		return R.layout.activity_punchrecord;
	}

	@Override
	protected boolean setOtherStatusBar() {
		return true;
	}

	@Override
	protected void initViewsAndEvents() {
		// Identity 0 hides the ll_people section and any other identity shows it.
		if (Constants.IDENTITY == 0) {
			ll_people.setVisibility(View.GONE);
		} else {
			ll_people.setVisibility(View.VISIBLE);
		}
		tv_start_time.setOnClickListener(this);
		tv_end_time.setOnClickListener(this);
		iv_back.setOnClickListener(this);
		tv_right.setOnClickListener(this);
		rv_recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
		leveDataItemMoreAdapter = new PunchRecordLeveDataAdapter(PunchRecordActivity.this, 4);
		rv_recyclerView.setAdapter(leveDataItemMoreAdapter);

		window = new DateSelectWindow(this);

		// Both fields are prefilled so a query can run without picking. The start uses
		// BaseTools.getDateBefore applied to now with 2, the end uses now, and each goes through
		// its own format resource.
		Date time = BaseTools.getDateBefore(new Date(System.currentTimeMillis()), 2);
		String start_time = new SimpleDateFormat(getString(R.string.start_time_formatter), Locale.CHINA).format(time);
		tv_start_time.setText(start_time);
		String end_time = new SimpleDateFormat(getString(R.string.end_time_formatter), Locale.CHINA).format(new Date(System.currentTimeMillis()));
		tv_end_time.setText(end_time);
		window.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
			@Override
			public void onClickOKPop(String date) {
				// A picked date is kept only if BaseTools.TimeCompare accepts it against the other
				// field in start-then-end order. Otherwise a toast is shown and the field is
				// unchanged, and an empty other field skips the check.
				if (is_start) {
					String end = tv_end_time.getText().toString();
					if (!TextUtils.isEmpty(end)) {
						if (BaseTools.TimeCompare(date, end))
							tv_start_time.setText(date);
						else
							ToastUtil.showShort(PunchRecordActivity.this, getString(R.string.input_greater_than));
					} else {
						tv_start_time.setText(date);
					}
				} else {
					String start = tv_start_time.getText().toString();
					if (!TextUtils.isEmpty(start)) {
						if (BaseTools.TimeCompare(start, date))
							tv_end_time.setText(date);
						else
							ToastUtil.showShort(PunchRecordActivity.this, getString(R.string.input_less_than));
					} else {
						tv_end_time.setText(date);
					}
				}
			}
		});
	}

	@Override
	protected void loadData() {

	}

	//返回到这一层，找回数据
	String jsonString;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode ==  REQUEST_CODE) {
			if (resultCode == HIERARCHY_RESULT_CODE) {
				// 获取下一层传回来的数据
				jsonString = data.getStringExtra("json_string");
				try {
					List<LevelData> packList = JSON.parseArray(jsonString, LevelData.class);
					// A parsed list replaces the grid's contents.
					leveDataItemMoreAdapter.setData(packList);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
				}
			}
		}

	}

	@Override
	public void onClick(View view) {
		if (view == iv_back) {
			finish();
		} else if (view == tv_end_time) {
			BaseTools.closeKeyBord(PunchRecordActivity.this);
			is_start = false;
			if (window == null) {
				window = new DateSelectWindow(this);
			}
			// The picker opens on the field's current text, so it starts at the date shown.
			window.setDate(tv_end_time.getText().toString());
			window.showAsDropDown(view);
		} else if (view == tv_start_time) {
			BaseTools.closeKeyBord(PunchRecordActivity.this);
			is_start = true;
			if (window == null) {
				window = new DateSelectWindow(this);
			}
			window.setDate(tv_start_time.getText().toString());
			window.showAsDropDown(view);
		} else if (view == tv_right) {
			BaseTools.closeKeyBord(PunchRecordActivity.this);
			String start_time = tv_start_time.getText().toString();
			String end_time = tv_end_time.getText().toString();
			// Both dates must be non-empty. Their order was already enforced when each one was
			// picked.
			if (TextUtils.isEmpty(start_time)) {
				ToastUtil.showShort(PunchRecordActivity.this, getString(R.string.input_please_select_start_time));
				return;
			}
			if (TextUtils.isEmpty(end_time)) {
				ToastUtil.showShort(PunchRecordActivity.this, getString(R.string.input_please_select_end_time));
				return;
			}
			// Extras hold start_time and end_time as shown, and people holds the stored JSON, or
			// null if no people were returned.
			Bundle bundle = new Bundle();
			bundle.putString("end_time", end_time);
			bundle.putString("start_time", start_time);
			bundle.putString("people", jsonString);
			readyGo(QueryPunchRecordListActivity.class, bundle);
		}
	}
}
