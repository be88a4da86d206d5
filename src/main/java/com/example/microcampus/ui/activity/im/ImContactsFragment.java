/*
 * Shows the contact book, built from the IM contact cache. initViewsAndEvents sets up the list
 * with a search and group-chat header, the letter index bar and the adapter over listContacts. It
 * also registers a cache listener. loadData and every cache update call updateFromCache, which
 * rebuilds listContacts in place, sorts it and refreshes the adapter. Because updateFromCache uses
 * the list and adapter that initViewsAndEvents creates, setup must run first. onDestroyView
 * removes the listener from the same service it was added to.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.mobileim.contact.IYWContactCacheUpdateListener;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWDBContact;
import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ImContactsComparator;
import com.example.microcampus.utils.PinYinUtils;
import com.example.microcampus.widget.QuickIndexBar;
import com.example.microcampus.widget.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录
 */
public class ImContactsFragment extends BaseFragment implements View.OnClickListener {

    private final String TAG = "ImContactsFragment";
    TextView tvIndexTag;

    QuickIndexBar qibIndex;

    XRecyclerView rvContacts;

    /**
     * Kept so the index bar can scroll a chosen row to the top with scrollToPositionWithOffset.
     */
    private LinearLayoutManager layoutManager;
    /**
     * The adapter holds this same list object, so updates must change its contents in place rather
     * than assign a new list.
     */
    private List<ImContactsEntity> listContacts;

    private View contactsHeaderView;//通讯录头部view
    LinearLayout llSearch;//搜索
    RelativeLayout rlGroupParent;//群聊菜单
    private ImContactsAdapter mImContactsAdapter;
    /**
     * Set to null once it has been removed, which stops onDestroyView from removing it twice.
     */
    private IYWContactCacheUpdateListener mContactCacheUpdateListener;
    // The service the listener was added to; removing it through getIMKit() after a logout would
    // sign the account in again.
    private IYWContactService mContactService;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_im_contacts;
    }

    @Override
    protected void initViewsAndEvents() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContacts.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are off; the whole list comes from the contact cache.
        rvContacts.setPullRefreshEnabled(false);
        rvContacts.setLoadingMoreEnabled(false);

        // Inflated with no parent, since the RecyclerView places it as a header row.
        contactsHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.item_im_contacts_header, null);
        llSearch = ButterKnife.findById(contactsHeaderView, R.id.ll_im_contacts_header_search_parent);
        llSearch.setOnClickListener(this);
        rlGroupParent = ButterKnife.findById(contactsHeaderView, R.id.rl_im_contacts_header_group_parent);
        rlGroupParent.setOnClickListener(this);
        rvContacts.addHeaderView(contactsHeaderView);

        rvContacts.addItemDecoration(new RecyclerViewItemDecoration());

        listContacts = new ArrayList<>();
        mImContactsAdapter = new ImContactsAdapter(getActivity(), listContacts);
        rvContacts.setAdapter(mImContactsAdapter);
        qibIndex.setTextView(tvIndexTag);
        qibIndex.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Finds the first contact whose pinyin first char, as a string, equals the letter.
                // The adapter then looks that char up again to get the row. The loop stops at the
                // first match, so if no contact matches nothing scrolls.
                for (int i = 0; i < listContacts.size(); i++) {
                    if (letter.equals(PinYinUtils.getPinYin(listContacts.get(i).getName()).charAt(0) + "")) {
                        int position = mImContactsAdapter.getPositionForSection(PinYinUtils.getPinYin(listContacts.get(i).getName()).charAt(0));
                        if (position != -1) {
                            // skip the two header rows
                            layoutManager.scrollToPositionWithOffset(position + 2, 0);
                        }

                        break;
                    }
                }
            }

            @Override
            public void onReset() {
            }
        });

        mContactCacheUpdateListener = new IYWContactCacheUpdateListener() {
            @Override
            public void onFriendCacheUpdate(String s, String s1) {
                // Every change to the friend cache triggers a full rebuild of the list.
                updateFromCache();
            }
        };
        mContactService = ImLoginUtil.getInstance().getIMKit().getContactService();
        mContactService.addContactCacheUpdateListener(mContactCacheUpdateListener);
    }

    /**
     * synchronized so that a rebuild started by the cache listener and one started by loadData do
     * not interleave on listContacts.
     */
    private synchronized void updateFromCache() {
        List<IYWDBContact> contacts = ImLoginUtil.getInstance().getIMKit().getContactService().getContactsFromCache();
        // A null cache leaves the current list as it is.
        if (contacts != null) {
            List<ImContactsEntity> listContact = new ArrayList<>();
            // The user ids stay in cache order, while listContact is sorted below, so the two
            // lists need not line up by index after the sort.
            List<String> listContactUid = new ArrayList<>();
            for (int i = 0; i < contacts.size(); i++) {
                IYWDBContact contact = contacts.get(i);
                listContact.add(new ImContactsEntity(contact.getUserId(), contact.getShowName(), contact.getAvatarPath()));
                listContactUid.add(contact.getUserId());
            }
            Collections.sort(listContact, new ImContactsComparator());
            // Cleared and refilled in place so the adapter's reference stays valid;
            // notifyDataSetChanged then redraws every row.
            listContacts.clear();
            listContacts.addAll(listContact);
            mImContactsAdapter.notifyDataSetChanged();

            // Skipped when the fragment is no longer attached, because the forced update needs an
            // activity.
            if (getActivity() != null){
                ImUtils.forceUpdateContacts(getActivity(), listContacts, listContactUid, mImContactsAdapter);
            }
        }
    }

    @Override
    protected void loadData() {
        updateFromCache();
    }

    @Override
    public void onDestroyView() {
        if (mContactCacheUpdateListener != null) {
            // Uses the stored service rather than fetching it again through getIMKit().
            mContactService.removeContactCacheUpdateListener(mContactCacheUpdateListener);
            mContactCacheUpdateListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_im_contacts_header_search_parent:
                Bundle b = new Bundle();
                // Tells ImFindActivity to search contacts.
                b.putInt("SQUARE_FIND_WHAT", ImFindActivity.Find_Contact);
                readyGo(ImFindActivity.class, b);
                break;
            case R.id.rl_im_contacts_header_group_parent:
                readyGo(ImGroupListActivity.class);
                break;
        }
    }
}
