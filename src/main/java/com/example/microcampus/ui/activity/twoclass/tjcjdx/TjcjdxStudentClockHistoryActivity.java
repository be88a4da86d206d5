/*
 * Lets the user pick a date, then lists the matching ECardEntity records page by page, using
 * TwoClassApiPresent.Clock with that date. A date chosen in DateSelectYMDWindow is converted by
 * BaseTools.YMDToString into the time field, and that field gates everything: search shows a toast
 * while it is empty, and refresh and load-more send no request. loadDataS, onRefresh and
 * onLoadMore share the page counter. Results fill TjcjdxClockHistoryAdapter, and a tapped row
 * opens TjcjdxClockHistoryDetailActivity. Empty results and errors appear in the llLinearLayout
 * panel through ivMsg and tvMsg.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.DateSelectYMDWindow;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.List;

public class TjcjdxStudentClockHistoryActivity extends BaseActivity implements XRecyclerView.LoadingListener,View.OnClickListener {


    /**
     * Tapping it opens the date window; after a pick it shows the chosen date.
     */
    @BindView(R.id.tv_student_clock_history_data)
    TextView tvStudentClockHistoryData;
    @BindView(R.id.tv_student_clock_history_search)
    TextView tvStudentClockHistorySearch;
    @BindView(R.id.rv_student_clock_history_list)
    XRecyclerView rvStudentClockHistoryList;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * Panel for empty or failed results. It is hidden at start and after a new date is picked onto
     * an empty list, and shown by the request callbacks.
     */
    @BindView(R.id.ll_linearLayout)
    LinearLayout llLinearLayout;
    private DateSelectYMDWindow window;

    private TjcjdxClockHistoryAdapter adapter;

    /**
     * Converted form of the chosen date, sent with every request. It starts empty, is only
     * assigned when a non-empty date is picked, and is never cleared afterwards.
     */
    private String time="";
    /**
     * Page last requested. loadDataS and onRefresh reset it to 1; onLoadMore pre-increments it and
     * steps it back on failure.
     */
    private int page;

    @Override
    protected boolean setOtherStatusBar() {
        // Colours the status bar with the colour resource from TwoClassUtil.wordColor.
        StatusBarUtil.setColor(this,getResources().getColor(TwoClassUtil.wordColor()),0);
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_student_clock_history;
    }


    /**
     * Does nothing. The first fetch is loadDataS, started from the search button once a date is
     * set.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("查询打卡记录");

        rvStudentClockHistoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvStudentClockHistoryList.setLoadingListener(this);
        adapter=new TjcjdxClockHistoryAdapter(this);
        rvStudentClockHistoryList.setAdapter(adapter);

        adapter.setOnItemClickListener(new TjcjdxClockHistoryAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Bundle bundle=new Bundle();
                bundle.putString("id",adapter.getDataSource().get(pos).getId());
                bundle.putString("title",adapter.getDataSource().get(pos).getSign_name());
                readyGo(TjcjdxClockHistoryDetailActivity.class,bundle);
            }
        });

        tvStudentClockHistorySearch.setOnClickListener(this);
        tvStudentClockHistoryData.setOnClickListener(this);
        window=new DateSelectYMDWindow(this);
        window.setOnItemClickListener(new DateSelectYMDWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String data) {
                // A non-empty pick updates the label and time. If rows are already shown they are
                // cleared so results from the old date do not remain; otherwise the message panel
                // is hidden. No request is sent until search is tapped.
                if(!TextUtils.isEmpty(data)){
                    tvStudentClockHistoryData.setText(data);
                    time=BaseTools.YMDToString(data);
                    if(adapter.getDataSource().size()>0){
                        adapter.clearData();
                    }else {
                        llLinearLayout.setVisibility(View.GONE);
                    }
                }

            }
        });

        // The panel starts hidden; only a search or refresh that fails or returns nothing shows
        // it.
        llLinearLayout.setVisibility(View.GONE);
    }
    @Override
    public void onClick(View view) {
        // Clicks are told apart by comparing the view reference against the bound fields. Search
        // with no date set only shows the 请选择日期 toast.
        if(view==tvStudentClockHistorySearch){
            if(TextUtils.isEmpty(time)){
                ToastUtil.showShort(this,"请选择日期");
            }else {
                loadDataS();
            }

        }else if(view==tvStudentClockHistoryData){
            if(window==null){
                window=new DateSelectYMDWindow(this);
            }
            // Opens the date window as a drop-down anchored under the date label.
            window.showAsDropDown(view);

        }

    }
    /**
     * New search for page 1 with the chosen date. before() shows the loading state, and both
     * outcomes call showSuccess to leave it. A null or empty list, or a failure message, is then
     * shown in the panel instead of through showError.
     */
    private void loadDataS() {
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Clock(1,time), new SuccessLoadingListenter() {

            @Override
            public void success(String s) {
                showSuccess();
                List<ECardEntity> listdata= FastJsonTo.StringToList(TjcjdxStudentClockHistoryActivity.this,s,ECardEntity.class);
                if (listdata!=null&&listdata.size()>0){
                    adapter.setData(listdata);
                }else {
                    llLinearLayout.setVisibility(View.VISIBLE);
                    tvMsg.setText(R.string.not_data);
                    ivMsg.setImageResource(R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String msg) {
                showSuccess();
                llLinearLayout.setVisibility(View.VISIBLE);
                tvMsg.setText(msg);
                ivMsg.setImageResource(R.mipmap.icon_empty);
            }

            @Override
            public void before() {
                showLoading();
            }
        });

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the page-1 query only when a date is set. Both callbacks end
        // with refreshComplete.
        if(!TextUtils.isEmpty(time)){
            page = 1;
            TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Clock(1,time), new SuccessLoadingListenter() {

                @Override
                public void success(String s) {
                    List<ECardEntity> listdata= FastJsonTo.StringToList(TjcjdxStudentClockHistoryActivity.this,s,ECardEntity.class);
                    if (listdata!=null&&listdata.size()>0){
                        adapter.setData(listdata);
                    }else {
                        llLinearLayout.setVisibility(View.VISIBLE);
                        tvMsg.setText(R.string.not_data);
                        ivMsg.setImageResource(R.mipmap.icon_empty);
                    }
                    rvStudentClockHistoryList.refreshComplete();

                }

                @Override
                public void fail(String msg) {
                    llLinearLayout.setVisibility(View.VISIBLE);
                    tvMsg.setText(msg);
                    ivMsg.setImageResource(R.mipmap.icon_empty);
                    rvStudentClockHistoryList.refreshComplete();
                }

                @Override
                public void before() {
                }
            });
        }

    }

    @Override
    public void onLoadMore() {
        if(!TextUtils.isEmpty(time)) {
            // page is incremented before the call and restored if the call fails.
            TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Clock(++page, time), new SuccessLoadingListenter() {

                @Override
                public void success(String s) {
                    List<ECardEntity> listdata = FastJsonTo.StringToList(TjcjdxStudentClockHistoryActivity.this, s, ECardEntity.class);
                    if (listdata != null && listdata.size() > 0) {
                        adapter.addData(listdata);
                        rvStudentClockHistoryList.loadMoreComplete();
                    } else {
                        // A null or empty page switches the footer to no-more, and page keeps its
                        // advanced value.
                        rvStudentClockHistoryList.setNoMore(true);
                    }
                }

                @Override
                public void fail(String msg) {
                    --page;
                    ToastUtil.showShort(TjcjdxStudentClockHistoryActivity.this, msg);
                    rvStudentClockHistoryList.loadMoreComplete();
                }

                @Override
                public void before() {
                }
            });
        }
    }
}
