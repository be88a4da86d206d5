/*
 * Form for creating or editing a delivery address, with province, city and area chosen from three
 * cascading popups. loadData fetches the top-level province list. Picking a province fetches its
 * cities, and picking a city fetches its areas. Each pick stores the chosen id and clears the ids
 * and text of the levels below it. A "entity" extra prefills the form and its id becomes editId;
 * without the extra, editId stays "0". The contact icon fills name and phone from a picked contact
 * once READ_CONTACTS is granted. Submit checks the fields in order and sends editId and the three
 * region ids to the editAddress endpoint, then finishes with RESULT_OK when the reply is "1".
 */
package com.example.microcampus.ui.activity.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.dialog.SelecAddresstWindow;
import com.example.microcampus.entity.DeliveryAddressEntity;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 添加收货地址
 */
public class AddDeliveryAddressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_delivery_address_select_contacts)
    ImageView ivAddDeliveryAddressContacts;
    @BindView(R.id.edt_delivery_address_name)
    EditText edtAddDeliveryAddressName;
    @BindView(R.id.edt_delivery_address_phone)
    EditText edtAddDeliveryAddressPhone;
    @BindView(R.id.ll_delivery_address_city)
    LinearLayout llAddDeliveryAddressCity;
    @BindView(R.id.tv_delivery_address_city)
    TextView tvAddDeliveryAddressCity;
    @BindView(R.id.ll_delivery_address_area)
    LinearLayout llAddDeliveryAddressArea;

    @BindView(R.id.tv_delivery_address_area)
    TextView tvAddDeliveryAddressArea;
    @BindView(R.id.edt_delivery_address_detail_address)
    EditText edtAddDeliveryAddressDetailAddress;
    @BindView(R.id.tv_add_delivery_address)
    TextView tvAddDeliveryAddress;
    @BindView(R.id.rl_add_delivery_address)
    RelativeLayout rlAddDeliveryAddress;
    @BindView(R.id.ll_delivery_address_province)
    LinearLayout llAddDeliveryAddressProvince;
    @BindView(R.id.tv_delivery_address_province)
    TextView tvAddDeliveryAddressProvince;
    @BindView(R.id.checkbox_default_address)
    CheckBox checkBoxDefaultAddress;

    /**
     * Parent id passed by loadData to request the top-level list, which is then stored as the
     * province list.
     */
    private String id = "0";
    private SelecAddresstWindow selectProvinceWindow;
    private SelecAddresstWindow selectCityWindow;
    private SelecAddresstWindow selectAreaWindow;
    private List<SchoolsEntity> provinceDataList = new ArrayList<>();
    private List<SchoolsEntity> cityDataList = new ArrayList<>();
    private List<SchoolsEntity> areaDataList = new ArrayList<>();
    /**
     * The three region ids start at "0" until a popup pick or the prefilled entity sets them.
     * addAddress sends them as they are.
     */
    private String provinceId = "0";
    private String cityId = "0";
    private String areaId = "0";
    /**
     * "0" while creating a new address. It becomes the entity's id when editing, and addAddress
     * passes it to the server either way.
     */
    private String editId = "0";
    /**
     * Set by getBundleExtras from the "entity" extra. A non-null value switches the city and area
     * rows to edit behaviour in onClick.
     */
    private DeliveryAddressEntity deliveryAddressEntity;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_add_delivery_address;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText("新增收货地址");
        toolbarBack.setOnClickListener(this);
        ivAddDeliveryAddressContacts.setOnClickListener(this);
        llAddDeliveryAddressProvince.setOnClickListener(this);
        llAddDeliveryAddressCity.setOnClickListener(this);
        llAddDeliveryAddressArea.setOnClickListener(this);
        tvAddDeliveryAddress.setOnClickListener(this);
        rlAddDeliveryAddress.setOnClickListener(this);


        selectProvinceWindow = new SelecAddresstWindow(this);
        selectProvinceWindow.setOnTypeItemClickListener(new SelecAddresstWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                // Choosing a new province clears the stored city and area ids and text.
                provinceId = provinceDataList.get(position).getId();
                cityId = "0";
                areaId = "0";
                tvAddDeliveryAddressCity.setText("");
                tvAddDeliveryAddressArea.setText("");
                tvAddDeliveryAddressProvince.setText(provinceDataList.get(position).getName());
                // Loads the cities of the new province into selectCityWindow, so the city popup
                // offers only that province's cities.
                getCityList(provinceId);
            }
        });

        selectCityWindow = new SelecAddresstWindow(this);
        // Picking a city clears only the area below it; the province is left as chosen.
        selectCityWindow.setOnTypeItemClickListener(new SelecAddresstWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                cityId = cityDataList.get(position).getId();
                areaId = "0";
                tvAddDeliveryAddressArea.setText("");
                tvAddDeliveryAddressCity.setText(cityDataList.get(position).getName());
                // Loads the areas of the chosen city into selectAreaWindow.
                getAreaList(cityId);
            }
        });

        selectAreaWindow = new SelecAddresstWindow(this);
        selectAreaWindow.setOnTypeItemClickListener(new SelecAddresstWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                areaId = areaDataList.get(position).getId();
                tvAddDeliveryAddressArea.setText(areaDataList.get(position).getName());
            }
        });

        // The form is prefilled only if getBundleExtras stored an entity before this method runs.
        if (deliveryAddressEntity != null) {
            editId = deliveryAddressEntity.getId();

            if (!TextUtils.isEmpty(deliveryAddressEntity.getConsignee()))
                edtAddDeliveryAddressName.setText(deliveryAddressEntity.getConsignee());
            if (!TextUtils.isEmpty(deliveryAddressEntity.getMobile()))
                edtAddDeliveryAddressPhone.setText(deliveryAddressEntity.getMobile());
            // Each region id is copied only when its name is non-empty. Otherwise it keeps its
            // default of "0".
            if (!TextUtils.isEmpty(deliveryAddressEntity.getProvince())) {
                provinceId = deliveryAddressEntity.getProvince_id();
                tvAddDeliveryAddressProvince.setText(deliveryAddressEntity.getProvince());
            }
            if (!TextUtils.isEmpty(deliveryAddressEntity.getCity())) {
                cityId = deliveryAddressEntity.getCity_id();
                tvAddDeliveryAddressCity.setText(deliveryAddressEntity.getCity());
            }
            if (!TextUtils.isEmpty(deliveryAddressEntity.getDistrict())) {
                areaId = deliveryAddressEntity.getDistrict_id();
                tvAddDeliveryAddressArea.setText(deliveryAddressEntity.getDistrict());
            }
            if (!TextUtils.isEmpty(deliveryAddressEntity.getAddress()))
                edtAddDeliveryAddressDetailAddress.setText(deliveryAddressEntity.getAddress());
            // The checkbox is ticked only for the exact value "1". Empty or any other value leaves
            // it unticked.
            if (!TextUtils.isEmpty(deliveryAddressEntity.getIs_default()) && "1".equals(deliveryAddressEntity.getIs_default())) {
                checkBoxDefaultAddress.setChecked(true);
            } else {
                checkBoxDefaultAddress.setChecked(false);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one used by openContacts. data is null when the picker is left
        // without a choice.
        if (requestCode == 0) {
            if (data == null) {
                return;
            }

            // 处理返回的data,获取选择的联系人信息
            Uri uri = data.getData();
            // Entry 0 fills the name field and entry 1 fills the phone field.
            String[] contacts = BaseTools.getPhoneContacts(this, uri);

            edtAddDeliveryAddressName.setText(contacts[0]);
            edtAddDeliveryAddressPhone.setText(contacts[1]);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // On grant, the picker opens at once, so the user does not have to tap the icon again.
            case MY_PERMISSIONS_REQUEST_READ_CONTACTS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openContacts();
                } else {
                    ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
                }
                return;
            }
        }
    }

    @Override
    protected void loadData() {
        // The list is only stored here and is not shown. The province popup receives it when its
        // row is tapped. A null parse result keeps the previous list.
        HttpPost.getStringData(this, ApiPresent.getAddressSelect(id), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                List<SchoolsEntity> dataList = FastJsonTo.StringToList(AddDeliveryAddressActivity.this, data, SchoolsEntity.class);
                if (dataList != null) {
                    provinceDataList.clear();
                    provinceDataList.addAll(dataList);
                }
            }

            @Override
            public void fail(String errorMsg) {
                showError(errorMsg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            deliveryAddressEntity = (DeliveryAddressEntity) extras.getSerializable("entity");
        }
    }

    private void getCityList(String id) {
        HttpPost.getStringData(this, ApiPresent.getAddressSelect(id), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<SchoolsEntity> dataList = FastJsonTo.StringToList(AddDeliveryAddressActivity.this, data, SchoolsEntity.class);
                // A null or empty response leaves the previous city list and popup data in place.
                // The empty before() shows no loading state, unlike loadData.
                if (dataList != null && dataList.size() > 0) {
                    cityDataList.clear();
                    cityDataList.addAll(dataList);
                    selectCityWindow.setListData(cityDataList);
                }
            }

            @Override
            public void fail(String errorMsg) {
                showError(errorMsg);
            }

            @Override
            public void before() {

            }
        });
    }

    private void getAreaList(String id) {
        HttpPost.getStringData(this, ApiPresent.getAddressSelect(id), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<SchoolsEntity> dataList = FastJsonTo.StringToList(AddDeliveryAddressActivity.this, data, SchoolsEntity.class);
                // Same rule as the city list: only a non-empty response replaces the area data.
                if (dataList != null && dataList.size() > 0) {
                    areaDataList.clear();
                    areaDataList.addAll(dataList);
                    selectAreaWindow.setListData(areaDataList);
                }
            }

            @Override
            public void fail(String errorMsg) {
                showError(errorMsg);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == toolbarBack) {
            finish();
        } else if (view == rlAddDeliveryAddress) {
            // Keyboard handling runs only when BaseTools reports the soft keyboard as showing.
            if (BaseTools.isSoftShowing(this)) {
                Utils.operateKeyboard(AddDeliveryAddressActivity.this);
            }
        } else if (view == ivAddDeliveryAddressContacts) {
            // If the permission is missing, it is requested with
            // MY_PERMISSIONS_REQUEST_READ_CONTACTS. The picker then opens from
            // onRequestPermissionsResult.
            if (PermissionsChecker.checkPermission(AddDeliveryAddressActivity.this, Manifest.permission.READ_CONTACTS)) {
                openContacts();
            } else {
                ActivityCompat.requestPermissions(AddDeliveryAddressActivity.this, new String[]{Manifest.permission.READ_CONTACTS},
                        MY_PERMISSIONS_REQUEST_READ_CONTACTS);
            }

        } else if (view == llAddDeliveryAddressProvince) {
            Utils.operateKeyboard(AddDeliveryAddressActivity.this);
            if (selectProvinceWindow == null) {
                selectProvinceWindow = new SelecAddresstWindow(this);
            }
            // Until loadData has filled provinceDataList, tapping the province row does nothing.
            if (provinceDataList != null && provinceDataList.size() > 0) {
                selectProvinceWindow.setListData(provinceDataList);
                selectProvinceWindow.showAsDropDown(view);
            }
        } else if (view == llAddDeliveryAddressCity) {
            Utils.operateKeyboard(AddDeliveryAddressActivity.this);
            if (selectCityWindow == null) {
                selectCityWindow = new SelecAddresstWindow(this);
            }
            // When editing, the cities of the stored provinceId are requested again and the popup
            // is shown at once. The popup gets its new list only when the response arrives.
            if (deliveryAddressEntity != null) {
                getCityList(provinceId);
                selectCityWindow.showAsDropDown(view);
            } else {
                // For a new address, the city popup needs a province name first. It shows the list
                // that was loaded when that province was picked.
                if (TextUtils.isEmpty(tvAddDeliveryAddressProvince.getText().toString().trim())) {
                    ToastUtil.showShort(AddDeliveryAddressActivity.this, "请选择所在省份");
                } else {
                    selectCityWindow.showAsDropDown(view);
                }
            }
        } else if (view == llAddDeliveryAddressArea) {
            Utils.operateKeyboard(AddDeliveryAddressActivity.this);
            if (selectAreaWindow == null) {
                selectAreaWindow = new SelecAddresstWindow(this);
            }
            // Same pattern as the city row, using cityId to request the areas.
            if (deliveryAddressEntity != null) {
                getAreaList(cityId);
                selectAreaWindow.showAsDropDown(view);
            } else {
                if (TextUtils.isEmpty(tvAddDeliveryAddressCity.getText().toString().trim())) {
                    ToastUtil.showShort(AddDeliveryAddressActivity.this, "请选择所在城市");
                } else {
                    selectAreaWindow.showAsDropDown(view);
                }
            }
        } else if (view == tvAddDeliveryAddress) {
            String name = edtAddDeliveryAddressName.getText().toString().trim();
            String mobile = edtAddDeliveryAddressPhone.getText().toString().trim();
            String province = tvAddDeliveryAddressProvince.getText().toString().trim();
            String city = tvAddDeliveryAddressCity.getText().toString().trim();
            String area = tvAddDeliveryAddressArea.getText().toString().trim();
            String detailAddress = edtAddDeliveryAddressDetailAddress.getText().toString().trim();
            // The checks run in this order, and the first failure shows a toast and stops the
            // submit.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShort(AddDeliveryAddressActivity.this, "请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.showShort(AddDeliveryAddressActivity.this, "请输入手机号码");
                return;
            }
            // Only length and the first character are checked. For example, "12345678901" passes,
            // while a 10-character number or one starting with "2" is rejected.
            if (mobile.length() != 11 || !mobile.substring(0, 1).equals("1")) {
                Toast.makeText(this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(province)) {
                ToastUtil.showShort(AddDeliveryAddressActivity.this, "请选择所在省份");
                return;
            }
            if (TextUtils.isEmpty(city)) {
                ToastUtil.showShort(AddDeliveryAddressActivity.this, "请选择所在城市");
                return;
            }
            if (TextUtils.isEmpty(area)) {
                ToastUtil.showShort(AddDeliveryAddressActivity.this, "请选择所在地区");
                return;
            }
            if (TextUtils.isEmpty(detailAddress)) {
                ToastUtil.showShort(AddDeliveryAddressActivity.this, "请输入详细地址");
                return;
            }
            // The checkbox state is sent as "1" for default and "0" otherwise.
            if (checkBoxDefaultAddress.isChecked()) {
                addAddress(name, mobile, detailAddress, "1");
            } else {
                addAddress(name, mobile, detailAddress, "0");
            }
        }
    }

    /**
     * Request code matched in onRequestPermissionsResult after the contacts permission prompt.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 101;


    private void openContacts() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // The result returns to onActivityResult with request code 0.
        this.startActivityForResult(intent, 0);
    }

    private void addAddress(String name, String mobile, String detailAddress, String isDefault) {
        // Sends editId, so "0" is used for a new address and the entity's id when editing,
        // together with the three region ids.
        HttpPost.getDataDialog(this, ApiPresent.editAddress(editId, name, mobile, provinceId, cityId, areaId, detailAddress, isDefault), new SuccessListenter() {
            @Override
            public void success(String data) {
                String msg = FastJsonTo.StringToObject(AddDeliveryAddressActivity.this, data, String.class);
                // Only the reply "1" closes the screen with RESULT_OK. Any other reply leaves the
                // form open without a message.
                if ("1".equals(msg)) {
                    ToastUtil.showShort(AddDeliveryAddressActivity.this, "添加成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void fail(String errorMsg) {
                ToastUtil.showShort(AddDeliveryAddressActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


}
