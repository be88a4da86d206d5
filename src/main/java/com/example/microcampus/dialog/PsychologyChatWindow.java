/*
 * Shows a bottom-anchored input popup for typing a chat message. showAsDropUp fills the box with a
 * draft, shows the popup at the bottom of the given view's window and brings up the soft keyboard.
 * Sending a non-empty message hands it to the registered OnClickListener, clears the box and
 * closes the popup. Closing for any reason reports whatever text remains back through
 * setTvContent, so the caller can keep an unsent draft. Everything is shown through the inner
 * popupWindow built in the constructor, not through the PopupWindow this class extends.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ToastUtil;

public class PsychologyChatWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private Activity context;
    private PopupWindow popupWindow;
    View view;
    EditText etChatContent;
    TextView tvChatSend;
    private OnClickListener listener;
    Handler handler = new Handler();
    public PsychologyChatWindow(final Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_psychology_chat, null);
        // Full width, with the height wrapping the layout; the transparent background together
        // with setFocusable lets the EditText take keyboard input and lets outside touches close
        // the popup.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Only one soft-input mode is stored, so this adjust-resize value replaces the one set
        // just above, and the popup resizes to stay above the keyboard.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Every dismissal is routed to onDismiss below, which hands the leftover text back to the
        // listener.
        popupWindow.setOnDismissListener(this);
        etChatContent = (EditText) view.findViewById(R.id.et_chat_content);
        tvChatSend = (TextView) view.findViewById(R.id.tv_chat_send);


        etChatContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Runs after every change, including setText from showAsDropUp, so the caret stays at
            // the end: a 12-character draft ends with the caret at index 12.
            @Override
            public void afterTextChanged(Editable editable) {
                //设置光标位置
                etChatContent.setSelection(editable.length());
            }
        });

        tvChatSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String content=etChatContent.getText().toString();
                // Empty input only shows a toast; the popup stays open.
                if(TextUtils.isEmpty(content)){
                    ToastUtil.showShort(context,context.getString(R.string.cant_not_send_empty));
                    return;
                }
                // Without a listener the text is neither sent nor cleared, but the popup still
                // closes and onDismiss has no one to report to.
                if(listener!=null){
                    listener.onChatMsg(content);
                    // Clearing before dismiss matters: onDismiss then reports an empty string
                    // instead of saving the message that was just sent as a draft.
                    etChatContent.setText("");
                    listener.setTvContent("");
                }
                popupWindow.dismiss();
            }
        });
    }


    @Override
    public void onDismiss() {
        // Also runs right after a send, when the box has just been cleared.
        if(listener!=null){
            listener.setTvContent(etChatContent.getText().toString());
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {

        //发送文字
        void onChatMsg(String msg);
        //重置文字
        void setTvContent(String tvContent);
    }

    public void showAsDropUp(View v, String content) {
        etChatContent.setText(content);
        //弹出输入法窗口
       popupInputMethodWindow();
        // Shown at the bottom of the window that v belongs to, with zero offsets.
        popupWindow.showAtLocation(v, Gravity.BOTTOM,0, 0);
    }
    /**
     * 设置输入法显示在窗口之上
     */
    private void popupInputMethodWindow() {
        // Even with a zero delay, the runnable is queued and runs only after the current call
        // finishes, so showAsDropUp has already shown the popup when the keyboard is toggled.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) etChatContent.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state: it shows the keyboard when it is
                // hidden, but hides it if it is already up.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }
}
