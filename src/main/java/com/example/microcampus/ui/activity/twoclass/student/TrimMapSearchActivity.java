/*
 * Runs a keyword search for places near a fixed point and returns the chosen place's coordinates
 * to the screen that opened it. The centre point and search radius come from the launch extras,
 * and `latLng` is built from them once in `initViewsAndEvents`. Each text edit or keyboard search
 * action starts a first-page nearby search, and scrolling to the end of the list requests the next
 * page. Results arrive asynchronously in `onGetPoiResult`, and the shared `loadIndex` decides
 * whether they replace or extend the list. The `PoiSearch` instance is created with the views and
 * destroyed in `onDestroy`.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.example.microcampus.R;
import com.example.microcampus.ui.activity.map.AddressCheckAdapter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.List;

public class TrimMapSearchActivity extends BaseActivity implements View.OnClickListener
        , XRecyclerView.LoadingListener, TextWatcher, TextView.OnEditorActionListener
        , OnGetPoiSearchResultListener {

    @BindView(R.id.iv_trim_map_search_bgPic)
    ImageView ivTrimMapSearchBgPic;
    @BindView(R.id.tv_trim_map_search_back)
    TextView tvTrimMapSearchBack;
    @BindView(R.id.et_trim_map_search_search)
    EditText etTrimMapSearchSearch;
    @BindView(R.id.tv_trim_map_search_cancel)
    TextView tvTrimMapSearchCancel;
    @BindView(R.id.rv_trim_map_search_address)
    XRecyclerView rvTrimMapSearchAddress;
    @BindView(R.id.rl_trim_map_search_top)
    RelativeLayout rlTrimMapSearchTop;

    /**
     * Defaults used only if `getBundleExtras` is never called, since that method overwrites both
     * coordinates.
     */
    private double latitude = 39.099481;
    private double longitude = 117.126870;
    //周边搜索 参数
    private PoiSearch mPoiSearch = null;
    private LatLng latLng;
    /**
     * Page number of the latest request, where 1 means a fresh search; `onGetPoiResult` reads it
     * to choose between replacing and appending results.
     */
    private int loadIndex = 1;//加载第几次
    AddressCheckAdapter addressCheckAdapter;
    /**
     * Search radius passed unchanged to every `PoiNearbySearchOption`; `getBundleExtras` replaces
     * it with the "size" extra.
     */
    private int radius = 100;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_trim_map_search;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // `Bundle.getDouble` and `getInt` return 0 for a missing key, so an absent extra replaces
        // the field default with 0 rather than keeping it.
        latitude = extras.getDouble("latitude");
        longitude = extras.getDouble("longitude");
        radius = extras.getInt("size");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        StatusBarUtil.setTransparentForImageView(this, rlTrimMapSearchTop);

        // Fixed here, so every later search centres on the point read from the extras even if the
        // fields change afterwards.
        latLng = new LatLng(latitude, longitude);

        tvTrimMapSearchBack.setOnClickListener(this);

        rvTrimMapSearchAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Only load-more is used: pulling down would call the empty `onRefresh`.
        rvTrimMapSearchAddress.setPullRefreshEnabled(false);
        rvTrimMapSearchAddress.setLoadingMoreEnabled(true);
        rvTrimMapSearchAddress.setLoadingListener(this);

        addressCheckAdapter = new AddressCheckAdapter(this, 0);

        rvTrimMapSearchAddress.setAdapter(addressCheckAdapter);

        addressCheckAdapter.setOnItemClickListener(new AddressCheckAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A result without a location, such as a bus or metro line, cannot be returned.
                if (addressCheckAdapter.getDataSource().get(position).location == null) {
                    Toast.makeText(TrimMapSearchActivity.this, "定位失败...", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                // The keys match the ones `getBundleExtras` reads, so the caller can read the
                // result the same way it passed the start point.
                bundle.putDouble("latitude", addressCheckAdapter.getDataSource().get(position).location.latitude);
                bundle.putDouble("longitude", addressCheckAdapter.getDataSource().get(position).location.longitude);
                readyGoBackResult(TrimMapActivity.RESULT_CODE, bundle);
                finish();
            }
        });

        etTrimMapSearchSearch.addTextChangedListener(this);
        etTrimMapSearchSearch.setOnEditorActionListener(this);

        //创建poi搜索实例对象
        mPoiSearch = PoiSearch.newInstance();
        //监听返回结果
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        tvTrimMapSearchCancel.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Both buttons close the screen without setting a result, unlike an item click.
        if (v == tvTrimMapSearchBack) {
            finish();
        } else if (v == tvTrimMapSearchCancel) {
            finish();
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        String trim = etTrimMapSearchSearch.getText().toString().trim();
        // Clearing the box while load-more is pending resets paging so the next search starts
        // again at page 1.
        if (TextUtils.isEmpty(trim)) {

            loadIndex = 1;

            addressCheckAdapter.clearData();
        } else {

            // The page number advances before the request, so `onGetPoiResult` sees a value above
            // 1 and appends instead of replacing.
            loadIndex++;

            mPoiSearch.searchNearby(new PoiNearbySearchOption().location(latLng).radius(radius).keyword(trim).pageNum(loadIndex));

        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Reached on "not found" for any page: the list is cleared only for a first-page search,
        // so earlier pages stay during load-more.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(TrimMapSearchActivity.this, getString(R.string.no_have_result), Toast.LENGTH_SHORT).show();
            if (loadIndex > 1) {
                rvTrimMapSearchAddress.loadMoreComplete();
            } else {
                addressCheckAdapter.clearData();
            }
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {

            // For example, typing a keyword sets `loadIndex` to 1 and the result replaces the
            // list; scrolling then requests page 2, which is appended; an empty page 3 marks the
            // list as having no more.
            if (loadIndex == 1) {

                // Re-enables load-more, which an earlier keyword may have switched off with
                // `setNoMore(true)`.
                rvTrimMapSearchAddress.setNoMore(false);
                addressCheckAdapter.setData(poiResult.getAllPoi());
            } else {

                if (poiResult.getAllPoi().size() > 0) {
                    addressCheckAdapter.addData(poiResult.getAllPoi());
                    rvTrimMapSearchAddress.loadMoreComplete();
                } else {
                    // Only an empty page ends paging; a short but non-empty page still leaves
                    // load-more enabled.
                    rvTrimMapSearchAddress.setNoMore(true);
                }

            }
        }

        if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            //当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String formatString = getString(R.string.stay);
            List<CityInfo> cityList = poiResult.getSuggestCityList();
            for (CityInfo info : cityList) {
                formatString += (info.city);
                formatString += (",");
            }
            formatString += (getString(R.string.look_for_result));
            Toast.makeText(this, formatString, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including each typed character, sends a new first-page request, so several
        // results may arrive in quick succession.
        String trim = etTrimMapSearchSearch.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            addressCheckAdapter.clearData();
        } else {

            loadIndex = 1;

            mPoiSearch.searchNearby(new PoiNearbySearchOption().location(latLng).radius(radius).keyword(trim).pageNum(loadIndex));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes only the keyboard's search action; any other action returns
        // false and keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            String trim = etTrimMapSearchSearch.getText().toString().trim();

            if (TextUtils.isEmpty(trim)) {
                addressCheckAdapter.clearData();
            } else {

                loadIndex = 1;

                mPoiSearch.searchNearby(new PoiNearbySearchOption().location(latLng).radius(radius).keyword(trim).pageNum(loadIndex));
            }
            return true;
        }
        return false;
    }
}
