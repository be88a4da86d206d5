/*
 * Runs the style home screen: a recycler list whose header holds an advert banner and a label
 * grid, all filled from the home endpoint. loadData and onRefresh fetch page 1 and fill the
 * banner, the labels and the list, while onLoadMore appends later pages. listData and labelData
 * are shared by the adapters and the callbacks, and positions into listData drive item clicks,
 * praise toggles and the result that comes back from the detail screen. The header must be built
 * in initViewsAndEvents before any home response arrives, because the success handlers of loadData
 * and onRefresh write to the banner and label adapter that it creates.
 */
package com.example.microcampus.ui.activity.style;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.StyleApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.PraiseEntity;
import com.example.microcampus.entity.StyleEntity;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.entity.StyleListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.NoScrollGridView;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页=》的风采
 *
 */


public class StyleActivity extends BaseActivity implements OnBannerClickListener,XRecyclerView.LoadingListener, View.OnClickListener{
  /**
   * Request code for the label-editing screen; its result replaces the label grid.
   */
  private static final int RESULTCODE_MYAPP = 101;
  /**
   * Request code for the detail screen; its result updates the praise flag of the row at
   * refreshPosition.
   */
  private static final int RESULTCODE_DETAIL_PRAISE=201;
  /**
   * Last requested list page. It is reset to 1 on load and on refresh, and raised before each
   * load-more request.
   */
  private int page = 1;
  private Banner banner_elegant_demeanour_head;
  private NoScrollGridView gridView_elegant_demeanour_head_type;

  XRecyclerView xRecyclerView_elegant_demeanour;
  private LinearLayoutManager linearLayoutManager;

  private ArrayList<StyleListEntity> listData = new ArrayList<>();
  private ArrayList<StyleLabelEntity> labelData = new ArrayList<>();

  private StyleHomeListAdapter listAdapter;
  private StyleHomeLabelAdapter appAdapter;

  private List<Advertisement> advertisements;

  /**
   * Row last opened in the detail screen, kept so onActivityResult knows which row to update.
   */
  private int refreshPosition=0;

  @Override
  public void onClick(View view) {
    // In this class only the toolbar's right text is given this listener, so each click here opens
    // the see-all screen.
    readyGo(StyleSeeAllActivity.class);
  }

  @Override
  protected int getBaseContentViewLayout() {
    return R.layout.activity_elegant_demeanour;
  }

  @Override
  protected boolean setOtherStatusBar() {
    return false;
  }

  @Override
  protected void getBundleExtras(Bundle extras) {

  }

  @Override
  protected void initViewsAndEvents() {
    rlBaseTitle.setVisibility(View.VISIBLE);
    toolbarTitle.setText(R.string.style);
    tvToolbarRight.setOnClickListener(this);
    initRecycleView();
  }

  public void initRecycleView() {
    linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    xRecyclerView_elegant_demeanour.setLayoutManager(linearLayoutManager);
    // The header is built here, so the banner and the label adapter exist before any response
    // handler uses them.
    xRecyclerView_elegant_demeanour.addHeaderView(getHead());
    xRecyclerView_elegant_demeanour.setLoadingListener(this);
    listAdapter = new StyleHomeListAdapter(this);
    xRecyclerView_elegant_demeanour.setAdapter(listAdapter);
    listAdapter.setOnItemClickListener(new StyleHomeListAdapter.onItemClickListener() {
      @Override
      public void onItemClick(int position) {
        refreshPosition=position;
        Bundle bundle1=new Bundle();
        // The detail screen gets the row's id and the origin tag "home"; the banner path sends
        // "ad" instead.
        bundle1.putString("mien_id",listData.get(position).getId());
        bundle1.putString("from_in","home");
        readyGoForResult(StyleDetailActivity.class,RESULTCODE_DETAIL_PRAISE,bundle1);
      }

      @Override
      public void onPraiseClick(int position) {
        // The row id goes into the request, and the position is used to update that row when the
        // response arrives.
        doPraise(listData.get(position).getId(),position);
      }
    });
  }

