/*
 * Shows one node of a school hierarchy as four lists: higher, current, lower and same level. The
 * lists come from the local HierarchyDB cache or, when nothing is cached for this node, from a
 * server request that is then written to the cache. The Hierarchy passed in the "hierarchy" extra
 * drives both the request and the cache key. Picking a list item either opens another copy of this
 * same screen for result, one step deeper, or opens the student mark screen. When the mark screen
 * opens, every stacked copy closes in turn by passing result code 201 back down. After each fill a
 * three-step first-run guide can run once layout settles.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.LevelApiPresent;
import com.example.microcampus.component.Guide;
import com.example.microcampus.component.GuideBuilder;
import com.example.microcampus.component.SimpleComponent1;
import com.example.microcampus.component.SimpleComponent2;
import com.example.microcampus.component.SimpleComponent3;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.db.HierarchyDB;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.entity.HierarchyListData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.utils.itemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Each running copy is one step of the drill-down; copies are opened with REQUEST_CODE and all
 * close together through onActivityResult.
 */
public class TeacherMyStudentActivity extends BaseActivity {
    /**
     * Shows the current node's name, or an empty text when there is no node or no name; it is also
     * the target of the first guide step.
     */
    @BindView(R.id.iv_hierarchy_list_location)
    TextView tvHierarchyListLocation;
    @BindView(R.id.recyclerView_hierarchy_higher_level)
    RecyclerView recyclerViewHierarchyHigherLevel;//上级
    @BindView(R.id.recyclerView_hierarchy_self_SameLevel)
    RecyclerView recyclerViewHierarchySelfSameLevel;//当前级别班级
    @BindView(R.id.recyclerView_hierarchy_lower_level)
    RecyclerView recyclerViewHierarchyLowerLevel;//下级
    @BindView(R.id.recyclerView_hierarchy_same_level)
    RecyclerView recyclerViewHierarchySameLevel;//同级

    /**
     * Node this screen shows, read from the "hierarchy" extra; it can be null, so every read of
     * its name, level or check value is guarded.
     */
    private Hierarchy hierarchy;//上一个层级
    /**
     * Latest four-list data, either rebuilt from cached rows in onResume or parsed from the server
     * reply; setData and insertDB both read it.
     */
    HierarchyListData hierarchyListData;

