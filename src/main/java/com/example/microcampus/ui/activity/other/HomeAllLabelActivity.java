/*
 * Shows the home page's labels in three grids split by type and lets the user choose, in an edit
 * mode, which ones appear on the home screen. getBundleExtras stores the JSON passed in. loadData
 * parses it into one list per type plus labelList, the entries currently shown, and
 * initMyApplication builds an adapter and a toggle handler for each grid. The same entity objects
 * sit in a type list and in labelList, so flipping is_select in a handler changes both. The right
 * toolbar button switches to edit mode and, on its second tap, calls upData; a successful save or
 * the back button sends the merged lists back by local broadcast.
 */
package com.example.microcampus.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.HomeApiPresent;
import com.example.microcampus.entity.LableJson;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.entity.StyleSaveUserAppEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部应用
 */
public class HomeAllLabelActivity extends BaseActivity implements View.OnClickListener{
    NoScrollGridView gridView_myApp, gridViewSchoolApp, gridViewStyleApp;

    private HomeAllLabelAdapter allAdapter, schoolAdapter, styleAdapter;

    /**
     * Entries of type 0, shown in gridView_myApp.
     */
    private ArrayList<StyleLabelEntity> myLabelList = new ArrayList<>();

    /**
     * Entries of type 1, shown in gridViewSchoolApp.
     */
    private ArrayList<StyleLabelEntity> schoolLabelList = new ArrayList<>();

    /**
     * Entries of type 2, shown in gridViewStyleApp.
     */
    private ArrayList<StyleLabelEntity> styleLabelList = new ArrayList<>();

    /**
     * Entries that appear on the home screen, meaning is_show or is_select is 1. The toggle
     * handlers will not add to it once it holds 7 entries.
     */
    private ArrayList<StyleLabelEntity> labelList = new ArrayList<>();

    /**
     * JSON array of LableJson id/type pairs, filled by getChooseAppId just before the save
     * request.
     */
    private String appIds = "";