  public View getHead() {
    View headerView = LayoutInflater.from(this).inflate(R.layout.activity_elegant_demeanour_head, null);
    banner_elegant_demeanour_head = ButterKnife.findById(headerView,R.id.banner_elegant_demeanour_head);
    gridView_elegant_demeanour_head_type = ButterKnife.findById(headerView,R.id.gridView_elegant_demeanour_head_type);
    appAdapter = new StyleHomeLabelAdapter(this);

    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner_elegant_demeanour_head.getLayoutParams();
    // The division runs first in integer arithmetic: a width of 1080 gives 1080 / 15 = 72, and 72
    // * 7 = 504 pixels, roughly a 7:15 height-to-width ratio.
    params.height = (ScreenUtil.getScreenWidth() / 15* 7);
    banner_elegant_demeanour_head.setLayoutParams(params);

    gridView_elegant_demeanour_head_type.setAdapter(appAdapter);
    appAdapter.setOnAllBtnClickListener(new StyleHomeLabelAdapter.onAllBtnClickListener() {
      @Override
      public void onClick() {
        // Label editing is opened for a result, which onActivityResult handles under
        // RESULTCODE_MYAPP.
        readyGoForResult(StyleAllActivity.class,RESULTCODE_MYAPP);

      }
    });
    return headerView;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The two request codes are checked separately, and each one needs RESULT_OK.
    if(requestCode==RESULTCODE_MYAPP&&resultCode==RESULT_OK){
      // An empty or missing list leaves the current labels in place.
      ArrayList<StyleLabelEntity> dataArray = (ArrayList<StyleLabelEntity>) data.getSerializableExtra("MYAPPLICATIONDATA");
      if(dataArray!=null&&dataArray.size()>0){
        labelData.clear();
        labelData.addAll(dataArray);
        appAdapter.setList(labelData);
        appAdapter.notifyDataSetChanged();
      }
    }
    if(requestCode==RESULTCODE_DETAIL_PRAISE&&resultCode==RESULT_OK){
      // A missing extra counts as not praised.
      boolean isClickPraise= data.getBooleanExtra("isClickPraise",false);
      // The adapter flags are set before notifyDataSetChanged so that the rebind sees which row
      // came back from the detail screen.
      listAdapter.setFromDetailClickPraise(true);
      listAdapter.setRefreshPosition(refreshPosition);
      // The detail screen's praise state overwrites this row's flag; the like count is not changed
      // here.
      if(isClickPraise){
        listData.get(refreshPosition).setUser_is_zan(1);
      }else {
        listData.get(refreshPosition).setUser_is_zan(0);
      }
      listAdapter.notifyDataSetChanged();
    }
  }

  private  void doPraise( String mien_id, final  int position) {
    HttpPost.getDataDialog(StyleActivity.this, StyleApiPresent.getMienPraiseParams(mien_id),
            new SuccessListenter() {
              @Override
              public void success(String response) {
                // A response that cannot be parsed returns early and leaves the row untouched.
                PraiseEntity entity = FastJsonTo.StringToObject(StyleActivity.this, response, PraiseEntity.class);
                if (entity == null) return;
                // Info 0 means the praise was removed: the flag is cleared and the count drops by
                // one, floored at 0, so 3 becomes 2 and 0 stays 0. Any other value sets the flag
                // and adds one.
                if (entity.getInfo()==0){
                  listData.get(position).setUser_is_zan(0);
                  if(listData.get(position).getLike_num()>0){
                    listData.get(position).setLike_num(listData.get(position).getLike_num()-1);
                  }else {
                    listData.get(position).setLike_num(0);
                  }
                  ToastUtil.showShort(StyleActivity.this,getResources().getString(R.string.praise_cancle));
                }else {
                  listData.get(position).setUser_is_zan(1);
                  listData.get(position).setLike_num(listData.get(position).getLike_num()+1);
                  ToastUtil.showShort(StyleActivity.this,getResources().getString(R.string.praise_success));
                }
                listAdapter.notifyDataSetChanged();

              }

              @Override
              public void fail(String e) {
                ToastUtil.showShort(StyleActivity.this, e);
              }

            });
  }

  @Override
  protected void loadData() {
    // The page resets to 1 to match the page-1 request below.
    this.page = 1;
    HttpPost.getStringData(StyleActivity.this, StyleApiPresent.getMienHomeParams(1),
            new SuccessLoadingListenter() {
              @Override
              public void success(String response) {
                showSuccess();
                // Labels are cleared up front and refilled only from a non-empty response list,
                // while listData is appended to rather than cleared.
                labelData.clear();

                StyleEntity entity = FastJsonTo.StringToObject(StyleActivity.this, response, StyleEntity.class);
                if (entity != null) {
                  advertisements = entity.getSlideData();
                  if (advertisements!=null && advertisements.size() > 0) {
                    // The banner is shown only when there are adverts and hidden otherwise; the
                    // refresh path never hides it.
                    banner_elegant_demeanour_head.setVisibility(View.VISIBLE);
                    banner_elegant_demeanour_head.setList(advertisements)
                            .setImageLoader(new GlideImageLoader())
                            .setBannerStyle(1)
                            .setIndicatorGravity(6)
                            .setOnBannerClickListener(StyleActivity.this)
                            .start();
                    banner_elegant_demeanour_head.setBannerAnimation(AccordionTransformer.class);

                  } else {
                    banner_elegant_demeanour_head.setVisibility(View.GONE);
                  }

                  List<StyleLabelEntity> styleLabelEntities = entity.getLabel();
                  if(styleLabelEntities!=null&&styleLabelEntities.size()>0){
                    labelData.clear();
                    labelData.addAll(styleLabelEntities);
                    appAdapter.setList(labelData);
                    appAdapter.notifyDataSetChanged();
                  }

                  List<StyleListEntity> styleExamEntities = entity.getListData();
                  if (styleExamEntities != null && styleExamEntities.size() > 0) {
                    listData.addAll(styleExamEntities);
                    // setData receives the whole accumulated list, not just the new rows.
                    listAdapter.setData(listData);
                  }
                  // See all is shown only when the level constant equals "1" and the response's
                  // is_show_all is 1, and nothing here hides it again.
                  if (!TextUtils.isEmpty(Constants.LEVEL)&& "1".equals(Constants.LEVEL)&&1 == entity.getIs_show_all()) {
                    tvToolbarRight.setVisibility(View.VISIBLE);
                    tvToolbarRight.setText(R.string.seeAll);
                  }
                 // The empty view appears only when the adverts, the list rows and the labels are
                 // all empty; any one of them keeps the content on screen.
                 if ((advertisements==null || advertisements.size() <= 0) && (listData == null || listData.size() <= 0)&&(labelData == null || labelData.size() <= 0)) {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                  }

                } else {
                  showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }

              }

              @Override
              public void fail(String e) {
                showError(e);
              }

              @Override
              public void before() {
                showLoading();
              }
            });
  }

