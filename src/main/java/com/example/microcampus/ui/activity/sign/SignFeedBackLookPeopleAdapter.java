/*
 * A RecyclerView adapter that lists reviewers as an avatar with a name, one NormalViewHolder per
 * entry in the list given to the constructor. Binding loads the avatar from the network with
 * head_icon as the placeholder. Tapping the avatar opens DynamicStateActivity for that person's
 * user_id and user_type.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.SignFeedbackInfoPeopleEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;

import java.util.List;

public class SignFeedBackLookPeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<SignFeedbackInfoPeopleEntity> mList;
    /**
     * Used only to start DynamicStateActivity from avatar taps.
     */
    private Context mContext;

    public SignFeedBackLookPeopleAdapter(Context mContext, List<SignFeedbackInfoPeopleEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the school-pass people-head row layout, which must contain iv_peopleHead and
        // tv_peopleName for the holder's bindings.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schoolpass_detail_peoplehead, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SignFeedbackInfoPeopleEntity entity = mList.get(position);
        // A null entry binds nothing, so that row keeps whatever content and listener its recycled
        // views last had.
        if (entity != null) {
            ILFactory.getLoader().loadNet(((NormalViewHolder) holder).ivPeopleHead, entity.getUser_avatar(),
                    new ILoader.Options(R.mipmap.head_icon));
            ((NormalViewHolder) holder).tvPeopleName.setText(entity.getUser_name());
            ((NormalViewHolder) holder).ivPeopleHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DynamicStateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("TO_SEEPEOPLE_ID", entity.getUser_id());
                    bundle.putString("TO_SEEPEOPLE_IDENTITY", entity.getUser_type());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPeopleHead;
        TextView tvPeopleName;


        public NormalViewHolder(View view) {
            super(view);
            // Fills ivPeopleHead and tvPeopleName through NormalViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }

    }
}
