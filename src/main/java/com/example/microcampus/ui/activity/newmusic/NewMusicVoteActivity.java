/*
 * Lists the works of a music contest so the user can tick several and submit one vote for all of
 * them. loadData fetches page 1 with full-screen loading and error states and shows the banner and
 * title. onLoadMore appends later pages, and onRefresh reloads page 1 without the loading overlay.
 * The activity and the adapter share one list of work entities, and each entity's choose flag
 * records the ticks. Confirming joins the chosen ids and posts them. A vote that succeeds, or a
 * return from the search screen with RESULT_OK, triggers onRefresh.
 */
package com.example.microcampus.ui.activity.newmusic;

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
import com.example.microcampus.entity.NewMusicVoteEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.activities.VideoPlayerActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMusicVoteActivity extends BaseActivity implements XRecyclerView.LoadingListener,View.OnClickListener{

    @BindView(R.id.iv_newmusic_vote_pic)
    ImageView ivVotePic;
    @BindView(R.id.ll_newmusic_vote_search)
    LinearLayout llVoteSearch;
    @BindView(R.id.xRecyclerView_newmusic_vote)
    XRecyclerView xRecyclerViewVote;
    @BindView(R.id.tv_newmusic_vote_confirm)
    TextView tvVoteConfirm;
    @BindView(R.id.ll_newmusic_vote_notData)
    LinearLayout notData;

    /**
     * This list object is handed to the adapter by setDataList, so both sides read the same
     * instance; it is emptied and refilled in place rather than replaced.
     */
    private List<NewMusicVoteEntity.WorksList> dataList=new ArrayList<>();

    private NewMusicVoteAdapter adapter;
    /**
     * Number of the last page requested. It is reset to 1 by onRefresh, raised by onLoadMore and
     * lowered again only when a load-more request fails.
     */
    private int page=1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_newmusic_vote;

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.new_music_title),0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.new_music_title));

        ivToolbarRight3.setVisibility(View.VISIBLE);
        ivToolbarRight3.setImageResource(R.mipmap.ic_newmusic_ranking);

        ivToolbarRight3.setOnClickListener(this);
        llVoteSearch.setOnClickListener(this);
        tvVoteConfirm.setOnClickListener(this);


        LinearLayout.LayoutParams layoutLP= (LinearLayout.LayoutParams) ivVotePic.getLayoutParams();
        // Integer division runs before the multiply, so the result is rounded down in steps of 7:
        // a 1080 px screen gives 72*7 = 504, and a 1000 px screen gives 66*7 = 462 instead of 466.
        layoutLP.height=ScreenUtil.getScreenWidth()/15*7;
        ivVotePic.setLayoutParams(layoutLP);


        adapter=new NewMusicVoteAdapter();
        xRecyclerViewVote.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        xRecyclerViewVote.setAdapter(adapter);

        // Pull-to-refresh is switched off. onRefresh therefore runs only when this class calls it,
        // after a vote or after the search screen returns.
        xRecyclerViewVote.setPullRefreshEnabled(false);
        xRecyclerViewVote.setLoadingListener(this);

        // Both callbacks index into dataList with the adapter position, which is valid because the
        // adapter is rendering this same list.
        adapter.setOnClickListener(new NewMusicVoteAdapter.onClickListener() {
            @Override
            public void onClick(int position) {

                // Flips the tick on the work entity itself. getVoteWorks later reads these flags,
                // so the entity is the only record of what is selected.
                if(dataList.get(position).isChoose()){
                    dataList.get(position).setChoose(false);
                }else{
                    dataList.get(position).setChoose(true);
                }
                // Rebinds every row so the tapped checkbox picks up its new icon.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onLookDetail(int position) {
                Bundle bundle=new Bundle();
                bundle.putString("videoUrl",dataList.get(position).getUrl());
                readyGo(VideoPlayerActivity.class,bundle);

            }
        });

    }

    @Override
    protected void loadData() {
        // Uses the page field instead of a literal 1. On first load that field is 1, but it could
        // hold a higher page if loadData were called again after paging.
        HttpPost.getStringData(this, NewMusicApiPresent.GetWorkList("", page), new SuccessLoadingListenter() {
            @Override
            public void success(String msg) {
                showSuccess();
                // The work list is read from under the "info" key of the response; a null result
                // leaves the screen unchanged apart from showSuccess.
                NewMusicVoteEntity entity= FastJsonTo.StringToObject(NewMusicVoteActivity.this,msg,NewMusicVoteEntity.class,"info");
                if(entity!=null){


                    ILFactory.getLoader().loadNet(ivVotePic,entity.getImg(),null);
                    toolbarTitle.setText(entity.getTitle()+"投票");

                    // An empty or missing list hides both the list and the confirm button and
                    // shows the empty-state view, so a vote cannot be submitted with nothing
                    // listed.
                    if(entity.getWorkList()!=null&&entity.getWorkList().size()>0){

                        xRecyclerViewVote.setVisibility(View.VISIBLE);
                        tvVoteConfirm.setVisibility(View.VISIBLE);
                        notData.setVisibility(View.GONE);
                        // Clearing and refilling in place keeps the adapter's reference valid;
                        // setDataList then hands over the same instance again.
                        dataList.clear();
                        dataList.addAll(entity.getWorkList());
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                    }else{
                        xRecyclerViewVote.setVisibility(View.GONE);
                        tvVoteConfirm.setVisibility(View.GONE);
                        notData.setVisibility(View.VISIBLE);

                    }
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });

    }

    @Override
    public void onRefresh() {

        // Starting over at page 1 means later load-more calls continue from page 2.
        page=1;
        HttpPost.getStringData(this, NewMusicApiPresent.GetWorkList("", 1), new SuccessLoadingListenter() {
            @Override
            public void success(String msg) {
                NewMusicVoteEntity entity= FastJsonTo.StringToObject(NewMusicVoteActivity.this,msg,NewMusicVoteEntity.class,"info");
                if(entity!=null){

                    // Same visibility rules as loadData, but without showSuccess/showLoading, so
                    // the current list stays visible while the reload runs.
                    if(entity.getWorkList()!=null&&entity.getWorkList().size()>0){

                        xRecyclerViewVote.setVisibility(View.VISIBLE);
                        tvVoteConfirm.setVisibility(View.VISIBLE);
                        notData.setVisibility(View.GONE);
                        dataList.clear();
                        dataList.addAll(entity.getWorkList());
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                    }else{
                        xRecyclerViewVote.setVisibility(View.GONE);
                        tvVoteConfirm.setVisibility(View.GONE);
                        notData.setVisibility(View.VISIBLE);
                    }
                    xRecyclerViewVote.refreshComplete();

                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(NewMusicVoteActivity.this,error);
                xRecyclerViewVote.refreshComplete();
            }

            @Override
            public void before() {

            }
        });


    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request and lowered again on failure, so a failed
        // request asks for the same page on the next load-more.
        page++;
        HttpPost.getStringData(this, NewMusicApiPresent.GetWorkList("", page), new SuccessLoadingListenter() {
            @Override
            public void success(String msg) {
                NewMusicVoteEntity entity= FastJsonTo.StringToObject(NewMusicVoteActivity.this,msg,NewMusicVoteEntity.class,"info");
                if(entity!=null){

                    // A page with works is appended after the rows already shown. An empty page
                    // marks the end with setNoMore, and page keeps its raised value.
                    if(entity.getWorkList()!=null&&entity.getWorkList().size()>0){
                        dataList.addAll(entity.getWorkList());
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                        xRecyclerViewVote.loadMoreComplete();
                    }else{
                        xRecyclerViewVote.setNoMore(true);
                    }
                }
            }

            @Override
            public void fail(String error) {
                page--;
                ToastUtil.showShort(NewMusicVoteActivity.this,error);
                xRecyclerViewVote.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 101 is the request code passed to the search screen below. On RESULT_OK the list is
        // reloaded so vote counts and states done from search appear here.
        if(requestCode==101&&resultCode==RESULT_OK){
            onRefresh();
        }

    }

    @Override
    public void onClick(View v) {
        if(v==ivToolbarRight3){
            readyGo(NewMusicRankingActivity.class);
        }else if(v==llVoteSearch){
            readyGoForResult(NewMusicVoteSearchActivity.class,101);
        }else if(v==tvVoteConfirm){

            // getVoteWorks returns "" when nothing is ticked, which TextUtils.isEmpty treats as
            // empty.
            if(TextUtils.isEmpty(getVoteWorks())){
                ToastUtil.showShort(NewMusicVoteActivity.this,"您还未选择投票的作品");
                return;
            }

            LogUtil.e("选择的投票人-->",getVoteWorks());
            vote();
        }

    }

    // Comma-separated ids of the chosen works
    private String getVoteWorks(){

        // Ticked works are first gathered in list order, then their ids are joined. For example,
        // if the works have ids 3, 8 and 12 and only 3 and 12 are ticked, the result is "3,12";
        // with no ticks the loop adds nothing and "" is returned.
        List<NewMusicVoteEntity.WorksList> list=new ArrayList<>();

        for(int i=0;i<dataList.size();i++){
            if(dataList.get(i).isChoose()){
                list.add(dataList.get(i));
            }
        }

        String works="";

        for(int j=0;j<list.size();j++){
            if(j==0){
                works=list.get(j).getId();
            }else{
                works+=","+list.get(j).getId();
            }
        }

        return works;
    }

    private void vote(){
        // The id string is rebuilt here from the current flags rather than reusing the value
        // checked in onClick; nothing changes between the two calls.
        HttpPost.getDataDialog(NewMusicVoteActivity.this, NewMusicApiPresent.AddVote(getVoteWorks()), new SuccessListenter() {
            @Override
            public void success(String msg) {
                // The response body is parsed as a Boolean, and comparing with Boolean.TRUE counts
                // a null parse result as a failed vote.
                boolean isVote=Boolean.TRUE.equals(FastJsonTo.StringToObject(NewMusicVoteActivity.this,msg,Boolean.class));
                if(isVote){
                    // After a successful vote the list is reloaded from page 1, so the shown
                    // entities, counts and ticks come from the server's new response.
                    onRefresh();
                    ToastUtil.showShort(NewMusicVoteActivity.this,"投票成功");
                }else{
                    ToastUtil.showShort(NewMusicVoteActivity.this,"投票失败");
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(NewMusicVoteActivity.this,error);
            }
        });
    }
}
