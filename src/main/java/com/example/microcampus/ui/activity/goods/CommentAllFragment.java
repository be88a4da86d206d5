/*
 * Shows one goods item's comments in a pull-to-refresh, load-more list that can be filtered by
 * four tabs: all, praise, centre and poor. The goods id from the arguments and the current tab's
 * type string go into every GetGoodsComments request. loadData, setLoading and onRefresh each
 * fetch page 1 and replace the adapter's rows, differing in the loading UI they drive; onLoadMore
 * asks for the next page and appends. Each reply is parsed into a CommentsEntity, and a null
 * entity, an empty list or a failure swaps the list for the empty view.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.CommentsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

/**
 * XRecyclerView calls onRefresh when the user pulls down and onLoadMore when the user reaches the
 * bottom, both through this listener interface.
 */
public class CommentAllFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * CommentAllFragment_ViewBinding assigns these view fields and unbind sets them back to null,
     * so they are only usable between bind and unbind.
     */
    XRecyclerView rvCommentList;
    ImageView ivMsg;
    TextView tvMsg;
    TextView tvGoodsInfoCommentAll;
    TextView tvGoodsInfoCommentNum;
    LinearLayout llGoodsInfoCommentAll;
    TextView tvGoodsInfoCommentPraise;
    TextView tvGoodsInfoCommentPraiseNum;
    LinearLayout llGoodsInfoCommentPraise;
    TextView tvGoodsInfoCommentCentre;
    TextView tvGoodsInfoCommentCentreNum;
    LinearLayout llGoodsInfoCommentCentre;
    TextView tvGoodsInfoCommentPoor;
    TextView tvGoodsInfoCommentPoorNum;
    LinearLayout llGoodsInfoCommentPoor;
    /**
     * Goods id sent with every comment request; replaced in initViewsAndEvents by the "id"
     * argument.
     */
    private String id = "";
    private CommentAdapter mAdapter;
    /**
     * Last page requested for the current tab, counted from 1; a refresh or tab change resets it
     * so load-more continues from page 2.
     */
    private int page = 1;
    /**
     * Filter sent to the server. It is always set together with state, as its string form "0" to
     * "3".
     */
    private String type = "0";
    /**
     * Index of the selected tab, 0 to 3, which setTitleState uses to highlight the tab.
     */
    private int state = 0;
    /**
     * Shown in place of rvCommentList when there are no comments or the request fails; ivMsg and
     * tvMsg inside it carry the icon and message.
     */
    View rv_comment_list_emptyView;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_goods_comment_all;
    }

    @Override
    protected void initViewsAndEvents() {
        // The fragment must be created with an arguments Bundle, or getArguments() returns null
        // and this line throws.
        id = getArguments().getString("id");
        mAdapter = new CommentAdapter(getActivity());
        rvCommentList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvCommentList.setLoadingListener(this);
        mAdapter = new CommentAdapter(getActivity());
        rvCommentList.setAdapter(mAdapter);
        // Highlights the "all" tab at start-up, because state begins at 0.
        setTitleState(state);
    }

    /**
     * Each label and count pair is selected only when position matches its tab (0 all, 1 praise, 2
     * centre, 3 poor). A value outside 0 to 3 leaves every tab unselected.
     */
    private void setTitleState(int position) {
        tvGoodsInfoCommentAll.setSelected(position == 0);
        tvGoodsInfoCommentNum.setSelected(position == 0);
        tvGoodsInfoCommentPraise.setSelected(position == 1);
        tvGoodsInfoCommentPraiseNum.setSelected(position == 1);
        tvGoodsInfoCommentCentre.setSelected(position == 2);
        tvGoodsInfoCommentCentreNum.setSelected(position == 2);
        tvGoodsInfoCommentPoor.setSelected(position == 3);
        tvGoodsInfoCommentPoorNum.setSelected(position == 3);

    }

    /**
     * Called by the binding for the four tab containers. Each case sets state and type to the same
     * number, updates the highlight, then reloads page 1 through setLoading. Any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_goods_info_comment_all:
                //全部评论
                state = 0;
                setTitleState(state);
                type = "0";
                setLoading();
                break;
            case R.id.ll_goods_info_comment_praise:
                //好评
                state = 1;
                setTitleState(state);
                type = "1";
                setLoading();
                break;
            case R.id.ll_goods_info_comment_centre:
                //中评
                state = 2;
                setTitleState(state);
                type = "2";
                setLoading();
                break;
            case R.id.ll_goods_info_comment_poor:
                //差评
                state = 3;
                setTitleState(state);
                type = "3";
                setLoading();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    protected void loadData() {
        // Resets paging so that a later load-more asks for page 2 of this result.
        page = 1;
        // Runs the first load. before() and showSuccess() switch the fragment's loading state
        // around the request, and page 1 is requested for the current type.
        HttpPost.getStringData(this, ShopApiPresent.GetGoodsComments(id, type, 1), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                // If parsing yields null, the else branch below shows the empty message instead of
                // the list.
                CommentsEntity commentsEntity = FastJsonTo.StringToObject(getActivity(), result, CommentsEntity.class);
                if (commentsEntity != null) {
                    rvCommentList.setVisibility(View.VISIBLE);
                    rv_comment_list_emptyView.setVisibility(View.GONE);


                    if (commentsEntity.getDiscuss() != null) {
                        // The "all" count is the sum of the three rating counts, for example G=5,
                        // N=2, B=1 gives 8; each tab's count shows its own value.
                        tvGoodsInfoCommentNum.setText((commentsEntity.getDiscuss().getB() + commentsEntity.getDiscuss().getG() + commentsEntity.getDiscuss().getN()) + "");
                        tvGoodsInfoCommentPraiseNum.setText((commentsEntity.getDiscuss().getG()) + "");
                        tvGoodsInfoCommentCentreNum.setText((commentsEntity.getDiscuss().getN()) + "");
                        tvGoodsInfoCommentPoorNum.setText((commentsEntity.getDiscuss().getB()) + "");
                    }

                    // A reply with counts but no rows still updates the counts above, then shows
                    // the empty view.
                    if (commentsEntity.getList() != null && commentsEntity.getList().size() > 0) {
                        mAdapter.setData(commentsEntity.getList());
                    } else {
                        rvCommentList.setVisibility(View.GONE);
                        rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                        tvMsg.setText("暂无评论数据");
                        ivMsg.setImageResource(R.mipmap.icon_empty);
                    }
                } else {
                    rvCommentList.setVisibility(View.GONE);
                    rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                    tvMsg.setText("暂无评论数据");
                    ivMsg.setImageResource(R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String errMessage) {
                // On failure the error message replaces the empty-state text, and the list stays
                // hidden.
                rvCommentList.setVisibility(View.GONE);
                rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                tvMsg.setText(errMessage);
                ivMsg.setImageResource(R.mipmap.icon_empty);
            }
        });
    }

    /**
     * Reloads after a tab change with a dialog in place of the page loading state. Both the list
     * and the empty view are hidden until the reply decides which one to show.
     */
    private void setLoading() {
        // Ends any pull-refresh still showing, so its header does not stay up while the new tab
        // loads.
        rvCommentList.refreshComplete();
        rvCommentList.setVisibility(View.GONE);
        rv_comment_list_emptyView.setVisibility(View.GONE);
        // Scrolls back to the top, so the new tab's rows start from their first item.
        rvCommentList.smoothScrollToPosition(0);
        page = 1;
        HttpPost.getDataDialog(this, ShopApiPresent.GetGoodsComments(id, type, 1), new SuccessListenter() {


            @Override
            public void success(String result) {
                CommentsEntity commentsEntity = FastJsonTo.StringToObject(getActivity(), result, CommentsEntity.class);
                if (commentsEntity != null) {
                    rvCommentList.setVisibility(View.VISIBLE);
                    rv_comment_list_emptyView.setVisibility(View.GONE);


                    if (commentsEntity.getDiscuss() != null) {
                        tvGoodsInfoCommentNum.setText((commentsEntity.getDiscuss().getB() + commentsEntity.getDiscuss().getG() + commentsEntity.getDiscuss().getN()) + "");
                        tvGoodsInfoCommentPraiseNum.setText((commentsEntity.getDiscuss().getG()) + "");
                        tvGoodsInfoCommentCentreNum.setText((commentsEntity.getDiscuss().getN()) + "");
                        tvGoodsInfoCommentPoorNum.setText((commentsEntity.getDiscuss().getB()) + "");
                    }

                    if (commentsEntity.getList() != null && commentsEntity.getList().size() > 0) {
                        mAdapter.setData(commentsEntity.getList());
                    } else {
                        rvCommentList.setVisibility(View.GONE);
                        rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                        tvMsg.setText("暂无评论数据");
                        ivMsg.setImageResource(R.mipmap.icon_empty);
                    }
                } else {
                    rvCommentList.setVisibility(View.GONE);
                    rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                    tvMsg.setText("暂无评论数据");
                    ivMsg.setImageResource(R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String errMessage) {
                rvCommentList.setVisibility(View.GONE);
                rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                tvMsg.setText(errMessage);
                ivMsg.setImageResource(R.mipmap.icon_empty);
            }
        });
    }

    @Override
    public void onRefresh() {

        // Pull-down refresh re-fetches page 1 of the current tab. Unlike loadData and setLoading,
        // it leaves the four count labels unchanged.
        page = 1;
        HttpPost.getStringData(this, ShopApiPresent.GetGoodsComments(id, type, 1), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                CommentsEntity commentsEntity = FastJsonTo.StringToObject(getActivity(), result, CommentsEntity.class);
                if (commentsEntity != null) {
                    rvCommentList.setVisibility(View.VISIBLE);
                    rv_comment_list_emptyView.setVisibility(View.GONE);
                    if (commentsEntity.getList() != null && commentsEntity.getList().size() > 0) {
                        mAdapter.setData(commentsEntity.getList());
                    } else {
                        rvCommentList.setVisibility(View.GONE);
                        rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                        tvMsg.setText("暂无评论数据");
                        ivMsg.setImageResource(R.mipmap.icon_empty);
                    }
                } else {
                    rvCommentList.setVisibility(View.GONE);
                    rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                    tvMsg.setText("暂无评论数据");
                    ivMsg.setImageResource(R.mipmap.icon_empty);
                }
                // Closes the refresh header after either branch. The fail path closes it too, so
                // the header is never left open.
                rvCommentList.refreshComplete();
            }

            @Override
            public void fail(String errMessage) {
                rvCommentList.refreshComplete();
                rvCommentList.setVisibility(View.GONE);
                rv_comment_list_emptyView.setVisibility(View.VISIBLE);
                tvMsg.setText(errMessage);
                ivMsg.setImageResource(R.mipmap.icon_empty);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Raised before the request and lowered again on failure, so the next load-more retries the
        // same page.
        page++;
        // Requests the page just incremented, for example page 2 after the first load, with the
        // same goods id and tab type.
        HttpPost.getStringData(this, ShopApiPresent.GetGoodsComments(id, type, page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                CommentsEntity commentsEntity = FastJsonTo.StringToObject(getActivity(), result, CommentsEntity.class);
                // A null parse or an empty page ends paging through setNoMore(true) and does not
                // call loadMoreComplete.
                if (commentsEntity != null && commentsEntity.getList() != null && commentsEntity.getList().size() > 0) {
                    mAdapter.addData(commentsEntity.getList());
                    rvCommentList.loadMoreComplete();
                } else {
                    //没有数据了
                    rvCommentList.setNoMore(true);
                }
            }

            @Override
            public void fail(String errMessage) {
                //加载失败
                page--;
                // Stops the load-more footer so the user can try again; the decremented page makes
                // that retry ask for the same page.
                rvCommentList.loadMoreComplete();
                ToastUtil.showShort(getActivity(), errMessage);
            }
        });
    }
}
