/*
 * Shows one group of TitleEntity entries in a grid and opens SchoolPassPublishActivity with the
 * tapped entry. The list arrives in the fragment arguments under "EVERYTITLELIST". With no
 * arguments, the grid gets no adapter and no click listener. loadData has nothing to fetch,
 * because all the data comes from those arguments.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.example.microcampus.R;
import com.example.microcampus.entity.TitleEntity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;

public class ChooseTypeItemFragment extends BaseFragment {

    GridView gridView_chooseTypeItem;
    private ArrayList<TitleEntity> titleList = new ArrayList<>();
    private SchoolPassChooseTypeGridviewAdapter gridViewAdapter;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_choosetypeitem;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if(bundle!=null)
        {
            // The cast assumes the argument holds an ArrayList of TitleEntity; a missing key
            // leaves titleList null.
            titleList = (ArrayList<TitleEntity>) bundle.getSerializable("EVERYTITLELIST");
            gridViewAdapter = new SchoolPassChooseTypeGridviewAdapter(getActivity());
            gridViewAdapter.setTitilelist(titleList);
            gridView_chooseTypeItem.setAdapter(gridViewAdapter);
            gridView_chooseTypeItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    // The guard skips navigation when the argument list was null or empty.
                    if(titleList != null && titleList.size() > 0)
                    {
                        // The tapped entry is read back through the grid's adapter by position and
                        // passed on under the "titleEntity" key, together with
                        // SchoolPassPublishActivity, to readyGoThenKill.
                        TitleEntity titleEntity = (TitleEntity) adapterView.getAdapter().getItem(position);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("titleEntity",titleEntity);
                        readyGoThenKill(SchoolPassPublishActivity.class,bundle);
                    }

                }
            });
        }

    }

    @Override
    protected void loadData() {

    }

}
