/*
 * Shows enrolled students as swipeable review rows and reports select, adopt and no-adopt actions
 * to a single registered listener. All rows share the list and the edit flag; each setter replaces
 * or extends that state and then redraws the whole list with notifyDataSetChanged. In edit mode
 * each row shows a select icon plus inline pass and unpass buttons, and swiping is off. Outside
 * edit mode those views are hidden and the row can be swiped open to reveal adopt and no-adopt
 * buttons. Each action calls the listener with the row position captured at bind time.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.TwoClassUserEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.swipelayout.RecyclerSwipeAdapter;
import com.example.microcampus.widget.swipelayout.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class TeacherEnrolReviewSwipeAdapter extends RecyclerSwipeAdapter<TeacherEnrolReviewSwipeAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Row data, indexed by adapter position; its size is the item count. It starts empty, so the
     * list can be drawn before setList is called.
     */
    List<TwoClassUserEntity> list = new ArrayList<>();
    private boolean isEdit = false;

    public TeacherEnrolReviewSwipeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, so later addList calls append into that same list.
     */
    public void setList(List<TwoClassUserEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, then redraws the whole list rather than only the new range.
     */
    public void addList(List<TwoClassUserEntity> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_teacher_enrol_review_swipe_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both approve buttons take their background from TwoClassUtil on every bind, so they
        // follow whatever it returns at that moment.
        holder.tvPass.setBackgroundResource(TwoClassUtil.bgColorAgree());
        holder.tvSwipeAdopt.setBackgroundResource(TwoClassUtil.bgColorAgree());
        // Each branch sets the swipe state and all three visibilities, because a recycled holder
        // may still carry the other mode's settings.
        if (isEdit) {
            holder.swipeLayout.setSwipeEnabled(false);
            // Closing here shuts a row that was left swiped open before edit mode was switched on.
            holder.swipeLayout.close();
            holder.ivIfSelected.setVisibility(View.VISIBLE);
            holder.tvPass.setVisibility(View.VISIBLE);
            holder.tvUnpass.setVisibility(View.VISIBLE);
        } else {
            holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            holder.swipeLayout.setClickToClose(true);
            holder.swipeLayout.setSwipeEnabled(true);
            // Only rows bound outside edit mode are handed to the inherited item manager.
            mItemManger.bind(holder.itemView, position);
            holder.ivIfSelected.setVisibility(View.GONE);
            holder.tvPass.setVisibility(View.GONE);
            holder.tvUnpass.setVisibility(View.GONE);
        }

        //user's name
        if (!TextUtils.isEmpty(list.get(position).getName())) {
            holder.tvName.setText(list.get(position).getName());
        } else {
            // Cleared explicitly so a recycled row does not keep a previous student's name.
            holder.tvName.setText("");
        }

        //class name
        String className = "";
        // Joins the non-empty parts with "·". For parts A, B and C the text is "A·B·C", and with
        // only A and C it is "A·C". With only A and B it is "A·B·", since a separator follows each
        // department part.
        if (!TextUtils.isEmpty(list.get(position).getDepartments_name())) {
            className = className + list.get(position).getDepartments_name() + "·";
        }
        if (!TextUtils.isEmpty(list.get(position).getDepartments_name2())) {
            className = className + list.get(position).getDepartments_name2() + "·";
        }
        if (!TextUtils.isEmpty(list.get(position).getClass_name())) {
            className = className + list.get(position).getClass_name();
        }
        if (!TextUtils.isEmpty(className)) {
            holder.tvClass.setText(className);
        } else {
            holder.tvClass.setText("");
        }
        // The avatar URL goes to the shared image loader, with R.mipmap.head_icon passed in its
        // options.
        ILFactory.getLoader().loadNet(holder.ivHeader, list.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));

        // The icon reflects the entity's isIs_choose flag. The adapter never changes that flag
        // itself; it only reports the tap through setSelected.
        holder.ivIfSelected.setImageResource(list.get(position).isIs_choose() ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);

        holder.ivIfSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, clicks on the row's buttons do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.setSelected(position);
                }
            }
        });

        holder.tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.setAdopt(position);
                    // The inline edit-mode buttons and the swipe buttons below send the same
                    // callbacks, and each closes the swipe layout after notifying.
                    holder.swipeLayout.close();
                }
            }
        });
        holder.tvUnpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.setNoAdopt(position);
                    holder.swipeLayout.close();
                }
            }
        });
        holder.tvSwipeAdopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.setAdopt(position);
                    holder.swipeLayout.close();
                }
            }
        });
        holder.tvSwipeNoAdopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.setNoAdopt(position);
                    holder.swipeLayout.close();
                }
            }
        });
    }

    /**
     * Single receiver for every row's actions; setOnItemClickListener replaces it rather than
     * adding another.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(TeacherEnrolReviewSwipeAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each callback receives the adapter position the row had when it was last bound, which
     * indexes into list.
     */
    public interface onItemClickListener {
        void setSelected(int position);

        void setAdopt(int position);

        void setNoAdopt(int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(R.id.iv_teacher_enrol_review_item_selected)
        ImageView ivIfSelected;
        @BindView(R.id.iv_teacher_enrol_review_item_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_teacher_enrol_review_item_name)
        TextView tvName;
        @BindView(R.id.tv_teacher_enrol_review_item_class)
        TextView tvClass;
        @BindView(R.id.tv_teacher_enrol_review_item_pass)
        TextView tvPass;
        @BindView(R.id.tv_teacher_enrol_review_item_unpass)
        TextView tvUnpass;
        @BindView(R.id.tv_teacher_enrol_review_item_adopt)
        TextView tvSwipeAdopt;
        @BindView(R.id.tv_teacher_enrol_review_item_no_adopt)
        TextView tvSwipeNoAdopt;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams params = swipeLayout.getLayoutParams();
            // Row height is one fifth of the screen width, so a 1080-pixel-wide screen gives
            // 216-pixel rows.
            params.height = ScreenUtil.getScreenWidth() / 5;
            swipeLayout.setLayoutParams(params);
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipeLayout;
    }
}
