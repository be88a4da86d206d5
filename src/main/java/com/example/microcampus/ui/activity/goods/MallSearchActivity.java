/*
 * Mall goods search screen: a keyword typed in the search bar or picked from the saved history
 * list starts a paged goods search, and the results replace the history panel. Every request is
 * built from the same shared fields: type, sort, brand, cat, min, max, content and page. The three
 * request methods differ only in which of those fields they reset first. loadData starts a fresh
 * keyword search with the filters set back to "0", setSort reruns page 1 with the current choices
 * from the sort and filter popups, and onLoadMore appends the next page. Searched keywords are
 * kept most recent first and saved through GetData as a JSON string, which initViewsAndEvents
 * restores.
 */
package com.example.microcampus.ui.activity.goods;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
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
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.MallRankWindow;

import java.util.ArrayList;
import java.util.List;

public class MallSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, View.OnClickListener, XRecyclerView.LoadingListener, TextWatcher {

    /**
     * Page number sent with each search. It is reset to 1 for every fresh, re-sorted or
     * re-filtered search, and only onLoadMore advances it.
     */
    private int page = 1;
    /**
     * Search parameters are sent as strings, and "0" is the starting value of each. type is never
     * reassigned in this class, sort is set by the rank popup, and the other four are set by the
     * filter popup.
     */
    private String type = "0";
    private String sort = "0";
    private String brand = "0";
    private String cat = "0";
    private String min = "0";
    private String max = "0";
    /**
     * Keyword of the last submitted search. Every request method does nothing while it is empty,
     * so sorting, filtering and loading more have no effect until a search has been made.
     */
    private String content = "";

    /**
     * Most recent keyword first. At startup it is replaced by the list parsed from the saved JSON.
     */
    private List<String> history = new ArrayList<>();//历史记录

    private SearchHistoryAdapter historyAdapter;//历史适配器
    private MallClassifyAdapter adapter;//商品适配器

    @BindView(R.id.rv_mall_search_history)
    RecyclerView rvMallSearchHistory;//历史记录
    @BindView(R.id.tv_mall_search_empty)
    TextView tvMallSearchEmpty;//清空历史记录
    @BindView(R.id.sl_mall_search_history)
    ScrollView slMallSearchHistory;

    @BindView(R.id.rv_mall_search_goods)
    XRecyclerView rvMallSearchGoods;//商品列表
    @BindView(R.id.tv_mall_search_goods_empty)
    TextView tvMallSearchGoodsEmpty;//无商品

    private MallRankWindow window;//排序
    private MallScreenPopWindow screenPopWindow;//筛选
    /**
     * Must stay in step with the type passed to adapter.setType and with the layout manager;
     * onClick switches all three together.
     */
    private int layoutType = 0;//0列表1网格

    /**
     * Response of the latest page-1 search. onLoadMore parses into a local instead, so it does not
     * overwrite this.
     */
    private MallSearchEntity mallSearchEntity;//商品搜索数据实体类

    /**
     * Backing list for adapter. It is cleared before each page-1 request and extended by each
     * later page.
     */
    private List<GoodsEntity> goodsList = new ArrayList<>();//商品数据

    /**
     * Brand and category choices offered by the filter popup. They are only replaced when a
     * response carries a non-empty list, so an empty response keeps the previous choices.
     */
    private List<BrandEntity> brandList = new ArrayList<>();//品牌数据
    private List<CatEntity> catList = new ArrayList<>();//分类数据

    private RelativeLayout rlMallRank, rlMallArray, rlMallScreen;
    private ImageView ivMallArray;
    private TextView tvMallRank;


    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_mall_search;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // search_back, search_content and search_empty are not declared here and come from
        // BaseActivity; setSearchShow runs before they are wired up.
        setSearchShow();
        search_back.setOnClickListener(this);
        search_content.setOnEditorActionListener(this);
        tvMallSearchEmpty.setOnClickListener(this);
        search_empty.setOnClickListener(this);
        search_content.addTextChangedListener(this);
        // Sets the clear button's starting visibility; afterTextChanged keeps it in step after
        // that.
        if (search_content.getText().toString().trim().length() > 0) {
            search_empty.setVisibility(View.VISIBLE);
        } else {
            search_empty.setVisibility(View.GONE);
        }

