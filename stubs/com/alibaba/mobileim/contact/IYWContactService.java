// Stand-in for the Alibaba Baichuan IM SDK's contact service interface; YWContactServiceImpl implements it.
package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.presenter.contact.IContactProfileUpdateListener;
import com.alibaba.mobileim.lib.model.message.YWSystemMessage;

import java.util.List;

public interface IYWContactService {

    void addContact(String userId, String appKey, String remark, String message, IWxCallback callback);

    void ackAddContact(String userId, String appKey, boolean accept, String message, IWxCallback callback);

    void chgContactRemark(String userId, String appKey, String remark, IWxCallback callback);

    void delContact(String userId, String appKey, IWxCallback callback);

    IYWContact getContactProfileInfo(String userId, String appKey);

    List<IYWDBContact> getContactsFromCache();

    void syncContacts(IWxCallback callback);

    void updateContactSystemMessage(YWSystemMessage message);

    void addContactCacheUpdateListener(IYWContactCacheUpdateListener listener);

    void removeContactCacheUpdateListener(IYWContactCacheUpdateListener listener);

    void addProfileUpdateListener(IContactProfileUpdateListener listener);

    void removeProfileUpdateListener(IContactProfileUpdateListener listener);

    void clearContactInfoCache(String userId, String appKey);

    void setContactHeadClickListener(IYWContactHeadClickListener listener);
}
