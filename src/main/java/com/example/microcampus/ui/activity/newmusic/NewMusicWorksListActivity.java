/*
 * Shows a header with an event picture, title, welcome line, vote total and rank, above a paged
 * list of works fetched with GetSelfWorkList. loadData fetches the current page behind the base
 * loading screen; onRefresh quietly re-fetches page 1, and onLoadMore appends later pages. Each
 * header-bearing response also refreshes upload settings (video URL, QiNiu token and prefix,
 * method flag, permission and message), which onClick forwards to the upload screen. When the
 * upload screen returns RESULT_OK under request code 111, onRefresh runs. Tapping a row plays its
 * video, and a long press confirms, deletes on the server, then removes the row locally.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.entity.NewMusicWorksListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.activities.VideoPlayerActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the click handler for the upload and ranking views and as the list's loading
 * listener, so onRefresh and onLoadMore are called by the XRecyclerView.
 */
public class NewMusicWorksListActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.iv_newmusic_works_list_pic)
    ImageView ivWorksListPic;
    @BindView(R.id.xRecyclerView_newmusic_works_list)
    XRecyclerView recyclerViewNewMusicWorksList;
    @BindView(R.id.iv_upload_works)
    ImageView ivUploadWorks;
    @BindView(R.id.ll_newmusic_works_list_ranking)
    LinearLayout llRanking;
    @BindView(R.id.tv_newmusic_works_list_activityname)
    TextView tvActivityName;
    @BindView(R.id.tv_newmusic_works_list_name)
    TextView tvWorksListName;
    @BindView(R.id.tv_newmusic_works_list_ballot)
    TextView tvWorksListBallot;
    @BindView(R.id.tv_newmusic_works_list_ranking)
    TextView tvWorksListRanking;
    @BindView(R.id.ll_newmusic_works_list_notData)
    LinearLayout notData;
    private NewMusicWorksListAdapter adapter;
    /**
     * Backing list handed to the adapter; click and delete callbacks use adapter positions
     * directly as indices into it.
     */
    private List<NewMusicWorksListEntity.workListData> dataList;
    /**
     * Replaced from the launching bundle in getBundleExtras; the adapter gets whatever name and
     * school hold when initViewsAndEvents builds it.
     */
    private String name;
    private String school;
    private String videoUrl;
    /**
     * 1-based page of the work list. onRefresh resets it to 1 and onLoadMore pre-increments it and
     * steps it back on failure, so it holds the last page loaded.
     */
    private int page = 1;
    /**
     * The QiNiu values are only forwarded to the upload screen and are never read here.
     */
    private String QiNiuToken;
    private String QiNiuUrl;
    /**
     * Comes from the response's method field and is sent to the upload screen under the key
     * "flag".
     */
    private String flag;//请求方法
    /**
     * Uploads open only when this is exactly "1", so the "0" default blocks them until a response
     * allows it.
     */
    private String ifUploadWorks;//是否可上传作品
    private String flag_msg;//不可上传作品时提示语

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.new_music_title), 0);
        return true;
    }

    /**
     * Defaults are set so every forwarded or displayed value is non-null before the first
     * response. Responses overwrite a field only with a non-empty value, so an empty server field
     * keeps the earlier value.
     */
    public NewMusicWorksListActivity() {
        dataList = new ArrayList<>();
        name = "";
        school = "";
        videoUrl = "";
        QiNiuToken = "";
        QiNiuUrl = "";
        flag = "0";
        ifUploadWorks = "0";
        flag_msg = "当前报名太火爆，暂不支持上传作品";
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_newmusic_works_list;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.new_music_title));
        toolbarTitle.setText("作品报送");
        ivUploadWorks.setOnClickListener(this);
        llRanking.setOnClickListener(this);
        LinearLayout.LayoutParams imgViewParams = (LinearLayout.LayoutParams) ivWorksListPic.getLayoutParams();
        // Integer division comes first, giving roughly a 7:15 height-to-width ratio: a width of
        // 1080 yields 72 * 7 = 504 px, and 1000 yields 66 * 7 = 462 px.
        imgViewParams.height = ScreenUtil.getScreenWidth() / 15 * 7;
        ivWorksListPic.setLayoutParams(imgViewParams);
        recyclerViewNewMusicWorksList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With pull-to-refresh off, the list reloads page 1 through onActivityResult after a
        // successful upload.
        recyclerViewNewMusicWorksList.setPullRefreshEnabled(false);
        recyclerViewNewMusicWorksList.setLoadingListener(this);
        adapter = new NewMusicWorksListAdapter(name, school);
        recyclerViewNewMusicWorksList.setAdapter(adapter);
        adapter.setOnLongClickListener(new NewMusicWorksListAdapter.onLongClickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                // Uses the tapped position as an index into dataList to pick the video URL.
                bundle.putString("videoUrl", dataList.get(position).getUrl());
                readyGo(VideoPlayerActivity.class, bundle);
            }

            @Override
            public void onLongClick(final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NewMusicWorksListActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确定要删除吗?");
                builder.setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position captured at long-press time supplies both the server id and
                        // the local index that deleteWorks removes.
                        deleteWorks(dataList.get(position).getId(), position);
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    protected void loadData() {
        // Requests the current page with loading and error screens. Unlike onLoadMore, it replaces
        // dataList instead of appending, and it also fills the picture, title and welcome text.
        HttpPost.getStringData(this, NewMusicApiPresent.GetSelfWorkList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                NewMusicWorksListEntity entity = FastJsonTo.StringToObject(NewMusicWorksListActivity.this, data, NewMusicWorksListEntity.class);
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.getVideo_url())) {
                        videoUrl = entity.getVideo_url();
                    }
                    if (!TextUtils.isEmpty(entity.getToken())) {
                        QiNiuToken = entity.getToken();
                    }
                    if (!TextUtils.isEmpty(entity.getQiniu_pre())) {
                        QiNiuUrl = entity.getQiniu_pre();
                    }
                    if (!TextUtils.isEmpty(entity.getMethod())) {
                        flag = entity.getMethod();
                    }
                    if (!TextUtils.isEmpty(entity.getFlag())) {
                        ifUploadWorks = entity.getFlag();
                    }
                    if (!TextUtils.isEmpty(entity.getFlag_msg())) {
                        flag_msg = entity.getFlag_msg();
                    }
                    // The image loads on every response, even when no other header field changed.
                    ILFactory.getLoader().loadNet(ivWorksListPic, entity.getImg(), null);
                    if (!TextUtils.isEmpty(entity.getTitle())) {
                        tvActivityName.setText(entity.getTitle());
                    }
                    tvWorksListName.setText("欢迎 " + name + " ");
                    tvWorksListBallot.setText("总得票数 " + entity.getSum());
                    // A vote total of zero or less shows "无" instead of the server rank. For
                    // example, sum 0 gives "当前排名 无", and sum 5 with chart 3 gives "当前排名 3".
                    if (entity.getSum() <= 0) {
                        tvWorksListRanking.setText("当前排名 " + "无");
                    } else {
                        tvWorksListRanking.setText("当前排名 " + entity.getChart());
                    }
                    // A null or empty work list hides the list and shows the empty view. The
                    // existing dataList contents are left untouched in that case.
                    if (entity.getWorkList() != null && entity.getWorkList().size() > 0) {
                        recyclerViewNewMusicWorksList.setVisibility(View.VISIBLE);
                        notData.setVisibility(View.GONE);
                        dataList.clear();
                        dataList.addAll(entity.getWorkList());
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        recyclerViewNewMusicWorksList.setVisibility(View.GONE);
                        notData.setVisibility(View.VISIBLE);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 matches the request code used when the upload screen is opened in onClick.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            name = extras.getString("name");
            school = extras.getString("school");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivUploadWorks) {
            // A refused upload shows flag_msg, either the server's message or the default from the
            // constructor.
            if ("1".equals(ifUploadWorks)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", videoUrl);
                bundle.putString("QiNiuToken", QiNiuToken);
                bundle.putString("QiNiuUrl", QiNiuUrl);
                bundle.putString("flag", flag);
                // Opened for a result so that a successful upload can refresh the list through
                // onActivityResult.
                readyGoForResult(NewMusicUploadWorksActivity.class, 111, bundle);
            } else {
                ToastUtil.showShort(this, flag_msg);
            }
        } else if (v == llRanking) {
            readyGo(NewMusicRankingActivity.class);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page and clearing the no-more state lets load-more start again from page 2
        // after this refresh.
        page = 1;
        recyclerViewNewMusicWorksList.setNoMore(false);
        // Asks for page 1 explicitly and shows no loading screen. It updates the upload settings,
        // vote total, rank and list, but not the picture, title or welcome text.
        HttpPost.getStringData(this, NewMusicApiPresent.GetSelfWorkList(1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                NewMusicWorksListEntity entity = FastJsonTo.StringToObject(NewMusicWorksListActivity.this, data, NewMusicWorksListEntity.class);
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.getVideo_url())) {
                        videoUrl = entity.getVideo_url();
                    }
                    if (!TextUtils.isEmpty(entity.getToken())) {
                        QiNiuToken = entity.getToken();
                    }
                    if (!TextUtils.isEmpty(entity.getQiniu_pre())) {
                        QiNiuUrl = entity.getQiniu_pre();
                    }
                    if (!TextUtils.isEmpty(entity.getMethod())) {
                        flag = entity.getMethod();
                    }
                    if (!TextUtils.isEmpty(entity.getFlag())) {
                        ifUploadWorks = entity.getFlag();
                    }
                    if (!TextUtils.isEmpty(entity.getFlag_msg())) {
                        flag_msg = entity.getFlag_msg();
                    }
                    tvWorksListBallot.setText("总得票数 " + entity.getSum());
                    if (entity.getSum() <= 0) {
                        tvWorksListRanking.setText("当前排名 " + "无");
                    } else {
                        tvWorksListRanking.setText("当前排名 " + entity.getChart());
                    }
                    if (entity.getWorkList() != null && entity.getWorkList().size() > 0) {
                        recyclerViewNewMusicWorksList.setVisibility(View.VISIBLE);
                        notData.setVisibility(View.GONE);
                        dataList.clear();
                        dataList.addAll(entity.getWorkList());
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        recyclerViewNewMusicWorksList.setVisibility(View.GONE);
                        notData.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after every successful response, even an unparseable one, so the list's
                // refresh state always ends.
                recyclerViewNewMusicWorksList.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // page steps back if this request fails, so a later load-more retries the failed
        // page.
        HttpPost.getStringData(this, NewMusicApiPresent.GetSelfWorkList(++page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // Clears any error or loading screen from the base class before the new rows are
                // shown.
                showSuccess();
                NewMusicWorksListEntity entity = FastJsonTo.StringToObject(NewMusicWorksListActivity.this, data, NewMusicWorksListEntity.class);
                if (entity != null) {
                    // A non-empty page is appended and the load-more footer is reset. An empty or
                    // null page marks the list as exhausted until onRefresh clears that state.
                    if (entity.getWorkList() != null && entity.getWorkList().size() > 0) {
                        dataList.addAll(entity.getWorkList());
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                        recyclerViewNewMusicWorksList.loadMoreComplete();
                    } else {
                        recyclerViewNewMusicWorksList.setNoMore(true);
                    }
                }
            }

            @Override
            public void fail(String msg) {
                page--;
                // Resets the footer so the user can trigger load-more again, and reports the error
                // in a toast instead of the full-screen error view.
                recyclerViewNewMusicWorksList.loadMoreComplete();
                ToastUtil.showShort(NewMusicWorksListActivity.this, msg);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Deletes a work on the server through a dialog-style request, then removes index pos from
     * dataList only after the server confirms. pos must still be a valid index when the response
     * arrives.
     */
    private void deleteWorks(String id, final int pos) {
        HttpPost.getDataDialog(this, NewMusicApiPresent.DelWork(id), new SuccessListenter() {
            @Override
            public void success(String data) {
                // The response should parse as a Boolean. A null result counts as a failed
                // delete in the check below.
                Boolean entity = FastJsonTo.StringToObject(NewMusicWorksListActivity.this, data, Boolean.class);
                if (Boolean.TRUE.equals(entity)) {
                    // Removes by index, then refreshes the whole adapter. Once the last row is
                    // gone, the empty view replaces the list.
                    dataList.remove(pos);
                    adapter.notifyDataSetChanged();
                    if (dataList.size() == 0) {
                        recyclerViewNewMusicWorksList.setVisibility(View.GONE);
                        notData.setVisibility(View.VISIBLE);
                    } else {
                        recyclerViewNewMusicWorksList.setVisibility(View.VISIBLE);
                        notData.setVisibility(View.GONE);
                    }
                } else {
                    // Any reply other than Boolean TRUE, including false or unparseable data,
                    // shows a delete-failed toast and leaves the list unchanged.
                    ToastUtil.showShort(NewMusicWorksListActivity.this, "删除失败");
                }
            }

            @Override
            public void fail(String msg) {
                // A failed request leaves both the server list and the local list as they were.
                ToastUtil.showShort(NewMusicWorksListActivity.this, msg);
            }
        });
    }
}
