/*
 * Shows a full-screen bottom popup where the user types a reason for a review decision and sends
 * it back together with the list position it was opened for. The constructor inflates the layout
 * and configures the inner popupWindow, which is the window actually shown and dismissed;
 * showAsDropUp records the position, schedules the soft keyboard and displays the popup. The send
 * button passes the trimmed reason and the stored position to the OnClickCommentListener. A tap on
 * the surrounding area closes the keyboard and discards the text.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

/**
 *   desc  审核
 */

public class ExamineWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private Activity context;
    private PopupWindow popupWindow;
    private OnClickCommentListener listener;
    /**
     * Written by showAsDropUp and read when send is tapped, so a send reports the position from
     * the latest show call.
     */
    private int position;

    View view;
    private RelativeLayout relativeLayout;
    private EditText editText;
    private TextView textView;

    public ExamineWindow(Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.examine_window, null);
        setPopConfig();
        relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_popwindow_content);
        editText = (EditText) view.findViewById(R.id.et_examine_send);
        textView = (TextView) view.findViewById(R.id.tv_examine_send);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty and only shows a toast, leaving the popup
                // open. The listener is not null-checked, so it must be registered before the
                // popup is shown.
                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    listener.onExamine(editText.getText().toString().trim(), position);
                    editText.setText("");
                    popupWindow.dismiss();
                } else {
                    ToastUtil.showShort(context, "请填写原因");
                }
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseTools.closeKeyBord(context);
                // Clearing the field on both exits means a reopened popup starts with an empty
                // input.
                editText.setText("");
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 配置PopWindow
     */
    private void setPopConfig() {
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //设置PopupWindow背景透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // PopupWindow keeps a single soft-input mode, so the next call replaces this value and
        // ADJUST_RESIZE is what takes effect, letting the content resize above the keyboard.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);
        //设置popupwindow可以获取焦点
        popupWindow.setFocusable(true);
        //点击外部popupwindow消失
        popupWindow.setOutsideTouchable(true);
    }

    public interface OnClickCommentListener {
        void onExamine(String msg, int pos);
    }

    public void setOnClickCommentListener(OnClickCommentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {

    }

    public void showAsDropUp(int position) {
        this.position = position;
        // The keyboard request is posted to run 150 ms later, after showAtLocation below has put
        // the focusable popup on screen.
        openKeyboard(new Handler(), 150);
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        int navigationBarHeight = ScreenUtil.getNavigationBarHeight();
        // Anchored at the bottom of the activity's window; the height values above do not affect
        // the placement.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    private void openKeyboard(final Handler handler, final int delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseTools.openKeyBord(context);
            }
        }, delayMillis);
    }
}