  @Override
  public void onRefresh() {
    // Refresh has no before step, so no full-screen loading view covers the list.
    this.page = 1;
    HttpPost.getStringData(StyleActivity.this, StyleApiPresent.getMienHomeParams(1),
            new SuccessLoadingListenter() {
              @Override
              public void success(String response) {
                // Rows are cleared before parsing, unlike in loadData, so a refreshed page 1
                // replaces the list rather than extending it.
                listData.clear();
                //首页obj
                StyleEntity entity = FastJsonTo.StringToObject(StyleActivity.this, response, StyleEntity.class);
                if (entity != null) {
                  advertisements = entity.getSlideData();
                  //广告栏
                  if (advertisements!=null&&advertisements.size() > 0) {
                    banner_elegant_demeanour_head.setList(advertisements)
                            .setImageLoader(new GlideImageLoader())
                            .setBannerStyle(1)
                            .setIndicatorGravity(6)
                            .setOnBannerClickListener(StyleActivity.this)
                            .start();
                    banner_elegant_demeanour_head.setBannerAnimation(AccordionTransformer.class);

                  }

                  List<StyleLabelEntity> styleLabelEntities = entity.getLabel();
                  // Labels are replaced only by a non-empty list, yet the adapter is rebound below
                  // in every case.
                  if(styleLabelEntities!=null&&styleLabelEntities.size()>0){
                    labelData.clear();
                    labelData.addAll(styleLabelEntities);
                  }
                  appAdapter.setList(labelData);
                  appAdapter.notifyDataSetChanged();

                  List<StyleListEntity> styleExamEntities = entity.getListData();
                  if (styleExamEntities != null && styleExamEntities.size() > 0) {
                    listData.addAll(styleExamEntities);
                  }
                  listAdapter.setData(listData);


                  if ((advertisements==null || advertisements.size() <= 0) && (listData == null || listData.size() <= 0)&&(labelData == null || labelData.size() <= 0)) {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                  }
                } else {
                  showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // Ends the refresh indicator; the fail path ends it as well.
                xRecyclerView_elegant_demeanour.refreshComplete();
              }

              @Override
              public void fail(String e) {
                showError(e);
                xRecyclerView_elegant_demeanour.refreshComplete();
              }

              @Override
              public void before() {

              }
            });
  }

  @Override
  public void onLoadMore() {
    // The page is incremented before the request and rolled back on failure, so a failed page is
    // asked for again on the next attempt.
    HttpPost.getStringData(StyleActivity.this, StyleApiPresent.getMienHomeParams(++page),
            new SuccessLoadingListenter() {
              @Override
              public void success(String response) {

                // Later pages are read straight from the response's listData array instead of from
                // a full StyleEntity.
                List<StyleListEntity> styleListEntities = FastJsonTo.StringToList(StyleActivity.this, response, StyleListEntity.class, "listData");
                if (styleListEntities != null && styleListEntities.size()> 0) {
                  listData.addAll(styleListEntities);
                  listAdapter.setData(listData);
                  xRecyclerView_elegant_demeanour.loadMoreComplete();
                } else {
                  // An empty or unparsed page marks the list as having no more data, and page
                  // keeps its raised value.
                  xRecyclerView_elegant_demeanour.setNoMore(true);
                }

              }

              @Override
              public void fail(String e) {
                page--;
                ToastUtil.showShort(StyleActivity.this, e);
                xRecyclerView_elegant_demeanour.loadMoreComplete();
              }

              @Override
              public void before() {

              }
            });
  }

  @Override
  public void OnBannerClick(int position) {
    // The position indexes advertisements, the list last handed to the banner. The detail screen
    // is opened with origin "ad" and no result is expected.
    if (advertisements!= null && advertisements.size() > 0) {
      Bundle bundle1=new Bundle();
      bundle1.putString("mien_id",advertisements.get(position).getId());
      bundle1.putString("from_in","ad");
      readyGo(StyleDetailActivity.class,bundle1);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Autoplay runs only while the activity is visible: it starts here and stops in onStop.
    banner_elegant_demeanour_head.startAutoPlay();
  }

  @Override
  public void onStop() {
    super.onStop();
    banner_elegant_demeanour_head.stopAutoPlay();
  }

}
