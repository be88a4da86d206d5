/*
 * Loads one counselling appointment by id and aid and shows the teacher, avatar, appointment name,
 * date and time slot, with a single action button whose meaning depends on type. With type 0 the
 * button books the slot; on result 1 a success dialog shows the server message and closes the
 * screen when confirmed. With any other type the button cancels: on result 1 the entity's status
 * is set to 3, the button is recomputed and a PsychologyEventBus event is posted for the
 * reservation screen. The button stays hidden until a load succeeds, and onClick also ignores taps
 * while entity is null.
 */
package com.example.microcampus.ui.activity.psychology;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.PsychologyAPIPresent;
import com.example.microcampus.dialog.PsychologySubscribeSuccessDialog;
import com.example.microcampus.entity.PsychologyDetailsEntity;
import com.example.microcampus.entity.PsychologyEventBus;
import com.example.microcampus.entity.PsychologyMsg;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 预约详情：type 0（从日历进入）可预约，type 1（从我的预约进入）未开始时可取消预约，
 * 取消后通知 MyReservationActivity 更新该行
 */
public class PsychologyDetailsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivAvatar;
    private TextView tvTeacher;
    private TextView tvName;
    private TextView tvDate;
    private TextView tvTime;
    private TextView tvButton;

    /**
     * 0 means booking mode; every other value is treated as cancel mode by both setButton and
     * onClick.
     */
    private int type = 0;
    private String id = "";     //did
    /**
     * Sent together with id on the details, booking and cancel requests.
     */
    private String aid = "";
    /**
     * Replaced by each load's parse result, so it is null before the first load and after a reply
     * that fails to parse.
     */
    private PsychologyDetailsEntity entity;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt returns 0 when the extra is missing, which selects booking mode.
        type = extras.getInt("type");
        id = extras.getString("id", "");
        aid = extras.getString("aid", "");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_psychology_details;
    }

    @Override
    protected boolean setOtherStatusBar() {
        // Colours the status bar to match the psychology title bar.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.psychology_title), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGreenTitleShow();
        toolbarTitle.setText("预约详情");
        ivAvatar = (ImageView) findViewById(R.id.iv_psychology_details_avatar);
        tvTeacher = (TextView) findViewById(R.id.tv_psychology_details_teacher);
        tvName = (TextView) findViewById(R.id.tv_psychology_details_name);
        tvDate = (TextView) findViewById(R.id.tv_psychology_details_date);
        tvTime = (TextView) findViewById(R.id.tv_psychology_details_time);
        tvButton = (TextView) findViewById(R.id.tv_psychology_details_button);
        tvButton.setOnClickListener(this);
        // Stays hidden until setButton runs after a successful load.
        tvButton.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, PsychologyAPIPresent.getAppointIndex(id, aid), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // entity is assigned even when parsing yields null, and onClick then ignores taps.
                entity = FastJsonTo.StringToObject(PsychologyDetailsActivity.this, result, PsychologyDetailsEntity.class);
                if (entity == null) {
                    showEmpty(getString(R.string.not_data), 0);
                    return;
                }
                ILFactory.getLoader().loadNet(ivAvatar, entity.getTeacherAvatar(), new ILoader.Options(R.mipmap.head_icon));
                // Null text fields become empty strings so the views never show stale or null
                // text.
                tvTeacher.setText(entity.getTeacher_name() == null ? "" : entity.getTeacher_name());
                tvName.setText(entity.getAppoint_name() == null ? "" : entity.getAppoint_name());
                // GetSStoYMD is called only when detail_date is non-empty; otherwise the view is
                // blank.
                tvDate.setText(TextUtils.isEmpty(entity.getDetail_date()) ? "" : BaseTools.GetSStoYMD(entity.getDetail_date()));
                tvTime.setText(entity.getSection_time() == null ? "" : entity.getSection_time());
                setButton();
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    private void setButton() {
        // Booking mode always shows the button. Cancel mode shows it only while current_status is
        // below 2: status 1 shows cancel, while status 2, or the 3 set after cancelling, hides it.
        if (type == 0) {
            tvButton.setVisibility(View.VISIBLE);
            tvButton.setText("预约");
        } else if (entity.getCurrent_status() < 2) {
            tvButton.setVisibility(View.VISIBLE);
            tvButton.setText(R.string.cancel_subscribe);
        } else {
            tvButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores taps from other views and taps made before the details are available.
        if (v != tvButton || entity == null) {
            return;
        }
        if (type == 0) {
            HttpPost.getDataDialog(this, PsychologyAPIPresent.appointConfirm(id, aid), new SuccessListenter() {
                @Override
                public void success(String result) {
                    // A reply that does not parse into a PsychologyMsg is dropped silently.
                    PsychologyMsg msg = FastJsonTo.StringToObject(PsychologyDetailsActivity.this, result, PsychologyMsg.class);
                    if (msg == null) {
                        return;
                    }
                    // Only result 1 counts as booked. Any other result shows the server message as
                    // a toast when there is one.
                    if (msg.getResult() == 1) {
                        PsychologySubscribeSuccessDialog dialog = new PsychologySubscribeSuccessDialog(PsychologyDetailsActivity.this);
                        dialog.setOnClickListener(new PsychologySubscribeSuccessDialog.onClickListener() {
                            @Override
                            public void onOkClick() {
                                // Confirming the success dialog closes the details screen.
                                finish();
                            }
                        });
                        dialog.showDialog(msg.getMsg());
                    } else if (!TextUtils.isEmpty(msg.getMsg())) {
                        ToastUtil.showShort(PsychologyDetailsActivity.this, msg.getMsg());
                    }
                }

                @Override
                public void fail(String error) {
                    ToastUtil.showShort(PsychologyDetailsActivity.this, error);
                }
            });
        } else {
            HttpPost.getDataDialog(this, PsychologyAPIPresent.appointCancel(id, aid), new SuccessListenter() {
                @Override
                public void success(String result) {
                    PsychologyMsg msg = FastJsonTo.StringToObject(PsychologyDetailsActivity.this, result, PsychologyMsg.class);
                    // A null message changes nothing, so the button stays in cancel mode.
                    if (msg == null) {
                        return;
                    }
                    // The server message is shown whether or not the cancel succeeded.
                    if (!TextUtils.isEmpty(msg.getMsg())) {
                        ToastUtil.showShort(PsychologyDetailsActivity.this, msg.getMsg());
                    }
                    if (msg.getResult() == 1) {
                        // Status 3 is not below 2, so setButton hides the button and a second
                        // cancel cannot be sent from this screen.
                        entity.setCurrent_status(3);
                        setButton();
                        PsychologyEventBus event = new PsychologyEventBus();
                        // ac names the screen the event is meant for. State 3 and the entity's
                        // message count go with it through the default EventBus to its
                        // subscribers.
                        event.setAc("ui.activity.psychology.MyReservationActivity");
                        event.setState(3);
                        event.setCount(entity.getMessage_count());
                        EventBus.getDefault().post(event);
                    }
                }

                @Override
                public void fail(String error) {
                    ToastUtil.showShort(PsychologyDetailsActivity.this, error);
                }
            });
        }
    }
}
