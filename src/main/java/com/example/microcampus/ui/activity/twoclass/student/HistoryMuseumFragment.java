/*
 * Shows the items of one label as a pull-to-refresh list that loads further pages as the user
 * scrolls. The fragment arguments give the label id and a layout type, which picks a single-column
 * list or a two-column grid. loadData, onRefresh and onLoadMore all request the same endpoint with
 * label_id and page. They share dataList, page and adapter: the first two replace the contents and
 * load-more appends to them. Tapping an item opens either the detail screen or the voice/video
 * screen, chosen by the item's file type.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryMuseumFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_two_class_label)
    XRecyclerView xRecyclerViewTwoClassLabel;
    @BindView(R.id.ll_not_data)
    LinearLayout not_data;
    /**
     * Built in initViewsAndEvents; every callback below depends on it, so no load may run before
     * that method.
     */
    private TwoClassHomeAdapter adapter;
    /**
     * Stays "0" when there are no arguments or the "id" key is absent, because of the default
     * given to getString.
     */
    private String label_id =  "0";
    /**
     * One-based page number shared by all three requests: refresh sets it back to 1 and load-more
     * moves it forward.
     */
    private int page = 1;
    /**
     * "0" selects the vertical list. Any other value selects the grid.
     */
    private String layoutType = "0";
    /**
     * The same list instance is handed to the adapter and indexed by item clicks, so its order
     * must stay in step with what the adapter shows.
     */
    private List<TwoClassHomeEntity> dataList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        // 加载资源
        return R.layout.fragment_two_class_label;
    }

    @Override
    protected void initViewsAndEvents() {
        //获取fragment传递的数据
        Bundle bundle = getArguments();
        if (bundle != null){
            label_id = bundle.getString("id","0");
            // No default is given here, so a missing "type" key makes layoutType null. That falls
            // to the grid branch below, because "0".equals(null) is false.
            layoutType = bundle.getString("type");
        }

        adapter = new TwoClassHomeAdapter(getActivity());
        // For example, type "0" gives adapter type 0 with a vertical LinearLayoutManager, while
        // "1" or null gives adapter type 1 with a 2-column GridLayoutManager.
        if ("0".equals(layoutType)){
            adapter.setType(0);
            xRecyclerViewTwoClassLabel.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        }else {
            adapter.setType(1);
            xRecyclerViewTwoClassLabel.setLayoutManager(new GridLayoutManager(getActivity(),2));
        }

        // Pull-down and scroll-to-end gestures on the list call back into onRefresh and onLoadMore
        // below.
        xRecyclerViewTwoClassLabel.setLoadingListener(this);
        xRecyclerViewTwoClassLabel.setAdapter(adapter);
        adapter.setOnItemClickListener(new TwoClassHomeAdapter.onItemClickListener() {
            @Override
            public void setClick(int pos) {
                if ("0".equals(dataList.get(pos).getFile_type())){//图文
                    Bundle bundle = new Bundle();
                    // Only the id is passed for this branch, while the other branch also passes
                    // the file type so the target screen can choose its mode.
                    bundle.putString("id",dataList.get(pos).getId());
                    readyGo(HistoryMuseumDetailActivity.class,bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id",dataList.get(pos).getId());
                    bundle.putString("type",dataList.get(pos).getFile_type());
                    readyGo(TwoClassVoiceAndVideoActivity.class,bundle);
                }

            }
        });
    }

    @Override
    protected void loadData() {
        // Initial fetch with the current page, which is 1 on first creation.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetBottomList(label_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                final List<TwoClassHomeEntity> list = FastJsonTo.StringToList(getActivity(),json, TwoClassHomeEntity.class);

                // A null or empty result shows the empty-state view and returns early, so any
                // items already in dataList stay untouched.
                if (list == null||list.size()<=0){
                    not_data.setVisibility(View.VISIBLE);
                    return;
                }
                not_data.setVisibility(View.GONE);
                // Clearing before addAll makes the new page replace the contents rather than
                // append to them.
                dataList.clear();
                dataList.addAll(list);

                adapter.setList(dataList);

            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(getActivity(),msg);
            }

            // Nothing is shown before the request starts.
            @Override
            public void before() {

            }
        });
    }



    @Override
    public void onRefresh() {
        // Resetting to 1 here means the next load-more asks for page 2.
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetBottomList(label_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                final List<TwoClassHomeEntity> list = FastJsonTo.StringToList(getActivity(),json, TwoClassHomeEntity.class);

                // Unlike loadData, an empty refresh result also clears the old items and notifies
                // the adapter, so the list and dataList are both emptied.
                if (list == null||list.size()<=0){
                    not_data.setVisibility(View.VISIBLE);
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }else {
                    not_data.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                }
                // Reached in both branches, and fail() calls it too, so the pull-down header
                // always stops after a refresh request.
                xRecyclerViewTwoClassLabel.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                xRecyclerViewTwoClassLabel.refreshComplete();
                ToastUtil.showShort(getActivity(),msg);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request and is rolled back if the request fails.
        page += 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetBottomList(label_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                final List<TwoClassHomeEntity> list = FastJsonTo.StringToList(getActivity(),json, TwoClassHomeEntity.class);

                // An empty page marks the list as having no more items. page keeps the advanced
                // value in this case.
                if (list == null||list.size()<=0){
                    xRecyclerViewTwoClassLabel.setNoMore(true);
                }else {
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    xRecyclerViewTwoClassLabel.loadMoreComplete();
                }
            }

            @Override
            public void fail(String msg) {
                // For example, with pages 1 and 2 loaded, a failed request for page 3 sets page
                // back to 2, so the next scroll asks for page 3 again.
                page -= 1;
                xRecyclerViewTwoClassLabel.loadMoreComplete();
                ToastUtil.showShort(getActivity(),msg);
            }

            @Override
            public void before() {

            }
        });
    }
}
