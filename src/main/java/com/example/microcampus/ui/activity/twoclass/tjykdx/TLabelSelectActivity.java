/*
 * Shows a drill-down list of labels and returns the chosen lowest-level label to the caller.
 * loadData fetches the labels for lid, starting at "0", and drives the loading, empty and error
 * states. Tapping an item whose getLowest() is "1" highlights it and reveals the confirm button.
 * Any other item becomes the new lid, and labelData replaces the list with the labels fetched for
 * it. Confirming sends that item's id and name back with result code 902, while the title acts as
 * cancel and finishes without calling readyGoBackResult.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.teacher.DeclareOptionAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;

public class TLabelSelectActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.lv_declare_option_list)
    ListView lvDeclareOptionList;
    @BindView(R.id.ll_declare_option_item)
    LinearLayout llDeclareOptionItem;
    private DeclareOptionAdapter adapter;
    /**
     * Indexed by ListView positions; cleared and refilled in place on each successful fetch, then
     * handed to the adapter again.
     */
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    /**
     * Position of the last tapped item with getLowest() "1"; the confirm click reads it, and that
     * button only becomes visible after such a tap.
     */
    private int mPosition = -1;
    /**
     * Id passed to GetLabel; replaced by a tapped non-lowest item's id before each drill-down.
     */
    private String lid = "0";
    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.dialog_declare_option;
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetLabel(lid), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String data) {
                showSuccess();
                TwoClassHomeEntity labelEntity = FastJsonTo.StringToObject(TLabelSelectActivity.this, data, TwoClassHomeEntity.class);
                // A null entity, a null top list and an empty list all show the empty state
                // instead of the list.
                if (labelEntity == null || labelEntity.getTop() == null || labelEntity.getTop().size() <= 0) {
                    showEmpty();
                } else {
                    labelList.clear();
                    labelList.addAll(labelEntity.getTop());
                    // Reset the highlight, since the old position would point at an unrelated item
                    // in the new list.
                    adapter.setChoosePos(-1);
                    adapter.setList(labelList);
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("取消");
        ivTwoClassBack.setVisibility(View.GONE);
        tvTwoClassTitle.setOnClickListener(this);
        // The title serves as a text cancel button with the back arrow hidden; the confirm button
        // stays hidden until a lowest-level item is tapped.
        tvTwoClassTitle.setPadding(ScreenUtil.dp2px(15.0F), 0, ScreenUtil.dp2px(10.0F), 0);
        tvTwoClassRight.setOnClickListener(this);
        tvTwoClassRight.setText("确定");
        tvTwoClassRight.setVisibility(View.GONE);
        adapter = new DeclareOptionAdapter(this);
        lvDeclareOptionList.setAdapter(adapter);
        lvDeclareOptionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setChoosePos(position);
                adapter.notifyDataSetChanged();
                // Hiding confirm on a drill-down keeps it from returning an mPosition that
                // belonged to the previous list.
                if ("1".equals(labelList.get(position).getLowest())) {
                    mPosition = position;
                    tvTwoClassRight.setVisibility(View.VISIBLE);
                } else {
                    tvTwoClassRight.setVisibility(View.GONE);
                    lid = labelList.get(position).getId();
                    labelData();
                }
            }
        });
    }

    /**
     * Left empty so the back key does nothing; the title tap is the way out.
     */
    @Override
    public void onBackPressed() {

    }

    private void labelData(){
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.GetLabel(lid), new SuccessListenter() {

            @Override
            public void success(String data) {
                TwoClassHomeEntity labelEntity = FastJsonTo.StringToObject(TLabelSelectActivity.this, data, TwoClassHomeEntity.class);
                // Unlike loadData, an empty response leaves the current list and highlight
                // unchanged, and a failure only shows a toast.
                if (labelEntity != null && labelEntity.getTop() != null && labelEntity.getTop().size() > 0) {
                    labelList.clear();
                    labelList.addAll(labelEntity.getTop());
                    adapter.setChoosePos(-1);
                    adapter.setList(labelList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(TLabelSelectActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tvTwoClassTitle) {
            finish();
        } else if (v == tvTwoClassRight) {
            Bundle bundle = new Bundle();
            // mPosition indexes the current labelList and was set by the tap that revealed this
            // button.
            bundle.putString("id", labelList.get(mPosition).getId());
            bundle.putString("name", labelList.get(mPosition).getName());
            readyGoBackResult(902,bundle);
            finish();
        }
    }
}
