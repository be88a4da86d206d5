/*
 * Compound view used for both the error and the empty state: it inflates view_state into itself
 * and shows one icon and one line of message. Default text and a default icon are used when none
 * is given.
 */
package com.example.microcampus.ui.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.http.ErrorUtils;

public class StateView extends LinearLayout {
    Context context;

    public StateView(Context context) {
        super(context);
        this.context=context;
        setupView(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        setupView(context);
    }

    public StateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        setupView(context);
    }

    private void setupView(Context context) {
        // Inflating with this view as root makes the children of view_state children of this
        // LinearLayout before binding looks up iv_msg and tv_msg.
        inflate(context, R.layout.view_state, this);
        ButterKnife.bind(this);
    }

    /**
     * A null or empty msg shows the error_unknow string resource instead.
     */
    public void setMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        } else {
            tvMsg.setText(R.string.error_unknow);
        }
    }

    public void showError(String errorMsg) {
        setMsg(errorMsg);
        // ErrorUtils picks the icon from the raw errorMsg, which may still be null or empty even
        // though the text has fallen back to its default.
        ivMsg.setImageResource(ErrorUtils.getErrorImag(context,errorMsg));
    }

    public void showEempty(String msg, int resId) {
        // A null or empty msg is replaced by the not_data string, and a resId of 0 selects
        // icon_empty.
        setMsg(TextUtils.isEmpty(msg) ? context.getString(R.string.not_data) : msg);
        if (resId == 0) {
            ivMsg.setImageResource(R.mipmap.icon_empty);
        } else {
            ivMsg.setImageResource(resId);

        }
    }

    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
}
