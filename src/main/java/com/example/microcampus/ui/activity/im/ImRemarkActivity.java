/*
 * Edits the remark for the contact passed under "SQUARE_CREATE_GROUP_ENTITY". Confirm removes all
 * spaces, rejects text containing @ or #, and sends the remark to the IM kit's contact service for
 * that user id and app key. On success it returns the remark under "remarks" with result code 1
 * and finishes; on error it shows a toast and stays open. Without an entity, neither button is
 * wired, so the screen only shows the field.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

public class ImRemarkActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Both views are filled in by ImRemarkActivity_ViewBinding.
     */
    EditText etRemark;
    ImageView ivDelete;

    /**
     * The contact being edited. When it is null, initViewsAndEvents attaches no click listeners.
     */
    private ImContactsEntity mEntity;
    /**
     * Equals 1, not Activity.RESULT_OK (-1), so the caller must check for 1 to read "remarks".
     */
    private static final int RESULT_CODE = 0x1;

    @Override
    protected int getBaseContentViewLayout()
    {
        return R.layout.activity_im_remark;
    }


    @Override
    protected void initViewsAndEvents()
    {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_btn_contacts_remark_title);


        // Listeners are attached only when mEntity is set, so onClick can use mEntity.getUserId()
        // without a null check.
        if(mEntity != null)
        {
            tvToolbarRight.setVisibility(View.VISIBLE);
            tvToolbarRight.setText(R.string.square_home_create_group_confirm);
            tvToolbarRight.setOnClickListener(this);

            ivDelete.setOnClickListener(this);
        }

    }

    @Override
    protected void loadData()
    {
    }

    @Override
    protected void getBundleExtras(Bundle extras)
    {
        mEntity = (ImContactsEntity) extras.getSerializable("SQUARE_CREATE_GROUP_ENTITY");
    }

    @Override
    protected boolean setOtherStatusBar()
    {
        return false;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_im_remark_delete:
                etRemark.setText("");
                break;
            case R.id.tv_toolbar_right:
                // An empty field keeps this empty string, and it is sent to the service as the new
                // remark.
                String remarks = "";
                if(!TextUtils.isEmpty(etRemark.getText()))
                {
                    // Removes every space, not only the ends: " Tom Lee " becomes "TomLee". The
                    // @/# check runs on the stripped text.
                    remarks = etRemark.getText().toString().replace(" ", "");
                    if(remarks.contains("@") || remarks.contains("#"))
                    {
                        ToastUtil.showShort(this, getString(R.string.input_error_word));
                        return;
                    }
                }
                // A final copy that the anonymous callback can capture for the result bundle.
                final String finalRemarks = remarks;
                ImLoginUtil.getInstance().getIMKit().getContactService().chgContactRemark(mEntity.getUserId(),
                        Constants.ALIBAICHUAN_APP_KEY, remarks, new IWxCallback()
                {
                    @Override
                    public void onSuccess(Object... objects)
                    {
                        // The toast is posted to the UI thread, so it can show no matter which
                        // thread delivers the callback.
                        ImRemarkActivity.this.runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ToastUtil.showShort(ImRemarkActivity.this, getString(R.string.square_home_btn_contacts_remark_name_success));
                            }
                        });
                        // The result is set and the activity finished directly in the callback,
                        // not inside the posted Runnable.
                        Bundle mBundle = new Bundle();
                        mBundle.putString("remarks", finalRemarks);
                        readyGoBackResult(RESULT_CODE, mBundle);
                        finish();
                    }

                    @Override
                    public void onError(int i, String s)
                    {
                        // On failure nothing is returned and the activity stays open, so the user
                        // can edit and confirm again.
                        ImRemarkActivity.this.runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ToastUtil.showShort(ImRemarkActivity.this, getString(R.string.square_home_btn_contacts_remark_name_fail));
                            }
                        });
                    }

                    @Override
                    public void onProgress(int i)
                    {

                    }
                });
                break;
            default:
                break;
        }

    }
}
