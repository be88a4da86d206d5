/*
 * Shows one submitted declaration read-only: its title, each declare item with its answer, the
 * pictures in a grid and the attached files as text. getBundleExtras supplies the id and a name
 * that serves as the title until data arrives. loadData posts GetDetails(cid), and the success
 * callback parses a TjtdxyApplyEntity and rebuilds all three sections, replacing what was there.
 * Loading, empty and error states use the BaseActivity show methods.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.entity.TjtdxyApplyEntity;
import com.example.microcampus.entity.TjtdxyTypeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 申报详情：按课程 id 显示已提交的申报项、图片和附件
 */
public class TjtdxyApplyDetailsActivity extends BaseActivity {
    private TextView tvTitle;
    private LinearLayout llItems;
    private RecyclerView rvPics;
    private TextView tvFiles;

    private String cid = "";
    private String name = "";
    /**
     * Refilled in place by the success callback, which then calls notifyDataSetChanged on
     * imgAdapter.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private TjtdxyImgAdapter imgAdapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_apply_details;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("申报详情");
        tvTitle = (TextView) findViewById(R.id.tv_tjtdxy_apply_details_title);
        llItems = (LinearLayout) findViewById(R.id.ll_tjtdxy_apply_details_items);
        rvPics = (RecyclerView) findViewById(R.id.rv_tjtdxy_apply_details_pics);
        tvFiles = (TextView) findViewById(R.id.tv_tjtdxy_apply_details_files);
        // The name from the extras is the title until a non-blank title from the server replaces
        // it.
        tvTitle.setText(name);
        // Five pictures per row. Nested scrolling is turned off so the grid moves with the page
        // instead of scrolling on its own.
        rvPics.setLayoutManager(new GridLayoutManager(this, 5));
        rvPics.setNestedScrollingEnabled(false);
        imgAdapter = new TjtdxyImgAdapter(localMediaList);
        rvPics.setAdapter(imgAdapter);
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetDetails(cid), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                TjtdxyApplyEntity entity = FastJsonTo.StringToObject(TjtdxyApplyDetailsActivity.this, data, TjtdxyApplyEntity.class);
                // A null entity shows the empty state and leaves the title, items, pictures and
                // files as they were.
                if (entity == null) {
                    showEmpty();
                    return;
                }
                // A blank server title keeps the name taken from the extras.
                if (!TextUtils.isEmpty(entity.getTitle())) {
                    tvTitle.setText(entity.getTitle());
                }
                // 内容为字符串 JSON 数组，与申报项一一对应（同 TjtdxyApplyActivity）
                List<String> contents = null;
                if (entity.getContent() != null && !TextUtils.isEmpty(entity.getContent().getContent())) {
                    // For example, content ["a","b"] with three declare items gives "a", "b" and
                    // then an empty answer for the third item.
                    contents = JSON.parseArray(entity.getContent().getContent(), String.class);
                }
                // Old rows are removed first so that a repeated load does not show the items
                // twice.
                llItems.removeAllViews();
                List<TjtdxyTypeEntity> items = entity.getDeclare_item();
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        TextView tv = new TextView(TjtdxyApplyDetailsActivity.this);
                        // Items beyond the end of contents, or all items when there are no
                        // contents, get an empty answer; any extra contents are not shown.
                        String value = contents != null && contents.size() > i ? contents.get(i) : "";
                        // A null item title prints as an empty string before the colon.
                        tv.setText((items.get(i).getTitle() == null ? "" : items.get(i).getTitle()) + "：" + value);
                        llItems.addView(tv);
                    }
                }
                // Cleared even when the new data has no images, so pictures from an earlier load
                // disappear.
                localMediaList.clear();
                if (entity.getContent() != null && entity.getContent().getImg() != null) {
                    for (String img : entity.getContent().getImg()) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(img);
                        localMediaList.add(localMedia);
                    }
                }
                imgAdapter.notifyDataSetChanged();
                StringBuilder files = new StringBuilder();
                if (entity.getContent() != null && entity.getContent().getFile() != null) {
                    for (FileEntity file : entity.getContent().getFile()) {
                        // Each file becomes one line made of its name, two spaces and its size; a
                        // null size leaves only the name and the spaces.
                        files.append(file.getFile_name()).append("  ").append(file.getFile_size() == null ? "" : file.getFile_size()).append("\n");
                    }
                }
                // trim drops the final newline and the trailing spaces of a last file with no
                // size; with no files the text becomes empty.
                tvFiles.setText(files.toString().trim());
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
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getString("id", "");
        name = extras.getString("name", "");
    }
}