    //主页传来的json数据
    private String jsonString = "[]";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_myallapp;
    }

    @Override
    protected void loadData() {
        // Clearing first lets loadData run again after a failed save without doubling entries.
        // Because the JSON is parsed again into new objects, unsaved toggles are dropped.
        myLabelList.clear();
        schoolLabelList.clear();
        styleLabelList.clear();
        labelList.clear();
        try {
            List<StyleLabelEntity> list = JSON.parseArray(jsonString, StyleLabelEntity.class);

            // An entry can land in one type list and also in labelList. For example, type 1 with
            // is_show 1 goes into schoolLabelList and labelList as the same object. An entry whose
            // type is not 0, 1 or 2 appears in no grid but can still be counted in labelList.
            for (int i=0;i<list.size();i++){
                if(list.get(i).getType() == 0){
                    myLabelList.add(list.get(i));
                }

                if(list.get(i).getType() == 1){
                    schoolLabelList.add(list.get(i));
                }

                if(list.get(i).getType() == 2){
                    styleLabelList.add(list.get(i));
                }

                if(list.get(i).getIs_show() == 1 || list.get(i).getIs_select() == 1){
                    labelList.add(list.get(i));
                }
            }
            // Adapters are rebuilt only when parsing succeeds. On an exception, the grids keep
            // whatever adapters they had before.
            initMyApplication();

        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(HomeAllLabelActivity.this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        jsonString = extras.getString("json_string");
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.all);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.edit);
        tvToolbarRight.setOnClickListener(this);
        toolbarBack.setOnClickListener(this);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    /**
     * Each handler toggles one entry and keeps labelList in step with it. Example: with 7 entries
     * in labelList, tapping a plus badge only shows a toast. Tapping a minus badge sets is_select
     * to 0, removes the entry and leaves 6, so one more entry can then be added.
     */
    public void initMyApplication(){
        //“我的应用”列表
        allAdapter = new HomeAllLabelAdapter(this);
        allAdapter.setList(myLabelList);
        allAdapter.setLabelInfo(jsonString);
        gridView_myApp.setAdapter(allAdapter);

        schoolAdapter = new HomeAllLabelAdapter(this);
        schoolAdapter.setList(schoolLabelList);
        schoolAdapter.setLabelInfo(jsonString);
        gridViewSchoolApp.setAdapter(schoolAdapter);

        styleAdapter = new HomeAllLabelAdapter(this);
        styleAdapter.setList(styleLabelList);
        styleAdapter.setLabelInfo(jsonString);
        gridViewStyleApp.setAdapter(styleAdapter);

        //选择“我的应用”列表角标显示
        allAdapter.setOnChooseClickListener(new HomeAllLabelAdapter.onClickListener() {
            @Override
            public void click(int position) {
                if(myLabelList.get(position).getIs_select() == 0){
                    // The count includes is_show entries, which cannot be toggled, so they take up
                    // part of the 7 slots.
                    if(labelList.size() >= 7){
                        ToastUtil.showShort(HomeAllLabelActivity.this, getString(R.string.display_up_to_applications));
                    }else{
                        myLabelList.get(position).setIs_select(1);
                        labelList.add(myLabelList.get(position));
                        allAdapter.notifyDataSetChanged();
                    }
                }else{
                    myLabelList.get(position).setIs_select(0);
                    // remove(Object) drops the first element equal to this entity, which is the
                    // same object that was added above.
                    labelList.remove(myLabelList.get(position));
                    allAdapter.notifyDataSetChanged();
                }
            }
        });

        schoolAdapter.setOnChooseClickListener(new HomeAllLabelAdapter.onClickListener() {
            @Override
            public void click(int position) {
                if(schoolLabelList.get(position).getIs_select() == 0){
                    if(labelList.size() >= 7){
                        ToastUtil.showShort(HomeAllLabelActivity.this, getString(R.string.display_up_to_applications));
                    }else{
                        schoolLabelList.get(position).setIs_select(1);
                        labelList.add(schoolLabelList.get(position));
                        schoolAdapter.notifyDataSetChanged();
                    }
                }else{
                    schoolLabelList.get(position).setIs_select(0);
                    labelList.remove(schoolLabelList.get(position));
                    schoolAdapter.notifyDataSetChanged();
                }
            }
        });

        styleAdapter.setOnChooseClickListener(new HomeAllLabelAdapter.onClickListener() {
            @Override
            public void click(int position) {
                if(styleLabelList.get(position).getIs_select() == 0){
                    if(labelList.size() >= 7){
                        ToastUtil.showShort(HomeAllLabelActivity.this, getString(R.string.display_up_to_applications));
                    }else{
                        styleLabelList.get(position).setIs_select(1);
                        labelList.add(styleLabelList.get(position));
                        styleAdapter.notifyDataSetChanged();
                    }
                }else{
                    styleLabelList.get(position).setIs_select(0);
                    labelList.remove(styleLabelList.get(position));
                    styleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Back sends the in-memory state, including toggles that were never saved, before closing.
        if(view == toolbarBack) {
            sentBroadcastReceiver();
            finish();
        } else if(view == tvToolbarRight) {
            // The button's text is the only record of the mode: "edit" means not yet editing,
            // anything else means editing.
            if(tvToolbarRight.getText().equals(getString(R.string.edit))){
                tvToolbarRight.setText(R.string.complete);
                allAdapter.setEdit(true);
                schoolAdapter.setEdit(true);
                styleAdapter.setEdit(true);
            }else{
                // The grids stay in edit mode until the save succeeds.
                upData();
            }
        }
    }

    //获取选中标签的id
    private void getChooseAppId(){
        // Only entries with is_select 1 are sent, so is_show-only entries are left out. Example:
        // [A(is_show 1, is_select 0), B(is_select 1)] gives a one-element array holding B's id and
        // type.
        List<LableJson> lablejson = new ArrayList<>();
        for(int i=0;i<labelList.size();i++){
            if(labelList.get(i).getIs_select() == 1){
                lablejson.add(new LableJson(labelList.get(i).getId(),labelList.get(i).getType()));
            }
        }
        appIds = JSON.toJSONString(lablejson);
    }

    //接口回传
    private void upData() {
        getChooseAppId();

        // The server response arrives through success or fail.
        HttpPost.getDataDialog(this, HomeApiPresent.saveLabel(appIds), new SuccessListenter() {
            @Override
            public void success(String data) {
                StyleSaveUserAppEntity infoEntity = FastJsonTo.StringToObject(HomeAllLabelActivity.this, data, StyleSaveUserAppEntity.class);
                // If the response cannot be turned into an entity, nothing changes and edit mode
                // stays on.
                if(infoEntity != null){
                    if(infoEntity.isInfo()) {
                        ToastUtil.showShort(HomeAllLabelActivity.this, getString(R.string.save_application_success));
                        tvToolbarRight.setText(R.string.edit);

                        allAdapter.setEdit(false);
                        schoolAdapter.setEdit(false);
                        styleAdapter.setEdit(false);
                        sentBroadcastReceiver();
                        finish();
                    }else{
                        ToastUtil.showShort(HomeAllLabelActivity.this, getString(R.string.save_application_failed));
                        // A refused save reloads from the original JSON, so the grids return to
                        // their state before editing.
                        loadData();
                    }
                }
            }
            @Override
            public void fail(String data) {
                ToastUtil.showShort(HomeAllLabelActivity.this, data);
                loadData();
            }
        });
    }

    /**
     * All three lists are merged in type order 0, 1, 2 and sent as one JSON array. labelList is
     * not sent; receivers get the is_select and is_show flags on each entry. The local list
     * shadows the field of the same name.
     */
    private void sentBroadcastReceiver(){
        List<StyleLabelEntity> myLabelList = new ArrayList<>();
        myLabelList.addAll(this.myLabelList);
        myLabelList.addAll(this.schoolLabelList);
        myLabelList.addAll(this.styleLabelList);
        String jsonStringLabelList = JSON.toJSONString(myLabelList);
        Intent intent = new Intent();
        // Only receivers registered with LocalBroadcastManager for this exact action string get
        // the update.
        intent.setAction("com.action.refresh.home.apps");
        intent.putExtra("json_string",jsonStringLabelList);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
