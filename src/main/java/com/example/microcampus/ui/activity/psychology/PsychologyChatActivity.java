/*
 * Shows one reservation's chat with the teacher: a header built from the PsychologyDetailsEntity
 * passed in the extras, a message list and an input bar. loadData shows the messages cached in
 * PsychologyChatDB under the reservation's detail id. While the activity is started, a Timer polls
 * the server every 3 seconds and appends new messages to both the list and the cache. Messages are
 * sent through push, from the send button or from the PsychologyChatWindow popup, and on success
 * the lines the server returns are appended and cached the same way.
 */
package com.example.microcampus.ui.activity.psychology;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.PsychologyAPIPresent;
import com.example.microcampus.db.PsychologyChatDB;
import com.example.microcampus.dialog.PsychologyChatWindow;
import com.example.microcampus.entity.PsychologyDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PsychologyChatActivity extends BaseActivity {
    RoundedImageView ivMyReservationHead;
    TextView tvMyReservationName;
    TextView tvMyReservationTeacher;
    TextView tvMyReservationTime;

    /**
     * Read from the "entity" extra; its detail id keys every request and the local cache.
     */
    private PsychologyDetailsEntity psychologyDetailsEntity;
    RecyclerView recyclerChat;
    PsychologyChatAdapter adapter;
    /**
     * Header, shown only when an entity was passed in.
     */
    LinearLayout ll_chat_top;
    /**
     * Input bar; hidden while the popup editor is open and shown again when the popup hands its
     * text back.
     */
    LinearLayout ll_chat_bottom;
    TextView tvChatContent;

    PsychologyChatWindow chatWindow;
    private Timer mTimer;
    private TimerTask mTimerTask;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_psychology_chat;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGreenTitleShow();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.psychology_title), 0);
        // The title falls back to the generic chat string when there is no entity or no
        // appointment name.
        if (psychologyDetailsEntity != null && !TextUtils.isEmpty(psychologyDetailsEntity.getAppoint_name())) {
            toolbarTitle.setText(psychologyDetailsEntity.getAppoint_name());
        } else {
            toolbarTitle.setText(R.string.chat);
        }
        chatWindow = new PsychologyChatWindow(this);
        chatWindow.setOnClickListener(new PsychologyChatWindow.OnClickListener() {
            @Override
            public void onChatMsg(String content) {
                // Sending from the popup uses the same push path as the send button, but without
                // the empty-text check in onViewClicked.
                push(content);
            }

            @Override
            public void setTvContent(String content) {
                // Copies the popup's draft back into the bar and reshows the bar that
                // onViewClicked hid.
                tvChatContent.setText(content);
                ll_chat_bottom.setVisibility(View.VISIBLE);
            }
        });
        recyclerChat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (psychologyDetailsEntity != null) {
            ll_chat_top.setVisibility(View.VISIBLE);
            ILFactory.getLoader().loadNet(ivMyReservationHead, psychologyDetailsEntity.getTeacherAvatar(), new ILoader.Options(R.mipmap.head_icon, R.mipmap.head_icon));
            if (!TextUtils.isEmpty(psychologyDetailsEntity.getDetail_date())) {
                // The time label joins the formatted detail date, two spaces and the section time;
                // a blank date leaves the label empty even if a section time exists.
                tvMyReservationTime.setText(BaseTools.GetSStoMD1(psychologyDetailsEntity.getDetail_date()) + "  " + psychologyDetailsEntity.getSection_time());
            } else
                tvMyReservationTime.setText("");
            if (!TextUtils.isEmpty(psychologyDetailsEntity.getTeacher_name())) {
                tvMyReservationTeacher.setText(psychologyDetailsEntity.getTeacher_name());
            } else tvMyReservationTeacher.setText("");
            if (!TextUtils.isEmpty(psychologyDetailsEntity.getAppoint_name())) {
                tvMyReservationName.setText(psychologyDetailsEntity.getAppoint_name());
            } else tvMyReservationName.setText("");
        } else {
            ll_chat_top.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        // Show the locally cached chat history first
        List<String> list = PsychologyChatDB.getPsychologyChatDB(this).getChatList(psychologyDetailsEntity.getDetail_id());
        if (list != null) {
            // The adapter receives the number of cached messages and the teacher avatar; scrolling
            // to the last index brings the newest message into view.
            adapter = new PsychologyChatAdapter(this, list.size(), psychologyDetailsEntity.getTeacherAvatar());
            recyclerChat.setAdapter(adapter);
            adapter.setData(list);
            recyclerChat.scrollToPosition(adapter.getDataSource().size() - 1);
        } else {
            // With no cache, the adapter starts with a count of 0 and no data.
            adapter = new PsychologyChatAdapter(this, 0, psychologyDetailsEntity.getTeacherAvatar());
            recyclerChat.setAdapter(adapter);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        psychologyDetailsEntity = (PsychologyDetailsEntity) extras.getSerializable("entity");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chat_content:
                // Opens the popup editor above the bar with the current text and hides the bar
                // until setTvContent brings it back; a popup that is already showing is left as it
                // is.
                if (chatWindow != null && !chatWindow.isShowing()) {
                    chatWindow.showAsDropUp(ll_chat_bottom, tvChatContent.getText().toString());
                    ll_chat_bottom.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_chat_send:
                String content = tvChatContent.getText().toString();
                // Blank text is rejected with a toast and never reaches the server.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(this, getString(R.string.cant_not_send_empty));
                    return;
                }
                push(content);
                break;
        }
    }

    private void push(String content) {
        HttpPost.getStringData(this, PsychologyAPIPresent.chartPush(psychologyDetailsEntity.getDetail_id(), content), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                String resultCode = FastJsonTo.StringToObject(PsychologyChatActivity.this, result, String.class, "result");
                // Only a "result" field equal to "1" counts as sent; any other value leaves the
                // list and the typed text unchanged and shows nothing.
                if (!TextUtils.isEmpty(resultCode) && "1".equals(resultCode)) {
                    // The lines in the response's "content" field go to both the list and the
                    // cache, and the input is cleared only after that.
                    List<String> list = FastJsonTo.StringToList(PsychologyChatActivity.this, result, String.class, "content");
                    adapter.addData(list);
                    PsychologyChatDB.getPsychologyChatDB(PsychologyChatActivity.this).addChatList(psychologyDetailsEntity.getDetail_id(), list);
                    recyclerChat.scrollToPosition(adapter.getDataSource().size() - 1);
                    tvChatContent.setText("");
                }
            }

            @Override
            public void fail(String error) {
                // A network failure shows a generic send-failed toast rather than the error text,
                // and keeps the typed text.
                ToastUtil.showShort(PsychologyChatActivity.this, getString(R.string.send_fail));
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Polling runs only between onStart and onStop.
        startTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    // Polls for new chat messages every 3 seconds
    private void startTimer() {
        // Each start after a stop creates a new Timer and TimerTask, because cancelled ones cannot
        // be rescheduled.
        if (this.mTimer == null) {
            this.mTimer = new Timer();
        }
        if (this.mTimerTask == null) {
            this.mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    setNewChat();
                }
            };
        }
        // The first poll runs immediately, then one runs every 3000 ms on the timer's background
        // thread.
        if (this.mTimer != null && this.mTimerTask != null)
            this.mTimer.schedule(mTimerTask, 0, 3 * 1000);
    }

    private void setNewChat() {
        // Each poll asks for new messages for this reservation; a null or empty reply changes
        // nothing, and failures are ignored, so the next tick simply tries again.
        HttpPost.getStringData(this, PsychologyAPIPresent.chartInfo(psychologyDetailsEntity.getDetail_id()), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<String> list = FastJsonTo.StringToList(PsychologyChatActivity.this, result, String.class);
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    PsychologyChatDB.getPsychologyChatDB(PsychologyChatActivity.this).addChatList(psychologyDetailsEntity.getDetail_id(), list);
                    recyclerChat.scrollToPosition(adapter.getDataSource().size() - 1);
                }
            }

            @Override
            public void fail(String error) {

            }

            @Override
            public void before() {

            }
        });
    }

    private void stopTimer() {
        // Each field is checked for null before cancelling, so a second stop does nothing.
        if (this.mTimer != null) {
            this.mTimer.cancel();
            this.mTimer = null;
        }
        if (this.mTimerTask != null) {
            this.mTimerTask.cancel();
            this.mTimerTask = null;
        }
    }
}
