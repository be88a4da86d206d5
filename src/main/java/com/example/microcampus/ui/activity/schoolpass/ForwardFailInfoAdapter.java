/*
 * Lists the contacts passed to its constructor, showing only each name in a one-line text row. The
 * list is held by reference, so its size at each layout pass sets the row count.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;

import java.util.ArrayList;
import java.util.List;

public class ForwardFailInfoAdapter extends RecyclerView.Adapter<ForwardFailInfoAdapter.MyViewHolder> {

    private List<ImContactsEntity> sendFailList = new ArrayList<>();

    public ForwardFailInfoAdapter(List<ImContactsEntity> sendFailList) {
        this.sendFailList = sendFailList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout_ attributes of the row's root, so each row
        // takes the RecyclerView's default layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forward_fail, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rows show only getName(); a null name leaves the row blank.
        holder.tvForwardFailName.setText(sendFailList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return sendFailList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvForwardFailName;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
