/*
 * Shows all applications in a grid, lets the user toggle which ones have is_my_mien set to 1, and
 * saves that choice to the server. loadData fills allLabelList, and the same list instance is
 * handed to StyleAllAdapter, so toggles made here on its items appear after notifyDataSetChanged.
 * The right toolbar text serves as the mode flag. While it reads the edit string, tapping an item
 * opens it. After one press it reads complete, the adapter shows toggle icons, and the next press
 * calls upData. A successful save returns the chosen items to the caller and closes the screen.
 */
package com.example.microcampus.ui.activity.style;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.StyleApiPresent;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.entity.StyleSaveUserAppEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 风采全部应用界面
 */
public class StyleAllActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Butter Knife fills this from R.id.gridView_myApp through StyleAllActivity_ViewBinding.
     */
    @BindView(R.id.gridView_myApp)
    NoScrollGridView gridView_myApp;
    private StyleAllAdapter allAdapter;

    /**
     * Holds the last non-empty server list; the same instance becomes the adapter's list, so grid
     * positions index it directly.
     */
    private ArrayList<StyleLabelEntity> allLabelList = new ArrayList<>();
    /**
     * Scratch list shared by the selection limit in the toggle callback and by getChooseAppId;
     * after a successful save it is the list sent back in the result.
     */
    private ArrayList<StyleLabelEntity> chooseLabelList = new ArrayList<>();

    /**
     * Rebuilt by getChooseAppId on every save; it is empty when no item is chosen.
     */
    private String appIds="";


    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_style_allapp;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.all);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.edit);
        tvToolbarRight.setOnClickListener(this);
        toolbarBack.setOnClickListener(this);
        initMyApplication();

    }

    /**
     * 初始化全部用户应用列表
     */
    public void initMyApplication() {
        allAdapter=new StyleAllAdapter(StyleAllActivity.this);
        gridView_myApp.setAdapter(allAdapter);
        // Runs when a toggle icon is tapped, and the adapter shows those icons only in edit mode.
        // An unchosen item is chosen only while fewer than seven items are already chosen; a
        // chosen item is always released. For example, with seven items at 1, tapping an eighth
        // shows the more_choose toast and leaves it at 0.
        allAdapter.setOnChooseClickListener(new StyleAllAdapter.onClickListener() {
            @Override
            public void click(int position) {
                if (allLabelList.get(position).getIs_my_mien()==0){
                    // Recounts from scratch on each tap, so the limit counts every item at 1,
                    // including ones with an empty id that getChooseAppId will not send.
                    chooseLabelList.clear();
                    for(int i=0;i<allLabelList.size();i++){
                        if(1==allLabelList.get(i).getIs_my_mien()){
                            chooseLabelList.add(allLabelList.get(i));
                        }
                    }
                    if (chooseLabelList!=null && chooseLabelList.size()>=7){
                        ToastUtil.showShort(StyleAllActivity.this,getResources().getString(R.string.more_choose));
                    }else {
                        allLabelList.get(position).setIs_my_mien(1);
                        allAdapter.notifyDataSetChanged();
                    }
                }else {
                    allLabelList.get(position).setIs_my_mien(0);
                    allAdapter.notifyDataSetChanged();
                }
            }
        });
        // Navigates only outside edit mode, judged by the right toolbar text; an item with no url
        // opens StyleLabelActivity with its name and id, any other opens WebViewActivity with its
        // url.
        gridView_myApp.setOnItemClickListener((parent, view, position, id) -> {
            if(tvToolbarRight.getText().toString().equals(getResources().getString(R.string.edit))){
                Bundle bundle = new Bundle();
                if (TextUtils.isEmpty(allLabelList.get(position).getUrl())) {
                    StyleLabelEntity item = (StyleLabelEntity) parent.getAdapter().getItem(position);
                    bundle.putString("TITLE", item.getName());
                    bundle.putString("TITLEID", item.getId());
                    readyGo(StyleLabelActivity.class, bundle);
                } else {
                    bundle .putString("url", allLabelList.get(position).getUrl());
                    readyGo(WebViewActivity.class, bundle);
                }
            }

        });
    }



    /**
     * 请求全部用户应用列表
     */
    @Override
    protected void loadData() {
        HttpPost.getStringData(this, StyleApiPresent.getMienAllApplicationParams(), new SuccessLoadingListenter() {

            @Override
            public void success(String msg) {
                showSuccess();
                List<StyleLabelEntity> tempList = FastJsonTo.StringToList(StyleAllActivity.this, msg, StyleLabelEntity.class, "application");
                // A null or empty result leaves the current list and grid as they were.
                if (tempList != null && tempList.size() > 0) {
                    allLabelList.clear();
                    allLabelList.addAll(tempList);
                    allAdapter.setList(allLabelList);
                    allAdapter.notifyDataSetChanged();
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

    @Override
    public void onClick(View v) {
        if (v==toolbarBack){
            finish();
        }else if(v==tvToolbarRight){
            // While the right text matches the edit string, a press enters edit mode and sets the
            // text to complete; otherwise a press saves, and the text is not switched back here.
            if(tvToolbarRight.getText().equals(getResources().getString(R.string.edit))){
                tvToolbarRight.setText(R.string.complete);
                allAdapter.setEdit(true);
                allAdapter.notifyDataSetChanged();
            }else {
                upData();
                //批量替换用户默认显示应用
            }
        }
    }

    /**
     * Collects the items at 1 that have a non-empty id, in list order, and joins their ids with
     * commas: chosen ids 3 and 9 give "3,9", a single id 5 gives "5".
     */
    private void getChooseAppId(){
        chooseLabelList.clear();
        appIds="";
        for(int i=0;i<allLabelList.size();i++){
            if(!TextUtils.isEmpty(allLabelList.get(i).getId()) && 1==allLabelList.get(i).getIs_my_mien()){
                chooseLabelList.add(allLabelList.get(i));
            }
        }
        if(chooseLabelList!=null && chooseLabelList.size()>0){
            StringBuilder stringBuilder=new StringBuilder();
            for(int i=0;i<chooseLabelList.size();i++){
                if(i==0){
                    stringBuilder.append(chooseLabelList.get(i).getId());
                }else {
                    stringBuilder.append(","+chooseLabelList.get(i).getId());
                }
            }
            appIds=stringBuilder.toString();
        }
    }


    /**
     * Recomputes the selection right before sending, so the request and the returned list match
     * the current toggles.
     */
    private void upData(){
        getChooseAppId();
        // The save is sent even when nothing is chosen, and appIds is then empty.
        HttpPost.getDataDialog(this, StyleApiPresent.getSaveUserApplicationParams(appIds), new SuccessListenter() {
            @Override
            public void success(String msg) {
                StyleSaveUserAppEntity entity = FastJsonTo.StringToObject(StyleAllActivity.this ,msg , StyleSaveUserAppEntity.class);
                // A null parse result does nothing: no toast, no result, and the screen stays
                // open.
                if (entity != null) {
                    // On success the caller gets RESULT_OK with chooseLabelList under
                    // MYAPPLICATIONDATA; on failure a toast appears and edit mode stays on, so the
                    // user can save again.
                    if(entity.isInfo()){
                        Intent returnIntent = new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("MYAPPLICATIONDATA",chooseLabelList);
                        returnIntent.putExtras(bundle);
                        setResult(RESULT_OK,returnIntent);
                        ToastUtil.showShort(StyleAllActivity.this,getResources().getString(R.string.save_application_success));
                        finish();
                    }else {
                        ToastUtil.showShort(StyleAllActivity.this,getResources().getString(R.string.save_application_failed));
                    }
                }
            }

            @Override
            public void fail(String msg) {
                // Only shows the message; the toggles in allLabelList are kept for another try.
                ToastUtil.showShort(StyleAllActivity.this,msg);

            }

        });

    }
}
