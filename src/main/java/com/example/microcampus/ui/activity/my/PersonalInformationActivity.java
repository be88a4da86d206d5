/*
 * Shows and edits the current user's profile screen. loadData fetches the user record, stores it
 * locally and fills each row. Taps lead to one of three paths: edit screens that return a
 * key/value pair through onActivityResult, picker popups whose choice is posted at once through
 * setInfo, or the avatar dialog. The avatar path runs from the camera or gallery to compressImg
 * and then getAvatar, which uploads the image and updates the shared header constants. The
 * progress dialog opened by compressImg is closed only inside getAvatar.
 */
package com.example.microcampus.ui.activity.my;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.api.PersonalSetApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.BirthdaySelectWindow;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.dialog.StringPickerWindow;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.SaveUserInfo;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.CircleImageView;
import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own click listener; onClick compares the clicked view by reference against the
 * fields below to choose the action.
 */
public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Row views; after loadData most of these TextViews show either a profile value or the
     * not_write placeholder.
     */
    CircleImageView iv_avatar;
    TextView tv_phone,tv_mailbox,tv_hobby,tv_nickname,tv_date_of_birth,tv_native_place,tv_nation,tv_constellation,tv_sex,tv_age,tv_name;
    TextView tv_school,tv_account,tv_college,tv_system,tv_administration,tv_ID;
    /**
     * loadData hides ll_school and the three RelativeLayouts below when the matching name is
     * empty, rather than showing a placeholder.
     */
    LinearLayout ll_school;

    RelativeLayout rl_college,rl_system,rl_administration, rlMineQrCode;

    /**
     * REQUEST_CODE is used for the nickname, phone, email and hobby screens. onActivityResult only
     * acts on their reply when the result code equals RESULT_CODE, so those screens must finish
     * with 102.
     */
    public static final int REQUEST_CODE=100;
    public static final int RESULT_CODE =102;
    /**
     * These three codes go to readyGoBackResult together with the changed avatar
     * (REQUEST_CODE_result), nickname (REQUEST_CODE_result2) and hobby (REQUEST_CODE_result4).
     */
    private static final int REQUEST_CODE_result=106;
    private static final int REQUEST_CODE_result2=105;
    private static final int REQUEST_CODE_result4=107;
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 0x001;  //相册权限请求
    /**
     * The camera code is the one this class requests and handles itself in
     * onRequestPermissionsResult; the picture code is forwarded to the superclass there.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 0x003;  //拍照权限请求

    /**
     * Created once in initViewsAndEvents with the camera/gallery listener, and anchored below the
     * avatar when shown.
     */
    private PhotoDialogWindow photoDialogWindow;

    /**
     * Spinner shown from compressImg until getAvatar's upload succeeds or fails.
     */
    private ProgressDialog dialog;

    /**
     * Last parsed profile; loadData also passes it to SaveUserInfo.save.
     */
    private  UserInfo userInfo;

    /**
     * Current editable values, kept so the edit screens open prefilled. They start empty and are
     * updated from loadData and from non-empty results in onActivityResult.
     */
    private String hobby="",email="",nickName="";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes into the file chosen in startOpenCamera, and the code 99 result is
        // handled with cameraPath, so the path is saved in case the activity is recreated while
        // the camera app is in front.
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to the current value when the key is absent.
        cameraPath = savedInstanceState.getString("cameraPath", cameraPath);
    }

    @Override
    protected void initViewsAndEvents() {

        // Built here but only shown on the avatar compress-and-upload path; a tap outside it does
        // not cancel it.
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);// 外部点击不可取消
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.personal_information));
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);

        iv_avatar.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        tv_mailbox.setOnClickListener(this);
        tv_hobby.setOnClickListener(this);
        rlMineQrCode.setOnClickListener(this);
        tv_nickname.setOnClickListener(this);
        tv_constellation.setOnClickListener(this);
        tv_date_of_birth.setOnClickListener(this);

        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                // Position 0 is the camera choice. It opens at once if CAMERA is already granted;
                // otherwise it asks for the permission and lets onRequestPermissionsResult start
                // the camera after a grant.
                if (position == 0) {
                    if (ContextCompat.checkSelfPermission(PersonalInformationActivity.this, Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED) {
                        //申请CAMERA权限
                        ActivityCompat.requestPermissions(PersonalInformationActivity.this, new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    }else{
                        startOpenCamera();
                    }
                }

                // Position 1 opens the gallery picker. The shared list is cleared first, and the
                // selection comes back through resultCallback.
                if(position == 1){
                    picEntityList.clear();
                    PictureConfig.init(PictureSelectorConfig.getConfig(PersonalInformationActivity.this, true, picEntityList, 1));

                    PictureConfig.getPictureConfig().openPhoto(PersonalInformationActivity.this, resultCallback);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each edit screen is started with REQUEST_CODE, so its answer lands in the first block of
        // onActivityResult.
        if (view == iv_avatar) {
            // Recreates the popup if it is null, then anchors it below the avatar.
            if (photoDialogWindow == null){
                photoDialogWindow = new PhotoDialogWindow(this);
            }
            photoDialogWindow.showAsDropDown(iv_avatar);
        }
        else if(view == tv_nickname){
            // Passes the cached nickname so the edit screen starts from the current value; email
            // and hobby below do the same.
            Bundle bundle=new Bundle();
            bundle.putString("name",nickName);
            readyGoForResult(NicknameActivity.class, REQUEST_CODE,bundle);
        }
        else if (view == tv_phone) {
            // Phone gets no extra; the new number comes back under the key phone.
            readyGoForResult(MyBindPhoneActivity.class,REQUEST_CODE);
        }
        else if (view == tv_mailbox) {
            Bundle bundle=new Bundle();
            bundle.putString("email",email);
            readyGoForResult(MailboxActivity.class, REQUEST_CODE,bundle);
        }
        else if (view == tv_hobby) {
            Bundle bundle=new Bundle();
            bundle.putString("hobby",hobby);
            readyGoForResult(HobbyActivity.class, REQUEST_CODE,bundle);
        }
        else if (view == rlMineQrCode) {
            readyGo(QrCodeMineActivity.class);
        }
        else if (view == tv_native_place) {

        }
        else if (view == tv_nation) {

        }
        else if (view == tv_constellation) {
            // Options come from the personal_constellation string array. The chosen string is
            // posted as is, and the row text changes only after the server replies success.
            List<String> stringList= Arrays.asList(this.getResources().getStringArray(R.array.personal_constellation));
            StringPickerWindow stringPickerWindow = new StringPickerWindow(this,stringList);
            stringPickerWindow.setOnTypeItemClickListener(new StringPickerWindow.OnTypeItemClickListener() {
                @Override
                public void onClickComPop(String type, int Id) {
                    setInfo("constellation",type);
                }
            });
            stringPickerWindow.showAsDropDown(view);
        }
        else if (view == tv_date_of_birth) {
            // The popup returns a date string, which the listener turns into eight digits before
            // posting it.
            BirthdaySelectWindow birthdaySelectWindow = new BirthdaySelectWindow(this);
            birthdaySelectWindow.setOnItemClickListener(new BirthdaySelectWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(String s) {
                    try {
                        // Parsing and then reformatting normalizes the picker text, e.g. 1998-3-5
                        // becomes 1998-03-05. Removing the dashes then gives 19980305, the
                        // eight-digit form that loadData expects for birth_date.
                        SimpleDateFormat sb = new SimpleDateFormat("yyyy-MM-dd");
                        String birthDate = sb.format(sb.parse(s));
                        birthDate = birthDate.replace("-","");
                        setInfo("birth_date",birthDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            birthdaySelectWindow.showAsDropDown(view);
        }
    }

    /**
     * Posts one profile field. The UI changes only when the parsed reply equals success, and only
     * for the four keys in the switch; any other key gets just the toast.
     */
    private void setInfo(final String key,final String value){

        HttpPost.getDataDialog(this, PersonalSetApiPresent.updateUserInfo(key,value),  new SuccessListenter() {
            @Override
            public void success(String results) {
                String reply = FastJsonTo.StringToObject(PersonalInformationActivity.this,results,String.class);
                if("success".equals(reply)){
                    ToastUtil.showShort(PersonalInformationActivity.this,getString(R.string.fix_success));
                    switch (key){
                        case "birth_date":
                            // value is the eight-digit date built in onClick, formatted for
                            // display the same way loadData does it.
                            tv_date_of_birth.setText(BaseTools.GetYMDFormat(value));
                            break;
                        case "constellation":
                            tv_constellation.setText(value);
                            break;
                        case "nation":
                            tv_nation.setText(value);
                            break;
                        case "native_place":
                            tv_native_place.setText(value);
                            break;
                    }
                }
            }

            @Override
            public void fail(String failString) {
                // The failure text from the request is shown as given.
                ToastUtil.showShort(PersonalInformationActivity.this,failString);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reply from one of the edit screens: key names the field and value holds its new text. A
        // null value or an empty key drops the reply.
        if(requestCode==REQUEST_CODE&&resultCode==RESULT_CODE){
            String key=data.getStringExtra("key");
            String value=data.getStringExtra("value");
            if(!TextUtils.isEmpty(key)&&value!=null){

                if("email".equals(key)){
                    // An empty value shows the placeholder but leaves the cached email as it was.
                    if(!TextUtils.isEmpty(value)){
                        tv_mailbox.setText(value);
                        email = value;
                    }
                    else{
                        tv_mailbox.setText(getString(R.string.not_write));
                    }
                }
                if("hobby".equals(key)){
                    if(!TextUtils.isEmpty(value)){
                        tv_hobby.setText(value);
                        hobby= value;
                        // Line count is only known after layout, so the check is posted. A single
                        // line is right-aligned like the other rows, and wrapped text is
                        // left-aligned.
                        tv_hobby.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tv_hobby.getLineCount() == 1){
                                    tv_hobby.setGravity(Gravity.RIGHT);
                                }
                                else {
                                    tv_hobby.setGravity(Gravity.LEFT);
                                }
                            }
                        });
                    }
                    else{
                        // Resetting to right alignment undoes a left alignment left over from a
                        // longer earlier value.
                        tv_hobby.setGravity(Gravity.RIGHT);
                        tv_hobby.setText(getString(R.string.not_write));
                    }
                    // The new hobby, even when empty, is handed to readyGoBackResult under
                    // REQUEST_CODE_result4.
                    Bundle bundle=new Bundle();
                    bundle.putString("hobby",value);
                    readyGoBackResult(REQUEST_CODE_result4, bundle);
                }
                // Phone has no cached field because its edit screen gets no prefill.
                if("phone".equals(key)){
                    if(!TextUtils.isEmpty(value)){
                        tv_phone.setText(value);
                    }
                    else{
                        tv_phone.setText(getString(R.string.not_write));
                    }
                }
                if("nickname".equals(key)){
                    if(!TextUtils.isEmpty(value)){
                        tv_nickname.setText(value);
                        nickName=value;
                    }
                    else{
                        tv_nickname.setText(getString(R.string.not_write));
                    }
                    // As with hobby, the nickname is handed on under REQUEST_CODE_result2 even
                    // when it is empty.
                    Bundle bundle=new Bundle();
                    bundle.putString("nickname",value);
                    readyGoBackResult(REQUEST_CODE_result2, bundle);
                }
            }

        }

        // Result of the camera started in startOpenCamera. The captured file is wrapped as a
        // single LocalMedia so it takes the same compress-and-upload path as a gallery pick.
        if (requestCode == 99 && resultCode == RESULT_OK) {

            LocalMedia entity = new LocalMedia();
            entity.setPath(cameraPath);
            picEntityList.clear();
            picEntityList.add(entity);
            compressImg(picEntityList);

        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void loadData() {
        // The callbacks drive the page state: before shows loading, fail shows the error text, and
        // success shows the content, or the empty state when parsing yields null.
        HttpPost.getStringData(this, ApplyApiPresent.getUserIinfo(), new SuccessLoadingListenter() {
            @Override
            public void success(String results) {
                showSuccess();

                userInfo= FastJsonTo.StringToObject(PersonalInformationActivity.this,results, UserInfo.class);
                if(userInfo!=null){
                    // The fresh record is stored locally before the rows are filled.
                    SaveUserInfo.save(PersonalInformationActivity.this,userInfo);
                    // head_icon is passed as the loader's image option, as in getAvatar.
                    ILFactory.getLoader().loadNet(iv_avatar,userInfo.getAvatar(),new ILoader.Options(R.mipmap.head_icon));

                    // Most fields below follow one rule: show a non-empty value, otherwise the
                    // not_write placeholder. Only nickname, email and hobby also refresh their
                    // cached copies.
                    if(!TextUtils.isEmpty(userInfo.getName())){
                        tv_name.setText(userInfo.getName());
                    }
                    else{
                        tv_name.setText(getString(R.string.not_write));
                    }
                    if(!TextUtils.isEmpty(userInfo.getNickname())){
                        tv_nickname.setText(userInfo.getNickname());
                        nickName=userInfo.getNickname();
                    }
                    else{
                        tv_nickname.setText(getString(R.string.not_write));
                    }
                    if(!TextUtils.isEmpty(userInfo.getSex())){
                        // Sex code 0 maps to male; any other non-empty code, not only 1, shows
                        // female.
                        if("0".equals(userInfo.getSex())){
                            tv_sex.setText(getString(R.string.male));
                        }
                        else{
                            tv_sex.setText(getString(R.string.female));
                        }
                    }
                    else{
                        tv_sex.setText(getString(R.string.not_write));
                    }
                    if(!TextUtils.isEmpty(userInfo.getAge())){
                        tv_age.setText(userInfo.getAge());

                    }
                    else{
                        tv_age.setText(getString(R.string.not_write));
                    }
                    if(!TextUtils.isEmpty(userInfo.getMobile())){
                        tv_phone.setText(userInfo.getMobile());
                    }
                    else{
                        tv_phone.setText(getString(R.string.not_write));
                    }
                    // Organisation rows differ from the others: an empty value hides the whole row
                    // and clears its text instead of showing the placeholder.
                    if(!TextUtils.isEmpty(userInfo.getSchool_name())){
                        ll_school.setVisibility(View.VISIBLE);
                        tv_school.setText(userInfo.getSchool_name());
                    }
                    else{
                        ll_school.setVisibility(View.GONE);
                        tv_school.setText("");
                    }
                    if(!TextUtils.isEmpty(userInfo.getDepartments_name())){
                        rl_college.setVisibility(View.VISIBLE);
                        tv_college.setText(userInfo.getDepartments_name());
                        // Same posted line-count check as for hobby, so long names wrap
                        // left-aligned while short ones stay right-aligned.
                        tv_college.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tv_college.getLineCount() == 1){
                                    tv_college.setGravity(Gravity.RIGHT);
                                }
                                else {
                                    tv_college.setGravity(Gravity.LEFT);
                                }
                            }
                        });
                    }
                    else{
                        // Gravity is reset before hiding, so a reload with a new value starts from
                        // right alignment.
                        tv_college.setGravity(Gravity.RIGHT);
                        rl_college.setVisibility(View.GONE);
                        tv_college.setText("");
                    }
                    if(!TextUtils.isEmpty(userInfo.getDepartments_name2())){
                        rl_system.setVisibility(View.VISIBLE);
                        tv_system.setText(userInfo.getDepartments_name2());
                        tv_system.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tv_system.getLineCount() == 1){
                                    tv_system.setGravity(Gravity.RIGHT);
                                }
                                else {
                                    tv_system.setGravity(Gravity.LEFT);
                                }
                            }
                        });
                    }
                    else{
                        tv_system.setGravity(Gravity.RIGHT);
                        rl_system.setVisibility(View.GONE);
                        tv_system.setText("");
                    }
                    if(!TextUtils.isEmpty(userInfo.getClass_name())){
                        rl_administration.setVisibility(View.VISIBLE);
                        tv_administration.setText(userInfo.getClass_name());
                        tv_administration.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tv_administration.getLineCount() == 1){
                                    tv_administration.setGravity(Gravity.RIGHT);
                                }
                                else {
                                    tv_administration.setGravity(Gravity.LEFT);
                                }
                            }
                        });
                    }
                    else{
                        tv_administration.setGravity(Gravity.RIGHT);
                        rl_administration.setVisibility(View.GONE);
                        tv_administration.setText("");
                    }
                    if(!TextUtils.isEmpty(userInfo.getCode())){
                        tv_account.setText(userInfo.getCode());
                    }
                    else{
                        tv_account.setText(getString(R.string.not_write));
                    }
                    if(!TextUtils.isEmpty(userInfo.getEmail())){
                        tv_mailbox.setText(userInfo.getEmail());
                        email=userInfo.getEmail();
                    }
                    else{
                        tv_mailbox.setText(getString(R.string.not_write));
                    }
                    // Birth dates must be exactly eight characters, the form setInfo sends, before
                    // GetYMDFormat is applied; anything else shows the placeholder.
                    if(!TextUtils.isEmpty(userInfo.getBirth_date())&&userInfo.getBirth_date().length()==8){
                        tv_date_of_birth.setText(BaseTools.GetYMDFormat(userInfo.getBirth_date()));
                    }
                    else{
                        tv_date_of_birth.setText(getString(R.string.not_write));
                    }
                    if(!TextUtils.isEmpty(userInfo.getNation())){
                        tv_nation.setText(userInfo.getNation());
                    }
                    else{
                        tv_nation.setText(getString(R.string.not_write));
                    }
                    if(!TextUtils.isEmpty(userInfo.getNative_place())){
                        tv_native_place.setText(userInfo.getNative_place());
                    }
                    else{
                        tv_native_place.setText(getString(R.string.not_write));
                    }
                    if(!TextUtils.isEmpty(userInfo.getId_card())){
                        tv_ID.setText(userInfo.getId_card());
                    }
                    else{
                        tv_ID.setText(getString(R.string.not_write));
                    }
                    if(!TextUtils.isEmpty(userInfo.getConstellation())){
                        tv_constellation.setText(userInfo.getConstellation());
                    }
                    else{
                        tv_constellation.setText(getString(R.string.not_write));
                    }
                    // Hobby also refreshes the cached copy and repeats the posted alignment check.
                    if(!TextUtils.isEmpty(userInfo.getHobby())){
                        tv_hobby.setText(userInfo.getHobby());
                        hobby=userInfo.getHobby();
                        tv_hobby.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tv_hobby.getLineCount() == 1){
                                    tv_hobby.setGravity(Gravity.RIGHT);
                                }
                                else {
                                    tv_hobby.setGravity(Gravity.LEFT);
                                }
                            }
                        });
                    }
                    else{
                        tv_hobby.setGravity(Gravity.RIGHT);
                        tv_hobby.setText(getString(R.string.not_write));
                    }

                }
                else{
                    // A null parse result, as opposed to a request failure, leads to the empty
                    // state.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }

            }

            @Override
            public void fail(String errString) {
                showError(errString);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera request is handled here. The picture code is forwarded to the
        // superclass, and any other code is ignored.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant starts the camera straight away, without another tap from the user.
                    startOpenCamera();
                } else {
                   ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
                }

                return;
            }
            case MY_PERMISSIONS_REQUEST_READ_PICTURE: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }

        }
    }
    /**
     * Absolute path of the file the camera writes into. It is set in startOpenCamera, saved across
     * recreation and read when code 99 returns.
     */
    private String cameraPath="";

    public void startOpenCamera(){
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app that handles ACTION_IMAGE_CAPTURE, nothing happens and no file is created.
        if (openCameraIntent.resolveActivity(getPackageManager()) != null) {
            File cameraFile = FileUtils.createCameraFile(this, 1);
            cameraPath =cameraFile.getAbsolutePath();

            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws.
            String authority = "" + getPackageName() + ".provider";
            Uri imgUri;
            // From M on, the camera app receives a content Uri from FileProvider; older versions
            // get a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                imgUri = FileProvider.getUriForFile(mContext, authority, cameraFile);
            } else {
                imgUri = Uri.fromFile(cameraFile);
            }

            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            // 99 is the code that onActivityResult checks together with RESULT_OK.
            startActivityForResult(openCameraIntent,99);
        }
    }
    /**
     * Shared between the camera and gallery paths. Each path clears it before filling it, and it
     * is also the list given to the picker config.
     */
    private List<LocalMedia> picEntityList = new ArrayList<>();

    /**
     * Replaces the shared list with the picked items and starts compression only when at least one
     * item was picked.
     */
    private PictureConfig.OnSelectResultCallback resultCallback =
            new PictureConfig.OnSelectResultCallback() {
                @Override
                public void onSelectSuccess(List<LocalMedia> list) {
                    picEntityList.clear();
                    picEntityList.addAll(list);
                    if (picEntityList.size() > 0) {
                        compressImg(picEntityList);

                    }
                }

            };

    /**
     * Shows the spinner, then compresses with pixel and quality compression switched on. Both the
     * success and error callbacks upload only the first image, using its compressed path when
     * isCompressed is true and the original path otherwise.
     */
    private void compressImg(final List<LocalMedia> selectList){

        if(dialog!=null){
            dialog.show();
        }

        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);

        CompressImageOptions.compress(this, config, selectList, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                if(images!=null&&images.size()>0){
                    if (images.get(0).isCompressed()) {
                        getAvatar(images.get(0).getCompressPath());
                    } else {
                        getAvatar(images.get(0).getPath());
                    }
                }
            }

            @Override
            public void onCompressError(List<LocalMedia> images, String error) {
                // An error does not stop the upload; the first image is still sent, with its
                // original path when it is not marked compressed.
                if(images!=null&&images.size()>0){
                    if (images.get(0).isCompressed()) {
                        getAvatar(images.get(0).getCompressPath());
                    } else {
                        getAvatar(images.get(0).getPath());
                    }
                }
            }
        }).compress();
    }

    /**
     * Uploads the chosen local path as the avatar; any non-empty parsed reply counts as success.
     */
    private void getAvatar(final String avatar){
        HttpPost.getStringData(this, PersonalSetApiPresent.setAvatar("avatar",avatar),  new SuccessLoadingListenter() {
            @Override
            public void success(String results) {
                // The spinner from compressImg is dismissed here in both outcomes.
                if(dialog!=null&&dialog.isShowing()){
                    dialog.dismiss();
                }
                String reply = FastJsonTo.StringToObject(PersonalInformationActivity.this,results,String.class);
                if(!TextUtils.isEmpty(reply)){
                    ToastUtil.showShort(PersonalInformationActivity.this,getString(R.string.success));
                    // The avatar view reloads from the uploaded path, and the path is handed to
                    // readyGoBackResult under REQUEST_CODE_result.
                    ILFactory.getLoader().loadNet(iv_avatar,avatar,new ILoader.Options(R.mipmap.head_icon));
                    Bundle bundle=new Bundle();
                    bundle.putString("avatar",avatar);
                    readyGoBackResult(REQUEST_CODE_result, bundle);

                    // Constants.HEAD is updated in memory and saved under HEAD_KEY. Then the IM
                    // contact info cache for the configured ids is cleared.
                    Constants.HEAD = avatar;
                    GetData.save(PersonalInformationActivity.this,Constants.HEAD_KEY,Constants.HEAD);
                    ImLoginUtil.getInstance().getIMKit().getContactService().clearContactInfoCache(Constants.APAY_ID,Constants.ALIBAICHUAN_APP_KEY);

                }
            }

            @Override
            public void fail(String failString) {
                if(dialog!=null&&dialog.isShowing()){
                    dialog.dismiss();
                }
                ToastUtil.showShort(PersonalInformationActivity.this,failString);
            }

            @Override
            public void before() {

            }
        });
    }
}
