/*
 * Lets the user add or edit one work-experience entry and send it to the server. An entry and its
 * list position can arrive in the extras, and loadData copies the entry's company, position,
 * salary and description into the four inputs. The save button runs the field checks in
 * onViewClicked, and only then does save post the typed text together with the entry's wh_id. A
 * blank wh_id is treated as a new entry by the messages shown. Once the server answers "1", the
 * edited entry and its position go back to the caller under result code 1003 and the screen
 * closes.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.entity.WorkExperienceEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ClearEditText;

/**
 *  修改工作经历
 */
public class ModifyWorkActivity extends BaseActivity {

    /**
     * Assigned by ModifyWorkActivity_ViewBinding, so these are package-private and stay null until
     * binding runs and again after unbind.
     */
    TextView tvResumeModifySave;
    ClearEditText tvWorkExperienceCorporateName;
    ClearEditText tvWorkExperiencePositionName;
    ClearEditText tvWorkExperiencePositionSalary;
    EditText tvWorkExperienceIndroduce;

    private int pos_key = -1;//数据在list中的索引
    // A new entry (opened without extras) starts empty.
    private WorkExperienceEntity workExperienceEntity = new WorkExperienceEntity();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_modify_work;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If no "work" entry was passed, the entity is replaced below with an empty one, so save
        // and its callback always have an object to fill.
        workExperienceEntity = (WorkExperienceEntity) extras.getSerializable("work");
        // getInt yields 0 when POSITION is absent; the value is only handed back unchanged in the
        // result bundle.
        pos_key = extras.getInt("POSITION");
        if(workExperienceEntity==null){
            workExperienceEntity = new WorkExperienceEntity();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.modify_resume);
    }

    @Override
    protected void loadData() {
        if(workExperienceEntity!=null){
            // An empty or null value clears the input rather than leaving any earlier text in it;
            // the same pattern repeats for the other three fields.
            if(!TextUtils.isEmpty(workExperienceEntity.getCompany_name())){
                tvWorkExperienceCorporateName.setText(workExperienceEntity.getCompany_name());
            }else{
                tvWorkExperienceCorporateName.setText("");
            }

            if(!TextUtils.isEmpty(workExperienceEntity.getWork_name())){
                tvWorkExperiencePositionName.setText(workExperienceEntity.getWork_name());
            }else{
                tvWorkExperiencePositionName.setText("");
            }

            if(!TextUtils.isEmpty(workExperienceEntity.getSalary())){
                tvWorkExperiencePositionSalary.setText(workExperienceEntity.getSalary());
            }else{
                tvWorkExperiencePositionSalary.setText("");
            }

            if(!TextUtils.isEmpty(workExperienceEntity.getContent())){
                tvWorkExperienceIndroduce.setText(workExperienceEntity.getContent());
            }else{
                tvWorkExperienceIndroduce.setText("");
            }

        }
    }

    private void save(){

        // The first argument is the entry's wh_id, or "" when it has none; the same request is
        // used for both adding and editing.
        HttpPost.getDataDialog(this, MyGoldApiPresent.EditWorkHistory(
                workExperienceEntity!=null&&!TextUtils.isEmpty(workExperienceEntity.getWh_id())? workExperienceEntity.getWh_id():
                        "", tvWorkExperienceCorporateName.getText().toString(),
                tvWorkExperiencePositionName.getText().toString(), tvWorkExperiencePositionSalary.getText().toString(),
                tvWorkExperienceIndroduce.getText().toString()), new SuccessListenter() {
            @Override
            public void success(String successString) {
                // The response is parsed to a plain String, and only "1" counts as success; any
                // other value, including a null parse, takes the failure branch.
                String result = FastJsonTo.StringToObject(ModifyWorkActivity.this, successString, String.class);
                if ("1".equals(result)) {
                    // The toast wording depends on whether the entry had a wh_id: with one it
                    // reports an edit, and without one it reports an addition.
                    if(workExperienceEntity!=null&&!TextUtils.isEmpty(workExperienceEntity.getWh_id())){
                        ToastUtil.showShort(ModifyWorkActivity.this, getString(R.string.fix_success));
                    }else{
                        ToastUtil.showShort(ModifyWorkActivity.this, getString(R.string.add_success));
                    }
                    // The edited text is copied into the entity before it is returned, so the
                    // caller receives the new values; wh_id is not updated here.
                    workExperienceEntity.setWork_name(tvWorkExperiencePositionName.getText().toString());
                    workExperienceEntity.setSalary(tvWorkExperiencePositionSalary.getText().toString());
                    workExperienceEntity.setCompany_name(tvWorkExperienceCorporateName.getText().toString());
                    workExperienceEntity.setContent(tvWorkExperienceIndroduce.getText().toString());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("work", workExperienceEntity);
                    bundle.putInt("POSITION", pos_key);
                    // The entry and its POSITION travel back under result code 1003, and finish
                    // then closes the screen.
                    readyGoBackResult(1003, bundle);
                    finish();
                } else {
                    if(workExperienceEntity!=null&&!TextUtils.isEmpty(workExperienceEntity.getWh_id())){
                        ToastUtil.showShort(ModifyWorkActivity.this, getString(R.string.modify_fail));
                    }else{
                        ToastUtil.showShort(ModifyWorkActivity.this, getString(R.string.add_fail));
                    }

                }

            }
            @Override
            public void fail(String msg) {
                ToastUtil.showShort(ModifyWorkActivity.this, msg);
            }
        });
    }

    /**
     * The inputs are checked in this order: company, position, salary, description. The first
     * empty one shows its own hint as the toast and stops, so save runs only when all four hold
     * text. The binding also routes clicks on the position name and salary inputs here, but they
     * match no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resume_modify_save:
                if(TextUtils.isEmpty(tvWorkExperienceCorporateName.getText().toString())){
                    ToastUtil.showShort(ModifyWorkActivity.this, tvWorkExperienceCorporateName.getHint().toString());
                    return;
                }

                if(TextUtils.isEmpty(tvWorkExperiencePositionName.getText().toString())){
                    ToastUtil.showShort(ModifyWorkActivity.this, tvWorkExperiencePositionName.getHint().toString());
                    return;
                }

                if(TextUtils.isEmpty(tvWorkExperiencePositionSalary.getText().toString())){
                    ToastUtil.showShort(ModifyWorkActivity.this, tvWorkExperiencePositionSalary.getHint().toString());
                    return;
                }

                if(TextUtils.isEmpty(tvWorkExperienceIndroduce.getText().toString())){
                    ToastUtil.showShort(ModifyWorkActivity.this, tvWorkExperienceIndroduce.getHint().toString());
                    return;
                }

                save();

                break;
        }
    }
}
