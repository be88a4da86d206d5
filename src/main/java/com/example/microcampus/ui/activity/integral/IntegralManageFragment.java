/*
 * Shows the user's points screen: a loading request fills name, score, daily limit, today's score
 * and a list of point rules, then works out the current level and the percentage reached toward
 * the next level from the server's level thresholds. Those values go to
 * ScoreProgressView.setValue, which returns one view per level, and three of them (previous,
 * current, next) are faded in in step with a plane sliding across the screen, together with two
 * cloud images. Becoming visible reloads everything, and being hidden clears the one-shot
 * animation flags, resets the progress view and cancels the plane animation. The view fields are
 * assigned by the matching _ViewBinding class before initViewsAndEvents runs.
 */
package com.example.microcampus.ui.activity.integral;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.IntegralManageEntity;
import com.example.microcampus.entity.LevelScoreEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.ScoreProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * @PackageName: com.example.microcampus.ui.activity.integral
 * @ClassName: IntegralManageFragment
 * @Description: 积分管理fragment
 */
public class IntegralManageFragment extends BaseFragment {
    /**
     * View fields are filled and cleared by IntegralManageFragment_ViewBinding, so they must stay
     * non-private and keep these names.
     */
    RelativeLayout rlTitle;
    XRecyclerView recyclerViewIntegralManage;
    TextView getTvIntegralManageName;
    TextView tvIntegralManageLevel;
    TextView getTvIntegralManageScore;
    TextView tvIntegralManageMaxScore;
    TextView tvIntegralManageTodayScore;
    ScoreProgressView spvScore;
    RelativeLayout rlScoreParent;
    ImageView ivCloud1;
    ImageView ivCloud2;
    RelativeLayout rlPlaneParent;
    private IntegralManageAdapter integralManageAdapter;
    //当前等级
    private int curLevel = 2;
    //当前等级百分比
    private int overScore = 30;
    /**
     * Per-level views returned by spvScore.setValue; indexed by curLevel - 1, curLevel and
     * curLevel + 1 during the plane animation.
     */
    private List<View> viewList;
    private ObjectAnimator planeAnim;
    /**
     * One-shot flags for the animation update listener: each stays true once its fade has started
     * so it runs once per plane pass; reset before every pass and when the fragment is hidden.
     */
    private boolean viewFront = false;
    private boolean viewCurrent = false;
    private boolean viewBehind = false;
    private boolean viewCloud1 = false;
    private boolean viewCloud2 = false;
    /**
     * Copies of the server's level entries (name and score only), rebuilt on each successful load
     * and passed to the progress view.
     */
    private List<LevelScoreEntity> scoreList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_integral_manage;
    }


    @Override
    protected void initViewsAndEvents() {
        //设置状态栏的背景为透明
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), rlTitle);
        //初始化recyclerView
        recyclerViewIntegralManage.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //禁止下拉刷新功能
        recyclerViewIntegralManage.setPullRefreshEnabled(false);
        //禁止上拉加载更多功能
        recyclerViewIntegralManage.setLoadingMoreEnabled(false);
        //创建适配器
        integralManageAdapter = new IntegralManageAdapter();
        recyclerViewIntegralManage.setAdapter(integralManageAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        if (!hide) {
            loadData();
        } else {
            viewFront = false;
            viewCurrent = false;
            viewBehind = false;
            viewCloud1 = false;
            viewCloud2 = false;
            spvScore.setReset();
            if (planeAnim != null) {
                planeAnim.cancel();
            }
        }
    }

    @Override
    protected void loadData() {
        // Score area starts hidden and the plane and clouds visible, so the level views only
        // appear once beginPlaneAnim runs; if the animation is never started the score area stays
        // invisible.
        rlScoreParent.setVisibility(View.INVISIBLE);
        rlPlaneParent.setVisibility(View.VISIBLE);
        ivCloud1.setVisibility(View.VISIBLE);
        ivCloud2.setVisibility(View.VISIBLE);

        // before shows the loading state, success parses the JSON into IntegralManageEntity, and
        // fail shows the error text.
        HttpPost.getStringData(this, ApiPresent.getScoreManage(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                IntegralManageEntity integralManageEntity = FastJsonTo.StringToObject(getActivity(), data, IntegralManageEntity.class);
                if (integralManageEntity != null) {
                    List<LevelScoreEntity> levelScoreLists = integralManageEntity.getScoreLevel();
                    if (levelScoreLists != null && levelScoreLists.size() > 0) {
                        scoreList.clear();
                        for (int i = 0; i < levelScoreLists.size(); i++) {
                            LevelScoreEntity levelScoreEntity = new LevelScoreEntity();
                            levelScoreEntity.setName(levelScoreLists.get(i).getName());
                            levelScoreEntity.setScore(levelScoreLists.get(i).getScore());
                            scoreList.add(levelScoreEntity);
                        }
                        // Walks the thresholds in order, assuming they ascend; the loop is skipped
                        // entirely when the score text is empty, leaving curLevel and overScore as
                        // they were. Example with thresholds 0, 100, 300 and score 150: at i = 0
                        // neither test holds, at i = 1 the level is that of the 100 entry.
                        for (int i = 0; !TextUtils.isEmpty(integralManageEntity.getScore()) && i < levelScoreLists.size(); i++) {
                            //大于等于的当前积分等级
                            if (Integer.parseInt(integralManageEntity.getScore()) >= Integer.parseInt(levelScoreLists.get(levelScoreLists.size() - 1).getScore())) {
                                String result = levelScoreLists.get(levelScoreLists.size() - 1).getName();
                                // Drops the first two characters of the level name and parses the
                                // rest as the level number.
                                String levelNum = result.substring(2);
                                curLevel = Integer.parseInt(levelNum);
                                // A score at or above the last threshold counts as the top level
                                // at 100 percent.
                                overScore = 100;
                                tvIntegralManageLevel.setText("Lv" + curLevel);
                                break;
                            }
                            if (Integer.parseInt(integralManageEntity.getScore()) >= Integer.parseInt(levelScoreLists.get(i).getScore())
                                    && Integer.parseInt(integralManageEntity.getScore()) < Integer.parseInt(levelScoreLists.get(i + 1).getScore())) {
                                String result = levelScoreLists.get(i).getName();
                                String levelNum = result.substring(2);
                                curLevel = Integer.parseInt(levelNum);
                                int cur = Integer.parseInt(integralManageEntity.getScore()) - Integer.parseInt(levelScoreLists.get(i).getScore());
                                int over = Integer.parseInt(levelScoreLists.get(i + 1).getScore()) - Integer.parseInt(levelScoreLists.get(i).getScore());
                                // Percent of the way from this threshold to the next, rounded up.
                                // With thresholds 100 and 300 and score 150: cur = 50, over = 200,
                                // 50 / 200 * 100 = 25, so overScore is 25.
                                overScore = (int) Math.ceil((double) cur / (double) over * 100);
                                tvIntegralManageLevel.setText("Lv" + curLevel);
                                break;
                            }
                        }
                    }

                    // Called even when the level list was empty, in which case the progress view
                    // gets the previous scoreList and the default or last computed level and
                    // percentage.
                    viewList = spvScore.setValue(scoreList, curLevel, overScore, integralManageEntity.getAvatar());
                    if (!TextUtils.isEmpty(integralManageEntity.getName())) {
                        getTvIntegralManageName.setText(integralManageEntity.getName());
                    }
                    if (!TextUtils.isEmpty(integralManageEntity.getScore())) {
                        getTvIntegralManageScore.setText(integralManageEntity.getScore());
                    }
                    if (!TextUtils.isEmpty(integralManageEntity.getDailyLimit())) {
                        tvIntegralManageMaxScore.setText(integralManageEntity.getDailyLimit());
                    }
                    if (!TextUtils.isEmpty(integralManageEntity.getTodayScore())) {
                        tvIntegralManageTodayScore.setText(integralManageEntity.getTodayScore());
                    }
                    List<IntegralManageEntity.ScoreRuleBean> scoreRuleBeans = integralManageEntity.getScoreRule();
                    if (scoreRuleBeans != null && scoreRuleBeans.size() > 0) {
                        integralManageAdapter.setScoreRule(scoreRuleBeans);
                        integralManageAdapter.notifyDataSetChanged();
                    }
                    // Guarantees indices curLevel - 1 and curLevel exist in viewList before the
                    // animation touches them; curLevel + 1 is checked separately there.
                    if (curLevel > 0 && viewList.size() > 1 && curLevel < viewList.size()) {
                        beginPlaneAnim();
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

    /**
     * 动画
     */
    private void beginPlaneAnim() {
        // Clouds and the three level views start fully transparent so each can fade in on cue; the
        // next-level view exists only when curLevel is not the last index.
        ivCloud1.setAlpha(0);
        ivCloud2.setAlpha(0);
        rlScoreParent.setVisibility(View.VISIBLE);
        viewList.get(curLevel - 1).setAlpha(0);
        viewList.get(curLevel).setAlpha(0);
        if (curLevel + 1 != viewList.size()) {
            viewList.get(curLevel + 1).setAlpha(0);
        }
        viewFront = false;
        viewCurrent = false;
        viewBehind = false;
        viewCloud1 = false;
        viewCloud2 = false;

        // Moves the plane container along X from 0 to the full screen width in 2.5 seconds; the
        // update listener added after start still receives every later frame.
        planeAnim = ObjectAnimator.ofFloat(rlPlaneParent, "X", 0, ScreenUtil.getScreenWidth());
        planeAnim.setDuration(2500);
        planeAnim.start();
        planeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Previous-level view fades in once the plane passes 20 percent of its run, the
                // current level at 60 percent and the next level at 90 percent, each over 1.2
                // seconds.
                if (valueAnimator.getAnimatedFraction() > 0.2f && !viewFront) {
                    viewFront = true;
                    if (viewList.size() == 0) {
                        return;
                    }
                    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(viewList.get(curLevel - 1), "alpha", 0, 1);
                    alphaAnim.setDuration(1200);
                    alphaAnim.start();

                }
                if (valueAnimator.getAnimatedFraction() > 0.6f && !viewCurrent) {
                    viewCurrent = true;
                    if (viewList.size() == 0) {
                        return;
                    }
                    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(viewList.get(curLevel), "alpha", 0, 1);
                    alphaAnim.setDuration(1200);
                    alphaAnim.start();

                }
                // At the top level curLevel + 1 equals the list size, so no next-level view is
                // faded.
                if (valueAnimator.getAnimatedFraction() > 0.9f && curLevel + 1 != viewList.size() && !viewBehind) {
                    viewBehind = true;
                    if (viewList.size() == 0) {
                        return;
                    }
                    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(viewList.get(curLevel + 1), "alpha", 0, 1);
                    alphaAnim.setDuration(1200);
                    alphaAnim.start();
                }
                if (valueAnimator.getAnimatedFraction() > 0.2f && !viewCloud1) {
                    viewCloud1 = true;
                    AnimatorSet animatorSet = new AnimatorSet();

                    ObjectAnimator alphaAnimloud1 = ObjectAnimator.ofFloat(ivCloud1, "alpha", 0, 1);
                    // Cloud 1 bobs down 6 dp, back, then down 3 dp while fading in, and fades out
                    // once that movement ends; the set's 1.2 second duration applies to each child
                    // animator.
                    ObjectAnimator transYLoud1 = ObjectAnimator.ofFloat(ivCloud1, "translationY", 0, ScreenUtil.dp2px(6), 0, ScreenUtil.dp2px(3));
                    ObjectAnimator alphaAnimloud1End = ObjectAnimator.ofFloat(ivCloud1, "alpha", 1, 0);

                    animatorSet.setDuration(1200);
                    animatorSet.play(alphaAnimloud1).with(transYLoud1);
                    animatorSet.play(alphaAnimloud1End).after(transYLoud1);
                    animatorSet.start();
                }
                if (valueAnimator.getAnimatedFraction() > 0.4f && !viewCloud2) {
                    viewCloud2 = true;

                    // Cloud 2 fades in and back out within a single 1.2 second animator, starting
                    // at 40 percent of the flight.
                    ObjectAnimator alphaAnimloud2End = ObjectAnimator.ofFloat(ivCloud2, "alpha", 0, 1, 0);
                    alphaAnimloud2End.setDuration(1200);
                    alphaAnimloud2End.start();
                }
                // Final frame: the plane and clouds are removed from layout; the null checks cover
                // the fields being cleared by unbind while the animation runs.
                if (valueAnimator.getAnimatedFraction() == 1) {
                    if (rlPlaneParent != null) {
                        rlPlaneParent.setVisibility(View.GONE);
                    }
                    if (ivCloud1 != null) {
                        ivCloud1.setVisibility(View.GONE);
                    }
                    if (ivCloud2 != null) {
                        ivCloud2.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
