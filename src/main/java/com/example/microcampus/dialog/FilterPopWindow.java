/*
 * Shows a right-side filter panel over an Activity, with a keyword box, two grouped tag lists
 * (common and personal) and reset and confirm buttons, and dims the Activity while it is open. Tag
 * data comes from the label request, or from the response cached in Constants.HIERARCHY_TAG_JSON
 * when the Hierarchy has a non-zero sel_level. Either way, setData groups the flat tags into
 * parent entries with child lists for the adapters. Confirm collects the checked child tags and
 * the keyword and starts HierarchySearchActivity for a result, while reset unchecks everything in
 * place. Dismissing the inner popupWindow restores the Activity's opacity.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.droidlover.basic.base.BaseAppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.LevelApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.entity.HierarchyTag;
import com.example.microcampus.entity.HierarchyTagData;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.activity.hierarchy.HierarchySearchActivity;
import com.example.microcampus.ui.activity.hierarchy.TagRevListAdapter;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Although it extends PopupWindow, all display work goes through the popupWindow field, and the
 * overridden showAsDropDown(View) is what shows it.
 */
public class FilterPopWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Activity context;
    private PopupWindow popupWindow;
    View popview;

    ClearEditText edt_search;//搜索内容
    LinearLayout ll_filter_top_tag;//热度高标签布局
    TextView tv_top_tag_title;//热度高标签名称
    RecyclerView recyclerView_top_tag;//热度高标签
    TagRevListAdapter tagRevTopAdapter;//热度高适配器
    EditText et_filter_max;//赠送积分上限
    EditText et_filter_min;//赠送积分下限
    LinearLayout ll_filter_tag;//个人推荐标签布局
    RecyclerView recyclerView_filter_tag;//个人推荐标签
    TagRevListAdapter tagRevListAdapter;

    TextView tv_filter_reset;//重置
    TextView tv_filter_ensure;//确定

    private OnItemClickListener listener;

    /**
     * Passed to startActivityForResult so the hosting Activity can recognise the search result in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 100;

    /**
     * May be null. When it is null, or its sel_level is empty or "0", the cache is cleared and the
     * tags are fetched, and confirm sends no json_string extra if it is null.
     */
    private Hierarchy hierarchy;

    public FilterPopWindow(Activity context, Hierarchy hierarchy) {
        this.context = context;
        this.hierarchy = hierarchy;
        popview = LayoutInflater.from(context).inflate(R.layout.filter_pop_window, null);
        edt_search = popview.findViewById(R.id.edt_search);
        ll_filter_top_tag = popview.findViewById(R.id.ll_filter_top_tag);
        tv_top_tag_title = popview.findViewById(R.id.tv_filter_top_tag_title);
        recyclerView_top_tag = popview.findViewById(R.id.recyclerView_filter_top_tag);
        recyclerView_top_tag.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        tagRevTopAdapter = new TagRevListAdapter(context);
        recyclerView_top_tag.setAdapter(tagRevTopAdapter);
        et_filter_max = popview.findViewById(R.id.et_filter_max);
        et_filter_min = popview.findViewById(R.id.et_filter_min);
        ll_filter_tag = popview.findViewById(R.id.ll_filter_tag);
        recyclerView_filter_tag = popview.findViewById(R.id.recyclerView_filter_tag);
        recyclerView_filter_tag.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        tagRevListAdapter = new TagRevListAdapter(context);
        recyclerView_filter_tag.setAdapter(tagRevListAdapter);

        tv_filter_reset = popview.findViewById(R.id.tv_filter_reset);
        tv_filter_ensure = popview.findViewById(R.id.tv_filter_ensure);
        tv_filter_reset.setOnClickListener(this);
        tv_filter_ensure.setOnClickListener(this);

        // The panel is 20 dp narrower than the screen and full height; e.g. a 1080 px screen at 3x
        // density gives 1080 - 60 = 1020 px.
        popupWindow = new PopupWindow(popview, ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20.0f), ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow背景透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(this);
        // The cached response is reused only when a level is selected. Opening without one wipes
        // the cache, so the next level-scoped open fetches fresh data.
        if (hierarchy != null && !TextUtils.isEmpty(hierarchy.getSel_level()) && !"0".equals(hierarchy.getSel_level())) {
            if (!TextUtils.isEmpty(Constants.HIERARCHY_TAG_JSON)) {
                setLoadDataData();
            } else {
                loadData();
            }
        } else {
            Constants.HIERARCHY_TAG_JSON = "";
            loadData();
        }
    }

    private void setLoadDataData() {
        // Both sections are parsed from the same cached response, one from the commonLabel key and
        // one from selfLabel. A missing or empty list hides its section.
        List<HierarchyTag> topList = FastJsonTo.StringToList(context, Constants.HIERARCHY_TAG_JSON, HierarchyTag.class, "commonLabel");
        if (topList != null && topList.size() > 0) {
            ll_filter_top_tag.setVisibility(View.VISIBLE);
            tagRevTopAdapter.setData(setData(topList, true));
        } else {
            ll_filter_top_tag.setVisibility(View.GONE);
        }

        List<HierarchyTag> tagList = FastJsonTo.StringToList(context, Constants.HIERARCHY_TAG_JSON, HierarchyTag.class, "selfLabel");
        if (tagList != null && tagList.size() > 0) {
            ll_filter_tag.setVisibility(View.VISIBLE);
            tagRevListAdapter.setData(setData(tagList, false));
        } else {
            ll_filter_tag.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the label request through HttpPost.getDataDialog, which requires the Activity to be a
     * BaseAppCompatActivity, and fills both sections from one response.
     */
    private void loadData() {
        HttpPost.getDataDialog((BaseAppCompatActivity) context, LevelApiPresent.getLabelData(), new SuccessListenter() {
            @Override
            public void success(String result) {
                List<HierarchyTag> list = FastJsonTo.StringToList(context, result, HierarchyTag.class, "commonLabel");
                if (list != null && list.size() > 0) {
                    // The raw response is cached only if at least one of the two lists is
                    // non-empty, so a reply with both lists empty is requested again next time.
                    Constants.HIERARCHY_TAG_JSON = result;
                    ll_filter_top_tag.setVisibility(View.VISIBLE);
                    tagRevTopAdapter.setData(setData(list, true));
                } else {
                    ll_filter_top_tag.setVisibility(View.GONE);
                }

                List<HierarchyTag> tagList = FastJsonTo.StringToList(context, result, HierarchyTag.class, "selfLabel");
                if (tagList != null && tagList.size() > 0) {
                    Constants.HIERARCHY_TAG_JSON = result;
                    ll_filter_tag.setVisibility(View.VISIBLE);
                    tagRevListAdapter.setData(setData(tagList, false));
                } else {

                    ll_filter_tag.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String error) {

                ToastUtil.showShort(context, error);
                ll_filter_top_tag.setVisibility(View.GONE);
                ll_filter_tag.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Groups a flat tag list in one pass. A tag whose pid is empty or "0" becomes a new group with
     * an empty child list. Any other tag is appended to every group already built whose tag id
     * equals its pid, and that group's is_open is set to the given flag. A child whose parent
     * comes later in the list, or not at all, is left out. Example: [A id 1 pid 0, B id 5 pid 1, C
     * id 6 pid 9] yields one group A with child B, and C is dropped.
     */
    private List<HierarchyTagData> setData(List<HierarchyTag> list, boolean is_open) {
        List<HierarchyTagData> tagList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getPid()) && !list.get(i).getPid().equals("0")) {
                for (int j = 0; j < tagList.size(); j++) {
                    if (tagList.get(j).getTag().getId().equals(list.get(i).getPid())) {
                        tagList.get(j).setIs_open(is_open);
                        tagList.get(j).getTagList().add(list.get(i));
                    }
                }
            } else {
                HierarchyTagData tagData = new HierarchyTagData();
                List<HierarchyTag> tags = new ArrayList<>();
                tagData.setTag(list.get(i));
                tagData.setTagList(tags);
                tagList.add(tagData);
            }
        }
        return tagList;
    }

    public interface OnItemClickListener {
        void onClickOKPop(String msg);
    }


    @Override
    public void onDismiss() {
        // Runs on every way the panel closes and sets the Activity window back to full opacity,
        // undoing the 0.6 set when it was shown.
        backgroundAlpha(1.0f);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAsDropDown(View parentView) {
        // Measuring with 0, 0 (unspecified specs) gives the content's natural width, and the
        // panel's left edge is placed at the screen width minus that width, at the top.
        popview.measure(0, 0);
        int width = popview.getMeasuredWidth();
        popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, ScreenUtil.getScreenWidth() - width, 0);
        // These flags are applied after showing, so update() is needed to push them to the window
        // that is already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        backgroundAlpha(0.6f);
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole Activity window and sets FLAG_DIM_BEHIND; 0.6 darkens it
        // while the panel is open and 1.0 restores it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        if (view == tv_filter_ensure) {
            // The panel closes first, and the selection is then read from the adapters' data
            // lists, which hold the check state.
            popupWindow.dismiss();
            List<HierarchyTag> tagList = new ArrayList<>();
            List<HierarchyTagData> tagDataTopList = tagRevTopAdapter.getDataSource();
            // Only child tags are examined, so a group's own tag is never collected.
            // Common-section tags come before personal ones in the result.
            for (int i = 0; i < tagDataTopList.size(); i++) {
                List<HierarchyTag> list = tagDataTopList.get(i).getTagList();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).is_check()) {
                            tagList.add(list.get(j));
                        }
                    }
                }
            }

            List<HierarchyTagData> tagDataList = tagRevListAdapter.getDataSource();
            for (int i = 0; i < tagDataList.size(); i++) {
                List<HierarchyTag> list = tagDataList.get(i).getTagList();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).is_check()) {
                            tagList.add(list.get(j));
                        }
                    }
                }
            }
            String msg = "";
            // Joins the ids with commas, e.g. checked ids 3, 7 and 9 give "3,7,9"; no checked tags
            // give an empty string.
            for (int j = 0; j < tagList.size(); j++) {
                if (j == 0) {
                    msg = tagList.get(j).getId();
                } else {
                    msg = msg + "," + tagList.get(j).getId();
                }
            }

            Intent intent = new Intent(context, HierarchySearchActivity.class);
            Bundle bundle = new Bundle();
            if (hierarchy != null) {
                // A null or empty id or sel_level is set to an empty string on the shared
                // Hierarchy object itself before it is serialised into the json_string extra.
                if (TextUtils.isEmpty(hierarchy.getId())) {
                    hierarchy.setId("");
                }
                if (TextUtils.isEmpty(hierarchy.getSel_level())) {
                    hierarchy.setSel_level("");
                }
                LevelData data = new LevelData(hierarchy.getId(), hierarchy.getSel_level(),hierarchy.getS_kbn());
                String json = JSON.toJSONString(data);
                bundle.putString("json_string", json);
            }

            bundle.putString("id", msg);
            // The keyword is sent exactly as typed, without trimming.
            String key = edt_search.getText().toString();
            bundle.putString("keyword", key);
            intent.putExtras(bundle);
            context.startActivityForResult(intent, REQUEST_CODE);
        } else if (view == tv_filter_reset) {
            // Reset clears is_check only on child tags; the keyword and the two score fields keep
            // their contents.
            List<HierarchyTagData> tagDataTopList = tagRevTopAdapter.getDataSource();
            for (int i = 0; i < tagDataTopList.size(); i++) {
                List<HierarchyTag> list = tagDataTopList.get(i).getTagList();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        tagDataTopList.get(i).getTagList().get(j).setIs_check(false);
                    }
                }
            }
            List<HierarchyTagData> tagDataList = tagRevListAdapter.getDataSource();
            for (int i = 0; i < tagDataList.size(); i++) {
                List<HierarchyTag> list = tagDataList.get(i).getTagList();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        tagDataList.get(i).getTagList().get(j).setIs_check(false);
                    }
                }
            }
            // New adapters are created over the same lists so the RecyclerViews rebind and draw
            // every item unchecked.
            tagRevTopAdapter = new TagRevListAdapter(context);
            recyclerView_top_tag.setAdapter(tagRevTopAdapter);
            tagRevTopAdapter.setData(tagDataTopList);
            tagRevListAdapter = new TagRevListAdapter(context);
            recyclerView_filter_tag.setAdapter(tagRevListAdapter);
            tagRevListAdapter.setData(tagDataList);
        }
    }
}
