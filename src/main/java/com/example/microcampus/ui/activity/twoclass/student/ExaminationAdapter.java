/*
 * Supplies the rows of the examination list, inflating item_examination for each new holder.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.example.microcampus.R;

public class ExaminationAdapter extends RecyclerView.Adapter<ExaminationAdapter.MyViewHolder> {
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_examination, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return 6;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
            // Runs ButterKnife binding of the holder against its own row view.
            ButterKnife.bind(this,itemView);
        }
    }
}
