/*
 * Shows a searchable list of schools and passes the chosen one on to registration. loadData
 * fetches every school into list_schools and copies it into list_show_schools, which is the list
 * the adapter displays. Each edit of the search box rebuilds list_show_schools from list_schools
 * by plain substring match. Tapping a row sends the visible entry to RegisterActivity. The cancel
 * control clears the text, and that edit restores the full list.
 */
package com.example.microcampus.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能: 选学校
 */
public class SelectSchoolActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    EditText edtSearch;
    ListView listviewSchools;
    TextView tvShowEmty;
    TextView tvSearchCancle;

    /**
     * Master copy of all loaded schools. Filtering reads from it and never changes it.
     */
    private List<SchoolsEntity> list_schools = new ArrayList<>();
    /**
     * The list the adapter displays. It is cleared and refilled in place and never replaced,
     * because the adapter keeps a reference to this exact object.
     */
    private List<SchoolsEntity> list_show_schools = new ArrayList<>();
    private SchoolsAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_select_school;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initViewsAndEvents() {

        setGrayTitleShow();
        toolbarTitle.setText(R.string.selectschool);

        // The "no match" hint and the cancel control stay hidden until search text exists.
        tvShowEmty.setVisibility(View.GONE);
        tvSearchCancle.setVisibility(View.GONE);

        // Handing the adapter list_show_schools itself is what lets both the filter and the load
        // refresh the rows with notifyDataSetChanged alone.
        adapter = new SchoolsAdapter(this, list_show_schools);
        listviewSchools.setAdapter(adapter);

        edtSearch.addTextChangedListener(new watcher());
        listviewSchools.setOnItemClickListener(this);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    protected void loadData() {
        HttpPost.getStringData(this, LoginApiPresent.getSchoolListParams(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {

                showSuccess();

                // Parses the "data" array of the response into entities. The code below allows for
                // the result being null.
                List<SchoolsEntity> list = FastJsonTo.StringToList(SelectSchoolActivity.this, result, SchoolsEntity.class, "data");

                // Both lists are cleared first so a repeated load does not duplicate entries. If
                // parsing gave null, both stay empty and the empty page is shown.
                list_schools.clear();
                list_show_schools.clear();

                if (list != null) {
                    list_schools.addAll(list);

                    list_show_schools.addAll(list);
                    adapter.notifyDataSetChanged();
                }

                if (list_schools.size() == 0) {
                    showEmpty(getString(R.string.selectschool_empty), 0);
                }
            }

            @Override
            public void fail(String result) {
                showError(result);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Setting empty text fires onTextChanged. An empty literal pattern finds a match in every
     * name, so the full list comes back and the cancel control is hidden.
     */
    public void onClick() {
        edtSearch.setText("");
    }

    class watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        //把原始数据里面含有输入内容的数据加到显示数据里面
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //定义一个过滤该集合的对象
            //数据的来源是搜索栏输入的字符
            String etFilterContext = s.toString();
            if (TextUtils.isEmpty(etFilterContext)) {
                tvSearchCancle.setVisibility(View.GONE);
            } else {
                tvSearchCancle.setVisibility(View.VISIBLE);
            }
            // LITERAL makes characters such as "." or "(" match themselves, and find() looks for
            // the text anywhere in the name. The match is case-sensitive, so "tech" keeps
            // "Hightech" but drops "Tech Institute".
            Pattern pattern = Pattern.compile(etFilterContext, Pattern.LITERAL);
            // Refilled from the master list on every keystroke, so deleting characters widens the
            // result again.
            list_show_schools.clear();
            for (int i = 0; i < list_schools.size(); i++) {
                SchoolsEntity schoolsEntity = list_schools.get(i);
                Matcher matcher = pattern.matcher(schoolsEntity.getName());
                if (matcher.find()) {
                    list_show_schools.add(schoolsEntity);
                }
            }

            adapter.notifyDataSetChanged();
            // This is the inline hint for a search with no matches. It is separate from the
            // showEmpty page used when loading returns nothing.
            if (list_show_schools.size() == 0) {
                tvShowEmty.setVisibility(View.VISIBLE);
            } else {
                tvShowEmty.setVisibility(View.GONE);
            }
        }

        //字符输入完后执行
        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, int i, long l) {

        Bundle bundle = new Bundle();
        // The index refers to list_show_schools, the filtered list the user sees. Using
        // list_schools would pick the wrong school whenever a filter is active. The entity is sent
        // under the key "SchoolEntity".
        bundle.putSerializable("SchoolEntity", list_show_schools.get(i));
        readyGo(RegisterActivity.class, bundle);
    }
}
