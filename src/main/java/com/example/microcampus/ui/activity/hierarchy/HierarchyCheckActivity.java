/*
 * Lets the user tick nodes of a levelled tree, one node's children per screen, and returns the
 * picks to the caller as JSON. Each screen splits its node's children into four lists by a stored
 * level value from 0 to 3. It reads them from the local HierarchyDB cache, or asks the server when
 * nothing is cached under this node and then caches the reply with parent id and check state.
 * Tapping a row opens a nested copy of this activity for that row. Ticking a row updates the
 * cache, recomputes this screen's node state and copies the state to the row's cached children.
 * Confirming turns the cached selection into LevelData JSON, clears the cache and returns it, and
 * each enclosing screen passes the result up and closes.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.LevelApiPresent;
import com.example.microcampus.component.Guide;
import com.example.microcampus.component.GuideBuilder;
import com.example.microcampus.component.SimpleComponent1;
import com.example.microcampus.component.SimpleComponent2;
import com.example.microcampus.component.SimpleComponent3;
import com.example.microcampus.component.SimpleComponent4;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.db.HierarchyDB;
import com.example.microcampus.dialog.FilterPopWindow;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.entity.HierarchyListData;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.itemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class HierarchyCheckActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The four lists show the children stored with level 0, 1, 2 and 3 in that order; onResume and
     * insertDB both depend on this mapping.
     */
    @BindView(R.id.recycler_view_hierarchy_higher_level)
    RecyclerView recyclerViewHierarchyHigherLevel;
    @BindView(R.id.recycler_view_hierarchy_self_same_level)
    RecyclerView recyclerViewHierarchySelfSameLevel;
    @BindView(R.id.recycler_view_hierarchy_lower_level)
    RecyclerView recyclerViewHierarchyLowerLevel;
    @BindView(R.id.recycler_view_hierarchy_same_level)
    RecyclerView recyclerViewHierarchySameLevel;
    @BindView(R.id.tv_hierarchy_bottom_ensure)
    TextView tvHierarchyBottomEnsure;
    @BindView(R.id.tv_hierarchy_bottom_content)
    TextView tvHierarchyBottomContent;
    @BindView(R.id.tv_hierarchy_bottom_left)
    TextView tvHierarchyBottomLeft;
    @BindView(R.id.activity_hierarchy_check_jiao_wei)
    RelativeLayout activityHierarchyCheckJiaoWei;
    /**
     * Shows the current node's name, or empty text when there is none; it is also the target of
     * the first guide step.
     */
    @BindView(R.id.tv_hierarchy_list_location)
    TextView tvHierarchyListLocation;

    /**
     * Request code for opening a nested copy of this activity on a tapped row; onActivityResult
     * only forwards results that carry it.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * Used both when confirming here and when forwarding a nested screen's result, so a confirm at
     * any depth travels up the whole chain of screens.
     */
    public static final int HIERARCHY_RESULT_CODE = 201;

    /**
     * Node whose children this screen lists, read from the "hierarchy" extra; when null, the cache
     * is cleared on start and newly cached children start unchecked.
     */
    private Hierarchy hierarchy;
    HierarchyItemAdapter hightAdapter;
    HierarchyItemAdapter selfSameAdapter;
    HierarchyItemAdapter lowerAdapter;
    HierarchyItemAdapter sameAdapter;
    /**
     * Spinner shown from the confirm tap until the result has been sent back.
     */
    ProgressDialog dialog;

    HierarchyDB hierarchyDB;
    /**
     * Last computed check state of this screen's node; written and read only inside
     * setHierarchyPreState.
     */
    int pre_check = 0;
    /**
     * Children currently on screen, split into the four level lists and rebuilt on every onResume.
     */
    HierarchyListData hierarchyListData;
    /**
     * Created on the first search tap and reused after that.
     */
    FilterPopWindow filterPopWindow;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "hierarchy" entry leaves the field null.
        hierarchy = (Hierarchy) extras.getSerializable("hierarchy");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_hierarchy_check_jiao_wei;
    }

    @Override
    protected void initViewsAndEvents() {

        // Built here but only shown by the confirm tap, and dismissed just before the screen
        // finishes.
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);//点击外部区域无效
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));

        hierarchyDB = HierarchyDB.getHierarchyDB(HierarchyCheckActivity.this);
        // Opening with no node, or with a node whose sel_level is empty or "0", wipes the whole
        // cache so earlier selections don't carry over; screens opened on rows with any other
        // sel_level keep what the cache already holds.
        if (hierarchy == null || TextUtils.isEmpty(hierarchy.getSel_level()) || "0".equals(hierarchy.getSel_level()))
            hierarchyDB.delete();

        toolbarTitle.setText(R.string.select_send_circle);
        setGrayTitleShow();
        showRightIV(R.mipmap.search_leave);
        // The toolbar icon routes to onClick(View), which opens the filter popup.
        ivToolbarRight.setOnClickListener(this);

        // All four lists are set up alike: vertical, a 3-pixel divider with margins of dp_10 and
        // 0, fixed size and no nested scrolling; only the adapter and its data differ.
        recyclerViewHierarchyHigherLevel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewHierarchyHigherLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(3).margin((int) getResources().getDimension(R.dimen.dp_10), 0).colorResId(R.color.divider_list).build());
        recyclerViewHierarchyHigherLevel.setHasFixedSize(true);
        recyclerViewHierarchyHigherLevel.setNestedScrollingEnabled(false);

        recyclerViewHierarchySelfSameLevel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewHierarchySelfSameLevel.setHasFixedSize(true);
        recyclerViewHierarchySelfSameLevel.setNestedScrollingEnabled(false);
        recyclerViewHierarchySelfSameLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(3).margin((int) getResources().getDimension(R.dimen.dp_10), 0).colorResId(R.color.divider_list).build());

        recyclerViewHierarchyLowerLevel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewHierarchyLowerLevel.setHasFixedSize(true);
        recyclerViewHierarchyLowerLevel.setNestedScrollingEnabled(false);
        recyclerViewHierarchyLowerLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(3).margin((int) getResources().getDimension(R.dimen.dp_10), 0).colorResId(R.color.divider_list).build());

        recyclerViewHierarchySameLevel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewHierarchySameLevel.setHasFixedSize(true);
        recyclerViewHierarchySameLevel.setNestedScrollingEnabled(false);
        recyclerViewHierarchySameLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(3).margin((int) getResources().getDimension(R.dimen.dp_10), 0).colorResId(R.color.divider_list).build());

        // Each adapter gets the shared cache, and the handlers below index back into that
        // adapter's own data by position.
        hightAdapter = new HierarchyItemAdapter(HierarchyCheckActivity.this, hierarchyDB);
        recyclerViewHierarchyHigherLevel.setAdapter(hightAdapter);
        selfSameAdapter = new HierarchyItemAdapter(HierarchyCheckActivity.this, hierarchyDB);
        recyclerViewHierarchySelfSameLevel.setAdapter(selfSameAdapter);
        lowerAdapter = new HierarchyItemAdapter(HierarchyCheckActivity.this, hierarchyDB);
        recyclerViewHierarchyLowerLevel.setAdapter(lowerAdapter);
        sameAdapter = new HierarchyItemAdapter(HierarchyCheckActivity.this, hierarchyDB);
        recyclerViewHierarchySameLevel.setAdapter(sameAdapter);

        if (hierarchy != null && !TextUtils.isEmpty(hierarchy.getName())) {
            tvHierarchyListLocation.setText(hierarchy.getName());
        } else
            tvHierarchyListLocation.setText("");

        // Row tap drills in and check tap toggles; the same pair of handlers is repeated for the
        // other three lists below.
        hightAdapter.setOnItemClickListener(new HierarchyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Rows with sel_level "7" or "8" do nothing on tap; any other row opens a nested
                // screen for that row and waits for its result under REQUEST_CODE.
                if ("7".equals(hightAdapter.getDataSource().get(position).getSel_level()) || "8".equals(hightAdapter.getDataSource().get(position).getSel_level())) {

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hierarchy", hightAdapter.getDataSource().get(position));
                    readyGoForResult(HierarchyCheckActivity.class, REQUEST_CODE, bundle);
                }
            }

            @Override
            public void onItemCheck(int position, ImageView img_choose) {
                // Toggle: 0 or 1 becomes 2, while 2 or any other value becomes 0, so this handler
                // writes only 0 or 2.
                int curState = hightAdapter.getDataSource().get(position).getCheck();
                int state = 0;
                if (curState == 0 || curState == 1) {
                    state = 2;
                }

                // Icon mapping: 0 shows the no-choose icon, 1 the half-check icon and 2 the choose
                // icon.
                img_choose.setImageResource(state == 0 ? R.mipmap.icon_nochoose : state == 1 ? R.mipmap.ic_hierarcy_halfcheck : R.mipmap.icon_choose);

                // Model, cache row, then parent and children, in that order; setHierarchyPreState
                // reads the siblings back from the cache, so the tapped row must be stored first
                // or the node state would be computed from its old value.
                hightAdapter.getDataSource().get(position).setCheck(state);
                String myId = TextUtil.getSelf_ID(hightAdapter.getDataSource().get(position));
                hierarchyDB.setHierarchyState(myId, state);
                setHierarchyPreState(state, myId);
                // The bottom summary is rebuilt from the cache after each toggle.
                tvHierarchyBottomContent.setText(getStringText());
            }
        });

        // Handlers for the level-1 list, behaving exactly like the level-0 ones but reading
        // selfSameAdapter.
        selfSameAdapter.setOnItemClickListener(new HierarchyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if ("7".equals(selfSameAdapter.getDataSource().get(position).getSel_level()) || "8".equals(selfSameAdapter.getDataSource().get(position).getSel_level())) {

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hierarchy", selfSameAdapter.getDataSource().get(position));
                    readyGoForResult(HierarchyCheckActivity.class, REQUEST_CODE, bundle);
                }
            }

            @Override
            public void onItemCheck(int position, ImageView img_choose) {
                int curState = selfSameAdapter.getDataSource().get(position).getCheck();
                int state = 0;
                if (curState == 0 || curState == 1) {
                    state = 2;
                }
                img_choose.setImageResource(state == 0 ? R.mipmap.icon_nochoose : state == 1 ? R.mipmap.ic_hierarcy_halfcheck : R.mipmap.icon_choose);

                selfSameAdapter.getDataSource().get(position).setCheck(state);
                String myId = TextUtil.getSelf_ID(selfSameAdapter.getDataSource().get(position));
                hierarchyDB.setHierarchyState(myId, state);
                setHierarchyPreState(state, myId);
                tvHierarchyBottomContent.setText(getStringText());
            }
        });

        // Handlers for the level-2 list, reading lowerAdapter.
        lowerAdapter.setOnItemClickListener(new HierarchyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if ("7".equals(lowerAdapter.getDataSource().get(position).getSel_level()) || "8".equals(lowerAdapter.getDataSource().get(position).getSel_level())) {

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hierarchy", lowerAdapter.getDataSource().get(position));
                    readyGoForResult(HierarchyCheckActivity.class, REQUEST_CODE, bundle);
                }
            }

            @Override
            public void onItemCheck(int position, ImageView img_choose) {
                int curState = lowerAdapter.getDataSource().get(position).getCheck();
                int state = 0;
                if (curState == 0 || curState == 1) {
                    state = 2;
                }
                img_choose.setImageResource(state == 0 ? R.mipmap.icon_nochoose : state == 1 ? R.mipmap.ic_hierarcy_halfcheck : R.mipmap.icon_choose);

                lowerAdapter.getDataSource().get(position).setCheck(state);
                String myId = TextUtil.getSelf_ID(lowerAdapter.getDataSource().get(position));
                hierarchyDB.setHierarchyState(myId, state);
                setHierarchyPreState(state, myId);
                tvHierarchyBottomContent.setText(getStringText());
            }
        });

        // Handlers for the level-3 list, reading sameAdapter.
        sameAdapter.setOnItemClickListener(new HierarchyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if ("7".equals(sameAdapter.getDataSource().get(position).getSel_level()) || "8".equals(sameAdapter.getDataSource().get(position).getSel_level())) {

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hierarchy", sameAdapter.getDataSource().get(position));
                    readyGoForResult(HierarchyCheckActivity.class, REQUEST_CODE, bundle);
                }
            }

            @Override
            public void onItemCheck(int position, ImageView img_choose) {
                int curState = sameAdapter.getDataSource().get(position).getCheck();
                int state = 0;
                if (curState == 0 || curState == 1) {
                    state = 2;
                }
                img_choose.setImageResource(state == 0 ? R.mipmap.icon_nochoose : state == 1 ? R.mipmap.ic_hierarcy_halfcheck : R.mipmap.icon_choose);

                sameAdapter.getDataSource().get(position).setCheck(state);
                String myId = TextUtil.getSelf_ID(sameAdapter.getDataSource().get(position));
                hierarchyDB.setHierarchyState(myId, state);
                setHierarchyPreState(state, myId);
                tvHierarchyBottomContent.setText(getStringText());
            }
        });

    }

    /**
     * Loading happens in onResume instead, so the lists are rebuilt each time the screen comes
     * back to the front, including after the user leaves a nested screen with back.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //查看数据库子集是否存在，没有调接口
        List<Hierarchy> list = hierarchyDB.getHierarchyList(TextUtil.getSelf_ID(hierarchy));

        // A server reply with no children caches nothing, so the same request is made again on the
        // next resume.
        if (list == null || list.size() == 0) {

            // showLoading runs before the request and setData ends with showSuccess; a failure
            // shows the message through showError and leaves the lists as they were.
            HttpPost.getStringData(HierarchyCheckActivity.this, LevelApiPresent.getLevelData(hierarchy), new SuccessLoadingListenter() {
                @Override
                public void success(String s) {

                    // The adapters are handed these lists before insertDB sets level, parent id
                    // and check state on their items.
                    hierarchyListData = FastJsonTo.StringToObject(HierarchyCheckActivity.this, s, HierarchyListData.class);

                    //设置数据
                    setData();
                    //插入数据库
                    insertDB();
                }

                @Override
                public void fail(String message) {
                    showError(message);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        } else {
            List<Hierarchy> tempList0 = new ArrayList<>();
            List<Hierarchy> tempList1 = new ArrayList<>();
            List<Hierarchy> tempList2 = new ArrayList<>();
            List<Hierarchy> tempList3 = new ArrayList<>();

            // Rows are split by the level insertDB stored: 0 higher, 1 self-same, 2 lower, 3 same;
            // a row with any other level is not shown, and order within each list follows the
            // order the cache returned.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getLevel() == 0) {
                    tempList0.add(list.get(i));
                } else if (list.get(i).getLevel() == 1) {
                    tempList1.add(list.get(i));
                } else if (list.get(i).getLevel() == 2) {
                    tempList2.add(list.get(i));
                } else if (list.get(i).getLevel() == 3) {
                    tempList3.add(list.get(i));
                }
            }
            // A fresh holder replaces the earlier one, so check states shown come from the cache,
            // including changes made in nested screens.
            hierarchyListData = new HierarchyListData();
            hierarchyListData.setHigherLevel(tempList0);
            hierarchyListData.setSelfSameLevel(tempList1);
            hierarchyListData.setLowerLevel(tempList2);
            hierarchyListData.setSameLevel(tempList3);

            setData();
        }
    }

    /**
     * Stores fetched children under the current parent. Children whose id is already cached are
     * not stored again, so their stored check state is not reset; they show that state instead.
     */
    private void insertDB() {
        // Skips when no parsed data is present.
        if (hierarchyListData == null)
            return;

        if (hierarchyListData.getHigherLevel() != null) {
            for (int i = 0; i < hierarchyListData.getHigherLevel().size(); i++) {
                //查找数据库中是不是有，有的话不处理
                if (!hierarchyDB.haveHierarchy(TextUtil.getSelf_ID(hierarchyListData.getHigherLevel().get(i)))) {
                    // The level (0 here) lets onResume put the row back in this list when it is
                    // later read from the cache, and pre_id ties it to the current node so
                    // getHierarchyList can find it.
                    hierarchyListData.getHigherLevel().get(i).setLevel(0);
                    hierarchyListData.getHigherLevel().get(i).setPre_id(TextUtil.getSelf_ID(hierarchy));
                    // A new child starts with its parent's state, so a node ticked before it was
                    // opened shows all its children ticked; with no parent node it starts
                    // unchecked (0).
                    if (hierarchy != null)
                        hierarchyListData.getHigherLevel().get(i).setCheck(hierarchy.getCheck());
                    else
                        hierarchyListData.getHigherLevel().get(i).setCheck(0);
                    hierarchyDB.add(hierarchyListData.getHigherLevel().get(i));
                } else
                    hierarchyListData.getHigherLevel().get(i).setCheck(hierarchyDB.getParentHierarchy(TextUtil.getSelf_ID(hierarchyListData.getHigherLevel().get(i))).getCheck());
            }
        }

        // Same steps for the self-same list, stored with level 1.
        if (hierarchyListData.getSelfSameLevel() != null) {
            for (int i = 0; i < hierarchyListData.getSelfSameLevel().size(); i++) {
                if (!hierarchyDB.haveHierarchy(TextUtil.getSelf_ID(hierarchyListData.getSelfSameLevel().get(i)))) {
                    hierarchyListData.getSelfSameLevel().get(i).setLevel(1);
                    hierarchyListData.getSelfSameLevel().get(i).setPre_id(TextUtil.getSelf_ID(hierarchy));
                    if (hierarchy != null)
                        hierarchyListData.getSelfSameLevel().get(i).setCheck(hierarchy.getCheck());
                    else
                        hierarchyListData.getSelfSameLevel().get(i).setCheck(0);
                    hierarchyDB.add(hierarchyListData.getSelfSameLevel().get(i));
                } else
                    hierarchyListData.getSelfSameLevel().get(i).setCheck(hierarchyDB.getParentHierarchy(TextUtil.getSelf_ID(hierarchyListData.getSelfSameLevel().get(i))).getCheck());
            }
        }

        // Same steps for the lower list, stored with level 2.
        if (hierarchyListData.getLowerLevel() != null) {
            for (int i = 0; i < hierarchyListData.getLowerLevel().size(); i++) {
                if (!hierarchyDB.haveHierarchy(TextUtil.getSelf_ID(hierarchyListData.getLowerLevel().get(i)))) {
                    hierarchyListData.getLowerLevel().get(i).setLevel(2);
                    hierarchyListData.getLowerLevel().get(i).setPre_id(TextUtil.getSelf_ID(hierarchy));
                    if (hierarchy != null)
                        hierarchyListData.getLowerLevel().get(i).setCheck(hierarchy.getCheck());
                    else
                        hierarchyListData.getLowerLevel().get(i).setCheck(0);
                    hierarchyDB.add(hierarchyListData.getLowerLevel().get(i));
                } else
                    hierarchyListData.getLowerLevel().get(i).setCheck(hierarchyDB.getParentHierarchy(TextUtil.getSelf_ID(hierarchyListData.getLowerLevel().get(i))).getCheck());
            }
        }

        // Same steps for the same-level list, stored with level 3.
        if (hierarchyListData.getSameLevel() != null) {
            for (int i = 0; i < hierarchyListData.getSameLevel().size(); i++) {
                if (!hierarchyDB.haveHierarchy(TextUtil.getSelf_ID(hierarchyListData.getSameLevel().get(i)))) {
                    hierarchyListData.getSameLevel().get(i).setLevel(3);
                    hierarchyListData.getSameLevel().get(i).setPre_id(TextUtil.getSelf_ID(hierarchy));
                    if (hierarchy != null)
                        hierarchyListData.getSameLevel().get(i).setCheck(hierarchy.getCheck());
                    else
                        hierarchyListData.getSameLevel().get(i).setCheck(0);
                    hierarchyDB.add(hierarchyListData.getSameLevel().get(i));
                } else
                    hierarchyListData.getSameLevel().get(i).setCheck(hierarchyDB.getParentHierarchy(TextUtil.getSelf_ID(hierarchyListData.getSameLevel().get(i))).getCheck());
            }
        }

    }

    /**
     * Hands each non-empty list to its adapter and hides the lists that are empty or missing; a
     * hidden list's adapter keeps whatever data it held before. Then it refreshes the summary,
     * ends the loading state and queues the guide check.
     */
    private void setData() {
        if (hierarchyListData != null) {

            if (hierarchyListData.getHigherLevel() != null && hierarchyListData.getHigherLevel().size() > 0) {
                recyclerViewHierarchyHigherLevel.setVisibility(View.VISIBLE);
                hightAdapter.setData(hierarchyListData.getHigherLevel());
            } else
                recyclerViewHierarchyHigherLevel.setVisibility(View.GONE);

            if (hierarchyListData.getSelfSameLevel() != null && hierarchyListData.getSelfSameLevel().size() > 0) {
                recyclerViewHierarchySelfSameLevel.setVisibility(View.VISIBLE);
                selfSameAdapter.setData(hierarchyListData.getSelfSameLevel());
            } else
                recyclerViewHierarchySelfSameLevel.setVisibility(View.GONE);

            if (hierarchyListData.getLowerLevel() != null && hierarchyListData.getLowerLevel().size() > 0) {
                recyclerViewHierarchyLowerLevel.setVisibility(View.VISIBLE);
                lowerAdapter.setData(hierarchyListData.getLowerLevel());
            } else
                recyclerViewHierarchyLowerLevel.setVisibility(View.GONE);

            if (hierarchyListData.getSameLevel() != null && hierarchyListData.getSameLevel().size() > 0) {
                recyclerViewHierarchySameLevel.setVisibility(View.VISIBLE);
                sameAdapter.setData(hierarchyListData.getSameLevel());
            } else
                recyclerViewHierarchySameLevel.setVisibility(View.GONE);
        }

        // Runs with or without data, so the summary reflects the cache after every load.
        tvHierarchyBottomContent.setText(getStringText());
        showSuccess();
        // Called on each load, so every resume registers another one-shot layout listener.
        setGuidView();

    }

    @OnClick(R.id.tv_hierarchy_bottom_ensure)
    public void onClick() {
        // Does nothing while the first-use guide flag is set; getMatchLevelData re-enables the
        // button before the screen finishes.
        if (!Constants.THE_FIRST_GUID) {
            tvHierarchyBottomEnsure.setEnabled(false);
            dialog.show();
            getMatchLevelData();
        }
    }

    /**
     * Collects every checked cache row, narrows them with getHierarchyCheck, converts them to
     * LevelData and serialises the list with fastjson; with nothing checked the result is the
     * empty JSON array "[]". The cache is cleared so the next selection starts empty, and the JSON
     * goes back under "json_string" with HIERARCHY_RESULT_CODE.
     */
    private void getMatchLevelData() {
        List<Hierarchy> hierarchyAllCheck = hierarchyDB.getHierarchyAllCheck();

        List<LevelData> levelDataList = new ArrayList<>();

        if (hierarchyAllCheck != null && hierarchyAllCheck.size() > 0) {
            List<Hierarchy> finalCheck = hierarchyDB.getHierarchyCheck(hierarchyAllCheck);

            if (finalCheck != null && finalCheck.size() > 0) {
                levelDataList = hierarchyDB.getLevelData(finalCheck);
            }
        }
        String json_result = JSON.toJSONString(levelDataList);
        hierarchyDB.delete();
        tvHierarchyBottomEnsure.setEnabled(true);

        Bundle bundle = new Bundle();
        bundle.putString("json_string", json_result);
        readyGoBackResult(HIERARCHY_RESULT_CODE, bundle);
        dialog.dismiss();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar search icon is handled: the popup is built once with this screen's node
        // and shown below the icon, and taps are ignored while the guide flag is set.
        if (ivToolbarRight == v) {
            if (!Constants.THE_FIRST_GUID) {
                if (filterPopWindow == null)
                    filterPopWindow = new FilterPopWindow(HierarchyCheckActivity.this, hierarchy);
                filterPopWindow.showAsDropDown(v);
            }
        }
    }

    /**
     * Recomputes this screen's node from all its cached children, then copies the new state to the
     * tapped row's cached children. Example with three children: ticking the second of [2,0,0]
     * leaves [2,2,0] in the cache; the third is not 2, so the node becomes 1. Ticking the last
     * gives [2,2,2] and the node becomes 2. Unticking down to [0,2,0] gives 1, and [0,0,0] gives
     * 0.
     */
    private void setHierarchyPreState(int state, String id) {

        /**
         * 设置自己父类的状态
         */
        List<Hierarchy> listSelf = hierarchyDB.getHierarchyList(TextUtil.getSelf_ID(hierarchy));
        if (listSelf != null && listSelf.size() > 0) {
            // The toggle handlers pass only 0 or 2; any other value would leave pre_check at its
            // previous value.
            if (state == 0) {
                pre_check = 0;
                for (int i = 0; i < listSelf.size(); i++) {
                    if (listSelf.get(i).getCheck() != 0) {
                        pre_check = 1;
                        break;
                    }
                }
            } else if (state == 2) {
                pre_check = 2;
                for (int i = 0; i < listSelf.size(); i++) {
                    if (listSelf.get(i).getCheck() != 2) {
                        pre_check = 1;
                        break;
                    }
                }
            }
            // Only this screen's own node is updated here; nodes above it are not recomputed by
            // this method.
            hierarchyDB.setHierarchyPreState(TextUtil.getSelf_ID(hierarchy), pre_check);
        }

        /**
         * 设置子类的状态
         */
        List<Hierarchy> list = hierarchyDB.getHierarchyList(id);

        // Only rows cached directly under the tapped row are set here; children not yet fetched
        // get the state later through insertDB, which copies it from the node passed to their
        // screen.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                hierarchyDB.setHierarchyState(TextUtil.getSelf_ID(list.get(i)), state);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A nested screen that confirmed returns HIERARCHY_RESULT_CODE; this screen passes the
        // same JSON up unchanged and closes, so each screen in the chain closes in turn. Leaving a
        // nested screen with back brings no matching code, so this screen stays and reloads in
        // onResume.
        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE) {
            String jsonString = data.getStringExtra("json_string");
            Bundle bundle = new Bundle();
            bundle.putString("json_string", jsonString);
            readyGoBackResult(HIERARCHY_RESULT_CODE, bundle);
            finish();
        }
    }

    /**
     * Joins with commas the names of the narrowed checked rows, keeping at most the first 20: with
     * 25 entries the loop still runs 25 times but only indices 0 to 19 are appended. Returns an
     * empty string when nothing is checked.
     */
    private String getStringText() {
        List<Hierarchy> list = hierarchyDB.getHierarchyAllCheck();

        if (list != null && list.size() > 0) {
            list = hierarchyDB.getHierarchyCheck(list);
        }
        String tempResult = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < 20) {
                    if (i == 0)
                        tempResult = list.get(i).getName();
                    else
                        tempResult = tempResult + "," + list.get(i).getName();
                }
            }
        }
        return tempResult;
    }

    //新手指导
    Guide guide;

    public void setGuidView() {
        // Waits for the next global layout so the target views have positions and the lists have
        // row views. The listener removes itself on its first call, using the pre-API-16 method
        // name on older devices. The guide starts only while Constants.THE_FIRST_GUID is true.
        final ViewTreeObserver vto = getWindow().getDecorView().getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                /**
                 * 显示新手指导图
                 */
                if (Constants.THE_FIRST_GUID) {
                    showGuideView();
                }
            }
        });
    }

    //新手指导
    public void showGuideView() {
        // Step 1 of 4 highlights the location text, and dismissing it starts step 2; each step
        // stores its guide in the guide field, replacing the previous one.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(tvHierarchyListLocation)
                .setAlpha(200)
                .setHighTargetPaddingTop(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                showGuideView2();
            }
        });
        builder.addComponent(new SimpleComponent1());
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(this);
    }

    /**
     * Step 2 highlights the first visible row of the first non-empty list, checked in level order
     * 0 to 3. With no row to point at, no guide is shown, steps 3 and 4 don't run and the
     * first-use flag stays set.
     */
    private void showGuideView2() {
        View view = null;
        if (recyclerViewHierarchyHigherLevel.getVisibility() == View.VISIBLE && recyclerViewHierarchyHigherLevel.getChildCount() > 0) {
            view = recyclerViewHierarchyHigherLevel.getChildAt(0);
        } else if (recyclerViewHierarchySelfSameLevel.getVisibility() == View.VISIBLE && recyclerViewHierarchySelfSameLevel.getChildCount() > 0) {
            view = recyclerViewHierarchySelfSameLevel.getChildAt(0);
        } else if (recyclerViewHierarchyLowerLevel.getVisibility() == View.VISIBLE && recyclerViewHierarchyLowerLevel.getChildCount() > 0) {
            view = recyclerViewHierarchyLowerLevel.getChildAt(0);
        } else if (recyclerViewHierarchySameLevel.getVisibility() == View.VISIBLE && recyclerViewHierarchySameLevel.getChildCount() > 0) {
            view = recyclerViewHierarchySameLevel.getChildAt(0);
        }
        if (view != null) {
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(view)
                    .setAlpha(200)
                    .setHighTargetPaddingTop(0)
                    .setOverlayTarget(false)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                }

                @Override
                public void onDismiss() {
                    showGuideView3();
                }
            });
            builder.addComponent(new SimpleComponent2());
            guide = builder.createGuide();
            guide.setShouldCheckLocInWindow(true);
            guide.show(this);
        }
    }

    private void showGuideView3() {
        // Step 3 sets no target view, only its component, and leads to step 4 when dismissed.
        GuideBuilder builder = new GuideBuilder();
        builder.setAlpha(200)
                .setHighTargetPaddingTop(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                showGuideView4();
            }
        });
        builder.addComponent(new SimpleComponent3());
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(this);
    }

    private void showGuideView4() {
        // The final step highlights the search icon; dismissing it clears Constants.THE_FIRST_GUID
        // and saves it under THE_FIRST_GUID_KEY through GetData, after which confirm and search
        // are no longer blocked.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(ivToolbarRight)
                .setAlpha(200)
                .setHighTargetPaddingTop(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                Constants.THE_FIRST_GUID = false;
                GetData.save(HierarchyCheckActivity.this, Constants.THE_FIRST_GUID_KEY, Constants.THE_FIRST_GUID);
            }
        });
        builder.addComponent(new SimpleComponent4());
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(this);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
