/*
 * Lets the user send a friend request, through the instant-messaging contact service, to the
 * person chosen in the search results. The person arrives as a serializable extra, and the screen
 * pre-fills an editable verification message. The toolbar's right button sends the request with
 * addContact. Its callback posts back to the UI thread, finishing the screen on success and
 * showing the returned message on error.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ImSearchPeopleEntity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

public class ImSearchApplyActivity extends BaseActivity {
    private final String TAG = ImSearchApplyActivity.class.getSimpleName();
    @BindView(R.id.et_im_search_apply_verify)
    EditText etImVerify;
    @BindView(R.id.iv_im_search_apply_verify_delete)
    ImageView ivImVerifyDelete;
    private ImSearchPeopleEntity mEntity;//传进来的被加人信息对象

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_search_apply;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the entity under the key ImSearchAdapter writes; if the entity is absent, mEntity
        // stays null and the send button does nothing.
        mEntity = (ImSearchPeopleEntity) extras.get("SQUARE_SEARCH_APPLY_ENTITY");

    }

    @Override
    protected void initViewsAndEvents() {
        // Shows the shared title bar and turns its right-hand text into the send button.
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_search_people_apply_title);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.square_home_search_people_apply_send);
        //填写默认验证信息
        if (!TextUtils.isEmpty(Constants.NICKNAME)) {
            // The default message is the prefix string followed by the nickname, or by the user
            // code when no nickname is set.
            etImVerify.setText(getString(R.string.square_home_search_people_apply_verify_pre) + Constants.NICKNAME);
        } else {
            etImVerify.setText(getString(R.string.square_home_search_people_apply_verify_pre) + Constants.USER_CODE);
        }
        // Puts the cursor after the pre-filled text so that typing appends to it.
        etImVerify.setSelection(etImVerify.getText().length());
        //清空验证信息
        ivImVerifyDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etImVerify.setText("");
            }
        });
        //发送验证
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEntity != null) {
                    IYWContactService service = ImLoginUtil.getInstance().getIMKit().getContactService();
                    String verifyMessage;
                    // An empty field still sends a message, because the fixed empty-verification
                    // string takes its place.
                    if (!TextUtils.isEmpty(etImVerify.getText())) {
                        verifyMessage = etImVerify.getText().toString();
                    } else {
                        verifyMessage = mContext.getString(R.string.square_home_search_people_apply_verify_empty);
                    }
                    // Sends the request to the person's apay id under the app key, with an empty
                    // third argument and the chosen message.
                    service.addContact(
                            mEntity.getApay_id(),
                            Constants.ALIBAICHUAN_APP_KEY
                            , ""
                            , verifyMessage
                            , new IWxCallback() {
                                @Override
                                public void onSuccess(Object... objects) {
                                    // runOnUiThread runs the toast and finish on the main thread,
                                    // whichever thread delivers the callback.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showShort(mContext, mContext.getString(R.string.square_home_search_apply));
                                            finish();
                                        }
                                    });
                                }

                                @Override
                                public void onError(int code, final String message) {
                                    // On error the screen stays open and shows the service's
                                    // message, so the user can edit the text and send again.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showShort(mContext, message);
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int progress) {
                                }
                            }
                    );
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
