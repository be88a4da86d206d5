/*
 * Shows one article, identified by the mien_id in the launch extras, as a list whose header view
 * holds the article body and whose rows are paged comments, and lets the user comment on, like,
 * collect and forward it. loadData fires two independent requests: one fills the header and sets
 * up the bottom action bar from the article's permission flags, the other replaces the comment
 * list with the current page. Like, collect, comment-like and comment requests each update icons,
 * counters or the list in place when they succeed. praiseFlag, unPraiseFlag and isPraise decide on
 * exit whether the caller gets back the new like state. doForward builds a message that
 * onActivityResult sends to the contacts picked in ImForwardActivity.
 */
package com.example.microcampus.ui.activity.style;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.StyleApiPresent;
import com.example.microcampus.dialog.CommentWindow;
import com.example.microcampus.entity.ForwardEntity;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.entity.PraiseEntity;
import com.example.microcampus.entity.StyleDetailCommentEntity;
import com.example.microcampus.entity.StyleDetailEntity;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.im.ImForwardActivity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.baichuan.ImNewsMessage;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.MyWebView;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class StyleDetailActivity extends BaseActivity implements View.OnClickListener,
        XRecyclerView.LoadingListener, CommentWindow.OnClickCommentListener {

    /**
     * This class never assigns these bar views, so they must already be non-null when
     * initViewsAndEvents registers listeners on them.
     */
    ImageView ivBack;
    XRecyclerView xRecyclerView_style_detail;
    TextView tv_style_detail_comment;
    LinearLayout llIsCanComment;
    /**
     * Title bar that the scroll listener shows once the list has scrolled at least 30dp from the
     * top.
     */
    RelativeLayout rlStyleDetailTop;
    ImageView ivPraise;
    ImageView ivCollection;
    ImageView ivForward;
    /**
     * Header views are looked up on the separately inflated head layout in initViewsAndEvents, not
     * on the activity layout.
     */
    private ImageView ivHeadImg;
    private CircleImageView ivHeadPortrait;
    private TextView tvHeadDate;
    private TextView tvHeadBrowseNum;
    private TextView tvHeadTitle;
    private MyWebView webviewHead;
    private StyleDetailAdapter adapter;
    private LinearLayout llHeadHotComment;
    private TextView tvHeadSchoolName;
    private RelativeLayout rl_stytle_details_head_top;
    private RelativeLayout rl_head_style_detail_top;
    private ImageView iv_style_detail_head_praise;
    private LinearLayout ll_style_detail_head_bottom;
    private RelativeLayout rl_style_detail_head_content;
    private TextView tvAddUserName;
    private TextView tvIsStep;
    private ImageView iv_back;
    /**
     * Article id from the extras; every article request uses it.
     */
    private String mien_id;
    /**
     * Null until the header request parses successfully; doPraise reads its like count and writes
     * the changed count back.
     */
    private StyleDetailEntity styleDetailEntity;
    /**
     * Comment page number: 1 on first load, raised by onLoadMore, lowered again if that load
     * fails, and reset to 1 by refresh and after a successful comment.
     */
    private int page = 1;
    private static final int REQUEST_FORWARD_CODE = 101;
    /**
     * Built by doForward before the contact picker opens; onActivityResult sends it to the chosen
     * contacts.
     */
    private ImNewsMessage imNewsMessage;
    /**
     * Position of the item in the calling screen; read only when from_in is "model" and returned
     * with the result so the caller knows which row to update.
     */
    private int pos = 0;
    private String from_in = "";//是从哪里跳转过来的 1)model 2)home

    /**
     * Running sum of the dy values reported while scrolling, used as the distance from the top of
     * the list.
     */
    private int mDistanceY;
    private CommentWindow commentWindow;
    private boolean isClickPraise = false;
    /**
     * Backing list for the adapter; positions passed to the adapter callbacks are used as indexes
     * into this list.
     */
    private ArrayList<StyleDetailCommentEntity> commentList = new ArrayList<>();
    private List<ImContactsEntity> mHosList;
    /**
     * Contacts whose forward failed in the latest send; rebuilt on each completion.
     */
    private List<ImContactsEntity> sendFailList = new ArrayList<>();

    /**
     * Like state when the article loaded: 1 liked, 2 not liked. unPraiseFlag uses the same codes
     * for the state after the latest successful toggle, and stays 0 until one happens.
     */
    private int praiseFlag;
    private int unPraiseFlag;
    /**
     * Set once any like request succeeds. Example: the article loads unliked (praiseFlag 2) and
     * the user likes it (unPraiseFlag 1), so the flags differ and a result is returned; like then
     * unlike leaves unPraiseFlag 2, equal to praiseFlag, so no result.
     */
    private boolean isPraise = false;

    @Override
    protected boolean setOtherStatusBar() {
        //是否需要单独设置状态栏样式
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_stytle_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        tv_style_detail_comment.setOnClickListener(this);
        ivPraise.setOnClickListener(this);
        ivCollection.setOnClickListener(this);
        ivForward.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // One comment window is created and reused; typed text comes back through onComment.
        commentWindow = new CommentWindow(this);
        commentWindow.setOnClickCommentListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView_style_detail.setLayoutManager(manager);
        // The header is inflated with no parent, so each of its views has to be found on headView
        // rather than on the activity.
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_stytle_detail_head, null);
        iv_style_detail_head_praise = (ImageView) ButterKnife.findById(headView, R.id.iv_style_detail_head_praise);
        rl_stytle_details_head_top = (RelativeLayout) ButterKnife.findById(headView, R.id.rl_stytle_details_head_top);
        ll_style_detail_head_bottom = (LinearLayout) ButterKnife.findById(headView, R.id.ll_style_detail_head_bottom);
        rl_style_detail_head_content = (RelativeLayout) ButterKnife.findById(headView, R.id.rl_style_detail_head_content);
        rl_head_style_detail_top = (RelativeLayout) ButterKnife.findById(headView, R.id.rl_head_style_detail_top);
        // The cast relies on this view's parent in the head layout being a LinearLayout. The
        // parameters come from that parent in the inflated tree.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_head_style_detail_top.getLayoutParams();
        // Sets the height to two thirds of the screen width, dividing first in integer math: width
        // 1080 gives 360 * 2 = 720, and width 1000 gives 333 * 2 = 666.
        linearParams.height = ScreenUtils.getScreenWidth(this) / 3 * 2;
        rl_head_style_detail_top.setLayoutParams(linearParams);
        iv_back = (ImageView) ButterKnife.findById(headView, R.id.iv_back);
        ivHeadImg = (ImageView) ButterKnife.findById(headView, R.id.iv_style_detail_head_img);
        StatusBarUtil.setTransparentForImageView(this, rl_style_detail_head_content);
        ivHeadPortrait = (CircleImageView) ButterKnife.findById(headView, R.id.iv_head);
        tvHeadDate = (TextView) ButterKnife.findById(headView, R.id.tv_date);
        tvHeadBrowseNum = (TextView) ButterKnife.findById(headView, R.id.tv_browseNum);
        tvHeadTitle = (TextView) ButterKnife.findById(headView, R.id.tv_title);
        webviewHead = (MyWebView) ButterKnife.findById(headView, R.id.wb_style_detail_head);
        llHeadHotComment = (LinearLayout) ButterKnife.findById(headView, R.id.ll_hotcomment);
        tvHeadSchoolName = (TextView) ButterKnife.findById(headView, R.id.tv_school_name);
        tvAddUserName = (TextView) ButterKnife.findById(headView, R.id.tv_add_user_name);
        tvIsStep = (TextView) ButterKnife.findById(headView, R.id.tv_style_isStep);

        iv_back.setOnClickListener(this);
        // The header must be added before the adapter is set so it sits above the comment rows.
        xRecyclerView_style_detail.addHeaderView(headView);
        // Pull-to-refresh is turned off; only load-more paging triggers requests from the list.
        xRecyclerView_style_detail.setPullRefreshEnabled(false);
        adapter = new StyleDetailAdapter();
        xRecyclerView_style_detail.setAdapter(adapter);
        adapter.setOnClickPraiseListener(new StyleDetailAdapter.onClickPraiseListener() {
            @Override
            public void onClick(int pos) {
                // The comment id is stored as a string and parsed here; a non-numeric id throws
                // NumberFormatException before any request is made.
                doCommentPraise(Integer.parseInt(commentList.get(pos).getId()), pos);
            }

            @Override
            public void lookPersonalInfo(int position) {
                Bundle bundle = new Bundle();
                // The commenter's id and type are passed under these keys to open that user's
                // page.
                bundle.putString("TO_SEEPEOPLE_ID", commentList.get(position).getAdd_user_id());
                bundle.putString("TO_SEEPEOPLE_IDENTITY", commentList.get(position).getAdd_user_type());
                readyGo(DynamicStateActivity.class, bundle);
            }
        });
        xRecyclerView_style_detail.setLoadingListener(this);
        xRecyclerView_style_detail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // follows the offset from the top. For example, at density 3 the 30dp threshold is
                // 90px.
                mDistanceY += dy;
                int topHead = ScreenUtil.dp2px(30.0F);
                if (mDistanceY >= topHead) {
                    //显示标题
                    rlStyleDetailTop.setVisibility(View.VISIBLE);
                } else {
                    //不显示标题
                    rlStyleDetailTop.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onComment(String content) {
        // Posts the text typed in the comment window against the current article.
        comment(mien_id, content);
    }

    @Override
    protected void loadData() {
        // The two requests are not ordered; only the header request drives the loading, success
        // and error views.
        getHeadInfoData();
        getCommentListData();
    }

    //文章详情信息
    private void getHeadInfoData() {
        HttpPost.getStringData(this, StyleApiPresent.getMienDetailInfoParams(mien_id), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // Parses the object under the "mien_info" key of the response.
                styleDetailEntity = FastJsonTo.StringToObject(StyleDetailActivity.this, result, StyleDetailEntity.class, "mien_info");
                if (styleDetailEntity != null) {
                    rl_stytle_details_head_top.setVisibility(View.VISIBLE);
                    ll_style_detail_head_bottom.setVisibility(View.VISIBLE);
                    //设置评论 转发 收藏 点赞按钮的显示与隐藏
                    if (styleDetailEntity.getIs_can_comment().equals("0")) {
                        tv_style_detail_comment.setVisibility(View.INVISIBLE);
                    } else {
                        tv_style_detail_comment.setVisibility(View.VISIBLE);
                    }

                    // When likes are disabled, the header like icon, the like count and the bar
                    // like button are hidden together.
                    if (styleDetailEntity.getIs_can_like().equals("0")) {
                        iv_style_detail_head_praise.setVisibility(View.GONE);
                        tvHeadBrowseNum.setVisibility(View.GONE);
                        ivPraise.setVisibility(View.GONE);
                    } else {
                        iv_style_detail_head_praise.setVisibility(View.VISIBLE);
                        tvHeadBrowseNum.setVisibility(View.VISIBLE);
                        ivPraise.setVisibility(View.VISIBLE);
                    }

                    if (styleDetailEntity.getIs_can_collect().equals("0")) {
                        ivCollection.setVisibility(View.GONE);
                    } else {
                        ivCollection.setVisibility(View.VISIBLE);
                    }

                    if (styleDetailEntity.getIs_can_forward().equals("0")) {
                        ivForward.setVisibility(View.GONE);
                    } else {
                        ivForward.setVisibility(View.VISIBLE);
                    }

                    // Reads the visibilities set just above, so it must run after them; the whole
                    // bar is hidden only when all four controls are hidden.
                    if (tv_style_detail_comment.getVisibility() == View.VISIBLE
                            || ivPraise.getVisibility() == View.VISIBLE
                            || ivCollection.getVisibility() == View.VISIBLE
                            || ivForward.getVisibility() == View.VISIBLE) {
                        llIsCanComment.setVisibility(View.VISIBLE);
                    } else {
                        llIsCanComment.setVisibility(View.GONE);
                    }

                    // Images load only when a URL is present; otherwise the layout's default
                    // stays.
                    if (styleDetailEntity.getImg() != null) {
                        //加载头信息图片
                        ILFactory.getLoader().loadNet(ivHeadImg, styleDetailEntity.getImg(), null);
                    }

                    // head_icon is passed as the loader option for the avatar.
                    if (styleDetailEntity.getAvatar() != null) {
                        //加载头像图片
                        ILFactory.getLoader().loadNet(ivHeadPortrait,
                                styleDetailEntity.getAvatar(), new
                                        ILoader.Options(R.mipmap.head_icon));
                    }

                    //设置标题上的文字
                    //来源
                    if (styleDetailEntity.getPublisher() != null && !TextUtils.isEmpty(styleDetailEntity.getPublisher())) {
                        tvHeadSchoolName.setText(styleDetailEntity.getPublisher());
                    } else {
                        tvHeadSchoolName.setText("");
                    }

                    if (TextUtils.isEmpty(styleDetailEntity.getAdd_user_name())) {
                        tvAddUserName.setVisibility(View.GONE);
                    } else {
                        tvAddUserName.setVisibility(View.VISIBLE);
                        tvAddUserName.setText(styleDetailEntity.getAdd_user_name());
                    }


                    if (TextUtils.isEmpty(styleDetailEntity.getStepText())) {
                        tvIsStep.setVisibility(View.GONE);
                    } else {
                        tvIsStep.setVisibility(View.VISIBLE);
                        // Full-width commas become line breaks, so "A，B" shows as "A" and "B" on
                        // two lines.
                        String stepText = styleDetailEntity.getStepText().replace("，", "\n");
                        tvIsStep.setText(stepText);
                    }

                    //日期
                    if (styleDetailEntity.getAdd_date() != null && !TextUtils.isEmpty(styleDetailEntity.getAdd_date())) {
                        tvHeadDate.setText(BaseTools.GetSStoYMDTH(styleDetailEntity.getAdd_date()));
                    } else {
                        tvHeadDate.setText("");
                    }

                    //点赞数，以K为单位显示
                    tvHeadBrowseNum.setText(TextUtil.getNumToK(styleDetailEntity.getLike_num()));

                    //标题
                    if (styleDetailEntity.getTopic() != null && !TextUtils.isEmpty(styleDetailEntity.getTopic())) {
                        tvHeadTitle.setText(styleDetailEntity.getTopic());
                    } else {
                        tvHeadTitle.setText("");
                    }

                    //内容
                    if (styleDetailEntity.getContent() != null && !TextUtils.isEmpty(styleDetailEntity.getContent())) {
                        // Empty content leaves the web view unloaded.
                        Utils.showWebView(webviewHead, styleDetailEntity.getContent());
                    }

                    //判断点赞情况 0--未点赞 1--点赞
                    if (styleDetailEntity.getIs_user_zan() == 0) {
                        ivPraise.setImageResource(R.mipmap.icon_unpraise);
                        // Records the starting like state (2 unliked, 1 liked) that the exit code
                        // compares against unPraiseFlag.
                        praiseFlag = 2;
                    } else {
                        ivPraise.setImageResource(R.mipmap.icon_praise);
                        praiseFlag = 1;
                    }

                    //判断收藏状态 0--未收藏 1--收藏
                    if (styleDetailEntity.getIs_user_collect() == 0) {
                        ivCollection.setImageResource(R.mipmap.icon_uncollection);
                    } else {
                        ivCollection.setImageResource(R.mipmap.icon_collection);
                    }

                } else {
                    // A failed parse hides the header's top and bottom sections but leaves the
                    // rest of the screen as it is.
                    rl_stytle_details_head_top.setVisibility(View.GONE);
                    ll_style_detail_head_bottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void before() {
                showLoading();//显示加载中动画
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }
        });
    }

    /**
     * Requests the page held in page and replaces the whole comment list with it. Called from
     * loadData and after a successful comment, both with page at 1.
     */
    private void getCommentListData() {
        HttpPost.getStringData(this, StyleApiPresent.getMienDetailCommentParams(mien_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<StyleDetailCommentEntity> styleDetailCommentEntity = FastJsonTo
                        .StringToList(StyleDetailActivity.this, result, StyleDetailCommentEntity.class, "comment_info");
                // An empty or unparsable page hides the hot-comment section but leaves the
                // previous rows in commentList.
                if (styleDetailCommentEntity != null && styleDetailCommentEntity.size() > 0) {
                    llHeadHotComment.setVisibility(View.VISIBLE);
                    // Clears and refills the same list instead of assigning a new one, so the
                    // adapter callbacks keep indexing the rows on screen.
                    commentList.clear();
                    commentList.addAll(styleDetailCommentEntity);
                    adapter.setList(commentList);
                    adapter.notifyDataSetChanged();
                } else {
                    llHeadHotComment.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(StyleDetailActivity.this, msg);
                llHeadHotComment.setVisibility(View.GONE);
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // from_in decides what onBackPressed and the back icon return: "model" also reads pos, and
        // "home" returns only the like flag.
        if (extras != null) {
            mien_id = extras.getString("mien_id");
            from_in = extras.getString("from_in");//判断从哪里跳转的
            if (from_in.equals("model")) {
                pos = extras.getInt("pos", 0);//获取点赞的条目item位置
            }
        }
    }

    /**
     * The keyboard is closed before leaving, and any result is set before finish. The back-icon
     * branch of onClick repeats this logic, so change both together.
     */
    @Override
    public void onBackPressed() {
        if (BaseTools.isSoftShowing(this)) {
            Utils.operateKeyboard(this);
        }
        if (isPraise) {
            // A result is produced only when a like toggle succeeded and the final state differs
            // from the state at load; any from_in value other than "home" or "model" produces
            // none.
            if (unPraiseFlag != praiseFlag) {
                if (from_in.equals("home")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isClickPraise", isClickPraise);
                    // The caller reads isClickPraise to learn the new praise state of this
                    // article.
                    readyGoBackResult(RESULT_OK, bundle);
                }
                if (from_in.equals("model")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("pos", pos);//点击的item的位置
                    bundle.putBoolean("isClickPraise", isClickPraise);
                    readyGoBackResult(RESULT_OK, bundle);
                }
            }
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        // The header back icon and the title-bar back icon share one exit path.
        if (v == iv_back || v == ivBack) {
            if (BaseTools.isSoftShowing(this)) {
                Utils.operateKeyboard(this);
            }
            if (isPraise) {
                if (unPraiseFlag != praiseFlag) {
                    if (from_in.equals("home")) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isClickPraise", isClickPraise);
                        readyGoBackResult(RESULT_OK, bundle);
                    }
                    if (from_in.equals("model")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", pos);//点击的item的位置
                        bundle.putBoolean("isClickPraise", isClickPraise);
                        readyGoBackResult(RESULT_OK, bundle);
                    }
                }
            }
            finish();
        } else if (v == tv_style_detail_comment) {
            if (commentWindow != null) {
                // Opens the comment input anchored upward from the comment button.
                commentWindow.showAsDropUp(v);
            }
        } else if (v == ivPraise) {
            //点赞
            doPraise(mien_id);
        } else if (v == ivCollection) {
            //收藏
            doCollection(mien_id);
        } else if (v == ivForward) {
            //转发
            doForward(mien_id, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the forward picker is handled; the picked contacts arrive
        // as a serialized list under this key.
        if (requestCode == REQUEST_FORWARD_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                mHosList = (List<ImContactsEntity>) data.getSerializableExtra("SQUARE_SELECT_CONTACTS_ENTITY");
                if (mHosList != null && mHosList.size() > 0) {
                    // Sends the message built by doForward; the callback gets each contact with
                    // its own send-success flag.
                    ImUtils.sendNewsMessage(mHosList, imNewsMessage, new ImUtils.OnCustomMessageSendComplete() {
                        @Override
                        public void onSendComplete(List<ImContactsEntity> entityList) {
                            // Cleared on each completion so failures from an earlier forward do
                            // not carry over. A null or empty result list shows no message at all.
                            sendFailList.clear();
                            if (entityList != null && entityList.size() > 0) {
                                for (int i = 0; i < entityList.size(); i++) {
                                    if (entityList.get(i).isSendSuccess() == false) {
                                        sendFailList.add(entityList.get(i));
                                    }
                                }
                                if (sendFailList != null && sendFailList.size() > 0) {
                                    // The dialog is given the full result list, not only the
                                    // failed contacts.
                                    Utils.showForwardFailDialog(StyleDetailActivity.this, entityList);
                                } else {
                                    ToastUtil.showShort(StyleDetailActivity.this, getResources().getString(R.string.forward_success));
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    //点赞请求
    private void doPraise(String mien_id) {
        // Toggles the like on the server. info 0 means the article is now unliked, and any other
        // value means liked. The count is changed locally instead of reloading the header.
        HttpPost.getDataDialog(this, StyleApiPresent.getMienPraiseParams(mien_id), new SuccessListenter() {
            @Override
            public void success(String result) {
                PraiseEntity praiseEntity = FastJsonTo.StringToObject(StyleDetailActivity.this, result, PraiseEntity.class);
                if (praiseEntity != null) {
                    isPraise = true;
                    // Example: like_num 5 and info 1 shows and stores 6. Then info 0 brings it
                    // back to 5. If the count is already 0 on an unlike, "0" is shown and the
                    // stored count stays 0.
                    int browseNum = styleDetailEntity.getLike_num();//当前的点赞数

                    if (praiseEntity.getInfo() == 0) {
                        ivPraise.setImageResource(R.mipmap.icon_unpraise);
                        if (browseNum <= 0) {
                            tvHeadBrowseNum.setText("0");
                        } else {
                            tvHeadBrowseNum.setText(TextUtil.getNumToK(browseNum - 1));
                            styleDetailEntity.setLike_num(browseNum - 1);
                        }
                        ToastUtil.showShort(StyleDetailActivity.this, getResources().getString(R.string.praise_cancle));
                        isClickPraise = false;

                        unPraiseFlag = 2;
                    } else {
                        tvHeadBrowseNum.setText(TextUtil.getNumToK(browseNum + 1));
                        styleDetailEntity.setLike_num(browseNum + 1);
                        ivPraise.setImageResource(R.mipmap.icon_praise);
                        ToastUtil.showShort(StyleDetailActivity.this, getResources().getString(R.string.praise_success));
                        isClickPraise = true;
                        unPraiseFlag = 1;
                    }
                }

            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(StyleDetailActivity.this, msg);
            }
        });
    }

    //收藏请求
    private void doCollection(String mien_id) {
        // Same toggle codes as likes: info 0 means no longer collected. Only the icon changes, and
        // collecting does not affect the result returned on exit.
        HttpPost.getDataDialog(this, StyleApiPresent.getMienCollectionParams(mien_id), new SuccessListenter() {
            @Override
            public void success(String result) {
                PraiseEntity praiseEntity = FastJsonTo.StringToObject(StyleDetailActivity.this, result, PraiseEntity.class);
                if (praiseEntity == null) {
                    return;
                }
                if (praiseEntity.getInfo() == 0) {
                    ivCollection.setImageResource(R.mipmap.icon_uncollection);
                    ToastUtil.showShort(StyleDetailActivity.this, getResources().getString(R.string.collection_cancle));
                } else {
                    ivCollection.setImageResource(R.mipmap.icon_collection);
                    ToastUtil.showShort(StyleDetailActivity.this, getResources().getString(R.string.collection_success));
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(StyleDetailActivity.this, msg);
            }
        });
    }

    //转发请求
    private void doForward(String mien_id, int content_type) {
        // Asks the server for the forward payload, with content type 1 from onClick, under the
        // "info" key.
        HttpPost.getDataDialog(this, ApiPresent.getForwardParams(mien_id, content_type), new SuccessListenter() {
            @Override
            public void success(String result) {
                ForwardEntity forwardEntity = FastJsonTo.StringToObject(StyleDetailActivity.this, result, ForwardEntity.class, "info");
                if (forwardEntity != null) {
                    // If all five fields are empty there is nothing to share, so the picker is not
                    // opened.
                    if (TextUtils.isEmpty(forwardEntity.getItemId()) && TextUtils.isEmpty(forwardEntity.getItemTitle())
                            && TextUtils.isEmpty(forwardEntity.getItemContent()) && TextUtils.isEmpty(forwardEntity.getItemType())
                            && TextUtils.isEmpty(forwardEntity.getItemPic())) {
                        ToastUtil.showShort(StyleDetailActivity.this, getResources().getString(R.string.forward_not));
                    } else {
                        imNewsMessage = new ImNewsMessage();
                        imNewsMessage.setItemId(forwardEntity.getItemId());
                        imNewsMessage.setItemTitle(forwardEntity.getItemTitle());
                        imNewsMessage.setItemContent(forwardEntity.getItemContent());
                        imNewsMessage.setItemType(forwardEntity.getItemType());
                        imNewsMessage.setItemPic(forwardEntity.getItemPic());
                        // Tags the message with the screen the user came from.
                        imNewsMessage.setItemFromIn(from_in);
                        // Sending happens later, in onActivityResult, once contacts are chosen.
                        readyGoForResult(ImForwardActivity.class, REQUEST_FORWARD_CODE);
                    }
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(StyleDetailActivity.this, msg);
            }
        });
    }

    //文章详情--评论点赞请求
    private void doCommentPraise(int comment_id, final int pos) {
        // Handles only info 1. It marks the row as liked with its like count set to 1 and redraws
        // the whole list; any other value changes nothing and shows no toast.
        HttpPost.getDataDialog(this, StyleApiPresent.getMienDetailCommentPraiseParams(comment_id), new SuccessListenter() {
            @Override
            public void success(String result) {
                PraiseEntity praiseEntity = FastJsonTo.StringToObject(StyleDetailActivity.this, result, PraiseEntity.class);
                if (praiseEntity != null && praiseEntity.getInfo() == 1) {
                    commentList.get(pos).setLike_num(1);
                    commentList.get(pos).setIs_user_zan(1);
                    adapter.notifyDataSetChanged();
                    ToastUtil.showShort(StyleDetailActivity.this, getResources().getString(R.string.praise_success));
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(StyleDetailActivity.this, msg);
            }
        });

    }

    //评论请求
    private void comment(String mien_id, String content) {
        // The response is parsed straight into EntityPojo, and only ret "200" counts as success. A
        // parse error or a null ret lands in the catch block and shows the parse-error toast.
        HttpPost.getDataDialog(this, StyleApiPresent.getMienDetailPublishCommentParams(mien_id, content), new SuccessListenter() {
            @Override
            public void success(String result) {
                try {
                    EntityPojo entity = JSON.parseObject(result, EntityPojo.class);
                    if (entity.ret.equals("200")) {
                        ToastUtil.showShort(StyleDetailActivity.this, getString(R.string.comment_success));
                        // Resets paging and clears the no-more state so load-more works again,
                        // then reloads page 1, which replaces the list and shows the new comment.
                        page = 1;
                        xRecyclerView_style_detail.setNoMore(false);
                        getCommentListData();
                    } else {
                        ToastUtil.showShort(StyleDetailActivity.this, getString(R.string.comment_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShort(StyleDetailActivity.this, getString(R.string.error_parse_data_error));
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(StyleDetailActivity.this, msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        // refreshComplete runs right after the request is sent, not when it returns.
        page = 1;
        getCommentListData();
        xRecyclerView_style_detail.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request so that request asks for the next page. Example: with
        // page 1 shown, page 2 is requested; if it fails, page drops back to 1 and the next
        // attempt asks for 2 again.
        page++;
        HttpPost.getStringData(this, StyleApiPresent.getMienDetailCommentParams(mien_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<StyleDetailCommentEntity> styleDetailCommentEntity = FastJsonTo
                        .StringToList(StyleDetailActivity.this, result, StyleDetailCommentEntity.class, "comment_info");
                if (styleDetailCommentEntity != null && styleDetailCommentEntity.size() > 0) {
                    // Appends to the list, while getCommentListData replaces it.
                    commentList.addAll(styleDetailCommentEntity);
                    adapter.setList(commentList);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_style_detail.loadMoreComplete();
                } else {
                    // An empty page marks the end of the list; loadMoreComplete is not called in
                    // this branch.
                    xRecyclerView_style_detail.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                page--;
                ToastUtil.showShort(StyleDetailActivity.this, msg);
                xRecyclerView_style_detail.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }

}
