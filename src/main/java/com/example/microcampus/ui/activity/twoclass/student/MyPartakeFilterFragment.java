/*
 * Shows one page of up to eight labels in a GridView and reports taps to the host activity. The
 * page list arrives in the arguments under "EVERYTITLELIST". The adapter holds the same list
 * object, so changing a label's choose flag here and calling notifyDataSetChanged redraws that
 * cell. onUpdate clears every flag on this page.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;

public class MyPartakeFilterFragment extends BaseFragment {
    @BindView(R.id.gridView_my_partake_filter)
    GridView gridViewFilter;
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    private MyPartakeFilterGVAdapter adapter;
    private onClickListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host activity to implement onClickListener; any other host fails
        // here with a ClassCastException.
        listener = (onClickListener)activity;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments the page keeps its empty list and shows no cells.
            labelList = (ArrayList<StyleItemLabelEntity>) args.getSerializable("EVERYTITLELIST");
        }
        adapter = new MyPartakeFilterGVAdapter(getActivity());
        adapter.setTitilelist(labelList);
        gridViewFilter.setAdapter(adapter);
        gridViewFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs first: the activity clears the flags on every page, and only
                // then is this item marked, leaving one chosen label overall.
                if (listener != null){
                    listener.onClick(labelList.get(position).getId());
                }
                labelList.get(position).setChoose(true);
                adapter.notifyDataSetChanged();//这里也是做了一个更新图标
            }
        });
    }

    /**
     * Relies on initViewsAndEvents having created the adapter.
     */
    public void onUpdate(){
        for (int i=0;i<labelList.size();i++){
            labelList.get(i).setChoose(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_my_partake_filter;
    }
    public interface onClickListener{
        void onClick(String id);
    }
}
