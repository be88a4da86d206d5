/*
 * Lets the user pick one type from a list passed in the "info" extra as a JSON array of strings.
 * The choice goes back as "name" with result code 31. getBundleExtras fills list and loadData
 * hands it to TjtdxyApplyTypeAdapter. A tap on row pos sends list.get(pos) back and closes the
 * screen.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择类型：列出 "info"（字符串 JSON 数组）中的类型，选中后以结果码 31 返回 "name"
 */
public class TjtdxyApplyTypeActivity extends BaseActivity {
    // 由 TjtdxyApplyTypeActivity_ViewBinding 赋值
    RecyclerView rvTjtdxyOrganizeTypeList;

    /** 与 TjtdxyApplyActivity.result、TjcjdxActivityAddActivity.RESULTCODEType 相同 */
    public static final int RESULT_CODE = 31;

    /**
     * Filled only from the extra; it stays empty when info is missing or cannot be parsed.
     */
    private List<String> list = new ArrayList<>();
    private TjtdxyApplyTypeAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_apply_type;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("选择类型");
        rvTjtdxyOrganizeTypeList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TjtdxyApplyTypeAdapter(this);
        rvTjtdxyOrganizeTypeList.setAdapter(adapter);
        adapter.setOnItemClickListener(new TjtdxyApplyTypeAdapter.onItemClickListener() {
            @Override
            public void setClick(int pos) {
                Bundle bundle = new Bundle();
                // pos indexes the same list that loadData gave to the adapter, so the returned
                // name is the row that was tapped.
                bundle.putString("name", list.get(pos));
                readyGoBackResult(RESULT_CODE, bundle);
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        adapter.setData(list);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A malformed info value is caught and printed, and the screen still opens, with an empty
        // list.
        try {
            List<String> info = JSON.parseArray(extras.getString("info"), String.class);
            if (info != null) {
                list.addAll(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
