/*
 * Builds a course-center screen: five collapsible course sections, a profile header with score
 * progress, and hour hints for three section groups. initViewsAndEvents gives each RecyclerView an
 * adapter whose item taps open a detail screen with request code 1732, then collapses every
 * section. loadData fetches one payload, parses it into educationHome, feeds each non-empty list
 * to its adapter, hides sections with no data and counts all items for the header. Tapping a
 * section header toggles it through setText, and the toolbar's right text opens the leave screen.
 * Coming back from a detail screen with result code 18 or RESULT_OK runs loadData again, so the
 * lists and header show the latest data.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.entity.EducationListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.guidetrain.line.LineInfoActivity;
import com.example.microcampus.ui.activity.guidetrain.online.CourseCatalogActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.FlikerProgressBar;

/**
 * Shared state is the five adapters, which are created once and refilled on every successful load,
 * and educationHome, which holds the most recent parsed payload.
 */
public class MyCourseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife fills each annotated field from the view with that id in activity_my_course, so
     * these fields cannot be private and are null until binding has run.
     */
    @Bind(R.id.tv_my_course_online_title_num)
    TextView tvMyCourseOnlineTitleNum;
    @Bind(R.id.ll_my_course_online_title)
    LinearLayout llMyCourseOnlineTitle;
    @Bind(R.id.tv_my_course_required_course)
    TextView tvMyCourseRequiredCourse;
    @Bind(R.id.rv_my_course_required_course)
    RecyclerView rvMyCourseRequiredCourse;
    @Bind(R.id.rl_my_course_required_content)
    RelativeLayout rlMyCourseRequiredContent;
    @Bind(R.id.tv_my_course_limited_course)
    TextView tvMyCourseLimitedCourse;
    @Bind(R.id.rv_my_course_limited_course)
    RecyclerView rvMyCourseLimitedCourse;
    @Bind(R.id.rl_my_course_limited_content)
    RelativeLayout rlMyCourseLimitedContent;
    @Bind(R.id.tv_my_course_elective_course)
    TextView tvMyCourseElectiveCourse;
    @Bind(R.id.rv_my_course_elective_course)
    RecyclerView rvMyCourseElectiveCourse;
    @Bind(R.id.rl_my_course_elective_content)
    RelativeLayout rlMyCourseElectiveContent;
    /**
     * Group title row for the backbone section; its count label is set from the user's school
     * hours in loadData.
     */
    @Bind(R.id.tv_my_course_backbone_train_title_num)
    TextView tvMyCourseBackboneTitleNum;
    @Bind(R.id.ll_my_course_backbone_train_title)
    LinearLayout llMyCourseBackboneTitle;
    @Bind(R.id.tv_my_course_backbone_training)
    TextView tvMyCourseBackboneTraining;
    @Bind(R.id.rv_my_course_backbone_training)
    RecyclerView rvMyCourseBackboneTraining;
    @Bind(R.id.rl_my_course_backbone_content)
    RelativeLayout rlMyCourseBackboneContent;
    @Bind(R.id.tv_my_course_base_title_num)
    TextView tvMyCourseBaseTitleNum;
    @Bind(R.id.ll_my_course_backbone_base_title)
    LinearLayout llMyCourseBaseTitle;
    @Bind(R.id.tv_my_course_base_training)
    TextView tvMyCourseBaseTraining;
    @Bind(R.id.rv_my_course_base_training)
    RecyclerView rvMyCourseBaseTraining;
    @Bind(R.id.rl_my_course_base_content)
    RelativeLayout rlMyCourseBaseContent;
    /**
     * Avatar, name, course count, score text and progress bar make up the profile header, filled
     * only when the payload carries a user.
     */
    @Bind(R.id.iv_my_course_header)
    CircleImageView ivMyCourseHeader;
    @Bind(R.id.tv_my_course_name)
    TextView tvMyCourseName;
    @Bind(R.id.tv_my_course_course_num)
    TextView tvMyCourseCourseNum;
    @Bind(R.id.tv_my_course_house)
    TextView tvMyCourseHouse;
    @Bind(R.id.pb_my_course_progress)
    FlikerProgressBar pbMyCourseProgress;
    @Bind(R.id.sl_my_course_scrollview)
    ScrollView slMyCourseScrollview;
    /**
     * The three MyCourseAdapter instances serve the required, limited and elective lists and pass
     * id and is_selected on a tap; the two MyCourseLineAdapter instances serve backbone and base
     * training and pass only id.
     */
    private MyCourseAdapter requireAdapter;
    private MyCourseAdapter limitedAdapter;
    private MyCourseAdapter electiveAdapter;
    private MyCourseLineAdapter backboneAdapter;
    private MyCourseLineAdapter baseAdapter;
    /**
     * Replaced on every successful response; it stays null until the first parse succeeds and
     * becomes null again when a response cannot be parsed.
     */
    private EducationListEntity educationHome = null;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_course;
    }

    /**
     * Reads no extras, so callers need to pass nothing to open this screen.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The gray title style with a white bar and the right-hand toolbar text is what onClick
        // checks to open the leave screen.
        setGrayTitleShow();
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.my_course_center));
        tvToolbarRight.setOnClickListener(this);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(getString(R.string.leave));
        // Turning off nested scrolling lets each list scroll with the outer ScrollView instead of
        // in its own frame, which is needed because several lists are stacked on one page.
        rvMyCourseRequiredCourse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMyCourseRequiredCourse.setHasFixedSize(true);
        rvMyCourseRequiredCourse.setNestedScrollingEnabled(false);
        requireAdapter = new MyCourseAdapter(this);
        rvMyCourseRequiredCourse.setAdapter(requireAdapter);
        // The position is resolved against the adapter's current data source when the tap happens,
        // so after a reload it points into the new list, not the one in place when the listener
        // was made.
        requireAdapter.setOnItemClickListener(new MyCourseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle;
                bundle = new Bundle();
                bundle.putString("id", requireAdapter.getDataSource().get(position).getId());
                // is_selected travels under the key "type" for CourseCatalogActivity to read.
                bundle.putInt("type", requireAdapter.getDataSource().get(position).getIs_selected());
                // All five sections use request code 1732, so onActivityResult treats a return
                // from any of them the same way.
                readyGoForResult(CourseCatalogActivity.class, 1732, bundle);
            }
        });

        // The limited section is wired like the required one: same layout settings, same adapter
        // type and the same catalog target.
        rvMyCourseLimitedCourse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMyCourseLimitedCourse.setHasFixedSize(true);
        rvMyCourseLimitedCourse.setNestedScrollingEnabled(false);
        limitedAdapter = new MyCourseAdapter(this);
        rvMyCourseLimitedCourse.setAdapter(limitedAdapter);
        limitedAdapter.setOnItemClickListener(new MyCourseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle;
                bundle = new Bundle();
                bundle.putString("id", limitedAdapter.getDataSource().get(position).getId());
                bundle.putInt("type", limitedAdapter.getDataSource().get(position).getIs_selected());
                readyGoForResult(CourseCatalogActivity.class, 1732, bundle);
            }
        });

        // The elective section follows the same pattern and the same catalog target.
        rvMyCourseElectiveCourse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMyCourseElectiveCourse.setHasFixedSize(true);
        rvMyCourseElectiveCourse.setNestedScrollingEnabled(false);
        electiveAdapter = new MyCourseAdapter(this);
        rvMyCourseElectiveCourse.setAdapter(electiveAdapter);
        electiveAdapter.setOnItemClickListener(new MyCourseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle;
                bundle = new Bundle();
                bundle.putString("id", electiveAdapter.getDataSource().get(position).getId());
                bundle.putInt("type", electiveAdapter.getDataSource().get(position).getIs_selected());
                readyGoForResult(CourseCatalogActivity.class, 1732, bundle);
            }
        });

        // The two line-training sections use MyCourseLineAdapter, send only the item id and open
        // LineInfoActivity instead of the course catalog.
        rvMyCourseBackboneTraining.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMyCourseBackboneTraining.setHasFixedSize(true);
        rvMyCourseBackboneTraining.setNestedScrollingEnabled(false);
        backboneAdapter = new MyCourseLineAdapter(this);
        rvMyCourseBackboneTraining.setAdapter(backboneAdapter);
        backboneAdapter.setOnItemClickListener(new MyCourseLineAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle;
                bundle = new Bundle();
                bundle.putString("id", backboneAdapter.getDataSource().get(position).getId());
                readyGoForResult(LineInfoActivity.class, 1732, bundle);
            }
        });

        rvMyCourseBaseTraining.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMyCourseBaseTraining.setHasFixedSize(true);
        rvMyCourseBaseTraining.setNestedScrollingEnabled(false);
        baseAdapter = new MyCourseLineAdapter(this);
        rvMyCourseBaseTraining.setAdapter(baseAdapter);
        baseAdapter.setOnItemClickListener(new MyCourseLineAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle;
                bundle = new Bundle();
                bundle.putString("id", baseAdapter.getDataSource().get(position).getId());
                readyGoForResult(LineInfoActivity.class, 1732, bundle);
            }
        });

        // Collapses every section before any data arrives, so each header starts in the plus-icon
        // state that setText expects to toggle from.
        setVisibility();
        // Headers share this activity as their listener, and onClick tells them apart by view
        // reference.
        tvMyCourseRequiredCourse.setOnClickListener(this);
        tvMyCourseLimitedCourse.setOnClickListener(this);
        tvMyCourseElectiveCourse.setOnClickListener(this);
        tvMyCourseBackboneTraining.setOnClickListener(this);
        tvMyCourseBaseTraining.setOnClickListener(this);
    }

    /**
     * Puts all five sections into the collapsed state: content GONE, plus icon on the right, gray
     * bottom border. This matches the collapse branch of setText exactly, so the first tap on any
     * header expands it.
     */
    private void setVisibility() {
        rlMyCourseRequiredContent.setVisibility(View.GONE);
        tvMyCourseRequiredCourse.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.train_my_course_plus), null);
        tvMyCourseRequiredCourse.setBackgroundResource(R.drawable.border_white_gray_bottom);
        rlMyCourseLimitedContent.setVisibility(View.GONE);
        tvMyCourseLimitedCourse.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.train_my_course_plus), null);
        tvMyCourseLimitedCourse.setBackgroundResource(R.drawable.border_white_gray_bottom);
        rlMyCourseElectiveContent.setVisibility(View.GONE);
        tvMyCourseElectiveCourse.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.train_my_course_plus), null);
        tvMyCourseElectiveCourse.setBackgroundResource(R.drawable.border_white_gray_bottom);
        rlMyCourseBackboneContent.setVisibility(View.GONE);
        tvMyCourseBackboneTraining.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.train_my_course_plus), null);
        tvMyCourseBackboneTraining.setBackgroundResource(R.drawable.border_white_gray_bottom);
        rlMyCourseBaseContent.setVisibility(View.GONE);
        tvMyCourseBaseTraining.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.train_my_course_plus), null);
        tvMyCourseBaseTraining.setBackgroundResource(R.drawable.border_white_gray_bottom);
    }

    /**
     * Toggles one section and, despite the name, never changes the header's text. Visible content
     * is hidden and the header gets the plus icon and a bordered background. Otherwise the content
     * is shown and the header gets the minus icon and a plain white background.
     */
    private void setText(TextView textView, RelativeLayout relativeLayout) {
        if (relativeLayout.getVisibility() == View.VISIBLE) {
            relativeLayout.setVisibility(View.GONE);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.train_my_course_plus), null);
            textView.setBackgroundResource(R.drawable.border_white_gray_bottom);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.train_my_course_minus), null);
            textView.setBackgroundResource(R.color.main_white);
        }
    }

    /**
     * Each branch compares against one bound view or the toolbar text, and taps from any other
     * view fall through with no effect.
     */
    @Override
    public void onClick(View v) {
        if (v == tvToolbarRight) {
            readyGo(MyLeaveActivity.class);
        } else if (v == tvMyCourseRequiredCourse) {
            setText(tvMyCourseRequiredCourse, rlMyCourseRequiredContent);
        } else if (v == tvMyCourseLimitedCourse) {
            setText(tvMyCourseLimitedCourse, rlMyCourseLimitedContent);
        } else if (v == tvMyCourseElectiveCourse) {
            setText(tvMyCourseElectiveCourse, rlMyCourseElectiveContent);
        } else if (v == tvMyCourseBackboneTraining) {
            setText(tvMyCourseBackboneTraining, rlMyCourseBackboneContent);
        } else if (v == tvMyCourseBaseTraining) {
            setText(tvMyCourseBaseTraining, rlMyCourseBaseContent);
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Either of the two result codes with request code 1732 triggers a full reload. Any other
     * result, including a cancel, leaves the shown data as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1732 && resultCode == 18) {
            loadData();
        }
        if (requestCode == 1732 && resultCode == RESULT_OK) {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        // The listener's before runs showLoading, success parses and fills the views, and fail
        // switches to the empty state.
        HttpPost.getStringData(this, EducationApiPresent.SelfCenter(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                //请求成功返回
                educationHome = FastJsonTo.StringToObject(MyCourseActivity.this, data, EducationListEntity.class, "totalList");
                if (educationHome != null) {
                    // Adds up the sizes of every non-empty list. For example 3 required, 2
                    // limited, 0 elective, 4 backbone and 1 base give 10, which becomes the
                    // header's course count.
                    int allNum = 0;
                    //必修课程
                    if (educationHome.getMajorCourse() != null && educationHome.getMajorCourse().size() > 0) {
                        tvMyCourseRequiredCourse.setVisibility(View.VISIBLE);
                        tvMyCourseRequiredCourse.setText(getString(R.string.required_course));
                        // When a list is null or empty, setData is not called, so the adapter
                        // keeps whatever it held from an earlier load. The section header is
                        // hidden and its content collapsed, so none of it stays on screen.
                        requireAdapter.setData(educationHome.getMajorCourse());
                        allNum = allNum + educationHome.getMajorCourse().size();
                    } else {
                        // Collapsing before hiding resets the icon and the content, so a section
                        // that comes back on a later load shows up closed with the plus icon.
                        if (rlMyCourseRequiredContent.getVisibility() == View.VISIBLE) {
                            setText(tvMyCourseRequiredCourse, rlMyCourseRequiredContent);
                        }
                        tvMyCourseRequiredCourse.setVisibility(View.GONE);
                    }
                    //限选课程
                    if (educationHome.getLimitCourse() != null && educationHome.getLimitCourse().size() > 0) {
                        tvMyCourseLimitedCourse.setVisibility(View.VISIBLE);
                        tvMyCourseLimitedCourse.setText(getString(R.string.limited_course));
                        limitedAdapter.setData(educationHome.getLimitCourse());
                        allNum = allNum + educationHome.getLimitCourse().size();
                    } else {
                        if (rlMyCourseLimitedContent.getVisibility() == View.VISIBLE) {
                            setText(tvMyCourseLimitedCourse, rlMyCourseLimitedContent);
                        }
                        tvMyCourseLimitedCourse.setVisibility(View.GONE);
                    }
                    //任选课程
                    if (educationHome.getFreeCourse() != null && educationHome.getFreeCourse().size() > 0) {
                        tvMyCourseElectiveCourse.setVisibility(View.VISIBLE);
                        tvMyCourseElectiveCourse.setText(getString(R.string.elective_course));
                        electiveAdapter.setData(educationHome.getFreeCourse());
                        allNum = allNum + educationHome.getFreeCourse().size();
                    } else {
                        if (rlMyCourseElectiveContent.getVisibility() == View.VISIBLE) {
                            setText(tvMyCourseElectiveCourse, rlMyCourseElectiveContent);
                        }
                        tvMyCourseElectiveCourse.setVisibility(View.GONE);
                    }
                    // The online group title is shown when at least one of the three online lists
                    // has items. It repeats the same null and size checks because the branches
                    // above keep no flags.
                    if ((educationHome.getMajorCourse() != null && educationHome.getMajorCourse().size() > 0) ||
                            (educationHome.getLimitCourse() != null && educationHome.getLimitCourse().size() > 0) ||
                            (educationHome.getFreeCourse() != null && educationHome.getFreeCourse().size() > 0)) {
                        llMyCourseOnlineTitle.setVisibility(View.VISIBLE);
                    } else {
                        llMyCourseOnlineTitle.setVisibility(View.GONE);
                    }
                    //主干课程
                    if (educationHome.getSchoolCourse() != null && educationHome.getSchoolCourse().size() > 0) {
                        tvMyCourseBackboneTraining.setVisibility(View.VISIBLE);
                        llMyCourseBackboneTitle.setVisibility(View.VISIBLE);
                        tvMyCourseBackboneTraining.setText(getString(R.string.backbone_training_underline));
                        backboneAdapter.setData(educationHome.getSchoolCourse());
                        allNum = allNum + educationHome.getSchoolCourse().size();
                    } else {
                        if (rlMyCourseBackboneContent.getVisibility() == View.VISIBLE) {
                            setText(tvMyCourseBackboneTraining, rlMyCourseBackboneContent);
                        }
                        tvMyCourseBackboneTraining.setVisibility(View.GONE);
                        llMyCourseBackboneTitle.setVisibility(View.GONE);
                    }
                    //基础课程
                    if (educationHome.getBaseCourse() != null && educationHome.getBaseCourse().size() > 0) {
                        llMyCourseBaseTitle.setVisibility(View.VISIBLE);
                        tvMyCourseBaseTraining.setVisibility(View.VISIBLE);
                        tvMyCourseBaseTraining.setText(getString(R.string.underline_base_training));
                        baseAdapter.setData(educationHome.getBaseCourse());
                        allNum = allNum + educationHome.getBaseCourse().size();
                    } else {
                        if (rlMyCourseBaseContent.getVisibility() == View.VISIBLE) {
                            setText(tvMyCourseBaseTraining, rlMyCourseBaseContent);
                        }
                        llMyCourseBaseTitle.setVisibility(View.GONE);
                        tvMyCourseBaseTraining.setVisibility(View.GONE);
                    }
                    //头像信息
                    if (educationHome.getUser() != null) {

                        //获取进度条
                        float progress = ((float) educationHome.getTotalGetScore() / (float) educationHome.getUser().getTotal_score()) * 100;
                        pbMyCourseProgress.setProgress((int) progress);
                        // An empty or null name writes "" so an earlier user's name does not stay
                        // on screen.
                        if (!TextUtils.isEmpty(educationHome.getUser().getName())) {
                            tvMyCourseName.setText(educationHome.getUser().getName());
                        } else {
                            tvMyCourseName.setText("");
                        }
                        // head_icon is given as the loader option, so it stands in for the avatar
                        // URL.
                        ILFactory.getLoader().loadNet(ivMyCourseHeader, educationHome.getUser().getAvatar(), new ILoader.Options(R.mipmap.head_icon));
                        tvMyCourseCourseNum.setText(allNum + "");
                        // Shows the raw score as earned over required, for example "45/60".
                        tvMyCourseHouse.setText(educationHome.getTotalGetScore() + "/" + educationHome.getUser().getTotal_score());

                        //线上课程提示
                        if (educationHome.getUser().getHours_online() > 0) {
                            tvMyCourseOnlineTitleNum.setVisibility(View.VISIBLE);
                            if (educationHome.getSelfScore() != null) {
                                tvMyCourseOnlineTitleNum.setText(String.format(getString(R.string.num1), "" + educationHome.getSelfScore().getHours_online(), "" + educationHome.getUser().getHours_online()));
                            } else {
                                tvMyCourseOnlineTitleNum.setText(String.format(getString(R.string.num), "" + educationHome.getUser().getHours_online()));
                            }
                        } else {
                            if (educationHome.getSelfScore() != null) {
                                tvMyCourseOnlineTitleNum.setVisibility(View.VISIBLE);
                                tvMyCourseOnlineTitleNum.setText(String.format(getString(R.string.num2), "" + educationHome.getSelfScore().getHours_online()));
                            } else {
                                tvMyCourseOnlineTitleNum.setVisibility(View.GONE);
                            }
                        }
                        //主干提示
                        if (educationHome.getUser().getHours_school() > 0) {
                            tvMyCourseBackboneTitleNum.setVisibility(View.VISIBLE);
                            if (educationHome.getSelfScore() != null) {
                                tvMyCourseBackboneTitleNum.setText(String.format(getString(R.string.num1), "" + educationHome.getSelfScore().getHours_school(), "" + educationHome.getUser().getHours_school()));
                            } else {
                                tvMyCourseBackboneTitleNum.setText(String.format(getString(R.string.num), "" + educationHome.getUser().getHours_school()));
                            }
                        } else {
                            if (educationHome.getSelfScore() != null) {
                                tvMyCourseBackboneTitleNum.setVisibility(View.GONE);
                                tvMyCourseBackboneTitleNum.setText(String.format(getString(R.string.num2), "" + educationHome.getSelfScore().getHours_school()));
                            } else {
                                tvMyCourseBackboneTitleNum.setVisibility(View.GONE);
                            }
                        }
                        //基础提示
                        if (educationHome.getUser().getHours_org() > 0) {
                            tvMyCourseBaseTitleNum.setVisibility(View.VISIBLE);
                            if (educationHome.getSelfScore() != null) {
                                tvMyCourseBaseTitleNum.setText(String.format(getString(R.string.num1), "" + educationHome.getSelfScore().getHours_org(), "" + educationHome.getUser().getHours_org()));
                            } else {
                                tvMyCourseBaseTitleNum.setText(String.format(getString(R.string.num), "" + educationHome.getUser().getHours_org()));
                            }
                        } else {
                            if (educationHome.getSelfScore() != null) {
                                tvMyCourseBaseTitleNum.setVisibility(View.GONE);
                                tvMyCourseBaseTitleNum.setText(String.format(getString(R.string.num2), "" + educationHome.getSelfScore().getHours_org()));
                            } else {
                                tvMyCourseBaseTitleNum.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // An unparseable or empty payload swaps the page for the empty state with the
                    // not_data message.
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String errorInfo) {
                // On a failed request the empty state is shown with no message, and the views keep
                // their earlier content underneath.
                showEmpty();
            }

            @Override
            public void before() {
                // Runs before the request starts, so the loading state covers the page until
                // success or fail replaces it.
                showLoading();
            }
        });
    }
}
