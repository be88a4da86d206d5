/*
 * Shows the names of a list of ClassifyEntity passed in the extras and returns the index of the
 * tapped one. getBundleExtras fills typeList, the title and the colour flag; initViewsAndEvents
 * then builds names from typeList, so the extras must be read first. Only the index comes back, so
 * the caller must resolve it against the same list it passed in.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择发布类型：列出 PUBLISH_TYPE_LIST，选中后以 RESULT_OK 带回 "position"
 */
public class PublishTypeSelectActivity extends BaseActivity {
    private ListView listView;
    private List<ClassifyEntity> typeList = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    /**
     * Stays false when the extra is missing, which leaves the list's default text colour.
     */
    private boolean isNeedChangeColor = false;
    private String title = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        isNeedChangeColor = extras.getBoolean("IS_NEED_CHANGE_COLOR", false);
        title = extras.getString("PUBLISH_TYPE_TITLE", "");
        // The cast is unchecked. When the list is missing, typeList stays empty and the screen
        // shows no rows.
        List<ClassifyEntity> list = (List<ClassifyEntity>) extras.getSerializable("PUBLISH_TYPE_LIST");
        if (list != null) {
            typeList.addAll(list);
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_publish_type_select;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(title);
        listView = (ListView) findViewById(R.id.lv_publish_type_select);
        // names is built in typeList order, so a row's position is also the index of its entity.
        for (ClassifyEntity entity : typeList) {
            names.add(entity.getName());
        }
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // With simple_list_item_1 the row returned by super is a TextView, so the cast
                // holds.
                TextView view = (TextView) super.getView(position, convertView, parent);
                // 兼职类型用黄色文字
                if (isNeedChangeColor) {
                    // The flag never changes after the extras are read, so recycled rows keep the
                    // same colour.
                    view.setTextColor(getResources().getColor(R.color.yellow_bg));
                }
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The row index, which matches the entity's index in the PUBLISH_TYPE_LIST that
                // was passed in.
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Left empty because everything comes from the extras.
     */
    @Override
    protected void loadData() {
    }
}
