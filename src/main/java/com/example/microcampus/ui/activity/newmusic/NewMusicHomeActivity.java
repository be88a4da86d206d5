/*
 * Shows the music activity's home screen: a banner carousel, a grid of action buttons, a large
 * header image and a paged list of topic entries. loadData fetches page 1 and drives the loading
 * and error states. onRefresh fetches page 1 again, and onLoadMore appends the next page. setData
 * copies each section of a response into lists that the adapters share by reference, then tells
 * the adapters to redraw. The server's sign-up flag decides which screen the sign-up button opens,
 * and a posted EventBus string triggers a refresh.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.entity.NewMusicHomeEntity;
import com.example.microcampus.entity.StyleListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.activity.style.StyleDetailActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.NoScrollGridView;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMusicHomeActivity extends BaseActivity implements OnBannerClickListener,
        XRecyclerView.LoadingListener {
    /**
     * A String posted on EventBus that equals this value makes enrollSuccessCallBack refresh the
     * whole page.
     */
    public static final String EnrollSuccess = "enrollSuccessCallBack";
    /**
     * Assigned by NewMusicHomeActivity_ViewBinding from the activity layout, not from the inflated
     * header.
     */
    Banner bannerHead;
    XRecyclerView xRecyclerViewNewMusicHome;
    // 九宫格的gridview
    private NoScrollGridView gridViewHead;
    private ImageView ivHead;
    /**
     * Refilled on each response that has a non-empty carousel; OnBannerClick indexes into it by
     * banner position.
     */
    private List<Advertisement> adList = new ArrayList<>();
    private NewMusicHomeModuleAdapter moduleAdapter;
    /**
     * The same instance is handed to moduleAdapter through setLabelList, so the grid click handler
     * and the adapter read one list and grid positions map straight to indexes.
     */
    private List<NewMusicHomeEntity.BtnBean> labelList = new ArrayList<>();
    private NewMusicHomeAdapter adapter;
    /**
     * Handed by reference to the list adapter, so changes here show after notifyDataSetChanged; a
     * refresh replaces its contents and loading more appends to them.
     */
    private List<StyleListEntity> homeList = new ArrayList<>();
    /**
     * Set to 1 by onRefresh, raised by onLoadMore and lowered again when a load-more request
     * fails.
     */
    private int page = 1;
    /**
     * "0" means not signed up; it keeps its old value when a response has no sign-up field.
     */
    private String isEnroll = "0"; // 是否报名
    /**
     * Read by onActivityResult to find which row's view count to raise.
     */
    private int pos = 0; // 当前点击的条目位置

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_newmusic_home;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        // Uses the same color that initViewsAndEvents gives the title bar, so the two match.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.new_music_title), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must stay paired with the unregister in onDestroy; without this call
        // enrollSuccessCallBack never receives events.
        EventBus.getDefault().register(this);
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.new_music_title));
        xRecyclerViewNewMusicHome.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The grid and large image live in this header view, so they are looked up in it rather
        // than in the activity layout.
        View view = LayoutInflater.from(this).inflate(R.layout.head_newmusic_home, null);
        gridViewHead = ButterKnife.findById(view, R.id.gridView_head_newmusic_home);
        ivHead = ButterKnife.findById(view, R.id.iv_head_newmusic_home);
        // 设置图片的高
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) bannerHead.getLayoutParams();
        // Divides before multiplying, so the result is rounded down in steps of 7: a width of 1080
        // gives 72 * 7 = 504, and 1000 gives 66 * 7 = 462.
        bannerParams.height = ScreenUtil.getScreenWidth() / 15 * 7;
        bannerHead.setLayoutParams(bannerParams);
        LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) ivHead.getLayoutParams();
        // Multiplies before dividing: a width of 1080 gives 35640 / 100 = 356.
        ivParams.height = ScreenUtil.getScreenWidth() * 33 / 100;
        ivHead.setLayoutParams(ivParams);
        moduleAdapter = new NewMusicHomeModuleAdapter(this);
        gridViewHead.setAdapter(moduleAdapter);
        gridViewHead.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The action is picked by the server-given button name, not by grid position; a
                // name not listed below does nothing.
                String nm = labelList.get(position).getNm();
                switch (nm) {
                    case "btn_sign":   // 征稿报名
                        // Any value other than "0" counts as signed up and opens the success
                        // screen.
                        if ("0".equals(isEnroll)) {
                            readyGo(EventRegistrationActivity.class);
                        } else {
                            readyGo(SuccessRegistrationActivity.class);
                        }
                        break;
                    case "btn_desc":  // 活动介绍
                        readyGo(EventDescriptionActivity.class);
                        break;
                    case "btn_upload":  // 上传作品
                        Bundle bundle = new Bundle();
                        // The upload screen receives the current sign-up flag under the key
                        // "is_sign".
                        bundle.putString("is_sign", isEnroll);
                        readyGo(NewMusicIdentityAuthenticationActivity.class, bundle);
                        break;
                    case "btn_vote":  // 投票评比
                        readyGo(NewMusicVoteActivity.class);
                        break;
                }
            }
        });
        xRecyclerViewNewMusicHome.addHeaderView(view);
        adapter = new NewMusicHomeAdapter();
        xRecyclerViewNewMusicHome.setAdapter(adapter);
        xRecyclerViewNewMusicHome.setLoadingListener(this);
        adapter.setOnItemClickListener(new NewMusicHomeAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int positon) {
                // Stored before the detail screen opens, so the result callback knows which row
                // was opened.
                pos = positon;
                Bundle bundle = new Bundle();
                bundle.putString("from_in", "model");
                bundle.putString("mien_id",homeList.get(positon).getId());
                // Request code 123 is the one onActivityResult checks for.
                readyGoForResult(StyleDetailActivity.class, 123, bundle);
            }
        });
    }

    /**
     * 从详情页返回后，浏览量加一
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the count rises on any return from the detail
        // screen, back press included; for example, 9 views become 10.
        if (requestCode == 123) {
            homeList.get(pos).setScan_num(homeList.get(pos).getScan_num() + 1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 活动报名成功后，回调刷新页面
     *
     * @param str
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enrollSuccessCallBack(String str) {
        // Any other String posted on the bus is ignored.
        if (EnrollSuccess.equals(str)) {
            // Clears an earlier "no more" state so loading more works again after the refresh.
            xRecyclerViewNewMusicHome.setNoMore(false);
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * banner的点击事件
     *
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        // The size check skips clicks whose position is beyond the current ad list.
        if (adList != null && adList.size() > position) {
            FromAdToActivity.goToActivity(adList.get(position), this);
        }
    }

    @Override
    protected void loadData() {
        // The first load shows the loading view before the request, the content on success and an
        // error page on failure.
        HttpPost.getStringData(this, NewMusicApiPresent.getHomeData(page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                NewMusicHomeEntity NewMusicHomeEntity = FastJsonTo.StringToObject(NewMusicHomeActivity.this, response,
                        NewMusicHomeEntity.class);
                // setData accepts a null entity and then changes nothing.
                setData(NewMusicHomeEntity);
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

    /**
     * Each section changes only when the response carries it; a missing carousel hides the banner,
     * while missing buttons, image or list entries leave the old content on screen.
     */
    private void setData(NewMusicHomeEntity NewMusicHomeEntity) {
        if (NewMusicHomeEntity != null) {
            // 标题
            if (!TextUtils.isEmpty(NewMusicHomeEntity.getTitle())) {
                // The server title is shown with a fixed suffix added; an empty title leaves the
                // toolbar unchanged.
                toolbarTitle.setText(NewMusicHomeEntity.getTitle() + "活动专区");
            }
            // 是否报名
            if (!TextUtils.isEmpty(NewMusicHomeEntity.getIs_sign())) {
                isEnroll = NewMusicHomeEntity.getIs_sign();
            }
            // banner
            if (NewMusicHomeEntity.getCarousel() != null && NewMusicHomeEntity.getCarousel().size() > 0) {
                bannerHead.setVisibility(View.VISIBLE);
                adList.clear();
                adList.addAll(NewMusicHomeEntity.getCarousel());
                // The banner gets the same adList instance and this activity as its click
                // listener, so banner positions match adList indexes.
                bannerHead.setList(adList).setImageLoader(new GlideImageLoader())
                        .setBannerStyle(1)
                        .setIndicatorGravity(6).setOnBannerClickListener(this).start();
                bannerHead.setBannerAnimation(AccordionTransformer.class);
            } else {
                bannerHead.setVisibility(View.GONE);
            }
            // 九宫格图标
            if (NewMusicHomeEntity.getBtn() != null && NewMusicHomeEntity.getBtn().size() > 0) {
                labelList.clear();
                labelList.addAll(NewMusicHomeEntity.getBtn());
                moduleAdapter.setLabelList(labelList);
                moduleAdapter.notifyDataSetChanged();
            }
            // 大图
            if (NewMusicHomeEntity.getBanner() != null) {
                ILFactory.getLoader().loadNet(ivHead, NewMusicHomeEntity.getBanner().getUrl(), null);
            }
            // 首页专题分类
            if (NewMusicHomeEntity.getMienList() != null && NewMusicHomeEntity.getMienList().size() > 0) {
                // Replaces the list rather than appending, so a refresh starts again from page 1
                // data.
                homeList.clear();
                homeList.addAll(NewMusicHomeEntity.getMienList());
                adapter.setHomeList(homeList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1, whatever page was loaded last.
        page = 1;
        HttpPost.getStringData(this, NewMusicApiPresent.getHomeData(page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                NewMusicHomeEntity NewMusicHomeEntity = FastJsonTo.StringToObject(NewMusicHomeActivity.this, response,
                        NewMusicHomeEntity.class);
                setData(NewMusicHomeEntity);
                // Marked complete only after the data is applied. On failure, the page's error
                // state is shown and the refresh is marked complete too.
                xRecyclerViewNewMusicHome.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
                xRecyclerViewNewMusicHome.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so the request asks for the next page; fail
        // lowers it again.
        page++;
        HttpPost.getStringData(this, NewMusicApiPresent.getHomeData(page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                NewMusicHomeEntity NewMusicHomeEntity = FastJsonTo.StringToObject(NewMusicHomeActivity.this, response,
                        NewMusicHomeEntity.class);
                if (NewMusicHomeEntity != null) {
                    if (NewMusicHomeEntity.getMienList() != null && NewMusicHomeEntity.getMienList().size() > 0) {
                        // Appends to the existing rows, so 10 rows plus a page of 10 gives 20.
                        homeList.addAll(NewMusicHomeEntity.getMienList());
                        adapter.setHomeList(homeList);
                        adapter.notifyDataSetChanged();
                        xRecyclerViewNewMusicHome.loadMoreComplete();
                    } else {
                        // An empty page stops further load-more calls; setNoMore(false) in
                        // enrollSuccessCallBack turns them back on.
                        xRecyclerViewNewMusicHome.setNoMore(true);
                    }
                }
            }

            @Override
            public void fail(String error) {
                // Rolls back so a retry asks for the same page again: if page 3 fails, page
                // returns to 2 and the next load-more requests 3.
                page--;
                xRecyclerViewNewMusicHome.loadMoreComplete();
                // Shows a toast instead of the error page, so the rows already loaded stay
                // visible.
                ToastUtil.showShort(NewMusicHomeActivity.this, error);
            }

            @Override
            public void before() {

            }
        });
    }
}
