/*
 * Lets the user type a place name and pick a matching point of interest in the city passed in the
 * extras, then returns its latitude and longitude to the caller as a result. Each text change and
 * the keyboard search key start a page-1 city search through the Baidu PoiSearch object. Scrolling
 * to the list end requests the next page. Every reply arrives in onGetPoiResult, which uses
 * loadIndex to decide whether to replace the list, append to it or mark it finished. The PoiSearch
 * is created in initViewsAndEvents and destroyed in onDestroy.
 */
package com.example.microcampus.ui.activity.sign;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.example.microcampus.R;
import com.example.microcampus.ui.activity.map.AddressCheckAdapter;
import com.example.microcampus.ui.base.BaseActivity;

//输入位置回退位置界面
public class MapSearchActivity extends BaseActivity implements XRecyclerView.LoadingListener,
		TextWatcher, TextView.OnEditorActionListener, OnGetPoiSearchResultListener {

	/**
	 * Filled from the "city" extra and sent with every search, so all results are limited to that
	 * city.
	 */
	private String city = "";
	private PoiSearch mPoiSearch = null;
	/**
	 * Page number of the last request. 1 means a fresh search and anything higher means a
	 * load-more page, which is how onGetPoiResult tells the two apart.
	 */
	private int loadIndex = 1;

	@BindView(R.id.edt_search)
	EditText edtSearch;

	@BindView(R.id.recyclerView_address)
	XRecyclerView recyclerViewAddress;

	AddressCheckAdapter addressCheckAdapter;

	@Override
	protected void getBundleExtras(Bundle extras) {
		city = extras.getString("city");
	}

	@Override
	protected int getBaseContentViewLayout() {
		return R.layout.activity_map_search;
	}

	@Override
	protected boolean setOtherStatusBar() {
		return true;
	}

	@Override
	protected void initViewsAndEvents() {
		initRecyclerView();
		edtSearch.addTextChangedListener(this);
		edtSearch.setOnEditorActionListener(this);

		// The three search paths (edit, search key, load more) all go through this one object, and
		// its replies come back to this activity.
		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(this);
	}

	private void initRecyclerView() {
		recyclerViewAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
		// Pull-to-refresh is off, so paging is driven only by load-more and onRefresh stays empty.
		recyclerViewAddress.setPullRefreshEnabled(false);
		recyclerViewAddress.setLoadingMoreEnabled(true);
		recyclerViewAddress.setLoadingListener(this);
		addressCheckAdapter = new AddressCheckAdapter(this, 0);
		recyclerViewAddress.setAdapter(addressCheckAdapter);
		addressCheckAdapter.setOnItemClickListener(new AddressCheckAdapter.onItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// A result without a location, such as a bus or metro line, cannot be returned.
				if (((PoiInfo) addressCheckAdapter.getDataSource().get(position)).location == null) {
					Toast.makeText(MapSearchActivity.this, "定位失败...", Toast.LENGTH_SHORT).show();
					return;
				}
				// The chosen point's coordinates go back under "latitude" and "longitude" with
				// SignCheckAddressActivity.RESULT_CODE, then the screen closes.
				Bundle bundle = new Bundle();
				bundle.putDouble("latitude", ((PoiInfo) addressCheckAdapter.getDataSource().get(position)).location.latitude);
				bundle.putDouble("longitude", ((PoiInfo) addressCheckAdapter.getDataSource().get(position)).location.longitude);
				readyGoBackResult(SignCheckAddressActivity.RESULT_CODE, bundle);
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Releases the search object before the activity is torn down.
		if (mPoiSearch != null) {
			mPoiSearch.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void loadData() {

	}

	@Override
	public void onGetPoiResult(PoiResult poiResult) {
		// On no result the list is cleared. A load-more request instead marks the list as having
		// no more data. loadIndex is left at its incremented value.
		if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(this, getString(R.string.no_have_result),
					Toast.LENGTH_SHORT).show();
			if (loadIndex > 1) {
				recyclerViewAddress.setNoMore(true);
				return;
			}
			addressCheckAdapter.clearData();
			return;
		}
		if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
			// The first page replaces the list and clears the no-more mark. An empty later page
			// marks the list as having no more data instead of appending.
			if (loadIndex == 1) {
				recyclerViewAddress.setNoMore(false);
				addressCheckAdapter.setData(poiResult.getAllPoi());
			} else {
				if (poiResult.getAllPoi().size() > 0) {
					addressCheckAdapter.addData(poiResult.getAllPoi());
					recyclerViewAddress.loadMoreComplete();
				} else
					recyclerViewAddress.setNoMore(true);
			}
		} else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
			// 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
			String strInfo = getString(R.string.stay);
			// With suggested cities A and B the message is the stay text, then "A,B,", then the
			// look-for text. Every city name is followed by a comma, including the last.
			for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
				strInfo += cityInfo.city;
				strInfo += ",";
			}
			strInfo += getString(R.string.look_for_result);
			Toast.makeText(MapSearchActivity.this, strInfo,
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

	}

	@Override
	public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		String strKey = edtSearch.getText().toString().trim();
		// With an empty box the page resets to 1 and the list is cleared without searching.
		// Otherwise the page is raised first, so after a page-1 search the first load-more asks
		// for page 2.
		if (TextUtils.isEmpty(strKey)) {
			loadIndex = 1;
			addressCheckAdapter.clearData();
		} else {
			loadIndex++;
			mPoiSearch.searchInCity(new PoiCitySearchOption()
					.city(city)
					.keyword(strKey)
					.pageNum(loadIndex));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		String strKey = edtSearch.getText().toString().trim();
		// Every edit restarts from page 1, so a new keyword replaces the list instead of
		// appending. Emptying the box clears the list without a search.
		if (TextUtils.isEmpty(strKey)) {
			addressCheckAdapter.clearData();
		} else {
			loadIndex = 1;
			mPoiSearch.searchInCity(new PoiCitySearchOption()
					.city(city)
					.keyword(strKey)
					.pageNum(loadIndex));
		}
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		// Only the keyboard search action is consumed, and it repeats the page-1 search for the
		// current text. Other actions return false and are left to the system.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			String strKey = edtSearch.getText().toString().trim();
			if (TextUtils.isEmpty(strKey)) {
				addressCheckAdapter.clearData();
			} else {
				loadIndex = 1;
				mPoiSearch.searchInCity(new PoiCitySearchOption()
						.city(city)
						.keyword(strKey)
						.pageNum(loadIndex));
			}
			return true;
		}
		return false;
	}

	@OnClick({
			R.id.tv_search_cancle
	})
	public void onClick() {
		// Cancel closes the screen without sending coordinates back.
		finish();
	}
}
