/*
 * Shows two notification switches whose state is read from the server and writes each change back.
 * loadData fetches a NoticeSettingEntity into mEntity and sets each switch from its "1"/"0" flag.
 * Only then does it attach the change listeners. Each toggle updates the matching flag on mEntity
 * and calls setNotice, which posts the whole entity. Because the listeners are attached after the
 * initial setChecked calls, loading the state never sends a save request.
 */
package com.example.microcampus.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.NoticeSettingEntity;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;

public class NoticeActivity extends BaseActivity {
    Switch swSign;
    Switch swGold;

    /**
     * Shared by the load, the listeners and setNotice. It stays null until a load parses
     * successfully, and while null, toggles and setNotice do nothing.
     */
    private NoticeSettingEntity mEntity;

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.setting_notice_title);
    }

    /**
     * Posts the full entity, so every save carries both flags, not only the one just toggled.
     */
    private void setNotice() {
        if (mEntity != null) {
            HttpPost.getDataDialog(this, ApiPresent.setNoticeSettingParams(mEntity), new SuccessListenter() {

                @Override
                public void success(String data) {
                    EntityPojo pojo = FastJsonTo.StringToEntityPojo(NoticeActivity.this, data);
                    // Only a ret of exactly "200" counts as saved; anything else, including a null
                    // pojo, shows the failure toast.
                    if (pojo != null && "200".equals(pojo.getRet())) {
                        ToastUtil.showShort(NoticeActivity.this, getString(R.string.square_home_group_setting_success));
                    } else {
                        ToastUtil.showShort(NoticeActivity.this, getString(R.string.square_home_group_setting_fail));
                    }
                }

                @Override
                public void fail(String error) {
                    ToastUtil.showShort(NoticeActivity.this, error);
                }
            });
        }
    }

    @Override
    protected void loadData() {
        // The loading state ends in showSuccess or showError, depending on which callback fires.
        showLoading();
        HttpPost.getStringData(this, ApiPresent.getNoticeSettingParams(), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String data) {
                mEntity = FastJsonTo.StringToObject(NoticeActivity.this, data, NoticeSettingEntity.class);
                if (mEntity != null) {
                    LogUtil.e(TAG, mEntity.toString());

                    // Only the exact string "1" turns the switch on. "0", null, an empty string or
                    // any other value such as "true" leaves it off.
                    if (!TextUtils.isEmpty(mEntity.getMsg_sign()) && mEntity.getMsg_sign().equals("1")) {
                        swSign.setChecked(true);
                    } else {
                        swSign.setChecked(false);
                    }

                    if (!TextUtils.isEmpty(mEntity.getMsg_money()) && mEntity.getMsg_money().equals("1")) {
                        swGold.setChecked(true);
                    } else {
                        swGold.setChecked(false);
                    }

                    // Attached after both setChecked calls above, so those calls do not trigger
                    // setNotice. A later reload replaces the listeners rather than adding more.
                    setListener();
                }
                // Runs even when parsing gave null, in which case the switches keep their layout
                // defaults and no listeners are attached.
                showSuccess();
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }

    private void setListener() {
        swSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mEntity != null) {
                    // Turning swSign on sets msg_sign to "1" and then posts. If the post fails,
                    // mEntity and the switch keep the new value.
                    if (isChecked) {
                        mEntity.setMsg_sign("1");
                    } else {
                        mEntity.setMsg_sign("0");
                    }
                    setNotice();
                }
            }
        });

        swGold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same flow for swGold, which maps to the msg_money flag.
                if (mEntity != null) {
                    if (isChecked) {
                        mEntity.setMsg_money("1");
                    } else {
                        mEntity.setMsg_money("0");
                    }
                    setNotice();
                }
            }
        });
    }
}
