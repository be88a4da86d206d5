/*
 * Draws a grid of person avatars followed by an add button, and collapses the tail into a single
 * more icon once the list exceeds max. Tapping add first asks the server for the user's level
 * data. A top-level user then picks a hierarchy in one of two popups, placed by where the button
 * sits, while anyone else goes straight to the check screen for their own location; both paths end
 * in onHierarchySelect. Tapping the more icon opens the full list in HieraryShowActivity. All
 * screens are started from the hosting activity, so their results come back to it, not to this
 * adapter.
 */
package com.example.microcampus.ui.activity.leave;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.base.BaseAppCompatActivity;
import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.LevelApiPresent;
import com.example.microcampus.dialog.HierarchySelectUpWindow;
import com.example.microcampus.dialog.HierarchySelectWindow;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.entity.LevelInitData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.hierarchy.HierarchyCheckActivity;
import com.example.microcampus.ui.activity.hierarchy.HieraryShowActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * 抄送人头像列表: up to max avatars, a "more" icon and a trailing add button, as
 * LeveDataItemMoreTwoAdapter (the approvers) does; the pickers it opens answer on request code 100,
 * the REQUEST_CODE of the screens that use it.
 */
public class LeveDataItemMoreAdapter extends SimpleRecAdapter<LevelData, LeveDataItemMoreAdapter.ViewHolder> implements HierarchySelectWindow.OnClickListener, HierarchySelectUpWindow.OnClickListener {

    private static final int REQUEST_CODE = 100;

    /**
     * A negative value means no cap: every person gets a cell.
     */
    private int max = -1;//最大头像数
    Activity context;
    HierarchySelectWindow hierarchySelectWindow;
    /**
     * Both popups are built once with this adapter as their listener, so whichever one is shown
     * reports back through onHierarchySelect.
     */
    HierarchySelectUpWindow hierarchySelectUpWindow;

    public LeveDataItemMoreAdapter(Activity context, int max) {
        super(context);
        this.context = context;
        this.max = max;
        hierarchySelectWindow = new HierarchySelectWindow(context);
        hierarchySelectUpWindow = new HierarchySelectUpWindow(context);
        hierarchySelectWindow.setOnClickListener(this);
        hierarchySelectUpWindow.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_leveldata_more;
    }

    @Override
    public int getItemCount() {
        if (max < 0) {
            return data == null ? 1 : 1 + data.size();
        } else {
            // Worked counts with max 5: 3 people give 4 cells (3 avatars, add); 5 people give 6
            // cells (5 avatars, add); 7 people still give 6 cells: 4 avatars, the more icon in
            // place of the fifth, and add.
            return data.size() < max ? data.size() + 1 : max + 1;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Holders are recycled, so all three parts are hidden first and at most one branch below
        // turns its part back on.
        holder.rlHeaderMore.setVisibility(View.GONE);
        holder.tvMoreHeader.setVisibility(View.GONE);
        holder.ivAddPeople.setVisibility(View.GONE);
        // The last cell is always the add button, whatever the list size.
        if (position == getItemCount() - 1) {
            holder.ivAddPeople.setVisibility(View.VISIBLE);
        } else if (max >= 0 && position == max - 1 && data.size() > max) {//显示更多图标
            holder.tvMoreHeader.setVisibility(View.VISIBLE);
        } else if (position < data.size()) {
            holder.rlHeaderMore.setVisibility(View.VISIBLE);
            LevelData mLevelData = data.get(position);
            ILFactory.getLoader().loadNet(holder.ivHeader, mLevelData.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            holder.tvName.setText(TextUtils.isEmpty(mLevelData.getName()) ? "" : mLevelData.getName());
        }

        //添加更多
        holder.ivAddPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until the init request answers, so repeated taps do not stack requests;
                // both success and fail re-enable it.
                holder.ivAddPeople.setEnabled(false);
                GetLevelInit(v, holder);
            }
        });

