/*
 * Fills a grid of teacher home entries, each with a name, a top icon and a count badge capped at
 * "8+". A tap on any entry reports its position through onItemClickListener, except the entry at
 * index 3. That entry first asks the server for level data. If the teacher is not top level,
 * TeacherMyStudentActivity opens at once with the teacher's own location. Otherwise one of two
 * hierarchy popups opens, and a choice made there comes back through onHierarchySelect, which
 * opens the same screen. Both popups are made in the constructor with this adapter as their
 * listener.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppCompatActivity;
import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.api.LevelApiPresent;
import com.example.microcampus.dialog.HierarchySelectUpWindow;
import com.example.microcampus.dialog.HierarchySelectWindow;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.entity.LevelInitData;
import com.example.microcampus.entity.TeacherHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

/**
 * Description：教师端课程首页Item的展示适配器
 */
public class TeacherHomeAdapter extends SimpleRecAdapter<TeacherHomeEntity, TeacherHomeAdapter.ViewHolder>
        implements HierarchySelectWindow.OnClickListener,HierarchySelectUpWindow.OnClickListener{
    /**
     * Called for every tap except on index 3 and never null-checked, so it must be set before such
     * items can be tapped.
     */
    private onItemClickListener onItemClickListener;
    /**
     * Kept as an Activity because results are started with startActivityForResult, and
     * GetLevelInit casts it to BaseAppCompatActivity.
     */
    Activity context;

    HierarchySelectWindow hierarchySelectWindow;
    HierarchySelectUpWindow hierarchySelectUpWindow;

    public TeacherHomeAdapter(Activity context) {
        super(context);
        this.context = context;
        // Both windows exist before any binding; toShowDialog still rebuilds either one if it has
        // been set to null.
        hierarchySelectWindow = new HierarchySelectWindow(context);
        hierarchySelectUpWindow = new HierarchySelectUpWindow(context);
        hierarchySelectWindow.setOnClickListener(this);
        hierarchySelectUpWindow.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_home_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_teacher_home_item_name)
        TextView tvTeacherHomeItemName;

        @BindView(R.id.tv_teacher_home_item_num)
        TextView tvTeacherHomeItemNum;

        @BindView(R.id.ll_teacher_home_item)
        LinearLayout llTeacherHomeItem;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The cast succeeds only when the row's layout params are GridLayoutManager params,
            // i.e. the list uses a grid manager.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) llTeacherHomeItem.getLayoutParams();
            // Two columns share the screen width minus 60dp of spacing, and the height is set
            // equal to one column's width. For example, a 1080px-wide screen at density 3 gives
            // (1080 - 180) / 2 = 450px per row.
            params.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(60.0F)) / 2;
            llTeacherHomeItem.setLayoutParams(params);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvTeacherHomeItemName.setText(data.get(position).getName());
        // Counts of 1 to 8 are shown as they are and anything above 8 as "8+", so 12 reads "8+".
        // Zero or negative counts hide the badge and clear its text so a recycled row shows no old
        // value.
        if (data.get(position).getNum() > 0) {
            holder.tvTeacherHomeItemNum.setVisibility(View.VISIBLE);
            if (data.get(position).getNum() > 8) {
                holder.tvTeacherHomeItemNum.setText("8+");
            } else {
                holder.tvTeacherHomeItemNum.setText("" + data.get(position).getNum());
            }
        } else {
            holder.tvTeacherHomeItemNum.setVisibility(View.GONE);
            holder.tvTeacherHomeItemNum.setText("");
        }

        Drawable drawable = getDrawable(data.get(position).getIcon());
        // The icon sits above the name text, and a null drawable leaves that slot empty.
        holder.tvTeacherHomeItemName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured at bind time; index 3 is the student entry and
                // needs the level lookup before it navigates.
                if(position==3){
                    //第四个item为我的学生
                    GetLevelInit(v,holder);
                }else{
                    onItemClickListener.setClick(position);
                }
            }
        });
    }


    @Override
    public void onHierarchySelect(Hierarchy hierarchy) {
        //携带所选层级跳转到我的学生页面
        Intent intent = new Intent(context, TeacherMyStudentActivity.class);
        //获取要传递的对象
        Bundle mapbundle = new Bundle();
        mapbundle.putSerializable("hierarchy", hierarchy);
        intent.putExtras(mapbundle);
        context.startActivityForResult(intent, 200);

    }

    /**
     * 获取层级的初始化信息，判断是否为顶级
     */
    private void GetLevelInit(final View view, final ViewHolder holder) {
        // The request runs through the activity's HTTP helper; before does nothing, so no loading
        // state is shown here.
        HttpPost.getStringData((BaseAppCompatActivity) context, LevelApiPresent.GetInitData(),  new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                // A null result from parsing leaves the tap with no visible effect and skips
                // re-enabling the name text.
                LevelInitData data = FastJsonTo.StringToObject(context, s, LevelInitData.class);
                if (data != null) {
                    Intent intent = new Intent(context, TeacherMyStudentActivity.class);
                    if (data.isTopLevel()) {
                        //为顶级，则展示弹出框
                        toShowDialog(view,holder);
                    } else {
                        //不为顶级，则无需展示弹出框，直接以当前层级跳转
                        Bundle mapbundle = new Bundle();
                        // For a non-top-level teacher the hierarchy holds only the location name
                        // and sel_level "0"; it is passed on the same key and request code as a
                        // popup selection.
                        Hierarchy hierarchy = new Hierarchy();
                        hierarchy.setName(data.getLocation());
                        hierarchy.setSel_level("0");
                        mapbundle.putSerializable("hierarchy", hierarchy);
                        intent.putExtras(mapbundle);
                        context.startActivityForResult(intent, 200);
                        // Each branch that ends the tap re-enables the name text: this one, fail,
                        // and toShowDialog.
                        holder.tvTeacherHomeItemName.setEnabled(true);
                    }
                }
            }

            @Override
            public void fail(String loadMsg) {
                ToastUtil.showShort(context,loadMsg);
                holder.tvTeacherHomeItemName.setEnabled(true);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * 判断展示相应的弹框
     */
    private void toShowDialog(View view,final ViewHolder holder) {
        //判断一下view在屏幕上的位置
        int[] array = new int[2];
        view.getLocationOnScreen(array);
        // array[1] is the item's top edge in screen pixels. On a 1920px-tall screen, a top edge at
        // 1100 is past the 960 midpoint, so the drop-up window is anchored to the item; at 400 the
        // drop-down window opens below it.
        if (array[1] > ScreenUtil.getScreenHeight() / 2) {
            if (hierarchySelectWindow == null) {
                hierarchySelectWindow = new HierarchySelectWindow(context);
            }
            hierarchySelectWindow.showAsDropUp(view, null);
        } else {
            if (hierarchySelectUpWindow == null) {
                hierarchySelectUpWindow = new HierarchySelectUpWindow(context);
            }
            hierarchySelectUpWindow.showAsDropDown(view);
        }
        holder.tvTeacherHomeItemName.setEnabled(true);
    }
    /**
     * 定义接口，返回点击事件处理
     */
    public interface onItemClickListener {
        void setClick(int position);
    }

    /**
     * 设置条目的监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
