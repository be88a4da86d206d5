/*
 * Lets the user search places in one city with the Baidu map SDK and sends the picked place's
 * coordinates and address back to the calling screen. On start it reverse-geocodes the latitude
 * and longitude from the extras. The nearby places it returns, headed by an entry for the point
 * itself, fill the list and are kept in poiInfoList as the list shown whenever the search box is
 * empty. Typing or the keyboard search action asks for page 1 of a keyword search in the city, and
 * scrolling to the list end asks for the next page. loadIndex tells onGetPoiResult whether a
 * response replaces the list or extends it. Both SDK searchers are created in initViewsAndEvents
 * and destroyed in onDestroy.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.example.microcampus.R;
import com.example.microcampus.ui.activity.map.AddressCheckAdapter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TMapSearchActivity extends BaseActivity implements XRecyclerView.LoadingListener, TextWatcher, TextView.OnEditorActionListener, OnGetPoiSearchResultListener, View.OnClickListener
        , OnGetGeoCoderResultListener {

    /**
     * Overwritten from the extras, so it becomes null when the caller passes no "city" key,
     * because Bundle.getString then returns null.
     */
    private String city = "";
    /**
     * Default to 0 when missing, so the reverse geocode then asks about the point (0, 0).
     */
    private double lat;
    private double lng;
    /**
     * Fallback list for an empty search key, filled only by the reverse-geocode callback.
     */
    private List<PoiInfo> poiInfoList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        city = extras.getString("city");
        lat = extras.getDouble("latitude", 0);
        lng = extras.getDouble("longitude", 0);
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.two_class_title), 0);
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_t_map_search;
    }


    /**
     * Assigned by TMapSearchActivity_ViewBinding, like rvAddress below.
     */
    EditText etTMapSearchSearch;

    XRecyclerView rvAddress;
    AddressCheckAdapter addressCheckAdapter;

    @Override
    protected void initViewsAndEvents() {
        // The back arrow and title are hidden, so the right-hand text is the only way out of the
        // screen.
        setTwoClassWhiteTitleShow("");

        ivTwoClassBack.setVisibility(View.GONE);
        tvTwoClassTitle.setVisibility(View.GONE);

        tvTwoClassRight.setText("取消");
        tvTwoClassRight.setVisibility(View.VISIBLE);
        tvTwoClassRight.setBackgroundResource(R.drawable.bg_train_white_border);
        // onClick finishes the activity when this text is tapped.
        tvTwoClassRight.setOnClickListener(this);

        rvAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh is off, so onRefresh is never needed and onLoadMore alone drives paging.
        rvAddress.setPullRefreshEnabled(false);
        rvAddress.setLoadingMoreEnabled(true);
        rvAddress.setLoadingListener(this);
        addressCheckAdapter = new AddressCheckAdapter(this, 0);
        rvAddress.setAdapter(addressCheckAdapter);
        addressCheckAdapter.setOnItemClickListener(new AddressCheckAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A result without a location, such as a bus or metro line, cannot be returned.
                if (addressCheckAdapter.getDataSource().get(position).location == null) {
                    Toast.makeText(TMapSearchActivity.this, "定位失败...", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", addressCheckAdapter.getDataSource().get(position).location.latitude);
                bundle.putDouble("longitude", addressCheckAdapter.getDataSource().get(position).location.longitude);
                // The "name" key carries the address field, not the name, so picking the
                // reverse-geocoded first entry returns an empty string.
                bundle.putString("name", addressCheckAdapter.getDataSource().get(position).address);
                readyGoBackResult(TMapPointActivity.RESULT_CODE, bundle);
                finish();
            }
        });
        // Every edit starts a new search, so each keystroke sends a request.
        etTMapSearchSearch.addTextChangedListener(this);
        etTMapSearchSearch.setOnEditorActionListener(this);

        // 初始化搜索模块，注册事件监听
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        LatLng latLng = new LatLng(lat, lng);
        // Asynchronous; the answer arrives in onGetReverseGeoCodeResult.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }



    private PoiSearch mPoiSearch = null;
    /**
     * Page of the latest keyword request. afterTextChanged and onEditorAction reset it to 1, and
     * onLoadMore raises it before each next-page request.
     */
    private int loadIndex = 1;

    @Override
    public void onGetPoiResult(PoiResult result) {
        if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, getString(R.string.no_have_result),
                    Toast.LENGTH_SHORT).show();
            // Only a load-more request has a pending footer to stop; a first-page miss has none.
            // Clears the list only when the first page was not found, so already loaded pages stay.
            if (loadIndex > 1) {
                rvAddress.loadMoreComplete();
            } else {
                addressCheckAdapter.clearData();
            }
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (loadIndex == 1) {
                // A new first page turns the footer back on, in case an earlier keyword had
                // reached its last page.
                rvAddress.setNoMore(false);
                addressCheckAdapter.setData(result.getAllPoi());
            } else {
                if (result.getAllPoi().size() > 0) {
                    addressCheckAdapter.addData(result.getAllPoi());
                    rvAddress.loadMoreComplete();
                } else {
                    // An empty later page means the results are exhausted, so the footer switches
                    // to its no-more state instead of loading again.
                    rvAddress.setNoMore(true);
                }
            }
        } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = getString(R.string.stay);
            // Builds the stay text, then each suggested city followed by a comma, then the
            // look-for text; for cities A and B the middle is "A,B,". The list itself is left
            // unchanged.
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += getString(R.string.look_for_result);
            Toast.makeText(this, strInfo, Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {


    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String key = etTMapSearchSearch.getText().toString().trim();
        // An empty or blank key shows the reverse-geocoded places again without sending a request.
        if (TextUtils.isEmpty(key)) {
            addressCheckAdapter.setData(poiInfoList);
        } else {
            loadIndex = 1;
            mPoiSearch.searchInCity(new PoiCitySearchOption()
                    .city(city).keyword(key).pageNum(loadIndex));
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action is consumed; returning false leaves other actions to the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = etTMapSearchSearch.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                addressCheckAdapter.setData(poiInfoList);
            } else {
                loadIndex = 1;
                mPoiSearch.searchInCity(new PoiCitySearchOption()
                        .city(city).keyword(key).pageNum(loadIndex));
            }
            return true;
        }
        return false;
    }

    @Override
    public void onLoadMore() {
        String key = etTMapSearchSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            // With no key there is no next page, so the default list is shown again. The footer is
            // completed here because no search callback will do it.
            loadIndex = 1;
            addressCheckAdapter.setData(poiInfoList);

            rvAddress.loadMoreComplete();
        } else {
            // Raised before the request, so the response reaches onGetPoiResult with loadIndex
            // above 1 and is appended.
            loadIndex++;
            mPoiSearch.searchInCity(new PoiCitySearchOption()
                    .city(city).keyword(key).pageNum(loadIndex));
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View view) {
        if (view == tvTwoClassRight) {
            finish();
        }
    }

    GeoCoder mSearch = null;

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // On failure both the list and poiInfoList stay empty, so an empty search key then shows
        // nothing.
        if (null == reverseGeoCodeResult || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        // Adds an entry for the start point itself, named by the geocoder's semantic description,
        // with an empty address and the geocoded location.
        PoiInfo info = new PoiInfo();
        info.address = "";
        info.name = reverseGeoCodeResult.getSematicDescription();
        info.location = reverseGeoCodeResult.getLocation();
        // A missing list becomes an empty one, so the start-point entry is still shown.
        if (reverseGeoCodeResult.getPoiList() == null) {
            reverseGeoCodeResult.setPoiList(new ArrayList<PoiInfo>());
        }
        // Index 0 puts the start point first in the list.
        reverseGeoCodeResult.getPoiList().add(0, info);
        poiInfoList.addAll(reverseGeoCodeResult.getPoiList());
        addressCheckAdapter.setData(reverseGeoCodeResult.getPoiList());
    }

    /**
     * Releases the geocoder and the POI search.
     */
    @Override
    protected void onDestroy() {
        // The searchers are released before the base class's onDestroy runs.
        mSearch.destroy();
        mPoiSearch.destroy();
        super.onDestroy();
    }

}
