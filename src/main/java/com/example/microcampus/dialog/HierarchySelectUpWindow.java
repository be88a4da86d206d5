/*
 * Pops up a small vertical panel sized from the screen width, with two choices (administration and
 * association) and a close button, animated in and out. Picking a choice builds a Hierarchy with
 * level "0", a fixed id ("-1" or "-2") and a localized name, passes it to onHierarchySelect and
 * dismisses the panel. showAsDropDown places the panel over the anchor, plays the in animations
 * and dims the activity. onDismiss restores the activity and plays the out animations. The
 * listener must be set before a choice is tapped, because the click handlers call it directly.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.utils.ScreenUtil;

public class HierarchySelectUpWindow extends PopupWindow implements PopupWindow.OnDismissListener{

    View view;

    private Activity          context;
    private PopupWindow       popupWindow ;
    private OnClickListener   listener ;
    /**
     * Loaded once by initAnimation in the constructor and reused on every show and dismiss.
     */
    Animation mButtonInAnimation, mButtonOutAnimation, mCloseRotateAnimation;
    ImageView imageView;
    private RelativeLayout    rl_administration;
    private TextView bt_administration;
    private RelativeLayout    rl_association;
    private TextView bt_association;

    public HierarchySelectUpWindow(final Activity context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_hierarchy_select_up, null);

        rl_administration = view.findViewById(R.id.rl_hierarchy_select_administration);
        bt_administration = view.findViewById(R.id.tv_hierarchy_select_administration);
        bt_administration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both choices share level "0", so the listener can tell them apart only by id.
                Hierarchy hierarchy = new Hierarchy();
                hierarchy.setSel_level("0");
                hierarchy.setId("-1");
                hierarchy.setName(context.getString(R.string.administration_text));
                // The listener runs before dismiss, so it receives the selection before onDismiss
                // restores alpha and starts the out animation.
                listener.onHierarchySelect(hierarchy);
                popupWindow.dismiss();
            }
        });
        LinearLayout.LayoutParams rl_administration_params = (LinearLayout.LayoutParams) rl_administration.getLayoutParams();
        // Sizes are built from a base cell of (screen width minus dp2px(100)) / 5. For example, on
        // a 1080 px screen where dp2px(100) is 300 and dp2px(20) is 60, the cell is 156 and this
        // box is 216 by 216.
        rl_administration_params.width = (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5+ScreenUtil.dp2px(20);
        rl_administration_params.height = (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5+ScreenUtil.dp2px(20);
        rl_administration.setLayoutParams(rl_administration_params);

        rl_association = view.findViewById(R.id.rl_hierarchy_select_association);
        bt_association = view.findViewById(R.id.tv_hierarchy_select_association);
        bt_association.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hierarchy hierarchy = new Hierarchy();
                hierarchy.setSel_level("0");
                hierarchy.setId("-2");
                hierarchy.setName(context.getString(R.string.association_text));
                listener.onHierarchySelect(hierarchy);
                popupWindow.dismiss();
            }
        });
        LinearLayout.LayoutParams rl_association_params = (LinearLayout.LayoutParams) rl_association.getLayoutParams();
        rl_association_params.width = (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5+ScreenUtil.dp2px(20);
        // The association box has the same width as the administration box but uses dp2px(40)
        // instead of dp2px(20) for height. With the figures above it is 216 wide and 276 tall.
        rl_association_params.height = (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5+ScreenUtil.dp2px(40);
        rl_association.setLayoutParams(rl_association_params);

        imageView = view.findViewById(R.id.btn_ensure);
        LinearLayout.LayoutParams kongjian = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The close button is exactly one base cell square, 156 by 156 in the example above.
        kongjian.width = (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5;
        kongjian.height = (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5;
        imageView.setLayoutParams(kongjian);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The popup is as wide as the choice boxes. Its height is evaluated left to right: the
        // cell is divided first, then times 3, plus dp2px(60). In the example that is 156*3 + 180
        // = 648.
        popupWindow = new PopupWindow(view,
                (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5+ScreenUtil.dp2px(20),
                (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5*3+ScreenUtil.dp2px(60));
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);

        // Starts the activity at full opacity. initAnimation must run before the first show,
        // because openPanelView and closePanelView use the loaded animations.
        backgroundAlpha(1.0f);
        initAnimation();
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1.0f);
        closePanelView();
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener=listener;
    }

    public interface OnClickListener{
        void onHierarchySelect(Hierarchy hierarchy);
    }

    /**
     * Overrides PopupWindow.showAsDropDown but shows the inner popupWindow instead. The negative
     * height offset lifts the panel to the anchor's top edge.
     */
    @Override
    public void showAsDropDown(View view) {
        popupWindow.showAsDropDown(view, 0, 0 - view.getHeight());
        popupWindow.update() ;
        openPanelView();
        backgroundAlpha(0.6f);
    }

    /**
     * Alpha is 0.6 while the panel is shown and 1.0 after dismiss. FLAG_DIM_BEHIND is added on
     * every call and is not cleared here.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        mButtonInAnimation = AnimationUtils.loadAnimation(context,
                R.anim.button_in1);
        mButtonOutAnimation = AnimationUtils.loadAnimation(context,
                R.anim.button_out1);
        mCloseRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.close_rotate);
    }

    /**
     * 弹出面板
     */
    private void openPanelView() {
        // Both choice boxes share one in-animation instance while the close icon rotates.
        rl_administration.startAnimation(mButtonInAnimation);
        rl_association.startAnimation(mButtonInAnimation);
        imageView.startAnimation(mCloseRotateAnimation);
    }

    /**
     * 关闭面板
     */
    private void closePanelView() {
        // Only the two choice boxes animate out; the close icon gets no closing animation.
        rl_administration.startAnimation(mButtonOutAnimation);
        rl_association.startAnimation(mButtonOutAnimation);
    }
}
