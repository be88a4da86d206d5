/*
 * Connects a MyPartTimeJobInfoActivity to its inflated layout. The constructor looks up each
 * required view by resource id, casts it to the declared widget type and stores it in the
 * activity's fields. It also sends taps on seven views to the activity's single onViewClicked
 * handler. unbind clears those fields and detaches every listener. Binding must happen after the
 * activity's content view exists, and unbind may run only once per instance.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.lightnumtextview.LightNumTextView;

public class MyPartTimeJobInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and null afterwards, which is how a second unbind call is detected.
     */
    private MyPartTimeJobInfoActivity target;

    /**
     * Each clickable view is also kept here, apart from the activity's fields, so unbind can still
     * remove its listener after those fields are nulled; the top layout is held only here because
     * the activity has no field for it.
     */
    private View viewIvJobUserPhone;
    private View viewIvJobUserChat;
    private View viewTvJobTalkPersonNum;
    private View viewTvJobTalk;
    private View viewTvJobCancleSign;
    private View viewTvJobDelete;
    private View viewLlMyPartTimeJobTop;

    /**
     * Uses the window's decor view as the lookup root, so every id is searched across the whole
     * window; the activity must already have set its content view or the required-view lookups
     * fail.
     */
    public MyPartTimeJobInfoActivity_ViewBinding(MyPartTimeJobInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id or wrong widget type throws at once with the quoted description, such as
     * "field 'ivJobState'", in the message, so a changed layout id fails here rather than later as
     * a null field.
     */
    public MyPartTimeJobInfoActivity_ViewBinding(final MyPartTimeJobInfoActivity target, View source) {
        this.target = target;

        target.ivJobState = Utils.findRequiredViewAsType(source, R.id.iv_job_state, "field 'ivJobState'", TextView.class);
        target.ivJobUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_job_user_avatar, "field 'ivJobUserAvatar'", RoundedImageView.class);
        target.ivJobUserLable = Utils.findRequiredViewAsType(source, R.id.iv_job_user_lable, "field 'ivJobUserLable'", TextView.class);
        target.tvJobUserName = Utils.findRequiredViewAsType(source, R.id.tv_job_user_name, "field 'tvJobUserName'", TextView.class);
        target.tvJobTrustValue = Utils.findRequiredViewAsType(source, R.id.tv_job_trust_value, "field 'tvJobTrustValue'", TextView.class);
        // A view that needs both a field and a click handler is found untyped first and then cast,
        // so the same reference can carry the listener; the description names both the field and
        // the method for the error message.
        View iv_job_user_phone = Utils.findRequiredView(source, R.id.iv_job_user_phone, "field 'ivJobUserPhone' and method 'onViewClicked'");
        target.ivJobUserPhone = Utils.castView(iv_job_user_phone, R.id.iv_job_user_phone, "field 'ivJobUserPhone'", ImageView.class);
        viewIvJobUserPhone = iv_job_user_phone;
        // The debouncing listener ignores taps that arrive while an earlier tap is still being
        // handled, so a quick double tap runs onViewClicked once; the activity tells the views
        // apart by the view it receives.
        iv_job_user_phone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View iv_job_user_chat = Utils.findRequiredView(source, R.id.iv_job_user_chat, "field 'ivJobUserChat' and method 'onViewClicked'");
        target.ivJobUserChat = Utils.castView(iv_job_user_chat, R.id.iv_job_user_chat, "field 'ivJobUserChat'", ImageView.class);
        viewIvJobUserChat = iv_job_user_chat;
        iv_job_user_chat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFleamarketDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_fleamarket_details_address, "field 'tvFleamarketDetailsAddress'", LightNumTextView.class);
        target.llJobAddress = Utils.findRequiredViewAsType(source, R.id.ll_job_address, "field 'llJobAddress'", LinearLayout.class);
        target.tvJobDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_job_details_time, "field 'tvJobDetailsTime'", TextView.class);
        target.tvJobPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_job_people_num, "field 'tvJobPeopleNum'", TextView.class);
        target.tvJobIncome = Utils.findRequiredViewAsType(source, R.id.tv_job_income, "field 'tvJobIncome'", TextView.class);
        target.tvMyPartTimeJobDetailsIncomeUnit = Utils.findRequiredViewAsType(source, R.id.tv_my_part_time_job_details_income_unit, "field 'tvMyPartTimeJobDetailsIncomeUnit'", TextView.class);
        target.frameLayoutMapJob = Utils.findRequiredViewAsType(source, R.id.frame_layout_map_job, "field 'frameLayoutMapJob'", FrameLayout.class);
        target.tvJobSignTime = Utils.findRequiredViewAsType(source, R.id.tv_job_sign_time, "field 'tvJobSignTime'", TextView.class);
        target.tvJobSignPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_job_sign_personNum, "field 'tvJobSignPersonNum'", TextView.class);
        View tv_job_talk_personNum = Utils.findRequiredView(source, R.id.tv_job_talk_personNum, "field 'tvJobTalkPersonNum' and method 'onViewClicked'");
        target.tvJobTalkPersonNum = Utils.castView(tv_job_talk_personNum, R.id.tv_job_talk_personNum, "field 'tvJobTalkPersonNum'", TextView.class);
        viewTvJobTalkPersonNum = tv_job_talk_personNum;
        tv_job_talk_personNum.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tv_job_talk = Utils.findRequiredView(source, R.id.tv_job_talk, "field 'tvJobTalk' and method 'onViewClicked'");
        target.tvJobTalk = Utils.castView(tv_job_talk, R.id.tv_job_talk, "field 'tvJobTalk'", TextView.class);
        viewTvJobTalk = tv_job_talk;
        tv_job_talk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tv_job_cancle_sign = Utils.findRequiredView(source, R.id.tv_job_cancle_sign, "field 'tvJobCancleSign' and method 'onViewClicked'");
        target.tvJobCancleSign = Utils.castView(tv_job_cancle_sign, R.id.tv_job_cancle_sign, "field 'tvJobCancleSign'", TextView.class);
        viewTvJobCancleSign = tv_job_cancle_sign;
        tv_job_cancle_sign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewJobTalk = Utils.findRequiredViewAsType(source, R.id.recyclerView_job_talk, "field 'recyclerViewJobTalk'", RecyclerView.class);
        target.llJobBottomOne = Utils.findRequiredViewAsType(source, R.id.ll_job_bottom_one, "field 'llJobBottomOne'", LinearLayout.class);
        View tv_job_delete = Utils.findRequiredView(source, R.id.tv_job_delete, "field 'tvJobDelete' and method 'onViewClicked'");
        target.tvJobDelete = Utils.castView(tv_job_delete, R.id.tv_job_delete, "field 'tvJobDelete'", TextView.class);
        viewTvJobDelete = tv_job_delete;
        tv_job_delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llJobPeopleNum = Utils.findRequiredViewAsType(source, R.id.ll_job_people_num, "field 'llJobPeopleNum'", LinearLayout.class);
        // This view has no activity field, so it is only looked up, stored for unbind and given
        // the shared click handler; its error text names only the method.
        View ll_my_part_time_job_top = Utils.findRequiredView(source, R.id.ll_my_part_time_job_top, "method 'onViewClicked'");
        viewLlMyPartTimeJobTop = ll_my_part_time_job_top;
        ll_my_part_time_job_top.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyPartTimeJobInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references into the view tree.
        target.ivJobState = null;
        target.ivJobUserAvatar = null;
        target.ivJobUserLable = null;
        target.tvJobUserName = null;
        target.tvJobTrustValue = null;
        target.ivJobUserPhone = null;
        target.ivJobUserChat = null;
        target.tvFleamarketDetailsAddress = null;
        target.llJobAddress = null;
        target.tvJobDetailsTime = null;
        target.tvJobPeopleNum = null;
        target.tvJobIncome = null;
        target.tvMyPartTimeJobDetailsIncomeUnit = null;
        target.frameLayoutMapJob = null;
        target.tvJobSignTime = null;
        target.tvJobSignPersonNum = null;
        target.tvJobTalkPersonNum = null;
        target.tvJobTalk = null;
        target.tvJobCancleSign = null;
        target.recyclerViewJobTalk = null;
        target.llJobBottomOne = null;
        target.tvJobDelete = null;
        target.llJobPeopleNum = null;

        // Each anonymous listener captures the activity, so removing it breaks the link from the
        // view back to the activity; the stored view reference is then released too.
        viewIvJobUserPhone.setOnClickListener(null);
        viewIvJobUserPhone = null;
        viewIvJobUserChat.setOnClickListener(null);
        viewIvJobUserChat = null;
        viewTvJobTalkPersonNum.setOnClickListener(null);
        viewTvJobTalkPersonNum = null;
        viewTvJobTalk.setOnClickListener(null);
        viewTvJobTalk = null;
        viewTvJobCancleSign.setOnClickListener(null);
        viewTvJobCancleSign = null;
        viewTvJobDelete.setOnClickListener(null);
        viewTvJobDelete = null;
        viewLlMyPartTimeJobTop.setOnClickListener(null);
        viewLlMyPartTimeJobTop = null;
    }
}
