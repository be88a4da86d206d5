/*
 * Shows a list of LevelData entries parsed from a JSON string passed in the extras, and returns
 * that list as JSON when the user leaves. getBundleExtras stores the string, initViewsAndEvents
 * parses it into levelDatas and hands it to a LeveDataItemShowAdapter. The toolbar back button and
 * the system back key both serialize levelDatas under the same "json_string" key and return it
 * with HierarchyCheckActivity.HIERARCHY_RESULT_CODE.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HieraryShowActivity extends BaseActivity {
    RecyclerView recyclerViewShow;
   /**
    * The raw JSON from the extras; it must be stored before initViewsAndEvents parses it.
    */
   private String jsonStringPerple;
    /**
     * Starts empty, so with no JSON passed in, the result sent back is the fastjson text "[]".
     */
    List<LevelData> levelDatas = new ArrayList<LevelData>();
    LeveDataItemShowAdapter adapter;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString returns null if the key is absent, and the empty check in initViewsAndEvents
        // then skips parsing.
        jsonStringPerple = extras.getString("json_string");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_hierary_show;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.more);
        recyclerViewShow.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new LeveDataItemShowAdapter(this);
        recyclerViewShow.setAdapter(adapter);
        if (!TextUtils.isEmpty(jsonStringPerple)) {
             // levelDatas is replaced by the parsed list, and that list is what both back handlers
             // serialize.
             levelDatas = JSON.parseArray(jsonStringPerple, LevelData.class);
            adapter.setData(levelDatas);
        }

        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Builds the same result bundle as onBackPressed, so the toolbar button and the
                // back key return identical data.
                String se = JSON.toJSONString(levelDatas);
                Bundle bundle = new Bundle();
                bundle.putString("json_string", se);
                readyGoBackResult(HierarchyCheckActivity.HIERARCHY_RESULT_CODE, bundle);
                finish();

            }
        });

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed() finishes the screen, as a result set
        // afterwards never reaches the caller; finish() is then called again.
        String se = JSON.toJSONString(levelDatas);
        Bundle bundle = new Bundle();
        bundle.putString("json_string", se);
        readyGoBackResult(HierarchyCheckActivity.HIERARCHY_RESULT_CODE, bundle);
        super.onBackPressed();
        finish();
    }
}
