/*
 * Shows the answer history for the item whose "id" arrives in the extras. The screen has a header
 * with the score and scoring rule, followed by a 10-column grid of entries. loadData fetches
 * TwoClassAnswerHistoryEntity through TwoClassHttpPost and fills the header, the shared dataList
 * and the adapter. Tapping an entry opens TwoClassAnswerHistoryDetailActivity with the tapped
 * position, the rid from the response and the whole list serialized as JSON. Until a load
 * succeeds, rid stays "" and the list stays empty.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TwoClassAnswerHistoryEntity;
import com.example.microcampus.entity.TwoClassAnswerListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;

/**
 *作业答案历史集合
 */
public class TwoClassAnswerHistoryActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Set by TwoClassAnswerHistoryActivity_ViewBinding.
     */
    XRecyclerView xRecyclerViewAnswerHistory;


    private TextView tvMark;
    private TextView tvRule;
    private TwoClassAnswerHistoryAdapter adapter;
    /**
     * Request key sent to GetAnswers; stays "" when no extras arrive.
     */
    private String id = "";
    /**
     * Taken from the latest successful response and forwarded to the detail screen under the "id"
     * key.
     */
    private String rid = "";
    private String titleName="";
    /**
     * The same instance is given to the adapter and serialized on click, so the detail screen
     * receives every entry, not only the tapped one.
     */
    private ArrayList<TwoClassAnswerListEntity> dataList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_answer_history;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow(titleName);
        View view = LayoutInflater.from(this).inflate(R.layout.head_two_class_answer_history, null);
        RelativeLayout rlHeadTwoClassAnswerHistory = ButterKnife.findById(view, R.id.rl_head_two_class_answer_history);
        tvMark = ButterKnife.findById(view, R.id.tv_two_class_answer_history_mark);
        tvRule = ButterKnife.findById(view, R.id.tv_two_class_answer_history_rule);
        ViewGroup.LayoutParams layoutParams = rlHeadTwoClassAnswerHistory.getLayoutParams();
        // The header height is one third of the screen width; for example, a 1080 px wide screen
        // gives a 360 px header.
        layoutParams.height = ScreenUtil.getScreenWidth() / 3;
        rlHeadTwoClassAnswerHistory.setLayoutParams(layoutParams);
        // The header background depends on the school ID; for IDs other than 43000, 31000 and
        // 6000, the layout's own background stays.
        if (Constants.SCHOOL_ID.equals("43000")){
            rlHeadTwoClassAnswerHistory.setBackgroundResource(R.mipmap.ic_two_mark_top_bg);
        }else if (Constants.SCHOOL_ID.equals("31000")){
            rlHeadTwoClassAnswerHistory.setBackgroundResource(R.drawable.border_corner_pink_solid);
        }else if (Constants.SCHOOL_ID.equals("6000")){
            rlHeadTwoClassAnswerHistory.setBackgroundResource(R.mipmap.ic_tjcjdx_mark_top_bg);
        }
        xRecyclerViewAnswerHistory.addHeaderView(view);
        xRecyclerViewAnswerHistory.setLayoutManager(new GridLayoutManager(this,10));
        // Pull-to-refresh is off, so the list loads only through loadData.
        xRecyclerViewAnswerHistory.setPullRefreshEnabled(false);
        adapter = new TwoClassAnswerHistoryAdapter(this);
        xRecyclerViewAnswerHistory.setAdapter(adapter);
        adapter.setOnItemClickListener(new TwoClassAnswerHistoryAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle=new Bundle();
                bundle.putInt("pos",position);
                bundle.putString("id",rid);
                // Sends the full list plus the tapped index; the receiver can then page through
                // all entries.
                bundle.putString("entity", JSON.toJSONString(dataList));
                readyGo(TwoClassAnswerHistoryDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetAnswers(id), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                // Ends the loading state first, so the empty view or the filled list replaces it.
                showSuccess();
                TwoClassAnswerHistoryEntity entity = FastJsonTo.StringToObject(TwoClassAnswerHistoryActivity.this, json, TwoClassAnswerHistoryEntity.class);
                if (entity!=null){
                    rid = entity.getRid();
                    // A missing mark shows as "0".
                    if (!TextUtils.isEmpty(entity.getMark()))
                        tvMark.setText(entity.getMark());
                    else
                        tvMark.setText("0");
                    // With a pass mark, the rule reads, for example, "满分100分,60分及格" for full 100
                    // and pass 60. With only a full mark, it reads "满分100分". With neither, the
                    // rule is blank.
                    if (!TextUtils.isEmpty(entity.getPass_mark()))
                        tvRule.setText("满分"+entity.getFull_mark()+"分,"+entity.getPass_mark()+"分及格");
                    else if (!TextUtils.isEmpty(entity.getFull_mark()))
                        tvRule.setText("满分"+entity.getFull_mark()+"分");
                    else
                        tvRule.setText("");

                    if (entity.getList()!=null&&entity.getList().size()>0){
                        // Clearing first stops a repeated load from duplicating entries.
                        dataList.clear();
                        dataList.addAll(entity.getList());
                        adapter.setList(dataList);
                    }else {
                        // Both an empty list and an unparseable response show the same empty
                        // message with its icon.
                        showEmpty("还没有历史记录哦~",TwoClassUtil.answerHistoryEmptyIcon());
                    }

                }else {
                    showEmpty("还没有历史记录哦~",TwoClassUtil.answerHistoryEmptyIcon());
                }
            }

            @Override
            public void fail(String error) {
                // A failure also ends the loading state, leaving the current content visible under
                // a toast with the error text.
                showSuccess();
                ToastUtil.showShort(TwoClassAnswerHistoryActivity.this,error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With null extras, id and titleName keep their "" defaults.
        if (extras!=null){
            id=extras.getString("id");
            titleName=extras.getString("name");
        }
    }
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

}
