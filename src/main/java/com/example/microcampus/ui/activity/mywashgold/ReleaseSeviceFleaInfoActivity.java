/*
 * Shows the details of one of the user's own service postings, found by the id passed in the
 * launching bundle, and lets the user take it off the shelf or delete it. initViewsAndEvents sets
 * up the comment list, the four-column image grid and two confirmation dialogs. loadData fetches
 * the record with type "3" and passes the parsed entity to setData, which fills the views. The
 * entity's is_show flag decides what the bottom button says and which dialog it opens. Taking the
 * posting down changes that flag in place and posts a PostType event; deleting it returns result
 * code 111 and closes the screen.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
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
import com.example.microcampus.ui.activity.washgold.WordsListActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.CenterAlignImageSpan;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;

public class ReleaseSeviceFleaInfoActivity extends BaseActivity {


    @BindView(R.id.iv_release_service_head)
    RoundedImageView ivReleaseServiceHead;
    @BindView(R.id.tv_release_service_name)
    TextView tvReleaseServiceName;
    @BindView(R.id.tv_release_service_trust_value)
    TextView tvReleaseServiceTrustValue;
    @BindView(R.id.tv_release_service_price)
    TextView tvReleaseServicePrice;
    @BindView(R.id.tv_release_service_unit)
    TextView tvReleaseServiceUnit;
    @BindView(R.id.tv_release_service_type)
    TextView tvReleaseServiceType;
    /**
     * The field named for the title is bound to the remarks view id, and setData writes the title
     * into it with an icon in front.
     */
    @BindView(R.id.tv_release_service_remarks)
    TextView tvReleaseServiceTitle;
    @BindView(R.id.rv_release_service_picList)
    RecyclerView rvReleaseServicePicList;
    @BindView(R.id.tv_release_service_introduce)
    TextView tvReleaseServiceIntroduce;
    @BindView(R.id.tv_flea_market_talk_personNum)
    TextView tvFleaMarketTalkPersonNum;
    @BindView(R.id.recyclerView_flea_market_talk)
    RecyclerView recyclerViewFleaMarketTalk;
    @BindView(R.id.tv_release_service_bottom)
    TextView tvReleaseServiceBottom;
    /**
     * Holds the posting id from the launching bundle. Every request and the comment-list screen
     * send it together with type "3".
     */
    private String id;
    /**
     * Stays null until loadData succeeds, and onViewClicked ignores a tap on the bottom button
     * until the data arrives.
     */
    private GoldPanningInfoEntity fleaMarketEntity;
    /**
     * Shows the comments that setData supplies from the loaded entity.
     */
    WordsListAdapter adapter;
    private PanGridviewImgAdapter imgAdapter;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_release_sevice_flea;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null for a missing key, so without an "id" extra this field
        // stays null.
        id = extras.getString("id");
    }

    /**
     * Both dialogs are built once in initViewsAndEvents. onViewClicked checks them for null before
     * showing one.
     */
    private EnsureAndCancleDialog undercarriageDialog;
    private EnsureAndCancleDialog deleteDialog;
    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.details);
        recyclerViewFleaMarketTalk.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new WordsListAdapter(this);
        recyclerViewFleaMarketTalk.setAdapter(adapter);
        imgAdapter = new PanGridviewImgAdapter();
        // Lays the posting's images out in four columns, with a dp_10 gap applied by the
        // decoration below.
        rvReleaseServicePicList.setLayoutManager(new GridLayoutManager(this, 4));
        rvReleaseServicePicList.addItemDecoration(new GridSpacingItemDecoration(4,
                getResources().getDimensionPixelSize(R.dimen.dp_10), false));
        rvReleaseServicePicList.setAdapter(imgAdapter);
        // Confirming this dialog takes the posting off the shelf. The dialog is only shown when
        // is_show is 1.
        undercarriageDialog=new EnsureAndCancleDialog(this);
        undercarriageDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                undercarriageThis();
            }
        });
        // Confirming this dialog deletes the posting. The dialog is only shown when is_show is 0.
        deleteDialog=new EnsureAndCancleDialog(this);
        deleteDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                delete();
            }
        });
    }

    /**
     * Sends the delete request for this id with type "3". When ret is "1", it sets result code 111
     * so the caller can react, then finishes. Any other ret shows delete_fail. A response that
     * does not parse shows nothing, and a request failure shows the error text.
     */
    private void delete() {
        HttpPost.getDataDialog(this, MyGoldApiPresent.DelGpInfo("3", id), new SuccessListenter() {
            @Override
            public void success(String result) {
                ToastEntity toast= FastJsonTo.StringToObject(ReleaseSeviceFleaInfoActivity.this,result,ToastEntity.class);
                if (toast != null) {
                    if ("1".equals(toast.getRet())){
                        setResult(111);
                        finish();
                    }else {
                        ToastUtil.showShort(ReleaseSeviceFleaInfoActivity.this,getString(R.string.delete_fail));
                    }
                }
            }

            @Override
            public void fail(String err) {
                ToastUtil.showShort(ReleaseSeviceFleaInfoActivity.this,err);
            }
        });
    }

    /**
     * Sends the off-shelf request. This is reached only from the off-shelf dialog, which
     * onViewClicked opens only after fleaMarketEntity has loaded, so the entity is non-null in the
     * success branch.
     */
    private void undercarriageThis() {
        HttpPost.getDataDialog(this, MyGoldApiPresent.OffGpInfo("3", id), new SuccessListenter() {
            @Override
            public void success(String result) {
                ToastEntity toast= FastJsonTo.StringToObject(ReleaseSeviceFleaInfoActivity.this,result,ToastEntity.class);
                if (toast != null) {
                    if ("1".equals(toast.getRet())){
                        // Updates the cached entity instead of fetching it again, so the next tap
                        // on the bottom button opens the delete dialog.
                        fleaMarketEntity.setIs_show(0);
                        if (fleaMarketEntity.getIs_show()==1){
                            tvReleaseServiceBottom.setText(R.string.off_the_shelf);
                            tvReleaseServiceBottom.setBackgroundResource(R.color.main_black);
                            tvReleaseServiceBottom.setTextColor(getResources().getColor(R.color.yellow_bg_gold));
                        }else if (fleaMarketEntity.getIs_show()==0){
                            tvReleaseServiceBottom.setText(R.string.delete);
                            tvReleaseServiceBottom.setBackgroundResource(R.color.main_white);
                            tvReleaseServiceBottom.setTextColor(getResources().getColor(R.color.main_black));
                        }
                        // Broadcasts the new flag, 0 here, together with this class's simple name,
                        // so subscribers elsewhere can update their copy of the posting.
                        EventBus.getDefault().post(new PostType(fleaMarketEntity.getIs_show(),"ReleaseSeviceFleaInfoActivity"));
                    }else {
                        ToastUtil.showShort(ReleaseSeviceFleaInfoActivity.this,getString(R.string.undercarriage_fail));
                    }
                }
            }

            @Override
            public void fail(String err) {
                ToastUtil.showShort(ReleaseSeviceFleaInfoActivity.this,err);
            }
        });
    }

    /**
     * Before the request, the loading state is shown. On success the content state is shown, and
     * only the object under the "info" key is parsed. If that parse gives null, showError("") is
     * called. A request failure shows its error text.
     */
    @Override
    protected void loadData() {
        HttpPost.getStringData(this, MyGoldApiPresent.GetGpInfo("3", id,1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                fleaMarketEntity= FastJsonTo.StringToObject(ReleaseSeviceFleaInfoActivity.this,result,GoldPanningInfoEntity.class,"info");
                if (fleaMarketEntity != null) {
                    setData();
                }else {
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
     * Fills every view from the loaded entity. Each empty text field is set to "" so the view
     * shows blank instead of its previous content. For example, amount "20" and unit name "hour"
     * give the coin string followed by 20 in the price view, and "/hour" in the unit view.
     */
    private void setData() {
        if (fleaMarketEntity!=null){
            ILFactory.getLoader().loadNet(ivReleaseServiceHead, fleaMarketEntity.getUser_avatar(),
                    new ILoader.Options(R.mipmap.head_icon));
            if (!TextUtils.isEmpty(fleaMarketEntity.getUser_name())){
                tvReleaseServiceName.setText(fleaMarketEntity.getUser_name());
            }else {
                tvReleaseServiceName.setText("");
            }
            if (!TextUtils.isEmpty(fleaMarketEntity.getStyle_type())){
                tvReleaseServiceType.setText(fleaMarketEntity.getStyle_type());
            }else {
                tvReleaseServiceType.setText("");
            }
            if (!TextUtils.isEmpty(fleaMarketEntity.getTrust())){
                tvReleaseServiceTrustValue.setText(fleaMarketEntity.getTrust());
            }else {
                tvReleaseServiceTrustValue.setText("");
            }
            if (!TextUtils.isEmpty(fleaMarketEntity.getContent())){
                tvReleaseServiceIntroduce.setText(fleaMarketEntity.getContent());
            }else {
                tvReleaseServiceIntroduce.setText("");
            }
            if (!TextUtils.isEmpty(fleaMarketEntity.getAmount())){
                tvReleaseServicePrice.setText(getString(R.string.coin)+fleaMarketEntity.getAmount());
            }else {
                tvReleaseServicePrice.setText("");
            }
            if (!TextUtils.isEmpty(fleaMarketEntity.getUnit_nm())){
                tvReleaseServiceUnit.setText("/"+fleaMarketEntity.getUnit_nm());
            }else {
                tvReleaseServiceUnit.setText("");
            }
            if (!TextUtils.isEmpty(fleaMarketEntity.getTitle())){
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_job_round);
                // An ImageSpan draws its drawable inside the drawable's bounds, so they are set to
                // its minimum size here. Without this the icon would have no size.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                String tag = getString(R.string.space_four);
                SpannableString ss = new SpannableString(tag+fleaMarketEntity.getTitle());
                // The icon replaces characters 0 and 1 of the space_four prefix, so that string
                // must be at least two characters long. For a title such as "Tutoring", the prefix
                // is drawn as the icon, followed by "Tutoring".
                ss.setSpan(span, 0,2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvReleaseServiceTitle.setText(ss);
            }else {
                tvReleaseServiceTitle.setText("");
            }
            // Converts the comment count to a string and fills the brackets format with it. For
            // example, a count of 5 fills it with "5".
            tvFleaMarketTalkPersonNum.setText(getString(R.string.brackets,""+fleaMarketEntity.getComment_num()));

                // A flag of 1 styles the button as off-shelf and a flag of 0 as delete. Any other
                // value leaves the button as the layout defines it.
                if (fleaMarketEntity.getIs_show()==1){
                    tvReleaseServiceBottom.setText(R.string.off_the_shelf);
                    tvReleaseServiceBottom.setBackgroundResource(R.color.main_black);
                    tvReleaseServiceBottom.setTextColor(getResources().getColor(R.color.yellow_bg_gold));
                }else if (fleaMarketEntity.getIs_show()==0){
                    tvReleaseServiceBottom.setText(R.string.delete);
                    tvReleaseServiceBottom.setBackgroundResource(R.color.main_white);
                    tvReleaseServiceBottom.setTextColor(getResources().getColor(R.color.main_black));
                }
            // Replaces the image list only when the entity has one; a null list keeps whatever the
            // grid already holds.
            if (fleaMarketEntity.getImg() != null) {
                imgAdapter.setImgList(fleaMarketEntity.getImg());
                imgAdapter.notifyDataSetChanged();
            }
            // The comment adapter gets data only when there is at least one comment.
            if (fleaMarketEntity.getComment_list() != null && fleaMarketEntity.getComment_list().size() > 0) {
                adapter.setData(fleaMarketEntity.getComment_list());
            }
        }
    }



    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Tapping the comment count opens the full comment list for this id with type "3". Tapping the
     * bottom button opens the dialog that matches the current is_show flag.
     */
    @OnClick({R.id.tv_flea_market_talk_personNum, R.id.tv_release_service_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_flea_market_talk_personNum:
                Bundle bundle=new Bundle();
                bundle.putString("id",id);
                bundle.putString("type","3");
                readyGo(WordsListActivity.class,bundle);
                break;
            case R.id.tv_release_service_bottom:
                if (fleaMarketEntity == null) {
                    break;
                }
                if (fleaMarketEntity.getIs_show()==1){
                    if (undercarriageDialog != null) {
                        undercarriageDialog.showDialog("确定下架该项？");
                    }
                }else if (fleaMarketEntity.getIs_show()==0){
                    if (deleteDialog != null) {
                        deleteDialog.showDialog("确定删除该项？");
                    }
                }
                break;
        }
    }
}
