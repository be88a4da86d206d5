/*
 * Fills each row of the sign-in list from a SignEntity: avatar, title, user name, an "is mine"
 * badge and frame, and a status line that depends on whether and when the user signed in. Tapping
 * the row opens a detail screen chosen from sign_in_type and activity_type, passing the whole
 * entity under "signEntity". Tapping the avatar opens DynamicStateActivity with the user's id and
 * type. Each ViewHolder has its views bound by ButterKnife when it is created, and holders are
 * reused across positions.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.BaseTools;

public class SignPeopleItemAdapter extends SimpleRecAdapter<SignEntity,SignPeopleItemAdapter.ViewHolder> {

    /**
     * Kept to build intents, resolve strings and colors, and start activities from click handlers.
     */
    Context context;

    public SignPeopleItemAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data is the list held by SimpleRecAdapter; position must be inside it or get throws.
        SignEntity bean = data.get(position);
        //头像
        ILFactory.getLoader().loadNet(holder.ivItemSignListInIcon, bean.getAvatar(),
                new ILoader.Options(R.mipmap.head_icon));
        //标题
        if(!TextUtils.isEmpty(bean.getName())){
            holder.tvItemSignInTitle.setText(bean.getName());
        }else{
            // Holders are recycled, so an empty name must still overwrite the text; otherwise a
            // previous row's title would stay visible.
            holder.tvItemSignInTitle.setText("");
        }
        //用户名
        if(!TextUtils.isEmpty(bean.getUser_name())){
            holder.tvItemSignInStudent.setText(bean.getUser_name());
        }else{
            holder.tvItemSignInStudent.setText("");
        }
        //是我自己发布的，显示我的标志
        if(bean.getIs_my()==0){
            holder.tvItemSignInIsmy.setVisibility(View.GONE);
            holder.ivItemSignListInCrown.setVisibility(View.GONE);

            holder.ivItemSignListInLine.setBackgroundResource(R.drawable.border_corner_tran_white);
        }else{
            holder.tvItemSignInIsmy.setVisibility(View.VISIBLE);
            holder.ivItemSignListInCrown.setVisibility(View.VISIBLE);

            holder.ivItemSignListInLine.setBackgroundResource(R.drawable.border_corner_red);
        }
        //是否已签到
        if (bean.getIs_my() == 1 && bean.getSign_in_num() != -1) {
            // The count is turned into a string with + "" because the format argument is a String.
            holder.tvItemSignListInSign.setText(context.getString(R.string.had_sign_, bean.getSign_in_num() + ""));
            holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
        } else if (TextUtils.isEmpty(bean.getSign_in_date())) {
            // Long.parseLong throws NumberFormatException when sign_in_end is null, empty or not
            // numeric, so this branch needs a numeric end value. It is compared as-is with
            // BaseTools.getNowTime().
            long signInEnd = Long.parseLong(bean.getSign_in_end());
            if (BaseTools.getNowTime() > signInEnd) {
                holder.tvItemSignListInSign.setText(R.string.no_sign);
                holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
            } else {
                holder.tvItemSignListInSign.setText(R.string.go_to_sign);
                holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.red));
            }
        } else {
            // The date is appended after the localized prefix rather than formatted into it.
            holder.tvItemSignListInSign.setText(context.getString(R.string.had_sign) + bean.getSign_in_date());
            holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
        }

        // A new listener is set on every bind, replacing the previous one. It reads
        // data.get(position) at click time with the position captured here.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // Type 2 goes to the dormitory screen and 1 to the course screen. Type 0 goes to
                // the course screen when activity_type is 0 and to face-to-face otherwise. Any
                // other type sets no target class.
                if(data.get(position).getSign_in_type()==2){
                    intent.setClass(context,SignDormitoryShowActivity.class);
                }else if(data.get(position).getSign_in_type()==1){
                    intent.setClass(context,SignCourseShowActivity.class);
                }else if(data.get(position).getSign_in_type()==0){
                    if(data.get(position).getActivity_type()==0){
                        intent.setClass(context,SignCourseShowActivity.class);
                    }else{
                        intent.setClass(context,SignFaceToFaceShowActivity.class);
                    }
                }
                Bundle b=new Bundle();
                // putSerializable requires SignEntity to be Serializable; the detail screens read
                // it back under this key.
                b.putSerializable("signEntity",data.get(position));
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });

        holder.ivItemSignListInIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bld = new Bundle();
                // The user id and user type go under the two keys DynamicStateActivity reads.
                bld.putString("TO_SEEPEOPLE_ID",data.get(position).getUser_id());
                bld.putString("TO_SEEPEOPLE_IDENTITY",data.get(position).getUser_type());

                Intent intent = new Intent(context, DynamicStateActivity.class);
                intent.putExtras(bld);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getLayoutId() {
        // Row layout inflated by SimpleRecAdapter, which then passes the view to newViewHolder.
        return R.layout.item_sign_list_in;
    }

    /**
     * tvItemSignInStudent is bound to the student view and shows the user name.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's root view, kept so onBindViewHolder can attach the whole-row click listener.
         */
        View view;
        @BindView(R.id.iv_item_sign_list_in_icon)
        ImageView ivItemSignListInIcon;
        @BindView(R.id.tv_item_sign_in_student)
        TextView tvItemSignInStudent;
        @BindView(R.id.tv_item_sign_in_title)
        TextView tvItemSignInTitle;
        @BindView(R.id.tv_item_sign_list_in_sign)
        TextView tvItemSignListInSign;
        @BindView(R.id.iv_item_sign_list_in_line)
        ImageView ivItemSignListInLine;
        @BindView(R.id.iv_item_sign_list_in_crown)
        ImageView ivItemSignListInCrown;
        @BindView(R.id.tv_item_sign_in_ismy)
        TextView tvItemSignInIsmy;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            // Fills the @BindView fields through the generated ViewHolder binding; the returned
            // unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

}
