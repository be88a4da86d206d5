// Stand-in for the Alibaba Baichuan IM SDK's contact service: one account's friends on the in-memory
// service. A friend request lands as a system message in the other account's friend-request
// conversation; accepting it makes both users friends of each other.
package com.alibaba.mobileim.contact;

import android.text.TextUtils;

import com.alibaba.mobileim.IMServer;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.YWConversationServiceImpl;
import com.alibaba.mobileim.gingko.presenter.contact.IContactProfileUpdateListener;
import com.alibaba.mobileim.lib.model.message.YWSystemMessage;

import java.util.ArrayList;
import java.util.List;

public class YWContactServiceImpl implements IYWContactService {

    private final YWIMKit kit;
    private final List<YWContact> contacts = new ArrayList<>();
    private final List<IYWContactCacheUpdateListener> cacheListeners = new ArrayList<>();
    private final List<IContactProfileUpdateListener> profileListeners = new ArrayList<>();
    private IYWContactHeadClickListener headClickListener;

    public YWContactServiceImpl(YWIMKit kit) {
        this.kit = kit;
    }

    private YWContact find(String userId) {
        for (YWContact contact : contacts) {
            if (contact.getUserId().equals(userId)) {
                return contact;
            }
        }
        return null;
    }

    private void cacheChanged(String userId) {
        for (IYWContactCacheUpdateListener listener : new ArrayList<>(cacheListeners)) {
            listener.onFriendCacheUpdate(userId, kit.getAppKey());
        }
    }

    private void befriend(String userId) {
        if (find(userId) == null) {
            contacts.add(new YWContact(userId, kit.getAppKey()));
            cacheChanged(userId);
        }
    }

    private static YWContactServiceImpl of(String userId, String appKey) {
        return (YWContactServiceImpl) YWAPI.getIMKitInstance(userId, appKey).getContactService();
    }

    @Override
    public void addContact(String userId, String appKey, String remark, String message, IWxCallback callback) {
        if (TextUtils.isEmpty(userId) || userId.equals(kit.getUserId())) {
            IMServer.fail(callback, -1, "invalid user id");
        } else if (find(userId) != null) {
            IMServer.fail(callback, -1, "already a contact");
        } else {
            YWSystemMessage request = new YWSystemMessage(kit.getUserId(), kit.getAppKey(), kit.getUserId(),
                    YWSystemMessage.PENDING, message);
            YWAPI.getIMKitInstance(userId, appKey).getConversationService()
                    .getCustomConversationByConversationId(YWConversationServiceImpl.FRIEND_REQUESTS).receive(request, true);
            IMServer.ok(callback);
        }
    }

    @Override
    public void ackAddContact(String userId, String appKey, boolean accept, String message, IWxCallback callback) {
        if (accept) {
            befriend(userId);
            of(userId, appKey).befriend(kit.getUserId());
        }
        IMServer.ok(callback);
    }

    @Override
    public void chgContactRemark(String userId, String appKey, String remark, IWxCallback callback) {
        YWContact contact = find(userId);
        if (contact == null) {
            IMServer.fail(callback, -1, "not a contact");
            return;
        }
        contact.remark = remark;
        cacheChanged(userId);
        for (IContactProfileUpdateListener listener : new ArrayList<>(profileListeners)) {
            listener.onProfileUpdate(userId, appKey);
        }
        IMServer.ok(callback);
    }

    @Override
    public void delContact(String userId, String appKey, IWxCallback callback) {
        YWContact contact = find(userId);
        if (contact == null) {
            IMServer.fail(callback, -1, "not a contact");
            return;
        }
        contacts.remove(contact);
        cacheChanged(userId);
        IMServer.ok(callback);
    }

    /** The contact entry when the user is a friend, else a plain record of the user id. */
    @Override
    public IYWContact getContactProfileInfo(String userId, String appKey) {
        YWContact contact = find(userId);
        return contact != null ? contact : new YWContact(userId, appKey);
    }

    @Override
    public List<IYWDBContact> getContactsFromCache() {
        return new ArrayList<IYWDBContact>(contacts);
    }

    @Override
    public void syncContacts(IWxCallback callback) {
        IMServer.ok(callback, getContactsFromCache());
    }

    /** The request message is changed in place; its conversation's listeners are told. */
    @Override
    public void updateContactSystemMessage(YWSystemMessage message) {
        kit.getConversationService().getCustomConversationByConversationId(YWConversationServiceImpl.FRIEND_REQUESTS).updated();
    }

    @Override
    public void addContactCacheUpdateListener(IYWContactCacheUpdateListener listener) {
        cacheListeners.add(listener);
    }

    @Override
    public void removeContactCacheUpdateListener(IYWContactCacheUpdateListener listener) {
        cacheListeners.remove(listener);
    }

    @Override
    public void addProfileUpdateListener(IContactProfileUpdateListener listener) {
        profileListeners.add(listener);
    }

    @Override
    public void removeProfileUpdateListener(IContactProfileUpdateListener listener) {
        profileListeners.remove(listener);
    }

    /** Profiles are read from the service state each time, so there is no cache to clear. */
    @Override
    public void clearContactInfoCache(String userId, String appKey) {
    }

    @Override
    public void setContactHeadClickListener(IYWContactHeadClickListener listener) {
        headClickListener = listener;
    }

    public IYWContactHeadClickListener getContactHeadClickListener() {
        return headClickListener;
    }

    /** Answers with a List of YWProfileInfo, one per user id; nick is the name this account shows. */
    public void fetchUserProfile(List<String> userIds, String appKey, IWxCallback callback) {
        List<YWProfileInfo> profiles = new ArrayList<>();
        for (String userId : userIds) {
            YWProfileInfo info = new YWProfileInfo();
            info.userId = userId;
            info.nick = getContactProfileInfo(userId, appKey).getShowName();
            profiles.add(info);
        }
        IMServer.ok(callback, profiles);
    }
}
