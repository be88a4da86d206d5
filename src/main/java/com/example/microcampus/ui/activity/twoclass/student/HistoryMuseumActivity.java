/*
 * Builds a tabbed screen whose tabs come from the server. loadData posts a request and parses the
 * reply into a label list, then makes one HistoryMuseumFragment per label. It hands both lists to
 * a StyleLabelAdapter on the ViewPager, and the tab strip then follows that pager. A title-bar
 * icon opens the QR scanner, either directly when the camera permission is held or after
 * HelpActivity reports the grant through onActivityResult. labelList and fragmentList are shared
 * between the callback and the adapter, so their indexes stay paired.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.HistoryMuseumLabelEntity;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.my.QrCodeScanActivity;
import com.example.microcampus.ui.activity.style.StyleLabelAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.indicator.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * 名称：校史馆（二课）
 */
public class HistoryMuseumActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.td_history_museum_title_bar)
    PagerSlidingTabStrip tdHistoryMuseumTitle;
    @BindView(R.id.vp_history_museum_viewPager)
    ViewPager viewPagerHistoryMuseum;
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private StyleLabelAdapter adapter;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_history_museum;
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Bottom(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // Both outcomes call showSuccess to end the loading state started in before, even
                // when the reply yields no labels.
                showSuccess();
                // A null parse result or an empty label list leaves the pager without an adapter,
                // so no tabs appear.
                HistoryMuseumLabelEntity labelEntity = FastJsonTo.StringToObject(HistoryMuseumActivity.this, result, HistoryMuseumLabelEntity.class);
                if(labelEntity != null){
                    if(labelEntity.getLabel() != null && labelEntity.getLabel().size() > 0){
                        labelList.clear();;
                        labelList.addAll(labelEntity.getLabel());
                        for(int i = 0 ;i < labelList.size();i++){
                            HistoryMuseumFragment fragment = new HistoryMuseumFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("id",labelList.get(i).getId());
                            // Every fragment gets the same show type from the reply's info block
                            // but its own label id; three labels, for example, give three
                            // fragments sharing one type.
                            bundle.putString("type",labelEntity.getInfo().getShow_type());
                            fragment.setArguments(bundle);
                            fragmentList.add(fragment);
                        }
                        // The adapter goes on the pager before the tab strip is attached to it, so
                        // the strip finds the pages when it builds its tabs.
                        if(fragmentList != null && fragmentList.size() > 0){
                            //切换后对应不同的fragment
                            adapter = new StyleLabelAdapter(getSupportFragmentManager(), labelList, fragmentList);
                            //设置适配器
                            viewPagerHistoryMuseum.setAdapter(adapter);
                            tdHistoryMuseumTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                            // 设置ViewPager
                            tdHistoryMuseumTitle.setViewPager(viewPagerHistoryMuseum);
                        }
                    }
                }
            }

            @Override
            public void fail(String error) {
                showSuccess();
                // The error text from the request layer is shown as a short toast.
                ToastUtil.showShort(HistoryMuseumActivity.this, error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("校史馆");
        // The right-hand title icon is made visible and routed to onClick, where it opens the
        // scanner.
        ivTwoClassRight.setVisibility(View.VISIBLE);
        ivTwoClassRight.setImageResource(R.mipmap.ic_two_qrcode);
        ivTwoClassRight.setOnClickListener(this);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == ivTwoClassRight){
            // When the camera permission is already held the scanner opens at once; otherwise
            // HelpActivity is started for a result, with the permission to request passed as an
            // extra.
            if (PermissionsChecker.checkPermissions(this, PermissonsConstant.QR_CODE_CAMERA)) {
                readyGo(QrCodeScanActivity.class);
            } else {
                Intent intent = new Intent(this, HelpActivity.class);
                intent.putExtra("me.chunyu.clwang.permission.extra_permission", PermissonsConstant.QR_CODE_CAMERA);
                startActivityForResult(intent,PermissonsConstant.P_REQUEST_CODE);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to the permission request that reports the grant opens the scanner; any
        // other result, such as a refusal, leaves the screen as it is.
        if (requestCode == PermissonsConstant.P_REQUEST_CODE && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            readyGo(QrCodeScanActivity.class);
        }
    }
}
