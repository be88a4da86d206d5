/*
 * Shows a paged list of hot micro topics for the user id and identity passed in the extras, in an
 * XRecyclerView with pull-to-refresh and load-more. loadData and onRefresh fetch page 1 and
 * replace dataList, and onLoadMore appends later pages, so adapter positions can index dataList
 * directly. Taps on a row open MicroTopicDetailActivity for a result and record clickPosition, and
 * onActivityResult then patches that entry's praise state or removes it. A praise tap calls the
 * praise toggle API and rewrites the entry's praise flag, count and liker list from the server's
 * answer. Forward and comment taps open MicroTopicPublishActivity without waiting for a result.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.api.MicroTopicApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.entity.OneStringEntity;
import com.example.microcampus.entity.PraiseListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

//微话题更多页面
public class MicroTopicMoreActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Filled by MicroTopicMoreActivity_ViewBinding from the layout given by
     * getBaseContentViewLayout.
     */
    @BindView(R.id.xRecyclerView_Microtopic)
    XRecyclerView xRecyclerViewMicroTopic;
    /**
     * The publish button is in the shared layout, but initViewsAndEvents hides it on this page.
     */
    @BindView(R.id.iv_microtopic_publish_btn)
    ImageView ivPublishBtn;
    /**
     * userId and loginID come from the extras and go into every hot-topic request, for the first
     * page and for later pages.
     */
    private String userId;//用户id
    private String loginID;//用户身份
    private MicroTopicAdapter adapter;
    /**
     * Set by loadData and onRefresh and extended by onLoadMore, so positions here follow what
     * the adapter shows after a refresh or a later page.
     */
    private List<MicroTopicEntity> dataList;
    /**
     * Number of the last page requested; set back to 1 by loadData and onRefresh.
     */
    private int page = 1;
    /**
     * Request code for the detail screen; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int REQUEST_CODE_PRAISE = 101;
    /**
     * Index in dataList of the row last opened in the detail screen, read back in
     * onActivityResult; praise, forward and comment taps do not change it.
     */
    private int clickPosition;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_microtopic;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing keys leave these fields null, and the null values are then passed to
        // getMoreHotTopic.
        userId = extras.getString("TO_SEEPEOPLE_ID");
        loginID = extras.getString("TO_SEEPEOPLE_IDENTITY");
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.HotTopic);
        ivPublishBtn.setVisibility(View.GONE);
        // Vertical list; setting this activity as the loading listener routes pull-down to
        // onRefresh and scroll-to-end to onLoadMore.
        xRecyclerViewMicroTopic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerViewMicroTopic.setLoadingListener(this);
        adapter = new MicroTopicAdapter(this);
        xRecyclerViewMicroTopic.setAdapter(adapter);
        adapter.setOnClickListener(new MicroTopicAdapter.onClickItemListener() {
            @Override
            public void onClick(int position) {//item
                if (dataList != null) {
                    clickPosition = position;
                    Bundle bundle = new Bundle();
                    // A forward_id other than null or "0" marks a forwarded post, so the detail
                    // screen opens the forwarded topic; with forward_id "0" it opens the row's own
                    // id.
                    if (dataList.get(position).getForward_id() != null &&
                            !dataList.get(position).getForward_id().equals("0")){
                        bundle.putString("topic_id", dataList.get(position).getForward_id());
                    }else {
                        bundle.putString("topic_id", dataList.get(position).getId());
                    }
                    // Opened for a result so that a praise change or a deletion in the detail
                    // screen can be applied to this row.
                    readyGoForResult(MicroTopicDetailActivity.class, REQUEST_CODE_PRAISE, bundle);
                }
            }

            @Override
            public void onClickForwardContent(int position) {
                clickPosition = position;
                Bundle bundle = new Bundle();
                // Opens the detail screen by the row's own id, not by forward_id.
                bundle.putString("topic_id", dataList.get(position).getId());
                readyGoForResult(MicroTopicDetailActivity.class, REQUEST_CODE_PRAISE, bundle);
            }

            @Override
            public void onClickPraise(int position) { //点赞
                // The position is passed along so the response updates the same row.
                doPraise(dataList.get(position).getId(), position);
            }

            @Override
            public void onClickForward(int position) { //转发
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("MicroTopicEntity", dataList.get(position));
                // flag "2" opens the publish screen as a forward, and "1" (below) opens it as a
                // comment; neither waits for a result, so the row is not refreshed afterwards.
                bundle1.putString("flag", "2");
                readyGo(MicroTopicPublishActivity.class, bundle1);
            }

            @Override
            public void onClickComment(int position) { //评论
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("MicroTopicEntity", dataList.get(position));
                bundle2.putString("flag", "1");
                readyGo(MicroTopicPublishActivity.class, bundle2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PRAISE) {
            if (resultCode == RESULT_OK) {
                // An "info" extra of 1 means the topic ended up liked in the detail screen; any
                // other value is handled as unliked.
                if (data.getIntExtra("info", 0) == 1) {//点赞
                    dataList.get(clickPosition).setIs_praise("1");  //点赞、取消点赞  点赞状态值
                    // like_num is kept as a string, so it is parsed, changed and stored back; for
                    // example "4" becomes "5".
                    dataList.get(clickPosition).setLike_num(Integer.parseInt(dataList.get(clickPosition).getLike_num()) + 1 + "");
                    if (dataList.get(clickPosition).getLike_list() != null) {
                        String name = "";
                        // The liker name is the nickname, or NAME when the nickname is empty.
                        if (TextUtils.isEmpty(Constants.NICKNAME)) {
                            name = Constants.NAME;
                        } else {
                            name = Constants.NICKNAME;
                        }
                        List<PraiseListEntity> like_list = dataList.get(clickPosition).getLike_list();
                        // Adds the current user to the row's liker list so that they appear among
                        // the likers without a reload.
                        like_list.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), name));
                        dataList.get(clickPosition).setLike_list(like_list);
                    }
                } else {  //取消点赞
                    dataList.get(clickPosition).setIs_praise("0");  //点赞、取消点赞  点赞状态值
                    dataList.get(clickPosition).setLike_num(Integer.parseInt(dataList.get(clickPosition).getLike_num()) - 1 + "");
                    if (dataList.get(clickPosition).getLike_list() != null
                            && dataList.get(clickPosition).getLike_list().size() > 0){
                        for (int i=0; i<dataList.get(clickPosition).getLike_list().size(); i++){
                            // A liker matches on "userId-identity", for example "12-3", built from
                            // USER_ID and IDENTITY and compared with the entry's add_user_id and
                            // add_user_type.
                            if ((Constants.USER_ID+"-"+Constants.IDENTITY).equals(dataList.get(clickPosition).getLike_list().get(i).getAdd_user_id()
                                    +"-"+dataList.get(clickPosition).getLike_list().get(i).getAdd_user_type())){
                                dataList.get(clickPosition).getLike_list().remove(i);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
            // Result code 5 means the topic was deleted in the detail screen, so its row is
            // removed at clickPosition.
            if (resultCode == 5) {//删除
                dataList.remove(clickPosition);
                adapter.notifyItemRemoved(clickPosition);
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 点赞  取消点赞
     */
    private void doPraise(String id, final int position) {
        // getDataDialog sends the toggle request; an answer whose info is "1" means the topic is
        // now liked, and anything else, including an entity that could not be parsed, is handled
        // as unliked.
        HttpPost.getDataDialog(MicroTopicMoreActivity.this, MicroTopicApiPresent.getAddOrCanclePraise(id), new SuccessListenter() {
            @Override
            public void success(String s) {
                OneStringEntity entity = FastJsonTo.StringToObject(MicroTopicMoreActivity.this, s, OneStringEntity.class);
                if (entity != null && "1".equals(entity.getInfo())) {//点赞
                    dataList.get(position).setIs_praise("1");  //点赞、取消点赞  点赞状态值
                    int praiseNum = Integer.parseInt(dataList.get(position).getLike_num()) + 1;
                    dataList.get(position).setLike_num(praiseNum + "");
                    if (dataList.get(position).getLike_list() != null) {
                        String name = "";
                        if (TextUtils.isEmpty(Constants.NICKNAME)) {
                            name = Constants.NAME;
                        } else {
                            name = Constants.NICKNAME;
                        }
                        List<PraiseListEntity> like_list = dataList.get(position).getLike_list();
                        like_list.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), name));
                        dataList.get(position).setLike_list(like_list);
                    }
                } else {
                    dataList.get(position).setIs_praise("0");  //点赞、取消点赞  点赞状态值
                    int praiseNum = Integer.parseInt(dataList.get(position).getLike_num()) - 1;
                    // The count stops at zero; for example "0" gives -1, which is stored as "0".
                    if (praiseNum > 0) {
                        dataList.get(position).setLike_num(praiseNum + "");
                    } else {
                        dataList.get(position).setLike_num("0");
                    }
                    // The toast is shown only when a like is cancelled.
                    ToastUtil.showShort(MicroTopicMoreActivity.this, getResources().getString(R.string.praise_cancle));
                    if (dataList.get(position).getLike_list() != null
                            && dataList.get(position).getLike_list().size() > 0){
                        for (int i=0; i<dataList.get(position).getLike_list().size(); i++){
                            if ((Constants.USER_ID+"-"+Constants.IDENTITY).equals(dataList.get(position).getLike_list().get(i).getAdd_user_id()
                                    +"-"+dataList.get(position).getLike_list().get(i).getAdd_user_type())){
                                dataList.get(position).getLike_list().remove(i);
                            }
                        }
                    }
                }
                // The whole list is redrawn because the count, the flag and the liker list can all
                // change.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String s) {
                // On failure the row is left unchanged, so the previous praise state stays on
                // screen.
                ToastUtil.showShort(MicroTopicMoreActivity.this, s);
            }
        });
    }

    @Override
    protected void loadData() {
        // A fresh load always starts again from page 1.
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getMoreHotTopic(userId, loginID, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                // dataList is replaced by the parsed "topic" array; if parsing fails it can be
                // null, which the item tap checks for.
                dataList = FastJsonTo.StringToList(MicroTopicMoreActivity.this, s, MicroTopicEntity.class, "topic");
                if (dataList != null && dataList.size() > 0) {
                    adapter.setData(dataList);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String s) {
                showError(s);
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
        HttpPost.getStringData(this, ApplyApiPresent.getMoreHotTopic(userId, loginID, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                // The result is parsed into a local list, so an empty or failed parse leaves the
                // old dataList in place while the empty state is shown.
                List<MicroTopicEntity> list = FastJsonTo.StringToList(MicroTopicMoreActivity.this, s, MicroTopicEntity.class, "topic");
                if (list != null && list.size() > 0) {
                    dataList = list;
                    adapter.setData(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // Called on failure too, so the pull-to-refresh indicator always closes.
                xRecyclerViewMicroTopic.refreshComplete();
            }

            @Override
            public void fail(String s) {
                xRecyclerViewMicroTopic.refreshComplete();
                showError(s);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number is incremented before the request and rolled back on failure, so a
        // failed load asks for that page again on the next try.
        page++;
        HttpPost.getStringData(this, ApplyApiPresent.getMoreHotTopic(userId, loginID, page), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                List<MicroTopicEntity> list = FastJsonTo.StringToList(MicroTopicMoreActivity.this, s, MicroTopicEntity.class, "topic");
                if (list != null && list.size() > 0) {
                    // dataList is extended only when a first page was loaded, so that it stays in
                    // step with the rows the adapter holds.
                    if (dataList != null) {
                        dataList.addAll(list);
                    }
                    adapter.addData(list);
                    xRecyclerViewMicroTopic.loadMoreComplete();
                } else {
                    // An empty page marks the end of the list, and page keeps its incremented
                    // value.
                    xRecyclerViewMicroTopic.setNoMore(true);
                }
            }

            @Override
            public void fail(String s) {
                page--;
                xRecyclerViewMicroTopic.loadMoreComplete();
                ToastUtil.showShort(MicroTopicMoreActivity.this, s);
            }

            @Override
            public void before() {

            }
        });
    }
}
