/*
 * Presents a bottom-aligned list of ListItemEntity rows in a PopupWindow, dims the activity while
 * it is open, and reports the last tapped row index when OK is tapped. Row taps update pos and the
 * adapter. OK passes pos to the listener and dismisses, and every dismissal runs onDismiss, which
 * restores the activity's opacity.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.ListItemEntity;
import com.example.microcampus.ui.activity.mywashgold.ResumeAddressAdapter;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

public class ResumeAddressWindow implements PopupWindow.OnDismissListener {

    private Activity context;
    View view;
    ResumeAddressAdapter addressAdapter;
    private PopupWindow popupWindow;
    private OnItemClickListener listener;
    private TextView tv_Ok;
    private ListView expandableListView;
    /**
     * Starts at 0 and is never reset, so OK with no row tapped reports 0, and a later showing of
     * the same instance reports the row tapped last time.
     */
    private int pos = 0;

    String address = "";

    public ResumeAddressWindow(final Activity context, final List<ListItemEntity> list) {
        this.context = context;

        view = LayoutInflater.from(context).inflate(R.layout.dialog_resume_address, null);
        expandableListView = (ListView) view.findViewById(R.id.ex_list);

        addressAdapter = new ResumeAddressAdapter(context, list);
        expandableListView.setAdapter(addressAdapter);

        expandableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addressAdapter.setPos(position);
                pos = position;

            }
        });

        tv_Ok = (TextView) view.findViewById(R.id.tv_main_wheel_complete);
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickOKPop(pos);
                }
                popupWindow.dismiss();
            }
        });


        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams
                .WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));  //要为popWindow设置一个背景才有效
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Routing every dismissal through onDismiss, whether by OK, back press or an outside
        // touch, keeps the dimming from outliving the popup.
        popupWindow.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClickOKPop(int position);
    }

    public void showAsDropDown(View parent) {
        // Measure specs of 0 are UNSPECIFIED, so the view reports its natural height; y = screen
        // height minus that height puts the popup's bottom at the screen's bottom, e.g. 1920 − 700
        // = 1220.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // The activity window drops to 60% opacity while the popup, a separate window, stays
        // opaque.
        backgroundAlpha(0.6f);
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha 透明值
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the attributes of the activity's window, not the popup's; 1 is fully opaque and
        // 0.6 is the value used while showing.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
