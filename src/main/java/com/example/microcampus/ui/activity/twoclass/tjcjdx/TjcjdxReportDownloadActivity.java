/*
 * Shows the user's report download requests, fetched from the two-class task-list API, with an
 * optional note above the list. initViewsAndEvents sets up the RecyclerView and its adapter and
 * registers the click handler. loadData posts the request, and its callback moves the screen
 * through the loading, success, empty and error states before giving the task list to the adapter.
 * A click coming back from the adapter carries a position; that row's file string is opened with
 * an ACTION_VIEW intent. The adapter field is shared: the load callback writes into it and the
 * click handler reads from it.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TaskEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;

/**
 * <p>Description: 下载成绩单 </p>
 */

public class TjcjdxReportDownloadActivity extends BaseActivity {

    @BindView(R.id.rv_report_download_list)
    RecyclerView rvReportDownloadList;
    @BindView(R.id.tv_report_download_note)
    TextView tvReportDownloadNote;
    private TjcjdxReportDownloadAdapter adapter;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("下载成绩单");

        rvReportDownloadList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TjcjdxReportDownloadAdapter(this);
        rvReportDownloadList.setAdapter(adapter);

        // The adapter forwards clicks only for rows whose status is 9, so only those positions
        // reach this handler. The row is read again from the data source at click time.
        adapter.setOnItemClickListener(new TjcjdxReportDownloadAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // only open files that are web links
                if (!TextUtils.isEmpty(adapter.getDataSource().get(position).getFile()) &&
                        adapter.getDataSource().get(position).getFile().startsWith("http")) {
                    // Any value that starts with "http", such as an https link, gets this far. Any
                    // other non-empty string is ignored without feedback.
                    Uri uri = Uri.parse(adapter.getDataSource().get(position).getFile());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getTaskList(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // The success state is shown before parsing. When the result turns out to be
                // missing or has no tasks, showEmpty below replaces it.
                showSuccess();
                TaskEntity entity = FastJsonTo.StringToObject(TjcjdxReportDownloadActivity.this, data, TaskEntity.class);
                if (entity != null) {
                    // A null or empty note clears the text so no earlier note stays on screen.
                    if (!TextUtils.isEmpty(entity.getNote())) {
                        tvReportDownloadNote.setText(entity.getNote());
                    } else {
                        tvReportDownloadNote.setText("");
                    }

                    // setData is called only when the list has at least one task; a null or
                    // zero-length list shows the empty state instead.
                    if (entity.getTask() != null && entity.getTask().size() > 0) {
                        adapter.setData(entity.getTask());
                    } else {
                        showEmpty();
                    }
                } else {
                    showEmpty();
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

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_report_download;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }
}
