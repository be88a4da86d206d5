/*
 * Shows the options of a question, one item_activities_questions row per QuestionsEntity.Specs.
 * Each row's icon follows the spec's isChoose flag: the _square icon pair is used when is_muit is
 * true, the other pair otherwise. A click reports the row position to the listener, if one is set.
 * The adapter never changes isChoose itself, and neither setSpecs nor setIs_muit notifies the
 * RecyclerView, so new data or a new mode appears only after a notify call.
 */
package com.example.microcampus.ui.activity.activities;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.QuestionsEntity;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesQuestionsAdapter extends RecyclerView.Adapter<ActivitiesQuestionsAdapter.MyViewHolder> {


     /**
      * Starts as an empty list so that getItemCount returns 0 before setSpecs is called.
      */
     private List<QuestionsEntity.Specs> specs = new ArrayList<>();
     private onItemClickListener listener;
     private boolean is_muit;


    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void setIs_muit(boolean is_muit) {
        this.is_muit = is_muit;
    }

    /**
     * The list is stored by reference, and passing null makes getItemCount throw
     * NullPointerException.
     */
    public void setSpecs(List<QuestionsEntity.Specs> specs) {
        this.specs = specs;
    }


    public interface onItemClickListener{

        void onClick(int position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activities_questions, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Both branches read the same isChoose flag; is_muit only selects which icon pair is
        // drawn.
        if (is_muit){
            if (specs.get(position).isChoose()){
                holder.ivQuestionsOptions.setImageResource(R.mipmap.icon_choose_square);
            }else {
                holder.ivQuestionsOptions.setImageResource(R.mipmap.icon_nochoose_square);

            }
        }else {
            if (specs.get(position).isChoose()){
                holder.ivQuestionsOptions.setImageResource(R.mipmap.icon_choose);
            }else {
                holder.ivQuestionsOptions.setImageResource(R.mipmap.icon_nochoose);

            }
        }



        if (!TextUtils.isEmpty(specs.get(position).getText())){
            holder.tvQuestionsOptionsName.setText(specs.get(position).getText());
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, clicks are ignored.
                if (listener != null){
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return specs.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_questions_options)
        ImageView ivQuestionsOptions;
        @BindView(R.id.tv_questions_options_name)
        TextView tvQuestionsOptionsName;
         public MyViewHolder(View itemView) {
             super(itemView);

             ButterKnife.bind(this, itemView);
         }
     }



}
