/*
 * Shows the detail page for one part-time job entry, identified by an id taken from the launch
 * bundle. loadData fetches the entry and stores it in partTimeJobEntity, and setData then fills
 * the labels, the comment list and an embedded map fragment from it. The click handlers and the
 * reply callback reuse that id and entity to dial, open a chat, post a comment, open the full
 * comment list, or cancel or delete after a confirm dialog. partTimeJobEntity stays null until a
 * load succeeds, and the phone, chat and reply actions read it. A successful cancel or delete
 * returns result 111, posts "200" on the EventBus and finishes the activity.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.EnsureAndCancleDialog;
import com.example.microcampus.dialog.ReplyWindow;
import com.example.microcampus.entity.GoldPanningInfoEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.WordsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.map.MapTwoFragment;
import com.example.microcampus.ui.activity.washgold.WordsListActivity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.lightnumtextview.LightNumTextView;

import org.greenrobot.eventbus.EventBus;

public class MyPartTimeJobInfoActivity extends BaseActivity implements ReplyWindow.OnItemClickListener {


    /**
     * Sign-up state label. setData sets it to the signed-up text when is_attend is 1 and hides it
     * otherwise.
     */
    TextView ivJobState;
    RoundedImageView ivJobUserAvatar;
    TextView ivJobUserLable;
    TextView tvJobUserName;
    TextView tvJobTrustValue;
    ImageView ivJobUserPhone;
    ImageView ivJobUserChat;
    TextView tvJobIncome;
    TextView tvMyPartTimeJobDetailsIncomeUnit;
    TextView tvJobDetailsTime;
    TextView tvJobPeopleNum;
    TextView tvJobSignTime;
    TextView tvJobTalkPersonNum;
    RecyclerView recyclerViewJobTalk;
    TextView tvJobTalk;
    TextView tvJobDelete;
    /**
     * Comes from the bundle key "id" and is sent with every request on this page. It is also
     * passed on to the comment list screen.
     */
    private String id;
    /**
     * Comment input popup. This activity is registered as its listener, so text sent from it
     * arrives in onReplySend.
     */
    ReplyWindow replyWindow;
    WordsListAdapter adapter;
    LightNumTextView tvFleamarketDetailsAddress;
    /**
     * Confirm dialog for cancelling a sign-up. Only its OK button calls cancleSignUp.
     */
    private EnsureAndCancleDialog cancleDialog;
    /**
     * Confirm dialog for deleting. Only its OK button calls deleteThis.
     */
    private EnsureAndCancleDialog deleteDialog;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    /**
     * Map fragment created by setTwoMap. onActivityResult forwards some results to it, so it is
     * null until setData has run once.
     */
    private Fragment fragment;
    FrameLayout frameLayoutMapJob;
    TextView tvJobCancleSign;
    TextView tvJobSignPersonNum;
    LinearLayout llJobAddress;
    LinearLayout llJobPeopleNum;
    LinearLayout llJobBottomOne;

    /**
     * Parsed from the "info" object of the load response. It is null until that parse succeeds.
     */
    private GoldPanningInfoEntity partTimeJobEntity;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_part_time_job_info;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Reads the id string, which is null if the key is absent.
        this.id = bundle.getString("id");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Creates the adapter before any data arrives, so setData and onReplySend can fill it later.
     * Each dialog is tied to its own network action through its OK callback.
     */
    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.order_info);
        recyclerViewJobTalk.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new WordsListAdapter(this);
        recyclerViewJobTalk.setAdapter(adapter);
        replyWindow = new ReplyWindow(this);
        replyWindow.setOnItemClickListener(this);
        cancleDialog = new EnsureAndCancleDialog(this);
        cancleDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                cancleSignUp();
            }
        });
        deleteDialog = new EnsureAndCancleDialog(this);
        deleteDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                deleteThis();
            }
        });
    }

    @Override
    protected void loadData() {
        // before() shows the loading state. On success the page is first marked loaded, then
        // switches to an error with an empty message if the "info" object can't be parsed. A
        // network failure shows the failure text.
        HttpPost.getStringData(this, MyGoldApiPresent.GetGpInfo("1", id, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                partTimeJobEntity = FastJsonTo.StringToObject(MyPartTimeJobInfoActivity.this, s, GoldPanningInfoEntity.class, "info");
                if (partTimeJobEntity != null) {
                    setData();
                } else {
                    showError("");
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
     * Fills every label from the entity, and any empty string value falls back to "". Only a
     * non-null comment list replaces the adapter's data, so a missing list leaves earlier comments
     * in place.
     */
    private void setData() {
        if (partTimeJobEntity != null) {
            ILFactory.getLoader().loadNet(ivJobUserAvatar, partTimeJobEntity.getUser_avatar(), new ILoader.Options(R.mipmap.head_icon));
            if (!TextUtils.isEmpty(partTimeJobEntity.getUser_name())) {
                tvJobUserName.setText(partTimeJobEntity.getUser_name());
            } else {
                tvJobUserName.setText("");
            }
            if (!TextUtils.isEmpty(partTimeJobEntity.getStyle_type())) {
                ivJobUserLable.setText(partTimeJobEntity.getStyle_type());
            } else {
                ivJobUserLable.setText("");
            }
            // When is_attend is 1, the page shows the signed-up label and the bottom bar and hides
            // delete. Any other value hides the label and the bottom bar and shows delete.
            if (partTimeJobEntity.getIs_attend() == 1) {
                ivJobState.setText(R.string.had_sign_up);
                ivJobState.setTextColor(getResources().getColor(R.color.yellow_bg_gold));
                tvJobDelete.setVisibility(View.GONE);
                llJobBottomOne.setVisibility(View.VISIBLE);
            } else {
                ivJobState.setVisibility(View.GONE);
                tvJobDelete.setVisibility(View.VISIBLE);
                llJobBottomOne.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(partTimeJobEntity.getTrust())) {
                tvJobTrustValue.setText(partTimeJobEntity.getTrust());
            } else {
                tvJobTrustValue.setText("");
            }
            if (!TextUtils.isEmpty(partTimeJobEntity.getAddress_to())) {
                tvFleamarketDetailsAddress.setText(partTimeJobEntity.getAddress_to());
                tvFleamarketDetailsAddress.setRegularExp(Utils.getMatchNumberString());
                tvFleamarketDetailsAddress.show();
            } else {
                tvFleamarketDetailsAddress.setText("");
            }
            // An end date of "0" means only the start date is shown. Any other value gives
            // "start-end", with both dates formatted by GetSStoYMDSlash.
            if (!"0".equals(partTimeJobEntity.getEnd_date())) {
                tvJobDetailsTime.setText(BaseTools.GetSStoYMDSlash(partTimeJobEntity.getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(partTimeJobEntity.getEnd_date()));
            } else {
                tvJobDetailsTime.setText(BaseTools.GetSStoYMDSlash(partTimeJobEntity.getAdd_date()));
            }
            // A count of 0 hides the whole people row. A count of 5 shows "5人".
            if (partTimeJobEntity.getNum() == 0) {
                llJobPeopleNum.setVisibility(View.GONE);
            } else {
                llJobPeopleNum.setVisibility(View.VISIBLE);
                tvJobPeopleNum.setText(partTimeJobEntity.getNum() + "人");
            }
            if (!TextUtils.isEmpty(partTimeJobEntity.getAmount())) {
                tvJobIncome.setText(getString(R.string.coin) + partTimeJobEntity.getAmount());
            } else {
                tvJobIncome.setText("");
            }
            if (!TextUtils.isEmpty(partTimeJobEntity.getUnit_nm())) {
                tvMyPartTimeJobDetailsIncomeUnit.setText("/" + partTimeJobEntity.getUnit_nm());
            } else {
                tvMyPartTimeJobDetailsIncomeUnit.setText("");
            }
            setTwoMap();
            if (!TextUtils.isEmpty(partTimeJobEntity.getApply_date())) {
                tvJobSignTime.setText(getString(R.string.sign_up_time_) + BaseTools.GetSStoYMDTH(partTimeJobEntity.getApply_date()));
            } else {
                tvJobSignTime.setText("");
            }
            // Both counts are turned into strings and inserted into the brackets format resource.
            tvJobSignPersonNum.setText(getString(R.string.brackets, partTimeJobEntity.getUser_num() + ""));
            tvJobTalkPersonNum.setText(getString(R.string.brackets, partTimeJobEntity.getComment_num() + ""));
            if (partTimeJobEntity.getComment_list() != null) {
                adapter.setData(partTimeJobEntity.getComment_list());
            }

        }
    }

    /**
     * Replaces whatever fragment is in frame_layout_map_job with a new MapTwoFragment built from
     * the entity's latitude and longitude. commitAllowingStateLoss avoids an exception when the
     * response arrives after the state is saved, but that change can then be lost on restore.
     */
    private void setTwoMap() {
        // 实例一个manager（这个是用来管理fragment的）
        manager = getSupportFragmentManager();
        // 初始化fragment
        fragment = MapTwoFragment.getFragment(partTimeJobEntity.getAddress_to_lat(),partTimeJobEntity.getAddress_to_lng());
        // 实例一个transaction，用来提交给manager做管理的
        transaction = manager.beginTransaction();
        //一次取代集合里面所有的fragment
        transaction.replace(R.id.frame_layout_map_job, fragment);
        //提交到manager中适配
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only the exact pair of request code 10001 and result code 0 reaches the map fragment. It
     * depends on setTwoMap having set fragment first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == 0)
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches on view id. The delete and cancel cases only open confirm dialogs, and their
     * requests run from the dialogs' OK callbacks.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_job_user_phone:
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + partTimeJobEntity.getMobile()));
                startActivity(intent);
                break;
            case R.id.iv_job_user_chat:
                startActivity(ImLoginUtil.getInstance().getIMKit().getChattingActivityIntent(partTimeJobEntity.getApay_id(), Constants.ALIBAICHUAN_APP_KEY));
                break;
            case R.id.tv_job_delete:
                if (deleteDialog != null)
                    deleteDialog.showDialog("确定删除该项？");
                break;
            case R.id.tv_job_talk:
                if (replyWindow != null) {
                    replyWindow.showAsDropUp(view);
                }
                break;
            case R.id.tv_job_talk_personNum:
                // Opens the full comment list for this id, passing the type string "3" along with
                // it.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type", "3");
                readyGo(WordsListActivity.class, bundle);
                break;
            case R.id.tv_job_cancle_sign:
                if (cancleDialog != null)
                    cancleDialog.showDialog("确定取消报名？");
                break;
        }
    }

    /**
     * Sends the cancel request for this id. On ret "1" it returns result 111 with an empty bundle,
     * finishes the activity and posts "200" so EventBus subscribers can react. Any other ret shows
     * a toast, and an unparsable response shows nothing.
     */
    private void cancleSignUp() {
        HttpPost.getDataDialog(this, MyGoldApiPresent.CancelGpApply("1", id), new SuccessListenter() {
            @Override
            public void success(String s) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(MyPartTimeJobInfoActivity.this, s, ToastEntity.class);
                if (toastEntity != null) {
                    if ("1".equals(toastEntity.getRet())) {
                        Bundle bundle = new Bundle();
                        readyGoBackResult(111, bundle);
                        finish();
                        EventBus.getDefault().post("200");
                    } else {
                        ToastUtil.showShort(MyPartTimeJobInfoActivity.this, getString(R.string.cancel_enroll_fail));
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MyPartTimeJobInfoActivity.this, error);
            }
        });
    }


    /**
     * Posts the comment, and on ret "1" updates the page locally without reloading. It inserts a
     * WordsEntity built from the current time, Constants.HEAD and Constants.NICKNAME at the top of
     * the list, and raises the comment count, for example from 4 to 5. text is final because the
     * callback captures it.
     */
    @Override
    public void onReplySend(final String text) {
        HttpPost.getDataDialog(this, MyGoldApiPresent.AddGpComment("1", id, text), new SuccessListenter() {
            @Override
            public void success(String s) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(MyPartTimeJobInfoActivity.this, s, ToastEntity.class);
                if (toastEntity != null) {
                    if ("1".equals(toastEntity.getRet())) {
                        WordsEntity wordsEntity = new WordsEntity();
                        wordsEntity.setAdd_date(BaseTools.getNowTime() + "");
                        wordsEntity.setAvatar(Constants.HEAD);
                        wordsEntity.setUser_name(Constants.NICKNAME);
                        wordsEntity.setContent(text);
                        adapter.addElement(0, wordsEntity);
                        partTimeJobEntity.setComment_num(partTimeJobEntity.getComment_num() + 1);
                        tvJobTalkPersonNum.setText(getString(R.string.brackets, partTimeJobEntity.getComment_num() + ""));
                    } else {
                        ToastUtil.showShort(MyPartTimeJobInfoActivity.this, getString(R.string.send_fail));
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MyPartTimeJobInfoActivity.this, error);
            }
        });
    }

    /**
     * Sends the same CancelGpApply request for this id as cancleSignUp. On ret "1" it returns
     * result 111 and posts "200" before finishing, and otherwise it shows the delete-failed toast.
     */
    private void deleteThis(){
        HttpPost.getDataDialog(this, MyGoldApiPresent.CancelGpApply("1", id), new SuccessListenter() {
            @Override
            public void success(String s) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(MyPartTimeJobInfoActivity.this, s, ToastEntity.class);
                if (toastEntity != null) {
                    if ("1".equals(toastEntity.getRet())) {
                        readyGoBackResult(111, new Bundle());
                        EventBus.getDefault().post("200");
                        finish();
                    } else {
                        ToastUtil.showShort(MyPartTimeJobInfoActivity.this, getString(R.string.delete_fail));
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MyPartTimeJobInfoActivity.this, error);
            }
        });
    }
}
