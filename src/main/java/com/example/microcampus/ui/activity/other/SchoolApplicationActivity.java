/*
 * Builds a campus application page from a JSON label list passed in the extras. It keeps only type
 * 1 labels, orders them by app_orderby, puts the first three in a top grid and the rest in a
 * bottom grid. A banner of ads is fetched from the server. Each resume first sets red-dot flags
 * from the shared counters in Constants, then requests fresh counts, which overwrite those
 * counters and set the flags again. Grid taps and banner taps each open the matching target
 * screen.
 */
package com.example.microcampus.ui.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.FromLabelToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.NoScrollGridView;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/*
 * 校园应用
 */
public class SchoolApplicationActivity extends BaseActivity implements OnBannerClickListener {

  /**
   * Defaults to an empty JSON array, so a launch without extras parses to no labels.
   */
  private String labelInfo = "[]";
  private List<StyleLabelEntity> labelList = new ArrayList<>();
  private List<StyleLabelEntity> topLabelList = new ArrayList<>();
  private List<StyleLabelEntity> bottomLabelList = new ArrayList<>();

  @BindView(R.id.noScrollGridView_schoolApplication)
  NoScrollGridView noScrollGridViewSchoolApplication;
  @BindView(R.id.noScrollGridView_schoolApplication_top)
  NoScrollGridView noScrollGridViewSchoolApplicationTop;
  @BindView(R.id.banner_campus_application)
  Banner banner;

  private SchoolApplicationAdapter applicationAdapter;
  private SchoolApplicationTopAdapter topApplicationAdapter;
  private List<Advertisement> adData;

