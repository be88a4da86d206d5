/*
 * Shows a full-width popup over an anchor view with one leave-school entry's selection icon and
 * its school, department and class lines, and dims the activity while the popup is open. The class
 * extends PopupWindow, but what appears on screen is a separate inner PopupWindow built in the
 * constructor. Closing that inner window calls onDismiss here, which restores the activity's
 * opacity and reports the position stored by the last showAsDropDown. Register the listener with
 * setOnClickListener before showing, or the close is not reported.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.LeaveSchoolListEntity;

public class LeaveSchoolFilterBlackShowWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private Activity context;
    private OnClickListener listener;
    private PopupWindow popupWindow;
    View view;
    ImageView ivIfChoose;//是否选择了这一个（一键离校专用）
    TextView tvClassName;//班级名字
    LinearLayout llItemHomeItem;
    /**
     * Position of the entry last passed to showAsDropDown; it is 0 until the first show, and
     * onDismiss reports whatever value it holds.
     */
    private int postion = 0;

    @Override
    public void onDismiss() {
        // Runs for every dismissal of the inner window, whether from a row tap or a tap outside,
        // so onClose receives the position however the popup was closed.
        backgroundAlpha(1.0f);
        if (listener != null) {
            listener.onClose(postion);
        }
    }

    public interface OnClickListener {
        void onClose(int postion);
    }

    public LeaveSchoolFilterBlackShowWindow(Activity activity) {
        this.context = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_leave_school_blackshow, null);
        ivIfChoose = view.findViewById(R.id.iv_dialog_leave_school_filter_ifChoose);
        tvClassName = view.findViewById(R.id.tv_dialog_leave_school_filter_className);
        llItemHomeItem = view.findViewById(R.id.ll_dialog_leave_school_blackshow);
        // The inner window is what gets shown and dismissed. Its width matches the parent and its
        // height wraps the inflated layout.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setTouchable(true);
        //这里必须要为popupwindow设置获取焦点,这样才可点击popupwindow之外,让其消失
        popupWindow.setFocusable(true);
        //当PopupWindow消失时恢复背景透明度
        popupWindow.setOnDismissListener(this);
        // A tap on the row only closes the popup; the result reaches the caller through onDismiss
        // and onClose.
        llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * The entity must be non-null. Example: with departments_name2 set, the text has four lines
     * (school, department, department 2, class); when it is empty it has three.
     */
    public void showAsDropDown(View parent, LeaveSchoolListEntity entity, int postion) {
        this.postion = postion;
        ivIfChoose.setImageResource(entity.isIfChoose() ? R.mipmap.icon_choose_black : R.mipmap.icon_nochoose);
        if (!TextUtils.isEmpty(entity.getDepartments_name2())) {
            tvClassName.setText(entity.getSchool_name() + "\n" + entity.getDepartments_name() + "\n" + entity.getDepartments_name2() + "\n" + entity.getClass_name());
        } else {
            tvClassName.setText(entity.getSchool_name() + "\n" + entity.getDepartments_name() + "\n" + entity.getClass_name());
        }
        // 所谓showAsDropDown的位置，就是相对于某个View之下开始显示，所以有很多重载方法，可以依据自己的情况调用
        popupWindow.showAsDropDown(parent, 0, 0 - parent.getHeight()); //向上偏移parent的高度，覆盖在parent上
        // 刷新状态
        popupWindow.update();
        //popupwindow弹出背景变暗
        backgroundAlpha(0.3f);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    //显示popupwindow时,让背景变暗
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so 0.3 fades everything behind the popup
        // and 1.0 restores it. FLAG_DIM_BEHIND is added on every call and never cleared.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
