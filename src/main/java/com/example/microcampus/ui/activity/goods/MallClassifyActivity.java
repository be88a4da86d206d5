/*
 * Shows a paged product search for one type, with a header holding a sort menu, a list/grid toggle
 * and a filter popup. loadData fetches the current page and fills the brand and category lists
 * that the filter popup is built from. Choosing a sort or confirming a filter stores the new value
 * in the query fields and calls doScreen, which fetches page 1 again and replaces the results.
 * onLoadMore appends the next page. All three requests send the same seven query fields plus a
 * page number, so a filter change carries through to later pages.
 */
package com.example.microcampus.ui.activity.goods;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.dialog.MallScreenPopWindow;
import com.example.microcampus.entity.BrandEntity;
import com.example.microcampus.entity.CatEntity;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.entity.MallSearchEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.MallRankWindow;

import java.util.ArrayList;
import java.util.List;

public class MallClassifyActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    XRecyclerView xRecyclerViewMallClassify;
    TextView tvMallSearchGoodsEmpty;

    /**
     * Query fields sent with every search. type comes from the "type" extra, and sort, brand, cat,
     * min and max keep their starting strings until the sort menu or the filter popup changes
     * them.
     */
    private String type = "1";
    private String sort = "0";
    private String brand = "0";
    private String cat = "0";
    private String min = "0";
    private String max = "0";
    private String content = "";

    /**
     * Page number of the last page requested. doScreen resets it to 1 and onLoadMore raises it.
     */
    private int page = 1;
    private int layoutType = 0; //0竖向 1横向
    private MallClassifyAdapter adapter;
    /**
     * The list handed to the adapter. doScreen and loadData replace its contents, and onLoadMore
     * adds to its end.
     */
    private List<GoodsEntity> goodsList = new ArrayList<>();
    /**
     * Filled by loadData and passed into each new MallScreenPopWindow.
     */
    private List<BrandEntity> brandList = new ArrayList<>();
    private List<CatEntity> catList = new ArrayList<>();

    private MallRankWindow rankWindow;
    /**
     * Stays null until a loadData response parses to a non-null result, so tapping the filter
     * button before then does nothing.
     */
    private MallScreenPopWindow screenPopWindow;
    /**
     * Found by hand in the inflated header view rather than through the binding class.
     */
    private RelativeLayout rlMallRank, rlMallArray, rlMallScreen;
    private TextView tvMallRank;
    private ImageView ivMallArray;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_mall_classify;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setSearchShow();
        search_back.setOnClickListener(this);
        // With no key listener the search field takes no typing, so a tap on it only opens
        // MallSearchActivity through onClick.
        search_content.setKeyListener(null);
        search_content.setOnClickListener(this);
        search_empty.setVisibility(View.GONE);

        rankWindow = new MallRankWindow(this);
        rankWindow.setOnItemClickListener(new MallRankWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(ClassifyEntity item) {
                tvMallRank.setText(item.getName());
                sort = item.getId();
                doScreen();
            }
        });

        // The header has no parent here and is added to the recycler view below, so it scrolls
        // with the goods.
        View view = LayoutInflater.from(this).inflate(R.layout.head_mall_classify, null);
        rlMallRank = ButterKnife.findById(view, R.id.rl_mall_rank);
        tvMallRank = ButterKnife.findById(view, R.id.tv_mall_rank);
        rlMallArray = ButterKnife.findById(view, R.id.rl_mall_array);
        ivMallArray = ButterKnife.findById(view, R.id.iv_mall_array);
        rlMallScreen = ButterKnife.findById(view, R.id.rl_mall_screen);
        rlMallRank.setOnClickListener(this);
        rlMallArray.setOnClickListener(this);
        rlMallScreen.setOnClickListener(this);

        // Pull-to-refresh is off, so onRefresh is never needed and only load-more calls back into
        // this activity.
        xRecyclerViewMallClassify.setPullRefreshEnabled(false);
        xRecyclerViewMallClassify.setLoadingListener(this);
        xRecyclerViewMallClassify.addHeaderView(view);
        // Starts as a single-column list, matching layoutType 0.
        xRecyclerViewMallClassify.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MallClassifyAdapter(this);
        xRecyclerViewMallClassify.setAdapter(adapter);
    }

    /**
     * Fetches page 1 with the current query fields. It clears goodsList before checking the
     * result, so an empty answer leaves the list empty and shows the empty text. It does not touch
     * the brand and category lists or the filter popup. On failure it shows a toast and keeps the
     * old goods.
     */
    private void doScreen(){
        // Resetting here makes the next onLoadMore ask for page 2.
        page = 1;
        HttpPost.getStringData(this, ShopApiPresent.shopSearch(type, sort, brand, cat, min, max, content, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                MallSearchEntity mallSearchEntity = FastJsonTo.StringToObject(MallClassifyActivity.this, data, MallSearchEntity.class);
                if (mallSearchEntity != null) {
                    goodsList.clear();
                    if (mallSearchEntity.getList() != null && mallSearchEntity.getList().size() > 0) {
                        tvMallSearchGoodsEmpty.setVisibility(View.GONE);
                        goodsList.addAll(mallSearchEntity.getList());
                        adapter.setList(goodsList);
                    } else {
                        tvMallSearchGoodsEmpty.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }
                xRecyclerViewMallClassify.refreshComplete();
            }

            @Override
            public void fail(String result) {
                showSuccess();
                ToastUtil.showShort(MallClassifyActivity.this, result);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Fetches the current page. On success it replaces the goods only when the answer has entries,
     * so an empty answer shows the empty text but keeps any goods already shown. A failure goes to
     * showError.
     */
    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ShopApiPresent.shopSearch(type, sort, brand, cat, min, max, content, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                MallSearchEntity mallSearchEntity = FastJsonTo.StringToObject(MallClassifyActivity.this, data, MallSearchEntity.class);
                if (mallSearchEntity != null) {
                    if (mallSearchEntity.getList() != null && mallSearchEntity.getList().size() > 0) {
                        tvMallSearchGoodsEmpty.setVisibility(View.GONE);
                        goodsList.clear();
                        goodsList.addAll(mallSearchEntity.getList());
                        adapter.setList(goodsList);
                        adapter.notifyDataSetChanged();
                    } else {
                        tvMallSearchGoodsEmpty.setVisibility(View.VISIBLE);
                    }

                    // The brand and category lists are replaced only when the answer has entries,
                    // otherwise their earlier contents stay.
                    if (mallSearchEntity.getBrand() != null && mallSearchEntity.getBrand().size() > 0) {
                        brandList.clear();
                        brandList.addAll(mallSearchEntity.getBrand());
                    }
                    if (mallSearchEntity.getCat() != null && mallSearchEntity.getCat().size() > 0) {
                        catList.clear();
                        catList.addAll(mallSearchEntity.getCat());
                    }

                    // A new popup is built on each successful load from the current brand and
                    // category lists. For example, confirming brand "5", cat "2", min "10" and max
                    // "50" stores all four values and calls doScreen for page 1 with them, and
                    // later pages keep them.
                    screenPopWindow = new MallScreenPopWindow(MallClassifyActivity.this, brandList, catList);
                    screenPopWindow.setOnItemClickListener(new MallScreenPopWindow.OnItemClickListener() {
                        @Override
                        public void onClickOKPop(String brand, String cat, String min, String max) {
                            MallClassifyActivity.this.brand = brand;
                            MallClassifyActivity.this.cat = cat;
                            MallClassifyActivity.this.min = min;
                            MallClassifyActivity.this.max = max;
                            doScreen();
                        }
                    });
                }
            }

            @Override
            public void fail(String result) {
                showError(result);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // When extras exist but have no "type" key, getString returns null and type becomes null.
        if (null != extras) {
            type = extras.getString("type");
        }
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by reference to the fields set up in initViewsAndEvents.
        if (v == search_back) {
            this.finish();
        } else if (v == search_content) {
            readyGo(MallSearchActivity.class);
        } else if (v == rlMallRank) {
            if (rankWindow != null) {
                rankWindow.showAsDropDown(v);
            }
        } else if (v == rlMallArray) {
            // Toggles between a single-column list and a two-column grid. In both branches
            // adapter.setType gets the same value that layoutType is set to, so the two always
            // match. The list is redrawn after the layout manager is swapped.
            if (layoutType == 0) {
                ivMallArray.setImageResource(R.mipmap.mall_horizontal);
                adapter.setType(1);
                xRecyclerViewMallClassify.setLayoutManager(new GridLayoutManager(this, 2));
                adapter.notifyDataSetChanged();
                layoutType = 1;
            } else {
                ivMallArray.setImageResource(R.mipmap.mall_vertical);
                adapter.setType(0);
                xRecyclerViewMallClassify.setLayoutManager(new LinearLayoutManager(this));
                adapter.notifyDataSetChanged();
                layoutType = 0;
            }
        } else if (v == rlMallScreen) {
            if (screenPopWindow != null) {
                screenPopWindow.showAsDropDown(v);
            }
        }
    }

    /**
     * Empty because pull-to-refresh was turned off in initViewsAndEvents.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // page is raised before the request and lowered again on failure; for example, if page 3
        // fails, the next scroll asks for page 3 again.
        page++;
        HttpPost.getStringData(this, ShopApiPresent.shopSearch(type, sort, brand, cat, min, max, content, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // New goods are added after the ones already shown. An empty page calls
                // setNoMore(true), which stops further load-more calls. A result that cannot be
                // parsed leaves both the list and the load-more state as they were.
                MallSearchEntity mallSearchEntity = FastJsonTo.StringToObject(MallClassifyActivity.this, data, MallSearchEntity.class);
                if (mallSearchEntity != null) {
                    if (mallSearchEntity.getList() != null && mallSearchEntity.getList().size() > 0) {
                        goodsList.addAll(mallSearchEntity.getList());
                        adapter.setList(goodsList);
                        adapter.notifyDataSetChanged();
                        xRecyclerViewMallClassify.loadMoreComplete();
                    } else {
                        xRecyclerViewMallClassify.setNoMore(true);
                    }
                }
            }

            @Override
            public void fail(String result) {
                page--;
                xRecyclerViewMallClassify.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
