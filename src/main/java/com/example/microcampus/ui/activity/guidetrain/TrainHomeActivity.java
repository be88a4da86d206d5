/*
 * Builds the training platform home screen as a pull-to-refresh list whose single inflated header
 * holds a slide banner, three ranking panels with tabs, and entry labels for the training
 * sections. loadData, onRefresh and an EventBus "home" message all fetch the same index JSON and
 * parse it into the shared indexEntity. The load then fills the banner, copies the personal trend
 * lists into school_date and city_date, and calls setCourse to pick each panel's default tab. Tab
 * taps also go through setCourse, which reads those shared fields to decide what each adapter or
 * the score chart shows. A help button can be dragged vertically, and a tap on it opens a local
 * help page.
 */
package com.example.microcampus.ui.activity.guidetrain;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.entity.EducationAdEntity;
import com.example.microcampus.entity.EducationIndexEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.guidetrain.coursecenter.MyCourseActivity;
import com.example.microcampus.ui.activity.guidetrain.line.BackboneHomeActivity;
import com.example.microcampus.ui.activity.guidetrain.line.BaseHomeActivity;
import com.example.microcampus.ui.activity.guidetrain.online.LearningHomeActivity;
import com.example.microcampus.ui.activity.setting.HelpDetailActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.circularprogressbar.ScoreTrend;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.mzbanner.MZBannerView;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;
import com.example.microcampus.widget.mzbanner.MZViewHolder;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 导训首页
 */
public class TrainHomeActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, cn.droidlover.basic.recycler.XRecyclerView.LoadingListener {

    /**
     * Asset page passed as the url extra to HelpDetailActivity when the help button is tapped
     * rather than dragged.
     */
    public static final String Help_Url_Train = "file:///android_asset/help/education.html";

    /**
     * Outer pull-to-refresh list with load-more turned off; the page content set here lives in the
     * header inflated in initViewsAndEvents.
     */
    @BindView(R.id.rv_train_home_list)
    XRecyclerView rvTrainHomeList;
    /**
     * Bound from the content layout and not looked up again in the header; its touch listener
     * handles both dragging and tapping.
     */
    @BindView(R.id.iv_train_home_help)//帮助
            ImageView ivTrainHomeHelp;
    /**
     * These bound text fields are reassigned in initViewsAndEvents to the matching views inside
     * the inflated header, so all later styling and listeners act on the header's views.
     */
    @BindView(R.id.tv_train_home_course_learning_ranking)
    TextView tvTrainHomeCourseLearningRanking;
    @BindView(R.id.tv_train_home_backbone_training_ranking)
    TextView tvTrainHomeBackboneTrainingRanking;
    @BindView(R.id.tv_train_home_base_training_ranking)
    TextView tvTrainHomeBaseTrainingRanking;
    @BindView(R.id.tv_train_home_course_learning)
    TextView tvTrainHomeCourseLearning;
    @BindView(R.id.tv_train_home_backbone_training)
    TextView tvTrainHomeBackboneTraining;
    @BindView(R.id.tv_train_home_base_training)
    TextView tvTrainHomeBaseTraining;


    /**
     * Rank change number and its rising or falling label for the selected personal tab, written
     * only by setCourse(3) and setCourse(4).
     */
    TextView tvTrainHomeRanking;//排名
    TextView tvTrainHomeTrend;//趋势


    /**
     * Tab labels of the personal panel (school, city) and the school panel (rate, study,
     * completion); setCourse greys a whole group, then colors the chosen tab.
     */
    TextView tvTrainHomeSchoolRanking;//学校排名
    TextView tvTrainHomeCityRanking;//市排名
    TextView tvTrainHomeRateRanking;//参与率排名
    TextView tvTrainHomeStudyRanking;//已学习率
    TextView tvTrainHomeCompletionRanking;//完成率


    /**
     * Indicator under each tab: VISIBLE marks the selected tab, and onClick reads INVISIBLE as
     * "this tab is not selected yet".
     */
    ImageView ivTrainHomeSchoolRanking;//学校排名
    ImageView ivTrainHomeCityRanking;//市排名
    ImageView ivTrainHomeRateRanking;//参与率排名
    ImageView ivTrainHomeStudyRanking;//已学习率
    ImageView ivTrainHomeCompletionRanking;//完成率


