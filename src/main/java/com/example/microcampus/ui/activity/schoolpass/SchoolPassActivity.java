/*
 * Shows one pager page per school-pass label fetched from the server, with a title indicator above
 * it, and runs an edit mode that selects and deletes items on the current page. loadData fetches
 * the labels into titleList, and initTitleData builds one SchoolPassFragment per label and opens
 * on the first label with a non-zero unread count. Edit, select-all and delete taps update the
 * bottom bar and send in-process broadcasts through one shared Intent. The pages report selection
 * changes back through the SchoolPassHomeListener callbacks, which keep the select-all icon and
 * the count text in step.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.api.CampusPassApiPresent;
import com.example.microcampus.entity.TitleEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.IsScrollViewPager;
import com.example.microcampus.widget.TitleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园通
 */

public class SchoolPassActivity extends BaseActivity implements View.OnClickListener, SchoolPassFragment.SchoolPassHomeListener {

    /**
     * Each bound view is assigned by SchoolPassActivity_ViewBinding writing straight to the field,
     * so these fields cannot be private.
     */
    @BindView(R.id.viewpager_campuspass)
    IsScrollViewPager viewpager_campuspass;
    @BindView(R.id.iv_choosetype)
    ImageView iv_choosetype;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.ll_delete_layout)
    LinearLayout ll_delete_layout;
    @BindView(R.id.iv_allChoose)
    ImageView iv_allChoose;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_chooseNum)
    TextView tv_chooseNum;
    @BindView(R.id.titleIndicator)
    TitleIndicator titleIndicator ;

    /**
     * Created in initTitleData once the labels have arrived; it stays null until then.
     */
    private SchoolPassPagerAdapter pagerAdapter;
    /**
     * Holds the server labels; each successful fetch replaces its contents. The same list object
     * goes to the pager adapter, the indicator and, serialized, to the type and search screens.
     */
    private ArrayList<TitleEntity> titleList = new ArrayList<>() ;
    /**
     * initTitleData appends one fragment per label, in label order, so page index i matches
     * titleList index i.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>() ;
    /**
     * True means the next select-all tap selects everything; false means it clears. Every reset
     * puts it back to true with the empty-choice icon.
     */
    private boolean  isAllChoose = true  ;
    /**
     * One Intent is reused for every broadcast. Its "key" extra survives between sends, so the
     * clear-all and delete broadcasts carry the key last put by the edit or select-all tap.
     */
    private Intent intent ;
    /**
     * Built once in initViewsAndEvents and reused for every delete prompt.
     */
    private PopupWindow  deletePopupWindow ;
    /**
     * Index of the page shown first. It stays 0 when no label has an unread count.
     */
    private int pos = 0 ;
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_schoolpass;
    }

    /**
     * The popup is built here, ahead of any tap, so the delete branch of onClick finds it
     * non-null.
     */
    @Override
    protected void initViewsAndEvents() {
        iv_back.setOnClickListener(this);
        iv_choosetype.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        iv_allChoose.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        intent = new Intent() ;
        showDeletePopup();
    }

    @Override
    protected void loadData() {
        // before() shows the loading state. success() replaces titleList and builds the pages only
        // when the parsed list has items. fail() ends loading and shows the message as a toast.
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassLabel(), new SuccessLoadingListenter() {
            @Override
            public void success(String msg) {
                List<TitleEntity> list = FastJsonTo.StringToList(SchoolPassActivity.this, msg, TitleEntity.class, "label") ;
                if(list != null && list.size() > 0){
                    titleList.clear();
                    titleList.addAll(list);
                    initTitleData();
                }else{
                    // Null or empty label list: loading ends and the empty view is shown, so no
                    // pages or adapter are created.
                    showSuccess();
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String msg) {
                showSuccess();
                ToastUtil.showShort(SchoolPassActivity.this, msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Each fragment gets the label's id and name as LABELID and LABELNAME arguments. The adapter
     * is given the titles and fragments before it is attached to the pager further down.
     */
    public void initTitleData() {
        for(int i = 0 ; i < titleList.size() ; i++){
            SchoolPassFragment schoolPassFragment = new SchoolPassFragment() ;
            Bundle bundle = new Bundle() ;
            bundle.putString("LABELID", titleList.get(i).getId());
            bundle.putString("LABELNAME", titleList.get(i).getName());
            schoolPassFragment.setArguments(bundle);
            fragmentsList.add(schoolPassFragment) ;
        }
        pagerAdapter = new SchoolPassPagerAdapter(getSupportFragmentManager());
        // The list is never null here, so this checks whether any label produced a page. Both
        // branches end the loading state.
        if(fragmentsList != null && fragmentsList.size() > 0){
            titleIndicator.setTitleList(titleList);
            pagerAdapter.setTitleList(titleList) ;
            pagerAdapter.setFragmentsList(fragmentsList);
            showSuccess() ;
        }else{
            showSuccess() ;
        }

        // Picks the first label whose unread count is non-empty and not "0". Example: counts "0",
        // "", "3", "5" give pos = 2.
        for(int i = 0 ; i < titleList.size() ; i++){
            if(!TextUtils.isEmpty(titleList.get(i).getNotSeeNum()) && !"0".equals(titleList.get(i).getNotSeeNum())){
                pos = i ;
                break ;
            }
        }
        // The adapter must be attached before setViewPager so that the indicator can move to pos.
        viewpager_campuspass.setAdapter(pagerAdapter);
        titleIndicator.setViewPager(viewpager_campuspass, pos);
    }

    /**
     * Taps are matched by view identity against the bound views.
     */
    @Override
    public void onClick(View v) {
        if(v == iv_back){
            finish();
        }else if (v == iv_choosetype){
            Bundle bundle = new Bundle() ;
            // The whole label list is passed; the chooser screen filters it itself.
            bundle.putSerializable("TITLELIST", titleList);
            readyGo(SchoolPassChooseTypeActivity.class, bundle);
        }else if (v == iv_search){
            Bundle bundle = new Bundle() ;
            bundle.putSerializable("TITLELIST", titleList);
            readyGo(SchoolPassSearchActivity.class, bundle);
        }else if (v == tv_edit){
            // Skips the tap when no labels have loaded: the current item is then 0 and titleList
            // is empty, so 0 < 0 fails.
            if(viewpager_campuspass.getCurrentItem() < titleList.size()){
                isAllChoose = true ;
                iv_allChoose.setImageResource(R.mipmap.icon_nochoose);
                tv_chooseNum.setText("已选0项");
                // The key joins id and name with no separator. Example: id "12" and name "通知" give
                // "12通知".
                intent.putExtra("key", titleList.get(viewpager_campuspass.getCurrentItem()).getId() + titleList.get(viewpager_campuspass.getCurrentItem()).getName());
                // The button's own text holds the mode. 编辑 enters edit mode and 完成 leaves it. Tab
                // clicks and swiping are locked while editing, so the page whose key was just sent
                // stays current.
                if(tv_edit.getText().equals("编辑")){
                    tv_edit.setText("完成");
                    titleIndicator.setCannotClickTitle(true);
                    viewpager_campuspass.setCanScroll(false);
                    ll_delete_layout.setVisibility(View.VISIBLE);
                    iv_choosetype.setVisibility(View.GONE);
                    intent.setAction("com.schoolpass_home_edit");
                }else{
                    tv_edit.setText("编辑");
                    titleIndicator.setCannotClickTitle(false);
                    viewpager_campuspass.setCanScroll(true);
                    ll_delete_layout.setVisibility(View.GONE);
                    iv_choosetype.setVisibility(View.VISIBLE);
                    intent.setAction("com.schoolpass_home_edit_finish");
                }
                // LocalBroadcastManager delivers only inside this app process.
                LocalBroadcastManager.getInstance(SchoolPassActivity.this).sendBroadcast(intent);
            }
        }else if (v == iv_allChoose){
            // Selecting all sets a fresh key. Clearing only changes the action, so it reuses the
            // key left in the intent.
            if(isAllChoose){
                iv_allChoose.setImageResource(R.mipmap.icon_choose);
                isAllChoose = false ;
                intent.putExtra("key", titleList.get(viewpager_campuspass.getCurrentItem()).getId() + titleList.get(viewpager_campuspass.getCurrentItem()).getName());
                intent.setAction("com.schoolpass_home_all_choose");
            }else{
                iv_allChoose.setImageResource(R.mipmap.icon_nochoose);
                isAllChoose = true ;
                intent.setAction("com.schoolpass_home_not_all_choose");
            }
            LocalBroadcastManager.getInstance(SchoolPassActivity.this).sendBroadcast(intent);
        }else if (v == tv_delete){
            // The count text, written by chooseNumClick, decides whether anything is selected.
            // Example: chooseNumClick("0") leaves "已选0项", which brings up the hint toast instead
            // of the prompt.
            if("已选0项".equals(tv_chooseNum.getText().toString())){
                ToastUtil.showShort(SchoolPassActivity.this, "请选择要删除的内容");
            }else if(deletePopupWindow != null && !deletePopupWindow.isShowing()){
                deletePopupWindow.showAtLocation(tv_delete, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * Fetches the labels again and refreshes the indicator's titles and red tips without
     * rebuilding the pages. No loading state is shown, and an empty result leaves the old list in
     * place.
     */
    private void isShowRedTip() {
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassLabel(), new SuccessLoadingListenter() {
            @Override
            public void success(String msg) {
                List<TitleEntity> list = FastJsonTo.StringToList(SchoolPassActivity.this, msg, TitleEntity.class, "label") ;
                if(list != null && list.size() > 0){
                    titleList.clear();
                    titleList.addAll(list);
                    titleIndicator.setTitleList(titleList);
                    titleIndicator.setRedTip(titleList);
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(SchoolPassActivity.this, msg);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * true means the page reports everything selected, so the icon shows chosen and the next tap
     * clears. false restores the select-all state.
     */
    @Override
    public void isAllChooseClick(boolean flag) {
        if(flag){
            iv_allChoose.setImageResource(R.mipmap.icon_choose);
            isAllChoose = false ;
        }else{
            iv_allChoose.setImageResource(R.mipmap.icon_nochoose);
            isAllChoose = true ;
        }
    }

    @Override
    public void chooseNumClick(String num) {
        tv_chooseNum.setText("已选" + num + "项");
    }

    @Override
    public void showRedTip() {
        // Called through the listener interface and refreshes through isShowRedTip.
        isShowRedTip();
    }

    /**
     * Builds the delete confirmation popup from its layout and wires its cancel and confirm
     * buttons.
     */
    public void showDeletePopup() {
        View convertView = LayoutInflater.from(this).inflate(R.layout.popup_schoolpass_detail_delete, null);
        // MATCH_PARENT in both directions, so the popup covers the whole window.
        deletePopupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so the popup can be dismissed by the back key while
        // focusable; the colour is fully transparent.
        deletePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not dismiss it. Focusable lets it take key input while shown.
        deletePopupWindow.setOutsideTouchable(false);
        deletePopupWindow.setFocusable(true);
        final TextView cancleTv = (TextView) ButterKnife.findById(convertView, R.id.cancleTv);
        final TextView confirmTv = (TextView) ButterKnife.findById(convertView, R.id.confirmTv);
        TextView tv_hintContent = (TextView) ButterKnife.findById(convertView, R.id.tv_hintContent);
        tv_hintContent.setText(R.string.delete_hint);
        // Confirming closes the popup and resets the bottom bar to no selection before sending the
        // delete broadcast, so the count text agrees with the page.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(deletePopupWindow != null  && deletePopupWindow.isShowing()){
                    deletePopupWindow.dismiss();
                }
                iv_allChoose.setImageResource(R.mipmap.icon_nochoose);
                isAllChoose = true ;
                tv_chooseNum.setText("已选0项");
                intent.setAction("com.schoolpass_home_delete");
                LocalBroadcastManager.getInstance(SchoolPassActivity.this).sendBroadcast(intent);
            }
        });
        // Cancel only closes the popup; the selection and count stay as they were.
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(deletePopupWindow != null  && deletePopupWindow.isShowing()){
                    deletePopupWindow.dismiss();
                }
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }


}
