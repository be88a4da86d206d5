/*
 * Shows leave requests one page at a time in a pull-to-refresh list backed by LeaveAdapter,
 * fetched with "2" as the second argument of ApplyApiPresent.getApplyList. loadData and onRefresh
 * both fetch page 1 and replace the shared list. They differ in that loadData drives the
 * fragment's loading, empty and error states and resets the no-more flag, while onRefresh only
 * stops the pull indicator. onLoadMore appends the next page. Tapping a row opens
 * LeaveDetailsActivity for a result with request code 1, and a result code of 2 reloads from page
 * 1.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.LeaveEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LeaveApprovalFragment extends BaseFragment implements XRecyclerView.LoadingListener{

    XRecyclerView xRecyclerView;
    private LeaveAdapter adapter;
    /**
     * The adapter holds this same instance, so it is always cleared and refilled in place, never
     * replaced.
     */
    private List<LeaveEntity> list=new ArrayList<>();
    /**
     * The last page requested; loadData and onRefresh reset it to 1 and onLoadMore advances it.
     */
    private int page =1 ;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_leave_initiated;
    }

    @Override
    protected void loadData() {
        page=1 ;
        // Clears the stop left by an earlier empty page, so paging can resume after a reload.
        xRecyclerView.setNoMore(false);
        HttpPost.getStringData(this, ApplyApiPresent.getApplyList(page+"","2","","","")
                , new SuccessLoadingListenter() {
                    @Override
                    public void success(String json) {
                        // showSuccess runs before parsing, and a null or empty result then
                        // switches the fragment to the empty state.
                        showSuccess();
                        List<LeaveEntity> leaveList = FastJsonTo.StringToList(getActivity(), json,
                                LeaveEntity.class, "apply_data");
                        // Only a non-empty page replaces the rows shown.
                        if(leaveList!=null&&leaveList.size()>0) {
                            list.clear();
                            list.addAll(leaveList);
                            adapter.notifyDataSetChanged();
                        }else {
                            showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        showError(msg);
                    }

                    @Override
                    public void before() {
                        showLoading();
                    }
                });

    }

    @Override
    protected void initViewsAndEvents() {
        // A vertical list that is not reversed.
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),OrientationHelper.VERTICAL,false));
        xRecyclerView.setLoadingListener(this);
        // The success callbacks call adapter.notifyDataSetChanged, so the adapter has to exist
        // before any fetch completes.
        adapter = new LeaveAdapter(list);
        xRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LeaveAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle bundle =new Bundle();
                // Passes the tapped request's id, the requester's name and umflag "2" to the
                // details screen, using request code 1.
                bundle.putString("apply_id",list.get(position).getId());
                bundle.putString("name",list.get(position).getAdd_user_name());
                bundle.putString("umflag","2");
                readyGoForResult(LeaveDetailsActivity.class,1, bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code matches the readyGoForResult call above, and only result code 2
        // reloads; any other result keeps the current list.
        if(requestCode==1&&resultCode==2){
            loadData();
        }
    }
    @Override
    public void onRefresh() {
        page=1 ;
        // Fetches page 1 without showing the loading state.
        HttpPost.getStringData(this, ApplyApiPresent.getApplyList(page+"","2","","","")
                , new SuccessLoadingListenter() {
                    @Override
                    public void success(String json) {
                        List<LeaveEntity> leaveList = FastJsonTo.StringToList(getActivity(), json,
                                LeaveEntity.class, "apply_data");
                        if(leaveList!=null&&leaveList.size()>0) {
                            list.clear();
                            list.addAll(leaveList);
                            adapter.notifyDataSetChanged();
                        }else {
                            showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                        }
                        // Stops the pull indicator on success even when the page comes back empty;
                        // fail stops it as well.
                        xRecyclerView.refreshComplete();
                    }

                    @Override
                    public void fail(String msg) {
                        xRecyclerView.refreshComplete();
                        showError(msg);
                    }

                    @Override
                    public void before() {

                    }
                });
    }

    @Override
    public void onLoadMore() {

        // The page is advanced before the request and reverted on failure, so a retry after
        // a failure requests the same page again.
        page=page+1;
        // Remembered so the failure handler can tell whether page has changed since this request
        // was sent.
        final int requestedPage = page;

        HttpPost.getStringData(this, ApplyApiPresent.getApplyList(page+"","2","","","")
                , new SuccessLoadingListenter() {
                    @Override
                    public void success(String json) {
                        List<LeaveEntity> leaveList = FastJsonTo.StringToList(getActivity(), json,
                                LeaveEntity.class, "apply_data");
                        if(leaveList!=null&&leaveList.size()>0) {
                            list.addAll(leaveList);
                            adapter.notifyDataSetChanged();
                            xRecyclerView.loadMoreComplete();
                        }else {
                            // An empty page ends paging. setNoMore stays set until a refresh or
                            // loadData resets it.
                            xRecyclerView.setNoMore(true);
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        // Rolls back only if no other call has changed page in the meantime. For
                        // example, if the request for page 3 fails while page is still 3, page
                        // goes back to 2; if a refresh has already reset page to 1, it stays at 1.
                        if (page == requestedPage) {
                            page = requestedPage - 1;
                        }
                        xRecyclerView.loadMoreComplete();
                    }

                    @Override
                    public void before() {

                    }
                });
    }
}