    /**
     * Request code used when opening a deeper copy of this screen; onActivityResult only reacts to
     * this code.
     */
    public static final int REQUEST_CODE=100;
    /**
     * Result code that means "a student was chosen, close everything"; each copy that receives it
     * sets it again and finishes, so the whole chain unwinds.
     */
    public static final int HIERARCHY_RESULT_CODE=201;
    /**
     * Waits for the next global layout pass so the list rows exist before a guide tries to
     * highlight them; setData calls it after every fill.
     */
    public void setGuidView() {
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on first call, so the guide is tried once
                        // per fill and not on every later layout pass; older platforms only have
                        // the deprecated removal method.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        // The guide runs only while this shared flag is true; the last guide step
                        // clears it.
                        if (Constants.THE_FIRST_GUID) {
                            showGuideView();
                        }
                    }
                });
    }
    /**
     * Guide currently on screen; each step replaces it with the next one.
     */
    Guide guide;

    /**
     * First guide step: highlights the location text and, when dismissed, starts the second step.
     */
    public void showGuideView() {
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
     * Second guide step: highlights the first row of the first list that is visible and has
     * laid-out rows. Lists are checked in the order higher, current, lower, same. For example, if
     * the higher list is GONE and the current-level list has rows, its first child is used.
     */
    private void showGuideView2() {
        View Target2 = null;
        if (recyclerViewHierarchyHigherLevel.getVisibility() == View.VISIBLE && recyclerViewHierarchyHigherLevel.getChildCount() > 0) {
            Target2 = recyclerViewHierarchyHigherLevel.getChildAt(0);
        } else if (recyclerViewHierarchySelfSameLevel.getVisibility() == View.VISIBLE && recyclerViewHierarchySelfSameLevel.getChildCount() > 0) {
            Target2 = recyclerViewHierarchySelfSameLevel.getChildAt(0);
        } else if (recyclerViewHierarchyLowerLevel.getVisibility() == View.VISIBLE && recyclerViewHierarchyLowerLevel.getChildCount() > 0) {
            Target2 = recyclerViewHierarchyLowerLevel.getChildAt(0);
        } else if (recyclerViewHierarchySameLevel.getVisibility() == View.VISIBLE && recyclerViewHierarchySameLevel.getChildCount() > 0) {
            Target2 = recyclerViewHierarchySameLevel.getChildAt(0);
        }
        // With no row to highlight the chain stops here, so the third step never runs and
        // THE_FIRST_GUID stays true.
        if (Target2 != null) {
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(Target2)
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
        GuideBuilder builder = new GuideBuilder();
        // No target view is set, so this last step only shows SimpleComponent3 over the dimmed
        // screen.
        builder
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
                // Clears the flag in memory and saves it through GetData, so the guide is not
                // shown again on this or later screens.
                Constants.THE_FIRST_GUID = false;
                GetData.save(TeacherMyStudentActivity.this, Constants.THE_FIRST_GUID_KEY, Constants.THE_FIRST_GUID);
            }
        });
        builder.addComponent(new SimpleComponent3());
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(this);
    }
    /**
     * One adapter per list; each is given the same HierarchyDB as this activity.
     */
    TeacherHierarchyItemAdapter hightAdapter;
    TeacherHierarchyItemAdapter sameAdapter;
    TeacherHierarchyItemAdapter lowerAdapter;
    TeacherHierarchyItemAdapter selfSameAdapter;

    /**
     * Shared cache of hierarchy rows. It is cleared at the root screen and when a student is
     * picked, so a fresh drill-down starts from the server.
     */
    HierarchyDB hierarchyDB;
    @Override
    protected boolean setOtherStatusBar() {
        // Tints the status bar with the two-class text color and returns true after applying it.
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_my_student;
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the node to show; a missing extra leaves hierarchy null.
        hierarchy= (Hierarchy) extras.getSerializable("hierarchy");
    }
    /**
     * Left empty because loading happens in onResume, which runs again each time a deeper copy
     * returns.
     */
    @Override
    protected void loadData() {
    }
    @Override
    protected void initViewsAndEvents() {
        hierarchyDB=HierarchyDB.getHierarchyDB(this);
        // A null node, an empty sel_level or a sel_level of "0" is treated as the top of the
        // drill-down, so any cache from an earlier drill-down is dropped.
        if(hierarchy==null|| TextUtils.isEmpty(hierarchy.getSel_level()) || "0".equals(hierarchy.getSel_level())){
            hierarchyDB.delete();
        }
        setTwoClassWhiteTitleShow("查看学生");
        recyclerViewHierarchyHigherLevel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Thin divider between rows using the divider_list color and a dp_10 margin; the same
        // setup follows for the other three lists.
        recyclerViewHierarchyHigherLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(3).margin((int) getResources().getDimension(R.dimen.dp_10), 0).colorResId(R.color.divider_list).build());
        recyclerViewHierarchyHigherLevel.setHasFixedSize(true);
        // Nested scrolling is turned off so this list does not scroll on its own inside its parent
        // container.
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

        // The adapters are created before onResume runs, so setData always has an adapter to fill.
        hightAdapter=new TeacherHierarchyItemAdapter(this,hierarchyDB);
        recyclerViewHierarchyHigherLevel.setAdapter(hightAdapter);

        selfSameAdapter=new TeacherHierarchyItemAdapter(this,hierarchyDB);
        recyclerViewHierarchySelfSameLevel.setAdapter(selfSameAdapter);


        lowerAdapter=new TeacherHierarchyItemAdapter(this,hierarchyDB);
        recyclerViewHierarchyLowerLevel.setAdapter(lowerAdapter);

        sameAdapter=new TeacherHierarchyItemAdapter(this,hierarchyDB);
        recyclerViewHierarchySameLevel.setAdapter(sameAdapter);
        if(hierarchy!=null && !TextUtils.isEmpty(hierarchy.getName())){
            tvHierarchyListLocation.setText(hierarchy.getName());
        }else {
            tvHierarchyListLocation.setText("");
        }

        // Click rule, repeated for all four lists. sel_level "8" opens the mark screen with the
        // row's id and name, then closes this screen. "7" only shows a short message. Any other
        // value opens a deeper copy of this screen for the clicked row.
        hightAdapter.setOnItemClickListener(new TeacherHierarchyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if("7".equals(hightAdapter.getDataSource().get(position).getSel_level()) || "8".equals(hightAdapter.getDataSource().get(position).getSel_level())){
                    if("8".equals(hightAdapter.getDataSource().get(position).getSel_level())){
                        Bundle bundle=new Bundle();
                        bundle.putString("id",hightAdapter.getDataSource().get(position).getId());
                        bundle.putString("name",hightAdapter.getDataSource().get(position).getName());
                        // The mark screen is started first, then getMatchLevelData clears the
                        // cache and finishes this copy with HIERARCHY_RESULT_CODE, so lower copies
                        // close too.
                        TwoClassUtil.jumpToStudentMark(mContext,bundle);
                        getMatchLevelData();
                    }else if("7".equals(hightAdapter.getDataSource().get(position).getSel_level())){
                        // A "7" row leads nowhere; the screen stays open and only a short toast is
                        // shown.
                        ToastUtil.showShort(TeacherMyStudentActivity.this,"老师没有成绩!");
                    }
                }else{
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("hierarchy",hightAdapter.getDataSource().get(position));
                    // The clicked row becomes the child screen's "hierarchy", so its id becomes
                    // the child's cache key.
                    readyGoForResult(TeacherMyStudentActivity.class,REQUEST_CODE,bundle);
                }

            }
        });

        // Same click rule as the higher list, applied to the current-level list.
        selfSameAdapter.setOnItemClickListener(new TeacherHierarchyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if("7".equals(selfSameAdapter.getDataSource().get(position).getSel_level()) || "8".equals(selfSameAdapter.getDataSource().get(position).getSel_level())){
                    if("8".equals(selfSameAdapter.getDataSource().get(position).getSel_level())){
                        Bundle bundle=new Bundle();
                        bundle.putString("id",selfSameAdapter.getDataSource().get(position).getId());
                        bundle.putString("name",selfSameAdapter.getDataSource().get(position).getName());
                        TwoClassUtil.jumpToStudentMark(mContext,bundle);
                        getMatchLevelData();
                    }else if("7".equals(selfSameAdapter.getDataSource().get(position).getSel_level())){
                        ToastUtil.showShort(TeacherMyStudentActivity.this,"老师没有成绩!");
                    }
                }else{
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("hierarchy",selfSameAdapter.getDataSource().get(position));
                    readyGoForResult(TeacherMyStudentActivity.class,REQUEST_CODE,bundle);
                }

            }
        });

        // Same click rule, applied to the lower-level list.
        lowerAdapter.setOnItemClickListener(new TeacherHierarchyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if("7".equals(lowerAdapter.getDataSource().get(position).getSel_level()) || "8".equals(lowerAdapter.getDataSource().get(position).getSel_level())){
                    if("8".equals(lowerAdapter.getDataSource().get(position).getSel_level())){
                        Bundle bundle=new Bundle();
                        bundle.putString("id",lowerAdapter.getDataSource().get(position).getId());
                        bundle.putString("name",lowerAdapter.getDataSource().get(position).getName());
                        TwoClassUtil.jumpToStudentMark(mContext,bundle);
                        getMatchLevelData();
                    }else if("7".equals(lowerAdapter.getDataSource().get(position).getSel_level())){
                        ToastUtil.showShort(TeacherMyStudentActivity.this,"老师没有成绩!");
                    }
                }else{
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("hierarchy",lowerAdapter.getDataSource().get(position));
                    readyGoForResult(TeacherMyStudentActivity.class,REQUEST_CODE,bundle);
                }

            }
        });
        // Same click rule, applied to the same-level list.
        sameAdapter.setOnItemClickListener(new TeacherHierarchyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if("7".equals(sameAdapter.getDataSource().get(position).getSel_level()) || "8".equals(sameAdapter.getDataSource().get(position).getSel_level())){
                    if("8".equals(sameAdapter.getDataSource().get(position).getSel_level())){
                        Bundle bundle=new Bundle();
                        bundle.putString("id",sameAdapter.getDataSource().get(position).getId());
                        bundle.putString("name",sameAdapter.getDataSource().get(position).getName());
                        TwoClassUtil.jumpToStudentMark(mContext,bundle);
                        getMatchLevelData();
                    }else if("7".equals(sameAdapter.getDataSource().get(position).getSel_level())){
                        ToastUtil.showShort(TeacherMyStudentActivity.this,"老师没有成绩!");
                    }
                }else{
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("hierarchy",sameAdapter.getDataSource().get(position));
                    readyGoForResult(TeacherMyStudentActivity.class,REQUEST_CODE,bundle);
                }

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The key is this node's self id, the same value insertDB writes as pre_id on every row it
        // stores for this screen.
        List<Hierarchy> hierarchyList=hierarchyDB.getHierarchyList(TextUtil.getSelf_ID(hierarchy));
        // Cached rows win over the network; only an empty or null result makes a request.
        if(hierarchyList!=null &&hierarchyList.size()!=0 ){
            List<Hierarchy> higherLevel=new ArrayList<>();
            List<Hierarchy> selfSameLevel=new ArrayList<>();
            List<Hierarchy> lowerLevel=new ArrayList<>();
            List<Hierarchy> sameLevel=new ArrayList<>();
            // Rows are split by the level value insertDB gave them: 0 higher, 1 current, 2 lower,
            // 3 same. For example, rows with levels 0, 2, 2 and 5 give one higher row and two
            // lower rows; the 5 is dropped, and setData then hides the two empty lists.
            for(int i=0;i<hierarchyList.size();i++){
                if(hierarchyList.get(i).getLevel()==0){
                    higherLevel.add(hierarchyList.get(i));
                }else if(hierarchyList.get(i).getLevel()==1){
                    selfSameLevel.add(hierarchyList.get(i));
                }else if(hierarchyList.get(i).getLevel()==2){
                    lowerLevel.add(hierarchyList.get(i));
                }else if(hierarchyList.get(i).getLevel()==3){
                    sameLevel.add(hierarchyList.get(i));
                }
            }
            hierarchyListData=new HierarchyListData();
            hierarchyListData.setHigherLevel(higherLevel);
            hierarchyListData.setSelfSameLevel(selfSameLevel);
            hierarchyListData.setLowerLevel(lowerLevel);
            hierarchyListData.setSameLevel(sameLevel);
            // The cache path never calls showLoading, but setData still calls showSuccess.
            setData();
        }else {
            // The request is built from this node; for the root screen hierarchy is null here.
            HttpPost.getStringData(this, LevelApiPresent.getLevelData(hierarchy), new SuccessLoadingListenter() {
                @Override
                public void success(String s) {
                    // The parse result can be null; setData and insertDB both skip a null result.
                    hierarchyListData= FastJsonTo.StringToObject(TeacherMyStudentActivity.this,s, HierarchyListData.class);
                    // The lists are shown first and written to the cache afterwards, so the next
                    // onResume on this screen reads the cached rows instead of calling the server.
                    setData();
                    insertDB();
                }
                @Override
                public void fail(String msg) {
                    // On failure nothing is cached, so the next onResume tries the server again.
                    showError(msg);
                }
                @Override
                public void before() {
                    showLoading();
                }
            });
        }
    }
    /**
     * Stores each of the four lists in HierarchyDB. Each row is tagged with its list number as
     * level and with this screen's id as pre_id, so onResume can rebuild the same four lists.
     */
    private void insertDB(){
        if(hierarchyListData!=null) {
            if (hierarchyListData.getHigherLevel() != null) {
                for (int i = 0; i < hierarchyListData.getHigherLevel().size(); i++) {
                    // Every row is stored under this screen's id, also one already stored under
                    // another screen's id, so going back here shows it again; such a row keeps the
                    // check value it has.
                    hierarchyListData.getHigherLevel().get(i).setLevel(0);
                    // pre_id ties the row to this screen's cache key.
                    hierarchyListData.getHigherLevel().get(i).setPre_id(TextUtil.getSelf_ID(hierarchy));
                    // A row not yet in the cache takes its parent's check value, or 0 when this
                    // screen has no parent node. For example, with a parent whose check is 1, a
                    // new row is stored with check 1.
                    if (!hierarchyDB.haveHierarchy(TextUtil.getSelf_ID(hierarchyListData.getHigherLevel().get(i)))) {
                        if(hierarchy!=null) {
                            hierarchyListData.getHigherLevel().get(i).setCheck(hierarchy.getCheck());
                        }else{
                            hierarchyListData.getHigherLevel().get(i).setCheck(0);
                        }
                    }
                    hierarchyDB.add(hierarchyListData.getHigherLevel().get(i));
                }
            }
            if (hierarchyListData.getSelfSameLevel() != null) {
                for (int i = 0; i < hierarchyListData.getSelfSameLevel().size(); i++) {
                    // Level 1 marks rows for the current-level list.
                    hierarchyListData.getSelfSameLevel().get(i).setLevel(1);
                    // Same pre_id tagging as the higher list.
                    hierarchyListData.getSelfSameLevel().get(i).setPre_id(TextUtil.getSelf_ID(hierarchy));
                    // Same check rule as the higher list: only new rows inherit the parent's check
                    // value.
                    if (!hierarchyDB.haveHierarchy(TextUtil.getSelf_ID(hierarchyListData.getSelfSameLevel().get(i)))) {
                        if(hierarchy!=null) {
                            hierarchyListData.getSelfSameLevel().get(i).setCheck(hierarchy.getCheck());
                        }else{
                            hierarchyListData.getSelfSameLevel().get(i).setCheck(0);
                        }
                    }
                    hierarchyDB.add(hierarchyListData.getSelfSameLevel().get(i));
                }
            }
            if (hierarchyListData.getLowerLevel() != null) {
                for (int i = 0; i < hierarchyListData.getLowerLevel().size(); i++) {
                    // Level 2 marks rows for the lower-level list.
                    hierarchyListData.getLowerLevel().get(i).setLevel(2);
                    hierarchyListData.getLowerLevel().get(i).setPre_id(TextUtil.getSelf_ID(hierarchy));
                    // Same check rule as the higher list.
                    if (!hierarchyDB.haveHierarchy(TextUtil.getSelf_ID(hierarchyListData.getLowerLevel().get(i)))) {
                        if(hierarchy!=null) {
                            hierarchyListData.getLowerLevel().get(i).setCheck(hierarchy.getCheck());
                        }else{
                            hierarchyListData.getLowerLevel().get(i).setCheck(0);
                        }
                    }
                    hierarchyDB.add(hierarchyListData.getLowerLevel().get(i));
                }
            }
            if (hierarchyListData.getSameLevel() != null) {
                for (int i = 0; i < hierarchyListData.getSameLevel().size(); i++) {
                    // Level 3 marks rows for the same-level list.
                    hierarchyListData.getSameLevel().get(i).setLevel(3);
                    hierarchyListData.getSameLevel().get(i).setPre_id(TextUtil.getSelf_ID(hierarchy));
                    // Same check rule as the higher list.
                    if (!hierarchyDB.haveHierarchy(TextUtil.getSelf_ID(hierarchyListData.getSameLevel().get(i)))) {
                        if(hierarchy!=null) {
                            hierarchyListData.getSameLevel().get(i).setCheck(hierarchy.getCheck());
                        }else{
                            hierarchyListData.getSameLevel().get(i).setCheck(0);
                        }
                    }
                    hierarchyDB.add(hierarchyListData.getSameLevel().get(i));
                }
            }
        }
    }
    /**
     * Pushes each non-empty list into its adapter and makes it visible. An empty or null list is
     * hidden with GONE, and its adapter keeps whatever it held before.
     */
    private void setData(){
        // A null result changes no list but still ends the loading state and arms the guide below.
        if(hierarchyListData!=null){
            if(hierarchyListData.getHigherLevel()!=null && hierarchyListData.getHigherLevel().size()>0){
                recyclerViewHierarchyHigherLevel.setVisibility(View.VISIBLE);
                hightAdapter.setData(hierarchyListData.getHigherLevel());
            }else{
                recyclerViewHierarchyHigherLevel.setVisibility(View.GONE);
            }
            if(hierarchyListData.getSelfSameLevel()!=null && hierarchyListData.getSelfSameLevel().size()>0){
                recyclerViewHierarchySelfSameLevel.setVisibility(View.VISIBLE);
                selfSameAdapter.setData(hierarchyListData.getSelfSameLevel());
            }else {
                recyclerViewHierarchySelfSameLevel.setVisibility(View.GONE);
            }
            if(hierarchyListData.getLowerLevel()!=null && hierarchyListData.getLowerLevel().size()>0){
                recyclerViewHierarchyLowerLevel.setVisibility(View.VISIBLE);
                lowerAdapter.setData(hierarchyListData.getLowerLevel());
            }else{
                recyclerViewHierarchyLowerLevel.setVisibility(View.GONE);
            }
            if(hierarchyListData.getSameLevel()!=null && hierarchyListData.getSameLevel().size()>0){
                recyclerViewHierarchySameLevel.setVisibility(View.VISIBLE);
                sameAdapter.setData(hierarchyListData.getSameLevel());
            }else{
                recyclerViewHierarchySameLevel.setVisibility(View.GONE);
            }
        }
        // Runs on both the cache path and the network path, so the loading state always ends here.
        showSuccess();
        // Arms the one-shot layout listener, which starts the guide if it has not been completed
        // yet.
        setGuidView();
    }
    /**
     * Ends the drill-down after a student is picked: it clears the cache and returns
     * HIERARCHY_RESULT_CODE so the copy below also closes.
     */
    private void getMatchLevelData(){
        // Clearing here means the next visit starts with an empty cache and loads from the server.
        hierarchyDB.delete();
        setResult(HIERARCHY_RESULT_CODE);
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child copy that ended with HIERARCHY_RESULT_CODE makes this copy pass the same code
        // down and finish. Any other return, such as the back key, leaves this screen open and
        // onResume refreshes it from the cache.
        if(requestCode==REQUEST_CODE && resultCode== HIERARCHY_RESULT_CODE){
            setResult(HIERARCHY_RESULT_CODE);
            finish();
        }
    }
}
