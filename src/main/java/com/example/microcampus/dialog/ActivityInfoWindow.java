/*
 * Shows a small menu of up to six text actions in an inner PopupWindow and reports which one was
 * tapped through onItemClickListener as an item code. The constructor inflates the layout, sends
 * every item's clicks to this class's onClick, and hides or shows items based on the type argument
 * and Constants.SCHOOL_ID. The setShow methods can then change single items before showAsDropDown
 * is called. Each tap first dismisses the inner popup and then, if a listener was set, passes the
 * code listed in the field comment.
 */
package com.example.microcampus.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.paopao.BubbleLinearLayout;

public class ActivityInfoWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * The window that is actually displayed; every show, dismiss and setting call in this class
     * goes to this instance rather than to the PopupWindow this class extends.
     */
    private PopupWindow popupWindow;
    private Activity context;
    private View view;
    private TextView tv_sign,tv_answer,tv_publish_sign,tv_apply,tv_connect,tv_approval;
    // onClickItem: 0-点评，1-签到，2发布签到，3-我要报名,4-发布人联系方式,5-审批
    private int type = 0;
    private BubbleLinearLayout bubble_layout;
    private onItemClickListener mListener;

    public interface onItemClickListener {
        void onClickItem(int position);
    }
    @SuppressLint("InflateParams")
    public ActivityInfoWindow(Activity context,int type) {
        this.context = context;
        this.type = type;
        view = LayoutInflater.from(context).inflate(R.layout.window_activity_info, null);
        bubble_layout = (BubbleLinearLayout) view.findViewById(R.id.bubble_window_activity);

        tv_sign = (TextView)view.findViewById(R.id.tv_window_activity_info_sign);
        tv_answer = (TextView)view.findViewById(R.id.tv_window_activity_info_answer);
        tv_publish_sign = (TextView)view.findViewById(R.id.tv_window_activity_info_publish_sign);
        tv_apply = (TextView)view.findViewById(R.id.tv_window_activity_info_apply);
        tv_connect = (TextView)view.findViewById(R.id.tv_window_activity_info_connect);
        tv_approval = (TextView)view.findViewById(R.id.tv_window_activity_info_approval_history);


        tv_sign.setOnClickListener(this);
        tv_answer.setOnClickListener(this);
        tv_apply.setOnClickListener(this);
        tv_publish_sign.setOnClickListener(this);
        tv_connect.setOnClickListener(this);
        tv_approval.setOnClickListener(this);

        // Relabels the answer item for this school id; the click code it reports is still 0.
        if(Constants.SCHOOL_ID.equals("31000")){
            tv_answer.setText("测评历史");
        }
        if (type == 1){
            tv_answer.setVisibility(View.GONE);
            tv_apply.setVisibility(View.GONE);
            // The approval item is made visible only here, for type 1 and these school ids;
            // otherwise it keeps the layout's visibility, except that type 2 hides it.
            if (Constants.SCHOOL_ID.equals("31000")||Constants.SCHOOL_ID.equals("6000")){
                tv_approval.setVisibility(View.VISIBLE);
            }
        }else if(type == 2){
            tv_answer.setVisibility(View.GONE);
            tv_sign.setVisibility(View.GONE);
            tv_apply.setVisibility(View.VISIBLE);
            tv_approval.setVisibility(View.GONE);
        }
        bubble_layout.setArrowOffset(view.getWidth()-50);

        // The transparent background lets the bubble layout draw its own shape, and this class is
        // the popup's dismiss listener, whose handler does nothing.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * These setters run after the constructor's type rules, so calling them overrides those
     * choices; there is no such setter for the approval item.
     */
    public void setShowSign(boolean isShow) {
        if (isShow) {
            tv_sign.setVisibility(View.VISIBLE);
        } else {
            tv_sign.setVisibility(View.GONE);
        }
    }

    public void setShowAnswer(boolean isShow) {
        if (isShow) {
            tv_answer.setVisibility(View.VISIBLE);
        } else {
            tv_answer.setVisibility(View.GONE);
        }
    }

    public void setShowPublishSign(boolean isShow) {
        if (isShow) {
            tv_publish_sign.setVisibility(View.VISIBLE);
        } else {
            tv_publish_sign.setVisibility(View.GONE);
        }
    }

    public void setShowApply(boolean isShow) {
        if (isShow) {
            tv_apply.setVisibility(View.VISIBLE);
        } else {
            tv_apply.setVisibility(View.GONE);
        }
    }

    public void setShowConnect(boolean isShow) {
        if (isShow) {
            tv_connect.setVisibility(View.VISIBLE);
        } else {
            tv_connect.setVisibility(View.GONE);
        }
    }


    @Override
    public void showAsDropDown(View parent) {
        // From API 24 on, the popup is placed at explicit screen coordinates: x comes from the
        // screen width minus the popup's width and a 10 px margin, and y sits just below the
        // anchor, e.g. an anchor at screen y 200 with height 60 gives y 260. Older versions use
        // the plain drop-down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int y = location[1];
            popupWindow.showAtLocation(parent,
                    Gravity.NO_GRAVITY, ScreenUtil.getScreenWidth() -popupWindow.getWidth() - 10, y + parent.getHeight());
        } else {
            popupWindow.showAsDropDown(parent);
        }
        // Focus and outside touch are set after showing, so update() is needed to apply them to
        // the window already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    @Override
    public void onClick(View v) {
        // Codes do not follow layout order: sign reports 1 and answer reports 0. Because the menu
        // is dismissed before the callback, the listener always sees it closed.
        if (v ==tv_sign){
            popupWindow.dismiss();
            if (mListener != null) {
                mListener.onClickItem(1);
            }
        }else if (v ==tv_answer){
            popupWindow.dismiss();
            if (mListener != null) {
                mListener.onClickItem(0);
            }
        }else if(v == tv_publish_sign){
            popupWindow.dismiss();
            if(mListener != null){
                mListener.onClickItem(2);
            }
        }else if(v == tv_apply){
            popupWindow.dismiss();
            if(mListener != null){
                mListener.onClickItem(3);
            }
        }else if(v == tv_connect){
            popupWindow.dismiss();
            if(mListener != null){
                mListener.onClickItem(4);
            }
        }else if (v ==tv_approval){
            popupWindow.dismiss();
            if (mListener != null){
                mListener.onClickItem(5);
            }
        }
    }


    @Override
    public void onDismiss() {

    }
}