        // The history list sits inside a ScrollView, so its own nested scrolling is turned off and
        // the ScrollView does the scrolling.
        rvMallSearchHistory.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rvMallSearchHistory.setHasFixedSize(true);
        rvMallSearchHistory.setNestedScrollingEnabled(false);
        historyAdapter = new SearchHistoryAdapter(this);
        rvMallSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new SearchHistoryAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Clicking a history entry runs it as a fresh search and then moves it to the
                // front of the history.
                content = historyAdapter.getDataSource().get(position);
                //填充 当前 检索数据
                search_content.setText(content);
                //刷新
                loadData();
                //修改 使用记录
                setHistory(content);
            }
        });

        //取出检索记录
        Constants.MALL_HISTORY = (String) GetData.get(this, Constants.MALL_HISTORY_KEY, Constants.MALL_HISTORY);
        // The stored value is read with the current Constants.MALL_HISTORY as the default, then
        // parsed as a JSON array of strings. The panel is hidden when nothing is stored or when
        // the parsed list is empty.
        if (!TextUtils.isEmpty(Constants.MALL_HISTORY)) {
            slMallSearchHistory.setVisibility(View.VISIBLE);
            history = JSON.parseArray(Constants.MALL_HISTORY, String.class);
            if (history != null && history.size() > 0) {
                historyAdapter.setData(history);
            } else {
                slMallSearchHistory.setVisibility(View.GONE);
            }
        } else {
            slMallSearchHistory.setVisibility(View.GONE);
        }

        // The header is inflated without a parent and handed to the XRecyclerView as its header
        // view, not to the adapter.
        View head = LayoutInflater.from(this).inflate(R.layout.head_mall_classify, null);
        rlMallRank = ButterKnife.findById(head, R.id.rl_mall_rank);
        rlMallArray = ButterKnife.findById(head, R.id.rl_mall_array);
        ivMallArray = ButterKnife.findById(head, R.id.iv_mall_array);
        rlMallScreen = ButterKnife.findById(head, R.id.rl_mall_screen);
        tvMallRank = ButterKnife.findById(head, R.id.tv_mall_rank);
        rlMallRank.setOnClickListener(this);
        rlMallArray.setOnClickListener(this);
        rlMallScreen.setOnClickListener(this);
        rvMallSearchGoods.addHeaderView(head);
        rvMallSearchGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MallClassifyAdapter(this);
        rvMallSearchGoods.setAdapter(adapter);
        rvMallSearchGoods.setLoadingListener(this);
        // Pull-to-refresh is turned off, which is why onRefresh is empty; only load-more at the
        // end of the list is used.
        rvMallSearchGoods.setPullRefreshEnabled(false);

        //设置排序
        window = new MallRankWindow(this);
        // Picking a sort entry shows its name, stores its id as sort and reruns page 1 through
        // setSort, keeping any brand, category and price filters already chosen.
        window.setOnItemClickListener(new MallRankWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(ClassifyEntity classifyEntity) {
                if (classifyEntity != null) {
                    tvMallRank.setText(classifyEntity.getName());
                    sort = classifyEntity.getId();
                    setSort();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == rlMallRank) {
            if (window != null) {
                window.showAsDropDown(view);
            }
        } else if (view == rlMallArray) {
            // Toggles between list and grid. With layoutType 0 it switches to a two-column grid
            // with adapter type 1; otherwise it goes back to a single-column list with type 0.
            // notifyDataSetChanged rebinds the rows for the new type.
            if (layoutType == 0) {
                ivMallArray.setImageResource(R.mipmap.mall_horizontal);
                adapter.setType(1);
                rvMallSearchGoods.setLayoutManager(new GridLayoutManager(this, 2));
                adapter.notifyDataSetChanged();
                layoutType = 1;
            } else {
                ivMallArray.setImageResource(R.mipmap.mall_vertical);
                adapter.setType(0);
                rvMallSearchGoods.setLayoutManager(new LinearLayoutManager(this));
                adapter.notifyDataSetChanged();
                layoutType = 0;
            }
        } else if (view == rlMallScreen) {
            // The filter popup stays null until the first successful search response builds it, so
            // a click before then does nothing.
            if (screenPopWindow != null) {
                screenPopWindow.showAsDropDown(view);
            }
        } else if (view == search_back) {
            finish();
        } else if (view == search_empty) {
            // Clearing the search box returns to the history view: results are emptied and hidden,
            // and the history panel comes back if it has entries. content keeps the last keyword.
            goodsList.clear();
            search_content.setText("");
            search_empty.setVisibility(View.GONE);

            rvMallSearchGoods.setVisibility(View.GONE);
            tvMallSearchGoodsEmpty.setVisibility(View.GONE);
            if (history.size() > 0) {
                slMallSearchHistory.setVisibility(View.VISIBLE);
            } else {
                slMallSearchHistory.setVisibility(View.GONE);
            }
        } else if (view == tvMallSearchEmpty) {
            // Wipes the saved history both in the shared constant and in storage, then hides the
            // panel.
            Constants.MALL_HISTORY = "";
            GetData.save(this, Constants.MALL_HISTORY_KEY, Constants.MALL_HISTORY);
            history.clear();
            slMallSearchHistory.setVisibility(View.GONE);
            tvMallSearchGoodsEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Handles either the keyboard's search action or an Enter key event. Both are consumed by
        // returning true, whether or not the keyword is empty; any other action passes through
        // with false.
        String search = search_content.getText().toString().trim();
        //软件盘右下角ACTIONSEARCH
        if ((i == EditorInfo.IME_ACTION_SEARCH) ||
                (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // A non-empty keyword hides the keyboard, is recorded in history and is then searched.
            // An empty keyword only shows a short toast.
            if (!TextUtils.isEmpty(search)) {
                BaseTools.closeKeyBord(this);
                content = search;
                setHistory(content);
                loadData();
            } else {
                ToastUtil.showShort(this, "\u8bf7\u8f93\u5165\u68c0\u7d22\u5185\u5bb9");
            }
            return true;
        }
        return false;
    }

    @Override
    protected void loadData() {
        // A new keyword search: brand, category and price filters go back to "0", but the chosen
        // sort is kept, and results restart at page 1.
        if (!TextUtils.isEmpty(content)) {
            brand = "0";
            cat = "0";
            min = "0";
            max = "0";
            goodsList.clear();
            page = 1;
            FunctionParams url = ShopApiPresent.shopSearch(type, sort, brand, cat, min, max, content, page);
            // before shows the loading state and success or fail replaces it; the list's refresh
            // state is completed in both outcomes.
            HttpPost.getStringData(this, url, new SuccessLoadingListenter() {
                @Override
                public void success(String data) {
                    showSuccess();
                    mallSearchEntity = FastJsonTo.StringToObject(MallSearchActivity.this, data, MallSearchEntity.class);
                    if (mallSearchEntity != null) {
                        // A null list shows the empty view but leaves the list and history panels
                        // as they were. A non-null empty list shows both the goods list and the
                        // empty view.
                        if (mallSearchEntity.getList() != null) {
                            rvMallSearchGoods.setVisibility(View.VISIBLE);
                            slMallSearchHistory.setVisibility(View.GONE);
                            goodsList.addAll(mallSearchEntity.getList());
                            adapter.setList(goodsList);
                            adapter.notifyDataSetChanged();
                            if (goodsList.size() > 0) {
                                tvMallSearchGoodsEmpty.setVisibility(View.GONE);
                            } else {
                                tvMallSearchGoodsEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvMallSearchGoodsEmpty.setVisibility(View.VISIBLE);
                        }
                        if (mallSearchEntity.getBrand() != null && mallSearchEntity.getBrand().size() > 0) {
                            brandList.clear();
                            brandList.addAll(mallSearchEntity.getBrand());
                        }
                        if (mallSearchEntity.getCat() != null && mallSearchEntity.getCat().size() > 0) {
                            catList.clear();
                            catList.addAll(mallSearchEntity.getCat());
                        }
                        // The filter popup is rebuilt after every fresh search, so it offers the
                        // brands and categories returned for the new keyword. Its confirm callback
                        // stores the chosen filters and reruns page 1 through setSort.
                        screenPopWindow = new MallScreenPopWindow(MallSearchActivity.this, brandList, catList);
                        screenPopWindow.setOnItemClickListener(new MallScreenPopWindow.OnItemClickListener() {
                            @Override
                            public void onClickOKPop(String id_brand, String id_cat, String min_price, String max_price) {
                                brand = id_brand;
                                cat = id_cat;
                                min = min_price;
                                max = max_price;
                                setSort();
                            }
                        });
                    } else {
                        tvMallSearchGoodsEmpty.setVisibility(View.VISIBLE);
                    }
                    // Re-enables load-more, which onLoadMore turns off when a page comes back
                    // empty.
                    rvMallSearchGoods.setNoMore(false);
                    rvMallSearchGoods.refreshComplete();
                }

                @Override
                public void fail(String msg) {
                    showError(msg);
                    rvMallSearchGoods.refreshComplete();
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }
    }

    /**
     * Same request and result handling as loadData but without resetting the filters, so the sort
     * popup and the filter popup can both use it.
     */
    private void setSort() {
        if (!TextUtils.isEmpty(content)) {
            goodsList.clear();
            page = 1;
            FunctionParams url = ShopApiPresent.shopSearch(type, sort, brand, cat, min, max, content, page);
            HttpPost.getStringData(this, url, new SuccessLoadingListenter() {
                @Override
                public void success(String data) {
                    showSuccess();
                    mallSearchEntity = FastJsonTo.StringToObject(MallSearchActivity.this, data, MallSearchEntity.class);
                    if (mallSearchEntity != null) {
                        if (mallSearchEntity.getList() != null) {
                            rvMallSearchGoods.setVisibility(View.VISIBLE);
                            slMallSearchHistory.setVisibility(View.GONE);
                            goodsList.addAll(mallSearchEntity.getList());
                            adapter.setList(goodsList);
                            adapter.notifyDataSetChanged();
                            if (goodsList.size() > 0) {
                                tvMallSearchGoodsEmpty.setVisibility(View.GONE);
                            } else {
                                tvMallSearchGoodsEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvMallSearchGoodsEmpty.setVisibility(View.VISIBLE);
                        }
                        // The filter popup is only built here when none exists yet, so re-sorting
                        // or filtering does not replace the popup the user is picking choices
                        // from.
                        if (screenPopWindow == null) {
                            if (mallSearchEntity.getBrand() != null && mallSearchEntity.getBrand().size() > 0) {
                                brandList.clear();
                                brandList.addAll(mallSearchEntity.getBrand());
                            }
                            if (mallSearchEntity.getCat() != null && mallSearchEntity.getCat().size() > 0) {
                                catList.clear();
                                catList.addAll(mallSearchEntity.getCat());
                            }
                            screenPopWindow = new MallScreenPopWindow(MallSearchActivity.this, brandList, catList);
                            screenPopWindow.setOnItemClickListener(new MallScreenPopWindow.OnItemClickListener() {
                                @Override
                                public void onClickOKPop(String id_brand, String id_cat, String min_price, String max_price) {
                                    brand = id_brand;
                                    cat = id_cat;
                                    min = min_price;
                                    max = max_price;
                                    setSort();
                                }
                            });
                        }
                    } else {
                        tvMallSearchGoodsEmpty.setVisibility(View.VISIBLE);
                    }
                    rvMallSearchGoods.setNoMore(false);
                    rvMallSearchGoods.refreshComplete();
                }

                @Override
                public void fail(String msg) {
                    showError(msg);
                    rvMallSearchGoods.refreshComplete();
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }
    }

    /**
     * Left empty because pull-to-refresh is disabled in initViewsAndEvents.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * page is incremented before the request and rolled back on failure, so a retry after a
     * failed load asks for the same page again.
     */
    @Override
    public void onLoadMore() {
        // Example: after a search shows page 1, scrolling to the end asks for page 2 with the same
        // sort, filters and keyword, and its goods are appended to goodsList.
        if (!TextUtils.isEmpty(content)) {
            page++;
            FunctionParams url = ShopApiPresent.shopSearch(type, sort, brand, cat, min, max, content, page);
            HttpPost.getStringData(this, url, new SuccessLoadingListenter() {
                @Override
                public void success(String data) {
                    // Parsed into a local so that mallSearchEntity keeps the page-1 response.
                    MallSearchEntity mallSearchEntity2 = FastJsonTo.StringToObject(MallSearchActivity.this, data, MallSearchEntity.class);
                    // A null response, a missing list or an empty page marks the end of the
                    // results. Load-more then stays off until a new page-1 search calls
                    // setNoMore(false).
                    if (mallSearchEntity2 != null && mallSearchEntity2.getList() != null && mallSearchEntity2.getList().size() > 0) {
                        goodsList.addAll(mallSearchEntity2.getList());
                        adapter.setList(goodsList);
                        adapter.notifyDataSetChanged();
                        rvMallSearchGoods.loadMoreComplete();
                    } else {
                        rvMallSearchGoods.setNoMore(true);
                    }
                }

                @Override
                public void fail(String msg) {
                    ToastUtil.showShort(MallSearchActivity.this, msg);
                    page--;
                    rvMallSearchGoods.loadMoreComplete();
                }

                @Override
                public void before() {

                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Shows the clear button only while the box has text.
        if (editable.length() > 0) {
            search_empty.setVisibility(View.VISIBLE);
        } else {
            search_empty.setVisibility(View.GONE);
        }
    }

    /**
     * Moves searchKey to the front of history, hands the list to the adapter and writes the whole
     * list back as JSON under Constants.MALL_HISTORY_KEY.
     */
    private void setHistory(String searchKey) {
        //判断是否已存在
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).equals(searchKey)) {
                history.remove(i);
            }
        }
        //存入数据
        if (history.size() < 5) {
            history.add(0, searchKey);
        } else if (history.size() == 5) {
            history.remove(history.size() - 1);
            history.add(0, searchKey);
        }
        if (history.size() > 0) {
            historyAdapter.setData(history);
        }
        // The stored copy is rewritten on each call, so it follows the in-memory order after every
        // search.
        Constants.MALL_HISTORY = JSON.toJSONString(history);
        GetData.save(this, Constants.MALL_HISTORY_KEY, Constants.MALL_HISTORY);
    }
}
