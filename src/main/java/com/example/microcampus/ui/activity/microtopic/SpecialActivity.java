/*
 * Shows subjects from the subject-list request, one page at a time, and either opens a chosen
 * subject's detail screen or hands the chosen subject back to the caller, depending on the index
 * in the launch bundle. getBundleExtras sets specialIndex, which picks the title bar or the search
 * bar and decides what a row tap does. doSearch starts again from page 1 and replaces the shared
 * list, and onLoadMore appends the next page to that same list, which the adapter also displays.
 * searchContent is used by search, refresh and load-more alike, so paging always continues the
 * last submitted term.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.MicroTopicApiPresent;
import com.example.microcampus.entity.SpecialEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SpecialActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    private SpecialAdapter specialAdapter;
    /**
     * Number of the last requested page: doSearch resets it to 1 and onLoadMore advances it before
     * each request.
     */
    private int page = 1;
    /**
     * Term sent with every request; it starts empty and changes only when the user submits a
     * non-empty search.
     */
    private String searchContent = "";
    /**
     * Backing list for the adapter; setList hands this same instance over, so clearing or
     * appending here changes what the adapter shows once it is notified.
     */
    private List<SpecialEntity> list = new ArrayList<>();
    /**
     * True for loads started by pull-to-refresh, which keeps the progress dialog from being shown;
     * only a submitted search sets it back to false.
     */
    private boolean doRefresh = false;
    private ProgressDialog dialog;


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.iv_cleanContent)
    ImageView ivCleanContent;
    @BindView(R.id.edt_special_search)
    EditText edtSearch;
    @BindView(R.id.xRecyclerView_special)
    XRecyclerView xRecyclerViewSpecial;
    @BindView(R.id.not_search_data)
    View notSearchData;
    @BindView(R.id.not_data)
    View notData;


    /**
     * 专题索引  1：显示标题栏，点击进入专题详情  其他：显示搜索栏，点击返回所选专题
     */
    private int specialIndex;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_special;
    }

    @Override
    protected void initViewsAndEvents() {
        // Index 1 shows the title bar; any other value, including 0 when no index was passed,
        // shows the search bar.
        if (specialIndex == 1) {
            rlTitle.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
        } else {
            rlTitle.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
        }

        // Spinner dialog for non-refresh searches; touching outside it does not close it.
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));

        ivBack.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        ivCleanContent.setOnClickListener(this);

        xRecyclerViewSpecial.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        specialAdapter = new SpecialAdapter();
        xRecyclerViewSpecial.setAdapter(specialAdapter);
        xRecyclerViewSpecial.setLoadingListener(this);
        // Positions refer to list, the same instance the adapter displays, so the tapped position
        // maps to the entity shown in that row.
        specialAdapter.setOnClickListener(new SpecialAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                // Browse mode passes only the subject's id on to the detail screen.
                if (specialIndex == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("subject_id", list.get(position).getId());
                    readyGo(SpecialDetailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("special", list.get(position));
                    // Hands the whole entity back as a Serializable under "special" with result
                    // code RESULT_OK, then closes.
                    readyGoBackResult(RESULT_OK, bundle);
                    finish();
                }
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or an Enter key event; event may be null
                // for editor actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    // Blank input keeps the previous searchContent and shows a hint instead of
                    // searching.
                    if (edtSearch.getText().toString() != null && !TextUtils.isEmpty(edtSearch.getText().toString())) {
                        Utils.operateKeyboard(SpecialActivity.this);
                        searchContent = edtSearch.getText().toString();
                        // A submitted search is not a refresh, so the progress dialog will be
                        // shown for it.
                        doRefresh = false;
                        doSearch();
                    } else {
                        ToastUtil.showShort(SpecialActivity.this, getResources().getString(R.string.pleaseInputSearchContent));
                    }
                }
                // Returning false leaves the event to default handling as well.
                return false;
            }
        });

    }

    @Override
    protected void loadData() {
        // The first load uses the initial empty term with doRefresh still false, so the dialog is
        // shown.
        doSearch();
    }

    private void doSearch() {
        // Clears any end-of-data state left by an earlier load-more, so paging can run again for
        // the new results.
        xRecyclerViewSpecial.setNoMore(false);
        page = 1;
        HttpPost.getStringData(this, MicroTopicApiPresent.getSubjectList(page, searchContent), new SuccessLoadingListenter() {
            @Override
            public void before() {
                if (!doRefresh && dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }

            @Override
            public void success(String response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Parses the "subjectList" array from the response into entities.
                List<SpecialEntity> listData = FastJsonTo.StringToList(SpecialActivity.this, response, SpecialEntity.class, "subjectList");
                // Only a non-empty result replaces the list; on an empty result the old items stay
                // in list, but the recycler view is hidden.
                if (listData != null && listData.size() > 0) {
                    list.clear();
                    list.addAll(listData);
                    specialAdapter.setList(list);
                    specialAdapter.notifyDataSetChanged();
                    xRecyclerViewSpecial.setVisibility(View.VISIBLE);
                    notSearchData.setVisibility(View.GONE);
                    notData.setVisibility(View.GONE);
                } else {
                    xRecyclerViewSpecial.setVisibility(View.GONE);
                    // Browse mode (index 1) shows the general no-data view, and search mode shows
                    // the no-results view.
                    if(specialIndex == 1){
                        notData.setVisibility(View.VISIBLE);
                    }else{
                        notSearchData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(String message) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A failed request leaves the list and the view visibility as they were.
                ToastUtil.showShort(SpecialActivity.this, message);
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (bundle != null) {
            // getInt returns 0 when the key is absent, which selects search mode.
            specialIndex = bundle.getInt("special_index");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.iv_cleanContent:
                // Clearing the text changes neither searchContent nor the list shown.
                edtSearch.setText("");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Marks the load as a refresh so doSearch skips the progress dialog.
        doRefresh = true;
        doSearch();
        xRecyclerViewSpecial.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before this request and moved back if it fails, so a retry asks for
        // the same page again.
        HttpPost.getStringData(this, MicroTopicApiPresent.getSubjectList(++page, searchContent), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String response) {
                List<SpecialEntity> listData = FastJsonTo.StringToList(SpecialActivity.this, response, SpecialEntity.class, "subjectList");
                // A non-empty page is appended and the loading footer cleared; an empty page marks
                // the end of the data, and page stays at the empty page's number.
                if (listData != null && listData.size() > 0) {
                    list.addAll(listData);
                    specialAdapter.setList(list);
                    specialAdapter.notifyDataSetChanged();
                    xRecyclerViewSpecial.loadMoreComplete();
                } else {
                    xRecyclerViewSpecial.setNoMore(true);
                }
            }

            @Override
            public void fail(String message) {
                page--;
                ToastUtil.showShort(SpecialActivity.this, message);
                xRecyclerViewSpecial.loadMoreComplete();
            }
        });
    }
}
