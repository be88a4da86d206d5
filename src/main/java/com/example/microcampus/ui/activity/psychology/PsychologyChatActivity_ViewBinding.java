/*
 * Binds PsychologyChatActivity's header, list, bar and input views from a root view and routes
 * clicks on the content and send views to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as the root. Each lookup requires its view to be present. unbind
 * clears every field and detaches both listeners, then refuses any later call.
 */
package com.example.microcampus.ui.activity.psychology;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class PsychologyChatActivity_ViewBinding implements Unbinder {
    private PsychologyChatActivity target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners.
     */
    private View view2131298962;
    private View view2131298963;

    public PsychologyChatActivity_ViewBinding(PsychologyChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PsychologyChatActivity_ViewBinding(final PsychologyChatActivity target, View source) {
        this.target = target;

        target.ivMyReservationHead = Utils.findRequiredViewAsType(source, R.id.iv_my_reservation_head, "field 'ivMyReservationHead'", RoundedImageView.class);
        target.tvMyReservationName = Utils.findRequiredViewAsType(source, R.id.tv_my_reservation_name, "field 'tvMyReservationName'", TextView.class);
        target.tvMyReservationTeacher = Utils.findRequiredViewAsType(source, R.id.tv_my_reservation_teacher, "field 'tvMyReservationTeacher'", TextView.class);
        target.tvMyReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_my_reservation_time, "field 'tvMyReservationTime'", TextView.class);
        target.recyclerChat = Utils.findRequiredViewAsType(source, R.id.recycler_chat, "field 'recyclerChat'", RecyclerView.class);
        target.ll_chat_top = Utils.findRequiredViewAsType(source, R.id.ll_chat_top, "field 'll_chat_top'", LinearLayout.class);
        target.ll_chat_bottom = Utils.findRequiredViewAsType(source, R.id.ll_chat_bottom, "field 'll_chat_bottom'", LinearLayout.class);
        // The content view is looked up once and serves both as the tvChatContent field and as a
        // click source.
        view2131298962 = Utils.findRequiredView(source, R.id.tv_chat_content, "field 'tvChatContent' and method 'onViewClicked'");
        target.tvChatContent = Utils.castView(view2131298962, R.id.tv_chat_content, "field 'tvChatContent'", TextView.class);
        // DebouncingOnClickListener passes a click on only if no debounced click was handled since
        // the main thread last ran its queued work, so near-simultaneous taps reach onViewClicked
        // once.
        view2131298962.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The send view has no field; it is bound only for its click handler.
        view2131298963 = Utils.findRequiredView(source, R.id.tv_chat_send, "method 'onViewClicked'");
        view2131298963.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PsychologyChatActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMyReservationHead = null;
        target.tvMyReservationName = null;
        target.tvMyReservationTeacher = null;
        target.tvMyReservationTime = null;
        target.recyclerChat = null;
        target.ll_chat_top = null;
        target.ll_chat_bottom = null;
        target.tvChatContent = null;

        // Listeners are detached so the views no longer reference this binding or the activity.
        view2131298962.setOnClickListener(null);
        view2131298962 = null;
        view2131298963.setOnClickListener(null);
        view2131298963 = null;
    }
}
