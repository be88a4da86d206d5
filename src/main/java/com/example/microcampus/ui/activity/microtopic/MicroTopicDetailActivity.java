/*
 * Shows one micro-topic post, chosen by the "topic_id" extra, as a header view above a paged list
 * of comments. loadData makes two requests: one for the post, which setDetailData turns into the
 * header, and one for page 1 of the comments. The parsed post is kept in the shared field data,
 * which later handlers read and the praise toggle changes in place. Praise toggling,
 * pull-to-refresh, load-more, reporting, replying and deleting each go through HttpPost with a
 * callback. A result is sent back on exit only when the praise state differs from the state first
 * loaded.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.R;
import com.example.microcampus.api.MicroTopicApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.entity.OneStringEntity;
import com.example.microcampus.entity.PraiseListEntity;
import com.example.microcampus.entity.SelfAtUsersEntity;
import com.example.microcampus.entity.SelfSubjectsEntity;
import com.example.microcampus.entity.SelfTopicFileEntity;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.likeweibo.ResolveContentEntity;
import com.example.microcampus.utils.likeweibo.ResolveContentUtil;
import com.example.microcampus.utils.praiselist.ClickTextView;
import com.example.microcampus.utils.praiselist.PraiseListUtils;
import com.example.microcampus.widget.CircleImageView;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public class MicroTopicDetailActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * 微话题回复数据
     */
    private ArrayList<MicroTopicEntity> commentList = new ArrayList<>();
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_school_name;
    private TextView tv_browse;//浏览数量
    private ImageView iv_avatar;//头像
    private ImageView iv_hotIcon;
    private LinearLayout ll_forward_layout;
    private TextView tv_forward_content;
    private RelativeLayout rl_forward_layout;
    private RecyclerView xRecyclerViewHeadImg;
    private TextView tv_forwardNum;//转发数量
    private TextView tv_commentNum;//评论数量
    private TextView tv_praiseNum;//点赞数量
    private LinearLayout ll_praiseList;//点赞列表
    private ClickTextView tv_praiseList;//点赞列表
    public View view_line;
    LinearLayout llForward;
    LinearLayout llComment;
    LinearLayout llPraise;
    ImageView ivPraise;
    CircleImageView ivHead;
    /**
     * Comment page number, starting at 1. onLoadMore increments it and rolls it back on failure;
     * refresh and a comment or reply result reset it to 1.
     */
    private int page = 1;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Read from the extras and used by every request on this screen, including praise and delete.
     */
    private String topic_id;
    XRecyclerView xRecyclerViewMicrotopicDetail;
    private TextView tvHeadContent;
    public View view;
    View lineHeadForward;
    TextView tvHeadForward;
    View lineHeadComment;
    TextView tvHeadComment;
    TextView tvHeadPraise;
    /**
     * Pinned tab bar, toggled by the scroll listener according to the first visible position.
     */
    RelativeLayout rl_microtopic_detail_head;
    private MicroTopicDetailAdapter detailAdapter;
    /**
     * Post parsed by the last header request. It stays null until one succeeds; the praise toggle
     * later updates its like count and like list locally.
     */
    private MicroTopicEntity data;
    private MicroTopicImgAdapter imgAdapter;
    //点赞标识，是否已点赞，1是未点赞，2是已点赞
    private int alreadyPraise;
    /**
     * Becomes true once any praise request returns an info value, and gates the result sent back
     * on exit.
     */
    private boolean isPraise = false;
    /**
     * Last info value returned by the praise request. It is passed back to the caller under the
     * "info" key.
     */
    private int info;
    /**
     * 点赞的标识，1是取消点赞，2是已点赞
     */
    private int praise;
    /**
     * Both request codes lead to the same reload in onActivityResult.
     */
    private static final int REQUEST_CODE_COMMENT = 101;
    private static final int REQUEST_CODE_COMMENT_REPLY = 201;
    /**
     * 举报控件
     */
    private TextView tvReport;
    private GoogleApiClient client;
    /**
     * 特殊符号
     */
    private List<ResolveContentEntity> specialList = new ArrayList<>();
    /**
     * at用户
     */
    private List<ResolveContentEntity> atList = new ArrayList<>();

    /**
     * 转发特殊符号
     */
    private List<ResolveContentEntity> forwardSpecialList = new ArrayList<>();
    /**
     * 转发at用户
     */
    private List<ResolveContentEntity> forwardAtList = new ArrayList<>();

    /**
     * 是否是自己发布的微话题
     */
    private boolean isOneself = false;
    /**
     * Builder made in showDeleteDialog and shown from the delete branch of the toolbar popup.
     */
    private AlertDialog.Builder dialog;

    /**
     * Layout the base activity inflates for this screen.
     */
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_microtopic_detail;
    }

    /**
     * If no extras arrive, topic_id stays null.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            topic_id = extras.getString("topic_id");
        }
    }

    /**
     * Wires toolbar and tab clicks to onClick, inflates the header and binds its views, then
     * attaches the header, adapter, loading listener and scroll listener to the comment list. It
     * also prepares the delete dialog.
     */
    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.topicText);
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight.setImageResource(R.mipmap.icon_dot);
        toolbarBack.setOnClickListener(this);
        ivToolbarRight.setOnClickListener(this);
        tvHeadForward.setOnClickListener(this);
        tvHeadComment.setOnClickListener(this);
        llForward.setOnClickListener(this);
        llComment.setOnClickListener(this);
        llPraise.setOnClickListener(this);
        //初始化头部信息
        view = LayoutInflater.from(this).inflate(R.layout.head_microtopic_detail, null);

        tvReport = ButterKnife.findById(view, R.id.tv_report);
        tvReport.setOnClickListener(this);
        tvHeadContent = ButterKnife.findById(view, R.id.tv_microtopic_detail_head_content);//本体内容
        iv_avatar = ButterKnife.findById(view, R.id.iv_microtopic_detail_avatar);
        tv_name = ButterKnife.findById(view, R.id.tv_microtopic_detail_name);
        iv_hotIcon = ButterKnife.findById(view, R.id.iv_hotIcon);
        tv_time = ButterKnife.findById(view, R.id.tv_microtopic_detail_time);
        tv_school_name = ButterKnife.findById(view, R.id.tv_microtopic_detail_school_name);
        tv_browse = ButterKnife.findById(view, R.id.tv_microtopic_detail_browse);

        ll_forward_layout = ButterKnife.findById(view, R.id.ll_microtopic_detail_forward_layout);
        tv_forward_content = ButterKnife.findById(view, R.id.tv_microtopic_detail_head_forward_content);
        xRecyclerViewHeadImg = ButterKnife.findById(view, R.id.xRecyclerView_Microtopic_detail_head_img);
        rl_forward_layout = ButterKnife.findById(view, R.id.rl_forward_layout);
        tv_forwardNum = ButterKnife.findById(view, R.id.tv_forwardNum);
        tv_commentNum = ButterKnife.findById(view, R.id.tv_commentNum);
        tv_praiseNum = ButterKnife.findById(view, R.id.tv_praiseNum);
        ll_praiseList = ButterKnife.findById(view, R.id.ll_praiseList);
        tv_praiseList = ButterKnife.findById(view, R.id.tv_praiseList);
        view_line = ButterKnife.findById(view, R.id.view_line);
        // For a forward (forward_id non-empty and not "0"), the praise list of the forwarded post
        // is opened; otherwise this post's own list is. Both paths read data, so they need a
        // header load to have succeeded first.
        tv_praiseList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(data.getForward_id()) && !"0".equals(data.getForward_id())) {
                    bundle.putString("topic_id", data.getForward_id());
                } else {
                    bundle.putString("topic_id", data.getId());
                }
                bundle.putString("like_num", data.getLike_total_num());
                readyGo(MicroTopicPraiseListActivity.class, bundle);
            }
        });
        // The header has to be attached to the recycler so it scrolls together with the comments.
        xRecyclerViewMicrotopicDetail.addHeaderView(view);
        detailAdapter = new MicroTopicDetailAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        xRecyclerViewMicrotopicDetail.setLayoutManager(linearLayoutManager);
        xRecyclerViewMicrotopicDetail.setAdapter(detailAdapter);
        xRecyclerViewMicrotopicDetail.setLoadingListener(this);
        xRecyclerViewMicrotopicDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the first visible position is 2 or more, the pinned tab bar is shown; at
                // positions 0 and 1 it is hidden again.
                int pos = linearLayoutManager.findFirstVisibleItemPosition();
                if (pos >= 2) {
                    rl_microtopic_detail_head.setVisibility(View.VISIBLE);
                } else {
                    rl_microtopic_detail_head.setVisibility(View.GONE);
                }
            }
        });
        // Only report clicks on a comment do anything here; the forward, comment and reply
        // callbacks are left empty.
        detailAdapter.setListener(new MicroTopicDetailAdapter.onClickListener() {
            @Override
            public void onForwardClick() {

            }

            @Override
            public void onCommentClick() {

            }

            @Override
            public void onReportClick(int position) {
                showReportPopupWindow(xRecyclerViewMicrotopicDetail, position);
            }

            @Override
            public void onClickReplyPeople(int position) {

            }

            @Override
            public void onClickReplyNum(int position) {

            }
        });


        // Built once at setup so the delete action in the toolbar popup can show it later.
        showDeleteDialog();
    }

    /**
     * 删除确认对话框
     */
    private void showDeleteDialog() {
        dialog = new AlertDialog.Builder(MicroTopicDetailActivity.this);
        dialog.setTitle(getString(R.string.tips))//显示标题
                .setMessage(getString(R.string.delete_hint))//提示信息
                .setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {//设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming sends the delete request; cancelling only closes the dialog.
                        deleteTopic();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).create();
    }

    /**
     * Issues the header request and the page-1 comment request as two separate calls using the
     * same topic_id.
     */
    @Override
    protected void loadData() {
        getHeadData();
        getForwardAndCommentList();
    }

    /**
     * 获取微话题详细
     */
    private void getHeadData() {
        FunctionParams url = MicroTopicApiPresent.getContent(topic_id);
        // Unlike onRefreshHeadData, this request drives the page-level loading, success and error
        // states through before, success and fail.
        HttpPost.getStringData(this, url, new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                //获取数据
                data = FastJsonTo.StringToObject(MicroTopicDetailActivity.this, response, MicroTopicEntity.class, "content");
                setDetailData();
            }

            @Override
            public void fail(String info) {
                showError(info);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * 下拉刷新获取微话题详细
     */
    private void onRefreshHeadData() {
        FunctionParams url = MicroTopicApiPresent.getContent(topic_id);
        // Same request as getHeadData but without showLoading or showSuccess, so a refresh does
        // not cover the page. A failure still calls showError.
        HttpPost.getStringData(this, url, new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                //获取数据
                data = FastJsonTo.StringToObject(MicroTopicDetailActivity.this, response, MicroTopicEntity.class, "content");
                setDetailData();
            }

            @Override
            public void fail(String info) {
                showError(info);
            }

            @Override
            public void before() {

            }
        });
    }

    //设置详细顶部信息
    private void setDetailData() {
        if (data != null) {
            // isOneself decides whether the toolbar popup offers delete or report.
            if (!TextUtils.isEmpty(data.getAdd_user_id()) && data.getAdd_user_id().equals(Constants.USER_ID)) {
                isOneself = true;
            } else {
                isOneself = false;
            }
            ILFactory.getLoader().loadNet(iv_avatar, data.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            // For an original post (forward_id "0") the tap opens the self_add_user profile;
            // otherwise it opens the add_user profile, the poster named in the forward header.
            iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DynamicStateActivity.class);
                    if (data.getForward_id() != null && data.getForward_id().equals("0")) {
                        intent.putExtra("TO_SEEPEOPLE_ID", data.getSelf_add_user_id());
                        intent.putExtra("TO_SEEPEOPLE_IDENTITY", data.getSelf_add_user_type());
                    } else {
                        intent.putExtra("TO_SEEPEOPLE_ID", data.getAdd_user_id());
                        intent.putExtra("TO_SEEPEOPLE_IDENTITY", data.getAdd_user_type());
                    }
                    mContext.startActivity(intent);
                }
            });
            // The hot icon is shown when either hot date parses above 0. It is only checked when
            // add_date is non-empty and both hot dates are non-null, so both must be numeric
            // strings.
            if (data.getAdd_date() != null && !TextUtils.isEmpty(data.getAdd_date())) {
                String hot_start_date = data.getHot_start_date();
                String hot_end_date = data.getHot_end_date();
                if (hot_start_date != null && hot_end_date != null) {
                    if (Integer.parseInt(hot_start_date) > 0 || Integer.parseInt(hot_end_date) > 0) {
                        iv_hotIcon.setVisibility(View.VISIBLE);
                    } else {
                        iv_hotIcon.setVisibility(View.GONE);
                    }
                }
                tv_time.setText(BaseTools.GetSStoMDTH(data.getAdd_date()));
            } else {
                tv_time.setText("");
            }
            if (data.getSchool_name() != null && !TextUtils.isEmpty(data.getSchool_name())) {
                tv_school_name.setText(data.getSchool_name());
            } else {
                tv_school_name.setText("");
            }
            // The browse count is parsed as an int before formatting; a null or empty value shows
            // "0".
            if (data.getScan_total_number() != null && !TextUtils.isEmpty(data.getScan_total_number())) {
                tv_browse.setText(TextUtil.getNumToK(Integer.parseInt(data.getScan_total_number())));
            } else {
                tv_browse.setText("0");
            }
            // forward_id "0" marks an original post: white background, forward text and forward
            // block hidden, and the header text built from selfContent.
            if (data.getForward_id() != null && data.getForward_id().equals("0")) {
                ll_forward_layout.setBackgroundColor(getResources().getColor(R.color.main_white));
                tv_forward_content.setVisibility(View.GONE);
                rl_forward_layout.setVisibility(View.GONE);
                // Subject ids, and at-user id and type pairs, are wrapped as ResolveContentEntity
                // objects and handed to ResolveContentUtil together with the text they belong to.
                if (data.getSelfSubjects() != null && data.getSelfSubjects().size() > 0) {
                    specialList.clear();
                    for (int i = 0; i < data.getSelfSubjects().size(); i++) {
                        ResolveContentEntity specialEntity = new ResolveContentEntity(data.getSelfSubjects().get(i).getTopic_subject_id());
                        specialList.add(specialEntity);
                    }
                }
                if (data.getSelfAtUsers() != null && data.getSelfAtUsers().size() > 0) {
                    atList.clear();
                    for (int i = 0; i < data.getSelfAtUsers().size(); i++) {
                        ResolveContentEntity atEntity = new ResolveContentEntity(data.getSelfAtUsers().get(i).getUser_id(), data.getSelfAtUsers().get(i).getUser_type());
                        atList.add(atEntity);
                    }
                }
                if (data.getSelfContent() != null && !TextUtils.isEmpty(data.getSelfContent())) {
                    // Only the first image URL is passed; with no images it is "".
                    String picUrl = "";
                    if (data.getImg() != null && data.getImg().size() > 0) {
                        picUrl = data.getImg().get(0);
                    }
                    ResolveContentUtil.getWeiboWithContent(mContext, tvHeadContent, data.getSelfContent(), specialList, atList, picUrl);
                    tvHeadContent.setVisibility(View.VISIBLE);
                } else {
                    tvHeadContent.setVisibility(View.GONE);
                }
                if (data.getSelf_add_user_name() != null && !TextUtils.isEmpty(data.getSelf_add_user_name())) {
                    tv_name.setText(data.getSelf_add_user_name());
                } else {
                    tv_name.setText("");
                }
            } else {
                ll_forward_layout.setBackgroundColor(getResources().getColor(R.color.background));
                tv_forward_content.setVisibility(View.VISIBLE);
                rl_forward_layout.setVisibility(View.VISIBLE);
                if (data.getSubjects() != null && data.getSubjects().size() > 0) {
                    forwardSpecialList.clear();
                    for (int i = 0; i < data.getSubjects().size(); i++) {
                        ResolveContentEntity specialEntity = new ResolveContentEntity(data.getSubjects().get(i).getTopic_subject_id());
                        forwardSpecialList.add(specialEntity);
                    }
                }
                if (data.getAtUsers() != null && data.getAtUsers().size() > 0) {
                    forwardAtList.clear();
                    for (int i = 0; i < data.getAtUsers().size(); i++) {
                        ResolveContentEntity atEntity = new ResolveContentEntity(data.getAtUsers().get(i).getUser_id(), data.getAtUsers().get(i).getUser_type());
                        forwardAtList.add(atEntity);
                    }
                }
                //转发内容
                if (data.getContent() != null && !TextUtils.isEmpty(data.getContent())) {
                    String picUrl = "";
                    if (data.getImg() != null && data.getImg().size() > 0) {
                        picUrl = data.getImg().get(0);
                    }
                    ResolveContentUtil.getWeiboWithContent(mContext, tv_forward_content, data.getContent(), forwardSpecialList, forwardAtList, picUrl);
                    tv_forward_content.setVisibility(View.VISIBLE);
                } else {
                    tv_forward_content.setVisibility(View.GONE);
                }
                //原微话题内容
                if (data.getSelfSubjects() != null && data.getSelfSubjects().size() > 0) {
                    specialList.clear();
                    for (int i = 0; i < data.getSelfSubjects().size(); i++) {
                        ResolveContentEntity specialEntity = new ResolveContentEntity(data.getSelfSubjects().get(i).getTopic_subject_id());
                        specialList.add(specialEntity);
                    }
                }

                // Cleared every time so the original author is always at index 0, ahead of the
                // original post's own at-users. For example, a post by A that mentions B gives [A,
                // B] for the text "@A ...".
                atList.clear();
                //内容以@原作者开头，所以先添加原作者
                ResolveContentEntity firstAtEntity = new ResolveContentEntity(data.getSelf_add_user_id(), data.getSelf_add_user_type());
                atList.add(0, firstAtEntity);

                if (data.getSelfAtUsers() != null && data.getSelfAtUsers().size() > 0) {
                    for (int i = 0; i < data.getSelfAtUsers().size(); i++) {
                        ResolveContentEntity atEntity = new ResolveContentEntity(data.getSelfAtUsers().get(i).getUser_id(), data.getSelfAtUsers().get(i).getUser_type());
                        atList.add(atEntity);
                    }
                }
                // A selfContent of the literal "false" counts as no content. In that case the
                // whole original-post block ll_forward_layout is hidden, not only the text.
                if (data.getSelfContent() != null && !TextUtils.isEmpty(data.getSelfContent()) && !"false".equals(data.getSelfContent())) {
                    // The text is prefixed with "@" + the original author's name + a space to
                    // match the first atList entry. No picture URL is passed here.
                    ResolveContentUtil.getWeiboWithContent(mContext, tvHeadContent, "@" + data.getSelf_add_user_name() + " " + data.getSelfContent(), specialList, atList, "");
                    tvHeadContent.setVisibility(View.VISIBLE);
                    ll_forward_layout.setVisibility(View.VISIBLE);
                } else {
                    tvHeadContent.setVisibility(View.GONE);
                    ll_forward_layout.setVisibility(View.GONE);
                }
                // In the forward case the header name is add_user_name, the poster of this
                // forward.
                if (data.getSelf_add_user_name() != null && !TextUtils.isEmpty(data.getAdd_user_name())) {
                    tv_name.setText(data.getAdd_user_name());
                } else {
                    tv_name.setText("");
                }
            }
            // The small counters under the content use the self_ values; the tab labels further
            // down use forward_num, comment_num and like_total_num.
            if (data.getSelf_forward_num() != null && !TextUtils.isEmpty(data.getSelf_forward_num())) {
                tv_forwardNum.setText(data.getSelf_forward_num());
            } else {
                tv_forwardNum.setText("0");
            }
            if (data.getSelf_comment_num() != null && !TextUtils.isEmpty(data.getSelf_comment_num())) {
                tv_commentNum.setText(data.getSelf_comment_num());
            } else {
                tv_commentNum.setText("0");
            }
            if (data.getSelf_like_total_num() != null && !TextUtils.isEmpty(data.getSelf_like_total_num())) {
                tv_praiseNum.setText(data.getSelf_like_total_num());
            } else {
                tv_praiseNum.setText("0");
            }
            // A new image adapter is built for each call, so a refresh replaces the grid contents.
            if (data.getSelfTopicfile() != null && data.getSelfTopicfile().size() > 0) {
                xRecyclerViewHeadImg.setVisibility(View.VISIBLE);
                imgAdapter = new MicroTopicImgAdapter(mContext, data.getSelfTopicfile());
                // Columns equal the image count capped at 3. For example, 2 images give 2 columns,
                // and 5 images give 3 columns over two rows.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, data.getSelfTopicfile().size() <= 3 ? data.getSelfTopicfile().size() : 3);
                xRecyclerViewHeadImg.setLayoutManager(layoutManager);
                // The grid sits inside the scrolling header, so its own nested scrolling is turned
                // off.
                xRecyclerViewHeadImg.setNestedScrollingEnabled(false);
                xRecyclerViewHeadImg.setHasFixedSize(true);
                xRecyclerViewHeadImg.setAdapter(imgAdapter);
                imgAdapter.setOnClickImgListener(new MicroTopicImgAdapter.onClickImgListener() {
                    @Override
                    public void onClick(int position) {
                        // A tap opens the full-size URLs from bigSelfTopicfile at the tapped
                        // thumbnail's index, which relies on both lists being in the same order.
                        // Nothing opens when the full-size list is empty.
                        if (data.getBigSelfTopicfile() != null && data.getBigSelfTopicfile().size() > 0) {
                            ArrayList<String> photoList = new ArrayList<>();
                            for (int i = 0; i < data.getBigSelfTopicfile().size(); i++) {
                                photoList.add(data.getBigSelfTopicfile().get(i).getFile_url());
                            }
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("PHOTOLIST", photoList);
                            bundle.putInt("POSITION", position);
                            readyGo(PhotoEnlargeActivity.class, bundle);
                        }
                    }
                });
            } else {
                xRecyclerViewHeadImg.setVisibility(View.GONE);
            }
            //转发
            if (data.getForward_num() != null && !TextUtils.isEmpty(data.getForward_num())) {
                detailAdapter.setForwardNum(Integer.parseInt(data.getForward_num()));
                tvHeadForward.setText(getString(R.string.forward) + " " + TextUtil.getNumToK(Integer.parseInt(data.getForward_num())));
            }
            //评论
            if (data.getComment_num() != null && !TextUtils.isEmpty(data.getComment_num())) {
                detailAdapter.setCommentNum(Integer.parseInt(data.getComment_num()));
                tvHeadComment.setText(getString(R.string.comment) + " " + TextUtil.getNumToK(Integer.parseInt(data.getComment_num())));
            }
            //点赞
            if (data.getLike_total_num() != null && !TextUtils.isEmpty(data.getLike_total_num())) {
                detailAdapter.setPraiseNum(Integer.parseInt(data.getLike_total_num()));
                tvHeadPraise.setText(TextUtil.getNumToK(Integer.parseInt(data.getLike_total_num())));
                // The praise list is shown, with the divider hidden, only when the count is
                // present and like_list is non-empty; otherwise the divider is shown instead.
                if (data.getLike_list() != null && data.getLike_list().size() > 0) {
                    ll_praiseList.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.GONE);
                    PraiseListUtils.setClickText(MicroTopicDetailActivity.this, data.getLike_list(), Integer.parseInt(data.getLike_total_num()), tv_praiseList);
                } else {
                    ll_praiseList.setVisibility(View.GONE);
                    view_line.setVisibility(View.VISIBLE);
                }
            } else {
                ll_praiseList.setVisibility(View.GONE);
                view_line.setVisibility(View.VISIBLE);
            }
            detailAdapter.notifyDataSetChanged();
            //根据is_praise判断是否已点赞
            if (data.getIs_praise() != null && data.getIs_praise().equals("0")) {
                alreadyPraise = 1;
                ivPraise.setImageResource(R.mipmap.ic_my_dyna_zan);
            } else {
                alreadyPraise = 2;
                ivPraise.setImageResource(R.mipmap.ic_my_dyna_zan_success);
            }
        } else {
            // A null parse result replaces the page with the empty state.
            showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
        }
    }

    /**
     * 获取微话题转发和评论列表
     */
    private void getForwardAndCommentList() {
        // Uses the current page. Every caller sets page to 1 first or leaves it at its starting
        // value, so this always fetches the first page.
        FunctionParams url = MicroTopicApiPresent.getDetailComment(topic_id, page);
        HttpPost.getStringData(MicroTopicDetailActivity.this, url, new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<MicroTopicEntity> comments = FastJsonTo.StringToList(MicroTopicDetailActivity.this, response, MicroTopicEntity.class, "commentList");
                // A non-empty page-1 result replaces the list. An empty or unparseable response
                // leaves the previous comments on screen.
                if (comments != null && comments.size() > 0) {
                    commentList.clear();
                    commentList.addAll(comments);
                    detailAdapter.setList(commentList);
                    detailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String info) {
                ToastUtil.showShort(MicroTopicDetailActivity.this, info);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * 点赞请求
     */
    private void doPraise() {
        FunctionParams url = MicroTopicApiPresent.getAddOrCanclePraise(topic_id);
        HttpPost.getDataDialog(this, url, new SuccessListenter() {
            @Override
            public void success(String response) {
                OneStringEntity entity = FastJsonTo.StringToObject(MicroTopicDetailActivity.this, response, OneStringEntity.class);
                // info must parse as an int. 1 means the post is now praised; any other value
                // means the praise was cancelled.
                if (entity != null && !TextUtils.isEmpty(entity.getInfo())) {
                    isPraise = true;
                    info = Integer.parseInt(entity.getInfo());
                    //1是点赞成功，否则是取消点赞
                    if (info == 1) {
                        // praise uses the same encoding as alreadyPraise. Starting from 1 (not
                        // praised), one tap gives 2, which differs, so a result is sent on exit; a
                        // second tap gives 1 again and nothing is sent.
                        praise = 2;
                        ivPraise.setImageResource(R.mipmap.ic_my_dyna_zan_success);
                        detailAdapter.setPraise(true);
                        // Loads Constants.HEAD into ivHead and shows it next to the praise
                        // control.
                        ILFactory.getLoader().loadNet(ivHead, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
                        ivHead.setVisibility(View.VISIBLE);
                        if (data != null) {
                            // The count is updated locally without a refetch. For example, "7"
                            // becomes 8 and is written back to data, so later toggles and the
                            // praise list read the new total.
                            int num = Integer.parseInt(data.getLike_total_num()) + 1;
                            detailAdapter.setPraiseNum(num);
                            tvHeadPraise.setText(TextUtil.getNumToK(num));
                            data.setLike_total_num(String.valueOf(num));
                        }
                        //添加点赞列表
                        if (data.getLike_list() != null) {
                            // Uses the nickname, or the name when the nickname is empty, and
                            // appends that entry at the end of like_list.
                            String nickName = TextUtils.isEmpty(Constants.NICKNAME) ? Constants.NAME : Constants.NICKNAME;
                            List<PraiseListEntity> praiseLists = data.getLike_list();
                            praiseLists.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), nickName));
                            data.setLike_list(praiseLists);
                            PraiseListUtils.setClickText(MicroTopicDetailActivity.this, data.getLike_list(), Integer.parseInt(data.getLike_total_num()), tv_praiseList);
                            if (ll_praiseList.getVisibility() == View.GONE) {
                                ll_praiseList.setVisibility(View.VISIBLE);
                                view_line.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        praise = 1;
                        ToastUtil.showShort(MicroTopicDetailActivity.this, getResources().getString(R.string.praise_cancle));
                        ivPraise.setImageResource(R.mipmap.ic_my_dyna_zan);
                        detailAdapter.setPraise(false);
                        ivHead.setVisibility(View.GONE);
                        if (data != null) {
                            // The decrement is clamped at 0, so a count of "0" or "1" both end up
                            // as "0".
                            int num = Integer.parseInt(data.getLike_total_num()) - 1;
                            if (num <= 0) {
                                detailAdapter.setPraiseNum(0);
                                tvHeadPraise.setText("0");
                                data.setLike_total_num("0");
                            } else {
                                detailAdapter.setPraiseNum(num);
                                tvHeadPraise.setText(TextUtil.getNumToK(num));
                                data.setLike_total_num(String.valueOf(num));
                            }
                        }
                        //删除点赞列表
                        if (data.getLike_list() != null && data.getLike_list().size() > 0) {
                            for (int i = 0; i < data.getLike_list().size(); i++) {
                                // Entries are matched on a "userId-type" key built the same way
                                // for the list entry and for Constants. For example, user 42 of
                                // identity 1 gives "42-1".
                                String praiseUserId = data.getLike_list().get(i).getAdd_user_id() + "-" + data.getLike_list().get(i).getAdd_user_type();
                                String userId = Constants.USER_ID + "-" + Constants.IDENTITY;
                                if (userId.equals(praiseUserId)) {
                                    data.getLike_list().remove(i);
                                }
                            }
                            PraiseListUtils.setClickText(MicroTopicDetailActivity.this, data.getLike_list(), Integer.parseInt(data.getLike_total_num()), tv_praiseList);
                            // The praise list is hidden, and the divider shown, only once the
                            // total reaches 0.
                            if (ll_praiseList.getVisibility() == View.VISIBLE && Integer.parseInt(data.getLike_total_num()) <= 0) {
                                ll_praiseList.setVisibility(View.GONE);
                                view_line.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    detailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String info) {
                ToastUtil.showShort(MicroTopicDetailActivity.this, info);
            }
        });
    }

    //返回监听回跳
    @Override
    public void onBackPressed() {
        if (isPraise) {
            if (praise != alreadyPraise) {
                Bundle bundle = new Bundle();
                bundle.putInt("info", info);
                readyGoBackResult(RESULT_OK, bundle);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The toolbar back button repeats the onBackPressed check and then calls finish directly.
        if (v == toolbarBack) {
            if (isPraise) {
                //点赞状态有变化，通知前面
                if (praise != alreadyPraise) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("info", info);
                    readyGoBackResult(RESULT_OK, bundle);
                }

            }
            finish();
        } else if (v == ivToolbarRight) {
            showReportOrDeletePopupWindow(ivToolbarRight);
        } else if (v == tvReport) {
            // Reports the post as type "2" with t_id set to the post id. The reported user is the
            // original author for an original post and the poster for a forward, the same choice
            // the toolbar popup makes.
            Bundle bundle = new Bundle();
            if (data.getForward_id().equals("0")) {
                bundle.putString("TO_SEEPEOPLE_ID", data.getSelf_add_user_id());
                bundle.putString("TO_SEEPEOPLE_IDENTITY", data.getSelf_add_user_type());
            } else {
                bundle.putString("TO_SEEPEOPLE_ID", data.getAdd_user_id());
                bundle.putString("TO_SEEPEOPLE_IDENTITY", data.getAdd_user_type());
            }
            bundle.putString("type", "2");
            bundle.putString("t_id", data.getId());
            readyGo(ReportActivity.class, bundle);
        } else if (v == llForward) {
            Bundle bundle = new Bundle();
            //转发此微话题
            bundle.putSerializable("MicroTopicEntity", data);
            // Flag "2" opens the publish screen to forward this post; no result is awaited.
            bundle.putString("flag", "2");
            readyGo(MicroTopicPublishActivity.class, bundle);
        } else if (v == llComment) {
            Bundle bundle = new Bundle();
            //评论此微话题
            bundle.putSerializable("MicroTopicEntity", data);
            // Flag "4" opens it to comment. It is started for a result so that a posted comment
            // reloads this screen.
            bundle.putString("flag", "4");
            readyGoForResult(MicroTopicPublishActivity.class, REQUEST_CODE_COMMENT, bundle);
        } else if (v == llPraise) {
            doPraise();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result that is not OK, is ignored.
        if ((requestCode == REQUEST_CODE_COMMENT || requestCode == REQUEST_CODE_COMMENT_REPLY) && resultCode == RESULT_OK) {
            // A posted comment or reply changes both the counters and the first page, so both are
            // reloaded from page 1.
            page = 1;
            onRefreshHeadData();
            getForwardAndCommentList();
        }
    }

    /**
     * 显示评论举报Popup
     */
    private void showReportPopupWindow(View view, final int postion) {
        View popupWindow = LayoutInflater.from(this).inflate(R.layout.popup_report_comment, null);
        final PopupWindow mPopupWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        TextView tvPopupReport = ButterKnife.findById(popupWindow, R.id.tv_popup_report);
        tvPopupReport.setText(getString(R.string.report));
        tvPopupReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentList != null && commentList.size() > 0) {
                    Bundle bundle = new Bundle();
                    // commentList is indexed with postion - 1, so adapter position 1 is the first
                    // comment.
                    bundle.putString("TO_SEEPEOPLE_ID", commentList.get(postion - 1).getAdd_user_id());
                    bundle.putString("TO_SEEPEOPLE_IDENTITY", commentList.get(postion - 1).getAdd_user_type());
                    bundle.putString("type", "3");
                    bundle.putString("t_id", commentList.get(postion - 1).getId());
                    readyGo(ReportActivity.class, bundle);
                }

                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        TextView tvPopupCancle = ButterKnife.findById(popupWindow, R.id.tv_popup_cancle);
        tvPopupCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        RelativeLayout rlPopupReport = ButterKnife.findById(popupWindow, R.id.rl_popup_report);
        rlPopupReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

        // Reply opens the publish screen for a result under REQUEST_CODE_COMMENT_REPLY, then
        // closes the popup.
        TextView tvPopupReply = ButterKnife.findById(popupWindow, R.id.tv_popup_reply);
        tvPopupReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Flag "5" opens the publish screen in reply mode; the reply is a comment on this
                // topic, so the topic is passed as for a comment.
                bundle.putSerializable("MicroTopicEntity", data);
                bundle.putString("flag", "5");
                readyGoForResult(MicroTopicPublishActivity.class, REQUEST_CODE_COMMENT_REPLY, bundle);
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // Shown with FILL gravity at offset 0,0, anchored to the window of the view it is given.
        mPopupWindow.showAtLocation(view, Gravity.FILL, 0, 0);
    }

    /**
     * 显示举报或删除Popup
     */
    private void showReportOrDeletePopupWindow(View view) {
        View popupWindow = LayoutInflater.from(this).inflate(R.layout.popup_report, null);
        final PopupWindow mPopupWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        final TextView tvPopupReport = ButterKnife.findById(popupWindow, R.id.tv_popup_report);
        if (isOneself) {
            tvPopupReport.setText(getString(R.string.delete));
            tvPopupReport.setTextColor(getResources().getColor(R.color.title_color));
        } else {
            tvPopupReport.setText(getString(R.string.report));
            tvPopupReport.setTextColor(getResources().getColor(R.color.blue));
        }
        tvPopupReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                // The action is picked by comparing the shown label with the report string, so the
                // delete label leads to the confirmation dialog.
                if (tvPopupReport.getText().equals(getString(R.string.report))) {
                    Bundle bundle = new Bundle();
                    if (data.getForward_id().equals("0")) {
                        bundle.putString("TO_SEEPEOPLE_ID", data.getSelf_add_user_id());
                        bundle.putString("TO_SEEPEOPLE_IDENTITY", data.getSelf_add_user_type());
                    } else {
                        bundle.putString("TO_SEEPEOPLE_ID", data.getAdd_user_id());
                        bundle.putString("TO_SEEPEOPLE_IDENTITY", data.getAdd_user_type());
                    }
                    bundle.putString("type", "2");
                    bundle.putString("t_id", data.getId());
                    readyGo(ReportActivity.class, bundle);

                } else {
                    dialog.show();
                }
            }
        });
        TextView tvPopupCancle = ButterKnife.findById(popupWindow, R.id.tv_popup_cancle);
        tvPopupCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        RelativeLayout rlPopupReport = ButterKnife.findById(popupWindow, R.id.rl_popup_report);
        rlPopupReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow.showAtLocation(view, Gravity.FILL, 0, 0);
    }

    /**
     * Resets to page 1, reloads the header without the loading overlay and replaces the comments.
     * refreshComplete is called right after the requests are issued, not from their callbacks.
     */
    @Override
    public void onRefresh() {
        page = 1;
        onRefreshHeadData();
        getForwardAndCommentList();
        xRecyclerViewMicrotopicDetail.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        page++;
        FunctionParams url = MicroTopicApiPresent.getDetailComment(topic_id, page);
        HttpPost.getStringData(MicroTopicDetailActivity.this, url, new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<MicroTopicEntity> comments = FastJsonTo.StringToList(MicroTopicDetailActivity.this, response, MicroTopicEntity.class, "commentList");
                if (comments != null && comments.size() > 0) {
                    // A non-empty page is appended to the existing comments. An empty page marks
                    // the list as having no more items.
                    commentList.addAll(comments);
                    detailAdapter.setList(commentList);
                    detailAdapter.notifyDataSetChanged();
                    xRecyclerViewMicrotopicDetail.loadMoreComplete();
                } else {
                    xRecyclerViewMicrotopicDetail.setNoMore(true);
                }
            }

            @Override
            public void fail(String info) {
                page--;
                ToastUtil.showShort(MicroTopicDetailActivity.this, info);
                xRecyclerViewMicrotopicDetail.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * 删除微话题
     */
    private void deleteTopic() {
        FunctionParams url = MicroTopicApiPresent.getDeleteTopic(topic_id);
        HttpPost.getDataDialog(this, url, new SuccessListenter() {
            @Override
            public void success(String response) {
                try {
                    EntityPojo entityPojo = JSON.parseObject(response, EntityPojo.class);
                    if (entityPojo.ret.equals("200")) {
                        if (entityPojo.data.equals("success")) {
                            setResult(5);
                            finish();
                        }
                    } else {
                        if (entityPojo.ret.equals("501")) {
                            FastJsonTo.doLogout(MicroTopicDetailActivity.this);
                        }
                        ToastUtil.showShort(MicroTopicDetailActivity.this, entityPojo.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShort(MicroTopicDetailActivity.this, getString(R.string.error_parse_data_error));
                }
            }

            @Override
            public void fail(String info) {
                ToastUtil.showShort(MicroTopicDetailActivity.this, info);
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
