/*
 * Shows a teacher the people who signed in for one item. The item's id and title arrive in the
 * extras, and every request sends that id with a page number to TwoClassApiPresent.TeaGetSignList
 * through TwoClassHttpPost. loadData and onRefresh both fetch page 1 and replace the shown rows:
 * loadData shows the full-screen loading state, while onRefresh runs from the list's
 * pull-to-refresh. onLoadMore appends the following page. The page field is the state these three
 * paths share, and llLinearLayout with tvMsg is the area that shows empty and error messages.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.List;

/**
 * 功能：老师端点击签到后，查看签到人员
 */
public class TeacherSignHistoryActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.iv_check_in_bgPic)
    ImageView ivCheckInBgPic;           //顶部背景图
    @BindView(R.id.tv_sign_history_back)
    TextView tvSignHistoryBack;         //返回按钮
    @BindView(R.id.rv_sign_history_list)
    XRecyclerView rvSignHistoryList;    //签到历史
    @BindView(R.id.rl_check_in_top)
    RelativeLayout rlCheckInTop;        //顶部布局
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_linearLayout)
    LinearLayout llLinearLayout;

    /**
     * Page of sign-in records last requested. loadData and onRefresh reset it to 1, and onLoadMore
     * raises it by one.
     */
    private int page = 1;
    private String title = "";                          //标题
    /**
     * Id read from the extras under the key "id" and sent with every list request.
     */
    private String cid = "";
    private TeacherSignHistoryAdapter adapter;          //签到历史适配器

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_history;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras, title and cid keep their empty-string defaults, so the list request goes
        // out with an empty id.
        if(extras != null){
            title = extras.getString("title");
            cid = extras.getString("id");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Makes the status bar transparent over the top layout, so the background image runs up
        // under it.
        StatusBarUtil.setTransparentForImageView(TeacherSignHistoryActivity.this, rlCheckInTop);
        // The back text shows the title, so getBundleExtras must have run before this point.
        tvSignHistoryBack.setText(title);
        tvSignHistoryBack.setOnClickListener(this);
        rvSignHistoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This activity receives the list's onRefresh and onLoadMore callbacks.
        rvSignHistoryList.setLoadingListener(this);
        adapter = new TeacherSignHistoryAdapter(this);
        rvSignHistoryList.setAdapter(adapter);
        // The message area stays hidden until a request comes back empty or fails.
        llLinearLayout.setVisibility(View.GONE);

        //背景图设置
        ivCheckInBgPic.setImageResource(TwoClassUtil.bgPicSign());
    }

    //加载页面数据
    @Override
    protected void loadData() {
        // Starts over from the first page, so a later onLoadMore asks for page 2.
        page = 1;
        TwoClassHttpPost.getStringData(TeacherSignHistoryActivity.this, TwoClassApiPresent.TeaGetSignList(cid, page), new SuccessLoadingListenter() {
            @Override
            public void before() {
                // Only this first load shows the loading state; onRefresh and onLoadMore leave
                // before empty because the list shows its own indicator.
                showLoading();
            }

            @Override
            public void success(String response) {
                showSuccess();
                llLinearLayout.setVisibility(View.GONE);
                // The response is parsed into UserInfo rows. A null or empty result shows the "no
                // sign-ins" message and does not touch the adapter.
                List<UserInfo> list = FastJsonTo.StringToList(TeacherSignHistoryActivity.this, response, UserInfo.class);
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    llLinearLayout.setVisibility(View.VISIBLE);
                    tvMsg.setText("还没有签到人员");
                }
            }

            @Override
            public void fail(String msg) {
                // A failed first load shows the server message in the message area rather than as
                // a toast.
                llLinearLayout.setVisibility(View.VISIBLE);
                tvMsg.setText(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back text view is the only view registered with this listener, and tapping it closes
        // the screen.
        if (v == tvSignHistoryBack) {         //返回按钮点击事件
            finish();
        }
    }

    //刷新页面数据
    @Override
    public void onRefresh() {
        page = 1;
        // This is the same request as loadData, made without the loading overlay.
        TwoClassHttpPost.getStringData(TeacherSignHistoryActivity.this, TwoClassApiPresent.TeaGetSignList(cid, page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String response) {
                llLinearLayout.setVisibility(View.GONE);
                List<UserInfo> list = FastJsonTo.StringToList(TeacherSignHistoryActivity.this, response, UserInfo.class);
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    // Rows left from earlier loads are cleared so an empty refresh does not leave
                    // old names above the message.
                    adapter.clearData();
                    llLinearLayout.setVisibility(View.VISIBLE);
                    tvMsg.setText("还没有签到人员");
                }
                // Stops the pull-to-refresh indicator. The fail path does the same, so the
                // indicator stops after either outcome.
                rvSignHistoryList.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                rvSignHistoryList.refreshComplete();
                llLinearLayout.setVisibility(View.VISIBLE);
                tvMsg.setText(msg);
            }
        });
    }

    //加载更多数据
    @Override
    public void onLoadMore() {
        // The page number is raised before the request and is lowered again on failure, so a
        // failed load-more asks for that page again on the next attempt.
        page++;
        // Asks for the page just raised: page 2 after loadData, or page 3 after one further
        // successful load-more.
        TwoClassHttpPost.getStringData(TeacherSignHistoryActivity.this, TwoClassApiPresent.TeaGetSignList(cid, page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String response) {
                List<UserInfo> list = FastJsonTo.StringToList(TeacherSignHistoryActivity.this, response, UserInfo.class);
                // New rows are appended after the existing ones. An empty page means the end was
                // reached, and setNoMore(true) stops the list from asking for more.
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    rvSignHistoryList.loadMoreComplete();
                } else {
                    rvSignHistoryList.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                // A load-more failure shows a toast, so the rows already on screen stay
                // visible.
                page--;
                rvSignHistoryList.loadMoreComplete();
                ToastUtil.showShort(TeacherSignHistoryActivity.this, msg);
            }
        });
    }
}
