/*
 * Shows a paged feed of micro-topics in a pull-to-refresh list whose header is an auto-cycling
 * banner of special topics, lets the user toggle praise on a topic, and opens the detail, publish,
 * forward and comment screens. loadData fetches the banner and page 1; onRefresh and the local
 * broadcast reload page 1; onLoadMore appends later pages. Each page of server JSON is cached in
 * JsonDB under this class's name and read back when a response is empty or the request fails.
 * dataList is the one list the adapter renders, and clickPosition ties a clicked row to the result
 * that comes back in onActivityResult.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.MicroTopicApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.JsonDB;
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.entity.OneStringEntity;
import com.example.microcampus.entity.PraiseListEntity;
import com.example.microcampus.entity.SpecialEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.microtopicbanner.ImageCycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 微话题
 */
public class MicroTopicActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    @Bind(R.id.xRecyclerViewMicroTopic)
    XRecyclerView xRecyclerViewMicroTopic;
    @Bind(R.id.view_nodata)
    View view_nodata;
    @Bind(R.id.ivPublishBtn)
    ImageView ivPublishBtn; // 发布按钮

    /**
     * Created once in initViewsAndEvents and given dataList through setMicroTopicList each time
     * the feed changes.
     */
    private MicroTopicAdapter adapter;
    /**
     * Banner inside the list header; it is started in initCarsuelView and pushImageCycle is called
     * on it in onDestroy.
     */
    private ImageCycleView imageCycleView;
    /**
     * Kept as a field so onDestroy can unregister the same instance that initBroadcast registered.
     */
    private ReceiverBroadcast broadcast;
    /**
     * Number of the last feed page requested; loadData and onRefresh reset it to 1, and onLoadMore
     * raises it before each request.
     */
    private int page = 1;
    /**
     * The list the adapter renders; every load path clears or appends to this same instance
     * instead of replacing it.
     */
    private List<MicroTopicEntity> dataList = new ArrayList<>();
    private final static int REQUEST_CODE_PRAISE = 101;//动态列表点赞或者取消点赞---前往动态详情---》点赞或者取消点赞 code
    private final static int REQUEST_CODE_PUBLISH = 201;//前往发布动态页
    /**
     * Row index recorded before a detail screen is opened for a result, so onActivityResult knows
     * which topic to update or remove.
     */
    private int clickPosition = 0;
    /**
     * Holds the special topics behind the banner; banner position i maps to specialList.get(i)
     * when an image is clicked.
     */
    private List<SpecialEntity> specialList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_microtopic;
    }

    @Override
    protected boolean setOtherStatusBar() { // 修改状态栏颜色
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();

        toolbarTitle.setText(getString(R.string.micro_topic));
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight.setImageResource(R.mipmap.icon_microtopic_special);
        ivToolbarRight.setOnClickListener(this);

        ivPublishBtn.setOnClickListener(this);
        // The first term is 0.618 / 1.618 of the screen height, about 38.2%; for a 1920 px screen
        // that gives about 733 px, which is then offset by dp2px(-30f).
        float yFloat = ScreenUtil.getScreenHeight() * 0.618f / 1.618f - ScreenUtil.dp2px(-30f);
        ivPublishBtn.setY(yFloat);

        xRecyclerViewMicroTopic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerViewMicroTopic.setLoadingListener(this);
        View headBarView = LayoutInflater.from(this).inflate(R.layout.head_microtopic_home_list, null);
        imageCycleView = ButterKnife.findById(headBarView, R.id.imageCycleView);
        imageCycleView.setCycle_T(ImageCycleView.CYCLE_T.CYCLE_VIEW_ZOOM_IN);
        // The banner takes 3/10 of the screen height; the multiplication is done before the
        // integer division, so a 1920 px screen gives 576 px rather than losing the fraction.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight() * 3 / 10);
        imageCycleView.setLayoutParams(params);
        xRecyclerViewMicroTopic.addHeaderView(headBarView);
        adapter = new MicroTopicAdapter(this);
        xRecyclerViewMicroTopic.setAdapter(adapter);
        adapter.setOnClickListener(new MicroTopicAdapter.onClickItemListener() {
            @Override
            public void onClick(int position) { // 点击item
                // Only this handler and onClickForwardContent set clickPosition, because only they
                // open the detail screen whose result is applied to that row.
                clickPosition = position;
                // 前往动态详情
                Bundle bundle = new Bundle();
                // A forward_id that is non-null and not "0" marks a forwarded topic, so the detail
                // screen is opened for the topic it points to; otherwise the row's own id is used.
                if (dataList.get(position).getForward_id() != null && !"0".equals(dataList.get(position).getForward_id())) { // 转发的动态
                    bundle.putString("topic_id", dataList.get(position).getForward_id());
                } else { // 正常的动态
                    bundle.putString("topic_id", dataList.get(position).getId());
                }
                readyGoForResult(MicroTopicDetailActivity.class, REQUEST_CODE_PRAISE, bundle);
            }

            @Override
            public void onClickForwardContent(int position) { // 点击转发的内容
                clickPosition = position;
                // 前往转发动态详情
                Bundle bundle = new Bundle();
                // Unlike onClick, this always passes the row's own id, even when the row is a
                // forward.
                bundle.putString("topic_id", dataList.get(position).getId());
                readyGoForResult(MicroTopicDetailActivity.class, REQUEST_CODE_PRAISE, bundle);

            }

            @Override
            public void onClickPraise(int position) { // 点赞或者取消点赞
                // The row index is captured by doPraise's callback, so clickPosition is not needed
                // here.
                doPraise(dataList.get(position).getId(), position);

            }


            @Override
            public void onClickForward(int position) { // 转发
                Bundle bundle = new Bundle();
                // Flag "2" opens the publish screen in forward mode; it is started for
                // REQUEST_CODE_PUBLISH, so a RESULT_OK on return reloads page 1.
                bundle.putSerializable("MicroTopicEntity", dataList.get(position));
                bundle.putString("flag", "2");
                readyGoForResult(MicroTopicPublishActivity.class, REQUEST_CODE_PUBLISH, bundle);

            }

            @Override
            public void onClickComment(int position) { // 评论
                Bundle bundle = new Bundle();
                bundle.putSerializable("MicroTopicEntity", dataList.get(position));
                // Flag "1" opens the same screen for commenting, but through readyGo, so no result
                // comes back and the list is not reloaded.
                bundle.putString("flag", "1");
                readyGo(MicroTopicPublishActivity.class, bundle);
            }
        });

        initBroadcast();

    }

    private void initCarsuelView(List<SpecialEntity> list) {

        // Builds the image URL list in the same order as list, so banner positions line up with
        // specialList indices.
        final List<String> imageList = new ArrayList<>();
        if (list!=null && list.size() > 0) {
            for (int i=0; i<list.size(); i++) {
                imageList.add(list.get(i).getCarousel());
            }
        }

        ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
            //显示轮播图的回调
            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                ILFactory.getLoader().loadNet(imageView, imageURL, null);
            }

            //图片的点击回调
            @Override
            public void onImageClick(int position, View imageView) {
                Bundle bundle = new Bundle();
                // Indexes the field specialList; getSpecialLimitData passes that same list in, so
                // the clicked position matches the image shown.
                bundle.putString("subject_id", specialList.get(position).getId());
                readyGo(SpecialDetailActivity.class, bundle);
            }

        };
        // Called again each time special data arrives, replacing the banner's images and listener
        // before cycling restarts.
        imageCycleView.setImageResources(imageList, mAdCycleViewListener);
        imageCycleView.startImageCycle();
    }
    private void initBroadcast() {
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app reach it;
        // onDestroy unregisters the same object.
        broadcast = new ReceiverBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.special.publish");
        LocalBroadcastManager.getInstance(MicroTopicActivity.this).registerReceiver(broadcast, filter);
    }

    /**
     * 广播接收者 主要用于接收专题数据发生变化
     */
    public class ReceiverBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any local broadcast with this action reloads the feed from page 1 through onRefresh.
            if ("com.special.publish".equals(action)) { // 发布微话题 接收广播, 刷新数据
                onRefresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(MicroTopicActivity.this).unregisterReceiver(broadcast);

        // Called after the receiver is unregistered; the banner was started in initCarsuelView.
        imageCycleView.pushImageCycle();

    }

    /**
     * 点赞后redirect
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_PRAISE results come from the detail screen, REQUEST_CODE_PUBLISH results
        // from the publish or forward screen.
        switch (requestCode) {
            case REQUEST_CODE_PRAISE:
                if (resultCode == RESULT_OK) { // 点赞 或者取消点赞
                    // An "info" extra of 1 means the detail screen left the topic praised; any
                    // other value, including a missing extra (default 0), is handled as a
                    // cancelled praise.
                    if (data.getIntExtra("info", 0) == 1) { // 1-点赞成功
                        dataList.get(clickPosition).setIs_praise("1");
                        // like_num is stored as a decimal string, parsed, incremented and stored
                        // back; "4" becomes "5".
                        dataList.get(clickPosition).setLike_num("" + (Integer.parseInt(dataList.get(clickPosition).getLike_num()) + 1));
                        if (dataList.get(clickPosition).getLike_list() != null) {
                            String au_name;
                            // The name added to the praise list prefers the nickname and falls
                            // back to the real name when the nickname is empty.
                            if (TextUtils.isEmpty(Constants.NICKNAME)) { // 昵称为空 就拿真实姓名
                                au_name = Constants.NAME; // 添加评论时的添加人昵称（对应用户真实姓名）
                            } else { // 添加评论时的添加人昵称（对应用户昵称）
                                au_name = Constants.NICKNAME;
                            }
                            // A new praiser entry is appended only when the row already has a like
                            // list; a null list leaves only the count and flag updated.
                            List<PraiseListEntity> list = dataList.get(clickPosition).getLike_list();
                            // 添加点赞的人
                            list.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), au_name));
                            dataList.get(clickPosition).setLike_list(list);
                        }

                    } else { // 取消点赞
                        dataList.get(clickPosition).setIs_praise("0");
                        // The same string arithmetic in reverse: "5" becomes "4".
                        dataList.get(clickPosition).setLike_num("" + (Integer.parseInt(dataList.get(clickPosition).getLike_num()) - 1));
                        // 移除点赞的人
                        if (dataList.get(clickPosition).getLike_list() != null && dataList.get(clickPosition).getLike_list().size() > 0) {
                            // The current user's entry is found by building a "userId-identity"
                            // key and comparing it with each entry's add_user_id and
                            // add_user_type; a user 12 with identity 2 matches the key "12-2".
                            for (int i=0; i<dataList.get(clickPosition).getLike_list().size(); i++) { // 找取消点赞的人
                                if ((Constants.USER_ID + "-" + Constants.IDENTITY).equals(dataList.get(clickPosition).getLike_list().get(i).getAdd_user_id() + "-" + dataList.get(clickPosition).getLike_list().get(i).getAdd_user_type())) {
                                    dataList.get(clickPosition).getLike_list().remove(i); // 移除点赞的人
                                }
                            }
                        }


                    }
                    adapter.notifyDataSetChanged();
                }
                // Result code 5 is checked apart from RESULT_OK; the detail screen sends it when
                // the topic was deleted, and the row at clickPosition is removed from the shared
                // list.
                if (resultCode == 5) { // 删除微话题
                    dataList.remove(clickPosition);
                    adapter.notifyItemRemoved(clickPosition);//刷新被删除的地方
                    // Rows after the removed one shift up by one, so the range from 0 to the end
                    // is marked changed before the full refresh.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount()); //刷新被删除数据，以及其后面的数据
                    adapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_CODE_PUBLISH:
                if (resultCode == RESULT_OK) {
                    // A publish or forward changes the head of the feed, so page 1 is fetched
                    // again and paging restarts.
                    onRefresh();
                }
                break;
        }
    }

    /**
     * 点赞请求
     */
    private void doPraise(String id, final int position) {

        // The same server call toggles the praise, and the reply shows which state resulted.
        HttpPost.getDataDialog(this, MicroTopicApiPresent.getAddOrCanclePraise(id), new SuccessListenter() {
            @Override
            public void success(String response) {
                OneStringEntity data = FastJsonTo.StringToObject(MicroTopicActivity.this, response, OneStringEntity.class);
                // Only a parsed reply whose info is "1" counts as a new praise; a null parse or
                // any other info value goes to the cancel branch.
                if (data != null && "1".equals(data.getInfo())) { // 点赞成功
                    dataList.get(position).setIs_praise("1");
                    // like_num must hold a decimal integer string for parseInt; "4" becomes "5".
                    int preLikeNum = Integer.parseInt(dataList.get(position).getLike_num());
                    dataList.get(position).setLike_num("" + (preLikeNum + 1));
                    if (dataList.get(position).getLike_list() != null) {
                        String au_name;
                        if (TextUtils.isEmpty(Constants.NICKNAME)) { // 昵称为空 就拿真实姓名
                            au_name = Constants.NAME; // 添加评论时的添加人昵称（对应用户真实姓名）
                        } else { // 添加评论时的添加人昵称（对应用户昵称）
                            au_name = Constants.NICKNAME;
                        }
                        // As in onActivityResult, the user's entry is added only when a like list
                        // already exists, with nickname preferred over real name.
                        List<PraiseListEntity> list = dataList.get(position).getLike_list();
                        // 添加点赞的人
                        list.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), au_name));
                        dataList.get(position).setLike_list(list);
                    }

                } else { // 点赞不成功 可能为已经点过赞了 现取消点赞
                    ToastUtil.showShort(MicroTopicActivity.this, getResources().getString(R.string.praise_cancle));
                    dataList.get(position).setIs_praise("0");
                    int preLikeNum = Integer.parseInt(dataList.get(position).getLike_num());
                    // The count is kept at zero or above: from "3" it becomes "2", from "1" or "0"
                    // it becomes "0".
                    if (preLikeNum-1 > 0) {
                        dataList.get(position).setLike_num("" + (preLikeNum - 1));
                    } else {
                        dataList.get(position).setLike_num("0");
                    }
                    // 移除点赞的人
                    if (dataList.get(position).getLike_list() != null && dataList.get(position).getLike_list().size() > 0) {
                        // Entries are matched on the same "userId-identity" key used in
                        // onActivityResult.
                        for (int i=0; i<dataList.get(position).getLike_list().size(); i++) { // 找取消点赞的人
                            if ((Constants.USER_ID + "-" + Constants.IDENTITY).equals(dataList.get(position).getLike_list().get(i).getAdd_user_id() + "-" + dataList.get(position).getLike_list().get(i).getAdd_user_type())) {
                                dataList.get(position).getLike_list().remove(i); // 移除点赞的人
                            }
                        }
                    }
                }
                // The whole list is redrawn, so the changed flag, count and praiser names appear
                // at once.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MicroTopicActivity.this, error);
            }
        });
    }

    @Override
    protected void loadData() {

        // The banner request runs on its own and does not wait for the feed; the two callbacks
        // touch different views.
        getSpecialLimitData();

        // 获取微话题数据
        page = 1;
        // before() can show cached page 1 at once; success and fail then replace it with server
        // data or fall back to the cache again.
        HttpPost.getStringData(this, MicroTopicApiPresent.getTopicHomeList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                // Ends the loading state that before() may have started, whether the list turns
                // out to have data or not.
                showSuccess();
                List<MicroTopicEntity> list = FastJsonTo.StringToList(MicroTopicActivity.this, response, MicroTopicEntity.class, "topicList");
                if (list != null && list.size() > 0) {
                    //缓存数据
                    JsonDB.getJsonDB(MicroTopicActivity.this).deleteJsonDB(MicroTopicActivity.class.toString());
                    JsonDB.getJsonDB(MicroTopicActivity.this).add(MicroTopicActivity.class.toString(), response, page);
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setMicroTopicList(dataList);
                    adapter.notifyDataSetChanged();
                    view_nodata.setVisibility(View.GONE);
                    xRecyclerViewMicroTopic.setVisibility(View.VISIBLE);
                } else { // 没数据 去DB查找数据
                    // An empty server list is not shown as empty at once; cached page 1 is tried
                    // first, and the no-data view appears only when that is missing or parses to
                    // no items.
                    String db = JsonDB.getJsonDB(MicroTopicActivity.this).getJSONString(MicroTopicActivity.class.toString(), page);
                    if (!TextUtils.isEmpty(db)) { // DB不为空
                        List<MicroTopicEntity> dbList = FastJsonTo.StringToList(MicroTopicActivity.this, db, MicroTopicEntity.class, "topicList");
                        if (dbList != null && dbList.size() > 0) {
                            dataList.clear();
                            dataList.addAll(dbList);
                            adapter.setMicroTopicList(dataList);
                            adapter.notifyDataSetChanged();
                            view_nodata.setVisibility(View.GONE);
                            xRecyclerViewMicroTopic.setVisibility(View.VISIBLE);
                        } else {
                            view_nodata.setVisibility(View.VISIBLE);
                            xRecyclerViewMicroTopic.setVisibility(View.GONE);
                        }
                    } else {
                        view_nodata.setVisibility(View.VISIBLE);
                        xRecyclerViewMicroTopic.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void fail(String error) {
                showSuccess();
                ToastUtil.showShort(MicroTopicActivity.this, error);
                // On failure the error is shown as a toast and cached page 1 is used if it holds
                // items; otherwise the no-data view replaces the list.
                String db = JsonDB.getJsonDB(MicroTopicActivity.this).getJSONString(MicroTopicActivity.class.toString(), page);
                if (TextUtils.isEmpty(db)) { // DB为空
                    view_nodata.setVisibility(View.VISIBLE);
                    xRecyclerViewMicroTopic.setVisibility(View.GONE);
                } else { // DB不为空 则显示
                    List<MicroTopicEntity> dbList = FastJsonTo.StringToList(MicroTopicActivity.this, db, MicroTopicEntity.class, "topicList");
                    if (dbList != null && dbList.size() > 0) {
                        dataList.clear();
                        dataList.addAll(dbList);
                        adapter.setMicroTopicList(dataList);
                        adapter.notifyDataSetChanged();
                        view_nodata.setVisibility(View.GONE);
                        xRecyclerViewMicroTopic.setVisibility(View.VISIBLE);
                    } else {
                        view_nodata.setVisibility(View.VISIBLE);
                        xRecyclerViewMicroTopic.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void before() {
                String db = JsonDB.getJsonDB(MicroTopicActivity.this).getJSONString(MicroTopicActivity.class.toString(), page);
                // With no cached page 1 a loading state is shown; with a cache its items appear
                // before the network answers, so the screen is not blank while waiting.
                if (TextUtils.isEmpty(db)) { // DB为空 先显示加载框
                    showLoading();
                } else { // DB不为空 则显示
                    List<MicroTopicEntity> dbList = FastJsonTo.StringToList(MicroTopicActivity.this, db, MicroTopicEntity.class, "topicList");
                    if (dbList != null && dbList.size() > 0) {
                        dataList.clear();
                        dataList.addAll(dbList);
                        adapter.setMicroTopicList(dataList);
                        adapter.notifyDataSetChanged();
                        view_nodata.setVisibility(View.GONE);
                        xRecyclerViewMicroTopic.setVisibility(View.VISIBLE);
                    } else {
                        view_nodata.setVisibility(View.VISIBLE);
                        xRecyclerViewMicroTopic.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 获取专题列表 用于轮播图
     */
    private void getSpecialLimitData() {
        // Asks for the first page of special topics with an empty second argument; only the
        // "subjectList" array of the reply is read.
        HttpPost.getStringData(this, MicroTopicApiPresent.getSubjectList(1, ""), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<SpecialEntity> list = FastJsonTo.StringToList(MicroTopicActivity.this, response, SpecialEntity.class, "subjectList");
                // An empty or unparsable reply keeps the previous specialList and banner
                // unchanged.
                if (list!=null && list.size() > 0) {
                    specialList.clear();
                    specialList.addAll(list);
                    initCarsuelView(specialList);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MicroTopicActivity.this, error);
            }

            // No loading state is shown, so the feed's loading view is the only one on screen.
            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity; the toolbar icon opens the special-topic list with
        // special_index 1.
        if (v == ivToolbarRight) { // 前往专题页
            Bundle bundle = new Bundle();
            bundle.putInt("special_index", 1);
            readyGo(SpecialActivity.class, bundle);

        } else if (v == ivPublishBtn) { // 前往发布微话题页
            Bundle bundle = new Bundle();
            // Opened for REQUEST_CODE_PUBLISH, so a successful publish returns RESULT_OK and
            // reloads the feed.
            bundle.putString("flag", "3"); // 3-发布
            readyGoForResult(MicroTopicPublishActivity.class, REQUEST_CODE_PUBLISH, bundle);

        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh, a publish and its broadcast always restart paging at page 1.
        page = 1;
        // Clears any earlier no-more state from onLoadMore, so paging can go past page 1 again.
        xRecyclerViewMicroTopic.setNoMore(false);
        // before() is empty, so no loading view appears; the list's own refresh header shows
        // progress until refreshComplete.
        HttpPost.getStringData(this, MicroTopicApiPresent.getTopicHomeList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<MicroTopicEntity> list = FastJsonTo.StringToList(MicroTopicActivity.this, response, MicroTopicEntity.class, "topicList");
                if (list != null && list.size() > 0) {
                    //缓存数据
                    JsonDB.getJsonDB(MicroTopicActivity.this).deleteJsonDB(MicroTopicActivity.class.toString());
                    JsonDB.getJsonDB(MicroTopicActivity.this).add(MicroTopicActivity.class.toString(), response, page);
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setMicroTopicList(dataList);
                    adapter.notifyDataSetChanged();
                } else { // 没数据 去DB查找数据
                    // An empty server page falls back to cached page 1, the same way loadData
                    // does.
                    String db = JsonDB.getJsonDB(MicroTopicActivity.this).getJSONString(MicroTopicActivity.class.toString(), page);
                    if (!TextUtils.isEmpty(db)) { // DB不为空
                        List<MicroTopicEntity> dbList = FastJsonTo.StringToList(MicroTopicActivity.this, db, MicroTopicEntity.class, "topicList");
                        if (dbList != null && dbList.size() > 0) {
                            dataList.clear();
                            dataList.addAll(dbList);
                            adapter.setMicroTopicList(dataList);
                            adapter.notifyDataSetChanged();
                            view_nodata.setVisibility(View.GONE);
                            xRecyclerViewMicroTopic.setVisibility(View.VISIBLE);
                        } else {
                            view_nodata.setVisibility(View.VISIBLE);
                            xRecyclerViewMicroTopic.setVisibility(View.GONE);
                        }
                    } else {
                        view_nodata.setVisibility(View.VISIBLE);
                        xRecyclerViewMicroTopic.setVisibility(View.GONE);
                    }
                }
                // Called on both the success and failure paths so the refresh header always
                // closes.
                xRecyclerViewMicroTopic.refreshComplete();
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MicroTopicActivity.this, error);
                // On failure the toast is shown and cached page 1 replaces the list if it has
                // items; otherwise the no-data view is shown.
                String db = JsonDB.getJsonDB(MicroTopicActivity.this).getJSONString(MicroTopicActivity.class.toString(), page);
                if (TextUtils.isEmpty(db)) { // DB为空
                    view_nodata.setVisibility(View.VISIBLE);
                    xRecyclerViewMicroTopic.setVisibility(View.GONE);
                } else { // DB不为空 则显示
                    List<MicroTopicEntity> dbList = FastJsonTo.StringToList(MicroTopicActivity.this, db, MicroTopicEntity.class, "topicList");
                    if (dbList != null && dbList.size() > 0) {
                        dataList.clear();
                        dataList.addAll(dbList);
                        adapter.setMicroTopicList(dataList);
                        adapter.notifyDataSetChanged();
                        view_nodata.setVisibility(View.GONE);
                        xRecyclerViewMicroTopic.setVisibility(View.VISIBLE);
                    } else {
                        view_nodata.setVisibility(View.VISIBLE);
                        xRecyclerViewMicroTopic.setVisibility(View.GONE);
                    }
                }
                xRecyclerViewMicroTopic.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, so the number sent and the number used for caching
        // are the new page.
        page++;
        HttpPost.getStringData(this, MicroTopicApiPresent.getTopicHomeList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<MicroTopicEntity> list = FastJsonTo.StringToList(MicroTopicActivity.this, response, MicroTopicEntity.class, "topicList");
                if (list != null && list.size() > 0) {
                    //缓存数据
                    JsonDB.getJsonDB(MicroTopicActivity.this).add(MicroTopicActivity.class.toString(), response, page);
                    // Cached under the page number without clearing, so each page loaded is kept
                    // next to page 1; the items are appended to dataList.
                    dataList.addAll(list);
                    adapter.setMicroTopicList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewMicroTopic.loadMoreComplete();
                } else {
                    // An empty page means the end of the feed; footer loading stops until
                    // onRefresh clears the flag.
                    xRecyclerViewMicroTopic.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MicroTopicActivity.this, error);
                // A failed request falls back to the cached copy of the same page number and
                // appends its items.
                String db = JsonDB.getJsonDB(MicroTopicActivity.this).getJSONString(MicroTopicActivity.class.toString(), page);
                if (!TextUtils.isEmpty(db)) { // DB不为空
                    List<MicroTopicEntity> dbList = FastJsonTo.StringToList(MicroTopicActivity.this, db, MicroTopicEntity.class, "topicList");
                    if (dbList != null && dbList.size() > 0) {
                        dataList.addAll(dbList);
                        adapter.setMicroTopicList(dataList);
                        adapter.notifyDataSetChanged();
                        xRecyclerViewMicroTopic.loadMoreComplete();
                    } else {
                        xRecyclerViewMicroTopic.setNoMore(true);
                    }
                } else { // DB为空
                    // With no cache the page number is rolled back, so the next attempt asks for
                    // the same page again: from page 2, a failed request for 3 returns page to 2,
                    // and the next load-more asks for 3 again.
                    page--;
                    xRecyclerViewMicroTopic.loadMoreComplete();
                }
            }

            @Override
            public void before() {

            }
        });
    }
}
