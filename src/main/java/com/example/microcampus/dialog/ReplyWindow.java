/*
 * Shows a full-screen reply input popup anchored to the bottom of a parent view, opens the soft
 * keyboard shortly after, and passes the trimmed text to an OnItemClickListener when send is
 * tapped. The constructor inflates reply_window and builds an inner PopupWindow around it.
 * showAsDropUp displays that inner popup, and taps on the popup's root view close it.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

public class ReplyWindow extends PopupWindow implements PopupWindow.OnDismissListener{


    private Activity context;
    View view;
    /**
     * The PopupWindow actually shown; it is created in setPopConfig from the constructor, so it
     * exists before any click handler can run.
     */
    private PopupWindow popupWindow;
    private TextView textView;
    private EditText editText;
    private OnItemClickListener listener;

    public ReplyWindow(final Activity context){
        this.context = context;

        view = LayoutInflater.from(context).inflate(R.layout.reply_window, null);

        setPopConfig();

        editText = (EditText) view.findViewById(R.id.et_easy_details_send);
        textView = (TextView) view.findViewById(R.id.tv_easy_details_send);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed before both the check and the send, so input of only spaces
                // shows the toast, and "  hi " is sent as "hi".
                if(!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    listener.onReplySend(editText.getText().toString().trim());

                    // The field is cleared only after a successful send, so the next showing
                    // starts empty.
                    editText.setText("");
                    popupWindow.dismiss();
                }else{
                    ToastUtil.showShort(context,context.getString(R.string.input_your_talk));
                }
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    private void setPopConfig() {
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));  //要为popWindow设置一个背景才有效
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);
        // Focusable is needed for the EditText in the popup to receive keyboard input.
        popupWindow.setFocusable(true);  //设置PopupWindow可获得焦点
        popupWindow.setOutsideTouchable(true);  //设置PopupWindow外部可触摸
    }

    /**
     * Must be set before send is tapped with non-empty text, since the send handler calls it
     * directly.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onReplySend(String s);
    }

    public void showAsDropUp(View parent) {
        // The keyboard request is posted 150 ms ahead on a new Handler, so it runs after this
        // method has shown the popup.
        openKeyboard(new Handler(),150);
        view.measure(0,0);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    private void openKeyboard(Handler mHandler, int time) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseTools.openKeyBord(context);
            }
        }, time);
    }

    @Override
    public void onDismiss() {

    }
}
