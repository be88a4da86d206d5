/*
 * People search screen. The toolbar's right button posts the typed text, together with
 * Constants.IDENTITY and Constants.TOKEN, through HttpPost.getDataDialog. FastJsonTo parses the
 * response into an ImSearchEntity. Its userinfos replace the contents of mImList, the list shared
 * with ImSearchAdapter, and the list or the no-data view is shown depending on whether any results
 * came back. An empty query, a parse failure or a request failure clear the list but leave the
 * list and no-data views as they were.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ImSearchEntity;
import com.example.microcampus.entity.ImSearchPeopleEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.itemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ImSearchActivity extends BaseActivity
{
    EditText etSearch;
    RecyclerView rvSearchList;
    LinearLayout llNoData;

    /**
     * This same instance is handed to the adapter, so it is only changed in place (clear/addAll)
     * and each change is followed by notifyDataSetChanged. Assigning a new list would detach it
     * from the adapter.
     */
    private List<ImSearchPeopleEntity> mImList;

    private ImSearchAdapter mAdapter;

    @Override
    protected int getBaseContentViewLayout()
    {
        return R.layout.activity_im_search;
    }

    @Override
    protected void initViewsAndEvents()
    {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_search_friend_title);
        tvToolbarRight.setText(R.string.square_home_search_title);
        tvToolbarRight.setVisibility(View.VISIBLE);

        // Blocks emoji from being typed into the search query.
        TextUtil.setEmojiFilter(etSearch);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchList.setLayoutManager(mLayoutManager);
        // Draws dividers of size 3 in the divider_list colour, with a margin taken from the dp_10
        // dimension.
        rvSearchList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(3)
                .margin((int) this.getResources().getDimension(R.dimen.dp_10), 0)
                .colorResId(R.color.divider_list)
                .build());
        // Starts empty, so the list shows no rows until the first search.
        mImList = new ArrayList<>();
        mAdapter = new ImSearchAdapter(this, mImList);
        rvSearchList.setAdapter(mAdapter);
        tvToolbarRight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // An empty field sends no request: it shows a hint toast and clears any earlier
                // results.
                if(!TextUtils.isEmpty(etSearch.getText()))
                {
                    // The identity and token are read when the button is clicked, so they reflect
                    // whatever values Constants holds at that moment.
                    HttpPost.getDataDialog(ImSearchActivity.this, ApiPresent.getImSearchParams(String.valueOf(Constants.IDENTITY), Constants.TOKEN,
                            etSearch.getText().toString()), new SuccessListenter()
                    {
                        @Override
                        public void success(String response)
                        {
                            ImSearchEntity mEntity = FastJsonTo.StringToObject(ImSearchActivity.this, response,
                                    ImSearchEntity.class);
                            if(mEntity != null)
                            {
                                // A null list and an empty list are both treated as "no match" and
                                // show the no-data view.
                                if(mEntity.getUserinfos() != null && mEntity.getUserinfos().size() > 0)
                                {
                                    mImList.clear();
                                    mImList.addAll(mEntity.getUserinfos());
                                    mAdapter.notifyDataSetChanged();
                                    rvSearchList.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                }
                                else
                                {
                                    // Clears the previous results so they do not stay visible
                                    // behind the no-data view.
                                    mImList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    rvSearchList.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);

                                }
                            }
                            else
                            {
                                // When parsing fails the rows are cleared, but the visibility of
                                // the list and the no-data view is left as it was.
                                mImList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void fail(String msg)
                        {
                            ToastUtil.showShort(ImSearchActivity.this, msg);
                            // On failure the server message is shown and the rows are cleared;
                            // visibility is left unchanged.
                            mImList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
                else
                {
                    // Visibility is not touched here either, so a no-data view from an earlier
                    // search stays visible.
                    ToastUtil.showShort(ImSearchActivity.this, getString(R.string.square_home_search_input_hint));
                    mImList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void loadData()
    {
    }

    @Override
    protected void getBundleExtras(Bundle extras)
    {
    }

    @Override
    protected boolean setOtherStatusBar()
    {
        return false;
    }

}
