/*
 * Shows one person's profile header and their list of topic posts, with paging, likes and
 * follow-up screens. The three bundle extras pick the person, and loadData starts getData, which
 * posts to the personal dynamics API and parses a DynamicStateEntity. It then decides the
 * relation: "0" when the profile's id and identity match the logged-in user in Constants,
 * otherwise "1" or "2" from an IM friend check. getContent then fills the header and the list. The
 * shared dataList, clickPosition and userInfo fields link the adapter callbacks to
 * onActivityResult, which patches them from the result codes of the screens opened here.
 */
package com.example.microcampus.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.api.MicroTopicApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.DynamicStateEntity;
import com.example.microcampus.entity.ImSearchPeopleEntity;
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.entity.OneStringEntity;
import com.example.microcampus.entity.PraiseListEntity;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.im.ImSearchApplyActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicAdapter;
import com.example.microcampus.ui.activity.microtopic.MicroTopicDetailActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicMoreActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicPublishActivity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.CircleImageView;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态页面
 */
public class DynamicStateActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    XRecyclerView xRecyclerView_list;
    ImageView iv_dynamic_back;
    private MicroTopicAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Running sum of every vertical scroll delta since the activity started, so it tracks how far
     * the list has moved from the top.
     */
    private int mDistanceY;
    RelativeLayout rl_bottom;
    LinearLayout ll_send_message;
    LinearLayout ll_add_friends;
    private String userId;
    private String loginID;
    private String code;
    /**
     * One-based page number sent with every dynamics request; onLoadMore raises it, and a
     * successful forward resets it to 1.
     */
    private int page = 1;
    LinearLayout ll_bottom;
    RecyclerView rv_label;
    private LabelAdapter labelAdapter;
    RelativeLayout rl_dynamic_state_top_bg_content;
    ImageView iv_top_bg;
    RelativeLayout rl_top_bg;
    ImageView iv_back;
    CircleImageView iv_avatar;
    TextView tv_autograph;
    TextView tv_constellation;
    TextView tv_hobby;
    TextView tv_more_basic_information;
    TextView tv_hot_topic_more;
    TextView tv_hot_topic_num;
    TextView tv_nickname;
    /**
     * Backing list handed to the adapter by reference; the adapter callbacks and onActivityResult
     * all index into it by position.
     */
    private List<MicroTopicEntity> dataList = new ArrayList<>();
    private static final int REQUEST_CODE_PRAISE = 101;
    private static final int REQUEST_CODE_PRAISE2 = 104;
    private static final int REQUEST_CODE_forward = 201;
    /**
     * Position of the post opened in the detail screen, kept so onActivityResult knows which entry
     * in dataList to patch or remove.
     */
    private int clickPosition;
    /**
     * Relation code copied into userInfo by getContent: "0" for the logged-in user's own profile,
     * "1" for a friend, "2" for anyone else.
     */
    private String is_friend = "2";
    /**
     * Null until getContent runs; the tv_hot_topic_more and tv_more_basic_information branches of
     * onClick check for that before using it.
     */
    private UserInfo userInfo;
    /**
     * Result codes 103, 105, 106 and 107 only count when paired with REQUEST_CODE_PRAISE2; each
     * carries one changed field (remarks, nickname, avatar, hobby).
     */
    private static final int REQUEST_CODE_result1 = 103;
    private static final int REQUEST_CODE_result2 = 105;
    private static final int REQUEST_CODE_result3 = 106;
    private static final int REQUEST_CODE_result4 = 107;


    /**
     * If extras is null, all three fields stay null and go into the API request as they are.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            userId = extras.getString("TO_SEEPEOPLE_ID");
            loginID = extras.getString("TO_SEEPEOPLE_IDENTITY");
            code = extras.getString("code");
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_dynamic_state;
    }

    /**
     * Only the list, the back arrow and the bottom buttons come from the activity layout; every
     * header view is looked up inside headerView, because it lives in the list header.
     */
    @Override
    protected void initViewsAndEvents() {
        ll_send_message.setOnClickListener(this);
        ll_add_friends.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this
                , LinearLayoutManager.VERTICAL, false);
        xRecyclerView_list.setLayoutManager(linearLayoutManager);
        xRecyclerView_list.setLoadingListener(this);
        // With pull refresh off, the only way to fetch more pages is onLoadMore.
        xRecyclerView_list.setPullRefreshEnabled(false);
        iv_dynamic_back.setOnClickListener(this);
        //headerView
        View headerView=View.inflate(this,R.layout.activity_dynamic_state_top,null);
        xRecyclerView_list.addHeaderView(headerView);
        rv_label = ButterKnife.findById(headerView, R.id.rv_dynamic_state_label);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_label.setLayoutManager(manager);
        rv_label.setNestedScrollingEnabled(false);
        rv_label.setHasFixedSize(true);
        labelAdapter = new LabelAdapter(this);
        rv_label.setAdapter(labelAdapter);
        iv_top_bg = ButterKnife.findById(headerView, R.id.iv_dynamic_state_top_bg);
        rl_top_bg = ButterKnife.findById(headerView, R.id.rl_dynamic_state_top_bg);
        rl_dynamic_state_top_bg_content=ButterKnife.findById(headerView, R.id.rl_dynamic_state_top_bg_content);
        StatusBarUtil.setTransparentForImageView(this, rl_dynamic_state_top_bg_content);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_top_bg.getLayoutParams(); //取控件当前的布局参数
        // Sets the background height to two thirds of the screen width, dividing first: a 1080 px
        // width gives 360 * 2 = 720, while 1000 gives 333 * 2 = 666.
        linearParams.height = ScreenUtils.getScreenWidth(this) / 3 * 2;
        rl_top_bg.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        iv_back= ButterKnife.findById(headerView, R.id.iv_dynamic_state_back);
        iv_back.setOnClickListener(this);
        iv_avatar = ButterKnife.findById(headerView, R.id.iv_dynamic_state_avatar);
        tv_autograph = ButterKnife.findById(headerView, R.id.tv_dynamic_state_autograph);
        tv_constellation = ButterKnife.findById(headerView, R.id.tv_dynamic_staten_constellation);
        tv_hobby = ButterKnife.findById(headerView, R.id.tv_dynamic_state_hobby);
        tv_more_basic_information = ButterKnife.findById(headerView, R.id.tv_dynamic_state_more_basic_information);
        tv_more_basic_information.setOnClickListener(this);
        tv_hot_topic_num = ButterKnife.findById(headerView, R.id.tv_dynamic_state_hot_topic_num);
        tv_nickname = ButterKnife.findById(headerView, R.id.tv_dynamic_state_nickname);
        tv_hot_topic_more = ButterKnife.findById(headerView, R.id.tv_dynamic_state_hot_topic_more);
        tv_hot_topic_more.setOnClickListener(this);
        adapter = new MicroTopicAdapter(this);
        xRecyclerView_list.setAdapter(adapter);
        // Each callback treats its position argument as an index into dataList.
        adapter.setOnClickListener(new MicroTopicAdapter.onClickItemListener() {
            @Override
            public void onClick(int posiiton) {
                if (dataList != null) {
                    clickPosition = posiiton;
                    Bundle bundle = new Bundle();
                    // A post counts as a forward when forward_id is non-null and not "0". The
                    // detail screen then opens the original post: with forward_id "37", topic_id
                    // is "37" rather than the forward's own id.
                    if (dataList.get(posiiton).getForward_id() != null && !dataList.get(posiiton).getForward_id().equals("0")) {
                        bundle.putString("topic_id", dataList.get(posiiton).getForward_id());
                    } else {
                        bundle.putString("topic_id", dataList.get(posiiton).getId());
                    }
                    readyGoForResult(MicroTopicDetailActivity.class, REQUEST_CODE_PRAISE, bundle);
                }
            }

            // Unlike onClick, this always opens the tapped post by its own id, even when it is a
            // forward.
            @Override
            public void onClickForwardContent(int posiiton) {
                clickPosition = posiiton;
                Bundle bundle = new Bundle();
                bundle.putString("topic_id", dataList.get(posiiton).getId());
                readyGoForResult(MicroTopicDetailActivity.class, REQUEST_CODE_PRAISE, bundle);
            }

            // Does not set clickPosition; doPraise gets the position directly and patches that
            // entry when the reply arrives.
            @Override
            public void onClickPraise(int posiiton) {
                doPraise(dataList.get(posiiton).getId(), posiiton);
            }

            // Flag "2" opens the publish screen for forwarding. A RESULT_OK from it reloads the
            // list from page 1 in onActivityResult.
            @Override
            public void onClickForward(int posiiton) {
                Bundle bundle = new Bundle();
                MicroTopicEntity entity = dataList.get(posiiton);
                bundle.putSerializable("MicroTopicEntity", entity);
                bundle.putString("flag", "2");
                readyGoForResult(MicroTopicPublishActivity.class, REQUEST_CODE_forward, bundle);

            }

            // Flag "1" opens the publish screen for commenting. No result is requested, so the
            // list is not refreshed afterwards.
            @Override
            public void onClickComment(int posiiton) {
                Bundle bundle = new Bundle();
                MicroTopicEntity entity = dataList.get(posiiton);
                bundle.putSerializable("MicroTopicEntity", entity);
                bundle.putString("flag", "1");
                readyGo(MicroTopicPublishActivity.class, bundle);
            }
        });
        xRecyclerView_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDistanceY += dy;
                // The bottom bar appears once the total scroll reaches 30 dp and hides again when
                // it drops below; at 3x density, for example, the limit is 90 px.
                int distance = ScreenUtil.dp2px(30);
                if (mDistanceY >= distance) {
                    rl_bottom.setVisibility(View.VISIBLE);
                } else {
                    rl_bottom.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void loadData() {
        getData();
    }

    /**
     * Requests the current page. The list is replaced in getContent only when the response holds
     * topics.
     */
    private void getData() {
        HttpPost.getStringData(this, ApplyApiPresent.getPersonalDynamics(userId, loginID,code, page), new SuccessLoadingListenter() {
            @Override
            public void success(String t) {
                showSuccess();
                final DynamicStateEntity entity = FastJsonTo.StringToObject(DynamicStateActivity.this, t, DynamicStateEntity.class);
                if (entity != null) {
                    // The identity is compared as a string, so Constants.IDENTITY is concatenated
                    // with "" first. On a match, the friend check is skipped and relation "0" is
                    // set at once.
                    if (Constants.USER_ID.equals(entity.getUser().getId()) && (Constants.IDENTITY + "").equals(entity.getUser().getIdentity())) {
                        is_friend = "0";
                        getContent(entity);
                    } else {
                        // The callback writes the is_friend field and then calls getContent,
                        // which copies that value.
                        ImUtils.checkIsFriend(entity.getUser().getApay_id(), new ImUtils.OnCheckIsFriendListener() {
                            @Override
                            public void onChecked(boolean isFriend) {
                                if (isFriend) {
                                    is_friend = "1";
                                } else {
                                    is_friend = "2";
                                }
                                getContent(entity);
                            }
                        });
                    }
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

    /**
     * Writes the current is_friend into userInfo before filling the header. Each empty text field
     * falls back to the not_write string.
     */
    private void getContent(DynamicStateEntity entity) {
        userInfo = entity.getUser();
        userInfo.setRelation(is_friend);
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getHobby())) {
                tv_hobby.setText(userInfo.getHobby());
            } else {
                tv_hobby.setText(getString(R.string.not_write));
            }
            // Remote images load into the header, with the bundled background and head icon as
            // placeholders.
            ILFactory.getLoader().loadNet(iv_top_bg, userInfo.getBgImg(), new ILoader.Options(R.mipmap.bg_dynamic_state));
            ILFactory.getLoader().loadNet(iv_avatar, userInfo.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            if (!TextUtils.isEmpty(userInfo.getConstellation())) {
                tv_constellation.setText(userInfo.getConstellation());
            } else {
                tv_constellation.setText(getString(R.string.not_write));
            }
            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                tv_nickname.setText(userInfo.getNickname());
            } else {
                tv_nickname.setText(getString(R.string.not_write));
            }
            // Labels are pushed to the adapter only when the list is non-empty, so an empty label
            // list leaves the adapter's earlier data in place.
            if (userInfo.getLabel() != null && userInfo.getLabel().size() > 0) {
                labelAdapter.setData(userInfo.getLabel());
            }
            // The bottom bar is hidden for one's own profile. A friend gets only the send-message
            // button, and anyone else gets both add-friend and send-message.
            if ("0".equals(userInfo.getRelation())) {
                ll_bottom.setVisibility(View.GONE);
            } else if ("1".equals(userInfo.getRelation())) {
                ll_bottom.setVisibility(View.VISIBLE);
                ll_add_friends.setVisibility(View.GONE);
                ll_send_message.setVisibility(View.VISIBLE);
            } else if ("2".equals(userInfo.getRelation())) {
                ll_bottom.setVisibility(View.VISIBLE);
                ll_add_friends.setVisibility(View.VISIBLE);
                ll_send_message.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(userInfo.getSignature())) {
                tv_autograph.setText(userInfo.getSignature());
            } else {
                tv_autograph.setText(getString(R.string.not_write));
            }
            // A missing hot count is shown as "0" in the same format string.
            if (!TextUtils.isEmpty(userInfo.getHot_num())) {
                tv_hot_topic_num.setText(String.format(getString(R.string.hot_topic), userInfo.getHot_num()));
            } else {
                tv_hot_topic_num.setText(String.format(getString(R.string.hot_topic), "0"));
            }
        }
        // An empty or missing topic list leaves dataList and the adapter as they were.
        if (entity.getTopic() != null&&entity.getTopic().size()>0) {
            dataList.clear();
            dataList.addAll(entity.getTopic());
            adapter.setMicroTopicList(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Finds the tapped view by comparing references with the stored views; both back arrows just
     * finish the activity.
     */
    @Override
    public void onClick(View v) {
        if (v == ll_add_friends) {
            // Without an apay_id there is no IM account to apply to or chat with, so a
            // not_open_chat toast is shown instead.
            if (!TextUtils.isEmpty(userInfo.getApay_id())) {
                ImSearchPeopleEntity entity = new ImSearchPeopleEntity();
                entity.setApay_id(userInfo.getApay_id());
                Bundle bundle = new Bundle();
                bundle.putSerializable("SQUARE_SEARCH_APPLY_ENTITY", entity);
                readyGo(ImSearchApplyActivity.class, bundle);
            } else {
                ToastUtil.showShort(this, getString(R.string.not_open_chat));
            }
        } else if (v == ll_send_message) {
            if (!TextUtils.isEmpty(userInfo.getApay_id())) {
                //获得ChattingActivity的Intent对象
                Intent intent = ImLoginUtil.getInstance().getIMKit().getChattingActivityIntent(userInfo.getApay_id(), Constants.ALIBAICHUAN_APP_KEY);
                startActivity(intent);
            } else {
                ToastUtil.showShort(this, getString(R.string.not_open_chat));
            }
        }else if(v==iv_back){
            finish();
        } else if (v == iv_dynamic_back) {
            finish();
        } else if (v == tv_hot_topic_more) {
            if (userInfo != null) {
                Bundle bundle = new Bundle();
                // Passes the shown user's id and identity under the same extra keys this activity
                // reads in getBundleExtras.
                bundle.putString("TO_SEEPEOPLE_ID", userInfo.getId());
                bundle.putString("TO_SEEPEOPLE_IDENTITY", userInfo.getIdentity());
                readyGo(MicroTopicMoreActivity.class, bundle);
            }
        } else if (v == tv_more_basic_information) {
            if (userInfo != null) {
                // Relation "0" (own profile) opens PersonalInformationActivity with no bundle. Any
                // other relation opens BasicInformationActivity with the serialized userInfo.
                if ("0".equals(userInfo.getRelation()))
                    readyGoForResult(PersonalInformationActivity.class, REQUEST_CODE_PRAISE2);
                else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", userInfo);
                    readyGoForResult(BasicInformationActivity.class, REQUEST_CODE_PRAISE2, bundle);
                }
            }
        }
    }

    /**
     * The PRAISE2 checks update userInfo and the matching header view. Code 103 only stores the
     * alias, since no header view shows it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_PRAISE2 == requestCode && REQUEST_CODE_result1 == resultCode) {
            String remarks = data.getStringExtra("remarks");
            userInfo.setAlias(remarks);
        }
        if (REQUEST_CODE_PRAISE2 == requestCode && REQUEST_CODE_result2 == resultCode) {
            String nickname = data.getStringExtra("nickname");
            userInfo.setNickname(nickname);
            tv_nickname.setText(nickname);
        }
        if (REQUEST_CODE_PRAISE2 == requestCode && REQUEST_CODE_result4 == resultCode) {
            String hobby = data.getStringExtra("hobby");
            userInfo.setHobby(hobby);
            tv_hobby.setText(hobby);
        }
        if (REQUEST_CODE_PRAISE2 == requestCode && REQUEST_CODE_result3 == resultCode) {
            String avatar = data.getStringExtra("avatar");
            ILFactory.getLoader().loadNet(iv_avatar, avatar, new ILoader.Options(R.mipmap.head_icon));
            userInfo.setAvatar(avatar);
        }
        // The detail screen returns "info" 1 when the post ends up liked and anything else
        // otherwise. The entry at clickPosition gets is_praise, a like count one higher or lower,
        // and its like_list changed to match.
        if (requestCode == REQUEST_CODE_PRAISE) {
            if (resultCode == Activity.RESULT_OK) {
                int info = data.getIntExtra("info", 0);
                if (info == 1) {
                    dataList.get(clickPosition).setIs_praise("1");
                    dataList.get(clickPosition).setLike_num("" + (Integer.parseInt(dataList.get(clickPosition).getLike_num()) + 1));
                    if (dataList.get(clickPosition).getLike_list() != null) {
                        String name = "";
                        if (TextUtils.isEmpty(Constants.NICKNAME)) {
                            name = Constants.NAME;
                        } else {
                            name = Constants.NICKNAME;
                        }
                        List<PraiseListEntity> list = dataList.get(clickPosition).getLike_list();
                        // The new like entry uses the nickname, or the account name when the
                        // nickname is empty, so the like list can show a name at once.
                        list.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), name));
                        dataList.get(clickPosition).setLike_list(list);
                    }

                } else {
                    dataList.get(clickPosition).setIs_praise("0");
                    dataList.get(clickPosition).setLike_num("" + (Integer.parseInt(dataList.get(clickPosition).getLike_num()) - 1));
                    if (dataList.get(clickPosition).getLike_list() != null) {
                        if (dataList.get(clickPosition).getLike_list() != null && dataList.get(clickPosition).getLike_list().size() > 0) {
                            for (int i = 0; i < dataList.get(clickPosition).getLike_list().size(); i++) {
                                // Like entries are matched on a key made of user id, "-" and
                                // identity. With USER_ID "12" and IDENTITY 3 the key is "12-3",
                                // and only entries whose id and type give the same key are
                                // removed.
                                if ((Constants.USER_ID + "-" + Constants.IDENTITY).equals(dataList.get(clickPosition).getLike_list().get(i).getAdd_user_id() + "-" + dataList.get(clickPosition).getLike_list().get(i).getAdd_user_type())) {
                                    dataList.get(clickPosition).getLike_list().remove(i);
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
            // Result code 5 from the detail screen drops the post at clickPosition from dataList
            // and the adapter.
            if (resultCode == 5) {
                dataList.remove(clickPosition);
                adapter.notifyItemRemoved(clickPosition);
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                adapter.notifyDataSetChanged();
            }
        }
        // After a successful forward, the list restarts at page 1 with the no-more flag cleared,
        // so paging can run again.
        if (requestCode == REQUEST_CODE_forward) {
            if (resultCode == Activity.RESULT_OK) {
                page = 1;
                xRecyclerView_list.setNoMore(false);
                getData();
            }
        }
    }

    /**
     * The same API call adds or cancels a like; the reply's info tells which one happened, and the
     * entry at position is patched to match.
     */
    private void doPraise(String id, final int position) {
        HttpPost.getDataDialog(this, MicroTopicApiPresent.getAddOrCanclePraise(id), new SuccessListenter() {
            @Override
            public void success(String t) {
                OneStringEntity entity = FastJsonTo.StringToObject(DynamicStateActivity.this, t, OneStringEntity.class);
                // Info "1" means the post is now liked, so the count rises by one and the user is
                // added to the like list.
                if (entity != null && "1".equals(entity.getInfo())) {
                    dataList.get(position).setIs_praise("1");
                    int praiseNum = Integer.parseInt(dataList.get(position).getLike_num()) + 1;
                    dataList.get(position).setLike_num("" + praiseNum);
                    if (dataList.get(position).getLike_list() != null) {
                        String name = "";
                        if (TextUtils.isEmpty(Constants.NICKNAME)) {
                            name = Constants.NAME;
                        } else {
                            name = Constants.NICKNAME;
                        }
                        List<PraiseListEntity> list = dataList.get(position).getLike_list();
                        list.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), name));
                        dataList.get(position).setLike_list(list);
                    }

                } else {
                    dataList.get(position).setIs_praise("0");
                    // The lowered count is clamped at zero. A count of "1" becomes "0", and so
                    // does "0", instead of -1.
                    int praiseNum = Integer.parseInt(dataList.get(position).getLike_num()) - 1;
                    if (praiseNum > 0) {
                        dataList.get(position).setLike_num("" + praiseNum);
                    } else {
                        dataList.get(position).setLike_num("0");
                    }
                    // Only the cancel path shows a toast; a new like updates the list silently.
                    ToastUtil.showShort(DynamicStateActivity.this, getResources().getString(R.string.praise_cancle));
                    if (dataList.get(position).getLike_list() != null) {
                        if (dataList.get(position).getLike_list() != null && dataList.get(position).getLike_list().size() > 0) {
                            for (int i = 0; i < dataList.get(position).getLike_list().size(); i++) {
                                if ((Constants.USER_ID + "-" + Constants.IDENTITY).equals(dataList.get(position).getLike_list().get(i).getAdd_user_id() + "-" + dataList.get(position).getLike_list().get(i).getAdd_user_type())) {
                                    dataList.get(position).getLike_list().remove(i);
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(DynamicStateActivity.this, msg);
            }
        });
    }

    /**
     * The new page is fetched without a loading screen, since before() is empty.
     */
    @Override
    public void onLoadMore() {
        // The page is advanced before the request. A failed request steps it back again.
        page += 1;
        HttpPost.getStringData(this, ApplyApiPresent.getPersonalDynamics(userId, loginID,code, page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String t) {
                DynamicStateEntity entity = FastJsonTo.StringToObject(DynamicStateActivity.this, t, DynamicStateEntity.class);
                // Topics are appended after those already in dataList. An empty or unparsable page
                // sets the no-more flag and leaves page at the higher value.
                if (entity != null && entity.getTopic() != null && entity.getTopic().size() > 0) {
                    dataList.addAll(entity.getTopic());
                    adapter.setMicroTopicList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                // A failure steps the page back and ends the loading state, so the page can be
                // retried.
                page -= 1;
                // Ends the load-more state without adding data, so the list footer can take
                // another load-more attempt.
                xRecyclerView_list.loadMoreComplete();
            }
        });
    }

}
