/*
 * Shows the paged list of people for one sign-in. getBundleExtras reads the entity and list type,
 * and initViewsAndEvents sets up a vertical recycler with pull-to-refresh off and this activity as
 * the load-more listener. loadData fetches page 1 and replaces the adapter data or shows the empty
 * state. onLoadMore fetches the next page and appends it. Both loads share the page counter, which
 * is why loadData resets it and a failed load-more rolls it back.
 */
package com.example.microcampus.ui.activity.sign;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class SignPeopleListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_people_list)
    XRecyclerView xRecyclerViewPeopleList;

    SignPeopleItemAdapter adapter;
    @BindView(R.id.activity_sign_people_list)
    RelativeLayout activitySignPeopleList;

    private SignEntity signEntity;
    /**
     * Stays 2 when the extra is absent, because getInt also falls back to 2.
     */
    private int type=2;//默认类型为2
    /**
     * Page of the next request; starts at 1 and only moves through loadData and onLoadMore.
     */
    int page=1;
    @Override
    protected void getBundleExtras(Bundle extras) {
        // If the extra is absent, signEntity is null and that null is passed to the request
        // builder.
        signEntity=(SignEntity)extras.getSerializable("signEntity");
        type=extras.getInt("type",2);
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.look_sign_people);

        xRecyclerViewPeopleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With pull-to-refresh off, onRefresh is never needed and stays empty.
        xRecyclerViewPeopleList.setPullRefreshEnabled(false);
        xRecyclerViewPeopleList.setLoadingListener(this);

        adapter=new SignPeopleItemAdapter(this);
        xRecyclerViewPeopleList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Reset so a reload after paging starts again from the first page.
        page=1;
        HttpPost.getStringData(this, SignApiPresent.getSignInUser(signEntity,type,page), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                List<SignEntity> beans =  FastJsonTo.StringToList(SignPeopleListActivity.this,s,SignEntity.class);
                // A null or empty first page shows the empty state and leaves the adapter's
                // earlier data untouched.
                if(beans!=null && beans.size()>0){
                    adapter.setData(beans);
                }else{
                    showEmpty();
                }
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
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_people_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onRefresh() {
        //不处理
    }

    @Override
    public void onLoadMore() {
        //上拉加载
        page++;
        HttpPost.getStringData(this, SignApiPresent.getSignInUser(signEntity,type,page), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                List<SignEntity> beans =  FastJsonTo.StringToList(SignPeopleListActivity.this,s,SignEntity.class);
                if(beans!=null && beans.size()>0){
                    adapter.addData(beans);
                    xRecyclerViewPeopleList.loadMoreComplete();
                }else{
                    // An empty page ends paging. loadMoreComplete is not called on this branch.
                    xRecyclerViewPeopleList.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(SignPeopleListActivity.this,error);
                page--;
                xRecyclerViewPeopleList.loadMoreComplete();
            }

            // Left empty so no full-screen loading state covers the list while the next page
            // loads.
            @Override
            public void before() {

            }
        });
    }
}
