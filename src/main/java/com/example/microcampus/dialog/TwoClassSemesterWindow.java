/*
 * A dropdown list of semester codes sits under an anchor view. The adapter turns codes of the form
 * four-digit year plus suffix into readable labels. A tap passes the raw code to the listener and
 * closes the list. A width of 0 means a third of the screen. showAsDropDown positions and dims the
 * activity, and onDismiss restores it.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

//校历-教学日历-日历学期选择框
public class TwoClassSemesterWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private View view;
    private ListView listView;

    private PopupWindow popupWindow;
    private Activity context;
    private onClickListener mListener;
    //接收传过来的数据
    private List     <String> list;
    /**
     * This default is overwritten in the constructor, which applies its own zero check.
     */
    private int width = ScreenUtil.getScreenWidth() / 3;

    public TwoClassSemesterWindow(Activity context, final List<String> list, int width) {
        this.context = context;
        this.list = list;
        this.width = width;
        // A width of 0 is replaced by a third of the screen. Any other value is kept as given,
        // including MATCH_PARENT, which the adapter checks to choose text alignment.
        if (width == 0) {
            this.width = ScreenUtil.getScreenWidth() / 3;
        }
        //实例化一个窗口并配置
        this.view = LayoutInflater.from(context).inflate(R.layout.window_two_class_semester, null);
        listView = view.findViewById(R.id.listview_two_class_semester);
        listView.setAdapter(new ListViewAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // With no listener set, a tap does nothing and the list stays open.
                if (mListener != null) {
                    mListener.onItemClick(list.get(position));//点击条目后，选择的项传过去设置当前tv文字
                    popupWindow.dismiss();//点击后pop dismiss
                }

            }
        });
        // The visible popup is this inner window, sized to the chosen width and wrapping its
        // content. Its background is fully transparent.
        popupWindow = new PopupWindow(view, this.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(this);
        // Resets the activity to full opacity before anything is shown.
        backgroundAlpha(1f);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    class ListViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder viewHolder;
            View view = null;
            // A view is inflated only when there is none to recycle. Gravity is set only at that
            // point, so recycled views keep the alignment they were given when created.
            if (convertView == null) {
                viewHolder = new MyViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.pop_two_class_semester, null);
                viewHolder.tvSemester = view.findViewById(R.id.tv_pop_two_class_semester);
                // For school id "31000", rows are left-aligned when the window is full width and
                // centered otherwise. Every other school gets centered rows.
                if (Constants.SCHOOL_ID.equals("31000")) {
                    if (TwoClassSemesterWindow.this.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                        viewHolder.tvSemester.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    } else {
                        viewHolder.tvSemester.setGravity(Gravity.CENTER);
                    }
                } else {
                    viewHolder.tvSemester.setGravity(Gravity.CENTER);
                }
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (MyViewHolder) view.getTag();
            }
            String item = list.get(position);
            // For school id "31000", a code longer than four characters becomes a year range.
            // "202001" becomes "2020~2021(上)", and any suffix other than "01" gives "(下)". Codes
            // of four characters or fewer get no new text.
            if (Constants.SCHOOL_ID.equals("31000")) {
                if (item.length() > 4) {
                    if ("01".equals(item.substring(4))) {
                        viewHolder.tvSemester.setText(item.substring(0, 4) + "~" + (Integer.parseInt(item.substring(0, 4)) + 1) + "(上)");
                    } else {
                        viewHolder.tvSemester.setText(item.substring(0, 4) + "~" + (Integer.parseInt(item.substring(0, 4)) + 1) + "(下)");
                    }
                }
            } else {
                // For other schools the code must have at least four characters. "202001" becomes
                // "2020 · 一学期", and any other suffix becomes "2020 · 二学期".
                if ("01".equals(item.substring(4))) {
                    viewHolder.tvSemester.setText(item.substring(0, 4) + " · "+"一学期");
                } else {
                    viewHolder.tvSemester.setText(item.substring(0, 4) + " · "+"二学期");
                }
            }


            return view;
        }

    }

    private class MyViewHolder {
        TextView tvSemester;//校历
    }

    public interface onClickListener {
        public void onItemClick(String text);
    }

    public void setOnClickListener(onClickListener listener) {

        this.mListener = listener;
    }

    /**
     * 设置popwindow显示位置
     *
     * @param parent
     */
    @Override
    public void showAsDropDown(View parent) {
        // On API 24 and above the position is worked out by hand. x is the anchor's x within its
        // parent, and y is the anchor's top on screen plus its height plus 8dp. Example: top 300,
        // height 120, density 3 gives y = 300 + 120 + 24 = 444. Older versions use the standard
        // drop-down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int y = location[1];
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, (int) parent.getX(), y + parent.getHeight() + ScreenUtil.dp2px(8));
        } else {
            popupWindow.showAsDropDown(parent);
        }

        // update() applies these settings to the window that is already showing.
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
    public void backgroundAlpha(float bgAlpha) {
        // Alpha 0.6 dims the activity while the list shows, and onDismiss sets it back to 1.
        // FLAG_DIM_BEHIND stays set after the first call.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
