/*
 * Shows a paged list of ECardEntity records, fetched with TwoClassApiPresent.Clock, in an
 * XRecyclerView backed by TjcjdxClockHistoryAdapter. loadData, onRefresh and onLoadMore share the
 * page counter: the first two reset it to 1 and replace the adapter's data, while load-more
 * advances it and appends. Tapping a row opens TjcjdxStudentClockActivity with that row's id and
 * sign name. The fragment also listens on EventBus for ClockMessage: a flag of 1 pops the
 * sign-success dialog, and confirming that dialog calls loadData, so the list is fetched again
 * from page 1.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.ClassSignSuccessDialog;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TjcjdxStudentClockFragment extends BaseFragment implements XRecyclerView.LoadingListener, ClassSignSuccessDialog.EnsureListener {

    /**
     * Assigned by TjcjdxStudentClockFragment_ViewBinding and set back to null by its unbind, so it
     * is only usable between binding and unbinding.
     */
    @BindView(R.id.xRecyclerView_tjcjdx_student_clock)
    XRecyclerView xRecyclerViewTjcjdxStudentClock;
    /**
     * Last page requested. onLoadMore pre-increments it, so after a reset to 1 the next load-more
     * asks for page 2.
     */
    private int page = 1;
    private TjcjdxClockHistoryAdapter adapter;
    /**
     * Built once in initViewsAndEvents with this fragment as its ensure listener, so its confirm
     * button leads to onEnsureClick.
     */
    private ClassSignSuccessDialog signSuccessDialog;//签到成功
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_tjcjdx_student_clock;
    }


    @Override
    protected void loadData() {
        // Clears the no-more flag so load-more can fire again after an earlier request reached the
        // end, then fetches page 1. before() switches to the loading state. Success replaces the
        // adapter's data, or calls showEmpty when the parsed list is null or has no items.
        page = 1;
        xRecyclerViewTjcjdxStudentClock.setNoMore(false);
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Clock(1,""), new SuccessLoadingListenter() {

            @Override
            public void success(String s) {
                showSuccess();
                List<ECardEntity> listdata= FastJsonTo.StringToList(getActivity(),s,ECardEntity.class);
                if (listdata!=null&&listdata.size()>0){
                    adapter.setData(listdata);
                }else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String msg) {
                // A failed first page goes to showError. A failed load-more only shows a toast.
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });

    }
    /**
     * Registers with EventBus first so ClockMessage posts reach onGetMessage; the matching
     * unregister is in onDestroy.
     */
    @Override
    protected void initViewsAndEvents() {

        //注册EventBus
        EventBus.getDefault().register(this);

        xRecyclerViewTjcjdxStudentClock.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new TjcjdxClockHistoryAdapter(getActivity());
        xRecyclerViewTjcjdxStudentClock.setAdapter(adapter);
        xRecyclerViewTjcjdxStudentClock.setLoadingListener(this);
        adapter.setOnItemClickListener(new TjcjdxClockHistoryAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Bundle bundle=new Bundle();
                // pos indexes the adapter's data source directly, and that entry's id and sign
                // name are passed under the keys "id" and "title".
                bundle.putString("id",adapter.getDataSource().get(pos).getId());
                bundle.putString("title",adapter.getDataSource().get(pos).getSign_name());
                readyGo(TjcjdxStudentClockActivity.class,bundle);
            }
        });

        signSuccessDialog =new ClassSignSuccessDialog(getActivity());
        signSuccessDialog.setEnsureClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Same page-1 request as loadData, but before() shows no loading state. Both success and
        // failure end with refreshComplete so the pull-to-refresh header is released.
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Clock(1,""), new SuccessLoadingListenter() {

            @Override
            public void success(String s) {
                List<ECardEntity> listdata= FastJsonTo.StringToList(getActivity(),s,ECardEntity.class);
                if (listdata!=null&&listdata.size()>0){
                    adapter.setData(listdata);
                }else {
                    showEmpty();
                }
                xRecyclerViewTjcjdxStudentClock.refreshComplete();

            }

            @Override
            public void fail(String msg) {
                showError(msg);
                xRecyclerViewTjcjdxStudentClock.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request and is rolled back on failure, so a failed
        // page is asked for again on the next load-more.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Clock(++page,""), new SuccessLoadingListenter() {

            @Override
            public void success(String s) {
                // A non-empty page is appended after the rows already shown, then the footer is
                // released with loadMoreComplete.
                List<ECardEntity> listdata= FastJsonTo.StringToList(getActivity(),s,ECardEntity.class);
                if (listdata!=null&&listdata.size()>0){
                    adapter.addData(listdata);
                    xRecyclerViewTjcjdxStudentClock.loadMoreComplete();
                }else {
                    // A null or empty page switches the footer to no-more; page keeps its advanced
                    // value.
                    xRecyclerViewTjcjdxStudentClock.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                --page;
                ToastUtil.showShort(getActivity(),msg);
                xRecyclerViewTjcjdxStudentClock.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });

    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first; the unregister then stops EventBus from delivering further
        // ClockMessage events to this fragment.
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    //订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ClockMessage clockMessage) {
        // Runs on the main thread because of ThreadMode.MAIN, so the dialog can be shown directly.
        // Only a flag of 1 shows it, with the text 签到成功; any other flag does nothing.
        if(clockMessage!=null){
            int flag=clockMessage.getFlag();
            if (1 == flag) {
                if(signSuccessDialog==null){
                    signSuccessDialog = new ClassSignSuccessDialog(getActivity());
                }
                signSuccessDialog.showDialog("签到成功");
            }

        }

    }

    @Override
    public void onEnsureClick() {
        // Reached from the success dialog's confirm button. It reloads the list from page 1 and
        // resets the no-more state.
        loadData();
    }
}