  @Override
  protected void initViewsAndEvents() {
    rlBaseTitle.setVisibility(View.VISIBLE);
    toolbarTitle.setText("校园应用");
    try {
      // Only entries with type 1 are kept. For example, types [1,2,1] keep the first and third
      // entries.
      List<StyleLabelEntity> tempList = JSON.parseArray(labelInfo, StyleLabelEntity.class);
      if (tempList != null && tempList.size() > 0) {
        for (int i = 0; i < tempList.size(); i++) {
          if (1 == tempList.get(i).getType()) {
            labelList.add(tempList.get(i));
          }
        }
      }

      //排序
      Collections.sort(labelList, new Comparator<StyleLabelEntity>() {
        @Override
        public int compare(StyleLabelEntity o1, StyleLabelEntity o2) {
          if (o1.getApp_orderby() > o2.getApp_orderby()) {
            return 1;
          } else if (o1.getApp_orderby() == o2.getApp_orderby()) {
            return 0;
          } else {
            return -1;
          }
        }
      });

      if (labelList != null && labelList.size() > 0) {
        for (int i = 0; i < labelList.size(); i++) {
          // Indices 0 to 2 go to the top grid and the rest to the bottom. For example, five labels
          // give three on top and two below.
          if (i < 3) {
            topLabelList.add(labelList.get(i));
          } else {
            bottomLabelList.add(labelList.get(i));
          }
        }
      }

    } catch (Exception e) {
      // Any parse failure shows a toast, and the adapters below are still built from whatever the
      // lists already hold.
      e.printStackTrace();
      Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
    }

    topApplicationAdapter = new SchoolApplicationTopAdapter(this, topLabelList);
    noScrollGridViewSchoolApplicationTop.setAdapter(topApplicationAdapter);
    noScrollGridViewSchoolApplicationTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes the same list the top adapter was given, so the tapped cell maps to its
        // label.
        FromLabelToActivity.goToActivity(topLabelList.get(position), SchoolApplicationActivity.this, "");
      }
    });

    applicationAdapter = new SchoolApplicationAdapter(this, bottomLabelList);
    noScrollGridViewSchoolApplication.setAdapter(applicationAdapter);

    // 设置Banner的默认高度
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
    int screenWidth = ScreenUtil.getScreenWidth();
    // Integer division happens before multiplying, giving about a 7:15 height-to-width ratio. For
    // example, 1080 gives 72*7 = 504, and 1000 gives 66*7 = 462.
    int height = screenWidth / 15 * 7;
    layoutParams.height = height;
    banner.setLayoutParams(layoutParams);
    banner.setOnBannerClickListener(this);

    // This listener is registered on the bottom grid and reads bottomLabelList, which that grid's
    // adapter uses.
    noScrollGridViewSchoolApplication.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        FromLabelToActivity.goToActivity(bottomLabelList.get(position), SchoolApplicationActivity.this, "");
      }
    });

  }

  @Override
  protected void loadData() {
    HttpPost.getStringData(this, ApiPresent.getgetApplicationAdListParams(), new SuccessLoadingListenter() {
      @Override
      public void before() {
        showLoading();
      }

      @Override
      public void success(String data) {
        showSuccess();
        // Ads are read from the adData key of the response, and a null result hides the banner.
        adData = FastJsonTo.StringToList(SchoolApplicationActivity.this, data, Advertisement.class, "adData");
        if (adData != null) {
          banner.setDrawable(getResources().getDrawable(R.mipmap.bg_banner));
          banner.setList(adData).setBannerStyle(7).setImageLoader(new GlideImageLoader()).start();
          banner.setBannerAnimation(AccordionTransformer.class);
        } else {
          banner.setVisibility(View.GONE);
        }
      }

      @Override
      public void fail(String message) {
        // On failure the loading state is still cleared, so the grids stay usable and only the
        // banner is hidden.
        showSuccess();
        banner.setVisibility(View.GONE);
      }
    });

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Label id 7 follows SIGN_NUM and id 6 follows LEAVE_NUM, and any nonzero count shows the red
    // dot. These cached values give an immediate display before loadHomeRedNum returns.
    for (int i = 0; i < topLabelList.size(); i++) {
      if (topLabelList.get(i).getId().equals("7")) {
        if (Constants.SIGN_NUM == 0) {
          topLabelList.get(i).setShowRed(false);
        } else {
          topLabelList.get(i).setShowRed(true);
        }
      } else if (topLabelList.get(i).getId().equals("6")) {
        if (Constants.LEAVE_NUM == 0) {
          topLabelList.get(i).setShowRed(false);
        } else {
          topLabelList.get(i).setShowRed(true);
        }
      }
    }
    // Relies on initViewsAndEvents having already created both adapters.
    topApplicationAdapter.notifyDataSetChanged();


    for (int i = 0; i < bottomLabelList.size(); i++) {
      // In the bottom grid only label id 12 has a dot, driven by TOPIC_NUM.
      if (bottomLabelList.get(i).getId().equals("12")) {
        if (Constants.TOPIC_NUM == 0) {
          bottomLabelList.get(i).setShowRed(false);
        } else {
          bottomLabelList.get(i).setShowRed(true);
        }
      }
    }
    applicationAdapter.notifyDataSetChanged();

    loadHomeRedNum();
  }

  /**
   * 获取各类红点数量并刷新标签
   */
  private void loadHomeRedNum() {

    HttpPost.getStringData(this, ApiPresent.getNoRed(), new SuccessLoadingListenter() {

      @Override
      public void before() {

      }

      @Override
      public void success(String data) {
        ToastEntity tempData = FastJsonTo.StringToObject(SchoolApplicationActivity.this, data, ToastEntity.class);
        if (tempData != null) {
          Constants.SIGN_NUM = tempData.getSign();
          Constants.NOTICE_NUM = tempData.getCpass();
          Constants.LEAVE_NUM = tempData.getLeave_num();
          Constants.TOPIC_NUM = tempData.getTopic_num();

          for (int i = 0; i < topLabelList.size(); i++) {
            if (topLabelList.get(i).getId().equals("7")) {
              if (Constants.SIGN_NUM == 0) {
                topLabelList.get(i).setShowRed(false);
              } else {
                topLabelList.get(i).setShowRed(true);
              }
            } else if (topLabelList.get(i).getId().equals("6")) {
              if (Constants.LEAVE_NUM == 0) {
                topLabelList.get(i).setShowRed(false);
              } else {
                topLabelList.get(i).setShowRed(true);
              }
            }
          }
          topApplicationAdapter.notifyDataSetChanged();

          for (int i = 0; i < bottomLabelList.size(); i++) {
            if (bottomLabelList.get(i).getId().equals("12")) {
              if (Constants.TOPIC_NUM == 0) {
                bottomLabelList.get(i).setShowRed(false);
              } else {
                bottomLabelList.get(i).setShowRed(true);
              }
            }
          }
          applicationAdapter.notifyDataSetChanged();

        }
      }

      @Override
      public void fail(String message) {
        // A failed request shows the server message, and the flags set earlier from the cached
        // counters stay as they are.
        ToastUtil.showShort(SchoolApplicationActivity.this, message);
      }
    });
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
    // Without extras labelInfo keeps its default, and the page shows empty grids.
    if (extras != null) {
      labelInfo = extras.getString("entity");
    }
  }

  @Override
  protected boolean setOtherStatusBar() {
    return false;
  }

  @Override
  protected int getBaseContentViewLayout() {
    return R.layout.activity_schoolapplication;
  }

  @Override
  public void OnBannerClick(int position) {
    // A click is recorded in the local click database only when the ad has an id, with the time in
    // whole seconds (millis / 1000). Navigation then happens in either case.
    if (!TextUtils.isEmpty(adData.get(position).getId()))
      ClickAdsDB.getClickAdsDB(this).addClickAdData(Constants.USER_ID, "" + Constants.IDENTITY, adData.get(position).getId(), String.valueOf((System.currentTimeMillis()) / 1000));
    FromAdToActivity.goToActivity(adData.get(position), this);

  }

}
