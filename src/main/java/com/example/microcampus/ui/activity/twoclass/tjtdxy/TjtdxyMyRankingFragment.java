/*
 * Shows one ranking page: the user's name and class from Constants, their rank and score, and a
 * list of the top entries, fetched for the type and term this page holds. type and term come from
 * the arguments set by getFragment and are read again in onAttach. updateArguments can replace
 * them when the activity's pager reuses this fragment for a new term. loadData reads the fields,
 * so they must be set before it runs.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TjtdxyMyRankEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseFragment;

/**
 * 我的排行列表页
 */
public class TjtdxyMyRankingFragment extends BaseFragment {

    @BindView(R.id.tv_tjcjdx_my_ranking_name)
    TextView tvTjcjdxMyRankingName;
    @BindView(R.id.tv_tjcjdx_my_ranking_school)
    TextView tvTjcjdxMyRankingSchool;
    @BindView(R.id.tv_tjcjdx_my_ranking_ranking)
    TextView tvTjcjdxMyRankingRanking;
    @BindView(R.id.tv_tjcjdx_my_ranking_integral)
    TextView tvTjcjdxMyRankingIntegral;
    @BindView(R.id.rv_tjcjdx_my_ranking_list)
    XRecyclerView rvTjcjdxMyRankingList;

    /**
     * Created in initViewsAndEvents. The success callback in loadData relies on it already
     * existing.
     */
    TjtdxyMyRankingAdapter adapter;
    /**
     * Ranking type; the activity passes 2 to 5. It stays 0 only if no arguments are found.
     */
    private int type =0;
    private String term = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_tjcjdx_my_ranking;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments are absent only if the fragment was built without getFragment. In that case
        // type stays 0 and term stays empty.
        Bundle arg = getArguments();
        if (arg != null) {
            this.type = arg.getInt("type");
            this.term = arg.getString("term");
        }
    }

    /**
     * Updates both the fields and the arguments bundle, so a later onAttach reads the new values
     * instead of the ones from getFragment. If no bundle exists, only the fields change.
     */
    public void updateArguments(int type,String term) {
        this.type = type;
        this.term = term;
        Bundle arg = getArguments();
        if (arg != null) {
            arg.putInt("type", type);
            arg.putString("term", term);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Pull to refresh and load more are off, so the list shows exactly what one loadData
        // response returns.
        rvTjcjdxMyRankingList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new TjtdxyMyRankingAdapter(getActivity());
        rvTjcjdxMyRankingList.setLoadingMoreEnabled(false);
        rvTjcjdxMyRankingList.setPullRefreshEnabled(false);
        rvTjcjdxMyRankingList.setAdapter(adapter);
    }

    /**
     * Stores type and term in the arguments, which the framework keeps when it recreates the
     * fragment, rather than passing them to a constructor.
     */
    public static Fragment getFragment(int type,String term) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("term",term);
        TjtdxyMyRankingFragment fragment = new TjtdxyMyRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
        tvTjcjdxMyRankingName.setText(Constants.NAME);
        tvTjcjdxMyRankingSchool.setText(Constants.CLASS_NAME);
        // A missing rank or score shows 0. An empty or missing top list leaves the adapter as it
        // was, and a null parse result changes nothing after showSuccess.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.myRanking(type,term), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                TjtdxyMyRankEntity myRankEntities = FastJsonTo.StringToObject(getActivity(), data, TjtdxyMyRankEntity.class);
                if (myRankEntities != null) {
                    if (!TextUtils.isEmpty(myRankEntities.getRanking())) {
                        tvTjcjdxMyRankingRanking.setText(myRankEntities.getRanking());
                    } else {
                        tvTjcjdxMyRankingRanking.setText("0");
                    }
                    if (!TextUtils.isEmpty(myRankEntities.getScore())) {
                        tvTjcjdxMyRankingIntegral.setText(myRankEntities.getScore());
                    } else {
                        tvTjcjdxMyRankingIntegral.setText("0");
                    }
                    if (myRankEntities.getTop() != null && myRankEntities.getTop().size() > 0) {
                        adapter.setData(myRankEntities.getTop());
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

}
