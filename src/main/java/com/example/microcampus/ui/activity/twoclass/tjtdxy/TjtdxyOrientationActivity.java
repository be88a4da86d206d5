/*
 * Shows a paged list of two-class items for one label under the title 入学教育, fetched through
 * TwoClassApiPresent.Index with the label id and a page number. loadData fills the first page and
 * drives the loading and error states, onRefresh quietly reloads page 1, and onLoadMore appends
 * the next page; all three share page and dataList, which the adapter also displays. Tapping an
 * item opens a voice/video screen or a details screen depending on its file type. An EventBus
 * message with flag 1 triggers a refresh, so the activity registers during setup and unregisters
 * in onDestroy.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.EventBusMessage;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.student.ClassDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassHomeAdapter;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassVoiceAndVideoActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TjtdxyOrientationActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_two_class_label)
    XRecyclerView xRecyclerViewTwoClassLabel;

    @BindView(R.id.ll_not_data)
    LinearLayout not_data;

    /**
     * Label sent with every Index request; stays "0" unless the launching bundle carries an "id".
     */
    private String label_id = "0";

    private TwoClassHomeAdapter adapter;

    private int page = 1; //当前页码
    private String layoutType ="0"; //布局类型

    /**
     * Backing list handed to the adapter; click positions index straight into it, so it must hold
     * the same items in the same order as the adapter shows.
     */
    private List<TwoClassHomeEntity> dataList = new ArrayList<>();


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_two_class_label;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("入学教育");
        // Paired with the unregister in onDestroy so onEventMessage can receive refresh requests
        // while this screen exists.
        EventBus.getDefault().register(this);
        adapter = new TwoClassHomeAdapter(this);
        // layoutType is read only here: exactly "0" gives a one-column vertical list with adapter
        // type 0, while any other value, including null when the bundle has no "type", gives a
        // two-column grid with adapter type 1.
        if ("0".equals(layoutType)) {
            adapter.setType(0);
            xRecyclerViewTwoClassLabel.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        } else {
            adapter.setType(1);
            xRecyclerViewTwoClassLabel.setLayoutManager(new GridLayoutManager(this, 2));
        }
        xRecyclerViewTwoClassLabel.setLoadingListener(this);
        xRecyclerViewTwoClassLabel.setAdapter(adapter);
        //设置item点击监听
        adapter.setOnItemClickListener(new TwoClassHomeAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // File type "2" opens the voice/video screen with both id and type; every other
                // file type opens the details screen with only the id.
                if ("2".equals(dataList.get(position).getFile_type())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataList.get(position).getId());
                    bundle.putString("type", dataList.get(position).getFile_type());
                    readyGo(TwoClassVoiceAndVideoActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataList.get(position).getId());
                    readyGo(ClassDetailsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Requests the current page, which is 1 on a first load; before() shows the loading state
        // and fail() shows the error state, unlike refresh and load-more, which leave the page
        // state alone.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Index(label_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonData) {
                showSuccess();
                List<TwoClassHomeEntity> twoClassHomeEntityList = FastJsonTo.StringToList(TjtdxyOrientationActivity.this, jsonData, TwoClassHomeEntity.class, "list");
                if (twoClassHomeEntityList != null && twoClassHomeEntityList.size() > 0) {
                    not_data.setVisibility(View.GONE);
                    // Replaces rather than appends, so loading again does not duplicate items.
                    dataList.clear();
                    dataList.addAll(twoClassHomeEntityList);
                    adapter.setList(dataList);
                } else {
                    // An empty or unparsable result shows the no-data view but leaves any earlier
                    // items in dataList and on screen.
                    not_data.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void fail(String errorInfo) {
                showError(errorInfo);
            }

            @Override
            public void before() {
                showLoading();

            }
        });
    }

    /**
     * 获取传递
     *
     * @param bundle 传入的参数
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        label_id = bundle.getString("id", "0");
        layoutType = bundle.getString("type");
    }

    @Override
    public void onRefresh() {
        //下拉刷新
        page = 1;
        // Resetting page to 1 above means the next load-more asks for page 2 again.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Index(label_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonData) {
                List<TwoClassHomeEntity> twoClassHomeEntityList = FastJsonTo.StringToList(TjtdxyOrientationActivity.this, jsonData, TwoClassHomeEntity.class, "list");
                if (twoClassHomeEntityList != null && twoClassHomeEntityList.size() > 0) {
                    not_data.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(twoClassHomeEntityList);
                    adapter.setList(dataList);
                } else {
                    not_data.setVisibility(View.VISIBLE);
                }
                // Reached on both success branches, and fail calls it too, so the pull-to-refresh
                // indicator always stops.
                xRecyclerViewTwoClassLabel.refreshComplete();
            }

            @Override
            public void fail(String errorInfo) {
                xRecyclerViewTwoClassLabel.refreshComplete();
                ToastUtil.showShort(TjtdxyOrientationActivity.this, errorInfo);

            }

            @Override
            public void before() {
            }
        });


    }

    /**
     * The request pre-increments page, e.g. after page 1 it asks for page 2; the fail branch rolls
     * the number back.
     */
    @Override
    public void onLoadMore() {
        //加载更多
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Index(label_id, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonData) {
                List<TwoClassHomeEntity> twoClassHomeEntityList = FastJsonTo.StringToList(TjtdxyOrientationActivity.this, jsonData, TwoClassHomeEntity.class, "list");
                if (twoClassHomeEntityList != null && twoClassHomeEntityList.size() > 0) {
                    dataList.addAll(twoClassHomeEntityList);
                    adapter.setList(dataList);
                    xRecyclerViewTwoClassLabel.loadMoreComplete();
                } else {
                    // An empty page ends paging; loadMoreComplete is not called on this path, and
                    // within this class only onEventMessage clears the no-more state.
                    xRecyclerViewTwoClassLabel.setNoMore(true);
                }
            }

            @Override
            public void fail(String errorInfo) {
                // Undoes the pre-increment so the next load-more asks for the same failed page
                // again.
                --page;
                xRecyclerViewTwoClassLabel.loadMoreComplete();
                ToastUtil.showShort(TjtdxyOrientationActivity.this, errorInfo);
            }

            @Override
            public void before() {
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventBusMessage eventBusMessage) {
        //收消息
        int flag = eventBusMessage.getFlag();//获取消息id
        // Flag 1 re-enables load-more before refreshing, because an earlier empty page may have
        // set no-more.
        if (flag == 1) {
            xRecyclerViewTwoClassLabel.setNoMore(false);
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解绑
    }
}
