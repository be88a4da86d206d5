/*
 * Shows one level of the contact hierarchy at a time. The level from the extras is sent to the
 * server, and setList splits each of the four groups in the reply into people and sub-levels.
 * Sub-levels fill four RecyclerViews inside a ScrollView. People from every group collect in
 * peopleList, get a first letter, are sorted, and are copied as display strings into peopleText.
 * Only one panel is shown: the people list whenever any person came back, otherwise the level
 * lists. Tapping a person opens the dialer, and the index bar jumps to the first person under a
 * letter.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.api.PersonalSetApiPresent;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.entity.HierarchyListData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.PinYinUtils;
import com.example.microcampus.utils.PinyinStudentComparator;
import com.example.microcampus.widget.QuickIndexBar;
import com.example.microcampus.widget.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录：逐级显示层级（点击进入下一级，见 HierarchyListItemAdapter），
 * 7、8 级为人员，按首字母排序显示，点击拨打电话
 */
public class MyMailListActivity extends BaseActivity {
    // 由 MyMailListActivity_ViewBinding 赋值
    SwipeMenuListView recyclerViewMyMailList;
    TextView tvMyMailListTag;
    QuickIndexBar qibMyMailListIndex;
    TextView tvHierarchyListLocation;
    RecyclerView recyclerViewHierarchyHigherLevel;
    RecyclerView recyclerViewHierarchySelfSameLevel;
    RecyclerView recyclerViewHierarchyLowerLevel;
    RecyclerView recyclerViewHierarchySameLevel;
    ScrollView sclMyMaillistHierarchy;
    RelativeLayout sclMyMaillistPeople;

    private Hierarchy hierarchy;    //上一个层级，为空时是第一级
    private HierarchyListItemAdapter higherAdapter;
    private HierarchyListItemAdapter selfSameAdapter;
    private HierarchyListItemAdapter lowerAdapter;
    private HierarchyListItemAdapter sameAdapter;
    /**
     * Holds the sorted people from the last reply. Each position matches the row at the same
     * position in peopleText, which is built from this list in the same order.
     */
    private List<Hierarchy> peopleList = new ArrayList<>();
    private List<String> peopleText = new ArrayList<>();
    private ArrayAdapter<String> peopleAdapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_mail_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key leaves hierarchy null, and loadData then sends its request with null.
        hierarchy = (Hierarchy) extras.getSerializable("hierarchy");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("通讯录");
        // Until the reply arrives the title shows the chosen level's name. A non-empty location
        // from the server replaces it later.
        if (hierarchy != null && !TextUtils.isEmpty(hierarchy.getName())) {
            tvHierarchyListLocation.setText(hierarchy.getName());
        }
        higherAdapter = initList(recyclerViewHierarchyHigherLevel);
        selfSameAdapter = initList(recyclerViewHierarchySelfSameLevel);
        lowerAdapter = initList(recyclerViewHierarchyLowerLevel);
        sameAdapter = initList(recyclerViewHierarchySameLevel);

        // The adapter keeps peopleText itself as its data, so loadData refills that same list and
        // calls notifyDataSetChanged instead of creating a new adapter.
        peopleAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, peopleText);
        recyclerViewMyMailList.setAdapter(peopleAdapter);
        recyclerViewMyMailList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is used directly as an index into peopleList. This works
                // because peopleText was built from peopleList after sorting. A person without a
                // mobile ignores the tap.
                String mobile = peopleList.get(position).getMobile();
                if (!TextUtils.isEmpty(mobile)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
                }
            }
        });
        qibMyMailListIndex.setTextView(tvMyMailListTag);
        qibMyMailListIndex.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // A linear scan selects the first person whose first letter matches, in sorted
                // order. If nobody matches, the list does not move.
                for (int i = 0; i < peopleList.size(); i++) {
                    if (letter.equals(peopleList.get(i).getFirstChar())) {
                        recyclerViewMyMailList.setSelection(i);
                        break;
                    }
                }
            }

            @Override
            public void onReset() {
            }
        });
    }

    private HierarchyListItemAdapter initList(RecyclerView recyclerView) {
        // Each level list is vertical and has nested scrolling off, so it moves with the
        // surrounding ScrollView instead of scrolling on its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        HierarchyListItemAdapter adapter = new HierarchyListItemAdapter(this);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void loadData() {
        // The request is built from the current hierarchy, so each screen shows exactly one level.
        HttpPost.getStringData(this, PersonalSetApiPresent.getLevelData(hierarchy), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                HierarchyListData data = FastJsonTo.StringToObject(MyMailListActivity.this, s, HierarchyListData.class);
                // An unparsable reply leaves the previous lists and panels as they were.
                if (data == null) {
                    return;
                }
                if (!TextUtils.isEmpty(data.getLocation())) {
                    tvHierarchyListLocation.setText(data.getLocation());
                }
                // Cleared before the four setList calls because each call appends its people here.
                // Without this, people from an earlier reply would remain.
                peopleList.clear();
                setList(recyclerViewHierarchyHigherLevel, higherAdapter, data.getHigherLevel());
                setList(recyclerViewHierarchySelfSameLevel, selfSameAdapter, data.getSelfSameLevel());
                setList(recyclerViewHierarchyLowerLevel, lowerAdapter, data.getLowerLevel());
                setList(recyclerViewHierarchySameLevel, sameAdapter, data.getSameLevel());
                for (Hierarchy people : peopleList) {
                    // Entries with no first letter get one derived from the name, so the sort and
                    // the index bar see a letter for every person.
                    if (TextUtils.isEmpty(people.getFirstChar())) {
                        people.setFirstChar(PinYinUtils.getFirstChar(people.getName()));
                    }
                }
                // Sorting must happen before peopleText is rebuilt, or row positions and
                // peopleList indexes would disagree.
                Collections.sort(peopleList, new PinyinStudentComparator());
                peopleText.clear();
                for (Hierarchy people : peopleList) {
                    // Example: name "A" with mobile "123" shows as "A  123". A null name with an
                    // empty mobile gives an empty row.
                    peopleText.add((people.getName() == null ? "" : people.getName())
                            + (TextUtils.isEmpty(people.getMobile()) ? "" : "  " + people.getMobile()));
                }
                peopleAdapter.notifyDataSetChanged();
                // Exactly one panel is visible. When a reply holds both people and sub-levels, the
                // sub-levels are hidden.
                sclMyMaillistPeople.setVisibility(peopleList.isEmpty() ? View.GONE : View.VISIBLE);
                sclMyMaillistHierarchy.setVisibility(peopleList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * 7、8 级（人员）放入人员列表，其余显示在对应的层级列表里
     */
    private void setList(RecyclerView recyclerView, HierarchyListItemAdapter adapter, List<Hierarchy> list) {
        // A fresh list is made on each call, so the adapter never keeps levels from an earlier
        // reply. A null group yields an empty list.
        List<Hierarchy> levels = new ArrayList<>();
        if (list != null) {
            for (Hierarchy item : list) {
                // sel_level is compared as a string, so null or any other value counts as a level.
                if ("7".equals(item.getSel_level()) || "8".equals(item.getSel_level())) {
                    peopleList.add(item);
                } else {
                    levels.add(item);
                }
            }
        }
        // A group with no levels left hides its list; this includes a group made only of people.
        recyclerView.setVisibility(levels.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.setData(levels);
    }
}
