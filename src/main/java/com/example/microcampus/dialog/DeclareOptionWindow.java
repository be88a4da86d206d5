/*
 * Shows a list of StyleItemLabelEntity options in a white popup just below an anchor view and
 * reports which row was tapped. mPosition holds the last tapped row across shows, and the adapter
 * marks it as chosen each time the list is shown again. A tap updates mPosition and the adapter,
 * calls the listener, and dismisses, and onDismiss then restores the activity's alpha.
 */
package com.example.microcampus.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.ui.activity.twoclass.teacher.DeclareOptionAdapter;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DeclareOptionWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Last tapped row, starting at the first; it persists across shows of the same window.
     */
    private int mPosition = 0;
    View view;
    private DeclareOptionAdapter adapter;
    private List<StyleItemLabelEntity> list = new ArrayList<>();
    ListView lvList;
    LinearLayout llItemHomeItem;
    private PopupWindow popupWindow;
    private Activity context;

    private OnClickListener listener;

    public DeclareOptionWindow(Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_declare_option, null);
        lvList = view.findViewById(R.id.lv_declare_option_list);
        llItemHomeItem = view.findViewById(R.id.ll_item_home_item);
        adapter = new DeclareOptionAdapter(context);
        lvList.setAdapter(adapter);//给listView填充item数据
        // The height is a fixed two fifths of the screen, in integer arithmetic: a 1920-pixel
        // screen gives 768.
        popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight()*2/5);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setTouchable(true);//触摸弹出框
        popupWindow.setFocusable(true);//聚焦
        popupWindow.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        //当PopupWindow消失时透明度恢复
        backgroundAlpha(1F);
    }

    public interface OnClickListener {
        void onClose(int p);
    }

    // 接口回调点击事件，暴露给外部接收。
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void showAsDropDown(View parent, List<StyleItemLabelEntity> list){
        this.list = list;
        // The remembered choice is passed to the adapter before the new list is.
        adapter.setChoosePos(mPosition);
        adapter.setList(list);
        // Set again on every show; the listener it calls has no null check, so setOnClickListener
        // must be called first.
        lvList. setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPosition = position;
                adapter.setChoosePos(position);
                adapter.notifyDataSetChanged();
                listener.onClose(position);
                popupWindow.dismiss();
            }
        });

        // Opens 10dp below the anchor, with the dp value turned into pixels.
        popupWindow.showAsDropDown(parent, 0, ScreenUtil.dp2px(10F));

        popupWindow.update();
        // Dims the host to 30% until onDismiss restores it.
        backgroundAlpha(0.3f); //此处是自定义的透明度方法
    }

    /**
     * Sets the alpha of the host activity's window; setAttributes applies it, and FLAG_DIM_BEHIND
     * is added on every call.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
