/*
 * Shows the students waiting for review in the class whose id arrives in the "id" extra, and lets
 * the teacher approve or reject them one row at a time or in a batch mode. loadData and onRefresh
 * fetch page 1 and replace both list and twoClassUserEntity, whose num feeds the header count;
 * onLoadMore appends later pages. Approve and reject send every chosen row's sn in one request
 * and, on success, subtract those rows from num and from list. Batch mode is switched by the right
 * title button: it shows the bottom bar, turns off pull-to-refresh and lets rows carry an
 * is_choose flag that setAll sums up in the select-all icon. list only fills from a response that
 * also sets twoClassUserEntity, so any row the teacher acts on comes with a loaded count to
 * subtract from.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassUserEntity;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherEnrolReviewActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_teacher_enroll_review)
    XRecyclerView xRecyclerViewEnrollReview;
    @BindView(R.id.ll_enrol_review_bottom)
    LinearLayout llEnrolReviewBottom;
    @BindView(R.id.iv_allChoose)
    ImageView ivAllChoose;
    @BindView(R.id.tv_enrol_review_pass)
    TextView tvEnrolReviewPass;
    @BindView(R.id.tv_enrol_review_unpass)
    TextView tvEnrolReviewUnpass;
    private TeacherEnrolReviewSwipeAdapter adapter;
    /**
     * Last page number requested; loadData and onRefresh reset it to 1 and onLoadMore moves it
     * forward.
     */
    private int page = 1;
    /**
     * Class id read from the "id" extra and sent with every fetch, approve and reject request.
     */
    private String cid = "";
    /**
     * Rows on screen; the positions passed to the adapter callbacks are used as indexes into this
     * list, and the same list is handed to the adapter through setList.
     */
    private List<TwoClassUserEntity> list = new ArrayList<>();
    /**
     * Header row above the list that shows the pending count taken from
     * twoClassUserEntity.getNum().
     */
    private TextView textView;
    /**
     * Mirrors the select-all icon and is flipped by clicks on ivAllChoose, so it must be reset
     * whenever the rows' is_choose flags are reset elsewhere.
     */
    private boolean is_all = false;
    /**
     * Last page-1 response. Its num is the total pending count, which is lowered locally after
     * each approve or reject instead of being fetched again.
     */
    private TwoClassUserEntity twoClassUserEntity = null;

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("报名审核");
        tvTwoClassRight.setVisibility(View.VISIBLE);
        tvTwoClassRight.setText("批量");
        tvTwoClassRight.setBackgroundResource(R.drawable.border_corner_tran_white);
        tvTwoClassRight.setOnClickListener(this);
        // The header view is built in code with 15dp side and 10dp top and bottom padding, and it
        // is added before setAdapter.
        textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.main_black_6));
        textView.setPadding(ScreenUtil.dp2px(15.0F), ScreenUtil.dp2px(10.0F), ScreenUtil.dp2px(15.0F), ScreenUtil.dp2px(10.0F));
        xRecyclerViewEnrollReview.addHeaderView(textView);
        adapter = new TeacherEnrolReviewSwipeAdapter(this);
        xRecyclerViewEnrollReview.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerViewEnrollReview.setAdapter(adapter);
        xRecyclerViewEnrollReview.setLoadingListener(this);
        adapter.setOnItemClickListener(new TeacherEnrolReviewSwipeAdapter.onItemClickListener() {
            @Override
            public void setSelected(int position) {
                // Flips only this row's flag, then setAll recomputes whether every row is now
                // chosen so the select-all icon stays in step.
                list.get(position).setIs_choose(!list.get(position).isIs_choose());
                adapter.notifyDatasetChanged();
                setAll();
            }

            @Override
            public void setAdopt(int position) {
                // A single-row approve wraps the row in a one-element list, so it takes the same
                // request and removal path as a batch.
                List<TwoClassUserEntity> user = new ArrayList<>();
                user.add(list.get(position));
                ActivityAdopt(user);
            }

            @Override
            public void setNoAdopt(int position) {
                List<TwoClassUserEntity> user = new ArrayList<>();
                user.add(list.get(position));
                ActivityNoAdopt(user);
            }
        });
        ivAllChoose.setOnClickListener(this);
        tvEnrolReviewPass.setOnClickListener(this);
        tvEnrolReviewUnpass.setOnClickListener(this);
        tvEnrolReviewPass.setBackgroundResource(TwoClassUtil.bgColorAgree());
    }

    /**
     * 通过
     */
    private void ActivityAdopt(final List<TwoClassUserEntity> twoClassUserEntity) {
        // Joins the sn values with commas, for example "a", "b", "c" gives "a,b,c". Because the
        // check is on uid being empty, an empty first sn is replaced by the next one instead of
        // leaving a leading comma: "" then "b" gives "b".
        String uid = "";
        for (int i = 0; i < twoClassUserEntity.size(); i++) {
            if (!TextUtils.isEmpty(uid)) {
                uid = uid + "," + twoClassUserEntity.get(i).getSn();
            } else {
                uid = twoClassUserEntity.get(i).getSn();
            }
        }
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaApproval("1", cid, uid), new SuccessListenter() {
            @Override
            public void success(String t) {
                ToastEntity entity = FastJsonTo.StringToObject(TeacherEnrolReviewActivity.this, t, ToastEntity.class);
                if (entity != null) {
                    // When Constants.SCHOOL_ID is "31000", a ret of "1" or "2" counts as success
                    // and a server msg other than "success" replaces the generic toast; for any
                    // other school only ret "1" succeeds.
                    if (Constants.SCHOOL_ID.equals("31000")) {
                        if ("1".equals(entity.getRet()) || "2".equals(entity.getRet())) {
                            EntityPojo pojo = null;
                            try {
                                // The body is parsed a second time only to read msg. A parse
                                // failure leaves pojo null, which falls through to the generic
                                // success text.
                                pojo = JSON.parseObject(t, EntityPojo.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (pojo != null && !TextUtils.isEmpty(pojo.getMsg()) && !pojo.getMsg().equals("success")) {
                                ToastUtil.showShort(TeacherEnrolReviewActivity.this, pojo.getMsg());
                            } else {
                                ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交成功");
                            }
                            // Rows are removed from the screen only after the server accepts the
                            // request; a failed ret leaves list and the count untouched.
                            setAlls(twoClassUserEntity);
                        } else {
                            ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交失败!");
                        }
                    } else {
                        if ("1".equals(entity.getRet())) {
                            ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交成功");
                            setAlls(twoClassUserEntity);
                        } else {
                            ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交失败!");
                        }
                    }
                } else {
                    ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交失败!");
                }
            }

            @Override
            public void fail(String code) {
                // On a transport failure the returned code string itself is shown as the toast.
                ToastUtil.showShort(TeacherEnrolReviewActivity.this, code);
            }
        });
    }

    private void setAlls(List<TwoClassUserEntity> twoClassUserEntity) {
        // The count is num minus the rows just handled. num is lowered by the same amount, so a
        // second action before reloading continues from the new total; with num 10, handling 2
        // and then 3 shows 8 and then 5.
        this.twoClassUserEntity.setNum(this.twoClassUserEntity.getNum() - twoClassUserEntity.size());
        textView.setText("待审核学生(" + (this.twoClassUserEntity.getNum()) + ")");
        // The handled rows are the same objects that were taken from list, so removeAll finds them
        // and drops them from the screen.
        list.removeAll(twoClassUserEntity);
        adapter.notifyDatasetChanged();
        // Emptying the list while in batch mode leaves batch mode the same way the "完成" click
        // does. Result code 302 is then set for the caller and the empty state is shown. Otherwise
        // setAll re-checks the select-all state for the rows that remain.
        if (list.size() == 0) {
            if (tvTwoClassRight.getText().toString().equals("完成")) {
                tvTwoClassRight.setText("批量");
                adapter.setEdit(false);
                xRecyclerViewEnrollReview.setPullRefreshEnabled(true);
                llEnrolReviewBottom.setVisibility(View.GONE);
                is_all = false;
                // is_all was just set to false, so this always shows the unchosen icon.
                ivAllChoose.setImageResource(is_all ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);
            }
            setResult(302);
            showEmpty();
        } else {
            setAll();
        }
    }

    /**
     * 不通过
     */
    private void ActivityNoAdopt(final List<TwoClassUserEntity> twoClassUserEntity) {
        String uid = "";
        for (int i = 0; i < twoClassUserEntity.size(); i++) {
            if (!TextUtils.isEmpty(uid)) {
                uid = uid + "," + twoClassUserEntity.get(i).getSn();
            } else {
                uid = twoClassUserEntity.get(i).getSn();
            }
        }
        // Same comma-joined sn string as approve; the fourth argument of TeaRefuse is passed as an
        // empty string.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaRefuse("1", cid, uid, ""), new SuccessListenter() {
            @Override
            public void success(String t) {
                EntityPojo pojo = null;
                // pojo is parsed only for school "31000"; for other schools it stays null and the
                // generic texts are used.
                if (Constants.SCHOOL_ID.equals("31000")) {
                    try {
                        pojo = JSON.parseObject(t, EntityPojo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ToastEntity entity = FastJsonTo.StringToObject(TeacherEnrolReviewActivity.this, t, ToastEntity.class);
                // Unlike approve, reject treats only ret "1" as success, for every school.
                if (entity != null && "1".equals(entity.getRet())) {
                    if (Constants.SCHOOL_ID.equals("31000")) {
                        if (pojo != null && !TextUtils.isEmpty(pojo.getMsg()) && !pojo.getMsg().equals("success")) {
                            ToastUtil.showShort(TeacherEnrolReviewActivity.this, pojo.getMsg());
                        } else {
                            ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交成功");
                        }
                    } else {
                        ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交成功!");
                    }
                    // Same count update, removal and empty-list handling as setAlls, written out
                    // inline.
                    TeacherEnrolReviewActivity.this.twoClassUserEntity.setNum(TeacherEnrolReviewActivity.this.twoClassUserEntity.getNum() - twoClassUserEntity.size());
                    textView.setText("待审核学生(" + (TeacherEnrolReviewActivity.this.twoClassUserEntity.getNum()) + ")");
                    list.removeAll(twoClassUserEntity);
                    adapter.notifyDatasetChanged();
                    if (list.size() == 0) {
                        if (tvTwoClassRight.getText().toString().equals("完成")) {
                            tvTwoClassRight.setText("批量");
                            adapter.setEdit(false);
                            xRecyclerViewEnrollReview.setPullRefreshEnabled(true);
                            llEnrolReviewBottom.setVisibility(View.GONE);
                            is_all = false;
                            ivAllChoose.setImageResource(is_all ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);
                        }
                        setResult(302);
                        showEmpty();
                    } else {
                        setAll();
                    }
                } else {
                    // On a failed ret, school "31000" shows the server msg when one is present and
                    // is not "success".
                    if (Constants.SCHOOL_ID.equals("31000")) {
                        if (pojo != null && !TextUtils.isEmpty(pojo.getMsg()) && !pojo.getMsg().equals("success")) {
                            ToastUtil.showShort(TeacherEnrolReviewActivity.this, pojo.getMsg());
                        } else {
                            ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交失败");
                        }
                    } else {
                        ToastUtil.showShort(TeacherEnrolReviewActivity.this, "提交失败!");
                    }
                }
            }

            @Override
            public void fail(String code) {
                ToastUtil.showShort(TeacherEnrolReviewActivity.this, code);
            }
        });
    }

    private void setAll() {
        // Stops at the first unchosen row. An empty list leaves allChosen true because the loop
        // never runs.
        boolean allChosen = true;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isIs_choose()) {
                allChosen = false;
                break;
            }
        }
        is_all = allChosen;
        ivAllChoose.setImageResource(allChosen ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);
    }

    @Override
    protected void loadData() {
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetMembers(cid, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String t) {
                showSuccess();
                // The old rows are cleared before parsing, so an unreadable response leaves an
                // empty list plus the empty state. In that case the header keeps its previous
                // text.
                list.clear();
                adapter.notifyDataSetChanged();
                twoClassUserEntity = FastJsonTo.StringToObject(TeacherEnrolReviewActivity.this, t, TwoClassUserEntity.class, "list");
                if (twoClassUserEntity != null) {
                    // A response with no rows still sets twoClassUserEntity and the header count
                    // but does not show the empty state.
                    if (twoClassUserEntity.getList() != null && twoClassUserEntity.getList().size() > 0) {
                        list.addAll(twoClassUserEntity.getList());
                        adapter.setList(list);
                    }
                    textView.setText("待审核学生(" + (twoClassUserEntity.getNum()) + ")");
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String code) {
                showError(code);
            }

            @Override
            public void before() {
                // Only loadData switches to the loading state; onRefresh leaves before empty, so a
                // pull refresh keeps the current rows on screen until the response arrives.
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getString("id");
    }

    @Override
    public void onClick(View v) {
        if (v == tvTwoClassRight) {
            // Batch mode cannot be entered or left while there are no rows.
            if (list == null || list.size() == 0) return;
            // The current label text decides the direction of the toggle, so every place that
            // leaves batch mode must also reset the label to "批量".
            if (tvTwoClassRight.getText().toString().equals("批量")) {
                tvTwoClassRight.setText("完成");
                adapter.setEdit(true);
                xRecyclerViewEnrollReview.setPullRefreshEnabled(false);
                llEnrolReviewBottom.setVisibility(View.VISIBLE);
            } else {
                tvTwoClassRight.setText("批量");
                adapter.setEdit(false);
                xRecyclerViewEnrollReview.setPullRefreshEnabled(true);
                llEnrolReviewBottom.setVisibility(View.GONE);
                // Leaving batch mode clears every row's choice so that old selections do not
                // return the next time batch mode is entered.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIs_choose(false);
                }
                adapter.notifyDatasetChanged();
                is_all = false;
                ivAllChoose.setImageResource(is_all ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);
            }
        } else if (v == ivAllChoose) {
            // Select-all flips is_all and forces every row's flag to the new value, overriding any
            // single choices.
            is_all = !is_all;
            if (is_all) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIs_choose(true);
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIs_choose(false);
                }
            }
            ivAllChoose.setImageResource(is_all ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);
            adapter.notifyDatasetChanged();
        } else if (v == tvEnrolReviewPass) {
            // Collects the chosen rows in list order. If none are chosen, a toast is shown and no
            // request is sent.
            List<TwoClassUserEntity> user = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isIs_choose()) {
                    user.add(list.get(i));
                }
            }
            if (user.size() == 0) {
                ToastUtil.showShort(this, "请选择需要审核的学生");
                return;
            }
            ActivityAdopt(user);
        } else if (v == tvEnrolReviewUnpass) {
            List<TwoClassUserEntity> user = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isIs_choose()) {
                    user.add(list.get(i));
                }
            }
            if (user.size() == 0) {
                ToastUtil.showShort(this, "请选择需要审核的学生");
                return;
            }
            ActivityNoAdopt(user);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetMembers(cid, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String t) {
                list.clear();
                adapter.notifyDataSetChanged();
                // Same replacement logic as loadData, but without showSuccess, because the screen
                // is already in its content state.
                twoClassUserEntity = FastJsonTo.StringToObject(TeacherEnrolReviewActivity.this, t, TwoClassUserEntity.class, "list");
                if (twoClassUserEntity != null) {
                    if (twoClassUserEntity.getList() != null && twoClassUserEntity.getList().size() > 0) {
                        list.addAll(twoClassUserEntity.getList());
                        adapter.setList(list);
                    }
                    textView.setText("待审核学生(" + (twoClassUserEntity.getNum()) + ")");
                } else {
                    showEmpty();
                }
                // refreshComplete runs on both success and failure so the pull header always
                // closes.
                xRecyclerViewEnrollReview.refreshComplete();
            }

            @Override
            public void fail(String code) {
                xRecyclerViewEnrollReview.refreshComplete();
                showError(code);
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request and is rolled back on failure, so a failed
        // page is asked for again on the next try.
        page++;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetMembers(cid, page), new SuccessLoadingListenter() {
            @Override
            public void success(String t) {
                TwoClassUserEntity entity = FastJsonTo.StringToObject(TeacherEnrolReviewActivity.this, t, TwoClassUserEntity.class, "list");
                // A response that is unreadable or has no rows ends paging with setNoMore. page is
                // not rolled back here: after page 2 comes back empty, page stays 2.
                if (entity != null && entity.getList() != null&& entity.getList().size() > 0) {
                    list.addAll(entity.getList());
                    adapter.setList(list);
                    xRecyclerViewEnrollReview.loadMoreComplete();
                }else{
                    xRecyclerViewEnrollReview.setNoMore(true);
                }
            }

            @Override
            public void fail(String code) {
                page--;
                xRecyclerViewEnrollReview.loadMoreComplete();
                // A failed page both switches to the error state and shows the code as a toast.
                showError(code);
                ToastUtil.showShort(TeacherEnrolReviewActivity.this, code);
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        // Layout that holds the recycler view, the bottom batch bar, the select-all icon and the
        // pass/unpass buttons bound above.
        return R.layout.activity_teacher_enrol_review;
    }
}
