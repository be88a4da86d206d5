/*
 * Lets the user pick group chats and contacts, then hands the picks back to the calling screen as
 * a serializable list. loadData fetches tribes from the server and syncs contacts, and each result
 * fills a full list plus a filtered copy that the adapters display; a counter shows the content
 * only after both loads succeed. A separately inflated header holds the search box, the horizontal
 * strip of current picks and the group list, and it sits above the contacts list. Row clicks flip
 * a check flag on the shared entity, and getChooseList then rebuilds the picks from the flags in
 * the full lists.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWDBContact;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ImContactsComparator;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.PinYinUtils;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.itemdecoration.HorizontalDividerItemDecoration;
import com.example.microcampus.widget.QuickIndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImForwardActivity extends BaseActivity {

    /**
     * These views live in the header layout, so initViewsAndEvents looks them up by hand instead
     * of binding them like the annotated fields below.
     */
    EditText etSearch;
    ImageView ivDelete;
    RecyclerView rvHosChoose;
    RecyclerView rvGroup;

    @BindView(R.id.rv_im_forward_contacts)
    XRecyclerView rvContacts;
    @BindView(R.id.qib_im_forward_index)
    QuickIndexBar mIndexBar;
    @BindView(R.id.tv_im_forward_tag)
    TextView tvIndex;

    private ImForwardHosAdapter mHosAdapter;
    /**
     * Current picks, cleared and rebuilt by getChooseList; it is created as an ArrayList, which
     * the cast in the confirm handler relies on.
     */
    private List<ImContactsEntity> mHosList;
    private ImSelectGroupAdapter mGroupAdapter;
    /**
     * Full group list and the filtered copy; the group adapter holds the copy, so it is only
     * cleared and refilled, never reassigned.
     */
    private List<ImContactsEntity> mGroupList, mGroupTempList;
    private ImForwardContactsAdapter mConAdapter;
    /**
     * Full contact list and the filtered copy held by the contacts adapter, kept under the same
     * clear-and-refill rule as the group lists.
     */
    private List<ImContactsEntity> mConList, mConTempList;

    private YWIMKit mIMKit;
    /**
     * Counts successful loads; the tribe fetch and the contact sync each add one, and content is
     * shown at 2.
     */
    private int count = 0;

    View headerGap, header;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_forward;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_forward_title);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.ensure);
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e(TAG, mHosList.toString());
                // With no picks, a toast is shown and the screen stays open.
                if (mHosList == null || mHosList.size() == 0) {
                    ToastUtil.showShort(ImForwardActivity.this, getString(R.string.square_home_forward_notice));
                } else {
                    Bundle bundle = new Bundle();
                    // The picks go back under this key together with RESULT_OK.
                    bundle.putSerializable("SQUARE_SELECT_CONTACTS_ENTITY", (ArrayList<ImContactsEntity>) mHosList);
                    readyGoBackResult(RESULT_OK, bundle);
                    finish();
                }
            }
        });
        // The header is inflated without a parent and later added to the contacts list with
        // addHeaderView, so the search box and group list scroll along with the contacts.
        header = LayoutInflater.from(this).inflate(R.layout.item_im_forward_header, null);
        headerGap = ButterKnife.findById(header, R.id.v_im_forward_header_gap);
        etSearch = (EditText) ButterKnife.findById(header, R.id.et_im_forward_search);
        ivDelete = (ImageView) ButterKnife.findById(header, R.id.iv_im_forward_header_delete);
        rvHosChoose = (RecyclerView) ButterKnife.findById(header, R.id.rv_im_forward_hos_choose);
        rvGroup = (RecyclerView) ButterKnife.findById(header, R.id.rv_im_forward_group);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                etSearch.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard through the decor view's window token, because the
                // search box has just lost focus.
                if (imm != null) imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });

        LinearLayoutManager lmHos = new LinearLayoutManager(this);
        lmHos.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHosChoose.setLayoutManager(lmHos);
        mHosList = new ArrayList<>();
        // The strip's callback passes false, so getChooseList redraws all three lists from the
        // entities' flags and not only the strip.
        mHosAdapter = new ImForwardHosAdapter(this, mHosList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getChooseList(false);
            }
        });
        rvHosChoose.setAdapter(mHosAdapter);

        // Vertical scrolling and nested scrolling are turned off so the group list does not scroll
        // by itself inside the header; the outer contacts list does the scrolling.
        LinearLayoutManager lmGroup = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvGroup.setLayoutManager(lmGroup);
        rvGroup.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(3)
                .colorResId(R.color.divider_list)
                .build());
        rvGroup.setHasFixedSize(true);
        rvGroup.setNestedScrollingEnabled(false);
        mGroupList = new ArrayList<>();
        mGroupTempList = new ArrayList<>();
        // The group adapter shows the filtered list, so search results change its rows directly.
        mGroupAdapter = new ImSelectGroupAdapter(this, mGroupTempList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getChooseList(true);
            }
        });
        rvGroup.setAdapter(mGroupAdapter);

        final LinearLayoutManager lmCon = new LinearLayoutManager(this);
        lmCon.setOrientation(LinearLayoutManager.VERTICAL);
        rvContacts.setLayoutManager(lmCon);
        rvContacts.setPullRefreshEnabled(false);
        rvContacts.setLoadingMoreEnabled(false);
        rvContacts.addHeaderView(header);
        mConList = new ArrayList<>();
        mConTempList = new ArrayList<>();
        mConAdapter = new ImForwardContactsAdapter(ImForwardActivity.this, mConTempList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getChooseList(true);
            }
        });
        rvContacts.setAdapter(mConAdapter);

        // The index bar writes the touched letter into tvIndex.
        mIndexBar.setTextView(tvIndex);
        mIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Finds the first contact in the full list whose name's first character matches
                // the tapped letter, ignoring case. It then asks the adapter for the first row in
                // its filtered list that has that contact's pinyin initial. For example, tapping
                // "B" matches a contact whose first character lowercases to "b".
                for (int i = 0; i < mConList.size(); i++) {
                    String name = mConList.get(i).getName();
                    String tappedLetter = letter.toLowerCase();
                    String nameLetter = PinYinUtils.getFirstChar(name).toLowerCase();
                    if (tappedLetter.equals(nameLetter)) {
                        String first = PinYinUtils.getPinYin(mConList.get(i).getName());
                        int position = mConAdapter.getPositionForSection(first.charAt(0)) + 2;
                        if (position != -1) {
                            lmCon.scrollToPositionWithOffset(position, 0);
                        }
                        // Only the first matching contact is used.
                        break;
                    }
                }
            }

            @Override
            public void onReset() {

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stops early if the lists are not yet created.
                if (mGroupList == null || mConList == null) return;
                if (!TextUtils.isEmpty(s)) {
                    ivDelete.setVisibility(View.VISIBLE);
                    mGroupTempList.clear();
                    for (ImContactsEntity contact : mGroupList) {
                        // Matching is a case-sensitive substring test on the name, so "club"
                        // matches "Math club" but "Club" does not.
                        if (contact.getName().contains(s)) mGroupTempList.add(contact);
                    }
                    mConTempList.clear();
                    for (ImContactsEntity contact : mConList) {
                        if (contact.getName().contains(s)) mConTempList.add(contact);
                    }
                } else {
                    // Empty text restores both filtered lists to the full lists.
                    ivDelete.setVisibility(View.GONE);
                    mGroupTempList.clear();
                    mGroupTempList.addAll(mGroupList);
                    mConTempList.clear();
                    mConTempList.addAll(mConList);
                }
                // The gap under the group list is hidden whenever no group row is shown.
                if (mGroupTempList.size() == 0) headerGap.setVisibility(View.GONE);
                else headerGap.setVisibility(View.VISIBLE);
                mGroupAdapter.notifyDataSetChanged();
                mConAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebuilds the picks from scratch, groups first and then contacts. It reads the full lists,
     * not the filtered ones, so a checked entry hidden by the search still counts. A duplicate
     * can't appear because each entity is visited once.
     */
    private void getChooseList(boolean isCheck) {
        mHosList.clear();
        for (ImContactsEntity contact : mGroupList) {
            if (contact.isCheck()) mHosList.add(contact);
        }
        for (ImContactsEntity contact : mConList) {
            if (contact.isCheck()) mHosList.add(contact);
        }
        LogUtil.e(TAG, mHosList.toString());
        // true comes from a row click, where the row has already redrawn its own check icon, so
        // only the strip is refreshed. false refreshes every adapter so each check icon matches
        // its entity again.
        if (isCheck) {
            mHosAdapter.notifyDataSetChanged();
        } else {
            mHosAdapter.notifyDataSetChanged();
            mGroupAdapter.notifyDataSetChanged();
            mConAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadData() {
        // The loading state stays until count reaches 2 or an error replaces it.
        showLoading();
        mIMKit = ImLoginUtil.getInstance().getIMKit();
        ImLoginUtil.getInstance().getIMKit().getTribeService().getAllTribesFromServer(new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                // count advances only inside this check, so a call with no result array does not
                // count toward showing the content.
                if (result != null && result.length > 0) {
                    List<YWTribe> list = (List<YWTribe>) result[0];
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            YWTribe tribe = list.get(i);
                            // Each tribe becomes an entity whose id is the tribe id as a string.
                            mGroupList.add(new ImContactsEntity(String.valueOf(tribe.getTribeId()), tribe.getTribeName(), tribe.getTribeIcon(), true));
                        }
                    }
                    // The filtered copy starts as the whole group list; any search text already
                    // typed is applied only on the next text change.
                    mGroupTempList.addAll(mGroupList);
                    mGroupAdapter.notifyDataSetChanged();
                    if (mGroupTempList.size() == 0) headerGap.setVisibility(View.GONE);
                    else headerGap.setVisibility(View.VISIBLE);

                    count++;
                    if (count >= 2) showSuccess();
                }
            }

            @Override
            public void onError(int code, final String info) {
                // The error text is posted to the UI thread before showError runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError(info);
                    }
                });
            }

            @Override
            public void onProgress(int progress) {

            }
        });
        mIMKit.getContactService().syncContacts(new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                // After the sync, the contacts are read from the contact service's cache.
                List<IYWDBContact> list = mIMKit.getContactService().getContactsFromCache();
                if (list != null) {
                    List<ImContactsEntity> con = new ArrayList<>();
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        IYWDBContact contact = list.get(i);
                        con.add(new ImContactsEntity(contact.getUserId(), contact.getShowName(), contact.getAvatarPath()));
                        ids.add(contact.getUserId());
                    }
                    // Sorting comes before storing because the adapter shows a section letter only
                    // when a row's initial differs from the row above.
                    Collections.sort(con, new ImContactsComparator());
                    mConList.addAll(con);
                    mConTempList.addAll(con);
                    mConAdapter.notifyDataSetChanged();
                    // Called for both the full and the filtered list with the same id list and
                    // adapter.
                    ImUtils.forceUpdateContacts(ImForwardActivity.this, mConList, ids, mConAdapter);
                    ImUtils.forceUpdateContacts(ImForwardActivity.this, mConTempList, ids, mConAdapter);

                    // Shares the counter with the tribe load, so whichever finishes second shows
                    // the content.
                    count++;
                    if (count >= 2) showSuccess();
                }
            }

            @Override
            public void onError(int code, final String info) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError(info);
                    }
                });
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }
}
