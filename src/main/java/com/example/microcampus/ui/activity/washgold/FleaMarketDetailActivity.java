/*
 * Shows one flea-market listing, identified by the "id" extra that getBundleExtras stores.
 * initViewsAndEvents registers the click handlers and creates the dialog and both list adapters.
 * loadData's callback fills the views through those adapters, so they must exist before a response
 * arrives. A successful load also keeps the listing in entity and the seller's mobile in phoneNum,
 * and swaps in a map fragment. onClick uses entity for the profile and chat actions, and phoneNum
 * when an application succeeds. The same "3" type code goes with the id to the detail, apply,
 * complaint and message requests.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.FleaMarketDetailDialog;
import com.example.microcampus.entity.GoldPanningInfoEntity;
import com.example.microcampus.entity.PanMessage;
import com.example.microcampus.entity.WordsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.map.MapTwoFragment;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.activity.mywashgold.MyFleaMarketInfoActivity;
import com.example.microcampus.ui.activity.mywashgold.WordsListMostTwoAdapter;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.lightnumtextview.LightNumTextView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 跳蚤市场详情
 */

public class FleaMarketDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each bound view field is assigned by FleaMarketDetailActivity_ViewBinding from the layout
     * and set back to null by its unbind.
     */
    @BindView(R.id.iv_fleamarket_details_head)
    ImageView ivFleamarketDetailHead;
    @BindView(R.id.tv_fleamarket_details_name)
    TextView tvFleamarketDetailName;
    @BindView(R.id.tv_fleamarket_details_trust_value)
    TextView tvFleamarketDetailTrustValue;
    @BindView(R.id.tv_fleamarket_details_price)
    TextView tvFleamarketDetailPrice;
    @BindView(R.id.tv_fleamarket_details_type)
    TextView tvFleamarketDetailType;
    @BindView(R.id.ll_fleamarket_details_address)
    LinearLayout llFleamarketDetailAddress;
    @BindView(R.id.tv_fleamarket_details_address)
    LightNumTextView tvFleamarketDetailAddress;
    @BindView(R.id.rv_fleamarket_details_picList)
    RecyclerView recyclerViewPicList ;
    @BindView(R.id.tv_fleamarket_details_introduce)
    TextView tvFleamarketDetailIntroduce;
    @BindView(R.id.ll_fleamarket_details_words)
    LinearLayout llFleamarketDetailWords;
    @BindView(R.id.tv_fleamarket_details_words_num)
    TextView tvFleamarketDetailWordsNum;
    @BindView(R.id.rv_fleamarket_details_wordsList)
    RecyclerView recyclerViewWordsList;
    @BindView(R.id.tv_fleamarket_details_enroll)
    TextView tvFleamarketDetailEnroll;
    @BindView(R.id.tv_fleamarket_details_title)
    TextView tvFleamarketDetailTitle;
    @BindView(R.id.fl_fleamarket_detail_map)
    FrameLayout flFleamarketDetailMap;
    @BindView(R.id.ll_fleamarket_details_chat)
    LinearLayout llFleamarketDetailChat;
    @BindView(R.id.ll_fleamarket_details_bottom)
    LinearLayout llFleamarketDetailBottom;

    /**
     * Listing id from the "id" extra; it stays null when no bundle arrives, and is then forwarded
     * as null to every request and every opened screen.
     */
    private String id;
    /**
     * Null until the detail request succeeds with a non-null "info"; the head and chat
     * handlers read it only once it is set.
     */
    private GoldPanningInfoEntity entity;
    /**
     * Created once in initViewsAndEvents and reused for every load.
     */
    private PanGridviewImgAdapter imgAdapter;
    private WordsListMostTwoAdapter wordsAdapter ;
    private FleaMarketDetailDialog detailDialog;

    /**
     * Written by setTwoMap; fragment is the map currently shown, and onActivityResult forwards
     * results to it.
     */
    private FragmentManager manager;
    private FragmentTransaction transaction;
    private Fragment fragment;

    /**
     * Backing lists that are cleared and refilled on each successful load before being handed to
     * the adapters.
     */
    private List<String> imgList = new ArrayList<>();
    private List<WordsEntity> wordsList = new ArrayList<>();
    /**
     * Starts empty and is replaced only by a non-empty mobile from the response, so an application
     * made before loading passes "" to the dialog.
     */
    private String phoneNum = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_fleamarket_detail;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Without a bundle, id keeps its null default.
        if (bundle != null) {
            id = bundle.getString("id");

        }
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.details);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("投诉");
        toolbarBack.setOnClickListener(this);
        tvToolbarRight.setOnClickListener(this);
        ivFleamarketDetailHead.setOnClickListener(this);
        tvFleamarketDetailEnroll.setOnClickListener(this);
        llFleamarketDetailWords.setOnClickListener(this);
        llFleamarketDetailChat.setOnClickListener(this);

        // Its "look detail" action opens MyFleaMarketInfoActivity for the same id through
        // readyGoThenKill, which replaces this screen.
        detailDialog = new FleaMarketDetailDialog(FleaMarketDetailActivity.this);
        detailDialog.setOnClickListener(new FleaMarketDetailDialog.onClickListener() {
            @Override
            public void onLookDetailClick() {
                Bundle bundle  = new Bundle() ;
                bundle.putString("id" , id);
                readyGoThenKill(MyFleaMarketInfoActivity.class , bundle);
            }
        });
        imgAdapter = new PanGridviewImgAdapter();
        // Four columns; the decoration is given the same span count of 4, with dp_10 spacing
        // between cells.
        recyclerViewPicList.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewPicList.addItemDecoration(new GridSpacingItemDecoration(4, getResources().getDimensionPixelSize(R.dimen.dp_10), false));
        recyclerViewPicList.setAdapter(imgAdapter);

        wordsAdapter = new WordsListMostTwoAdapter(FleaMarketDetailActivity.this) ;
        recyclerViewWordsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewWordsList.setAdapter(wordsAdapter);
    }

    @Override
    protected void loadData() {
        //加载网络数据（有loading状态）
        HttpPost.getStringData(FleaMarketDetailActivity.this, ApiPresent.getGpInfo("3", id, "0"), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // Only the "info" object is parsed; when it is null, entity and every view keep
                // their earlier values.
                GoldPanningInfoEntity info = FastJsonTo.StringToObject(FleaMarketDetailActivity.this, data, GoldPanningInfoEntity.class, "info");
                if (info != null) {
                    entity = info;
                    ILFactory.getLoader().loadNet(ivFleamarketDetailHead, entity.getUser_avatar(), new ILoader.Options(R.mipmap.head_icon));
                    // Each text field is set only when it is non-empty, so a blank field leaves
                    // the layout's default text rather than clearing it.
                    if (!TextUtils.isEmpty(entity.getUser_name())) {
                        tvFleamarketDetailName.setText(entity.getUser_name());
                    }
                    if (!TextUtils.isEmpty(entity.getTrust())) {
                        tvFleamarketDetailTrustValue.setText(entity.getTrust());
                    }
                    if (!TextUtils.isEmpty(entity.getStyle_type())) {
                        tvFleamarketDetailType.setText(entity.getStyle_type());
                    }
                    if (!TextUtils.isEmpty(entity.getAmount())) {
                        // The amount string gets a currency prefix, e.g. "25" is shown as "￥25".
                        tvFleamarketDetailPrice.setText("￥" + entity.getAmount());
                    }
                    if (!TextUtils.isEmpty(entity.getMobile())) {
                        phoneNum = entity.getMobile();
                    }
                    if (!TextUtils.isEmpty(entity.getAddress_to())) {
                        tvFleamarketDetailAddress.setText(entity.getAddress_to());
                        // The address text is set first, then given the pattern from
                        // Utils.getMatchNumberString, and only then is show() called.
                        tvFleamarketDetailAddress.setRegularExp(Utils.getMatchNumberString());
                        tvFleamarketDetailAddress.show();
                    }
                    if (!TextUtils.isEmpty(entity.getTitle())) {
                        // The title is prefixed with two spaces.
                        tvFleamarketDetailTitle.setText("  " + entity.getTitle());
                    }

                    // Images are replaced only for a non-empty list; an empty or null list leaves
                    // the grid as it was.
                    if (entity.getImg() != null && entity.getImg().size() > 0) {
                        imgList.clear();
                        imgList.addAll(entity.getImg());
                        imgAdapter.setImgList(imgList);
                        imgAdapter.notifyDataSetChanged();
                    }

                    if (!TextUtils.isEmpty(entity.getContent())) {
                        tvFleamarketDetailIntroduce.setText(entity.getContent());
                    }

                    // A fresh map fragment is committed on every successful load;
                    // commitAllowingStateLoss avoids the IllegalStateException a plain commit
                    // throws after the state is saved.
                    setTwoMap(entity.getAddress_to_lat(), entity.getAddress_to_lng());
                    // Concatenating with "" gives a non-empty string, so the count is always
                    // written, e.g. 3 becomes "(3)".
                    if(!TextUtils.isEmpty(""+entity.getComment_num())) {
                        tvFleamarketDetailWordsNum.setText("(" + entity.getComment_num() + ")");
                    }
                    // Comments are replaced only for a non-empty list; otherwise the adapter keeps
                    // its previous data.
                    if(entity.getComment_list() != null && entity.getComment_list().size()>0){
                        wordsList.clear();
                        wordsList.addAll(entity.getComment_list());
                        wordsAdapter.setData(wordsList);
                    }

                    // The bottom bar is hidden only when both the poster's user id and user type
                    // match the current user's Constants values. Otherwise an is_attend of 1 shows
                    // the grey, non-clickable "already applied" state, and any other value shows
                    // the clickable apply button.
                    if (Constants.USER_ID.equals(entity.getUser_id()) && String.valueOf(Constants.IDENTITY).equals(entity.getUser_type())) {
                        llFleamarketDetailBottom.setVisibility(View.GONE);
                    } else {
                        llFleamarketDetailBottom.setVisibility(View.VISIBLE);
                        if (entity.getIs_attend() == 1) {
                            tvFleamarketDetailEnroll.setClickable(false);
                            tvFleamarketDetailEnroll.setText(getString(R.string.already_apply));
                            tvFleamarketDetailEnroll.setBackgroundColor(getResources().getColor(R.color.main_gray_D6D6D6));
                            tvFleamarketDetailEnroll.setTextColor(getResources().getColor(R.color.main_black_9));
                        } else {
                            tvFleamarketDetailEnroll.setClickable(true);
                            tvFleamarketDetailEnroll.setText(getString(R.string.apply));
                            tvFleamarketDetailEnroll.setBackgroundColor(getResources().getColor(R.color.main_black));
                            tvFleamarketDetailEnroll.setTextColor(getResources().getColor(R.color.yellow_bg));
                        }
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
     * Replaces whatever sits in the map container with a new MapTwoFragment for these coordinates
     * and keeps a reference to it in fragment.
     */
    private void setTwoMap(double lat , double lng){

        manager = getSupportFragmentManager();
        fragment =  MapTwoFragment.getFragment(lat , lng);
        transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_fleamarket_detail_map, fragment);
        transaction.commitAllowingStateLoss();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 with RESULT_CANCELED is forwarded, and forwarding relies on
        // fragment having been set by setTwoMap.
        if(requestCode == 10001 && resultCode == RESULT_CANCELED){
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by reference; the head and chat branches also require entity, so
        // taps on them before loading fall through without effect.
        if (view == toolbarBack) {
            this.finish();
        } else if (view == tvToolbarRight) {
            // The complaint screen receives the listing id and the same "3" type code.
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("type", "3");
            readyGo(ComplainActivity.class, bundle);
        } else if (view == ivFleamarketDetailHead && entity != null) {
            // 进入个人详情
            Bundle bundle = new Bundle();
            // Reading entity here needs the details to have loaded; a tap before that does
            // nothing.
            bundle.putString("TO_SEEPEOPLE_ID", entity.getUser_id());
            // The profile screen gets both the poster's id and user type.
            bundle.putString("TO_SEEPEOPLE_IDENTITY", entity.getUser_type());
            readyGo(DynamicStateActivity.class, bundle);
        } else if (view == llFleamarketDetailChat) {
            // Chat opens only after loading and only with a non-empty apay id, which is passed
            // with the app key to the IM kit's chatting intent.
            if (entity != null && !TextUtils.isEmpty(entity.getApay_id())) {
                startActivity(ImLoginUtil.getInstance().getIMKit().getChattingActivityIntent(
                        entity.getApay_id(), Constants.ALIBAICHUAN_APP_KEY));
            }
        } else if (view == tvFleamarketDetailEnroll) {
            // 申请
            HttpPost.getDataDialog(this, ApiPresent.ApplyGp("3", id), new SuccessListenter() {
                @Override
                public void success(String data) {
                    String result = FastJsonTo.StringToObject(FleaMarketDetailActivity.this, data, String.class, "ret");
                    if ("1".equals(result)) {
                        //申请成功
                        if (detailDialog != null) {
                            // The button update and the event posts sit inside the detailDialog
                            // check; detailDialog is created in initViewsAndEvents.
                            detailDialog.showDialog(phoneNum);
                            tvFleamarketDetailEnroll.setClickable(false);
                            // This path uses a literal label, while loadData reads the same state
                            // from R.string.already_apply.
                            tvFleamarketDetailEnroll.setText("已申请");
                            tvFleamarketDetailEnroll.setBackgroundColor(getResources().getColor(R.color.main_gray_D6D6D6));
                            tvFleamarketDetailEnroll.setTextColor(getResources().getColor(R.color.main_black_9));
                            // Two events go to the default EventBus, a PanMessage(1) and the
                            // string "200", for subscribers registered elsewhere.
                            EventBus.getDefault().post(new PanMessage(1));
                            EventBus.getDefault().post("200");
                        }
                    }
                }

                @Override
                public void fail(String error) {
                    // On failure the error is only toasted, and the button stays clickable.
                    ToastUtil.showShort(FleaMarketDetailActivity.this, error);
                }
            });

        } else if (view == llFleamarketDetailWords) {
            // 进入留言界面
            Bundle bundle = new Bundle();
            // The message list is opened with the listing id and type "3", like the complaint
            // screen.
            bundle.putString("id", id);
            bundle.putString("type", "3");
            readyGo(WordsListActivity.class, bundle);
        }
    }
}
