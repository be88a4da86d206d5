/*
 * Fills a RecyclerView of hierarchy entries, choosing for each row between a plain title-and-info
 * layout and a people layout with two alternative panels. onBindViewHolder reads the Hierarchy at
 * the position from the inherited data list, sets visibilities and texts, and attaches click
 * handlers. A tap on the row goes to the registered item listener, and a tap on the first panel's
 * icon opens a shared StudentInfoWindow for that item. When the window reports closing, onClose
 * clears the item's is_click flag and rebinds the row, which returns it to the first panel; both
 * kinds of tap are ignored while Constants.THE_FIRST_GUID is true.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.HierarchyDB;
import com.example.microcampus.dialog.StudentInfoWindow;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * Implements StudentInfoWindow.OnClickListener so the popup created in the constructor can report
 * back through onClose.
 */
public class TeacherHierarchyItemAdapter extends SimpleRecAdapter<Hierarchy, TeacherHierarchyItemAdapter.ViewHolder> implements StudentInfoWindow.OnClickListener {

    Context context;
    HierarchyDB hierarchyDB;

    //黑夹板数据
    StudentInfoWindow hierarchyBlackShowWindow;

    /**
     * The context must be an Activity, because the constructor casts it to build the popup; any
     * other Context fails with ClassCastException.
     */
    public TeacherHierarchyItemAdapter(Context context, HierarchyDB hierarchyDB) {
        super(context);
        this.context = context;
        this.hierarchyDB = hierarchyDB;
        // One popup is shared by all rows, and each icon tap shows it again with that row's item
        // and position.
        hierarchyBlackShowWindow = new StudentInfoWindow((Activity) context);
        hierarchyBlackShowWindow.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hierarchy_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Hierarchy item = data.get(position);
        // Loads the avatar from the network into the rounded image, with head_icon given as the
        // placeholder option.
        ILFactory.getLoader().loadNet(holder.ivHierarchyItemPic, item.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        // Levels "7" and "8" use the people layout, and any other value, including null, uses the
        // plain layout. Both branches set the visibility of both containers because a recycled
        // holder keeps whatever the previous row left.
        if ("7".equals(item.getSel_level()) || "8".equals(item.getSel_level())) {
            holder.rlHierarchyNoPeople.setVisibility(View.GONE);
            holder.rlHierarchyIsPeople.setVisibility(View.VISIBLE);


            // Empty or null text is written as "" rather than skipped, so a recycled view does not
            // keep the previous row's text.
            if (TextUtils.isEmpty(item.getName())) {
                holder.tvHierarchyItemPeopletitle.setText("");
            } else {
                holder.tvHierarchyItemPeopletitle.setText(item.getName());
            }
            if (TextUtils.isEmpty(item.getLabel())) {
                holder.tvHierarchyItemPeoplelabel.setText("");
            } else {
                holder.tvHierarchyItemPeoplelabel.setText(item.getLabel());
            }
            // is_click selects the detailed second panel; when it is false the summary first panel
            // shows, and the other panel is hidden each time.
            if (item.is_click()) {
                holder.rlHierarchyItemPeople1.setVisibility(View.GONE);
                holder.rlHierarchyItemPeople2.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(item.getInfo())) {
                    holder.tvHierarchyItemPeopleinfo2.setText("");
                } else {
                    // The detailed panel shows info passed through TextUtil.replaceToBlank with
                    // the "-|-" marker, while the summary panel shows the info unchanged.
                    holder.tvHierarchyItemPeopleinfo2.setText(TextUtil.replaceToBlank(item.getInfo(), "-|-"));
                }
            } else {
                holder.rlHierarchyItemPeople1.setVisibility(View.VISIBLE);
                holder.rlHierarchyItemPeople2.setVisibility(View.GONE);
                if (TextUtils.isEmpty(item.getInfo())) {
                    holder.tvHierarchyItemPeopleinfo1.setText("");
                } else {
                    holder.tvHierarchyItemPeopleinfo1.setText(item.getInfo());
                }
            }
        } else {
            holder.rlHierarchyNoPeople.setVisibility(View.VISIBLE);
            holder.rlHierarchyIsPeople.setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.getName())) {
                holder.tvHierarchyItemTitle.setText("");
            } else {
                holder.tvHierarchyItemTitle.setText(item.getName());
            }
            if (TextUtils.isEmpty(item.getInfo())) {
                holder.tvHierarchyItemInfo.setText("");
            } else {
                holder.tvHierarchyItemInfo.setText(item.getInfo());
            }
        }
        // The listeners capture the position from this bind, and the next bind of the holder
        // replaces them.
        holder.llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps are dropped when no listener has been set or while THE_FIRST_GUID is
                // true.
                if (mListener != null && !Constants.THE_FIRST_GUID) {
                    mListener.onItemClick(position);
                }
            }
        });
        holder.ivHierarchyItemPeopleicon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Constants.THE_FIRST_GUID) {
                    if (hierarchyBlackShowWindow != null) {
                        // Anchors the popup under the row container and passes the item and the
                        // position, and that position comes back later through onClose.
                        hierarchyBlackShowWindow.showAsDropDown(holder.llItemHomeItem, data.get(position), position);
                    }

                }

            }
        });

    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);

    }

    /**
     * Called by the popup when it closes. For example, closing it for position 3 sets is_click to
     * false on item 3, and notifyItemChanged rebinds row 3 so it shows panel 1.
     */
    @Override
    public void onClose(int position) {
        data.get(position).setIs_click(false);
        notifyItemChanged(position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_hierarchy_item_check)
        ImageView ivHierarchyItemCheck;
        @BindView(R.id.iv_hierarchy_item_pic)
        RoundedImageView ivHierarchyItemPic;
        @BindView(R.id.tv_hierarchy_item_title)
        TextView tvHierarchyItemTitle;//没有数据的时候行业资料标题
        @BindView(R.id.tv_hierarchy_item_info)
        TextView tvHierarchyItemInfo;//没有数据的时候行业资料内容
        @BindView(R.id.iv_hierarchy_item_right)
        ImageView ivHierarchyItemRight;
        @BindView(R.id.rl_hierarchy_no_people)
        RelativeLayout rlHierarchyNoPeople;
        @BindView(R.id.tv_hierarchy_item_peopletitle)
        TextView tvHierarchyItemPeopletitle;
        @BindView(R.id.tv_hierarchy_item_peoplelabel)
        TextView tvHierarchyItemPeoplelabel;
        @BindView(R.id.tv_hierarchy_item_peopleinfo1)
        TextView tvHierarchyItemPeopleinfo1;//有人的情况的简单说明
        @BindView(R.id.iv_hierarchy_item_peopleicon1)
        ImageView ivHierarchyItemPeopleicon1;
        @BindView(R.id.rl_hierarchy_item_people1)
        RelativeLayout rlHierarchyItemPeople1;//黑板夹还是黑板的情况
        @BindView(R.id.tv_hierarchy_item_peopleinfo2)
        TextView tvHierarchyItemPeopleinfo2;//有人的情况的详细说明
        @BindView(R.id.iv_hierarchy_item_peopleicon2)
        ImageView ivHierarchyItemPeopleicon2;
        @BindView(R.id.rl_hierarchy_item_people2)
        RelativeLayout rlHierarchyItemPeople2;//黑板夹还是黑板的情况
        @BindView(R.id.rl_hierarchy_is_people)
        LinearLayout rlHierarchyIsPeople;
        @BindView(R.id.ll_item_home_item)
        LinearLayout llItemHomeItem;//黑板夹的item点击框

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the generated binding, so the
            // fields are usable only after this call; the check icon is then hidden, and nothing
            // in onBindViewHolder shows it again.
            ButterKnife.bind(this, itemView);
            //默认是不能选择的
            ivHierarchyItemCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Receives row taps from onBindViewHolder; position is the adapter position captured when the
     * row was bound.
     */
    public interface onItemClickListener {
        /**
         * 点击事件回调
         *
         * @param position
         */
        void onItemClick(int position);


    }

    private onItemClickListener mListener;


    /**
     * Replaces any earlier listener, and passing null turns row taps off.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

}
