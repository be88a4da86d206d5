/*
 * Shows the details of one posted service job, picked by the "id" extra, and lets its owner take
 * it off the shelf or delete it. loadData fetches the record into partTimeJobEntity, and setData
 * fills the bound views; the bottom button's label and action follow the record's is_show value. A
 * tap on that button opens one of two confirmation dialogs set up in initViewsAndEvents, whose OK
 * handlers call undercarriageThis or delete. A successful take-down sets is_show to 0 locally,
 * switches the button to delete and posts a PostType event; a successful delete sets result code
 * 111 and closes the screen.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.dialog.EnsureAndCancleDialog;
import com.example.microcampus.entity.GoldPanningInfoEntity;
import com.example.microcampus.entity.PostType;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.washgold.PanGridviewImgAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.CenterAlignImageSpan;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.lightnumtextview.LightNumTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * One listener serves both the toolbar back button and the bottom action button; onClick tells
 * them apart by reference.
 */
public class ReleaseServiceJobActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_release_service_job_head)
    RoundedImageView ivReleaseServiceJobHead;
    @BindView(R.id.tv_release_service_job_name)
    TextView tvReleaseServiceJobName;
    @BindView(R.id.tv_release_service_job_trust_value)
    TextView tvReleaseServiceJobTrustValue;
    @BindView(R.id.tv_release_service_job_price)
    TextView tvReleaseServiceJobPrice;
    @BindView(R.id.tv_release_service_job_unit)
    TextView tvReleaseServiceJobUnit;
    @BindView(R.id.tv_release_service_job_type)
    TextView tvReleaseServiceJobType;
    @BindView(R.id.tv_release_service_job_tel)
    TextView tvReleaseServiceJobTel;
    @BindView(R.id.tv_release_service_job_address)
    LightNumTextView tvReleaseServiceJobAddress;
    @BindView(R.id.tv_release_service_job_time)
    TextView tvReleaseServiceJobTime;
    @BindView(R.id.tv_release_service_job_explain)
    TextView tvReleaseServiceJobExplain;
    @BindView(R.id.rv_release_service_job_picList)
    RecyclerView rvReleaseServiceJobPicList;
    @BindView(R.id.tv_release_service_job_introduce)
    TextView tvReleaseServiceJobIntroduce;
    @BindView(R.id.tv_release_service_job_undercarriage)
    TextView tvReleaseServiceJobUndercarriage;


    /**
     * Stays null until loadData succeeds, and onClick ignores a tap on the bottom button until the
     * data arrives.
     */
    private GoldPanningInfoEntity partTimeJobEntity;
    /**
     * Record id read from the launching extras and sent with every request: load, take-down and
     * delete.
     */
    private String id;
    /**
     * Grid adapter for the record's pictures; it receives the image list only when the response
     * contains one.
     */
    private PanGridviewImgAdapter imgAdapter;
    /**
     * Confirmation shown while the item is listed (is_show 1); its OK runs undercarriageThis.
     */
    private EnsureAndCancleDialog undercarriageDialog;
    /**
     * Confirmation shown while the item is unlisted (is_show 0); its OK runs delete.
     */
    private EnsureAndCancleDialog deleteDialog;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras is dereferenced directly, so the screen has to be started with a bundle; a
        // missing "id" key leaves id null for all requests.
        id = extras.getString("id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_release_service_job;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(getString(R.string.details));
        toolbarBack.setOnClickListener(this);
        tvReleaseServiceJobUndercarriage.setOnClickListener(this);
        // Four pictures per row.
        rvReleaseServiceJobPicList.setLayoutManager(new GridLayoutManager(this, 4));
        imgAdapter = new PanGridviewImgAdapter();
        rvReleaseServiceJobPicList.setAdapter(imgAdapter);
        // Both dialogs are created once here and reused; onClick still checks them for null before
        // showing.
        undercarriageDialog = new EnsureAndCancleDialog(this);
        undercarriageDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                undercarriageThis();
            }
        });
        deleteDialog = new EnsureAndCancleDialog(this);
        deleteDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                delete();
            }
        });
    }

    //删除
    private void delete() {
        // Sends the delete request for this id and handles the answer in the listener below.
        HttpPost.getDataDialog(this, MyGoldApiPresent.DelGpInfo("1", id), new SuccessListenter() {
            @Override
            public void success(String body) {
                // A body that can't be parsed gives null, and then nothing is shown to the user.
                ToastEntity toastEntity = FastJsonTo.StringToObject(ReleaseServiceJobActivity.this, body, ToastEntity.class);
                if (toastEntity != null) {
                    // Only a ret of "1" counts as success; any other value shows the delete-failed
                    // toast.
                    if ("1".equals(toastEntity.getRet())) {
                        // Result code 111 tells the calling screen, through onActivityResult, that
                        // this record was removed before the screen closes.
                        setResult(111);
                        finish();
                    } else {
                        ToastUtil.showShort(ReleaseServiceJobActivity.this, getString(R.string.delete_fail));
                    }
                }
            }

            @Override
            public void fail(String err) {
                ToastUtil.showShort(ReleaseServiceJobActivity.this, err);
            }
        });
    }

    //下架此项
    private void undercarriageThis() {
        // Sends the take-down request; on success the screen stays open and the same button
        // switches to delete.
        HttpPost.getDataDialog(this, MyGoldApiPresent.OffGpInfo("1", id), new SuccessListenter() {
            @Override
            public void success(String body) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(ReleaseServiceJobActivity.this, body, ToastEntity.class);
                if (toastEntity != null) {
                    if ("1".equals(toastEntity.getRet())) {
                        // The server is not asked again; the local copy is set to unlisted, so the
                        // branch below always takes the is_show 0 path and onClick will next offer
                        // delete.
                        partTimeJobEntity.setIs_show(0);
                        if (partTimeJobEntity.getIs_show() == 1) {
                            tvReleaseServiceJobUndercarriage.setText(R.string.off_the_shelf);
                            tvReleaseServiceJobUndercarriage.setBackgroundResource(R.color.main_black);
                            tvReleaseServiceJobUndercarriage.setTextColor(getResources().getColor(R.color.yellow_bg_gold));
                        } else if (partTimeJobEntity.getIs_show() == 0) {
                            tvReleaseServiceJobUndercarriage.setText(R.string.delete);
                            tvReleaseServiceJobUndercarriage.setBackgroundResource(R.color.main_white);
                            tvReleaseServiceJobUndercarriage.setTextColor(getResources().getColor(R.color.main_black));
                        }
                        // Subscribers receive the new is_show value (0 here) tagged with this
                        // activity's name, so other screens can update the same item without
                        // reloading.
                        EventBus.getDefault().post(new PostType(partTimeJobEntity.getIs_show(), "ReleaseServiceJobActivity"));
                    } else {
                        ToastUtil.showShort(ReleaseServiceJobActivity.this, getString(R.string.undercarriage_fail));
                    }
                }
            }

            @Override
            public void fail(String err) {
                ToastUtil.showShort(ReleaseServiceJobActivity.this, err);
            }
        });
    }

    /**
     * The Chinese prompts ask the user to confirm taking the item off the shelf or deleting it.
     */
    @Override
    public void onClick(View view) {
        if (view == toolbarBack) {
            finish();
        } else if (view == tvReleaseServiceJobUndercarriage) {
            // Until the record has loaded there is no is_show to decide on, so the tap is ignored.
            if (partTimeJobEntity == null) {
                return;
            }
            // Values other than 1 and 0 match neither branch, and the tap does nothing.
            if (partTimeJobEntity.getIs_show() == 1) {
                if (undercarriageDialog != null) {
                    undercarriageDialog.showDialog("确定下架该项？");
                }
            } else if (partTimeJobEntity.getIs_show() == 0) {
                if (deleteDialog != null) {
                    deleteDialog.showDialog("确定删除该项？");
                }
            }
        }
    }

    @Override
    protected void loadData() {
        // before() puts the page in its loading state; success or fail then replaces it with the
        // content or an error state.
        HttpPost.getStringData(this, MyGoldApiPresent.GetGpInfo("1", id, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String body) {
                showSuccess();
                // The entity is requested from FastJsonTo with the "info" key; a null result is
                // treated like a failed load.
                partTimeJobEntity = FastJsonTo.StringToObject(ReleaseServiceJobActivity.this, body, GoldPanningInfoEntity.class, "info");
                if (partTimeJobEntity != null) {
                    setData();
                } else {
                    // An empty message is passed because there is no server error text in this
                    // case.
                    showError("");
                }
            }

            @Override
            public void fail(String err) {
                showError(err);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Every text field is written in both branches, empty text included, so no value from an
     * earlier record is left behind.
     */
    private void setData() {
        if (partTimeJobEntity != null) {
            // R.mipmap.head_icon is the placeholder option given to the loader for the avatar.
            ILFactory.getLoader().loadNet(ivReleaseServiceJobHead, partTimeJobEntity.getUser_avatar(),
                    new ILoader.Options(R.mipmap.head_icon));
            if (!TextUtils.isEmpty(partTimeJobEntity.getUser_name())) {
                tvReleaseServiceJobName.setText(partTimeJobEntity.getUser_name());
            } else {
                tvReleaseServiceJobName.setText("");
            }
            if (!TextUtils.isEmpty(partTimeJobEntity.getStyle_type())) {
                tvReleaseServiceJobType.setText(partTimeJobEntity.getStyle_type());
            } else {
                tvReleaseServiceJobType.setText("");
            }
            if (!TextUtils.isEmpty(partTimeJobEntity.getContent())) {
                tvReleaseServiceJobIntroduce.setText(partTimeJobEntity.getContent());
            } else {
                tvReleaseServiceJobIntroduce.setText("");
            }
            if (!TextUtils.isEmpty(partTimeJobEntity.getMobile())) {
                // A number of at least 11 characters is masked to its first three and characters 8
                // to 11, e.g. "12345678901" becomes "123****8901"; anything after the 11th
                // character is dropped, and a shorter number is shown unmasked.
                if (partTimeJobEntity.getMobile().length() >= 11) {
                    tvReleaseServiceJobTel.setText(partTimeJobEntity.getMobile().substring(0, 3) +
                            "****" + partTimeJobEntity.getMobile().substring(7, 11));
                } else {
                    tvReleaseServiceJobTel.setText(partTimeJobEntity.getMobile());
                }
            } else {
                tvReleaseServiceJobTel.setText("");
            }
            // The same two styles are applied in undercarriageThis after a take-down: is_show 1
            // gives the off-the-shelf label in yellow on black, 0 gives the delete label in black
            // on white.
            if (partTimeJobEntity.getIs_show() == 1) {
                tvReleaseServiceJobUndercarriage.setText(R.string.off_the_shelf);
                tvReleaseServiceJobUndercarriage.setBackgroundResource(R.color.main_black);
                tvReleaseServiceJobUndercarriage.setTextColor(getResources().getColor(R.color.yellow_bg_gold));
            } else if (partTimeJobEntity.getIs_show() == 0) {
                tvReleaseServiceJobUndercarriage.setText(R.string.delete);
                tvReleaseServiceJobUndercarriage.setBackgroundResource(R.color.main_white);
                tvReleaseServiceJobUndercarriage.setTextColor(getResources().getColor(R.color.main_black));
            }
            if (!TextUtils.isEmpty(partTimeJobEntity.getTrust())) {
                tvReleaseServiceJobTrustValue.setText(partTimeJobEntity.getTrust());
            } else {
                tvReleaseServiceJobTrustValue.setText("");
            }
            // The text is set before the pattern from Utils.getMatchNumberString is given to the
            // view and before show() is called.
            if (!TextUtils.isEmpty(partTimeJobEntity.getAddress_to())) {
                tvReleaseServiceJobAddress.setText(partTimeJobEntity.getAddress_to());
                tvReleaseServiceJobAddress.setRegularExp(Utils.getMatchNumberString());
                tvReleaseServiceJobAddress.show();
            } else {
                tvReleaseServiceJobAddress.setText("");
            }
            // An end date of "0" means the post has no end, so only the start date is shown;
            // otherwise both dates are formatted and joined as "start-end".
            if (!"0".equals(partTimeJobEntity.getEnd_date())) {
                tvReleaseServiceJobTime.setText(BaseTools.GetSStoYMDSlash(partTimeJobEntity.getAdd_date()) +
                        "-" + BaseTools.GetSStoYMDSlash(partTimeJobEntity.getEnd_date()));
            } else {
                tvReleaseServiceJobTime.setText(BaseTools.GetSStoYMDSlash(partTimeJobEntity.getAdd_date()));
            }
            // The amount follows the R.string.coin text, e.g. an amount of "20" is shown right
            // after that text.
            if (!TextUtils.isEmpty(partTimeJobEntity.getAmount())) {
                tvReleaseServiceJobPrice.setText(getString(R.string.coin) + partTimeJobEntity.getAmount());
            } else {
                tvReleaseServiceJobPrice.setText("");
            }
            // The unit gets a leading slash, e.g. "hour" becomes "/hour", so it reads after the
            // price.
            if (!TextUtils.isEmpty(partTimeJobEntity.getUnit_nm())) {
                tvReleaseServiceJobUnit.setText("/" + partTimeJobEntity.getUnit_nm());
            } else {
                tvReleaseServiceJobUnit.setText("");
            }
            if (!TextUtils.isEmpty(partTimeJobEntity.getTitle())) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_job_round);
                // Without bounds the drawable would have zero size and the span would draw
                // nothing.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                SpannableString spannableString = new SpannableString(getString(R.string.space_four) + partTimeJobEntity.getTitle());
                // The image span covers characters 0 to 2, which are the start of the
                // R.string.space_four prefix, so the icon is drawn at the front and the title text
                // after the prefix is left as it is.
                spannableString.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvReleaseServiceJobExplain.setText(spannableString);
            } else {
                tvReleaseServiceJobExplain.setText("");
            }
            // A null list leaves the adapter's current pictures in place instead of clearing them.
            if (partTimeJobEntity.getImg() != null) {
                imgAdapter.setImgList(partTimeJobEntity.getImg());
                imgAdapter.notifyDataSetChanged();
            }

        }
    }

}
