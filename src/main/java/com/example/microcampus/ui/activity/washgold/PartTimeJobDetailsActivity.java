/*
 * Shows the full details of one part-time job, fetched by the id from the launch bundle. From here
 * the viewer can enroll, chat with the poster, complain, or open the comments. initViewsAndEvents
 * sets up the lists, click handlers and dialog. loadData then requests the job and, on success,
 * stores the parsed entity in partTimeJobInfo and calls setData to fill the views and place the
 * map fragment. The head, enroll and chat click handlers read partTimeJobInfo, so they rely on a
 * finished load. A successful enroll shows PartTimeJobDetailDialog, locks the enroll button and
 * posts an event on the default EventBus.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.PartTimeJobDetailDialog;
import com.example.microcampus.entity.GoldPanningInfoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.map.MapTwoFragment;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.activity.mywashgold.MyPartTimeJobInfoActivity;
import com.example.microcampus.ui.activity.mywashgold.WordsListMostTwoAdapter;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.CenterAlignImageSpan;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.lightnumtextview.LightNumTextView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;

/**
 * 兼职详情
 */
public class PartTimeJobDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_part_time_job_details_head)
    RoundedImageView ivPartTimeJobDetailsHead;
    @BindView(R.id.tv_part_time_job_details_name)
    TextView tvPartTimeJobDetailsName;
    @BindView(R.id.tv_part_time_job_details_people_num)
    TextView tvPartTimeJobDetailsPeopleNum;
    @BindView(R.id.tv_part_time_job_details_trust_value)
    TextView tvPartTimeJobDetailsTrustValue;
    @BindView(R.id.tv_part_time_job_details_type)
    TextView tvPartTimeJobDetailsType;
    @BindView(R.id.tv_part_time_job_details_time)
    TextView tvPartTimeJobDetailsTime;
    @BindView(R.id.tv_part_time_job_details_address)
    LightNumTextView tvPartTimeJobDetailsAddress;
    @BindView(R.id.tv_part_time_job_details_income)
    TextView tvPartTimeJobDetailsIncome;
    @BindView(R.id.tv_part_time_job_details_income_unit)
    TextView tvPartTimeJobDetailsIncomeUnit;
    @BindView(R.id.tv_part_time_job_details_explain)
    TextView tvPartTimeJobDetailsExplain;
    @BindView(R.id.tv_part_time_job_details_introduce)
    TextView tvPartTimeJobDetailsIntroduce;
    @BindView(R.id.rv_part_time_job_details_pic_list)
    RecyclerView rvPartTimeJobDetailsPicList;
    @BindView(R.id.tv_part_time_job_details_price)
    TextView tvPartTimeJobDetailsPrice;
    @BindView(R.id.tv_part_time_job_details_unit)
    TextView tvPartTimeJobDetailsUnit;
    @BindView(R.id.fl_part_time_job_details_map)
    FrameLayout flPartTimeJobDetailsMap;
    @BindView(R.id.tv_part_time_job_details_words_num)
    TextView tvPartTimeJobDetailsWordsNum;
    @BindView(R.id.rv_part_time_job_details_words_list)
    RecyclerView rvPartTimeJobDetailsWordsList;
    @BindView(R.id.tv_part_time_job_details_enroll)
    TextView tvPartTimeJobDetailsEnroll;
    @BindView(R.id.ll_part_time_job_details_bottom)
    LinearLayout llPartTimeJobDetailsBottom;
    @BindView(R.id.iv_part_time_job_details_chat)
    ImageView ivPartTimeJobDetailsChat;


    /**
     * Built in initViewsAndEvents through setDialog. The enroll handler rebuilds it if it is null.
     */
    private PartTimeJobDetailDialog detailDialog;

    /**
     * Job id from the launch bundle. It is reused for the info request, the enroll request, the
     * complaint and comment screens, and the dialog's detail screen.
     */
    private String id;

    /**
     * Adapter for the comment preview list, filled in setData from the job's comment list.
     */
    private WordsListMostTwoAdapter adapter;

    /**
     * Null until loadData parses a non-null info object. setData and the head, enroll and chat
     * click branches read it.
     */
    private GoldPanningInfoEntity partTimeJobInfo;
    private PanGridviewImgAdapter imgAdapter;
    /**
     * Set by setTwoMap. fragment stays null until data has loaded, and it is the fragment that
     * onActivityResult forwards to.
     */
    private FragmentTransaction transaction;
    private FragmentManager manager;
    private Fragment fragment;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_part_time_job_details;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null when the "id" key is missing, so id is null in that case.
        id = extras.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarBack.setOnClickListener(this);
        toolbarTitle.setText(getString(R.string.details));

        tvToolbarRight.setText(getString(R.string.complaint));
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setOnClickListener(this);

        ivPartTimeJobDetailsHead.setOnClickListener(this);

        rvPartTimeJobDetailsWordsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new WordsListMostTwoAdapter(this);
        rvPartTimeJobDetailsWordsList.setAdapter(adapter);

        tvPartTimeJobDetailsWordsNum.setOnClickListener(this);
        tvPartTimeJobDetailsEnroll.setOnClickListener(this);
        ivPartTimeJobDetailsChat.setOnClickListener(this);

        imgAdapter = new PanGridviewImgAdapter();
        // Four columns. The spacing decoration gets the same span count of 4 so its gaps line up
        // with the grid.
        rvPartTimeJobDetailsPicList.setLayoutManager(new GridLayoutManager(this, 4));
        rvPartTimeJobDetailsPicList
                .addItemDecoration(new GridSpacingItemDecoration(4, getResources().getDimensionPixelSize(R.dimen.dp_10), false));
        rvPartTimeJobDetailsPicList.setAdapter(imgAdapter);

        // The dialog is built once here. Both of its callbacks close this screen.
        setDialog();
    }

    private void setDialog() {
        detailDialog = new PartTimeJobDetailDialog(this);
        detailDialog.setOnClickListener(new PartTimeJobDetailDialog.onClickListener() {
            @Override
            public void onMakeCall() {
                // The dialog's call action only closes this screen; nothing else runs in this
                // callback.
                finish();
            }

            @Override
            public void onDetail() {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Opens MyPartTimeJobInfoActivity for the same job id, then finishes so this
                // details screen does not stay behind it.
                readyGo(MyPartTimeJobInfoActivity.class, bundle);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == toolbarBack) {
            finish();
        } else if (view == tvToolbarRight) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            // The type "1" matches the first argument this class passes to ApplyGp and getGpInfo.
            // ComplainActivity and WordsListActivity receive it along with the job id.
            bundle.putString("type", "1");
            readyGo(ComplainActivity.class, bundle);
        } else if (view == ivPartTimeJobDetailsHead) {
            Bundle bundle = new Bundle();
            // Opens the poster's page using partTimeJobInfo's user id and type, so a completed
            // load is needed first.
            bundle.putString("TO_SEEPEOPLE_ID", partTimeJobInfo.getUser_id());
            bundle.putString("TO_SEEPEOPLE_IDENTITY", partTimeJobInfo.getUser_type());
            readyGo(DynamicStateActivity.class, bundle);
        } else if (view == tvPartTimeJobDetailsWordsNum) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("type", "1");
            readyGo(WordsListActivity.class, bundle);
        } else if (view == tvPartTimeJobDetailsEnroll) {
            // Sends the enroll request for this job id with the same "1" type. success receives
            // the raw response string to parse.
            HttpPost.getDataDialog(this, ApiPresent
                    .ApplyGp("1", id), new SuccessListenter() {
                @Override
                public void success(String data) {
                    String ret = FastJsonTo.StringToObject(PartTimeJobDetailsActivity.this, data,
                            String.class, "ret");
                    // Only a ret value of "1" counts as success. Any other ret leaves the screen
                    // as it is and shows no message.
                    if ("1".equals(ret)) {
                        // setDialog already ran in initViewsAndEvents, so this branch runs only if
                        // the dialog was set to null since then.
                        if (detailDialog == null) {
                            setDialog();
                        }
                        // The poster's mobile number goes to the dialog when present; otherwise
                        // the dialog gets an empty string.
                        if (!TextUtils.isEmpty(partTimeJobInfo.getMobile())) {
                            detailDialog.showDialog(R.mipmap.icon_part_time_job_success,
                                    partTimeJobInfo.getMobile());
                        } else {
                            detailDialog.showDialog(R.mipmap.icon_part_time_job_success
                                    , "");
                        }

                        // Puts the button in the same disabled gray state that setData uses for an
                        // is_attend of 1, so the screen matches a reload without fetching again.
                        tvPartTimeJobDetailsEnroll.setClickable(false);
                        tvPartTimeJobDetailsEnroll.setText("已报名");
                        tvPartTimeJobDetailsEnroll.setBackgroundColor(getResources().getColor(R.color.main_gray_D6D6D6));
                        tvPartTimeJobDetailsEnroll.setTextColor(getResources().getColor(R.color.main_black_9));

                        // Posts the string "200" on the default EventBus, reaching subscribers
                        // registered for String events.
                        EventBus.getDefault().post("200");
                    }
                }

                @Override
                public void fail(String error) {
                    ToastUtil.showShort(PartTimeJobDetailsActivity.this, error);
                }
            });
        } else if (view == ivPartTimeJobDetailsChat) {
            // Chat opens only when the poster has a non-empty apay_id. The intent comes from
            // ImLoginUtil's IM kit, built from that id and the app key in Constants.
            if (!TextUtils.isEmpty(partTimeJobInfo.getApay_id())) {
                Intent mIntent = ImLoginUtil.getInstance().getIMKit()
                        .getChattingActivityIntent(partTimeJobInfo.getApay_id()
                                , Constants.ALIBAICHUAN_APP_KEY);
                startActivity(mIntent);
            }
        }
    }

    @Override
    protected void loadData() {
        // Requests the job with type "1", the id, and "0" as the third argument. The before,
        // success and fail callbacks switch the screen between loading, content, empty and error
        // states.
        HttpPost.getStringData(this, ApiPresent.getGpInfo("1"
                , id, "0"), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // showSuccess runs before parsing, so a response that parses to null then switches
                // to the empty state.
                showSuccess();

                GoldPanningInfoEntity datas = FastJsonTo.StringToObject(PartTimeJobDetailsActivity.this, data,
                        GoldPanningInfoEntity.class, "info");
                // partTimeJobInfo is replaced only by a non-null result, so a failed parse leaves
                // any earlier value in place.
                if (datas != null) {
                    partTimeJobInfo = datas;
                    setData();
                } else {
                    showEmpty();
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
     * Must run only after partTimeJobInfo is set, because every branch below reads it without a
     * null check.
     */
    private void setData() {
        ILFactory.getLoader().loadNet(ivPartTimeJobDetailsHead
                , partTimeJobInfo.getUser_avatar(), null);

        if (!TextUtils.isEmpty(partTimeJobInfo.getUser_name())) {
            tvPartTimeJobDetailsName.setText(partTimeJobInfo.getUser_name());
        } else {
            tvPartTimeJobDetailsName.setText("");
        }

        // The count is shown with a unit character appended and is not checked for empty.
        tvPartTimeJobDetailsPeopleNum.setText(partTimeJobInfo.getNum() + "人");

        // An empty trust value or type is hidden with GONE, so that label takes no space in the
        // layout.
        if (!TextUtils.isEmpty(partTimeJobInfo.getTrust())) {
            tvPartTimeJobDetailsTrustValue.setVisibility(View.VISIBLE);
            tvPartTimeJobDetailsTrustValue.setText(partTimeJobInfo.getTrust());
        } else {
            tvPartTimeJobDetailsTrustValue.setText("");
            tvPartTimeJobDetailsTrustValue.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(partTimeJobInfo.getStyle_type())) {
            tvPartTimeJobDetailsType.setVisibility(View.VISIBLE);
            tvPartTimeJobDetailsType.setText(partTimeJobInfo.getStyle_type());
        } else {
            tvPartTimeJobDetailsType.setText("");
            tvPartTimeJobDetailsType.setVisibility(View.GONE);
        }


        // Same rule as the list rows: an end date of "0" shows only the start date, and any other
        // value shows start-end.
        if (!"0".equals(partTimeJobInfo.getEnd_date())) {
            tvPartTimeJobDetailsTime.setText(
                    BaseTools.GetSStoYMDSlash(partTimeJobInfo.getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(partTimeJobInfo.getEnd_date()));
        } else {
            tvPartTimeJobDetailsTime.setText(
                    BaseTools.GetSStoYMDSlash(partTimeJobInfo.getAdd_date()));
        }

        if (!TextUtils.isEmpty(partTimeJobInfo.getAddress_to())) {
            tvPartTimeJobDetailsAddress.setText(partTimeJobInfo.getAddress_to());
            // The pattern from Utils.getMatchNumberString is given to the LightNumTextView before
            // show() is called. The empty branch only clears the text.
            tvPartTimeJobDetailsAddress.setRegularExp(Utils.getMatchNumberString());
            tvPartTimeJobDetailsAddress.show();
        } else {
            tvPartTimeJobDetailsAddress.setText("");
        }

        // Amount and unit each fill two views, the income line and the price line, so the two stay
        // the same. For example, an amount of "50" appears in both as the yuan_sign string
        // followed by 50.
        if (!TextUtils.isEmpty(partTimeJobInfo.getAmount())) {
            tvPartTimeJobDetailsIncome.setText(getString(R.string.yuan_sign) + partTimeJobInfo.getAmount());

            tvPartTimeJobDetailsPrice.setText(getString(R.string.yuan_sign) + partTimeJobInfo.getAmount());
        } else {
            tvPartTimeJobDetailsIncome.setText("");

            tvPartTimeJobDetailsPrice.setText("");
        }

        if (!TextUtils.isEmpty(partTimeJobInfo.getUnit_nm())) {
            tvPartTimeJobDetailsUnit.setText(getString(R.string.slash) + partTimeJobInfo.getUnit_nm());

            tvPartTimeJobDetailsIncomeUnit.setText(getString(R.string.slash) + partTimeJobInfo.getUnit_nm());
        } else {
            tvPartTimeJobDetailsUnit.setText("");

            tvPartTimeJobDetailsIncomeUnit.setText("");
        }

        if (!TextUtils.isEmpty(partTimeJobInfo.getTitle())) {
            //设置图标的样式
            Drawable mDrawable = getResources().getDrawable(R.mipmap.icon_job_round);
            // The drawable needs bounds before the span can measure and draw it. Using its minimum
            // width and height keeps the icon at its natural size.
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
            CenterAlignImageSpan span = new CenterAlignImageSpan(mDrawable);

            //文字说明
            SpannableString spanString = new SpannableString(
                    getString(R.string.space_four) + partTimeJobInfo.getTitle());
            // The span covers characters 0 and 1, which come from the space_four prefix and are
            // drawn as the icon. This leaves the title text after them uncovered, as long as the
            // prefix has at least two characters.
            spanString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPartTimeJobDetailsExplain.setText(spanString);
        } else {
            tvPartTimeJobDetailsExplain.setText("");
        }

        if (!TextUtils.isEmpty(partTimeJobInfo.getContent())) {
            tvPartTimeJobDetailsIntroduce.setText(partTimeJobInfo.getContent());
        } else {
            tvPartTimeJobDetailsIntroduce.setText("");
        }

        // Images are set only for a non-empty list. For a null or empty list, imgAdapter is left
        // untouched.
        if (partTimeJobInfo.getImg() != null && partTimeJobInfo.getImg().size() > 0) {
            imgAdapter.setImgList(partTimeJobInfo.getImg());
        }

        if (partTimeJobInfo.getComment_list() != null && partTimeJobInfo.getComment_list().size() > 0) {
            // The count comes from comment_num, not from the list size. A job with 15 comments and
            // two in the preview shows (15), while an empty or null list shows (0) whatever
            // comment_num says; in that case the comment adapter is left untouched.
            tvPartTimeJobDetailsWordsNum.setText("(" + partTimeJobInfo.getComment_num() + ")");

            adapter.setData(partTimeJobInfo.getComment_list());
        } else {
            tvPartTimeJobDetailsWordsNum.setText("(0)");
        }

        // An is_attend of 1 disables enrolling. Any other value makes the button clickable again
        // with the black and yellow style.
        if (partTimeJobInfo.getIs_attend() == 1) {
            tvPartTimeJobDetailsEnroll.setClickable(false);
            tvPartTimeJobDetailsEnroll.setText("已报名");
            tvPartTimeJobDetailsEnroll.setBackgroundColor(getResources().getColor(R.color.main_gray_D6D6D6));
            tvPartTimeJobDetailsEnroll.setTextColor(getResources().getColor(R.color.main_black_9));
        } else {
            tvPartTimeJobDetailsEnroll.setClickable(true);
            tvPartTimeJobDetailsEnroll.setText("报名");
            tvPartTimeJobDetailsEnroll.setBackgroundColor(getResources().getColor(R.color.main_black));
            tvPartTimeJobDetailsEnroll.setTextColor(getResources().getColor(R.color.yellow_bg));
        }

        // The map fragment is placed here, once partTimeJobInfo holds the coordinates it needs.
        setTwoMap();

        // Same owner test as the list rows: when both the user id and the user type match
        // Constants, the viewer is the poster and the bottom bar is hidden.
        if (Constants.USER_ID.equals(partTimeJobInfo.getUser_id()) &&
                String.valueOf(Constants.IDENTITY).equals(partTimeJobInfo.getUser_type())) {
            llPartTimeJobDetailsBottom.setVisibility(View.GONE);
        } else {
            llPartTimeJobDetailsBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置地图
     */
    private void setTwoMap() {
        // replace swaps out any map fragment already in the container, so repeated setData calls
        // do not stack fragments.
        manager = getSupportFragmentManager();
        fragment = MapTwoFragment.getFragment(partTimeJobInfo.getAddress_to_lat(), partTimeJobInfo.getAddress_to_lng());
        transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_part_time_job_details_map, fragment);
        // commitAllowingStateLoss lets the change go through even when the network callback
        // arrives after the activity state was saved, where commit would throw. The cost is that
        // the change may be missing after a state restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 with result code 0 is forwarded to the map fragment. fragment is
        // set by setTwoMap, so this depends on data having loaded.
        if (requestCode == 10001 && resultCode == 0) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