    /**
     * Same indicator role for the three course ranking tabs handled by setCourse types 0 to 2.
     */
    ImageView ivTrainHomeCourseLearningRanking;//课程学习排名
    ImageView ivTrainHomeBackboneTrainingRanking;//骨干培训排名
    ImageView ivTrainHomeBaseTrainingRanking;//基础教育排名


    /**
     * Chart that setCourse feeds with school_date or city_date.
     */
    ScoreTrend stTrainHomeScore;//分数图表

    /**
     * Slide banner whose height is set to two fifths of the screen width in initViewsAndEvents.
     */
    MZBannerView bannerTrainHomeNormal;


    /**
     * Inner list driven by courseAdapter for course tabs 0 to 2.
     */
    RecyclerView rvTrainHomeRankingList;//排名list


    /**
     * Inner list driven by schoolAdapter for school tabs 5 to 7.
     */
    RecyclerView rvTrainHomeSchoolList;//学校list


    /**
     * Both adapters are reused across tab switches: setCourse changes their type and hands them
     * the list for the chosen tab.
     */
    private HomeCourseAdapter courseAdapter;//排名adapter
    private HomeSchoolAdapter schoolAdapter;//学校adapter


    /**
     * Personal trend values in reversed server order; they stay null until a response carries a
     * non-empty list and keep their old values when a later response carries none.
     */
    private int[] school_date = null;//学校排名图表数据
    private int[] city_date = null;//市排名图表数据


