/*
 * Searches campus pass notices by a chosen label and typed text, and shows the results in a paged
 * list that supports pull to refresh and load more. The keyboard search action and refresh both
 * load page 1 and replace dataList, while load more appends the next page. Tapping an item opens
 * the detail screen. On return, onActivityResult uses clickPosition to update that item's read and
 * receipt flags. Forwarding first fetches shareable content in doForward and stores it in
 * imNewsMessage. It then opens a contact picker, and onActivityResult sends the message to the
 * chosen contacts.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.CampusPassApiPresent;
import com.example.microcampus.dialog.ApplyTypeSelectWindow;
import com.example.microcampus.entity.ForwardEntity;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.entity.SchoolPassHomeListEntity;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.entity.TitleEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.im.ImForwardActivity;
import com.example.microcampus.ui.baichuan.ImNewsMessage;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园通搜索界面
 */
public class SchoolPassSearchActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.tv_cancle)
    TextView tVCancle;//取消文字
    @BindView(R.id.tv_schoolpass_type)
    TextView tVType;//搜索类型
    @BindView(R.id.xRecyclerView_schoolpass_search)
    XRecyclerView xRecyclerViewSearch;
    @BindView(R.id.edt_schoolpass_search)
    EditText edtSearch;//搜索内容
    @BindView(R.id.not_search_data)
    View notSearchData;
    /**
     * Labels arrive in the extras under "TITLELIST". They are used only in getBundleExtras to
     * extend schoolpassTypelist.
     */
    private ArrayList<TitleEntity> titlelist;
    /**
     * These defaults equal the name and id of the entry inserted at the front in
     * initViewsAndEvents, so a search made before any pick sends label id "0". chooseType is also
     * copied into a forwarded message's label name.
     */
    private String chooseType = "全部";//选择的标签名称
    private String labelId = "0";//选择的标签ID

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_schoolpass_search;
    }

    /**
     * onActivityResult tells the detail screen's return apart from the contact picker's return by
     * these two request codes.
     */
    private static final int REQUESTCODE_READ = 1001;
    private static final int REQUEST_FORWARD_CODE = 101;
    /**
     * This is the 1-based page sent with every search request. onRefresh resets it to 1 and
     * onLoadMore raises it before sending. doSearch resets it to 1 before sending.
     */
    private int page = 1;
    private SchoolPassItemAdapter itemAdapter;
    /**
     * This list is handed to the adapter through setList and is changed in place. Positions from
     * adapter callbacks index straight into it.
     */
    private ArrayList<SchoolPassHomeListEntity> dataList = new ArrayList<>();
    private ApplyTypeSelectWindow applyTypeSelectWindow;
    /**
     * Built in doForward and sent in onActivityResult once the picker returns. A second forward
     * made before that return replaces it.
     */
    private ImNewsMessage imNewsMessage;
    private List<ImContactsEntity> mHosList;
    /**
     * Remembers the tapped row so the detail result can update that row later. The list must not
     * have been replaced with fewer rows in the meantime.
     */
    private int clickPosition = 0;
    private List<ImContactsEntity> sendFailList = new ArrayList<>();//未发送成功的人
    private List<SchoolsEntity> schoolpassTypelist = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        tVCancle.setOnClickListener(this);
        tVType.setOnClickListener(this);
        xRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(SchoolPassSearchActivity.this, LinearLayoutManager.VERTICAL, false));
        itemAdapter = new SchoolPassItemAdapter();
        xRecyclerViewSearch.setAdapter(itemAdapter);
        xRecyclerViewSearch.setLoadingListener(this);
        SchoolsEntity entity = new SchoolsEntity("全部", "0");
        // Inserting at index 0 puts the unfiltered entry first even if getBundleExtras has already
        // appended labels.
        schoolpassTypelist.add(0, entity);

        applyTypeSelectWindow = new ApplyTypeSelectWindow(SchoolPassSearchActivity.this, schoolpassTypelist);
        applyTypeSelectWindow.setOnTypeItemClickListener(new ApplyTypeSelectWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                // Picking a type only changes the filter and the label text. No request is sent
                // until the next search, refresh or load more.
                labelId = schoolpassTypelist.get(position).getId();
                chooseType = schoolpassTypelist.get(position).getName();
                tVType.setText(chooseType);
            }
        });
        //item条目点击事件监听
        itemAdapter.setOnItemClickListener(new SchoolPassItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Skips empty results. pos itself is not range-checked here.
                if (dataList != null && dataList.size() > 0) {
                    clickPosition = pos;
                    String itemId = dataList.get(pos).getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("NOTICEID", itemId);
                    bundle.putString("LABELNAME", "详情");
                    bundle.putInt("ISPUBLISHER", dataList.get(pos).getIs_publisher());
                    readyGoForResult(SchoolPassDetailActivity.class, REQUESTCODE_READ, bundle);
                }
            }

            //item内部转发点击事件
            @Override
            public void onItemForward(int pos) {
                // Forwards using the row's notice id and type code 2. The position is passed so
                // the message can carry that row's publisher flag.
                doForward(dataList.get(pos).getId(), 2, pos);
            }

            @Override
            public void onChooseClick(int pos) {
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the IME search action or on any key event whose key code is Enter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    if (edtSearch.getText().toString() == null || TextUtils.isEmpty(edtSearch.getText().toString())) {
                        ToastUtil.showShort(SchoolPassSearchActivity.this, "请输入搜索内容!");
                    } else {
                        //隐藏键盘
                        Utils.operateKeyboard(SchoolPassSearchActivity.this);
                        doSearch();
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * 返回执行的结果处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_READ) {
            if (resultCode == RESULT_OK) {
                // Flips the flag locally, so the row shows as read without a new request. For
                // example, tapping row 3 and returning with RESULT_OK sets dataList[3] to "1" and
                // redraws.
                if ("0".equals(dataList.get(clickPosition).getIs_read())) {
                    dataList.get(clickPosition).setIs_read("1");
                    itemAdapter.notifyDataSetChanged();
                }
                if (data != null) {
                    // The detail screen reports a confirmed receipt with the extra set to 1. Any
                    // other value, or its absence, leaves is_receipt unchanged.
                    if (data.getIntExtra("confirmandreceipt", 0) == 1) {
                        dataList.get(clickPosition).setIs_receipt("1");
                        itemAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        if (requestCode == REQUEST_FORWARD_CODE && resultCode == RESULT_OK) {
            // The picker returns the chosen contacts as a serializable list under this key.
            mHosList = (List<ImContactsEntity>) data.getSerializableExtra("SQUARE_SELECT_CONTACTS_ENTITY");
            if (mHosList != null && mHosList.size() > 0) {
                // Sends the message built by doForward to each chosen contact. The callback
                // receives the contacts, and each one carries its own success flag.
                ImUtils.sendNewsMessage(mHosList, imNewsMessage, new ImUtils.OnCustomMessageSendComplete() {
                    @Override
                    public void onSendComplete(List<ImContactsEntity> list) {
                        if (list != null && list.size() > 0) {
                            sendFailList.clear();
                            // Collects the contacts that failed. For example, with 3 contacts and
                            // 1 failure, sendFailList holds 1 entry, and the dialog is given the
                            // full list of 3. With no failures, a success toast is shown.
                            for (int i = 0; i < list.size(); i++) {
                                if (!list.get(i).isSendSuccess()) {
                                    sendFailList.add(list.get(i));
                                }
                            }
                            if (sendFailList != null && sendFailList.size() > 0) {
                                //显示转发失败的列表
                                Utils.showForwardFailDialog(SchoolPassSearchActivity.this, list);
                            } else {
                                ToastUtil.showShort(SchoolPassSearchActivity.this, getResources().getString(R.string.forward_success));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 转发
     */
    private void doForward(String noticeId, int noticeType, int position) {
        // Asks the server for the shareable content of a notice and parses the "info" node into a
        // ForwardEntity. A null parse result shows nothing.
        HttpPost.getDataDialog(SchoolPassSearchActivity.this, ApiPresent.getForwardParams(noticeId, noticeType), new SuccessListenter() {
            @Override
            public void success(String result) {
                ForwardEntity entity = FastJsonTo.StringToObject(SchoolPassSearchActivity.this, result, ForwardEntity.class, "info");
                if (entity != null) {
                    // A toast is shown only if all five fields are empty. The contact picker opens
                    // only when a news message was built from this response.
                    if (!(TextUtils.isEmpty(entity.getItemId()) && TextUtils.isEmpty(entity.getItemTitle()) && TextUtils.isEmpty(entity.getItemContent()) && TextUtils.isEmpty(entity.getItemType()) && TextUtils.isEmpty(entity.getItemPic()))) {
                        imNewsMessage = new ImNewsMessage();
                        imNewsMessage.setItemId(entity.getItemId());//资讯ID
                        imNewsMessage.setItemTitle(entity.getItemTitle());//资讯标题
                        imNewsMessage.setItemContent(entity.getItemContent());//资讯内容
                        imNewsMessage.setItemType(entity.getItemType());//资讯展现模式
                        imNewsMessage.setItemPic(entity.getItemPic());//资讯展现图片
                        imNewsMessage.setItemTitleName(chooseType);//标签名字
                        // dataList is read when the response arrives, so position must still point
                        // at the forwarded row.
                        imNewsMessage.setItemIs_publisher(dataList.get(position).getIs_publisher());//发布者身份
                        readyGoForResult(ImForwardActivity.class, REQUEST_FORWARD_CODE);
                    } else {
                        ToastUtil.showShort(SchoolPassSearchActivity.this, getResources().getString(R.string.forward_not));
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(SchoolPassSearchActivity.this, error);
            }
        });
    }

    /**
     * 进行搜索
     */
    private void doSearch() {
        // Starting at page 1 and clearing the no-more flag lets load more work again after an
        // earlier query ran out of pages.
        page = 1;
        xRecyclerViewSearch.setNoMore(false);
        // The request carries the current label filter, the page and the edit box text as a
        // string.
        HttpPost.getDataDialog(this, CampusPassApiPresent.getSchoolPassSearchParams(labelId, page, edtSearch.getText()+""), new SuccessListenter() {
            @Override
            public void success(String result) {
                List<SchoolPassHomeListEntity> list = FastJsonTo.StringToList(SchoolPassSearchActivity.this, result, SchoolPassHomeListEntity.class, "list");
                if (list != null && list.size() > 0) {
                    // Results replace the contents of the same list object in place, so the
                    // adapter and clickPosition keep referring to it.
                    dataList.clear();
                    dataList.addAll(list);
                    itemAdapter.setList(dataList);
                    itemAdapter.notifyDataSetChanged();
                    xRecyclerViewSearch.setVisibility(View.VISIBLE);
                    notSearchData.setVisibility(View.GONE);
                } else {
                    // An empty or unparsed result hides the list and shows the empty view.
                    // dataList keeps its previous rows.
                    xRecyclerViewSearch.setVisibility(View.GONE);
                    notSearchData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String error) {
                // Search failures go through showError, while refresh and load more failures show
                // a toast.
                showError(error);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            titlelist = (ArrayList<TitleEntity>) extras.getSerializable("TITLELIST");//标签集合数据
            if (titlelist != null && titlelist.size() > 0) {
                for (int i = 0; i < titlelist.size(); i++) {
                    // Every label except the one with this fixed name is copied into a
                    // SchoolsEntity with the same id and name. Each is appended after the entries
                    // already in the list.
                    if (!titlelist.get(i).getName().equals("我的发布")) {
                        SchoolsEntity entity = new SchoolsEntity();
                        entity.setId(titlelist.get(i).getId());
                        entity.setName(titlelist.get(i).getName());
                        schoolpassTypelist.add(entity);
                    }
                }
            }
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == tVCancle) {//取消搜索，返回上一界面
            finish();
        } else if (view == tVType) {//弹出类型选择框
            //隐藏键盘
            Utils.operateKeyboard(SchoolPassSearchActivity.this);
            // The popup is rebuilt only if it is null, and it is shown anchored below the type
            // label.
            if (applyTypeSelectWindow == null) {
                applyTypeSelectWindow = new ApplyTypeSelectWindow(SchoolPassSearchActivity.this, schoolpassTypelist);
            }
            applyTypeSelectWindow.showAsDropDown(view);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reloads page 1 with the current filter and text, and replaces the list the same
        // way doSearch does.
        page = 1;
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassSearchParams(labelId, page, edtSearch.getText()+""), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String result) {
                List<SchoolPassHomeListEntity> list = FastJsonTo.StringToList(SchoolPassSearchActivity.this, result, SchoolPassHomeListEntity.class, "list");
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    itemAdapter.setList(dataList);
                    itemAdapter.notifyDataSetChanged();
                    xRecyclerViewSearch.setVisibility(View.VISIBLE);
                    notSearchData.setVisibility(View.GONE);
                } else {
                    xRecyclerViewSearch.setVisibility(View.GONE);
                    notSearchData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(SchoolPassSearchActivity.this, error);
            }
        });
        // refreshComplete runs right after the request is issued, not inside the success or
        // failure callbacks.
        xRecyclerViewSearch.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before sending. For example, page 1 becomes 2, and page 2 is
        // requested.
        page++;
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassSearchParams(labelId, page, edtSearch.getText()+""), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                List<SchoolPassHomeListEntity> list = FastJsonTo.StringToList(SchoolPassSearchActivity.this, result, SchoolPassHomeListEntity.class, "list");
                if (list != null && list.size() > 0) {
                    // Pages are appended in arrival order. An empty page sets no-more and leaves
                    // page already incremented. A failure steps page back and calls
                    // loadMoreComplete.
                    dataList.addAll(list);
                    itemAdapter.setList(dataList);
                    itemAdapter.notifyDataSetChanged();
                    xRecyclerViewSearch.loadMoreComplete();
                } else {
                    xRecyclerViewSearch.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                page--;
                xRecyclerViewSearch.loadMoreComplete();
                ToastUtil.showShort(SchoolPassSearchActivity.this, error);
            }
        });
    }
}
