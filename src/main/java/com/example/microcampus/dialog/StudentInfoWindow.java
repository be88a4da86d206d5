/*
 * Shows one Hierarchy entry's avatar, name, label and info in a full-width popup laid over an
 * anchor view, and dims the activity window while it is open. showAsDropDown fills the views and
 * remembers the entry's position. A tap on the item row dismisses the popup, and onDismiss then
 * restores the window alpha and hands that position to the OnClickListener. The class extends
 * PopupWindow, but the inner popupWindow is what is shown.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.utils.TextUtil;

public class StudentInfoWindow extends PopupWindow implements PopupWindow.OnDismissListener{

    private PopupWindow popupWindow;

    private Activity context;

    /**
     * The position from the last showAsDropDown call, reported back by onDismiss; it is 0 until
     * then.
     */
    private int postion = 0;//选中的字段

    View view;

    ImageView ivHierarchyItemCheck,ivHierarchyItemPic;
    TextView tvHierarchyItemPeopletitle,tvHierarchyItemPeoplelabel,tvHierarchyItemPeopleinfo2;
    RelativeLayout rlHierarchyItemPeople2;
    LinearLayout llItemHomeItem;

    public StudentInfoWindow(Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_hierarchy_blackshow, null);

        ivHierarchyItemCheck = (ImageView) view.findViewById(R.id.iv_hierarchy_item_check);
        ivHierarchyItemPic = (ImageView) view.findViewById(R.id.iv_hierarchy_item_pic);
        tvHierarchyItemPeopletitle = (TextView) view.findViewById(R.id.tv_hierarchy_item_peopletitle);
        tvHierarchyItemPeoplelabel = (TextView) view.findViewById(R.id.tv_hierarchy_item_peoplelabel);
        tvHierarchyItemPeopleinfo2 = (TextView) view.findViewById(R.id.tv_hierarchy_item_peopleinfo2);
        rlHierarchyItemPeople2 = (RelativeLayout) view.findViewById(R.id.rl_hierarchy_item_people2);
        llItemHomeItem = (LinearLayout) view.findViewById(R.id.ll_item_home_item);
        // The check icon in this layout is always hidden in this popup.
        ivHierarchyItemCheck.setVisibility(View.GONE);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        // Tapping the row closes the popup from inside, and like any other dismissal it goes
        // through onDismiss.
        llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }
    @Override
    public void onDismiss() {
        // Full opacity is restored before the listener runs, so the callback sees the window
        // undimmed.
        backgroundAlpha(1f);
        if (listener != null)
            listener.onClose(postion);
    }

    /**
     * Fills the views, then shows the popup with a vertical offset of minus the anchor's height.
     * showAsDropDown places a popup below the anchor's bottom edge, so this offset lines its top
     * up with the anchor's top; an anchor 200 px tall, for example, gives an offset of -200.
     */
    public void showAsDropDown(View parent, Hierarchy hierarchy, int postion) {
        this.postion = postion;
        // Loads the avatar from the network, with head_icon as the placeholder option.
        ILFactory.getLoader().loadNet(ivHierarchyItemPic, hierarchy.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        // TextUtils.isEmpty is true for both null and "", so a missing field shows blank text
        // instead of the previous entry's value.
        if (TextUtils.isEmpty(hierarchy.getName())) {
            tvHierarchyItemPeopletitle.setText("");
        } else {
            tvHierarchyItemPeopletitle.setText(hierarchy.getName());
        }
        if (TextUtils.isEmpty(hierarchy.getInfo())) {
            tvHierarchyItemPeopleinfo2.setText("");
        } else {
            // The info text goes through TextUtil.replaceToBlank with "-|-" before display.
            tvHierarchyItemPeopleinfo2.setText(TextUtil.replaceToBlank(hierarchy.getInfo(), "-|-"));
        }
        if (TextUtils.isEmpty(hierarchy.getLabel())) {
            tvHierarchyItemPeoplelabel.setText("");
        } else {
            tvHierarchyItemPeoplelabel.setText(hierarchy.getLabel());
        }

            //根据高度设置显示位置
            popupWindow.showAsDropDown(parent, 0,  0 - parent.getHeight());
            popupWindow.update();


        // A deeper dim than the pickers' 0.6; onDismiss sets the alpha back to 1.
        backgroundAlpha(0.3f);
    }

    /**
     * Optional; onDismiss skips the callback when it is null.
     */
    private OnClickListener listener;

    public interface OnClickListener {
        void onClose(int postion);
    }

    public void setOnClickListener(OnClickListener listeners) {
        listener = listeners;
    }
    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha)
    {
        // Sets the activity window's alpha and adds FLAG_DIM_BEHIND on each call without clearing
        // it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