    /**
     * Last parsed index response, replaced on every successful load or refresh (null when parsing
     * yields nothing) and read by setCourse and the banner click handler.
     */
    private EducationIndexEntity indexEntity;
    /**
     * Tints the status bar with the train title color and returns true to the base class.
     */
    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.train_title), 0);
        return true;
    }

    /**
     * The shell layout holds the outer list and the help button; the panels come from a separate
     * header layout.
     */
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_train_home_help;
    }

    /**
     * No extras are read; the screen always requests the same index endpoint.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Must run before any load result arrives: it registers with EventBus, inflates the header and
     * looks up every header view that setCourse and the load callbacks use.
     */
    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.train_title));
        toolbarTitle.setText(getString(R.string.learning_platform));
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight.setImageResource(R.mipmap.train_home_my_course);
        ivToolbarRight.setOnClickListener(this);
        rvTrainHomeList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
        rvTrainHomeList.setPullRefreshEnabled(true);
        rvTrainHomeList.setLoadingMoreEnabled(false);
        rvTrainHomeList.setLoadingListener(this);
        // The header is inflated with no parent and added to the XRecyclerView, so it scrolls and
        // refreshes together with the list.
        View head= View.inflate(this,R.layout.activity_train_home,null);
        rvTrainHomeList.addHeaderView(head);
        tvTrainHomeCourseLearning= ButterKnife.findById(head,R.id.tv_train_home_course_learning);
        tvTrainHomeBackboneTraining= ButterKnife.findById(head,R.id.tv_train_home_backbone_training);
        tvTrainHomeBaseTraining= ButterKnife.findById(head,R.id.tv_train_home_base_training);

        tvTrainHomeCourseLearningRanking=ButterKnife.findById(head,R.id.tv_train_home_course_learning_ranking);
        tvTrainHomeBackboneTrainingRanking=ButterKnife.findById(head,R.id.tv_train_home_backbone_training_ranking);
        tvTrainHomeBaseTrainingRanking=ButterKnife.findById(head,R.id.tv_train_home_base_training_ranking);


        tvTrainHomeSchoolRanking=ButterKnife.findById(head,R.id.tv_train_home_school_ranking);
        tvTrainHomeCityRanking=ButterKnife.findById(head,R.id.tv_train_home_city_ranking);
        tvTrainHomeRateRanking=ButterKnife.findById(head,R.id.tv_train_home_rate_ranking);
        tvTrainHomeStudyRanking=ButterKnife.findById(head,R.id.tv_train_home_study_ranking);
        tvTrainHomeCompletionRanking=ButterKnife.findById(head,R.id.tv_train_home_completion_ranking);

        rvTrainHomeSchoolList=ButterKnife.findById(head,R.id.rv_train_home_school_list);


        ivTrainHomeCourseLearningRanking=ButterKnife.findById(head,R.id.iv_train_home_course_learning_ranking);
        ivTrainHomeBackboneTrainingRanking=ButterKnife.findById(head,R.id.iv_train_home_backbone_training_ranking);
        ivTrainHomeBaseTrainingRanking=ButterKnife.findById(head,R.id.iv_train_home_base_training_ranking);


        ivTrainHomeSchoolRanking=ButterKnife.findById(head,R.id.iv_train_home_school_ranking);
        ivTrainHomeCityRanking=ButterKnife.findById(head,R.id.iv_train_home_city_ranking);
        ivTrainHomeRateRanking=ButterKnife.findById(head,R.id.iv_train_home_rate_ranking);
        ivTrainHomeStudyRanking=ButterKnife.findById(head,R.id.iv_train_home_study_ranking);
        ivTrainHomeCompletionRanking=ButterKnife.findById(head,R.id.iv_train_home_completion_ranking);

        tvTrainHomeRanking=ButterKnife.findById(head,R.id.tv_train_home_ranking);
        tvTrainHomeTrend=ButterKnife.findById(head,R.id.tv_train_home_trend);


        bannerTrainHomeNormal=ButterKnife.findById(head,R.id.banner_train_home_normal);

        rvTrainHomeRankingList=ButterKnife.findById(head,R.id.rv_train_home_ranking_list);


        stTrainHomeScore=ButterKnife.findById(head,R.id.st_train_home_score);


        HomeCourseAdapter adapter=new HomeCourseAdapter(this);

        rvTrainHomeList.setAdapter(adapter);

        // Banner height is width * 2 / 5 in integer math; a 1080 px wide screen gives 432 px.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() * 2 / 5);

        bannerTrainHomeNormal.setLayoutParams(ll);
        // A tap acts only when indexEntity still has a slide at that position with a non-empty
        // obj_id. Only slides whose redirection type equals "2" open NoticeWebViewActivity, with
        // id and type as extras; other types do nothing.
        bannerTrainHomeNormal.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (indexEntity != null && indexEntity.getSlides() != null && position < indexEntity.getSlides().size() &&
                        !TextUtils.isEmpty(indexEntity.getSlides().get(position).getObj_id())) {
                    if ("2".equals(indexEntity.getSlides().get(position).getRedirection_type())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", indexEntity.getSlides().get(position).getObj_id());
                        bundle.putString("type", indexEntity.getSlides().get(position).getRedirection_type());
                        readyGo(NoticeWebViewActivity.class, bundle);
                }
                }
            }
        });

        // Nested scrolling is off on both inner lists so they move with the outer list's header
        // instead of scrolling on their own; fixed size is also set on each.
        rvTrainHomeRankingList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
        rvTrainHomeRankingList.setHasFixedSize(true);
        rvTrainHomeRankingList.setNestedScrollingEnabled(false);
        courseAdapter = new HomeCourseAdapter(this);
        rvTrainHomeRankingList.setAdapter(courseAdapter);

        rvTrainHomeSchoolList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
        rvTrainHomeSchoolList.setHasFixedSize(true);
        rvTrainHomeSchoolList.setNestedScrollingEnabled(false);
        schoolAdapter=new HomeSchoolAdapter(this);
        rvTrainHomeSchoolList.setAdapter(schoolAdapter);


        // All tabs and entry labels share this activity's onClick, which dispatches by view
        // identity.
        tvTrainHomeCourseLearningRanking.setOnClickListener(this);
        tvTrainHomeBackboneTrainingRanking.setOnClickListener(this);
        tvTrainHomeBaseTrainingRanking.setOnClickListener(this);

        tvTrainHomeSchoolRanking.setOnClickListener(this);
        tvTrainHomeCityRanking.setOnClickListener(this);
        tvTrainHomeRateRanking.setOnClickListener(this);
        tvTrainHomeStudyRanking.setOnClickListener(this);
        tvTrainHomeCompletionRanking.setOnClickListener(this);
        tvTrainHomeCourseLearning.setOnClickListener(this);
        tvTrainHomeBackboneTraining.setOnClickListener(this);
        tvTrainHomeBaseTraining.setOnClickListener(this);

        // Uses a touch listener rather than a click listener because onTouch has to tell a drag
        // from a tap itself.
        ivTrainHomeHelp.setOnTouchListener(this);
    }

    /**
     * Calls showLoading before the request and showSuccess as soon as any response arrives, before
     * parsing; a failed request calls showEmpty. Defaults chosen on success: course tab 0,
     * personal tab 3 (only when school trend data is non-empty) and school tab 5.
     */
    @Override
    protected void loadData() {
            HttpPost.getStringData(TrainHomeActivity.this, EducationApiPresent.Index(), new SuccessLoadingListenter() {
                @Override
                public void success(final String s) {
                showSuccess();
                    // The parse result replaces indexEntity even when it is null, which leads to
                    // the empty branch below.
                    indexEntity = FastJsonTo.StringToObject(TrainHomeActivity.this, s, EducationIndexEntity.class);

                    if(indexEntity!=null) {
                        if(indexEntity.getSlides()!=null&&indexEntity.getSlides().size()>0){
                            bannerTrainHomeNormal.setVisibility(View.VISIBLE);
                            // Looping, the indicator and auto-play are enabled only with at least
                            // two slides; a single slide stays static.
                            if (indexEntity.getSlides().size() > 1) {
                                bannerTrainHomeNormal.setIsCanLoop(true);
                            } else {
                                bannerTrainHomeNormal.setIsCanLoop(false);
                            }
                            // The creator returns a new holder on each call, so every page keeps
                            // its own image reference.
                            bannerTrainHomeNormal.setPages(indexEntity.getSlides(), new MZHolderCreator<BannerPaddingViewHolder>() {
                                @Override
                                public BannerPaddingViewHolder createViewHolder() {
                                    return new BannerPaddingViewHolder();
                                }
                            });
                            if (indexEntity.getSlides().size() > 1) {
                                bannerTrainHomeNormal.setIndicatorVisible(true);
                                bannerTrainHomeNormal.start();
                            } else {
                                bannerTrainHomeNormal.setIndicatorVisible(false);
                            }

                        }else{
                            bannerTrainHomeNormal.setVisibility(View.GONE);
                        }

                        // A panel's default tab is selected only when its section exists in the
                        // response.
                        if(indexEntity.getRank_course()!=null){
                            setCourse(0);
                        }
                        if(indexEntity.getRank_personal()!=null){
                            if(indexEntity.getRank_personal().getSchool_date()!=null&&indexEntity.getRank_personal().getSchool_date().size()>0){
                                // Reverses the parsed list in place before copying it, so the
                                // chart gets the values in the opposite order: [3, 5, 8] becomes
                                // {8, 5, 3}.
                                Collections.reverse(indexEntity.getRank_personal().getSchool_date());
                                school_date=new int[indexEntity.getRank_personal().getSchool_date().size()];
                                for (int i = 0; i < school_date.length; i++) {
                                    school_date[i]=indexEntity.getRank_personal().getSchool_date().get(i);
                                }
                                // Runs after school_date is filled, so the chart receives the new
                                // array.
                                setCourse(3);
                            }
                            if(indexEntity.getRank_personal().getCity_date()!=null&&indexEntity.getRank_personal().getCity_date().size()>0){
                                // City data is prepared the same way but is shown only when the
                                // city tab is tapped, which calls setCourse(4).
                                Collections.reverse(indexEntity.getRank_personal().getCity_date());
                                city_date=new int[indexEntity.getRank_personal().getCity_date().size()];
                                for (int i = 0; i < city_date.length; i++) {
                                    city_date[i]=indexEntity.getRank_personal().getCity_date().get(i);
                                }
                            }
                        }
                        if(indexEntity.getRank_school()!=null){
                            setCourse(5);
                        }
                    }else{
                        showEmpty(getString(R.string.not_data),0);

                    }



                }

                @Override
                public void fail(String s) {
                showEmpty();
                }

                @Override
                public void before() {
                showLoading();
                }
            });



    }

    /**
     * Entry labels open their section screens. A ranking tab calls setCourse only when its
     * indicator is INVISIBLE, so tapping the tab that is already selected does nothing. The
     * toolbar's right icon opens MyCourseActivity.
     */
    @Override
    public void onClick(View v) {
        if (v == tvTrainHomeCourseLearning) {
            readyGo(LearningHomeActivity.class);//线上
        } else if (v == tvTrainHomeBackboneTraining) {
            readyGo(BackboneHomeActivity.class);//骨干
        } else if (v == tvTrainHomeBaseTraining) {
            readyGo(BaseHomeActivity.class);//基础
        } else if (v == tvTrainHomeCourseLearningRanking) {
            if(ivTrainHomeCourseLearningRanking.getVisibility()==View.INVISIBLE) {

                setCourse(0);

            }


        } else if (v == tvTrainHomeBackboneTrainingRanking) {
            if(ivTrainHomeBackboneTrainingRanking.getVisibility()==View.INVISIBLE) {
                setCourse(1);

            }


        } else if (v == tvTrainHomeBaseTrainingRanking) {
            if(ivTrainHomeBaseTrainingRanking.getVisibility()==View.INVISIBLE) {
                setCourse(2);
            }
        } else if (v == tvTrainHomeSchoolRanking) {

            if(ivTrainHomeSchoolRanking.getVisibility()==View.INVISIBLE) {
                setCourse(3);
            }
        } else if (v == tvTrainHomeCityRanking) {

          if(ivTrainHomeCityRanking.getVisibility()==View.INVISIBLE) {
              setCourse(4);
          }
        } else if (v == tvTrainHomeRateRanking) {

           if(ivTrainHomeRateRanking.getVisibility()==View.INVISIBLE) {
               setCourse(5);

           }
        } else if (v == tvTrainHomeStudyRanking) {
            if(ivTrainHomeStudyRanking.getVisibility()==View.INVISIBLE) {
                setCourse(6);

            }
        } else if (v == tvTrainHomeCompletionRanking) {
            if(ivTrainHomeCompletionRanking.getVisibility()==View.INVISIBLE) {
                setCourse(7);
            }
        }else if(v==ivToolbarRight){
            readyGo(MyCourseActivity.class);
        }
    }


    /**
     * 设置分类icon隐藏显示
     * @param type
     */
    private void setCourse(int type){
        // Types 0 to 2 select a course tab, 3 and 4 a personal tab, and 5 to 7 a school tab. Only
        // the group holding the type is reset to grey with hidden indicators before the chosen tab
        // is colored, so the other panels keep their selection. Any other value changes nothing.
        if(0==type||1==type||2==type){
            tvTrainHomeCourseLearningRanking.setTextColor(getResources().getColor(R.color.main_black_9));
            ivTrainHomeCourseLearningRanking.setVisibility(View.INVISIBLE);

            tvTrainHomeBackboneTrainingRanking.setTextColor(getResources().getColor(R.color.main_black_9));
            ivTrainHomeBackboneTrainingRanking.setVisibility(View.INVISIBLE);

            tvTrainHomeBaseTrainingRanking.setTextColor(getResources().getColor(R.color.main_black_9));
            ivTrainHomeBaseTrainingRanking.setVisibility(View.INVISIBLE);
            if(type==0) {
                tvTrainHomeCourseLearningRanking.setTextColor(getResources().getColor(R.color.train_title));
                ivTrainHomeCourseLearningRanking.setVisibility(View.VISIBLE);
                // The adapter type is set before its data. The data is swapped only when that list
                // exists; otherwise the adapter keeps the previous tab's list under the new type.
                courseAdapter.setType(0);
                if(indexEntity!=null&&indexEntity.getRank_course()!=null&&indexEntity.getRank_course().getOnline()!=null)
                courseAdapter.setData(indexEntity.getRank_course().getOnline());
            }else if(type==1){
                tvTrainHomeBackboneTrainingRanking.setTextColor(getResources().getColor(R.color.train_title));
                ivTrainHomeBackboneTrainingRanking.setVisibility(View.VISIBLE);
                courseAdapter.setType(1);
                if(indexEntity!=null&&indexEntity.getRank_course()!=null&&indexEntity.getRank_course().getSchool()!=null)
                courseAdapter.setData(indexEntity.getRank_course().getSchool());
            }else if(type==2){
                tvTrainHomeBaseTrainingRanking.setTextColor(getResources().getColor(R.color.train_title));
                ivTrainHomeBaseTrainingRanking.setVisibility(View.VISIBLE);
                courseAdapter.setType(2);
                if(indexEntity!=null&&indexEntity.getRank_course()!=null&&indexEntity.getRank_course().getBase()!=null)
                courseAdapter.setData(indexEntity.getRank_course().getBase());
            }


        }
        if(3==type||4==type){
            tvTrainHomeSchoolRanking.setTextColor(getResources().getColor(R.color.main_black_9));
            ivTrainHomeSchoolRanking.setVisibility(View.INVISIBLE);
            tvTrainHomeCityRanking.setTextColor(getResources().getColor(R.color.main_black_9));
            ivTrainHomeCityRanking.setVisibility(View.INVISIBLE);
            if(3==type){
                tvTrainHomeSchoolRanking.setTextColor(getResources().getColor(R.color.train_title));
                ivTrainHomeSchoolRanking.setVisibility(View.VISIBLE);
            // Requires school_date to have been filled before this is called. Both load paths
            // build the array first; a tap without personal data only sets the chart.
            stTrainHomeScore.setScore(school_date);
                // The early return skips only the rank and trend text; types 3 and 4 match no
                // later group, so nothing else is skipped.
                if(indexEntity==null||indexEntity.getRank_personal()==null) return;
                // school_up is shown as a signed number. A negative value gets the downward-trend
                // label, zero hides the label, and a positive value gets the upward-trend label.
                // For example, -2 shows "-2" with the downward text.
                tvTrainHomeRanking.setText(indexEntity.getRank_personal().getSchool_up()+"");
                if(0>indexEntity.getRank_personal().getSchool_up()){
                    tvTrainHomeTrend.setText("下降趋势");
                    tvTrainHomeTrend.setVisibility(View.VISIBLE);
                }
                else if (0==indexEntity.getRank_personal().getSchool_up()){
                    tvTrainHomeTrend.setText("");
                    tvTrainHomeTrend.setVisibility(View.GONE);
                }else if (0<indexEntity.getRank_personal().getSchool_up()){
                    tvTrainHomeTrend.setText("上升趋势");
                    tvTrainHomeTrend.setVisibility(View.VISIBLE);
                }
            }else if(4==type){
                tvTrainHomeCityRanking.setTextColor(getResources().getColor(R.color.train_title));
                ivTrainHomeCityRanking.setVisibility(View.VISIBLE);

                stTrainHomeScore.setScore(city_date);
                if(indexEntity==null||indexEntity.getRank_personal()==null) return;
                // Same rule with city_up: 4 shows "4" with the upward text, and 0 shows "0" and
                // hides the label.
                tvTrainHomeRanking.setText(indexEntity.getRank_personal().getCity_up()+"");
                if(0>indexEntity.getRank_personal().getCity_up()){
                    tvTrainHomeTrend.setText("下降趋势");
                    tvTrainHomeTrend.setVisibility(View.VISIBLE);
                }
                else if (0==indexEntity.getRank_personal().getCity_up()){
                    tvTrainHomeTrend.setText("");
                    tvTrainHomeTrend.setVisibility(View.GONE);
                }else if (0<indexEntity.getRank_personal().getCity_up()){
                    tvTrainHomeTrend.setText("上升趋势");
                    tvTrainHomeTrend.setVisibility(View.VISIBLE);
                }
            }


        }
        if(5==type||6==type||7==type){
            tvTrainHomeRateRanking.setTextColor(getResources().getColor(R.color.main_black_9));
            ivTrainHomeRateRanking.setVisibility(View.INVISIBLE);

            tvTrainHomeStudyRanking.setTextColor(getResources().getColor(R.color.main_black_9));
            ivTrainHomeStudyRanking.setVisibility(View.INVISIBLE);

            tvTrainHomeCompletionRanking.setTextColor(getResources().getColor(R.color.main_black_9));
            ivTrainHomeCompletionRanking.setVisibility(View.INVISIBLE);
            if(5==type) {

                tvTrainHomeRateRanking.setTextColor(getResources().getColor(R.color.train_title));
                ivTrainHomeRateRanking.setVisibility(View.VISIBLE);

                // The school adapter gets type 0, 1 or 2 for tabs 5, 6 and 7, paired with the
                // join, study or finish list.
                schoolAdapter.setType(0);

                if(indexEntity!=null&&indexEntity.getRank_school()!=null&&indexEntity.getRank_school().getJoin()!=null)
                schoolAdapter.setData(indexEntity.getRank_school().getJoin());
            }else if(6==type){


                tvTrainHomeStudyRanking.setTextColor(getResources().getColor(R.color.train_title));
                ivTrainHomeStudyRanking.setVisibility(View.VISIBLE);

                schoolAdapter.setType(1);

                if(indexEntity!=null&&indexEntity.getRank_school()!=null&&indexEntity.getRank_school().getStudy()!=null)

                schoolAdapter.setData(indexEntity.getRank_school().getStudy());
            }else if(7==type) {
                tvTrainHomeCompletionRanking.setTextColor(getResources().getColor(R.color.train_title));
                ivTrainHomeCompletionRanking.setVisibility(View.VISIBLE);

                schoolAdapter.setType(2);

                if(indexEntity!=null&&indexEntity.getRank_school()!=null&&indexEntity.getRank_school().getFinish()!=null)
                schoolAdapter.setData(indexEntity.getRank_school().getFinish());
            }

        }

    }


    /**
     * Load-more is turned off in initViewsAndEvents, so nothing is done here.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Pull-to-refresh path with the same request and handling as loadData, but without showLoading
     * or showSuccess. refreshComplete runs on both success and failure so the pull indicator
     * stops.
     */
    @Override
    public void onRefresh() {

        HttpPost.getStringData(TrainHomeActivity.this, EducationApiPresent.Index(), new SuccessLoadingListenter() {
            @Override
            public void success(final String s) {

                indexEntity = FastJsonTo.StringToObject(TrainHomeActivity.this, s, EducationIndexEntity.class);

                if(indexEntity!=null) {
                    if(indexEntity.getSlides()!=null&&indexEntity.getSlides().size()>0){
                        bannerTrainHomeNormal.setVisibility(View.VISIBLE);
                        if (indexEntity.getSlides().size() > 1) {
                            bannerTrainHomeNormal.setIsCanLoop(true);
                        } else {
                            bannerTrainHomeNormal.setIsCanLoop(false);
                        }
                        bannerTrainHomeNormal.setPages(indexEntity.getSlides(), new MZHolderCreator<BannerPaddingViewHolder>() {
                            @Override
                            public BannerPaddingViewHolder createViewHolder() {
                                return new BannerPaddingViewHolder();
                            }
                        });
                        if (indexEntity.getSlides().size() > 1) {
                            bannerTrainHomeNormal.setIndicatorVisible(true);
                            bannerTrainHomeNormal.start();
                        } else {
                            bannerTrainHomeNormal.setIndicatorVisible(false);
                        }

                    }else{
                        bannerTrainHomeNormal.setVisibility(View.GONE);
                    }

                    if(indexEntity.getRank_course()!=null){
                        setCourse(0);

                    }
                    if(indexEntity.getRank_personal()!=null){
                        // The list is reversed in place and copied into the chart array, as in loadData.
                        if(indexEntity.getRank_personal().getSchool_date()!=null&&indexEntity.getRank_personal().getSchool_date().size()>0){
                            Collections.reverse(indexEntity.getRank_personal().getSchool_date());
                            school_date=new int[indexEntity.getRank_personal().getSchool_date().size()];
                            for (int i = 0; i < school_date.length; i++) {
                                school_date[i]=indexEntity.getRank_personal().getSchool_date().get(i);
                            }
                            setCourse(3);
                        }
                        if(indexEntity.getRank_personal().getCity_date()!=null&&indexEntity.getRank_personal().getCity_date().size()>0){
                            Collections.reverse(indexEntity.getRank_personal().getCity_date());
                            city_date=new int[indexEntity.getRank_personal().getCity_date().size()];
                            for (int i = 0; i < city_date.length; i++) {
                                city_date[i]=indexEntity.getRank_personal().getCity_date().get(i);
                            }
                        }
                    }
                    if(indexEntity.getRank_school()!=null){
                        setCourse(5);
                    }
                }else{
                    showEmpty(getString(R.string.not_data),0);

                }
                // Reached in both branches, including a null parse result, after the header has
                // been updated.
                rvTrainHomeList.refreshComplete();
            }

            @Override
            public void fail(String s) {
                rvTrainHomeList.refreshComplete();

                // A failed refresh calls showEmpty, as a failed first load does.
                showEmpty();
            }

            @Override
            public void before() {

            }
        });

    }

    /**
     * Every String posted on EventBus arrives here on the main thread; only "home" triggers a full
     * reload through loadData, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHome(String home){
        if("home".equals(home)){
            loadData();
        }
    }

    /**
     * Builds one banner page: createView inflates the item layout and keeps its image view, then
     * onBind loads the slide's obj_url into that view through the shared image loader.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {
        private RoundedImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = (RoundedImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, EducationAdEntity data) {
            // 数据绑定
            ILFactory.getLoader().loadNet(mImageView,data.getObj_url(), null);
        }
    }

    /**
     * Stops banner auto-play and unregisters from EventBus, matching the register call in
     * initViewsAndEvents.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        bannerTrainHomeNormal.pause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pixel tolerance used on ACTION_UP to treat a press as a tap rather than a drag.
     */
    private final int ADAPTER_VALUE = 25;
    /**
     * Raw Y at the last ACTION_DOWN and at the previous event. mLastY is updated after every
     * event, so each move adds only the distance since the last event.
     */
    private int mDownY;
    private int mLastY;
    /**
     * one_y keeps the raw Y of the first touch on the button in this activity and is never reset;
     * the drag limits are measured from it as the button's resting position.
     */
    private boolean is_one = true;
    private int one_y = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used because translating the view shifts its local
        // coordinates during the drag.
        int actionY = (int) event.getRawY();
        if (is_one) {
            one_y = (int) event.getRawY();
            is_one = false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {  // 多手指控制
            case MotionEvent.ACTION_DOWN:
                mDownY = (int) event.getRawY();
                break;
            //拖动时只在竖直方向移动帮助按钮
            case MotionEvent.ACTION_MOVE:
                // The offset since the previous event is added to the current translation, so the
                // button follows the finger vertically while the X translation is held at 0.
                int offY = actionY - mLastY;
                int translationY = (int) v.getTranslationY() + offY;//这里的offY可能为正或负，手指滑动只改变子View的位置
                //设置上下移动的范围
                if (translationY > ScreenUtil.getScreenHeight()-one_y-(v.getHeight()/2)) {
                    translationY = ScreenUtil.getScreenHeight()-one_y-(v.getHeight()/2);
                }
                // Upper limit keeps the button below the status bar and a 45 dp band. With one_y =
                // 1500, a 60 px status bar, 45 dp = 135 px at density 3 and a 100 px button,
                // translation stops at -(1500 - 60 - 135 - 50) = -1255.
                if (translationY < -(one_y-ScreenUtil.getStatusBarHeight(this) - ScreenUtil.dp2px(45)-(v.getHeight()/2))) {
                    translationY = -(one_y-ScreenUtil.getStatusBarHeight(TrainHomeActivity.this) - ScreenUtil.dp2px(45)-(v.getHeight()/2));
                }
                v.setTranslationX(0);
                v.setTranslationY(translationY);
                break;
            case MotionEvent.ACTION_UP:
                // Passes mDownY to BaseTools.rangeInDefined with a window from the release Y minus
                // 25 to plus 25. Pressing at 800 and releasing at 815 gives the window 790 to 840;
                // when the check passes, the help page opens with the asset url.
                if(BaseTools.rangeInDefined(mDownY, (int) event.getRawY() - ADAPTER_VALUE, (int) event.getRawY() +
                        ADAPTER_VALUE)){
                    Bundle bundle=new Bundle();
                    bundle.putString("url",Help_Url_Train);
                    readyGo(HelpDetailActivity.class,bundle);
                }
                break;
        }
        mLastY = actionY;
        // Returning true consumes every event, so the button gets no separate click and the tap is
        // detected here instead.
        return true;
    }
}
