/*
 * Shows a full-screen transparent popup with a comment field and a send button, and opens the soft
 * keyboard shortly after it appears. Send passes the trimmed text to the comment listener, clears
 * the field and dismisses; if the text is empty it shows a toast instead. Tapping the popup's
 * content container closes the keyboard, drops the draft and dismisses. The popup actually shown
 * is the inner popupWindow built in setPopConfig, not this object itself.
 */
package com.example.microcampus.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

/**
 * 评论弹窗 -- 易分
 */
public class CommentWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private Activity context;
    private PopupWindow popupWindow;
    private OnClickCommentListener listener;
    View view;

    private EditText editText;
    private TextView textView;
    private RelativeLayout relativeLayout;


    public CommentWindow(final Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.comment_window, null);
        // Must run after view is inflated, because the inner popup wraps that view.
        setPopConfig();
        relativeLayout = view.findViewById(R.id.rl_popwindow_content);
        editText =view.findViewById(R.id.et_easy_details_send);
        textView =view.findViewById(R.id.tv_easy_details_send);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is what gets checked and sent, so whitespace-only input counts
                // as empty and shows the toast. The listener is called with no null check, so it
                // must be set first.
                if(!TextUtils.isEmpty(editText.getText().toString().trim())){
                    listener.onComment(editText.getText().toString().trim());
                    // The field is cleared before dismissing so the next opening starts empty.
                    editText.setText("");
                    popupWindow.dismiss();
                }else {
                    ToastUtil.showShort(context,"请输入评论内容");
                }
            }
        });
        // The container fills the full-screen popup, so tapping its area closes the keyboard,
        // discards the draft and dismisses.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.closeKeyBord(context);
                editText.setText("");
                popupWindow.dismiss();
            }
        });
    }

    private void setPopConfig() {
        // Full-screen and transparent, so the space around the input acts as a tap-to-close area.
        popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the mode set just above, so ADJUST_RESIZE is the mode in effect.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

    }

    @Override
    public void onDismiss() {
    }

    public void setOnClickCommentListener(OnClickCommentListener listener) {
        this.listener = listener;
    }

    public interface OnClickCommentListener {
        void onComment(String content);
    }

    public void showAsDropUp(View view) {
        // The keyboard request is posted with a 150 ms delay, so it runs after the popup below is
        // shown in this same call. new Handler() binds to the calling thread's Looper.
        openKeyboard(new Handler(), 150);
        this.view.measure(0, 0);
        int height = this.view.getMeasuredHeight();
        int navigationBarHeight = ScreenUtil.getNavigationBarHeight();

        // Anchored through the passed-in view, whose window token belongs to the hosting window.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    private void openKeyboard(Handler mHandler, int delay) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //弹出键盘
                BaseTools.openKeyBord(context);
            }
        }, delay);
    }
}
