/*
 * Lists courses that can be audited and lets the user search them. On load, a request with an
 * empty keyword fills a four-column grid. A search action sends the typed keyword and shows the
 * results in a single-column list, and the cancel view switches back to the grid. Tapping a row in
 * either list opens CourseRublessonInfoActivity with that course id under REQUEST_CODE. When it
 * returns RESULT_CODE, this activity sets ScheduleActivity.RESULT_CODE and finishes, passing the
 * join back up. The date and selection from the extras go into every search request.
 */
package com.example.microcampus.ui.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.microcampus.R;
import com.example.microcampus.api.ScheduleApiPresent;
import com.example.microcampus.entity.CourseEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.itemdecoration.HorizontalDividerItemDecoration;
import com.example.microcampus.widget.ClearEditText;

import java.util.List;

public class RubLessonActivity extends BaseActivity implements TextView.OnEditorActionListener, ClearEditText.onAfterChangeListener {
    /**
     * Used to open CourseRublessonInfoActivity; onActivityResult only reacts to this code.
     */
    public static final int REQUEST_CODE = 101;
    /**
     * The value CourseRublessonInfoActivity sets when the course is added successfully.
     */
    public static final int RESULT_CODE = 102;
    @BindView(R.id.edt_search_rub_lesson)
    ClearEditText edtSearchRubLesson;
    @BindView(R.id.tv_rub_lesson_cancel)
    TextView tvRubLessonCancel;
    @BindView(R.id.recyclerView_rub_lesson)
    RecyclerView recyclerViewRubLesson;
    @BindView(R.id.activity_rub_lesson)
    LinearLayout activityRubLesson;
    @BindView(R.id.recyclerView_rub_lesson_search)
    RecyclerView recyclerViewRubLessonSearch;
    @BindView(R.id.tv_rub_lesson_tip)
    TextView tvRubLessonTip;
    private RubLessonRandomItemAdapter randomItemAdapter;
    private RubLessonSearchItemAdapter searchItemAdapter;
    /**
     * The date and course come from the extras and are sent unchanged with every SearchAuditing
     * request.
     */
    String date = "";
    int course = 0;
    int semester = 0;
    String now_year = "";

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        date = extras.getString("date");
        // Bundle.getInt returns 0 for a missing key, so an absent "selection" or "semester"
        // becomes 0.
        course = extras.getInt("selection");
        semester = extras.getInt("semester");
        //传入参数，构建该课程所在学年
        if (semester == 1) {
            now_year = BaseTools.GetYY() + "-" + (Integer.parseInt(BaseTools.GetYY()) + 1);
        } else {
            now_year = (Integer.parseInt(BaseTools.GetYY()) - 1) + "-" + BaseTools.GetYY();
        }

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_rub_lesson;
    }

    @Override
    protected void loadData() {
        //加载随机课程列表
        HttpPost.getStringData(this, ScheduleApiPresent.SearchAuditing("", date, course), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                List<CourseEntity> list = FastJsonTo.StringToList(RubLessonActivity.this, json, CourseEntity.class);
                // Any non-null list, even an empty one, shows the grid; only a parse failure shows
                // the empty state.
                if (list != null) {
                    recyclerViewRubLessonSearch.setVisibility(View.GONE);
                    recyclerViewRubLesson.setVisibility(View.VISIBLE);
                    // The adapter is created in initViewsAndEvents, which must have run before
                    // this callback arrives.
                    randomItemAdapter.setData(list);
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

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.rub_lesson);

        //给搜索框设置输入事件监听
        edtSearchRubLesson.setOnEditorActionListener(this);
        edtSearchRubLesson.setonAfterChangeListener(this);
        //设置四列列表，作用于随机模糊搜索结果显示
        recyclerViewRubLesson.setLayoutManager(new GridLayoutManager(this, 4));
        //设置单列列表，作用于精确搜索结果显示
        recyclerViewRubLessonSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The divider between rows is 3 in size and uses the background colour.
        recyclerViewRubLessonSearch.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(3).colorResId(R.color.background).build());
        // Both lists start hidden; the grid appears only after loadData succeeds, and the search
        // list only after a search is submitted.
        recyclerViewRubLessonSearch.setVisibility(View.GONE);
        recyclerViewRubLesson.setVisibility(View.GONE);
        //设置随机模糊搜索结果列表的item点击效果
        randomItemAdapter = new RubLessonRandomItemAdapter(this);
        recyclerViewRubLesson.setAdapter(randomItemAdapter);
        randomItemAdapter.setOnItemClickListener(new RubLessonRandomItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick( int position) {
                Bundle bundle = new Bundle();
                // Only the course id of the tapped item is passed on; the detail screen fetches
                // everything else itself.
                bundle.putString("id", randomItemAdapter.getDataSource().get(position).getCourse_id());
                readyGoForResult(CourseRublessonInfoActivity.class,REQUEST_CODE,bundle);
            }
        });

        //设置精确搜索结果列表的item点击效果
        searchItemAdapter = new RubLessonSearchItemAdapter(this);
        recyclerViewRubLessonSearch.setAdapter(searchItemAdapter);
        searchItemAdapter.setOnItemClickListener(new RubLessonSearchItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", searchItemAdapter.getDataSource().get(position).getCourse_id());
                readyGoForResult(CourseRublessonInfoActivity.class,REQUEST_CODE,bundle);
            }
        });
        BaseTools.closeKeyBord(this);




    }

    //点击搜索框旁边的取消字样，触发事件
    @OnClick(R.id.tv_rub_lesson_cancel)
    public void onClick() {
        //清空搜索框，恢复随机列表
        recyclerViewRubLessonSearch.setVisibility(View.GONE);
        recyclerViewRubLesson.setVisibility(View.VISIBLE);
        edtSearchRubLesson.setText("");
    }

    // 重写键盘事件函数 搜索课程并渲染至列表
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard is closed for every editor action, including ones ignored below.
        BaseTools.closeKeyBord(this);
        // IME_ACTION_UNSPECIFIED has the same value as IME_NULL, which the hardware Enter key
        // delivers, so both the keyboard search key and Enter trigger a search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            // A soft keyboard action arrives with no key event; for a key event only key-down
            // starts a search, otherwise one Enter press would send two requests, one for down
            // and one for up.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                //显示取消键
                tvRubLessonCancel.setVisibility(View.VISIBLE);
                //搜索结果列表可见，随机模糊列表不可见
                recyclerViewRubLessonSearch.setVisibility(View.VISIBLE);
                recyclerViewRubLesson.setVisibility(View.GONE);
                //获取用户输入文字并搜索资源
                HttpPost.getStringData(RubLessonActivity.this, ScheduleApiPresent.SearchAuditing(v.getText().toString(), date, course), new SuccessLoadingListenter() {
                    @Override
                    public void success(String json) {
                        showSuccess();
                        //获取资源成功，转换为列表返回结果并渲染
                        List<CourseEntity> list = FastJsonTo.StringToList(RubLessonActivity.this, json, CourseEntity.class);
                        if (list != null) {
                            // Only the list adapter is updated; the grid keeps the results from
                            // the initial load.
                            searchItemAdapter.setData(list);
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
                // Returning true consumes the action, so the editor does no default handling of
                // it.
                return true;
            }
        }
        // Other actions, and the key-up half of Enter, are passed back unhandled.
        return false;
    }

    //输入文字或清空文字，取消按钮的显示与隐藏
    @Override
    public void AfterChange(String msg) {
        // Empty text hides the cancel view and any other text shows it; a null message counts as
        // empty.
        if (TextUtils.isEmpty(msg)) {
            tvRubLessonCancel.setVisibility(View.GONE);
        } else {
            tvRubLessonCancel.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful join from the detail screen closes this screen; going back without
        // joining leaves it open.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_CODE) {
                setResult(ScheduleActivity.RESULT_CODE);
                finish();
            }
        }
    }
}
