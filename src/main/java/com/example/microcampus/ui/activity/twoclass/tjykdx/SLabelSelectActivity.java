/*
 * Lets the user walk down a tree of labels fetched from the server and hand one leaf label's id
 * and name back to the calling screen. loadData fetches the level for lid with page-wide loading,
 * empty and error states. Tapping a non-leaf row stores its id in lid, and labelData replaces the
 * rows in place with that row's children. Tapping a row whose getLowest() is "1" records its index
 * in mPosition and reveals the right title button. onClick then returns that row through
 * readyGoBackResult, while the title text closes the screen without a result.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.student.DeclareSupplyActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.DeclareOptionAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;

public class SLabelSelectActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_declare_option_item)
    LinearLayout llDeclareOptionItem;
    @BindView(R.id.lv_declare_option_list)
    ListView lvDeclareOptionList;

    /**
     * Shared by both loaders and the item click; its choose position marks the highlighted row and
     * is reset to -1 each time a new level is shown.
     */
    private DeclareOptionAdapter adapter;

    /**
     * Rows of the level on screen, cleared and refilled on every non-empty fetch, so mPosition is
     * only meaningful against the current contents.
     */
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();

    /**
     * Index in labelList of the chosen leaf row, -1 until a leaf is tapped; onClick reads it, and
     * the right button that triggers that read is shown only by a leaf tap.
     */
    private int mPosition = -1;
    /**
     * Parent id sent with each request: "0" on first load, afterwards the id of the last non-leaf
     * row tapped.
     */
    private String lid = "0";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.dialog_declare_option;
    }

    @Override
    protected void initViewsAndEvents() {
        // The base title bar is turned into a cancel control: back arrow hidden, and the title
        // text itself becomes clickable with 15dp left and 10dp right padding.
        setTwoClassBlackTitleShow("取消");
        ivTwoClassBack.setVisibility(View.GONE);

        tvTwoClassTitle.setOnClickListener(this);
        tvTwoClassTitle.setPadding(ScreenUtil.dp2px(15), 0, ScreenUtil.dp2px(10), 0);
        tvTwoClassRight.setOnClickListener(this);
        tvTwoClassRight.setText("完成");
        tvTwoClassRight.setTextColor(getResources().getColor(R.color.main_black));
        tvTwoClassRight.setBackgroundResource(R.drawable.border_corner_black);
        // Hidden until a leaf is chosen, so the confirm action cannot run while mPosition is still
        // -1.
        tvTwoClassRight.setVisibility(View.GONE);

        adapter = new DeclareOptionAdapter(this);
        lvDeclareOptionList.setAdapter(adapter);
        lvDeclareOptionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is highlighted first; for a non-leaf the highlight is then
                // cleared when the child list arrives.
                adapter.setChoosePos(position);
                adapter.notifyDataSetChanged();
                //表示是最后一下了
                if ("1".equals(labelList.get(position).getLowest())) {
                    mPosition = position;
                    tvTwoClassRight.setVisibility(View.VISIBLE);
                } else {
                    // Drilling down hides the button again; mPosition keeps its old value but
                    // cannot be used until another leaf tap overwrites it.
                    tvTwoClassRight.setVisibility(View.GONE);
                    lid = labelList.get(position).getId();
                    labelData();
                }
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {
        // The endpoint depends on Constants.SCHOOL_ID: GetDeclareLabel when it equals "43000",
        // otherwise GetLabel, both keyed by lid.
        TwoClassHttpPost.getStringData(this, Constants.SCHOOL_ID.equals("43000") ?
                TwoClassApiPresent.GetDeclareLabel(lid) : TwoClassApiPresent.GetLabel(lid), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                TwoClassHomeEntity homeEntity = FastJsonTo.StringToObject(SLabelSelectActivity.this, data, TwoClassHomeEntity.class);
                // A null entity or a null or empty top list switches the page to its empty state
                // and leaves labelList untouched.
                if (null != homeEntity && null != homeEntity.getTop() && homeEntity.getTop().size() > 0) {
                    labelList.clear();
                    labelList.addAll(homeEntity.getTop());
                    adapter.setChoosePos(-1);
                    adapter.setList(labelList);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });

    }

    // The back key is ignored; the title button closes the screen.
    @Override
    public void onBackPressed() {
    }

    /**
     * Loads the children of lid for a drill-down under a dialog rather than the page states; an
     * empty or null result keeps the current rows on screen, and a failure only shows a toast.
     */
    private void labelData() {
        TwoClassHttpPost.getDataDialog(this, Constants.SCHOOL_ID.equals("43000") ?
                TwoClassApiPresent.GetDeclareLabel(lid) : TwoClassApiPresent.GetLabel(lid), new SuccessListenter() {
            @Override
            public void success(String data) {
                TwoClassHomeEntity homeEntity = FastJsonTo.StringToObject(SLabelSelectActivity.this, data, TwoClassHomeEntity.class);
                if (null != homeEntity && null != homeEntity.getTop() && homeEntity.getTop().size() > 0) {
                    labelList.clear();
                    labelList.addAll(homeEntity.getTop());
                    adapter.setChoosePos(-1);
                    adapter.setList(labelList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(SLabelSelectActivity.this, error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The result Bundle carries the chosen row under the keys "id" and "name" with
        // DeclareSupplyActivity.RESULTCODE, then the screen finishes.
        if (v == tvTwoClassTitle) {
            finish();
        } else if (v == tvTwoClassRight) {
            Bundle bundle = new Bundle();
            bundle.putString("id", labelList.get(mPosition).getId());
            bundle.putString("name", labelList.get(mPosition).getName());
            readyGoBackResult(DeclareSupplyActivity.RESULTCODE, bundle);
            finish();
        }
    }
}
