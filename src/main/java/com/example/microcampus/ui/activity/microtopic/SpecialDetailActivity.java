/*
 * Shows one subject: a header with the subject's avatar, background, name, read and post counts
 * and introduction, above a paged list of micro-topics requested with the subject_id taken from
 * the launch extras. loadData and onRefresh both ask for page 1 and replace the header and the
 * list, while onLoadMore appends later pages; all three write into dataList, which the adapter
 * renders. A like on a row is updated in place, either from the reply to the like request or from
 * the result the topic detail screen returns, which is matched back to the tapped row through
 * clickPosition. Scrolling the list down past 30dp shows the fixed top bar.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.MicroTopicApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.entity.OneStringEntity;
import com.example.microcampus.entity.PraiseListEntity;
import com.example.microcampus.entity.SpecialDetailEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the back and publish buttons and as the XRecyclerView loading
 * listener for pull-to-refresh and load-more.
 */
public class SpecialDetailActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * Page number sent with each list request; getData and onRefresh set it back to 1, onLoadMore
     * raises it by one and lowers it again on failure.
     */
    private int page = 1;
    /**
     * Subject id read from the "subject_id" launch extra and sent with every page request; it
     * stays null if the screen is opened without extras.
     */
    private String subject_id;

    @BindView(R.id.xRecyclerView_special_detail)
    XRecyclerView xRecyclerViewSpecialDetail;
    @BindView(R.id.rl_dynamic_top)
    RelativeLayout rl_dynamic_top;
    @BindView(R.id.iv_special_back)
    ImageView iv_special_back;
    @BindView(R.id.iv_microtopic_publish_special_btn)
    ImageView ivPublishBtn;
    /**
     * The header views below are looked up by hand in the inflated head_special_detail layout,
     * because that layout is not part of the activity view that the annotated fields above are
     * bound from.
     */
    private ImageView ivBack;
    private ImageView ivHeadPortrait;
    private ImageView ivBackgroundImg;
    private TextView tvTitle;
    private TextView tvReadNum;
    private TextView tvPostNum;
    private TextView tvFansNum;
    private RelativeLayout rl_special_head_top;
    private RelativeLayout rl_special_head_content;
    private TextView tvLead;

    private SpecialDetailAdapter detailAdapter;
    /**
     * Backing list handed to the adapter through setMicroTopicList; changes made here reach the
     * screen through the notify calls that follow them.
     */
    private List<MicroTopicEntity> dataList = new ArrayList<>();
    /**
     * Subject header parsed from the latest page-1 reply; it is sent as the "special" extra when
     * publishing, so it is null if publish is tapped before a reply has been parsed.
     */
    private SpecialDetailEntity subjectInfo;
    private static final int REQUEST_CODE_PRAISE = 101;
    /**
     * Index of the last row opened in the detail screen; onActivityResult applies the returned
     * like or removal to this row.
     */
    private int clickPosition;
    /**
     * Running total of the vertical scroll deltas, used to tell how far the list has moved from
     * where it started.
     */
    private int mDistanceY;

    @Override
    protected void initViewsAndEvents() {
        iv_special_back.setOnClickListener(this);
        ivPublishBtn.setOnClickListener(this);
        // Vertical position of the publish button: screen height times 0.618/1.618 (about 38% of
        // it), plus 55dp, minus -30dp, which adds another 30dp; on a 1920px screen at density 3
        // that is about 733 + 165 + 90 = 988px.
        float y = ScreenUtil.getScreenHeight() * 0.618f / 1.618f + ScreenUtil.dp2px(55) - ScreenUtil.dp2px(-30);
        ivPublishBtn.setY(y);


        //配置RecyverView布局管理器,设置方向垂直
        xRecyclerViewSpecialDetail.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        detailAdapter = new SpecialDetailAdapter(this);
        // Inflated without a parent; the views below are all found inside this header view.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_special_detail, null);
        ivBack = (ImageView) ButterKnife.findById(headView, R.id.iv_back);
        ivHeadPortrait = (ImageView) ButterKnife.findById(headView, R.id.iv_special_detail_headportrait);
        ivBackgroundImg = (ImageView) ButterKnife.findById(headView, R.id.iv_bg_img);
        tvTitle = (TextView) ButterKnife.findById(headView, R.id.tv_special_detail_title);
        tvReadNum = (TextView) ButterKnife.findById(headView, R.id.tv_special_detail_readNum);
        tvPostNum = (TextView) ButterKnife.findById(headView, R.id.tv_special_detail_postNum);
        tvFansNum = (TextView) ButterKnife.findById(headView, R.id.tv_special_detail_fansNum);
        rl_special_head_top = (RelativeLayout) ButterKnife.findById(headView, R.id.rl_special_head_top);
        rl_special_head_content = (RelativeLayout) ButterKnife.findById(headView, R.id.rl_special_head_content);
        StatusBarUtil.setTransparentForImageView(this, rl_special_head_content);
        // The cast needs the top block's parent in the header layout to be a LinearLayout; the
        // block is then given a third of the screen height, e.g. 640px on a 1920px screen.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_special_head_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight(this) / 3;
        rl_special_head_top.setLayoutParams(layoutParams);
        tvLead = (TextView) ButterKnife.findById(headView, R.id.tv_special_detail_lead);


        ivBack.setOnClickListener(this);

        // The header becomes the list's first item, above the topics.
        xRecyclerViewSpecialDetail.addHeaderView(headView);
        xRecyclerViewSpecialDetail.setAdapter(detailAdapter);

        xRecyclerViewSpecialDetail.setLoadingListener(this);

        //微主题点击回调,进入微主题详情，或点赞，评论，转发
        detailAdapter.setOnClickListener(new SpecialDetailAdapter.onClickItemListener() {
            // Opens the tapped topic's detail screen for a result and stores the index so the
            // result can be applied to the same row.
            @Override
            public void onClick(int position) {
                if (dataList != null) {
                    clickPosition = position;
                    Bundle extras = new Bundle();
                    extras.putString("topic_id", dataList.get(position).getId());
                    // Request code REQUEST_CODE_PRAISE is what routes the detail screen's result
                    // to onActivityResult.
                    readyGoForResult(MicroTopicDetailActivity.class, REQUEST_CODE_PRAISE, extras);
                }
            }

            @Override
            public void onClickPraise(int position) {
                // Sends the like toggle for the tapped topic; doPraise then updates that row from
                // the server's reply.
                doPraise(dataList.get(position).getId(), position);
            }

            @Override
            public void onClickForward(int position) {
                // Forward and comment both open the publish screen with the whole topic entity;
                // only the flag differs, "2" here and "1" for comment.
                Bundle extras = new Bundle();
                extras.putSerializable("MicroTopicEntity", dataList.get(position));
                extras.putString("flag", "2");
                readyGo(MicroTopicPublishActivity.class, extras);
            }

            @Override
            public void onClickComment(int position) {
                Bundle extras = new Bundle();
                extras.putSerializable("MicroTopicEntity", dataList.get(position));
                extras.putString("flag", "1");
                readyGo(MicroTopicPublishActivity.class, extras);
            }
        });

        //列表滑动监听
        xRecyclerViewSpecialDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is positive when the content moves up and negative when it moves back, so the
                // total falls again as the user scrolls back toward the top.
                mDistanceY += dy;
                // 滚动超过30dp后显示顶部标题栏，否则隐藏
                int maxDistance = com.example.microcampus.utils.ScreenUtil.dp2px(30);

                // For example at density 3 the bar appears once the total reaches 90px and is
                // hidden again as soon as it drops below that.
                if (mDistanceY >= maxDistance) {
                    rl_dynamic_top.setVisibility(View.VISIBLE);
                } else {
                    rl_dynamic_top.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras, subject_id stays null and is still passed to every request.
        if (extras != null) {
            subject_id = extras.getString("subject_id");
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_special_detail;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    public void onClick(View v) {
        // The back arrow in the list header and the one in the fixed top bar both close the
        // screen.
        if (v == ivBack || v == iv_special_back) {
            this.finish();
        } else if (v == ivPublishBtn) {
            // Publish opens the publish screen with flag "6" and the current subject header
            // entity, which may still be null.
            Bundle bundle = new Bundle();
            bundle.putString("flag", "6");
            bundle.putSerializable("special", subjectInfo);
            readyGo(MicroTopicPublishActivity.class, bundle);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_CODE_PRAISE are handled; any other request code falls through
        // to the default break.
        switch (requestCode) {
            case REQUEST_CODE_PRAISE:
                // On RESULT_OK the "info" extra says the new like state: 1 means liked, any other
                // value (including a missing extra, read as 0) means not liked; the row is updated
                // locally instead of reloading the list.
                if (resultCode == RESULT_OK) {
                    int info = data.getIntExtra("info", 0);
                    if (info == 1) {
                        dataList.get(clickPosition).setIs_praise("1");
                        // The like count is kept as a string, so it is parsed, raised by one and
                        // turned back into text, e.g. "4" becomes "5"; a non-numeric count makes
                        // parseInt throw.
                        dataList.get(clickPosition).setLike_num(Integer.parseInt(dataList.get(clickPosition).getLike_num()) + 1 + "");
                        if (dataList.get(clickPosition).getLike_list() != null) {
                            // The new liker entry shows the user's nickname, or the plain name
                            // when the nickname is empty.
                            String userName = TextUtils.isEmpty(Constants.NICKNAME) ? Constants.NAME : Constants.NICKNAME;
                            List<PraiseListEntity> like_list = dataList.get(clickPosition).getLike_list();
                            like_list.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), userName));
                            dataList.get(clickPosition).setLike_list(like_list);
                        }
                    } else {
                        dataList.get(clickPosition).setIs_praise("0");
                        // A count already at "0" stays "0", so the stored count does not go below
                        // zero.
                        if (dataList.get(clickPosition).getLike_num().equals("0")) {
                            dataList.get(clickPosition).setLike_num("0");
                        } else {
                            dataList.get(clickPosition).setLike_num(Integer.parseInt(dataList.get(clickPosition).getLike_num()) - 1 + "");
                        }
                        if (dataList.get(clickPosition).getLike_list() != null && dataList.get(clickPosition).getLike_list().size() > 0) {
                            for (int i = 0; i < dataList.get(clickPosition).getLike_list().size(); i++) {
                                // Likers are compared by user id and identity joined with "-",
                                // e.g. "12-1", so only entries of the current user with the same
                                // identity are removed.
                                if ((Constants.USER_ID + "-" + Constants.IDENTITY).equals(dataList.get(clickPosition).getLike_list().get(i).getAdd_user_id() + "-" + dataList.get(clickPosition).getLike_list().get(i).getAdd_user_type())) {
                                    dataList.get(clickPosition).getLike_list().remove(i);
                                }
                            }
                        }
                    }
                    detailAdapter.notifyDataSetChanged();
                }
                // Result code 5 drops the tapped row from the list instead of updating it.
                if (resultCode == 5) {
                    dataList.remove(clickPosition);
                    detailAdapter.notifyItemRemoved(clickPosition);//删除动画
                    detailAdapter.notifyItemRangeChanged(0, detailAdapter.getItemCount());
                    //加上这句就刷新成功了
                    detailAdapter.notifyDataSetChanged();

                }
                break;
            default:
                break;
        }
    }

    //点赞接口
    private void doPraise(String topicId, int position) {
        // One endpoint both adds and cancels a like; the reply's info field tells which state
        // resulted, "1" for liked and anything else for cancelled.
        HttpPost.getDataDialog(this, MicroTopicApiPresent.getAddOrCanclePraise(topicId), new SuccessListenter() {
            @Override
            public void success(String content) {
                // A reply that cannot be parsed gives a null entity, and then nothing on the row
                // changes.
                OneStringEntity entity = FastJsonTo.StringToObject(SpecialDetailActivity.this, content, OneStringEntity.class);
                if (entity != null) {
                    if ("1".equals(entity.getInfo())) {
                        dataList.get(position).setIs_praise("1");
                        int likeNum = Integer.parseInt(dataList.get(position).getLike_num()) + 1;
                        dataList.get(position).setLike_num("" + likeNum);
                        if (dataList.get(position).getLike_list() != null) {
                            String userName = TextUtils.isEmpty(Constants.NICKNAME) ? Constants.NAME : Constants.NICKNAME;

                            List<PraiseListEntity> like_list = dataList.get(position).getLike_list();
                            like_list.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), userName));

                            dataList.get(position).setLike_list(like_list);
                        }
                    } else {
                        dataList.get(position).setIs_praise("0");
                        // Cancelling lowers the count but clamps it at zero: "1" becomes "0", and
                        // "0" would give -1, which is also stored as "0".
                        int likeNum = Integer.parseInt(dataList.get(position).getLike_num()) - 1;
                        if (likeNum > 0) {
                            dataList.get(position).setLike_num("" + likeNum);
                        } else {
                            dataList.get(position).setLike_num("0");
                        }
                        // The cancel message is shown only when a like is removed, not when one is
                        // added.
                        ToastUtil.showShort(SpecialDetailActivity.this, getResources().getString(R.string.praise_cancle));

                        if (dataList.get(position).getLike_list() != null && dataList.get(position).getLike_list().size() > 0) {
                            for (int i = 0; i < dataList.get(position).getLike_list().size(); i++) {
                                // Same match as in onActivityResult: the current user's id and
                                // identity joined with "-" against each liker's id and type.
                                if ((Constants.USER_ID + "-" + Constants.IDENTITY).equals(dataList.get(position).getLike_list().get(i).getAdd_user_id() + "-" + dataList.get(position).getLike_list().get(i).getAdd_user_type())) {
                                    dataList.get(position).getLike_list().remove(i);
                                }
                            }
                        }
                    }
                    detailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String message) {
                // A failed request leaves the row unchanged and only shows the message.
                ToastUtil.showShort(SpecialDetailActivity.this, message);
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load goes through getData, which drives the loading, success and error states.
        getData();
    }

    /*
       获取数据
    */
    private void getData() {
        // Always starts again from page 1; the reply carries both the subject header under
        // "subjectInfo" and the first page under "topicList".
        page = 1;
        HttpPost.getStringData(SpecialDetailActivity.this, MicroTopicApiPresent.getSubjectDetail(page, subject_id), new SuccessLoadingListenter() {
            @Override
            public void success(String content) {
                showSuccess();
                // The header is filled before the list is handled, so it updates even when the
                // topic list is empty.
                subjectInfo = FastJsonTo.StringToObject(SpecialDetailActivity.this, content, SpecialDetailEntity.class, "subjectInfo");
                setHeadData();
                List<MicroTopicEntity> topicList = FastJsonTo.StringToList(SpecialDetailActivity.this, content, MicroTopicEntity.class, "topicList");
                // An empty or missing topicList leaves the rows already shown in place instead of
                // clearing them.
                if (topicList != null && topicList.size() > 0) {
                    dataList.clear();
                    dataList.addAll(topicList);
                    detailAdapter.setMicroTopicList(dataList);
                    detailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String message) {
                showError(message);
            }

            @Override
            public void before() {
                showLoading();
            }
        });

    }

    /**
     * Fills the header from subjectInfo; a null subjectInfo leaves the header as it was, and empty
     * fields fall back to "" for text or "0" for counts.
     */
    private void setHeadData() {
        if (subjectInfo != null) {
            ILFactory.getLoader().loadNet(ivHeadPortrait, subjectInfo.getAvatar(), null);

            ILFactory.getLoader().loadNet(ivBackgroundImg, subjectInfo.getBackground(), null);

            if (subjectInfo.getName() != null && !TextUtils.isEmpty(subjectInfo.getName())) {
                tvTitle.setText(subjectInfo.getName());
            } else {
                tvTitle.setText("");
            }

            if (subjectInfo.getScan_num() != null && !TextUtils.isEmpty(subjectInfo.getScan_num())) {
                // Counts arrive as numeric strings and are formatted by getNumToK; a string that
                // is not a number makes parseInt throw.
                tvReadNum.setText(TextUtil.getNumToK(Integer.parseInt(subjectInfo.getScan_num())));
            } else {
                tvReadNum.setText("0");
            }

            if (subjectInfo.getTopic_num() != null && !TextUtils.isEmpty(subjectInfo.getTopic_num())) {
                tvPostNum.setText(TextUtil.getNumToK(Integer.parseInt(subjectInfo.getTopic_num())));
            } else {
                tvPostNum.setText("0");
            }


            if (subjectInfo.getIntroduction() != null && !TextUtils.isEmpty(subjectInfo.getIntroduction())) {
                tvLead.setText(subjectInfo.getIntroduction());
            } else {
                tvLead.setText("");
            }

        }
    }

    /*
        下拉刷新
     */
    @Override
    public void onRefresh() {
        // Unlike getData, refresh shows no loading state; it resets to page 1 and replaces the
        // header and, when the reply has topics, the list.
        page = 1;
        HttpPost.getStringData(this, MicroTopicApiPresent.getSubjectDetail(page, subject_id), new SuccessLoadingListenter() {
            @Override
            public void success(String content) {
                subjectInfo = FastJsonTo.StringToObject(SpecialDetailActivity.this, content, SpecialDetailEntity.class, "subjectInfo");
                setHeadData();
                List<MicroTopicEntity> topicList = FastJsonTo.StringToList(SpecialDetailActivity.this, content, MicroTopicEntity.class, "topicList");
                if (topicList != null && topicList.size() > 0) {
                    dataList.clear();
                    dataList.addAll(topicList);
                    detailAdapter.setMicroTopicList(dataList);
                    detailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String message) {
                showError(message);
            }

            @Override
            public void before() {

            }
        });

        // The refresh indicator is stopped here, as soon as the request has been issued, before
        // its reply arrives.
        xRecyclerViewSpecialDetail.refreshComplete();
    }

    /*
     加载更多
  */
    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and a failed request moves it back, so the
        // next attempt asks for the same page again.
        page = page + 1;
        // Later pages only add topics; the subject header is not read again.
        HttpPost.getStringData(SpecialDetailActivity.this, MicroTopicApiPresent.getSubjectDetail(page, subject_id), new SuccessLoadingListenter() {
            @Override
            public void success(String content) {
                List<MicroTopicEntity> topicList = FastJsonTo.StringToList(SpecialDetailActivity.this, content, MicroTopicEntity.class, "topicList");
                if (topicList != null && topicList.size() > 0) {
                    dataList.addAll(topicList);
                    detailAdapter.setMicroTopicList(dataList);
                    detailAdapter.notifyDataSetChanged();
                    // Ends the load-more state so the next scroll to the bottom can ask for
                    // another page.
                    xRecyclerViewSpecialDetail.loadMoreComplete();
                } else {
                    // An empty or missing page marks the list as having no more pages.
                    xRecyclerViewSpecialDetail.setNoMore(true);
                }
            }

            @Override
            public void fail(String message) {
                // E.g. a failed request for page 3 sets page back to 2, so the next load-more asks
                // for page 3 again.
                page = page - 1;
                ToastUtil.showShort(SpecialDetailActivity.this, message);
                xRecyclerViewSpecialDetail.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
