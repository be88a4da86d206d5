/*
 * Shows one question parsed from the JSON string in the "entity" argument and lists the entries
 * returned by getO() in a RecyclerView through TwoClassAnswerAdapter. Clicks mutate those parsed
 * entries in place, so the adapter and this fragment share one list. If getM() returns "0", a
 * click selects exactly one entry; otherwise it toggles that entry. After each change, the host
 * activity, captured as the listener in onAttach, receives this question's index and the clicked
 * position.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.CourseAnswerEntity;
import com.example.microcampus.ui.base.BaseFragment;

public class TwoClassAnswerFragment extends BaseFragment {
    TextView tvTwoClassAnswerIsMuit;
    TextView tvTwoClassAnswerSubject;
    RecyclerView recyclerViewTwoClassAnswer;

    private TwoClassAnswerAdapter adapter;
    /**
     * Zero-based question index from the "pos" argument; the subject shows it one-based, so pos 2
     * gives "3.".
     */
    private int currentPos = 0;
    private String dataStr="";
    private onClickPosListener listener;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_two_class_answer;

    }

    /**
     * Implemented by the host activity to learn which question (questionPos) and which row
     * (optionPos) was tapped.
     */
    public interface onClickPosListener{
        void onClick(int questionPos,int optionPos);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement onClickPosListener, or this cast throws
        // ClassCastException.
        listener=(onClickPosListener)activity;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if (bundle!=null){
            currentPos = bundle.getInt("pos");
            dataStr =bundle.getString("entity");
        }
        // Only school IDs 43000 and 31000 recolour the label; any other ID keeps the layout's
        // colour.
        if (Constants.SCHOOL_ID.equals("43000")){
            tvTwoClassAnswerIsMuit.setTextColor(getResources().getColor(R.color.red));
        }else if (Constants.SCHOOL_ID.equals("31000")){
            tvTwoClassAnswerIsMuit.setTextColor(getResources().getColor(R.color.tjtdxy_title));
        }
        recyclerViewTwoClassAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TwoClassAnswerAdapter(getActivity());
        // Declared final so that the anonymous click listener below can read and mutate the same
        // parsed object.
        final CourseAnswerEntity entity= JSON.parseObject(dataStr,CourseAnswerEntity.class);
        if (entity!=null){
            adapter.setSpecs(entity.getO());
            recyclerViewTwoClassAnswer.setAdapter(adapter);
            // Only the exact string "0" gives single choice; any other value, null included, gives
            // the multiple-choice label and adapter mode.
            if ("0".equals(entity.getM())){
                tvTwoClassAnswerIsMuit.setText("(单选)");
                adapter.setIs_muit(false);
            }else {
                tvTwoClassAnswerIsMuit.setText("(多选)");
                adapter.setIs_muit(true);
            }
            if (!TextUtils.isEmpty(entity.getQ()))
                tvTwoClassAnswerSubject.setText((currentPos+1)+"."+entity.getQ());
            else
                tvTwoClassAnswerSubject.setText("");

        }

        adapter.setOnItemClickListener(new TwoClassAnswerAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // An empty or null list ignores clicks and sends no callback.
                if (entity.getO()!=null&&entity.getO().size()>0){
                    // Single choice clears every entry before marking the clicked one, so at most
                    // one stays chosen; multiple choice flips only the clicked entry.
                    if ("0".equals(entity.getM())){
                        for (int i = 0; i <entity.getO().size() ; i++) {
                            entity.getO().get(i).setChoose(false);
                        }
                        entity.getO().get(position).setChoose(true);
                    }else {
                        if (entity.getO().get(position).isChoose())
                            entity.getO().get(position).setChoose(false);
                        else
                            entity.getO().get(position).setChoose(true);
                    }

                    // Refreshes every row, because in single mode the previously chosen row
                    // changes too.
                    adapter.notifyDataSetChanged();

                    if (listener!=null){
                        listener.onClick(currentPos, position);
                    }
                }


            }
        });
    }

    @Override
    protected void loadData() {

    }
}
