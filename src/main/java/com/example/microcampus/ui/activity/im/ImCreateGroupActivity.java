/*
 * First step of creating a group. The screen has a name field and a description field. Both filter
 * out emoji. The toolbar's right button checks that both are filled, packs them into an
 * ImCreateGroupEntity and opens ImSelectFriendActivity with it in a bundle. If either field is
 * empty, a hint toast is shown and the screen stays as it is.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImCreateGroupEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

/**
 * 创建群
 */

public class ImCreateGroupActivity extends BaseActivity implements View.OnClickListener{
    EditText etName;

    EditText etDes;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_create_group;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The title bar and its right-hand text button are made visible here; the right button is
        // the only click this activity handles.
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_create_group_title);

        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.square_home_create_group_confirm);
        tvToolbarRight.setOnClickListener(this);

        TextUtil.setEmojiFilter(etName);
        TextUtil.setEmojiFilter(etDes);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_toolbar_right:
                // The name is checked before the description, so when both are empty only the name
                // hint appears.
                if (TextUtils.isEmpty(etName.getText())){
                    ToastUtil.showShort(this, getString(R.string.square_home_create_group_hint_name));
                    return;
                }
                if (TextUtils.isEmpty(etDes.getText())){
                    ToastUtil.showShort(this, getString(R.string.square_home_create_group_hint_des));
                    return;
                }

                ImCreateGroupEntity entity = new ImCreateGroupEntity();
                entity.setName(etName.getText().toString());
                entity.setDes(etDes.getText().toString());

                Bundle bundle = new Bundle();
                // The next screen reads the entity under this key. ImContactsAdapter uses the same
                // key for an ImContactsEntity, so the receiving screen decides what type to
                // expect.
                bundle.putSerializable("SQUARE_CREATE_GROUP_ENTITY", entity);
                readyGoThenKill(ImSelectFriendActivity.class, bundle);
                break;
        }
    }
}
