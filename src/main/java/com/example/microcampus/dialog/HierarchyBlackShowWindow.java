/*
 * Overlays one hierarchy entry (avatar, name, info, label and a three-state check icon) on top of
 * an anchor view and dims the host activity. showAsDropDown fills the views from a Hierarchy,
 * stores the caller's position and shows the inner popupWindow. When that popup is dismissed,
 * whether by tapping the entry row or otherwise, onDismiss restores full opacity and reports the
 * stored position through OnClickListener.onClose. The class extends PopupWindow, but it displays
 * everything through the popupWindow field, and that popup is the one whose dismissal triggers
 * onDismiss.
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

public class HierarchyBlackShowWindow extends PopupWindow implements PopupWindow.OnDismissListener{
    ImageView ivHierarchyItemCheck;
    ImageView ivHierarchyItemPic;
    TextView tvHierarchyItemPeopletitle;
    TextView tvHierarchyItemPeoplelabel;
    TextView tvHierarchyItemPeopleinfo2;
    RelativeLayout rlHierarchyItemPeople2;
    LinearLayout llItemHomeItem;


    private Activity context;
    View view;

    private PopupWindow     popupWindow ;
    private OnClickListener listener ;
    /**
     * Holds the position given to the last showAsDropDown call and is returned in onClose. It is 0
     * if the popup closes before any show.
     */
    private int postion = 0 ;

    public HierarchyBlackShowWindow(Activity context) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_hierarchy_blackshow, null) ;
        ivHierarchyItemCheck = view.findViewById(R.id.iv_hierarchy_item_check);
        ivHierarchyItemPic = view.findViewById(R.id.iv_hierarchy_item_pic);
        tvHierarchyItemPeopletitle = view.findViewById(R.id.tv_hierarchy_item_peopletitle);
        tvHierarchyItemPeoplelabel = view.findViewById(R.id.tv_hierarchy_item_peoplelabel);
        tvHierarchyItemPeopleinfo2 = view.findViewById(R.id.tv_hierarchy_item_peopleinfo2);
        rlHierarchyItemPeople2 = view.findViewById(R.id.rl_hierarchy_item_people2);
        llItemHomeItem = view.findViewById(R.id.ll_item_home_item);

        // The popup is full width and wraps the entry's height. Its dismiss listener is this
        // object, so every way of closing it runs onDismiss.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);

        llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Undoes the 0.3 dim from showAsDropDown, then tells the listener which position was closed.
     */
    @Override
    public void onDismiss() {
        backgroundAlpha(1.0f);

        if (listener!=null){
            listener.onClose(postion) ;
        }
    }

    public void showAsDropDown(View view, Hierarchy hierarchy,int position) {
        postion = position ;

        ILoader loader = ILFactory.getLoader();
        // Loads the avatar from the network, with head_icon as the image option.
        loader.loadNet(ivHierarchyItemPic, hierarchy.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        // The same views are reused on every show, so an empty or null field is set to blank text
        // instead of keeping the previous entry's value.
        if(TextUtils.isEmpty(hierarchy.getName())){
            tvHierarchyItemPeopletitle.setText("");
        }else{
            tvHierarchyItemPeopletitle.setText(hierarchy.getName());
        }
        if(TextUtils.isEmpty(hierarchy.getInfo())){
            tvHierarchyItemPeopleinfo2.setText("");
        }else{
            // The info text passes through TextUtil.replaceToBlank with "-|-" before it is shown.
            tvHierarchyItemPeopleinfo2.setText(TextUtil.replaceToBlank(hierarchy.getInfo(), "-|-"));
        }
        if(TextUtils.isEmpty(hierarchy.getLabel())){
            tvHierarchyItemPeoplelabel.setText("");
        }else{
            tvHierarchyItemPeoplelabel.setText(hierarchy.getLabel());
        }
        // A check value of 0 shows icon_nochoose and 1 shows the half-check icon. Any other value,
        // for example 2, shows icon_choose.
        ivHierarchyItemCheck.setImageResource(hierarchy.getCheck()==0 ? R.mipmap.icon_nochoose : (hierarchy.getCheck()==1 ? R.mipmap.ic_hierarcy_halfcheck : R.mipmap.icon_choose));

        // A y offset of minus the anchor height moves the popup from the anchor's bottom edge up
        // to its top edge, so it covers the anchor row.
        popupWindow.showAsDropDown(view, 0, 0 - view.getHeight());
        popupWindow.update() ;
        backgroundAlpha(0.3f);
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener=listener;
    }

    public interface OnClickListener{
        void onClose(int postion) ;
    }

    /**
     * Sets the alpha of the whole activity window: 0.3 while the popup is shown and 1.0 on
     * dismiss. FLAG_DIM_BEHIND is added on every call and is not cleared here.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
