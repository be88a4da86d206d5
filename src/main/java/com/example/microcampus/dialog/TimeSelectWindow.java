/*
 * A bottom-anchored popup with two wheel pickers chooses a start entry and an end entry, keeps the
 * end index at or above the start index, and hands both strings to a listener when OK is tapped.
 * The constructor fills both wheels from Utitle, selects index 72 on each and builds an inner
 * PopupWindow that holds the content. showAsDropDown shows that inner window and dims the
 * activity, and onDismiss restores full opacity. The OK handler calls the listener with no null
 * check, so setOnItemClickListener has to be called before the window is shown.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.wheel.Utitle;
import com.example.microcampus.widget.wheel.WheelPicker;

import java.util.List;

//时段选择框
public class TimeSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener, WheelPicker.OnItemSelectedListener
{

    private Activity context;
    private OnItemClickListener listener;
    View        view;
    WheelPicker wheelLft;
    WheelPicker wheelRight;

    List<String> leftList;
    List<String> rightList;
    TextView tv_Title;
    TextView tv_Ok;
    private PopupWindow popupWindow;

    /**
     * Indexes into leftList and rightList for the current selection. They start at 72 to match the
     * initial wheel positions, so tapping OK before any scroll reads the same entries the wheels
     * show.
     */
    private int left  = 72;
    private int right = 72;

    public TimeSelectWindow(Activity context, String title)
    {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_time_select, null);
        wheelLft = view.findViewById(R.id.main_wheel_left);
        leftList = Utitle.getHoursLeft();
        rightList = Utitle.getHoursRight();
        wheelLft.setData(leftList);
        wheelLft.setOnItemSelectedListener(this);
        wheelRight = view.findViewById(R.id.main_wheel_right);
        wheelRight.setData(rightList);
        wheelRight.setOnItemSelectedListener(this);
        wheelLft.setIndicator(true);
        wheelRight.setIndicator(true);
        // Kept equal to the field defaults above. Both lists must hold more than 72 entries, or
        // these indexes are out of range.
        wheelLft.setSelectedItemPosition(72);
        wheelRight.setSelectedItemPosition(72);

        tv_Title = view.findViewById(R.id.tv_pop_title);
        if (!TextUtils.isEmpty(title))
        {
            tv_Title.setText(title);
        } else
        {
            tv_Title.setText("");
        }

        tv_Ok = view.findViewById(R.id.tv_main_wheel_complete);
        tv_Ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The title shows the chosen pair as "from-to", and the listener gets the two raw
                // strings.
                String showTitle = leftList.get(left) + "-" + rightList.get(right);
                tv_Title.setText(showTitle);
                listener.onClickOKPop(leftList.get(left), rightList.get(right));
                popupWindow.dismiss();
            }
        });
        // The window that is actually displayed is this inner PopupWindow. It spans the full
        // width, and its height wraps the content.
        this.popupWindow = new PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));//设置背景
        this.popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        this.popupWindow.setTouchable(true); // 设置popupwindow可点击
        this.popupWindow.setFocusable(true); // 设置popupwindow焦点
        this.popupWindow.setOnDismissListener(this);// 监听popupwindow消失事件
    }

    @Override
    public void onDismiss()
    {
        // Runs on every kind of dismissal, whether OK or an outside touch, so the dim is always
        // lifted.
        backgroundAlpha(1f);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position)
    {
        // Keeps left <= right. Moving the left wheel past the right one drags the right wheel up
        // to the same index. Picking a right index at or below left pulls the left wheel down to
        // it. Example: left=80, the right wheel picks 75, so left becomes 75 and the range is
        // 75-75.
        if (picker == wheelLft)
        {
            left = position;

            //重新定位后，才能取到对应位置的数据
            if (right < left)
            {
                right = left;
                wheelRight.setSelectedItemPosition(left);
            }

        } else if (picker == wheelRight)
        {
            right = position;

            if (right <= left)
            {
                left = position;
                wheelLft.setSelectedItemPosition(left);
            }
        }

        //重新定位后，才能取到对应位置的数据
        if (leftList.size() > left && rightList.size() > right)
        {
            // The title is rebuilt only when both indexes are inside their lists.
            String showTitle = leftList.get(left) + "-" + rightList.get(right);
            tv_Title.setText(showTitle);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.listener = listener;
    }

    public interface OnItemClickListener
    {
        void onClickOKPop(String from, String to);
    }

    // 设置popwindow显示位置
    @Override
    public void showAsDropDown(View parent)
    {
        // 测量
        this.view.measure(0, 0);

        int height = this.view.getMeasuredHeight(); // 测量后的高度

        // NO_GRAVITY with y = screen height minus measured height pins the window to the bottom;
        // measure(0, 0) gives the unconstrained content height.
        this.popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - height);
        // The window is already showing at this point, so update() is needed for the new focus and
        // outside-touch settings to take effect.
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.update();
        // 设置背景是昏暗的
        backgroundAlpha(0.6f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha)
    {
        // Changes the alpha of the whole activity window: 0.6 while the popup shows and 1 on
        // dismiss. FLAG_DIM_BEHIND is added on each call and never cleared.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


}