        //头像显示更多
        holder.tvMoreHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // The entire list, including people hidden behind the icon, is passed to the show
                // screen as JSON under json_string.
                mBundle.putString("json_string", JSON.toJSONString(data));
                Intent intent = new Intent(context, HieraryShowActivity.class);
                intent.putExtras(mBundle);
                context.startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivHeader;//头像
        TextView tvName;//名字
        LinearLayout rlHeaderMore;//头像布局
        ImageView tvMoreHeader;//显示更多
        ImageView ivAddPeople;//添加更多

        public ViewHolder(View itemView) {
            super(itemView);
            ivHeader = (RoundedImageView) itemView.findViewById(R.id.iv_header);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            rlHeaderMore = (LinearLayout) itemView.findViewById(R.id.rl_header_more);
            tvMoreHeader = (ImageView) itemView.findViewById(R.id.tv_more_header);
            ivAddPeople = (ImageView) itemView.findViewById(R.id.iv_add_people);
            //按屏幕宽度设置尺寸
            int size = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100)) / 5;
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivHeader.getLayoutParams();
            linearParams.width = size;
            linearParams.height = size;
            ivHeader.setLayoutParams(linearParams);
            linearParams = (LinearLayout.LayoutParams) tvName.getLayoutParams();
            linearParams.width = size;
            tvName.setLayoutParams(linearParams);
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) tvMoreHeader.getLayoutParams();
            relativeParams.width = size;
            relativeParams.height = size;
            tvMoreHeader.setLayoutParams(relativeParams);
            relativeParams = (RelativeLayout.LayoutParams) ivAddPeople.getLayoutParams();
            relativeParams.width = size;
            relativeParams.height = size;
            ivAddPeople.setLayoutParams(relativeParams);
        }
    }

    @Override
    public void onHierarchySelect(Hierarchy hierarchy) {
        Intent intent = new Intent(context, HierarchyCheckActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("hierarchy", hierarchy);
        intent.putExtras(mBundle);
        // The hierarchy travels as a Serializable extra, so Hierarchy must stay serializable.
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 获取初始化数据: a top-level user picks the hierarchy from a popup, others go straight to the
     * check screen at their own location.
     */
    private void GetLevelInit(final View view, final ViewHolder holder) {
        // The Activity given to the constructor is cast here, so it must be a
        // BaseAppCompatActivity or the tap throws ClassCastException.
        HttpPost.getStringData((BaseAppCompatActivity) context, LevelApiPresent.GetInitData(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                holder.ivAddPeople.setEnabled(true);
                LevelInitData mData = FastJsonTo.StringToObject(context, result, LevelInitData.class);
                // An unparseable reply ends here silently; the button was already re-enabled
                // above.
                if (mData == null) {
                    return;
                }
                if (mData.isTopLevel()) {
                    toShowDialog(view);
                } else {
                    // Non-top-level users skip the popup: a Hierarchy holding only their location
                    // as name and sel_level "0" is sent as if it had been picked.
                    Hierarchy hierarchy = new Hierarchy();
                    hierarchy.setName(mData.getLocation());
                    hierarchy.setSel_level("0");
                    onHierarchySelect(hierarchy);
                }
            }

            @Override
            public void fail(String result) {
                ToastUtil.showShort(context, result);
                holder.ivAddPeople.setEnabled(true);
            }

            @Override
            public void before() {
            }
        });
    }

    /**
     * 显示弹窗, above the button when it sits in the lower half of the screen.
     */
    private void toShowDialog(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // location[1] is the button's top edge in screen pixels; on a 1920 px screen, a button at
        // y 1200 is below the 960 midpoint, so the window opens upward.
        if (location[1] > ScreenUtil.getScreenHeight() / 2) {
            hierarchySelectWindow.showAsDropUp(v, null);
        } else {
            hierarchySelectUpWindow.showAsDropDown(v);
        }
    }
}
