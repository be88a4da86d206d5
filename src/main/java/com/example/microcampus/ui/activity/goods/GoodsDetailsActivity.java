/*
 * Hosts a two-page ViewPager for one goods id taken from the extras. Both pages get that id in
 * their arguments. The two title tabs follow the current page through setTitleState, and tapping a
 * tab moves the pager. The first page reports its own inner switch through onShowView, which
 * relabels the goods tab.
 */
package com.example.microcampus.ui.activity.goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 商品详情：第一页商品信息（GoodsInfoFragment，上拉看图文详情），第二页评价（CommentAllFragment）
 */
public class GoodsDetailsActivity extends BaseActivity implements View.OnClickListener, GoodsInfoFragment.onShowListener {
    private ImageView ivBack;
    private TextView tvGoods;
    private TextView tvComment;
    private ViewPager viewPager;

    private String id = "";
    /**
     * Page order comes from insertion order: index 0 is the info page and index 1 the comment
     * page, which setTitleState and onClick both rely on.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing or null id becomes an empty string, so the fragments never receive null here.
        id = extras.getString("id", "");
    }

    @Override
    protected void initViewsAndEvents() {
        ivBack = (ImageView) findViewById(R.id.iv_goods_details_back);
        tvGoods = (TextView) findViewById(R.id.tv_goods_details_goods);
        tvComment = (TextView) findViewById(R.id.tv_goods_details_comment);
        viewPager = (ViewPager) findViewById(R.id.vp_goods_details);
        ivBack.setOnClickListener(this);
        tvGoods.setOnClickListener(this);
        tvComment.setOnClickListener(this);

        // Both fragments are given this single Bundle instance as their arguments.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        GoodsInfoFragment infoFragment = new GoodsInfoFragment();
        infoFragment.setArguments(bundle);
        CommentAllFragment commentFragment = new CommentAllFragment();
        commentFragment.setArguments(bundle);
        fragmentsList.add(infoFragment);
        fragmentsList.add(commentFragment);
        // The adapter returns the prebuilt fragments from the list instead of creating a new one
        // for each position.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentsList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentsList.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTitleState(position);
            }
        });
        // Marks the first tab at start-up, before any page change has been reported.
        setTitleState(0);
    }

    @Override
    protected void loadData() {
    }

    /**
     * Selects exactly one tab for positions 0 and 1; any other position would leave both tabs
     * unselected.
     */
    private void setTitleState(int position) {
        tvGoods.setSelected(position == 0);
        tvComment.setSelected(position == 1);
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == tvGoods) {
            viewPager.setCurrentItem(0);
            // 回到商品信息（图文详情页时切回上页）
            EventBus.getDefault().post("onShowCurrentViewListener");
        } else if (v == tvComment) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * GoodsInfoFragment 上下两页切换：0 商品，1 图文详情
     */
    @Override
    public void onShowView(int i) {
        // Any value other than 0 shows the detail label.
        tvGoods.setText(i == 0 ? "商品" : "详情");
    }
}
