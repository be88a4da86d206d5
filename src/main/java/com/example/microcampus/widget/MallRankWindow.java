/*
 * Builds the popup's list from the fixed RANKS table, one ClassifyEntity per row in table order,
 * so a row's position indexes both the adapter data and rankList. The adapter's close callback is
 * the only way out: it forwards the chosen entity to the listener, if one is set, then dismisses.
 * The popup spans the full width and wraps its content's height.
 */
package com.example.microcampus.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.microcampus.R;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.ui.activity.goods.ListViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of the mall's sort orders, shown under the sort header. Choosing one hands its
 * entity (id = the "sort" value sent with the search, name = the label) to the listener and
 * closes the popup.
 */
public class MallRankWindow extends PopupWindow {
    /**
     * Sort ids and labels; "0" is the search's default sort.
     */
    private static final String[][] RANKS = {
            {"0", "综合排序"}, {"1", "销量优先"}, {"2", "价格从低到高"}, {"3", "价格从高到低"}};

    private OnItemClickListener listener;

    public MallRankWindow(Activity context) {
        // Inflated without a parent, so the popup's size comes from the two size arguments.
        super(LayoutInflater.from(context).inflate(R.layout.window_time, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final List<ClassifyEntity> rankList = new ArrayList<>();
        for (String[] rank : RANKS) {
            ClassifyEntity entity = new ClassifyEntity();
            entity.setId(rank[0]);
            entity.setName(rank[1]);
            rankList.add(entity);
        }
        // The window_time layout must contain lv_window_list, or this cast fails.
        ListView listView = (ListView) getContentView().findViewById(R.id.lv_window_list);
        // Row 0, the default sort, starts highlighted.
        ListViewAdapter adapter = new ListViewAdapter(context, 0);
        listView.setAdapter(adapter);
        adapter.setData(rankList);
        adapter.setOnCloseListener(new ListViewAdapter.onCloseListener() {
            @Override
            public void onDetails(int position) {
                if (listener != null) {
                    // The adapter's position indexes rankList directly: position 2 hands over the
                    // entity with id "2".
                    listener.onClickOKPop(rankList.get(position));
                }
                dismiss();
            }
        });
        // The white background also lets outside touches and the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * The listener is read at click time, so it may be set after construction.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickCall) {
        this.listener = onItemClickCall;
    }

    public interface OnItemClickListener {
        void onClickOKPop(ClassifyEntity classifyEntity);
    }
}
