/*
 * Lets the user search either their cached contacts or their groups by name, with the mode chosen
 * by an int extra. loadData fills mBaseList with every entry. Each edit of the search field copies
 * the matching entries into mCurList and switches between the result list and a no-data view.
 * mCurList is the same list object ImFindAdapter reads, so it is always changed in place and then
 * announced with notifyDataSetChanged. loadData relies on initViewsAndEvents having already
 * created mBaseList.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWDBContact;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.itemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ImFindActivity extends BaseActivity {
    /**
     * mBaseList holds every loaded entry and is only appended to. mCurList holds the current
     * matches.
     */
    private List<ImContactsEntity> mBaseList;
    private List<ImContactsEntity> mCurList;

    private ImFindAdapter mAdapter;

    /**
     * Mode values for findWhat. ImFindAdapter compares against them too, to pick the chat screen a
     * row opens.
     */
    public static final int Find_Contact = 0;
    public static final int Find_Group = 1;
    private int findWhat;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing extra yields -1, which matches neither mode, so loadData fetches nothing and
        // row clicks do nothing.
        findWhat = extras.getInt("SQUARE_FIND_WHAT", -1);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_find;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_find_title);

        mBaseList = new ArrayList<>();
        mCurList = new ArrayList<>();
        // The adapter keeps this exact mCurList reference, which is why the watcher below clears
        // and refills it rather than assigning a new list.
        mAdapter = new ImFindAdapter(this, mCurList, findWhat);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvFind.setLayoutManager(llm);
        // The divider thickness is passed as 3 to the builder, coloured with divider_list, and
        // drawn between rows.
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(this)
                .size(3).colorResId(R.color.divider_list).build();
        rvFind.addItemDecoration(decoration);
        rvFind.setAdapter(mAdapter);

        etFind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // String.contains is case-sensitive. Example: with names "Alice", "Alina" and
                // "Bob", typing "Ali" keeps two rows and shows the list, while "z" keeps none,
                // hides the list and shows the no-data view.
                if (!TextUtils.isEmpty(s)) {
                    mCurList.clear();
                    if (mBaseList != null && mBaseList.size() > 0) {
                        for (ImContactsEntity base : mBaseList) {
                            if (base.getName().contains(s)) {
                                mCurList.add(base);
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                    if (mCurList.size() > 0) {
                        rvFind.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    } else  {
                        rvFind.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Empty text leaves no rows rather than restoring the full list, but the
                    // no-data view stays hidden.
                    mCurList.clear();
                    mAdapter.notifyDataSetChanged();

                    rvFind.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        if (findWhat == Find_Contact) {
            // Contacts come synchronously from the IM kit's local cache, so no callback is
            // involved. showSuccess is reached only when the cache returns a non-null list.
            List<IYWDBContact> contactsList = ImLoginUtil.getInstance().getIMKit().getContactService().getContactsFromCache();
            if (contactsList != null) {
                for (int i = 0; i < contactsList.size(); i++) {
                    IYWDBContact contact = contactsList.get(i);
                    mBaseList.add(new ImContactsEntity(contact.getUserId(), contact.getShowName(), contact.getAvatarPath()));
                }
                showSuccess();
            }
        } else if (findWhat == Find_Group) {
            // Groups are fetched asynchronously from the server. On success, objects[0] is cast to
            // the group list, and each group's numeric id is stored as a string in the entry's
            // user id, which ImFindAdapter parses back into a long.
            ImLoginUtil.getInstance().getIMKit().getTribeService().getAllTribesFromServer(new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    if (objects != null && objects.length > 0) {
                        List<YWTribe> mList = (List<YWTribe>) objects[0];
                        if (mList != null && mList.size() > 0) {
                            for (int i = 0; i < mList.size(); i++) {
                                YWTribe tribe = mList.get(i);
                                mBaseList.add(new ImContactsEntity(String.valueOf(tribe.getTribeId()), tribe.getTribeName(), tribe.getTribeIcon()));
                            }
                        }
                    }
                    // showSuccess is posted through runOnUiThread, so it runs on the main thread
                    // whichever thread delivered the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showSuccess();
                        }
                    });

                }

                @Override
                public void onError(int i, final String s) {
                    // The server's error message s is shown on the main thread through showError.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showError(s);
                        }
                    });
                }

                @Override
                public void onProgress(int i) {

                }
            });
        }
    }

    /**
     * These package-private fields are assigned by ImFindActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.rv_im_find)
    RecyclerView rvFind;

    @BindView(R.id.et_im_find)
    EditText etFind;

    @BindView(R.id.in_im_find_no_data)
    LinearLayout llNoData;

}
