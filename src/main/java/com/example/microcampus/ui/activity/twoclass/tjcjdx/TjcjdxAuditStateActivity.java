/*
 * Shows the audit status entries for one record whose id arrives in the launch extras.
 * initViewsAndEvents sets up a vertical list, and loadData requests getCourseAuditInfo with that
 * id and reads the entries from the response's "info" key. A non-empty result fills the adapter;
 * an empty or unparsable one shows the empty state, and a failed request shows the error state
 * with its message.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TjcjdxAuditEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.List;

public class TjcjdxAuditStateActivity extends BaseActivity {
    RecyclerView rvTjcjdxAuditStateList;
    /**
     * Record id read from the extras under "id"; it is null if the key is absent, and loadData
     * sends whatever value it holds at that moment.
     */
    private String cid;
    private TjcjdxAuditStateAdapter adapter;

    @Override
    protected boolean setOtherStatusBar() {
        // Colours the status bar with TwoClassUtil.wordColor() at full opacity; the third
        // argument, 0, is the alpha passed to StatusBarUtil.setColor.
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("审核状态");

        rvTjcjdxAuditStateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Declares that the list's size does not depend on adapter contents, so RecyclerView can
        // skip re-measuring itself when data changes.
        rvTjcjdxAuditStateList.setHasFixedSize(true);
        // Turns off nested scrolling for this list.
        rvTjcjdxAuditStateList.setNestedScrollingEnabled(false);
        adapter = new TjcjdxAuditStateAdapter(this);
        rvTjcjdxAuditStateList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getCourseAuditInfo(cid), new SuccessLoadingListenter() {//    审核状态
            @Override
            public void success(String s) {
                showSuccess();
                List<TjcjdxAuditEntity> auditEntityList = FastJsonTo.StringToList(TjcjdxAuditStateActivity.this, s, TjcjdxAuditEntity.class, "info");
                // When no entries come back the adapter is not updated, so it keeps its earlier
                // items behind the empty state.
                if (auditEntityList != null && auditEntityList.size() > 0) {
                    adapter.setData(auditEntityList);
                } else {
                    showEmpty();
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
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getString("id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_audit_state;
    }

}
