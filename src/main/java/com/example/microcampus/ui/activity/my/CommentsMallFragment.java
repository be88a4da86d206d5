/*
 * Shows the user's mall comments as a paged list, fetched with ShopApiPresent.GetYGComment(page)
 * and parsed into CommentsMallEntity items, and opens goods details when an item is tapped.
 * loadData (with full-screen loading, empty and error states) and onRefresh both request page 1
 * and replace the rows, while onLoadMore requests the next page and appends. All of them mutate
 * entityList, which MyCommentsMallAdapter was built on, and then notify the adapter. getFragment
 * creates instances with a "type" argument, and CommentsMallFragment_ViewBinding supplies
 * xRecyclerView_list.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;

import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.CommentsMallEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论
 */
public class CommentsMallFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * Package-private so the generated binding can assign it; it is null until binding has run.
     */
    XRecyclerView xRecyclerView_list;
    /**
     * The same list object the adapter renders; it is only cleared and added to.
     */
    private List<CommentsMallEntity> entityList = new ArrayList<>();
    private MyCommentsMallAdapter adapter;
    /**
     * Number of the last page requested; both loadData and onRefresh reset it to 1.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);
        // Created only once per fragment instance, so rows survive the view being recreated.
        if(adapter == null){
            adapter = new MyCommentsMallAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyCommentsMallAdapter.onItemClickListener() {
            @Override
            public void setClick(int index) {
                // Asks BaseAppManager to finish GoodsDetailsActivity by class before a new one is
                // started for the tapped goods.
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The tapped position indexes entityList; its goods_id is passed under the "id"
                // key.
                bundle.putString("id",entityList.get(index).getGoods_id());
                readyGo(GoodsDetailsActivity.class,bundle);
            }
        });
    }
    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void loadData() {
        page = 1;
        // Unlike the other comment lists, this request takes only a page number.
        HttpPost.getStringData(this, ShopApiPresent.GetYGComment(1), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                entityList.clear();
                List<CommentsMallEntity> list = FastJsonTo.StringToList(getActivity(), s, CommentsMallEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;

        HttpPost.getStringData(this, ShopApiPresent.GetYGComment(1), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {

                // Dropping old rows makes the response replace the list instead of extending it.
                entityList.clear();
                List<CommentsMallEntity> list = FastJsonTo.StringToList(getActivity(), s, CommentsMallEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    // A null parse result and an empty list both end up here.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
                // The refresh indicator is stopped only after the adapter has been told about the
                // new data.
                xRecyclerView_list.refreshComplete();

            }

            @Override
            public void fail(String error) {
                showError(error);
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request is sent, and a failed load-more steps it
        // back so that page is requested again.
        HttpPost.getStringData(this, ShopApiPresent.GetYGComment(++page), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                List<CommentsMallEntity> list = FastJsonTo.StringToList(getActivity(), s, CommentsMallEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // No items means no more pages; page keeps the number just requested.
                    xRecyclerView_list.setNoMore(true);
                }

            }

            @Override
            public void fail(String error) {
                // Undoes the increment. For example, with page at 2, load-more sends 3; on failure
                // page goes back to 2, so the next attempt sends 3 again.
                page--;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Factory that stores type in the arguments Bundle under "type" before returning the fragment.
     */
    public static Fragment getFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CommentsMallFragment fra = new CommentsMallFragment();
        fra.setArguments(bundle);
        return fra;
    }
}
