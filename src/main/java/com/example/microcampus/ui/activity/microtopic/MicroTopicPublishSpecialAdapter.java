/*
 * Lists up to five topics on the publish screen as "# name #" rows with a checkbox and records
 * which topics the user ticks. Tapping a row's container flips its checkbox and adds that topic to
 * chooseSubject or removes it. The screen reads the selection back through getChooseSubject. The
 * topic list comes from the constructor and is kept as given.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.SpecialEntity;

import java.util.ArrayList;
import java.util.List;

public class MicroTopicPublishSpecialAdapter extends RecyclerView.Adapter<MicroTopicPublishSpecialAdapter.ViewHolder> {
    private List<SpecialEntity> subjectList = new ArrayList<>();
    /**
     * Holds the selected topics in tap order. getChooseSubject returns this same list object, so
     * the caller sees later taps too.
     */
    private List<SpecialEntity> chooseSubject = new ArrayList<>();



    public MicroTopicPublishSpecialAdapter(List<SpecialEntity> subjectList) {
        this.subjectList = subjectList;
    }

    public List<SpecialEntity> getChooseSubject() {
        return chooseSubject;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_microtopic_publish_special, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvSpecialTitle.setText("# " + subjectList.get(position).getName() + " #");
        holder.llCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox's current state decides the action: a checked box is unticked and
                // its topic removed, and an unchecked box is ticked and its topic appended.
                if (holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(false);
                    // The guard skips remove on an empty list. List.remove drops only the first
                    // element equal to the topic by equals.
                    if (chooseSubject!=null && chooseSubject.size()>0){
                        chooseSubject.remove(subjectList.get(position));
                    }
                } else {
                    holder.checkBox.setChecked(true);
                    chooseSubject.add(subjectList.get(position));
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Caps the row count at five. Three topics give three rows and eight topics give five, so
        // topics past index 4 are never shown or selectable.
        return subjectList.size() <=5?subjectList.size():5;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_checkbox)
        LinearLayout llCheckbox;
        @BindView(R.id.checkbox)
        CheckBox checkBox;
        @BindView(R.id.tv_special_title)
        TextView tvSpecialTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
