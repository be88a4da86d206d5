/*
 * Shows one school notice, fetched by id from the server, inside an XRecyclerView whose header
 * holds the title, publisher, date, HTML content, image grid, attachment list and a grid of
 * people's avatars, while the list rows show receipts. The intent extras pick the notice and
 * whether the screen runs in publisher mode. In that mode loadHeadData fetches the detail and then
 * calls loadConfirmAndReceiptData, and onLoadMore pages through more receipts using the shared
 * page counter. Otherwise the bottom bar offers a confirm or a receipt button chosen by
 * receipt_type, and both paths end in clickConfirmOrReceipt. Attachments are opened locally once
 * downloaded, previewed by URL otherwise, or queued for download after the storage permission is
 * granted.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.CampusPassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.ReceiptWindow;
import com.example.microcampus.entity.ConfirmAndUnConfirmEntity;
import com.example.microcampus.entity.SchoolPassDetailEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.OkGoHttp;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.ui.activity.other.PreviewWebViewActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.FileUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.IsSuccessedToast;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.NoScrollGridView;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 校务通详情
 */
public class SchoolPassDetailActivity  extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * These list and bottom-bar views are read in initViewsAndEvents and loadHeadData but are
     * never assigned in this class, so they must already be non-null when those methods run.
     */
    XRecyclerView xRecyclerView_schoolpass_detail;
    LinearLayout ll_bottom_btn_recall;
    LinearLayout ll_bottom_btn_confirm;
    LinearLayout ll_bottom_btn_receipt;
    TextView tv_receipt;
    ImageView iv_recallImg;
    TextView tv_recall;
    TextView tv_confirmBtn;

    /**
     * Header widgets, looked up from the inflated header view in initRecycleView and filled by
     * loadHeadData.
     */
    private RecyclerView xRecyclerView_schoolpass_detailFile;
    private RecyclerView xRecyclerView_schoolpass_peoplehead;
    private MyWebView myWebView;
    private NoScrollGridView gridView_schoolpass_detailImg;
    private CircleImageView ivHeadPortrait;
    private TextView tvPublisher;
    private TextView tvFile;
    private TextView tvSchool;
    private View view_line;
    private TextView tvDate;
    private TextView tvTitle;

    /**
     * Tab views that switch the avatar grid between confirmed people (ll_query) and unconfirmed
     * people (ll_noquery); onClick swaps the underline and text colours.
     */
    private View line_query;
    private View line_noquery;
    private LinearLayout ll_query;
    private TextView tv_confirmNum;
    private TextView tv_confirm;
    private LinearLayout ll_noquery;
    private TextView tv_noconfirmNum;
    private TextView tv_noconfirm;

    private LinearLayout ll_noConfirm;
    private LinearLayout ll_contentReceipt;
    private LinearLayout ll_file_layout;

    private SchoolPassDetailFileAdapter fileAdapter;
    private SchoolPassDetailImgAdapter imgAdapter;
    private SPDetailPeopleHeadAdapter peopleHeadAdapter;
    private SchoolPassDetailAdapter detailAdapter;

    /**
     * imgUrlList holds the image URLs handed to PhotoEnlargeActivity, appended in the same order
     * as imgList so a grid position maps to the same URL index.
     */
    private List<SchoolPassDetailEntity.ImgBean> imgList = new ArrayList<>();
    private ArrayList<String> imgUrlList = new ArrayList<>();
    private List<SchoolPassDetailEntity.FileBean> fileList = new ArrayList<>();
    /**
     * The unconfirmed and confirmed lists are replaced by each first-page response; receiptList is
     * a separate copy that detailAdapter shows, filled from the confirmed list and then extended
     * by onLoadMore.
     */
    private List<ConfirmAndUnConfirmEntity.UnConfirmListBean> unConfirmListBeanList = new ArrayList<>();
    private List<ConfirmAndUnConfirmEntity.UnConfirmListBean> confirmListBeanList = new ArrayList<>();
    private List<ConfirmAndUnConfirmEntity.UnConfirmListBean> receiptList = new ArrayList<>();

    /**
     * noticeId, titleName and is_publisher keep these defaults when the activity starts without
     * extras.
     */
    private int noticeId = 1;
    private String titleName = "";
    /**
     * One-based page of the confirm and receipt list; onLoadMore raises it before each request and
     * lowers it again when that request fails.
     */
    private int page = 1;
    /**
     * Counts from the last first-page response; shown in the tabs and passed to
     * UnConfirmedActivity as "Num".
     */
    private int confirmNum = 0;
    private int unConfirmNum = 0;
    private int is_publisher = 0;
    /**
     * True while the confirmed tab is selected; decides which list onHeadClick indexes and which
     * count and label onMoreClick sends.
     */
    private boolean isConfirm = false;
    /**
     * Set only in publisher mode, true when receipt_type is "2"; loadConfirmAndReceiptData reads
     * it to decide whether to fill the receipt rows.
     */
    private boolean isNeedReceipt = false;
    private ReceiptWindow receiptWindow;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // NOTICEID arrives as a string and is parsed to an int, so a missing or non-numeric
            // value makes parseInt throw NumberFormatException.
            String id = extras.getString("NOTICEID");
            titleName = extras.getString("LABELNAME");
            // getInt returns 0 when ISPUBLISHER is absent; the value is sent with the detail
            // request.
            is_publisher = extras.getInt("ISPUBLISHER");
            noticeId = Integer.parseInt(id);
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_schoolpass_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(titleName);

        ll_bottom_btn_recall.setOnClickListener(this);
        ll_bottom_btn_confirm.setOnClickListener(this);
        ll_bottom_btn_receipt.setOnClickListener(this);

        // Pull-to-refresh is off here and again in initRecycleView, so only load-more events reach
        // the listener.
        xRecyclerView_schoolpass_detail.setPullRefreshEnabled(false);
        // The "我的发布" label switches the screen into publisher mode. This decides whether paging is
        // allowed, whether confirm/receipt lists are loaded after the detail, and which header and
        // bottom widgets loadHeadData shows.
        if ("我的发布".equals(titleName)) {
            xRecyclerView_schoolpass_detail.setLoadingMoreEnabled(true);
        } else {
            xRecyclerView_schoolpass_detail.setLoadingMoreEnabled(false);
        }
        // The activity is its own loading listener; onLoadMore fires when the list reaches its end
        // while loading more is enabled.
        xRecyclerView_schoolpass_detail.setLoadingListener(this);
        // Inflates the header and looks up every view that loadHeadData, loadConfirmAndReceiptData
        // and onClick later write to.
        initRecycleView();

        // 添加底部回执框
        receiptWindow=new ReceiptWindow(this);
        // 确认、回执按钮监听事件
        receiptWindow.setOnReceiptListener(new ReceiptWindow.OnReceiptListener() {
            @Override
            public void onReceipt(String str) {
                clickConfirmOrReceipt(str);
            }
        });
    }

    private void initRecycleView() {

        // Inflated without a parent and later attached with addHeaderView, so the notice scrolls
        // together with the receipt rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_schoolpass_detail_head, null);
        ll_noConfirm = ButterKnife.findById(headView, R.id.ll_noConfirm);
        ll_contentReceipt = ButterKnife.findById(headView, R.id.ll_contentReceipt);
        ll_file_layout = ButterKnife.findById(headView, R.id.ll_file_layout);
        tvTitle = ButterKnife.findById(headView, R.id.tv_schoolpass_detail_title);
        ivHeadPortrait = ButterKnife.findById(headView, R.id.iv_schoolpass_detail_headPortrait);
        tvPublisher = ButterKnife.findById(headView, R.id.tv_schoolpass_detail_name);
        tvSchool = ButterKnife.findById(headView, R.id.tv_schoolpass_detail_school);
        view_line = ButterKnife.findById(headView, R.id.view_line);
        tvDate = ButterKnife.findById(headView, R.id.tv_schoolpass_detail_date);
        myWebView = ButterKnife.findById(headView, R.id.wb_schoolpass_detail_content);
        tvFile = ButterKnife.findById(headView, R.id.tv_schoolpass_detail_file);
        gridView_schoolpass_detailImg = ButterKnife.findById(headView, R.id.gridView_schoolpass_detailImg);
        // 图片适配器
        imgAdapter = new SchoolPassDetailImgAdapter(this);
        gridView_schoolpass_detailImg.setAdapter(imgAdapter);
        // 点击图片查看
        gridView_schoolpass_detailImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The whole URL list plus the tapped index go to the enlarger, so the user can
                // swipe through all images starting from the tapped one.
                bundle.putStringArrayList("PHOTOLIST", imgUrlList);
                bundle.putInt("POSITION", position);
                readyGo(PhotoEnlargeActivity.class, bundle);
            }
        });

        xRecyclerView_schoolpass_detailFile = ButterKnife.findById(headView, R.id.xRecyclerView_schoolpass_detailFile);
        // 获取下载管理器
        downloadManager = DownloadService.getDownloadManager();
        fileAdapter = new SchoolPassDetailFileAdapter(this, downloadManager);
        xRecyclerView_schoolpass_detailFile.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView_schoolpass_detailFile.setAdapter(fileAdapter);
        fileAdapter.setOnClickFileListener(new SchoolPassDetailFileAdapter.onClickFileListener() {
            @Override
            public void onOpenFileClick(int pos) {
                // A file found in Constants.PATH_DOWNLOAD under its file_name is opened with
                // FileUtil.openFile, except .txt files, which are previewed by URL like files not
                // yet downloaded.
                String filesName = fileList.get(pos).getFile_name();
                String suffix = "";
                if (fileList != null && fileList.size() > 0) {
                    if (FileUtil.fileExists(Constants.PATH_DOWNLOAD + "/" + filesName)) {
                        // The suffix is the text after the last dot, e.g. "plan.v2.txt" gives
                        // "txt"; a name with no dot gives index -1 + 1 = 0, so the whole name
                        // becomes the suffix and the file is opened directly.
                        suffix = filesName.substring(filesName.lastIndexOf(".") + 1);
                        if ("txt".equals(suffix)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("SCHOOLPASS_PREVIEW_URL",  fileList.get(pos).getFile_url());
                            readyGo(PreviewWebViewActivity.class, bundle);
                        } else {
                            FileUtil.openFile(SchoolPassDetailActivity.this, new File(Constants.PATH_DOWNLOAD + "/" + filesName));
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("SCHOOLPASS_PREVIEW_URL",  fileList.get(pos).getFile_url());
                        readyGo(PreviewWebViewActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onDownloadFileClick(int pos) {
                // The index is kept in a field because, when permission has to be asked for,
                // downloadFile runs later from onRequestPermissionsResult and reads it there.
                SchoolPassDetailActivity.this.pos = pos;
                // 检查存储写入权限
                if (ContextCompat.checkSelfPermission(SchoolPassDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SchoolPassDetailActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_FILE);
                } else {
                    downloadFile();
                }
            }
        });

        xRecyclerView_schoolpass_peoplehead = ButterKnife.findById(headView, R.id.xRecyclerView_schoolpass_peoplehead);
        // Five avatars per row; nested scrolling is off so the grid moves with the outer list
        // instead of scrolling on its own.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        xRecyclerView_schoolpass_peoplehead.setLayoutManager(manager);
        xRecyclerView_schoolpass_peoplehead.setNestedScrollingEnabled(false);
        xRecyclerView_schoolpass_peoplehead.setHasFixedSize(true);
        peopleHeadAdapter = new SPDetailPeopleHeadAdapter();
        xRecyclerView_schoolpass_peoplehead.setAdapter(peopleHeadAdapter);
        // 点击查看未确认或者已确认人的个人信息 跳转个人动态页面
        peopleHeadAdapter.setOnHeadClickListener(new SPDetailPeopleHeadAdapter.onHeadClickListener() {
            @Override
            public void onHeadClick(int pos) {
                Bundle bundle = new Bundle();
                // pos indexes the list last given to peopleHeadAdapter; onClick sets isConfirm and
                // that list together, so both stay in step.
                if (isConfirm) {  // 已确认
                    bundle.putString("TO_SEEPEOPLE_ID", confirmListBeanList.get(pos).getAdd_user_id());
                    bundle.putString("TO_SEEPEOPLE_IDENTITY", confirmListBeanList.get(pos).getAdd_user_type());

                } else {  // 未确认
                    bundle.putString("TO_SEEPEOPLE_ID", unConfirmListBeanList.get(pos).getAdd_user_id());
                    bundle.putString("TO_SEEPEOPLE_IDENTITY", unConfirmListBeanList.get(pos).getAdd_user_type());
                }
                readyGo(DynamicStateActivity.class, bundle);
            }

            @Override
            public void onMoreClick() {   // 展开更多
                Bundle bundle = new Bundle();
                bundle.putInt("notice_id", noticeId);
                if (isConfirm) {   // 已确认
                    bundle.putInt("Num", confirmNum);
                    bundle.putString("confirmOrRead", tv_confirm.getText().toString());
                } else {   // 未确认
                    bundle.putInt("Num", unConfirmNum);
                    bundle.putString("confirmOrRead", tv_noconfirm.getText().toString());
                }
                readyGo(UnConfirmedActivity.class, bundle);
            }
        });


        ll_query = ButterKnife.findById(headView, R.id.ll_query);
        ll_query.setOnClickListener(this);
        ll_noquery = ButterKnife.findById(headView, R.id.ll_noquery);
        ll_noquery.setOnClickListener(this);
        line_query = ButterKnife.findById(headView, R.id.line_query);
        line_noquery = ButterKnife.findById(headView, R.id.line_noquery);
        tv_confirmNum = ButterKnife.findById(headView, R.id.tv_confirmNum);
        tv_noconfirmNum = ButterKnife.findById(headView, R.id.tv_noconfirmNum);
        tv_confirm = ButterKnife.findById(headView, R.id.tv_confirm);
        tv_noconfirm = ButterKnife.findById(headView, R.id.tv_noconfirm);

        // The header is added before the adapter is set, and adapter positions passed to
        // lookPersonalInfo index receiptList, the list detailAdapter holds.
        xRecyclerView_schoolpass_detail.addHeaderView(headView);
        xRecyclerView_schoolpass_detail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView_schoolpass_detail.setNestedScrollingEnabled(false);
        xRecyclerView_schoolpass_detail.setHasFixedSize(true);
        xRecyclerView_schoolpass_detail.setPullRefreshEnabled(false);
        detailAdapter = new SchoolPassDetailAdapter();
        xRecyclerView_schoolpass_detail.setAdapter(detailAdapter);
        // 查看回执人的个人信息
        detailAdapter.setListener(new SchoolPassDetailAdapter.onClickListener() {
            @Override
            public void lookPersonalInfo(int pos) {
                Bundle bundle = new Bundle();
                    bundle.putString("TO_SEEPEOPLE_ID", receiptList.get(pos).getAdd_user_id());
                    bundle.putString("TO_SEEPEOPLE_IDENTITY", receiptList.get(pos).getAdd_user_type());
                readyGo(DynamicStateActivity.class, bundle);
            }
        });
    }

    // 下载管理器
    private DownloadManager downloadManager;
    /**
     * Index in fileList of the attachment most recently asked for download.
     */
    private int pos;

    /**
     * Request code that links requestPermissions in onDownloadFileClick with the matching case in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 2;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes skip the switch and only reach the superclass call.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_FILE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadFile();
                } else {
                    ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void downloadFile() {
        // Only a non-null URL that BaseTools.isWebUrl accepts is downloaded; anything else shows a
        // toast containing the bad path.
        if (fileList.get(pos).getFile_url() != null && BaseTools.isWebUrl(fileList.get(pos).getFile_url())) {
            // The manager is looked up by URL, so an attachment already queued is reported instead
            // of being added a second time.
            if (downloadManager.getDownloadInfo(fileList.get(pos).getFile_url()) != null) {
                Toast.makeText(mContext, "任务已经在下载列表中", Toast.LENGTH_SHORT).show();
            } else {
                // The attachment's file_name is passed as the file name, and the adapter is
                // redrawn so the row can show the new task.
                OkGoHttp.downloadFileList(downloadManager, fileList.get(pos).getFile_url(), null, fileList.get(pos).getFile_name());
                fileAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showShort(mContext, "附件路径有误:" + fileList.get(pos).getFile_url());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every task held by downloadManager when the screen is destroyed.
        downloadManager.removeAllTask();
    }

    @Override
    protected void loadData() {

        // Only the detail is requested here; in publisher mode its success callback goes on to
        // load the people lists.
        loadHeadData();  // 详情头部信息
    }

    //请求详情头部数据
    private void loadHeadData() {
        // before() shows the loading state; success and fail both leave it through showSuccess.
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassDetail(noticeId, is_publisher), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // The entity is read from the "noticeDetail" field of the response; a null result
                // shows the empty state instead of the notice.
                SchoolPassDetailEntity entity = FastJsonTo.StringToObject(SchoolPassDetailActivity.this, result, SchoolPassDetailEntity.class, "noticeDetail");
                if (entity != null) {
                    // In publisher mode the bottom bar is hidden and the tabs shown; receipt_type
                    // "0" gives read/unread labels, "1" and "2" give confirmed/unconfirmed, and
                    // any other value leaves labels and isNeedReceipt unchanged.
                    if (titleName.equals("我的发布")) {
                        ll_bottom_btn_recall.setVisibility(View.GONE);
                        ll_bottom_btn_confirm.setVisibility(View.GONE);
                        ll_bottom_btn_receipt.setVisibility(View.GONE);
                        ll_noConfirm.setVisibility(View.VISIBLE);
                        //receipt_type值为：0 不需要回执,1 需要确认，2 需要回执
                        if ("0".equals(entity.getReceipt_type())) {
                            isNeedReceipt = false;
                            tv_noconfirm.setText("未读");
                            tv_confirm.setText("已读");
                        } else if ("1".equals(entity.getReceipt_type())) {
                            isNeedReceipt = false;
                            tv_noconfirm.setText("未确认");
                            tv_confirm.setText("已确认");
                        } else if ("2".equals(entity.getReceipt_type())){
                            isNeedReceipt = true;
                            tv_noconfirm.setText("未确认");
                            tv_confirm.setText("已确认");
                        }
                        // 确认回执: asked once isNeedReceipt is known.
                        loadConfirmAndReceiptData();
                    } else {
                        // For readers, receipt_type "0" hides every bottom button, "1" shows the
                        // confirm button, and any other value, null included, shows the receipt
                        // button; is_receipt "0" means not yet answered and gives the red active
                        // label that onClick checks for.
                        ll_noConfirm.setVisibility(View.GONE);
                        if ("0".equals(entity.getReceipt_type())) {
                            ll_bottom_btn_recall.setVisibility(View.GONE);
                            ll_bottom_btn_confirm.setVisibility(View.GONE);
                            ll_bottom_btn_receipt.setVisibility(View.GONE);
                        }else if("1".equals(entity.getReceipt_type())){
                            ll_bottom_btn_recall.setVisibility(View.GONE);
                            ll_bottom_btn_confirm.setVisibility(View.VISIBLE);
                            ll_bottom_btn_receipt.setVisibility(View.GONE);
                            if ("0".equals(entity.getIs_receipt())) {
                                tv_confirmBtn.setText("确认");
                                ll_bottom_btn_confirm.setBackgroundColor(getResources().getColor(R.color.red));
                            } else {
                                tv_confirmBtn.setText("已确认");
                                ll_bottom_btn_confirm.setBackgroundColor(getResources().getColor(R.color.transparent_3));
                            }
                        }else {
                            ll_bottom_btn_recall.setVisibility(View.GONE);
                            ll_bottom_btn_confirm.setVisibility(View.GONE);
                            ll_bottom_btn_receipt.setVisibility(View.VISIBLE);
                            if ("0".equals(entity.getIs_receipt())) {
                                tv_receipt.setText("填写回执");
                                ll_bottom_btn_receipt.setBackgroundColor(getResources().getColor(R.color.red));
                            } else {
                                tv_receipt.setText("已回执");
                                ll_bottom_btn_receipt.setBackgroundColor(getResources().getColor(R.color.transparent_3));
                            }
                        }
                    }
                    // Missing or empty text fields blank their views instead of keeping layout
                    // placeholder text.
                    if (entity.getTopic() != null && !TextUtils.isEmpty(entity.getTopic())) {
                        tvTitle.setText(entity.getTopic());
                    }else {
                        tvTitle.setText("");
                    }
                    if (entity.getAvatar() != null) {
                        ILFactory.getLoader().loadNet(ivHeadPortrait, entity.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
                    }
                    if (!TextUtils.isEmpty(entity.getAdd_user_name())) {
                        tvPublisher.setText(entity.getAdd_user_name());
                    } else {
                        tvPublisher.setText("");
                    }
                    if (!TextUtils.isEmpty(entity.getSchool_name())) {
                        tvSchool.setText(entity.getSchool_name());
                    }else {
                        tvSchool.setText("");
                    }

                    // The divider between publisher and school is shown only when both names are
                    // present.
                    if(!TextUtils.isEmpty(entity.getAdd_user_name()) && !TextUtils.isEmpty(entity.getSchool_name())){
                        view_line.setVisibility(View.VISIBLE);
                    }else {
                        view_line.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(entity.getAdd_date())) {
                        tvDate.setText(BaseTools.GetSStoYMDTH(entity.getAdd_date()));
                    }else{
                        tvDate.setText("");
                    }
                    if (!TextUtils.isEmpty(entity.getContent())) {
                        Utils.showWebView(myWebView, entity.getContent());
                    }
                    // The image grid is shown only for a non-empty list; each image URL is
                    // appended to imgUrlList for the enlarger.
                    if (entity.getImg() != null && entity.getImg().size() > 0) {
                        gridView_schoolpass_detailImg.setVisibility(View.VISIBLE);
                        imgList = entity.getImg();
                        imgAdapter.setImgList(imgList);
                        imgAdapter.notifyDataSetChanged();
                        for (int i = 0; i < imgList.size(); i++) {
                            imgUrlList.add(imgList.get(i).getFile_url());  // 图片路径
                        }
                    } else {
                        gridView_schoolpass_detailImg.setVisibility(View.GONE);
                    }

                    // The count label uses the server's file_num rather than the list size;
                    // fileList is replaced so file clicks index the same list the adapter shows.
                    if (entity.getFile() != null && entity.getFile().size() > 0) {
                        xRecyclerView_schoolpass_detailFile.setVisibility(View.VISIBLE);
                        ll_file_layout.setVisibility(View.VISIBLE);
                        tvFile.setText("(" + entity.getFile_num() + "个)");
                        fileList = entity.getFile();
                        fileAdapter.setFileList(fileList);
                    }else {
                        xRecyclerView_schoolpass_detailFile.setVisibility(View.GONE);
                        ll_file_layout.setVisibility(View.GONE);
                    }
                    // RESULT_OK is set as soon as the detail loads, so the caller receives it even
                    // if the user confirms nothing.
                    setResult(RESULT_OK);
                } else {
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String error) {
                // showSuccess leaves the loading state before the error toast, so the screen does
                // not stay on the spinner.
                showSuccess();
                ToastUtil.showShort(SchoolPassDetailActivity.this, error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    private void loadConfirmAndReceiptData() {
        // Requests the current page, normally 1 when called from loadHeadData.
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassDetailConfirmAndReceipt(noticeId, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                ConfirmAndUnConfirmEntity entity = FastJsonTo.StringToObject(SchoolPassDetailActivity.this, result, ConfirmAndUnConfirmEntity.class);
                if (entity != null) {
                    unConfirmNum = entity.getUnConfirmNum();  // 未确认/未读人数
                    confirmNum = entity.getConfirmNum();  // 已确认/已读人数
                    // Counts are shown in brackets, e.g. 3 unread people gives "(3)".
                    tv_noconfirmNum.setText("(" + unConfirmNum + ")");
                    tv_confirmNum.setText("(" + confirmNum + ")");

                    unConfirmListBeanList.clear();
                    confirmListBeanList.clear();
                    // The fields now point at the lists from this response, which later tab
                    // switches and head clicks read.
                    unConfirmListBeanList = entity.getUnConfirmList();
                    confirmListBeanList = entity.getConfirmList();
                    // 默认显示未确认/未读人数头像
                    peopleHeadAdapter.setList(unConfirmListBeanList);
                    peopleHeadAdapter.notifyDataSetChanged();

                    // The receipt list below the header is filled only when a receipt is required,
                    // that is, when receipt_type is "2". loadHeadData sets isNeedReceipt before it
                    // asks for this list.
                    if (isNeedReceipt) {  // 需要填写回执
                        // The confirmed entries are copied into receiptList, so appending later
                        // pages leaves confirmListBeanList unchanged.
                        if (confirmListBeanList != null && confirmListBeanList.size() > 0) {
                            ll_contentReceipt.setVisibility(View.VISIBLE);
                            receiptList.clear();
                            receiptList.addAll(confirmListBeanList);
                            detailAdapter.setList(receiptList);
                            detailAdapter.notifyDataSetChanged();

                            // Ten or more rows on the first page turns load-more on, e.g. 10 rows
                            // enables it and 7 disables it, overriding the setting made in
                            // initViewsAndEvents.
                            if (confirmListBeanList.size() >= 10) { // 当返回数据不少于10条，尝试加载更多
                                xRecyclerView_schoolpass_detail.setLoadingMoreEnabled(true);
                            } else {
                                xRecyclerView_schoolpass_detail.setLoadingMoreEnabled(false);
                            }
                        }
                    } else {
                        // When no receipt is required, paging stays off even in publisher mode.
                        xRecyclerView_schoolpass_detail.setLoadingMoreEnabled(false);
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(SchoolPassDetailActivity.this, error);
            }

            @Override
            public void before() {

            }
        });
    }

    private void clickConfirmOrReceipt(final String content) {
        // The same call serves both actions: an empty content confirms, and non-empty text from
        // ReceiptWindow is submitted as the receipt.
        HttpPost.getDataDialog(this, CampusPassApiPresent.getSchoolPassDetailConfirmReceiptBtn(noticeId, content, null, null), new SuccessListenter() {
            @Override
            public void success(String result) {
                ToastEntity entity = FastJsonTo.StringToObject(SchoolPassDetailActivity.this, result, ToastEntity.class);
                if (entity != null) {
                    // getIsInfo true means the submission succeeded; the result is then replaced
                    // with one carrying confirmandreceipt = 1.
                    if (entity.getIsInfo()) {
                        Intent intent=new Intent();
                        intent.putExtra("confirmandreceipt",1);
                        setResult(RESULT_OK,intent);
                        // An empty string, as sent by the confirm button, turns the confirm button
                        // to its done state; any other content, including null, marks the receipt
                        // button as done.
                        if (content != null&&TextUtils.isEmpty(content)) {
                            tv_confirmBtn.setText("已确认");
                            ll_bottom_btn_confirm.setBackgroundColor(getResources().getColor(R.color.transparent_3));
                        } else {
                            tv_receipt.setText("已回执");
                            ll_bottom_btn_receipt.setBackgroundColor(getResources().getColor(R.color.transparent_3));
                        }
                        // The receipt paging counter goes back to the first page after a
                        // successful submission.
                        page=1;
                        IsSuccessedToast.makeText(SchoolPassDetailActivity.this, true, "提交成功",
                                    Toast.LENGTH_SHORT).show();
                    } else {
                        IsSuccessedToast.makeText(SchoolPassDetailActivity.this, false, "提交失败",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(SchoolPassDetailActivity.this, error);
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, and each failure path lowers it again, e.g. page
        // 2 failing returns to 1 so the next scroll asks for 2 again.
        page = page + 1;
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassDetailConfirmAndReceipt(noticeId, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                ConfirmAndUnConfirmEntity entity = FastJsonTo.StringToObject(SchoolPassDetailActivity.this, result, ConfirmAndUnConfirmEntity.class);
                if (entity != null) {
                    // An empty or missing confirmed list on a later page ends paging through
                    // setNoMore. A failed or unparsed response steps the page back.
                    if (entity.getConfirmList() != null && entity.getConfirmList().size() > 0) {
                        // Rows from later pages are appended to receiptList, the same list
                        // detailAdapter already holds, and the adapter is then refreshed.
                        receiptList.addAll(entity.getConfirmList());
                        detailAdapter.setList(receiptList);
                        detailAdapter.notifyDataSetChanged();
                    } else {
                        xRecyclerView_schoolpass_detail.setNoMore(true);
                    }
                    // loadMoreComplete runs on every outcome so the footer leaves its loading
                    // state.
                    xRecyclerView_schoolpass_detail.loadMoreComplete();
                } else {
                    page = page - 1;
                    xRecyclerView_schoolpass_detail.loadMoreComplete();
                }
            }

            @Override
            public void fail(String error) {
                page = page - 1;
                xRecyclerView_schoolpass_detail.loadMoreComplete();
                ToastUtil.showShort(SchoolPassDetailActivity.this, error);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Selecting a tab sets isConfirm, moves the underline, highlights that tab's texts and
        // gives the grid the matching list.
        if (v == ll_query) {
            isConfirm = true;
            line_query.setVisibility(View.VISIBLE);
            line_noquery.setVisibility(View.INVISIBLE);
            tv_confirmNum.setTextColor(getResources().getColor(R.color.main_black));
            tv_confirm.setTextColor(getResources().getColor(R.color.main_black));

            tv_noconfirmNum.setTextColor(getResources().getColor(R.color.main_black_6));
            tv_noconfirm.setTextColor(getResources().getColor(R.color.main_black_6));

            peopleHeadAdapter.setList(confirmListBeanList);
            peopleHeadAdapter.notifyDataSetChanged();
        } else if (v == ll_noquery) {
            isConfirm = false;
            line_query.setVisibility(View.INVISIBLE);
            line_noquery.setVisibility(View.VISIBLE);
            tv_confirmNum.setTextColor(getResources().getColor(R.color.main_black_6));
            tv_confirm.setTextColor(getResources().getColor(R.color.main_black_6));

            tv_noconfirmNum.setTextColor(getResources().getColor(R.color.main_black));
            tv_noconfirm.setTextColor(getResources().getColor(R.color.main_black));

            peopleHeadAdapter.setList(unConfirmListBeanList);
            peopleHeadAdapter.notifyDataSetChanged();
        } else if (v == ll_bottom_btn_confirm) {   // 底部确认按钮
            // Acts only while the button still shows the active label set in loadHeadData; after a
            // successful confirm the label changes and further taps do nothing.
            if (tv_confirmBtn.getText().equals("确认")) {
                clickConfirmOrReceipt("");
            }
        } else if (v == ll_bottom_btn_receipt) { // 底部填写回执按钮
            if (tv_receipt.getText().equals("填写回执")) {
                // The receipt window is shown above the receipt button only if it is not already
                // showing, so repeated taps do not open it twice.
                if (receiptWindow != null&&!receiptWindow.isShowing()){
                    receiptWindow.show(ll_bottom_btn_receipt);
                }

            }
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
