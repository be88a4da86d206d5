/*
 * Lays out people as avatar-and-name tiles with an add tile at the end, optionally limited to max
 * person tiles. getItemCount derives the number of tiles, and onBindViewHolder fills each position
 * as a person, as an overflow tile that passes the full list as JSON to HieraryShowActivity, or as
 * the add tile. The add tile disables itself and calls GetLevelInit. That call either launches
 * HierarchyCheckActivity at once or lets toShowDialog open a selection window whose pick returns
 * via onHierarchySelect. All launches use request code 300, so the hosting activity can tell these
 * results from those of other adapters.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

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

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class AuditorScaleAdapter extends SimpleRecAdapter<LevelData, AuditorScaleAdapter.ViewHolder> implements HierarchySelectWindow.OnClickListener, HierarchySelectUpWindow.OnClickListener {

    /**
     * Cap on person tiles; negative means unlimited. The constructor replaces the -1 default with
     * its argument.
     */
    private int max = -1;
    Activity context;
    /**
     * Both windows are created eagerly and report to this adapter, so either window's selection
     * reaches onHierarchySelect.
     */
    HierarchySelectWindow hierarchySelectWindow;
    HierarchySelectUpWindow hierarchySelectUpWindow;

    public AuditorScaleAdapter(Activity ctx, int max1) {
        super(ctx);
        context = ctx;
        max = max1;
        hierarchySelectWindow = new HierarchySelectWindow(ctx);
        hierarchySelectUpWindow = new HierarchySelectUpWindow(ctx);
        hierarchySelectWindow.setOnClickListener(this);
        hierarchySelectUpWindow.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_leveldata_more;
    }

    @Override
    public AuditorScaleAdapter.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The final slot is always the add button, so it never reads data and
        // cannot go out of range.
        if (position == getItemCount() - 1) {
            holder.rlHeaderMore.setVisibility(View.GONE);
            holder.tvMoreHeader.setVisibility(View.GONE);
            holder.ivAddPeople.setVisibility(View.VISIBLE);
        } else {
            // All three tiles are hidden before one is shown, so a reused holder never shows
            // leftovers from its earlier position.
            holder.rlHeaderMore.setVisibility(View.GONE);
            holder.tvMoreHeader.setVisibility(View.GONE);
            holder.ivAddPeople.setVisibility(View.GONE);
            // Example with max 4 and 6 people: the count is 5, positions 0 to 2 are people, 3 is
            // the overflow tile and 4 is add. With exactly 4 people, position 3 shows the fourth
            // person instead.
            if (max >= 0 && position == max - 1 && data.size() > max) {
                holder.tvMoreHeader.setVisibility(View.VISIBLE);
            } else {
                holder.rlHeaderMore.setVisibility(View.VISIBLE);
                // The index is in range because the overflow branch above takes slot max - 1
                // whenever data is longer than max.
                final LevelData UserData = data.get(position);
                ILFactory.getLoader().loadNet(holder.ivHeader, UserData.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
                if (!TextUtils.isEmpty(UserData.getName())) {
                    holder.tvName.setText(UserData.getName());
                } else {
                    // Empty names still overwrite the text, so a recycled tile never shows another
                    // person's name.
                    holder.tvName.setText("");
                }
                holder.rlHeaderMore.setVisibility(View.VISIBLE);
                holder.tvMoreHeader.setVisibility(View.GONE);
                holder.ivAddPeople.setVisibility(View.GONE);
            }
        }

        // Both click listeners are replaced on every bind and capture this holder, whichever tile
        // is visible.
        holder.ivAddPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add tile stays disabled while the init request runs; fail, the non-top-level
                // success path and toShowDialog enable it again.
                holder.ivAddPeople.setEnabled(false);
                GetLevelInit(v, holder);
            }
        });
        holder.tvMoreHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The JSON holds every entry in data, including those hidden behind the overflow
                // tile.
                String JsonString = JSON.toJSONString(data);
                Bundle bundle = new Bundle();
                bundle.putString("json_string", JsonString);
                Intent intent = new Intent(context, HieraryShowActivity.class);
                intent.putExtras(bundle);
                context.startActivityForResult(intent, 300);
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        RoundedImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_header_more)
        LinearLayout rlHeaderMore;
        @BindView(R.id.tv_more_header)
        ImageView tvMoreHeader;
        @BindView(R.id.iv_add_people)
        ImageView ivAddPeople;
        @BindView(R.id.rl_header)
        RelativeLayout rlHeader;


        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            // Binding fills the view fields, so it must come before the size changes that read
            // them.
            ButterKnife.bind(this, itemView);
            // 根据屏幕大小适当调整组件大小
            LinearLayout.LayoutParams imageLp = (LinearLayout.LayoutParams) ivHeader.getLayoutParams();
            // Tiles are squares of (screen width - dp2px(100)) / 5 pixels. For example, with a
            // 720-pixel-wide screen and dp2px(100) = 200, each side is (720 - 200) / 5 = 104
            // pixels.
            imageLp.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20 * 5))/5;
            imageLp.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20 * 5))/5;
            ivHeader.setLayoutParams(imageLp);

            LinearLayout.LayoutParams textLp = (LinearLayout.LayoutParams) tvName.getLayoutParams();
            textLp.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20 * 5))/5;
            tvName.setLayoutParams(textLp);
            tvName.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams tvMoreLp = (RelativeLayout.LayoutParams) tvMoreHeader.getLayoutParams();
            tvMoreLp.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20 * 5))/5;
            tvMoreLp.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20 * 5))/5;
            tvMoreHeader.setLayoutParams(tvMoreLp);

            // The add tile's icon comes from the layout here, since this holder sets no image on
            // it.
            RelativeLayout.LayoutParams adBp = (RelativeLayout.LayoutParams) ivAddPeople.getLayoutParams();
            adBp.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20 * 5))/5;
            adBp.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20 * 5))/5;
            ivAddPeople.setLayoutParams(adBp);

        }
    }

    @Override
    public int getItemCount() {
        // Without a cap the count is people plus one, and a null list gives just the add tile. A
        // capped count reads data.size(), so data must not be null then.
        if (max < 0) {
            return data != null ? data.size() + 1 : 1;
        }
        if (data.size() < max) {
            return data.size() + 1;
        } else {
            // At or past the cap the count is fixed at max + 1, leaving max person slots and the
            // add slot.
            return max + 1;
        }
    }

    /**
     * Sends the Hierarchy picked in a window to HierarchyCheckActivity under the key "hierarchy".
     */
    @Override
    public void onHierarchySelect(Hierarchy hierarchy) {
        Intent intent = new Intent(context, HierarchyCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("hierarchy", hierarchy);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 300);
    }

    /**
     * 获取选择组织架构初始化数据
     */
    private void GetLevelInit(final View v, final AuditorScaleAdapter.ViewHolder holder) {
        // Top-level results defer the choice to a popup. Other results build a Hierarchy from the
        // returned location, with sel_level "0", and open HierarchyCheckActivity directly with the
        // intent created before the branch.
        HttpPost.getStringData((BaseAppCompatActivity) context, LevelApiPresent.GetInitData(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                LevelInitData levelInitData = FastJsonTo.StringToObject(context, result, LevelInitData.class);
                if (levelInitData != null) {
                    Intent intent = new Intent(context, HierarchyCheckActivity.class);
                    if (levelInitData.isTopLevel()) {
                        toShowDialog(v, holder);
                    } else {
                        Bundle bundle = new Bundle();
                        Hierarchy hierarchy = new Hierarchy();
                        hierarchy.setName(levelInitData.getLocation());
                        hierarchy.setSel_level("0");
                        bundle.putSerializable("hierarchy", hierarchy);
                        intent.putExtras(bundle);
                        context.startActivityForResult(intent, 300);
                        holder.ivAddPeople.setEnabled(true);
                    }
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {
                // Shows the failure message and enables the add tile again for another attempt.
                ToastUtil.showShort(context, error);
                holder.ivAddPeople.setEnabled(true);
            }

        });
    }

    private void toShowDialog(View v, AuditorScaleAdapter.ViewHolder holder) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Compares the tile's on-screen top edge with half the screen height. Below the middle,
        // hierarchySelectWindow opens upward; otherwise hierarchySelectUpWindow drops down under
        // the tile.
        if (location[1] > ScreenUtil.getScreenHeight() / 2) {
            if (hierarchySelectWindow == null) {
                hierarchySelectWindow = new HierarchySelectWindow(context);
            }
            hierarchySelectWindow.showAsDropUp(v, null);
        } else {
            if (hierarchySelectUpWindow == null) {
                hierarchySelectUpWindow = new HierarchySelectUpWindow(context);
            }
            hierarchySelectUpWindow.showAsDropDown(v);
        }
        // The tile is enabled again once the window is shown, without waiting for it to close.
        holder.ivAddPeople.setEnabled(true);
    }
}
