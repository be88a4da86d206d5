/*
 * Shows the user's favourites in five swipeable tabs, each backed by its own fragment, with a
 * TitleIndicator bound to the ViewPager for the tab headers. Only the mall tab is defined here.
 * MallFragment loads favourited goods page by page, supports pull-to-refresh and load-more, and
 * opens the goods details screen on a tap.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.ui.activity.help.EmploymentFragment;
import com.example.microcampus.ui.activity.help.LearningFragment;
import com.example.microcampus.ui.activity.style.StyleFragment;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.widget.TitleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：按模块分页显示（风采、留学帮扶、就业帮扶、学习帮扶、商城）
 */
public class MyCollectionActivity extends BaseActivity {
    private TitleIndicator titleIndicator;
    private ViewPager viewPager;
    /**
     * titles and fragmentsList are parallel: the title at index i labels the fragment at index i,
     * so a tab must be added to both lists in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("我的收藏");
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);
        titleIndicator = (TitleIndicator) findViewById(R.id.titleIndicator_my_collection);
        viewPager = (ViewPager) findViewById(R.id.vp_my_collection_viewPager);

        titles.add(getString(R.string.style));
        fragmentsList.add(new StyleFragment());
        titles.add(getString(R.string.study_abroad_help));
        fragmentsList.add(new StudyAbroadFragment());
        titles.add(getString(R.string.employment_help));
        fragmentsList.add(new EmploymentFragment());
        titles.add(getString(R.string.learning_help));
        fragmentsList.add(new LearningFragment());
        titles.add("商城");
        fragmentsList.add(new MallFragment());

        // The pager adapter gets both finished lists first, and the indicator is attached only
        // afterwards, so it sees the final page set.
        viewPager.setAdapter(new MyPagerStringAdapter(getSupportFragmentManager(), titles, fragmentsList));
        titleIndicator.setViewPager(viewPager);
    }

    @Override
    protected void loadData() {
    }

    /**
     * 商城收藏，分页加载，点击进入商品详情
     */
    public static class MallFragment extends BaseFragment implements XRecyclerView.LoadingListener {
        private XRecyclerView xRecyclerView;
        private CollectionMallAdapter adapter;
        private List<GoodsEntity> entityList = new ArrayList<>();
        /**
         * Last page number that returned at least one item; load-more asks for the page after it.
         */
        private int page = 1;

        @Override
        protected int getBaseContentViewLayout() {
            return R.layout.fragment_my_collection_mall;
        }

        @Override
        protected void initViewsAndEvents() {
            // getView() is still null here: the view is being built.
            xRecyclerView = (XRecyclerView) view.findViewById(R.id.xRecyclerView_my_collection_mall);
            xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            xRecyclerView.setLoadingListener(this);
            adapter = new CollectionMallAdapter(entityList);
            xRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new CollectionMallAdapter.onItemClickListener() {
                @Override
                public void setClick(int pos) {
                    // Asks the app manager to finish an open GoodsDetailsActivity before a new one
                    // starts with this item's goods_id.
                    BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", entityList.get(pos).getGoods_id());
                    readyGo(GoodsDetailsActivity.class, bundle);
                }
            });
        }

        @Override
        protected void loadData() {
            // The first load passes showState as true so the full-screen loading and error states
            // appear. Refresh and load-more pass false and only stop the list's spinners.
            getData(1, true);
        }

        @Override
        public void onRefresh() {
            getData(1, false);
        }

        @Override
        public void onLoadMore() {
            // With page 2 loaded, load-more requests page 3; if page 3 comes back empty, page
            // stays 2 and the list is marked as having no more.
            getData(page + 1, false);
        }

        /**
         * pageNum 1 replaces the list and larger numbers append to it; page advances only on a
         * non-empty reply.
         */
        private void getData(final int pageNum, final boolean showState) {
            HttpPost.getStringData(this, ShopApiPresent.GetYGCollection(pageNum), new SuccessLoadingListenter() {
                @Override
                public void success(String s) {
                    // Runs even for an empty reply; when page 1 has no items, showEmpty below then
                    // replaces it.
                    showSuccess();
                    List<GoodsEntity> list = FastJsonTo.StringToList(getActivity(), s, GoodsEntity.class);
                    // Clearing before adding means a refresh drops the old items in favour of page
                    // 1; the refresh spinner is stopped only for page 1 requests.
                    if (pageNum == 1) {
                        entityList.clear();
                        xRecyclerView.refreshComplete();
                    }
                    // Example: page 1 with 10 goods sets page to 1 and shows them, page 1 with
                    // none shows the empty state, and a later page with none disables load-more.
                    if (list != null && list.size() > 0) {
                        page = pageNum;
                        entityList.addAll(list);
                        xRecyclerView.loadMoreComplete();
                    } else if (pageNum == 1) {
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    } else {
                        xRecyclerView.setNoMore(true);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void fail(String error) {
                    // Both spinners are stopped, since a failure can come from either a refresh or
                    // a load-more.
                    xRecyclerView.refreshComplete();
                    xRecyclerView.loadMoreComplete();
                    if (showState) {
                        showError(error);
                    }
                }

                @Override
                public void before() {
                    if (showState) {
                        showLoading();
                    }
                }
            });
        }
    }
}
