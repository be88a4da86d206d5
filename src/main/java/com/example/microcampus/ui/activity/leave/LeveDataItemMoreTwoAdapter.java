/*
 * Feeds a RecyclerView with one cell per member avatar plus a final add-people cell, optionally
 * capped by max, with a more icon in the last avatar slot when members overflow. Tapping add
 * disables the button and asks the server for leave init data. The reply either opens the
 * hierarchy check screen directly or, for top-level users, shows one of two selection pop-ups
 * placed above or below the tapped cell. Choices from either pop-up come back through
 * onHierarchySelect. The host Activity starts every follow-up screen with request code 200, so the
 * results arrive at that Activity.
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

/**
 * Shows up to max member avatars plus a trailing add button; a negative max means no limit on
 * avatars.
 */
public class LeveDataItemMoreTwoAdapter extends SimpleRecAdapter<LevelData,LeveDataItemMoreTwoAdapter.ViewHolder> implements HierarchySelectWindow.OnClickListener, HierarchySelectUpWindow.OnClickListener {




    /**
     * A negative value disables the cap; it is set only in the constructor.
     */
    private int max=-1;//最大头像数
    Activity context;
    HierarchySelectWindow hierarchySelectWindow;//显示弹窗
    HierarchySelectUpWindow hierarchySelectUpWindow;//显示弹窗

    /**
     * Both pop-ups are created here and report selections back to this adapter; context must also
     * be a BaseAppCompatActivity, because GetLevelInit casts it for the network call.
     */
    public LeveDataItemMoreTwoAdapter(Activity context, int max) {
        super(context);
        this.context=context;
        this.max=max;
        hierarchySelectWindow=new HierarchySelectWindow(context);
        hierarchySelectUpWindow=new HierarchySelectUpWindow(context);
        hierarchySelectWindow.setOnClickListener(this);
        hierarchySelectUpWindow.setOnClickListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_leveldata_more;
    }

