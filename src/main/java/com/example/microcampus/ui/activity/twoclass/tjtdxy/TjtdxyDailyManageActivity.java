/*
 * Shows the user's total score and five entries that open related screens: participation, the
 * report, daily records, credit adjustments and ranking. initViewsAndEvents sets the title and
 * sends taps from those five views to one onClick. loadData then fetches the score once, with no
 * loading screen, and writes it into the score text. The score text falls back to "0" whenever no
 * usable total arrives.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TjtdxyReportEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.student.MyPartakeActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

// 日常管理
public class TjtdxyDailyManageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_daily_manage_score)
    TextView tvDailyManageScore;
    @BindView(R.id.tv_daily_manage_partake)
    TextView tvDailyManagePartake;
    @BindView(R.id.tv_daily_manage_transcript)
    TextView tvDailyManageTranscript;
    @BindView(R.id.tv_daily_manage_daily)
    TextView tvDailyManageDaily;
    @BindView(R.id.tv_daily_manage_trim)
    TextView tvDailyManageTrim;
    @BindView(R.id.tv_daily_manage_my_ranking)
    TextView tvDailyManageMyRanking;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_daily_manage;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Only school id "31000" gets the first title; every other id gets the second.
        setTwoClassBlackTitleShow(Constants.SCHOOL_ID.equals("31000")?"我的":"日常管理");

        // The score view gets no listener, so only these five views reach onClick.
        tvDailyManagePartake.setOnClickListener(this);
        tvDailyManageTranscript.setOnClickListener(this);
        tvDailyManageDaily.setOnClickListener(this);
        tvDailyManageTrim.setOnClickListener(this);
        tvDailyManageMyRanking.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the bound fields; a view that matches none of them
        // does nothing.
        if (view == tvDailyManagePartake) {
            readyGo(MyPartakeActivity.class);
        } else if (view == tvDailyManageTranscript) {
            readyGo(TjtdxyReportActivity.class);
        } else if (view == tvDailyManageDaily) {
            readyGo(TjtdxyDailyRecordActivity.class);
        } else if (view == tvDailyManageTrim) {
            readyGo(TjtdxyCreditTrimActivity.class);
        } else if (view == tvDailyManageMyRanking) {
            readyGo(TjtdxyMyRankingActivity.class);
        }
    }

    @Override
    protected void loadData() {
        // The request passes three empty strings. The reply is parsed into one report entity,
        // whose total score is shown as text, unchanged.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.searchScore("","",""), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                TjtdxyReportEntity entity = FastJsonTo.StringToObject(TjtdxyDailyManageActivity.this, result, TjtdxyReportEntity.class);
                // A null entity or an empty total both show "0", the same as a failed request.
                if (entity != null && !TextUtils.isEmpty(entity.getTotal_score())){
                    tvDailyManageScore.setText(entity.getTotal_score());
                }else {
                    tvDailyManageScore.setText("0");
                }
            }

            @Override
            public void fail(String errorInfo) {
                // The error is shown as a toast and the score is set to "0", matching the no-data
                // case.
                ToastUtil.showShort(TjtdxyDailyManageActivity.this, errorInfo);
                tvDailyManageScore.setText("0");
            }
        });
    }
}
