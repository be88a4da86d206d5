/*
 * Shows one of the user's own flea-market posts, fetched by the id passed in. From this screen the
 * user can call or message the poster, add a comment, or delete the post. initViewsAndEvents
 * builds the comment adapter, the reply popup and the delete confirmation. loadData fetches the
 * post, keeps it in fleaMarketEntity and fills the screen through setData. Fetching, replying and
 * deleting all send the same type code "3" and id. A sent reply is added to the list locally
 * without a reload, while a deletion reports back to the caller and over EventBus before closing.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.EnsureAndCancleDialog;
import com.example.microcampus.dialog.ReplyWindow;
import com.example.microcampus.entity.GoldPanningInfoEntity;
import com.example.microcampus.entity.PanMessage;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.WordsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.washgold.WordsListActivity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class MyFleaMarketInfoActivity extends BaseActivity implements ReplyWindow.OnItemClickListener{

    RoundedImageView ivFleaMarketUserAvatar;
    TextView tvFleaMarketUserName;
    TextView ivFleaMarketUserLable;
    ImageView ivFleaMarketUserPhone;
    ImageView ivFleaMarketUserChat;
    TextView tvFleaMarketTrustValue;
    TextView tvFleaMarketIncome;
    TextView tvFleaMarketDetailsIncomeUnit;
    TextView tvFleaMarketCreatTime;
    TextView tvFleaMarketTalkPersonNum;
    RecyclerView recyclerViewFleaMarketTalk;
    TextView tvFleaMarketDelete;
    TextView tvFleaMarketTalk;

    ReplyWindow replyWindow;
    EnsureAndCancleDialog deleteDialog;

    /**
     * Post id from the extras; the fetch, delete and comment requests and the comment-list screen
     * all use it.
     */
    private String id;
    /**
     * Null until the fetch succeeds; setData, the phone and chat handlers and the reply callback
     * read it.
     */
    private GoldPanningInfoEntity fleaMarketEntity;
    private WordsListAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_flea_market_info;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.order_info);

        // The adapter created here is the one that setData fills and onReplySend prepends to.
        recyclerViewFleaMarketTalk.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new WordsListAdapter(this);
        recyclerViewFleaMarketTalk.setAdapter(adapter);

        replyWindow = new ReplyWindow(this);
        // Typed replies come back to this activity through onReplySend.
        replyWindow.setOnItemClickListener(this);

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
        // before() shows the loading state, and success or fail then replaces it with content or
        // an error.
        HttpPost.getStringData(this, MyGoldApiPresent.GetGpInfo("3",id,1), new SuccessLoadingListenter() {
            @Override
            public void success(String successString) {
                showSuccess();
                // The post is parsed from the "info" key of the response; a null result is shown
                // as an error with an empty message.
                fleaMarketEntity = FastJsonTo.StringToObject(MyFleaMarketInfoActivity.this, successString,
                        GoldPanningInfoEntity.class,"info");
                if(fleaMarketEntity!=null){
                    setData();
                }else{
                    showError("");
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

    private void setData(){
        if(fleaMarketEntity!=null){
            // The avatar is loaded from the network, with the head_icon resource passed in the
            // loader options.
            ILFactory.getLoader().loadNet(ivFleaMarketUserAvatar,fleaMarketEntity.getUser_avatar(),new ILoader.
                    Options(R.mipmap.head_icon));
            if(!TextUtils.isEmpty(fleaMarketEntity.getUser_name())){
                tvFleaMarketUserName.setText(fleaMarketEntity.getUser_name());
            }else{
                tvFleaMarketUserName.setText("");
            }

            if(!TextUtils.isEmpty(fleaMarketEntity.getStyle_type())){
                ivFleaMarketUserLable.setText(fleaMarketEntity.getStyle_type());
            }else{
                ivFleaMarketUserLable.setText("");
            }

            if(!TextUtils.isEmpty(fleaMarketEntity.getTrust())){
                tvFleaMarketTrustValue.setText(fleaMarketEntity.getTrust());
            }else{
                tvFleaMarketTrustValue.setText("");
            }

            if(!TextUtils.isEmpty(fleaMarketEntity.getAmount())){
                // The amount is appended to the coin string; for example, an amount of "20"
                // appears as that prefix followed by 20.
                tvFleaMarketIncome.setText(getString(R.string.coin)+fleaMarketEntity.getAmount());
            }else{
                tvFleaMarketIncome.setText("");
            }

            // The income unit label is hidden whatever the data holds.
            tvFleaMarketDetailsIncomeUnit.setVisibility(View.GONE);

            if(!TextUtils.isEmpty(fleaMarketEntity.getAdd_date())){
                // add_date is converted by BaseTools.GetSStoYMDTH before it is appended to the
                // creat_time_ label.
                tvFleaMarketCreatTime.setText(getString(R.string.creat_time_)+BaseTools.GetSStoYMDTH(
                        fleaMarketEntity.getAdd_date()));
            }else{
                tvFleaMarketCreatTime.setText("");
            }

            // comment_num is turned into a string and placed into the brackets format; for
            // example, 4 produces that format with 4 inside.
            tvFleaMarketTalkPersonNum.setText(getString(R.string.brackets,""+fleaMarketEntity.getComment_num()));
            // A null comment list leaves the adapter's current items as they are.
            if(fleaMarketEntity.getComment_list()!=null){
                adapter.setData(fleaMarketEntity.getComment_list());
            }

        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the comment count opens the full comment list for this post, passing the
            // same id and type "3".
            case R.id.tv_flea_market_talk_personNum:
                Bundle bundle = new Bundle();
                bundle.putString("id",id);
                bundle.putString("type","3");
                readyGo(WordsListActivity.class,bundle);
                break;
            case R.id.iv_flea_market_user_phone:
                // ACTION_DIAL opens the dialer with the poster's number filled in; it needs no
                // call permission and does not place the call itself.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fleaMarketEntity.getMobile())));
                break;
            case R.id.iv_flea_market_user_chat:
                // Opens an IM chat with the poster, identified by apay_id, under the app key held
                // in Constants.
                startActivity(ImLoginUtil.
                        getInstance().getIMKit().getChattingActivityIntent(fleaMarketEntity.getApay_id(), Constants.ALIBAICHUAN_APP_KEY));
                break;
            case R.id.tv_flea_market_talk:
                if(replyWindow!=null){
                    replyWindow.showAsDropUp(view);
                }
                break;
            case R.id.tv_flea_market_delete:
                if(deleteDialog!=null){
                    // The post is deleted only after the user confirms; the OK callback set in
                    // initViewsAndEvents calls deleteThis.
                    deleteDialog.showDialog("确定删除该项？");
                }
                break;
        }
    }

    private void deleteThis(){

        HttpPost.getDataDialog(this, MyGoldApiPresent.CancelGpApply("3",id), new SuccessListenter() {
            @Override
            public void success(String successString) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(MyFleaMarketInfoActivity.this, successString, ToastEntity.class);
                if (toastEntity != null) {
                    // Only ret "1" counts as deleted. A null parse shows no message at all.
                    if ("1".equals(toastEntity.getRet())) {
                        Bundle bundle = new Bundle();
                        // An empty bundle goes back under result code 111. The two EventBus posts,
                        // a PanMessage built with 2 and the string "200", then reach any
                        // subscribers, and finish runs last.
                        readyGoBackResult(111, bundle);
                        EventBus.getDefault().post(new PanMessage(2));
                        EventBus.getDefault().post("200");
                        finish();
                    } else {
                        ToastUtil.showShort(MyFleaMarketInfoActivity.this, getString(R.string.delete_fail));
                    }
                }
            }
            @Override
            public void fail(String msg) {
                ToastUtil.showShort(MyFleaMarketInfoActivity.this, msg);
            }
        });
    }

    @Override
    public void onReplySend(final String text) {

        HttpPost.getDataDialog(this, MyGoldApiPresent.AddGpComment("3",id,text), new SuccessListenter() {
            @Override
            public void success(String successString) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(MyFleaMarketInfoActivity.this, successString, ToastEntity.class);
                if (toastEntity != null) {
                    if ("1".equals(toastEntity.getRet())) {
                        // The new comment is built locally from the sent text, the current time,
                        // and the HEAD and NICKNAME values in Constants. It is inserted at index 0
                        // so it shows first without a reload.
                        WordsEntity wordsEntity = new WordsEntity();
                        wordsEntity.setAdd_date(""+BaseTools.getNowTime());
                        wordsEntity.setAvatar(Constants.HEAD);
                        wordsEntity.setUser_name(Constants.NICKNAME);
                        wordsEntity.setContent(text);
                        adapter.addElement(0,wordsEntity);
                        // The stored count is raised and the label redrawn, so 4 becomes 5 and
                        // stays in step with the list just extended.
                        fleaMarketEntity.setComment_num(fleaMarketEntity.getComment_num()+1);
                        tvFleaMarketTalkPersonNum.setText(getString(R.string.brackets,
                                ""+fleaMarketEntity.getComment_num()));
                    } else {
                        ToastUtil.showShort(MyFleaMarketInfoActivity.this, getString(R.string.send_fail));
                    }
                }
            }
            @Override
            public void fail(String msg) {
                ToastUtil.showShort(MyFleaMarketInfoActivity.this, msg);
            }
        });
    }
}