    /**
     * Slot count is the member count plus one add cell. With max 5, 3 members give 3 + 1 = 4 slots
     * and 8 members give 5 + 1 = 6 slots. The capped branch reads data without a null check, so
     * data must be set before the list is laid out.
     */
    @Override
    public int getItemCount() {
        if(max<0){
            return data==null?1:1+data.size();
        }else{
            if(data.size()<max){
                return data.size()+1;
            }else{
                return max+1;
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The last slot is the add button, with or without a limit.
        if(position==getItemCount()-1){
            // Cells are recycled, so each branch sets the visibility of all three views instead of
            // relying on the layout's defaults.
            holder.rlHeaderMore.setVisibility(View.GONE);
            holder.tvMoreHeader.setVisibility(View.GONE);
            holder.ivAddPeople.setVisibility(View.VISIBLE);
        }else{
            holder.rlHeaderMore.setVisibility(View.GONE);
            holder.tvMoreHeader.setVisibility(View.GONE);
            holder.ivAddPeople.setVisibility(View.GONE);

            // Worked case: max 5 with 8 members puts the more icon at position 4, avatars at 0 to
            // 3 and add at 5. With exactly 5 members the size test fails, and position 4 shows the
            // fifth avatar.
            if(max>=0&&position==max-1&&this.data.size()>this.max){//显示更多图标
                holder.tvMoreHeader.setVisibility(View.VISIBLE);
            }else{
                holder.rlHeaderMore.setVisibility(View.VISIBLE);
                // position is always below data.size() here, because the add slot is excluded and
                // the capped count never exceeds the list.
                LevelData mLevelData=this.data.get(position);
                //加载头像
                ILFactory.getLoader().loadNet(holder.ivHeader, mLevelData.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
                //个人名字
                if(!TextUtils.isEmpty(mLevelData.getName())){
                    holder.tvName.setText(mLevelData.getName());
                }else{
                    // Clears any name left over from a recycled cell.
                    holder.tvName.setText("");
                }

                holder.rlHeaderMore.setVisibility(View.VISIBLE);
                holder.tvMoreHeader.setVisibility(View.GONE);
                holder.ivAddPeople.setVisibility(View.GONE);

            }
        }


        //添加更多
        holder.ivAddPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays disabled until the request fails, the non-top-level screen opens or a
                // pop-up is shown, so fast repeated taps cannot send more requests.
                holder.ivAddPeople.setEnabled(false);
                GetLevelInit(v,holder);
            }
        });

        //头像显示更多
        holder.tvMoreHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the whole member list, not only the hidden members, as one JSON string
                // under json_string.
                String data=JSON.toJSONString(LeveDataItemMoreTwoAdapter.this.data);
                Bundle mBundle=new Bundle();
                mBundle.putString("json_string",data);
                Intent intent = new Intent(context, HieraryShowActivity.class);
                intent.putExtras(mBundle);
                context.startActivityForResult(intent, 200);

            }
        });

    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }


    /**
     * Holds every view a cell can need; onBindViewHolder decides which of them are visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        @BindView(R.id.iv_header)
        RoundedImageView ivHeader;//头像
        @BindView(R.id.tv_name)
        TextView tvName;//名字
        @BindView(R.id.rl_header_more)
        LinearLayout rlHeaderMore;//头像布局
        @BindView(R.id.tv_more_header)
        ImageView tvMoreHeader;//显示更多
        @BindView(R.id.iv_add_people)
        ImageView ivAddPeople;//添加更多
        @BindView(R.id.rl_header)
        RelativeLayout rlHeader;//头像布局

        public ViewHolder(View itemView) {
            super(itemView);
            this.view=itemView;
            ButterKnife.bind(ViewHolder.this,itemView);
            //按屏幕宽度设置尺寸
            LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) ivHeader.getLayoutParams();
            // Each square is one fifth of the screen width after subtracting dp2px(100). For a
            // 1080-wide screen where dp2px(100) is 300, that is 780 / 5 = 156 pixels. The casts
            // require ivHeader and tvName to sit in a LinearLayout and the two icons in a
            // RelativeLayout.
            linearParams.width=(ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5;
            linearParams.height=(ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5;
            ivHeader.setLayoutParams(linearParams);
            linearParams =(LinearLayout.LayoutParams) tvName.getLayoutParams();
            linearParams.width=(ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5;
            tvName.setLayoutParams(linearParams);
            tvName.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams relativeParams=(RelativeLayout.LayoutParams)tvMoreHeader.getLayoutParams();
            relativeParams.width=(ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5;
            relativeParams.height=(ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5;
            tvMoreHeader.setLayoutParams(relativeParams);

            relativeParams=(RelativeLayout.LayoutParams)ivAddPeople.getLayoutParams();
            relativeParams.width=(ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5;
            relativeParams.height=(ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5;
            ivAddPeople.setLayoutParams(relativeParams);

        }
    }



    /**
     * Called by either pop-up with the chosen level, which is passed as a Serializable under
     * hierarchy to the check screen.
     */
    @Override
    public void onHierarchySelect(Hierarchy hierarchy) {
        Intent intent=new Intent(context, HierarchyCheckActivity.class);
        Bundle mBundle=new Bundle();
        mBundle.putSerializable("hierarchy",hierarchy);
        intent.putExtras(mBundle);
        context.startActivityForResult(intent, 200);
    }


    /**
     * 获取请假申请初始化数据
     *
     */
    private void GetLevelInit(final View view,final ViewHolder holder){
        // The outcome follows the server's top-level flag. Top-level users pick a level from a
        // pop-up, while others go straight to the check screen with a level named after their
        // location and sel_level 0.
        HttpPost.getStringData((BaseAppCompatActivity)context, LevelApiPresent.GetInitData(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // When parsing yields null, nothing opens.
                LevelInitData mData= FastJsonTo.StringToObject(context,result,LevelInitData.class);
                if(mData!=null){
                    Intent intent=new Intent(context,HierarchyCheckActivity.class);
                    if(mData.isTopLevel()){//判断是否是顶级
                        //显示弹窗
                        toShowDialog(view,holder);
                    }else{
                        Bundle mBundle=new Bundle();
                        Hierarchy hierarchy=new Hierarchy();
                        hierarchy.setName(mData.getLocation());
                        hierarchy.setSel_level("0");
                        mBundle.putSerializable("hierarchy",hierarchy);
                        intent.putExtras(mBundle);
                        context.startActivityForResult(intent, 200);
                        holder.ivAddPeople.setEnabled(true);
                    }
                }
            }

            @Override
            public void fail(String result) {
                ToastUtil.showShort(context,result);
                // Re-enables the add button so the user can try again.
                holder.ivAddPeople.setEnabled(true);
            }

            @Override
            public void before() {
            }
        });
    }

    /**
     * 显示弹窗
     */
    private void toShowDialog(final View v,final ViewHolder holder){
        //获取view相对于屏幕的坐标
        int[]location=new int[2];
        // location[1] is the cell's top edge in screen pixels. With a screen height of 1920, a
        // cell at 1200 is past the 960 midpoint and gets the pop-up above it, while a cell at 400
        // gets it below.
        v.getLocationOnScreen(location);
        //判断view是在上面还是下面
        if(location[1]> ScreenUtil.getScreenHeight()/2){
            if(hierarchySelectWindow==null){
                hierarchySelectWindow=new HierarchySelectWindow(context);
            }
            hierarchySelectWindow.showAsDropUp(v,null);
        }else{
            if(hierarchySelectUpWindow==null){
                hierarchySelectUpWindow=new HierarchySelectUpWindow(context);
            }
            hierarchySelectUpWindow.showAsDropDown(v);
        }
        // The button is re-enabled as soon as the pop-up opens, without waiting for a selection.
        holder.ivAddPeople.setEnabled(true);
    }


}
