/*
 * Shows one label's notices in a paged XRecyclerView and lets the host activity run an edit mode
 * through local broadcasts. The arguments pick the label id and title. loadData fetches page 1 and
 * shows the loading, empty and error views, load quietly fetches page 1 again, and onLoadMore
 * appends later pages. Broadcasts carrying a matching key turn editing on or off, select or clear
 * all rows, or delete the chosen rows, and the counts go back through SchoolPassHomeListener.
 * Tapping a row opens the detail screen, and forwarding builds a message to send to contacts the
 * user picks.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.CampusPassApiPresent;
import com.example.microcampus.entity.ForwardEntity;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.entity.SchoolPassHomeListEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.im.ImForwardActivity;
import com.example.microcampus.ui.baichuan.ImNewsMessage;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园通首页
 */
public class SchoolPassFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_campuspass)
    XRecyclerView xRecyclerView_campuspass;
    /**
     * Label whose notices are listed. It stays 1 when the fragment has no arguments, and together
     * with titleName it forms the broadcast key this fragment answers to.
     */
    private int labelId = 1;
    /**
     * Last page loaded; loadData and load reset it to 1, onLoadMore pre-increments it before
     * each request and steps it back if the request fails.
     */
    private int page = 1;
    /**
     * Rows loaded so far, in page order. Positions from the adapter's click callbacks index into
     * this list, and it is handed to the adapter through setList after each load.
     */
    private ArrayList<SchoolPassHomeListEntity> dataList = new ArrayList<SchoolPassHomeListEntity>();
    /**
     * Chosen rows, rebuilt from the rows' choose flags on each choose click and again before a
     * delete. When a delete succeeds, exactly these rows are removed from dataList.
     */
    private ArrayList<SchoolPassHomeListEntity> chooseDeleteList = new ArrayList<SchoolPassHomeListEntity>();
    /**
     * Label name from the arguments, also passed to the adapter as its type. The value 我的发布 skips
     * read-state updates and red-tip calls after reads and refreshes, and turns on reloading for
     * the publish broadcast.
     */
    private String titleName = "";
    private SchoolPassItemAdapter itemAdapter;
    private SchoolPassHomeListener mListener;
    /**
     * Position of the last tapped row, read back in onActivityResult to update that row.
     */
    private int clickPosition = 0;
    private static final int REQUESTCODE_READ = 1001;
    /**
     * Contacts whose forwarded message failed to send, rebuilt from each send result.
     */
    private List<ImContactsEntity> sendFailList = new ArrayList<>();
    /**
     * True when every loaded row is chosen. While it is true, delete sends isAll "1" with no ids,
     * and rows loaded later arrive already chosen.
     */
    private boolean isAllChoose = false;
    /**
     * Edit mode, switched by the edit broadcasts. While it is on, a refresh resets the host's
     * counters and load-more pages get their choose flags set.
     */
    private boolean isOpenEdit = false;
    // 定义广播接收者（内部类）
    private ReceiverBroadcast receiverBroadcast;
    @Override
    protected void initViewsAndEvents() {
        // LABELID must parse as an int. If it is missing or not numeric, parseInt throws
        // NumberFormatException. A missing LABELNAME leaves titleName null.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            String labelIdString = bundle.getString("LABELID");
            titleName = bundle.getString("LABELNAME");
            labelId = Integer.parseInt(labelIdString);
        }

        // 注册广播接收器
        initBroadcast();

        itemAdapter = new SchoolPassItemAdapter();
        xRecyclerView_campuspass.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_campuspass.setAdapter(itemAdapter);
        itemAdapter.setType(titleName);
        itemAdapter.setOnItemClickListener(new SchoolPassItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (dataList != null && dataList.size() > 0) {
                    clickPosition = position;
                    String noticeId = dataList.get(position).getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("NOTICEID", noticeId);
                    bundle.putString("LABELNAME", titleName);
                    bundle.putInt("ISPUBLISHER", dataList.get(position).getIs_publisher());
                    // Opens the detail screen for a result. The REQUESTCODE_READ branch of
                    // onActivityResult then updates the row at clickPosition.
                    readyGoForResult(SchoolPassDetailActivity.class, REQUESTCODE_READ, bundle);
                }
            }

            @Override
            public void onItemForward(int position) {
                // Forward type 2 is passed unchanged to the forward request. The position lets
                // doForward read this row's is_publisher flag.
                doForward(dataList.get(position).getId(), 2,position);
            }

            @Override
            public void onChooseClick(int position) {
                if (dataList != null && dataList.size() > 0) {
                    // Flips the tapped row's choose flag, then recounts every row so the totals
                    // stay exact. For example, 3 of 5 rows chosen reports "3" with isAllChoose
                    // false, and 5 of 5 reports "5" with true.
                    if (dataList.get(position).isChoose()) {
                        dataList.get(position).setChoose(false);
                    } else {
                        dataList.get(position).setChoose(true);
                    }
                    itemAdapter.notifyDataSetChanged();
                    chooseDeleteList.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).isChoose()) {
                            chooseDeleteList.add(dataList.get(i));
                        }
                    }
                    if (chooseDeleteList.size() == dataList.size()) {
                        isAllChoose = true;
                    } else {
                        isAllChoose = false;
                    }
                    mListener.isAllChooseClick(isAllChoose);
                    mListener.chooseNumClick(chooseDeleteList.size() + "");
                }

            }
        });
        // Pull-to-refresh and load-more gestures call onRefresh and onLoadMore.
        xRecyclerView_campuspass.setLoadingListener(this);


    }

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent through that manager inside
     * the app reach the receiver. onDestroy unregisters the same receiver object.
     */
    private void initBroadcast() {
        // 1.初始化广播接收者对象
        receiverBroadcast = new ReceiverBroadcast();
        // 2.设置拦截的广播类型
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.schoolpass_home_edit");
        intentFilter.addAction("com.schoolpass_home_edit_finish");
        intentFilter.addAction("com.schoolpass_home_all_choose");
        intentFilter.addAction("com.schoolpass_home_not_all_choose");
        intentFilter.addAction("com.schoolpass_home_delete");
        intentFilter.addAction("com.schoolpass.publish");
        // 3.动态注册广播接收者
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiverBroadcast, intentFilter);
    }

    // 定义广播接收者（内部类）
    public class ReceiverBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String key = intent.getStringExtra("key");
            // The publish broadcast needs no key: a 我的发布 list reloads page 1 on it, and any
            // exception thrown by load is swallowed.
            if("我的发布".equals(titleName)&&"com.schoolpass.publish".equals(action)){//刷新我的发布
                try {
                    load();
                } catch (Exception e) {

                }
            }
            // Each registered instance of this class gets every broadcast, and only the one whose
            // labelId followed by titleName equals the key reacts. For example, labelId 3 with the
            // title 通知 matches the key "3通知". An empty or missing key is ignored.
            if (!TextUtils.isEmpty(key) && key.equals(labelId + titleName)) {
                if ("com.schoolpass_home_edit".equals(action)) { //打开编辑
                    // Entering edit mode shows the choose boxes and clears any earlier choices.
                    isOpenEdit = true;
                    itemAdapter.setShow(true);
                    itemAdapter.notifyDataSetChanged();
                    if (dataList != null && dataList.size() > 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setChoose(false);
                            itemAdapter.notifyDataSetChanged();
                        }
                    }
                } else if ("com.schoolpass_home_edit_finish".equals(action)) { //完成编辑
                    isOpenEdit = false;
                    itemAdapter.setShow(false);
                    itemAdapter.notifyDataSetChanged();
                } else if ("com.schoolpass_home_all_choose".equals(action)) { //全选
                    // Marks every loaded row chosen and reports the row count. chooseDeleteList is
                    // not touched here, because the delete branch rebuilds it from the flags. With
                    // an empty list the host is not told anything.
                    isAllChoose = true;
                    if (dataList != null && dataList.size() > 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setChoose(true);
                            itemAdapter.notifyDataSetChanged();
                        }
                        mListener.chooseNumClick(dataList.size() + "");
                    }
                } else if ("com.schoolpass_home_not_all_choose".equals(action)) { //取消全选
                    isAllChoose = false;
                    if (dataList != null && dataList.size() > 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setChoose(false);
                            itemAdapter.notifyDataSetChanged();
                        }
                        // The count is reported as "0" only when there are rows to clear.
                        mListener.chooseNumClick("0");
                    }
                } else if ("com.schoolpass_home_delete".equals(action)) { //删除
                    // Rebuilds the selection from the flags, and sends no request when nothing is
                    // chosen. With isAllChoose the request carries isAll "1" and empty ids.
                    // Otherwise the ids are joined by commas, so chosen ids 7, 9 and 12 give
                    // "7,9,12" with isAll "0".
                    if (dataList != null && dataList.size() > 0) {
                        chooseDeleteList.clear();
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).isChoose()) {
                                chooseDeleteList.add(dataList.get(i));
                            }
                        }
                        if (chooseDeleteList != null && chooseDeleteList.size() > 0) {
                            String idsString = "";
                            String isAllString = "0";
                            if (isAllChoose) {
                                isAllString = "1";
                                idsString = "";
                            } else {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < chooseDeleteList.size(); i++) {
                                    if (i == 0) {
                                        stringBuilder.append(chooseDeleteList.get(i).getId());
                                    } else {
                                        stringBuilder.append("," + chooseDeleteList.get(i).getId());
                                    }
                                }
                                idsString = stringBuilder.toString();
                            }
                            delete(labelId + "", isAllString, idsString);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // The receiver stays registered from initViewsAndEvents until here.
        super.onDestroy();
        // 注销广播
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiverBroadcast);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the detail screen marks the tapped row read and calls showRedTip, but only
        // when the row was unread ("0") and the list is not 我的发布. An extra confirmandreceipt equal
        // to 1 marks the row receipted.
        if (requestCode == REQUESTCODE_READ) {
            if (resultCode == Activity.RESULT_OK) {
                if(!"我的发布".equals(titleName)){//发布列表不需要改变状态
                    if("0".equals(dataList.get(clickPosition).getIs_read())){//显示红点
                        dataList.get(clickPosition).setIs_read("1");
                        itemAdapter.notifyDataSetChanged();
                        mListener.showRedTip();
                    }
                }
                if(data != null){
                    if(data.getIntExtra("confirmandreceipt", 0) == 1 ){//确认并回执
                        dataList.get(clickPosition).setIs_receipt("1");
                        itemAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // Sends imNewsMessage, built earlier in doForward, to the contacts picked in the forward
        // screen. When sending finishes, a dialog lists all sent contacts if any send failed.
        // Otherwise a success toast is shown.
        if (requestCode == REQUEST_FORWARD_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                mHosList = (List<ImContactsEntity>) data.getSerializableExtra("SQUARE_SELECT_CONTACTS_ENTITY");
                // 发送消息
                if (mHosList != null && mHosList.size() > 0) {
                    ImUtils.sendNewsMessage(mHosList, imNewsMessage, new ImUtils.OnCustomMessageSendComplete() {
                        @Override
                        public void onSendComplete(List<ImContactsEntity> sendList) {
                            if (sendList != null && sendList.size() > 0) {
                                sendFailList.clear();
                                for (int i = 0; i < sendList.size(); i++) {
                                    if (!sendList.get(i).isSendSuccess()) {
                                        sendFailList.add(sendList.get(i));
                                    }
                                }
                                if (sendFailList != null && sendFailList.size() > 0) {
                                    //  有发送不成功的，弹框显示
                                    Utils.showForwardFailDialog(getActivity(), sendList);
                                } else {
                                    ToastUtil.showShort(getActivity(), getResources().getString(R.string.forward_success));
                                }
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * Contacts picked in the forward screen.
     */
    private List<ImContactsEntity> mHosList;

    /**
     * Message built in doForward before the contact picker opens, and read back when the picker
     * returns.
     */
    private ImNewsMessage imNewsMessage;
    private static final int REQUEST_FORWARD_CODE = 101;

    //转发
    private void doForward(String pushId, int forwardType, final  int pos) {
        // Asks the server for the forward payload of pushId. If all five item fields are empty, it
        // returns with no message. A null entity shows the "not forwardable" toast. Otherwise it
        // stores the message, including this row's is_publisher and the title, and opens the
        // contact picker with REQUEST_FORWARD_CODE.
        HttpPost.getDataDialog(this, ApiPresent.getForwardParams(pushId, forwardType), new SuccessListenter() {
            @Override
            public void success(String resultPush) {
                ForwardEntity forwardEntity = FastJsonTo.StringToObject(getActivity(), resultPush, ForwardEntity.class, "info");
                if (forwardEntity != null) {
                    if (TextUtils.isEmpty(forwardEntity.getItemId()) && TextUtils.isEmpty(forwardEntity.getItemTitle()) &&
                            TextUtils.isEmpty(forwardEntity.getItemContent()) && TextUtils.isEmpty(forwardEntity.getItemType()) &&
                            TextUtils.isEmpty(forwardEntity.getItemPic())) {
                        return;
                    }
                    imNewsMessage = new ImNewsMessage();
                    imNewsMessage.setItemId(forwardEntity.getItemId());
                    imNewsMessage.setItemTitle(forwardEntity.getItemTitle());
                    imNewsMessage.setItemContent(forwardEntity.getItemContent());
                    imNewsMessage.setItemType(forwardEntity.getItemType());
                    imNewsMessage.setItemPic(forwardEntity.getItemPic());
                    imNewsMessage.setItemTitleName(titleName);
                    imNewsMessage.setItemIs_publisher(dataList.get(pos).getIs_publisher());
                    readyGoForResult(ImForwardActivity.class, REQUEST_FORWARD_CODE);
                } else {
                    ToastUtil.showShort(getActivity(), getResources().getString(R.string.forward_not));
                }
            }

            @Override
            public void fail(String desc) {
                ToastUtil.showShort(getActivity(), desc);
            }
        });
    }


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_schoolpass;
    }

    @Override
    protected void loadData() {
        // Fetches the first page with the base class's loading, empty and error views. An empty or
        // unparsable page shows the empty view, but only while the fragment is added, because
        // getString needs an attached fragment.
        page = 1;
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassHomeList(labelId, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<SchoolPassHomeListEntity> mPicEntityList = FastJsonTo.StringToList(getActivity(), result, SchoolPassHomeListEntity.class, "list");
                if (mPicEntityList != null && mPicEntityList.size() > 0) {
                    // Replaces the list rather than appending, so a reload drops rows from later
                    // pages along with their choices.
                    dataList.clear();
                    dataList.addAll(mPicEntityList);
                    itemAdapter.setList(dataList);
                    itemAdapter.notifyDataSetChanged();
                } else {
                    if (isAdded()) {
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    }
                }
            }

            @Override
            public void fail(String desc) {
                showError(desc);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }


    /**
     * Quiet page-1 reload used by refresh and by the publish broadcast. It shows no loading view,
     * and a failure only shows a toast. An empty result still shows the empty view, and a
     * non-empty one replaces dataList as in loadData.
     */
    private void load() {
        page = 1;
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassHomeList(labelId, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {

                List<SchoolPassHomeListEntity> mPicEntityList = FastJsonTo.StringToList(getActivity(), result, SchoolPassHomeListEntity.class, "list");
                if (mPicEntityList != null && mPicEntityList.size() > 0) {
                    dataList.clear();
                    dataList.addAll(mPicEntityList);
                    itemAdapter.setList(dataList);
                    itemAdapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String desc) {
                ToastUtil.showShort(getActivity(), desc);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloaded rows come back unchosen, so in edit mode the host is told that none are chosen
        // and select-all is off.
        if (isOpenEdit) { //编辑打开，刷新数据之后,清除全选和选中记录
            isAllChoose = false;
            mListener.isAllChooseClick(false);
            mListener.chooseNumClick("0");
        }
        load();
        if(!"我的发布".equals(titleName)){
            mListener.showRedTip();
        }
        // refreshComplete runs right after the request starts, not when the response arrives.
        xRecyclerView_campuspass.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request and stepped back if the request fails.
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassHomeList(labelId, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<SchoolPassHomeListEntity> mPicEntityList = FastJsonTo.StringToList(getActivity(), result, SchoolPassHomeListEntity.class, "list");
                if (mPicEntityList != null && mPicEntityList.size() > 0) {
                    // New rows copy the select-all state, so select-all stays true after more
                    // pages load.
                    if (isOpenEdit) {
                        for (int i = 0; i < mPicEntityList.size(); i++) {
                            if (isAllChoose) {
                                mPicEntityList.get(i).setChoose(true);
                            } else {
                                mPicEntityList.get(i).setChoose(false);
                            }
                        }
                    }

                    dataList.addAll(mPicEntityList);
                    itemAdapter.setList(dataList);
                    if (isOpenEdit) {
                        if (isAllChoose) {
                            // With select-all on, the count is the whole list size: 20 loaded rows
                            // plus 10 new ones report "30". Otherwise the count is
                            // chooseDeleteList's size, which the new unchosen rows do not change.
                            mListener.chooseNumClick(dataList.size() + "");
                            mListener.isAllChooseClick(true);
                        } else {
                            mListener.chooseNumClick(chooseDeleteList.size() + "");
                            mListener.isAllChooseClick(false);
                        }
                    }
                    itemAdapter.notifyDataSetChanged();
                    xRecyclerView_campuspass.loadMoreComplete();
                } else {
                    // An empty or unparsable page marks the end of the list, and page keeps its
                    // incremented value.
                    xRecyclerView_campuspass.setNoMore(true);

                }

            }

            @Override
            public void fail(String desc) {
                page--;
                xRecyclerView_campuspass.loadMoreComplete();
                ToastUtil.showShort(getActivity(), desc);
            }

            @Override
            public void before() {

            }
        });
    }


    private void delete(String typeid, String isAll, String delids) {
        // typeid is the label id as text. Rows leave dataList only when the server answers with
        // isInfo true. Otherwise the list and its choose flags stay as they were, and a null parse
        // result does nothing.
        HttpPost.getDataDialog(this, CampusPassApiPresent.getDelNoticeParams(typeid, isAll, delids), new SuccessListenter() {
            @Override
            public void success(String result) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(getActivity(), result, ToastEntity.class);
                if (toastEntity != null) {
                    if (toastEntity.getIsInfo()) { //删除成功
                        dataList.removeAll(chooseDeleteList);
                        itemAdapter.notifyDataSetChanged();
                        ToastUtil.showShort(getActivity(), getResources().getString(R.string.delete_success));
                        mListener.showRedTip();
                    } else {
                        ToastUtil.showShort(getActivity(), getResources().getString(R.string.delete_fail));
                    }
                }
            }

            @Override
            public void fail(String desc) {
                ToastUtil.showShort(getActivity(), desc);
            }
        });

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement SchoolPassHomeListener. Any other activity makes this
        // cast throw ClassCastException.
        mListener = (SchoolPassHomeListener) activity;
    }

    /**
     * Callbacks to the host activity. chooseNumClick gets the chosen count as a decimal string,
     * isAllChooseClick gets the select-all state, and showRedTip is called after reads, refreshes
     * and successful deletes.
     */
    public interface SchoolPassHomeListener {
        void chooseNumClick(String chooseNum);

        void isAllChooseClick(boolean isAllChoose);

        void showRedTip();
    }
}
