/*
 * Builds and submits a declaration with a title, a label, free text, pictures, attached files and
 * approvers. It starts empty, or is prefilled from the server when an "id" extra is passed.
 * initViewsAndEvents binds the picture grid, file list and approver grid to the shared lists
 * localMediaList and fileList; pictures come from the camera or a picker, files from ExplorerFile,
 * and the label and approvers come back through onActivityResult. On submit, onClick validates the
 * form, compressImg separates entries already on the server from local ones and compresses local
 * pictures, and submitData posts everything and finishes with a result on success.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.DeclareInfoEntity;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.entity.OldFileEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassLeaveData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.ui.activity.twoclass.teacher.ActivityItemMoreAdapter;
import com.example.microcampus.ui.activity.twoclass.tjykdx.SLabelSelectActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ExplorerFile;
import com.example.microcampus.utils.FileUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.NoScrollGridView;
import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class DeclareSupplyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * REQUESTCODE and RESULTCODE must both match in onActivityResult before the label id and name
     * are read back from SLabelSelectActivity.
     */
    public static final  int REQUESTCODE =901;
    public static final  int RESULTCODE =902;
    /**
     * A result with REQUEST_CODE and HIERARCHY_RESULT_CODE carries the chosen approvers as a JSON
     * string under "json_string".
     */
    public static final int REQUEST_CODE = 200;
    public static final int HIERARCHY_RESULT_CODE = 201;
    /**
     * Codes 1 and 3 are matched in onRequestPermissionsResult to resume the file picker or the
     * camera once permission is granted; code 2 is the ExplorerFile result.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 1;
    private static final int FILE_SELECT_CODE = 2;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    @BindView(R.id.ed_declare_supply_title)
    EditText edtDeclareSupplyTitle;
    @BindView(R.id.tv_declare_supply_label)
    TextView tvDeclareSupplyLabel;
    @BindView(R.id.ed_declare_supply_content)
    EditText edtDeclareSupplyContent;
    @BindView(R.id.gridview_declare_supply_img)
    NoScrollGridView gridViewDeclareSupplyImg;
    @BindView(R.id.iv_declare_supply_add_file)
    ImageView ivDeclareSupplyAddFile;
    @BindView(R.id.recycler_view_declare_supply_file)
    RecyclerView recyclerViewDeclareSupplyFile;
    @BindView(R.id.recycler_view_declare_supply_approver)
    RecyclerView recyclerViewDeclareSupplyApprover;
    @BindView(R.id.tv_declare_supply_submit)
    TextView tvDeclareSupplySubmit;
    @BindView(R.id.tv_two_declare_supply_img)
    TextView tvDeclareSupplyImg;
    @BindView(R.id.tv_two_declare_supply_file)
    TextView tvDeclareSupplyFile;

    /**
     * label_name also acts as the "label chosen" flag checked before submit, while label_id is the
     * value actually sent.
     */
    private String label_name = "";
    private String label_id = "";
    /**
     * An empty or null id means a new declaration: loadData fetches nothing and the empty id is
     * passed to DeclareSubmit unchanged.
     */
    private String id = "";
    private PicDeclareSupplyAdapter imgAdapter;
    /**
     * Shared with imgAdapter by reference, so every add or remove must be followed by
     * notifyDataSetChanged; it mixes local file paths and server URLs.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private PhotoDialogWindow photoDialogWindow;
    /**
     * Set just before the camera starts and read when its result returns, so it is also saved in
     * the instance state.
     */
    private String cameraPath = "";
    private TwoClassUploadDataAdapter fileAdapter;
    /**
     * Like localMediaList, this holds both newly picked local files and server entries loaded in
     * loadData.
     */
    private List<FileEntity> fileList = new ArrayList<>();
    private ProgressDialog dialog;
    /**
     * An empty string means no approver has been chosen and blocks submission; otherwise it holds
     * a JSON array, either from the selection screen or rebuilt from loaded audit entries.
     */
    private String choosePeopleJson = "";
    private ActivityItemMoreAdapter approverAdapter;
    /**
     * oldImg and oldFile are JSON arrays that compressImg fills only when server-side entries
     * exist, otherwise they keep their earlier value.
     */
    private String oldImg = "";
    private String oldFile = "";
    /**
     * Appends picked pictures only while the list holds fewer than three; e.g. with two already
     * shown and three picked, only the first pick is added.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                if(localMediaList.size()<3) {
                    localMediaList.add(resultList.get(i));
                }
            }
            imgAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_declare_supply;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras!=null){
            id= extras.getString("id");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The default argument keeps the current value when the key was never stored.
        cameraPath = savedInstanceState.getString("cameraPath", cameraPath);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("创新成果");
        tvDeclareSupplyLabel.setOnClickListener(this);
        ivDeclareSupplyAddFile.setOnClickListener(this);
        tvDeclareSupplySubmit.setOnClickListener(this);
        if(Constants.SCHOOL_ID.equals("43000")){
            tvDeclareSupplyImg.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_two_pic_icon),null,null,null);
            tvDeclareSupplyFile.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_two_enclosure),null,null,null);
        }else if(Constants.SCHOOL_ID.equals("6000")){
            tvDeclareSupplyImg.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_tjtdxy_pic_icon),null,null,null);
            tvDeclareSupplyFile.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_two_file),null,null,null);
        }
        tvDeclareSupplySubmit.setBackgroundResource(TwoClassUtil.bgColorEnroll());
        // The adapter is given the limit of three pictures, matching the cap in resultCallback.
        imgAdapter = new PicDeclareSupplyAdapter(this, localMediaList, 3);
        gridViewDeclareSupplyImg.setAdapter(imgAdapter);
        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                // Position 0 takes a photo, asking for the camera permission first if needed;
                // position 1 opens the picker with a fresh empty selection and a count of three.
                if (position == 0) {
                    if (ContextCompat.checkSelfPermission(DeclareSupplyActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(DeclareSupplyActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                } else if (position == 1) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    int count = 3;
                    PictureConfig.init(PictureSelectorConfig.getConfig(DeclareSupplyActivity.this, true, selectList, count));
                    PictureConfig.getPictureConfig().openPhoto(DeclareSupplyActivity.this, resultCallback);
                }
            }
        });
        imgAdapter.setOnClickListener(new PicDeclareSupplyAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Ignores positions at or past the end, so a tap outside the current pictures
                // removes nothing.
                if (localMediaList.size() > position) {
                    localMediaList.remove(position);
                    imgAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPicClick(int position) {
                // the cell after the last picture is the "add" button
                if (position == localMediaList.size()) {
                    // Recreated here if null, so the dialog can always be shown under the grid.
                    if (photoDialogWindow == null)
                        photoDialogWindow = new PhotoDialogWindow(DeclareSupplyActivity.this);
                    photoDialogWindow.showAsDropDown(gridViewDeclareSupplyImg);
                }
            }
        });
        recyclerViewDeclareSupplyFile.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter = new TwoClassUploadDataAdapter();
        recyclerViewDeclareSupplyFile.setAdapter(fileAdapter);
        fileAdapter.setOnDeleteListener(new TwoClassUploadDataAdapter.onDeleteListener() {
            @Override
            public void onDelete(int position) {
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
        // Approvers are laid out five per row.
        recyclerViewDeclareSupplyApprover.setLayoutManager(new GridLayoutManager(this,5));
        approverAdapter = new ActivityItemMoreAdapter(this, 4);
        recyclerViewDeclareSupplyApprover.setAdapter(approverAdapter);
    }

    /**
     * Does nothing when no app can handle the capture intent. The target file is created and its
     * path remembered first, so the photo can be added once request code 99 returns. From Android
     * M the URI goes through FileProvider, whose authority must match a provider declared as the
     * package name plus ".provider".
     */
    public void startOpenCamera() {
        int PHOTO_REQUEST_TAKEPHOTO = 99;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File cameraFile = FileUtils.createCameraFile(this, 1);
            cameraPath = cameraFile.getAbsolutePath();
            String AUTHORITY = getPackageName() + ".provider";
            Uri imgUri;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                imgUri = FileProvider.getUriForFile(mContext, AUTHORITY, cameraFile);
            } else {
                imgUri = Uri.fromFile(cameraFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
        }
    }

    /**
     * Opens ExplorerFile at the external storage root; the chosen file returns under the "path"
     * extra with FILE_SELECT_CODE.
     */
    private void readFile() {
        Intent intent = new Intent();
        intent.putExtra("explorer_title", "Open from dir");
        intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath());
        intent.setClass(DeclareSupplyActivity.this, ExplorerFile.class);
        startActivityForResult(intent, FILE_SELECT_CODE);
    }

    /**
     * Dispatches by view identity: the label opens the label selector, the add-file icon checks
     * the storage permission first, and submit validates before compressing.
     */
    @Override
    public void onClick(View v) {
        if (v == tvDeclareSupplyLabel) {
            readyGoForResult(SLabelSelectActivity.class, REQUESTCODE);
        } else if (v == ivDeclareSupplyAddFile) {
            if (PermissionsChecker.checkPermission(DeclareSupplyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                readFile();
            } else {
                ActivityCompat.requestPermissions(DeclareSupplyActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_FILE);
            }
        } else if (v == tvDeclareSupplySubmit) {
            // Checks run in order and only the first failure is shown, so compressImg is reached
            // only with a title, a label, at least one picture and an approver.
            if (TextUtils.isEmpty(edtDeclareSupplyTitle.getText().toString().trim())) {
                ToastUtil.showShort(DeclareSupplyActivity.this, "请输入标题");
            } else if (TextUtils.isEmpty(label_name)) {
                ToastUtil.showShort(DeclareSupplyActivity.this, "请选择标签");
            } else if (localMediaList != null && localMediaList.size() == 0) {
                ToastUtil.showShort(DeclareSupplyActivity.this, "最少选择一张图片");
            } else if(TextUtils.isEmpty(choosePeopleJson)){
                ToastUtil.showShort(DeclareSupplyActivity.this, "请选择审批人");
            }else {
                compressImg();
            }
        }
    }

    /**
     * The non-cancellable progress dialog is shown before any work and dismissed only in
     * submitData's callbacks, so the user cannot submit twice meanwhile.
     */
    private void compressImg() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(getString(R.string.wait_dialog_title));
        dialog.setCancelable(false);
        dialog.show();
        List<LocalMedia> comImg = new ArrayList<>();
        List<FileEntity> addFile = new ArrayList<>();
        List<String> oldImgList = new ArrayList<>();
        List<OldFileEntity> oldFileList = new ArrayList<>();
        // entries starting with "http" are already uploaded; only local ones are sent again
        for(int i=0;i<localMediaList.size();i++){
            // The length check guards substring against paths shorter than four characters; e.g.
            // "/x" has length 2 and is treated as local.
            if(localMediaList.get(i).getPath().length()>=4&&localMediaList.get(i).getPath().substring(0,4).equals("http")){
                oldImgList.add(localMediaList.get(i).getPath());
            }else{
                comImg.add(localMediaList.get(i));
            }
        }
        // Files use the same "http" rule; server entries are copied into OldFileEntity with their
        // url, name and size, while local ones are uploaded as they are.
        for(int i=0;i<fileList.size();i++){
            if(fileList.get(i).getFile_url().length()>=4&&fileList.get(i).getFile_url().substring(0,4).equals("http")){
                OldFileEntity entity =new OldFileEntity();
                entity.setFile_url(fileList.get(i).getFile_url());
                entity.setFile_name(fileList.get(i).getFile_name());
                entity.setFile_size(fileList.get(i).getFile_size());
                oldFileList.add(entity);
            }else{
                addFile.add(fileList.get(i));
            }
        }
        // Only overwritten when server entries exist, so a form with none sends the value from
        // earlier or the initial empty string.
        if(oldImgList.size()>0){
            oldImg = JSON.toJSONString(oldImgList);
        }
        if(oldFileList.size()>0){
            oldFile = JSON.toJSONString(oldFileList);
        }
        // Both the success and the error callback submit, so a failed compression still sends
        // whatever image list the compressor hands back.
        if(comImg.size()>0){
            CompressConfig config = CompressConfig.ofDefaultConfig();
            config.enablePixelCompress(true);
            config.enableQualityCompress(true);
            CompressImageOptions.compress(DeclareSupplyActivity.this, config, comImg, new CompressInterface.CompressListener() {
                @Override
                public void onCompressSuccess(List<LocalMedia> images) {
                    submitData(images,addFile);
                }

                @Override
                public void onCompressError(List<LocalMedia> images, String msg) {
                   submitData(images,addFile);
                }
            }).compress();
        }else{
            submitData(comImg,addFile);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each code resumes its own action on grant and shows the same denial toast otherwise;
        // both checks run independently before super is called.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOpenCamera();
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_FILE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                readFile();
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUESTCODE && resultCode==RESULTCODE){
            // Reading the extras assumes the label selector always returns an intent together with
            // RESULTCODE.
            label_id = data.getStringExtra("id");
            label_name = data.getStringExtra("name");
            tvDeclareSupplyLabel.setText(label_name);
        }
        // 99 is the literal request code used in startOpenCamera; the photo is added using the
        // path remembered there.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            LocalMedia media = new LocalMedia();
            media.setPath(cameraPath);
            localMediaList.add(media);
            imgAdapter.notifyDataSetChanged();
        }
        if(requestCode==FILE_SELECT_CODE){
            if(data!=null){
                // The file name is the text after the last '/'; e.g. "/sdcard/docs/a.pdf" gives
                // "a.pdf".
                String selectFilePath = data.getStringExtra("path");
                FileEntity fileEntity = new FileEntity();
                fileEntity.setFile_url(selectFilePath);
                fileEntity.setFile_name(selectFilePath.substring(selectFilePath.lastIndexOf("/") + 1));
                if (selectFilePath != null) {
                    File file = new File(selectFilePath);
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(file);
                        // available() on a freshly opened file stream gives its byte count; 1024 *
                        // 2048 is 2,097,152 bytes, so a file of that size is rejected and one byte
                        // less is accepted.
                        long size = fis.available();
                        fileEntity.setFile_size(FileUtil.FormetFileSize(Long.parseLong(String.valueOf(size))));
                        // files of 2 MB or more are rejected
                        if (size >= 1024 * 2048) {
                            ToastUtil.showShort(this, this.getResources().getString(R.string.selecter_file_cannot_exceed_size));
                        } else {
                            // The adapter receives the same list reference, so later deletions on
                            // fileList are seen by it.
                            fileList.add(fileEntity);
                            fileAdapter.setFileList(fileList);
                            fileAdapter.notifyDataSetChanged();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The stream is closed whether reading the size succeeded or threw.
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        if(requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE){
            // Stored before parsing, so the raw string is kept for submission even if the approver
            // grid cannot display it.
            choosePeopleJson = data.getStringExtra("json_string");
            try{
                List<LevelData> list = JSON.parseArray(choosePeopleJson,LevelData.class);
                approverAdapter.setData(list);
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void loadData() {
        if(!TextUtils.isEmpty(id)){
            TwoClassHttpPost.getStringData(DeclareSupplyActivity.this, TwoClassApiPresent.DeclareGetInfo(id), new SuccessLoadingListenter() {
                @Override
                public void before() {
                    showLoading();
                }

                @Override
                public void success(String result) {
                    showSuccess();
                    // The declaration is parsed from the "info" key of the response, and null
                    // results leave the form untouched.
                    DeclareInfoEntity entity = FastJsonTo.StringToObject(DeclareSupplyActivity.this,result, DeclareInfoEntity.class, "info");
                    if(entity!=null){
                        if(!TextUtils.isEmpty(entity.getTitle())){
                            edtDeclareSupplyTitle.setText(entity.getTitle());
                        }
                        if(!TextUtils.isEmpty(entity.getLabel_nm())){
                            label_name=entity.getLabel_nm();
                            label_id=entity.getLabel_id();
                            tvDeclareSupplyLabel.setText(label_name);
                        }
                        if(!TextUtils.isEmpty(entity.getContent())){
                            edtDeclareSupplyContent.setText(entity.getContent());
                        }
                        if(entity.getImg()!=null&&entity.getImg().size()>0){
                            // Server image URLs are stored as paths, so compressImg later sends
                            // any that start with "http" as old images instead of uploading them.
                            localMediaList.clear();
                            for(int i=0;i<entity.getImg().size();i++){
                               LocalMedia media = new LocalMedia();
                                media.setPath(entity.getImg().get(i));
                                localMediaList.add(media);
                            }
                            imgAdapter.notifyDataSetChanged();
                        }
                        if(entity.getFile()!=null&&entity.getFile().size()>0){
                            // Loaded files keep their server url, size and name, which the "http"
                            // check in compressImg relies on.
                            fileList.clear();
                            for(int i=0;i<entity.getFile().size();i++){
                                FileEntity file =new FileEntity();
                                file.setFile_url(entity.getFile().get(i).getFile_url());
                                file.setFile_size(entity.getFile().get(i).getFile_size());
                                file.setFile_name(entity.getFile().get(i).getFile_name());
                                fileList.add(file);
                            }
                            fileAdapter.setFileList(fileList);
                            fileAdapter.notifyDataSetChanged();
                        }
                        if(entity.getAudit()!=null&&entity.getAudit().size()>0){
                            approverAdapter.setData(entity.getAudit());
                            // Only each approver's sn is copied into choosePeopleJson, which both
                            // satisfies the submit check and is what gets sent back.
                            List<TwoClassLeaveData> listLeave = new ArrayList<>();
                            for(int i=0;i<entity.getAudit().size();i++){
                                TwoClassLeaveData data = new TwoClassLeaveData();
                                data.setSn(entity.getAudit().get(i).getSn());
                                listLeave.add(data);
                            }
                            choosePeopleJson = JSON.toJSONString(listLeave);
                        }
                    }
                }

                @Override
                public void fail(String error) {
                    // showSuccess also runs on failure to leave the loading state before the error
                    // toast.
                    showSuccess();
                    ToastUtil.showShort(DeclareSupplyActivity.this, error);
                }
            });
        }
    }



    /**
     * Sends the new pictures and files together with the JSON of old ones; on a response with ret
     * "1" it sets RESULT_CODE_EDIT for DeclareListActivity and finishes, otherwise the form stays
     * open.
     */
    private void submitData(List<LocalMedia> compressImg,List<FileEntity> addFile) {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.DeclareSubmit(id,
                label_id,
                edtDeclareSupplyTitle.getText().toString().trim(),
                edtDeclareSupplyContent.getText().toString().trim(),
                choosePeopleJson,
                compressImg,
                addFile,oldImg,oldFile), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastEntity entity = FastJsonTo.StringToObject(DeclareSupplyActivity.this, result, ToastEntity.class);
                // Any other ret, or a response that fails to parse, counts as a failed submit.
                if (entity != null && "1".equals(entity.getRet())) {
                    ToastUtil.showShort(DeclareSupplyActivity.this, "提交成功");
                    setResult(DeclareListActivity.RESULT_CODE_EDIT);
                    finish();
                }else{
                    ToastUtil.showShort(DeclareSupplyActivity.this, "提交失败");
                }
            }

            @Override
            public void fail(String error) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtil.showShort(DeclareSupplyActivity.this, error);
            }
        });
    }
}
