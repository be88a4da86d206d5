/*
 * Shows a list of ClassifyEntity items in an inner PopupWindow that fills its parent, styled as a
 * dropdown below an anchor view. Tapping a row goes through the adapter's close callback, which
 * stores the row index, passes the entity to the registered listener and dismisses the popup.
 * Showing switches the optional TextView to a down icon and darker text, and dismissing restores
 * the up icon and lighter text. setOnItemClickListener must be called before a row is tapped,
 * because the callback calls the listener directly.
 */
package com.example.microcampus.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.ui.activity.goods.ListViewAdapter;

import java.util.List;

public class TimeWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private Activity context;
    ListView listView;
    private View view;
    private OnItemClickListener listener;
    private PopupWindow popupWindow;
    private ListViewAdapter adapter;
    private int position = 0;
    private TextView textView;

    public TimeWindow(final Activity context, final List<ClassifyEntity> classList, TextView textView) {
        this.context = context;
        this.textView = textView;
        view = LayoutInflater.from(context).inflate(R.layout.window_time, null);
        listView = (ListView) view.findViewById(R.id.lv_window_list);
        // The adapter gets the starting index 0, and later selections update only this field.
        adapter = new ListViewAdapter(context, position);
        listView.setAdapter(adapter);
        adapter.setData(classList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // Rows report selection through this adapter callback, not through the ListView item
        // listener above.
        adapter.setOnCloseListener(new ListViewAdapter.onCloseListener() {
            @Override
            public void onDetails(int positio) {
                position = positio;
                listener.onClickOKPop(classList.get(positio));

                // Dismissing runs onDismiss, which resets the TextView.
                popupWindow.dismiss();
            }
        });
        setPopConfig();
    }

    private void setPopConfig() {
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null transparent background, with focusable and outside-touchable set, lets an
        // outside touch or the back key close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(this);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Runs on every dismissal of the inner popup, whether from a row tap or an outside touch.
     */
    @Override
    public void onDismiss() {
        if (null != textView) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_job_up);
            // setCompoundDrawables uses the drawable's own bounds, so they are set first or the
            // icon may not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setTextColor(context.getResources().getColor(R.color.main_black_9));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickCall) {
        this.listener = onItemClickCall;
    }


    public interface OnItemClickListener {
        void onClickOKPop(ClassifyEntity classifyEntity);

    }

    @Override
    public void showAsDropDown(View view) {
        // On API 24 and higher, the drop position is computed: with the anchor's top at 300 px and
        // height 120, the popup's top is placed at 420 with x at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            //获取在整个屏幕内view的位置
            view.getLocationOnScreen(location);

            //获取控件的高度
            int height = view.getHeight();

            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + height);
        } else {
            popupWindow.showAsDropDown(view);
        }
        popupWindow.update();
        if (null != textView) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_job_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setTextColor(context.getResources().getColor(R.color.main_black));
        }


    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float alpha) {
        // Sets the window alpha from 0 to 1 on the host activity's window and turns on dimming
        // behind it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

}
