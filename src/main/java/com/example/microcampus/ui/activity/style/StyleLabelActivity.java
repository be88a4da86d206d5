/*
 * Shows the child labels of one style category as swipeable pages under a tab strip, plus a
 * full-screen popup that lists every label for jumping straight to one. The category title and id
 * arrive as extras, and loadData posts that id, fills the shared labelList, builds one
 * StyleLabelFragment per label and then wires the adapter, ViewPager and TitleIndicator together.
 * The same labelList object backs both the page adapter and the popup's tag adapter, and index
 * remembers the selected page so the popup can highlight it. Opening and closing the popup swaps
 * the two heart header layouts and hides or restores the toolbar back button.
 */
package com.example.microcampus.ui.activity.style;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.api.StyleApiPresent;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.FlowTagLayout.FlowTagLayout;
import com.example.microcampus.widget.FlowTagLayout.OnTagSelectListener;
import com.example.microcampus.widget.TitleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * - 风格
 */
public class StyleLabelActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from the TITLE and TITLEID extras and left as empty strings when no extras bundle is
     * given; titleId is the parameter sent by loadData.
     */
    private String title = "";
    private String titleId = "";
    /**
     * Position of the page last selected in the indicator; it starts at 0 and is handed to the
     * popup adapter so the popup marks the current label.
     */
    private int index = 0;

    /**
     * These view fields are assigned and cleared by StyleLabelActivity_ViewBinding, so they must
     * stay visible to that class.
     */
    TitleIndicator titleIndicator;
    ImageView iv_allTitle;//显示所有title
    ImageView iv_heart_close;//中间关闭按钮
    ViewPager viewpager;
    RelativeLayout rl_heart_part;//部分显示心加心
    RelativeLayout rl_heart_all;//全部显示心加心

    /**
     * One instance for the activity's whole life: it is cleared and refilled in place, and both
     * adapters hold this same reference, so assigning a new list would leave them showing stale
     * data.
     */
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>(); // 所有的labelList
    private ArrayList<Fragment> fragmentList = new ArrayList<>(); // 每个fragmentBean
    private StyleLabelAdapter adapter;

    private PopupWindow mPopupWindow;
    private AllTitlePopupAdapter titlePopupAdapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_heartlinkedtoheart;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // toolbarTitle reads title here, so getBundleExtras must already have run or the toolbar
        // shows an empty string.
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(title);
        iv_allTitle.setOnClickListener(this);
        iv_heart_close.setOnClickListener(this);
        // The popup is built once, up front, and stays hidden until iv_allTitle is clicked.
        showPopupWindow();
    }

    @Override
    protected void loadData() {
        // Callback order is before, which shows the loading state, and then either success or
        // fail, which replaces it.
        HttpPost.getStringData(this, StyleApiPresent.getMienChildListParams(titleId), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                List<StyleItemLabelEntity> tempList = FastJsonTo.StringToList(StyleLabelActivity.this, json, StyleItemLabelEntity.class, "label");
                // A null or empty parse result shows the empty-data view and leaves the pager
                // without an adapter.
                if (tempList != null && tempList.size() > 0) {
                    labelList.clear();
                    labelList.addAll(tempList);

                    //初始化每一个Fragment
                    for (int i = 0; i < labelList.size(); i++) {
                        StyleLabelFragment fragment = new StyleLabelFragment();
                        Bundle bundle = new Bundle();
                        // Each fragment receives only its label's id under label_id, and fragment
                        // i matches labelList entry i, which the adapter relies on.
                        bundle.putString("label_id", labelList.get(i).getId());
                        fragment.setArguments(bundle);
                        fragmentList.add(fragment);
                    }

                    if (fragmentList != null && fragmentList.size() > 0) {
                        adapter = new StyleLabelAdapter(getSupportFragmentManager(), labelList, fragmentList);
                        viewpager.setAdapter(adapter);
                        titleIndicator.setViewPager(viewpager);
                        titleIndicator.setMyOnPageChangeListener(new TitleIndicator.MyOnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int i) {
                                // Only page selection is tracked; for example, swiping to the
                                // third label sets index to 2 for the next time the popup opens.
                                index = i;
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                    }
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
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

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            title = extras.getString("TITLE");
            titleId = extras.getString("TITLEID");
        }
    }

    public void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_showalltitle, null);
        // The tag adapter starts out with the still-empty labelList, and the labels reach it later
        // through that same list object.
        FlowTagLayout flowTagLayout = (FlowTagLayout) ButterKnife.findById(contentView, R.id.flowTagLayout);
        titlePopupAdapter = new AllTitlePopupAdapter(this);
        titlePopupAdapter.setList(labelList);
        flowTagLayout.setTagCheckedMode(1);
        flowTagLayout.setAdapter(titlePopupAdapter);
        flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // For each selected position the tag is marked, the pager is moved through the
                // indicator, and the popup closes; a single selection therefore means a single
                // jump.
                for (Integer position : selectedList) {
                    titlePopupAdapter.setChoosePos(position);
                    titlePopupAdapter.notifyDataSetChanged();
                    titleIndicator.setCurrentItem(position);
                    dismissPopup();
                }
            }
        });

        // The popup fills the screen and takes neither outside touches nor focus, so it closes
        // through iv_heart_close, a tag pick, or the back key handled in onBackPressed.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
    }

    @Override
    public void onClick(View view) {
        if (view == iv_allTitle) {
            // Switches the header to the all-labels layout and hides the back arrow while the
            // popup is open.
            toolbarBack.setVisibility(View.GONE);
            rl_heart_all.setVisibility(View.VISIBLE);
            rl_heart_part.setVisibility(View.GONE);

            // Before showing, the list and the highlight are refreshed from index so the popup
            // reflects the current page.
            if (mPopupWindow != null && !mPopupWindow.isShowing()) {
                titlePopupAdapter.setList(labelList);
                titlePopupAdapter.setChoosePos(index);
                titlePopupAdapter.notifyDataSetChanged();
                // Only on API 24 is the popup placed by window coordinates just below the icon: an
                // icon at y=200 that is 48 tall gives y=248. Other versions drop it down from the
                // icon.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    int[] location = new int[2];
                    iv_allTitle.getLocationInWindow(location);
                    mPopupWindow.showAtLocation(iv_allTitle, Gravity.NO_GRAVITY, 0, location[1] + iv_allTitle.getHeight());
                } else {
                    mPopupWindow.showAsDropDown(iv_allTitle);
                }
            }
        } else if (view == iv_heart_close) { // 关闭弹窗
            dismissPopup();
        }
    }

    /**
     * The header and back arrow are restored even when the popup is not showing, and only the
     * dismiss call itself is guarded.
     */
    public void dismissPopup() {
        toolbarBack.setVisibility(View.VISIBLE);
        rl_heart_all.setVisibility(View.GONE);
        rl_heart_part.setVisibility(View.VISIBLE);
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup, restoring the same views as dismissPopup, and finishes
        // the activity only when no popup is showing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            toolbarBack.setVisibility(View.VISIBLE);
            rl_heart_all.setVisibility(View.GONE);
            rl_heart_part.setVisibility(View.VISIBLE);
            mPopupWindow.dismiss();
        } else {
            finish();
        }
    }

}
