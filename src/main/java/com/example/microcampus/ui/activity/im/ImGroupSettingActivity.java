/*
 * Controls how one group's messages arrive. A switch blocks the group entirely, and a spinner,
 * shown only while the group is not blocked, picks between receiving with alerts and receiving
 * without them. When the bundle's group id is positive, initViewsAndEvents loads the tribe, and
 * initMsgRecFlags first copies the tribe's stored receive type into the switch and spinner and
 * only then attaches listeners. Each later user change calls blockTribe, unblockTribe or
 * receiveNotAlertTribeMsg and reports the outcome with a toast posted to the main thread. The
 * controls are not reset when a call fails.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.BindView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.example.microcampus.R;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

public class ImGroupSettingActivity extends BaseActivity {


    @BindView(R.id.sw_im_group_setting_shield)
    Switch swShield;//屏蔽群所有消息

    @BindView(R.id.rl_im_group_setting_message_parent)
    RelativeLayout rlMessageParent;

    @BindView(R.id.sp_im_group_setting_message)
    Spinner spMessageSetting;//消息接收设置

    /**
     * -1 when the bundle lacks the key, which initViewsAndEvents treats as no group.
     */
    private long  groupId ;
    private YWTribe tribe;
    private IYWTribeService tribeService;//群管理

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_setting;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // A missing key yields -1, so the positive-id check in initViewsAndEvents skips loading.
        groupId = bundle.getLong("SQUARE_GROUP_ID", -1);//群组id
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_group_setting_title);
        // With an id of zero or below, no tribe is loaded and no listeners are attached, so the
        // controls keep their layout defaults and changes send nothing.
        if (groupId>0) {
            tribeService = ImLoginUtil.getInstance().getIMKit().getTribeService();
            tribe = tribeService.getTribe(groupId);
            initMsgRecFlags();
        }
    }

    private void initMsgRecFlags() {
        // Read once from the loaded tribe; the switch below handles only the values 0, 1 and 2.
        int msgRecFlags= tribe.getMsgRecType();
        // Spinner positions are fixed by the listener below: position 0 means receive with alerts
        // and position 1 means receive without alerts.
        String[] state= getResources().getStringArray(R.array.im_group_setting);
        ArrayAdapter<String> stringArrayAdapter= new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,state);
        //设置一下下拉的样式
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //把适配器加入下拉框
        spMessageSetting.setAdapter(stringArrayAdapter);
        // Type 0 turns the switch on, hides the panel and puts the spinner at 0. Type 1 turns the
        // switch off, shows the panel and puts the spinner at 1. Type 2 turns it off, shows the
        // panel and puts the spinner at 0. Any other value leaves the layout defaults. These calls
        // come before the listeners are attached, so they send nothing to the service.
        switch (msgRecFlags){
            case 0:{//屏蔽群消息
                swShield.setChecked(true);
                spMessageSetting.setSelection(0,false);
                rlMessageParent.setVisibility(View.GONE);
            }break;

            case 1:{//接收并不提醒
                swShield.setChecked(false);
                rlMessageParent.setVisibility(View.VISIBLE);
                spMessageSetting.setSelection(1,false);
            }break;

            case 2:{//接收并且提醒
                swShield.setChecked(false);
                rlMessageParent.setVisibility(View.VISIBLE);
                spMessageSetting.setSelection(0,false);
            }
        }
        // Position 0 sends unblockTribe and position 1 sends receiveNotAlertTribeMsg; any other
        // position does nothing.
        spMessageSetting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(i==0){//接收并提醒
                       // unblockTribe serves here as the "receive and alert" setting, the same
                       // call the switch makes when it is turned off.
                       tribeService.unblockTribe(tribe, new IWxCallback() {
                        @Override
                        public void onSuccess(Object... result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort(ImGroupSettingActivity.this,
                                            getString(R.string.square_home_group_setting_success));
                                }
                            });
                        }

                        @Override
                        public void onError(int errCode, String description) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort(ImGroupSettingActivity.this, getString(R.string.square_home_group_setting_fail));
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress) {
                        }
                    });
                }else if (i==1){//接收不提醒
                    tribeService.receiveNotAlertTribeMsg(tribe, new IWxCallback() {
                        @Override
                        public void onSuccess(Object... result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort(ImGroupSettingActivity.this,
                                            getString(R.string.square_home_group_setting_success));
                                }
                            });
                        }

                        @Override
                        public void onError(int errCode, String description) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort(ImGroupSettingActivity.this, getString(R.string.square_home_group_setting_fail));
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress) {
                        }
                    });
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Turning the switch on hides the spinner panel and blocks the group. Turning it off shows
        // the panel, unblocks the group and moves the spinner back to position 0, so the spinner
        // matches the alerting state that unblocking sets.
        swShield.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){//屏蔽
                    rlMessageParent.setVisibility(View.GONE);
                   tribeService.blockTribe(tribe,new IWxCallback() {
                        @Override
                        public void onSuccess(Object... result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort(ImGroupSettingActivity.this,
                                            getString(R.string.square_home_group_setting_success));
                                }
                            });
                        }

                        @Override
                        public void onError(int errCode, String description) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort(ImGroupSettingActivity.this, getString(R.string.square_home_group_setting_fail));
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress) {
                        }
                    });
                }else {   //不屏蔽
                    rlMessageParent.setVisibility(View.VISIBLE);
                   tribeService.unblockTribe(tribe,new IWxCallback() {
                        @Override
                        public void onSuccess(Object... result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort(ImGroupSettingActivity.this,
                                            getString(R.string.square_home_group_setting_success));
                                }
                            });
                        }

                        @Override
                        public void onError(int errCode, String description) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort(ImGroupSettingActivity.this, getString(R.string.square_home_group_setting_fail));
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress) {
                        }
                    });
                    // If the spinner was at position 1, this selection change also reaches the
                    // spinner listener, which sends its own unblockTribe for position 0.
                    spMessageSetting.setSelection(0);
                }
            }
        });
    }

    /**
     * Left empty because all state is read from the tribe service in initViewsAndEvents.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }


}
