// Stand-in for the Alibaba Baichuan IM SDK's tribe service interface; YWTribeServiceImpl implements it.
package com.alibaba.mobileim.tribe;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

import java.util.List;

public interface IYWTribeService {

    void getAllTribesFromServer(IWxCallback callback);

    void getTribeFromServer(IWxCallback callback, long tribeId);

    YWTribe getTribe(long tribeId);

    void getMembersFromServer(IWxCallback callback, long tribeId);

    void createTribe(IWxCallback callback, YWTribeCreationParam param);

    void disbandTribe(IWxCallback callback, long tribeId);

    void exitFromTribe(IWxCallback callback, long tribeId);

    void joinTribe(IWxCallback callback, long tribeId);

    void expelMember(long tribeId, IYWContact contact, IWxCallback callback);

    void inviteMembers(long tribeId, List<IYWContact> contacts, IWxCallback callback);

    void modifyTribeInfo(IWxCallback callback, long tribeId, String name, String notice);

    void blockTribe(YWTribe tribe, IWxCallback callback);

    void unblockTribe(YWTribe tribe, IWxCallback callback);

    void receiveNotAlertTribeMsg(YWTribe tribe, IWxCallback callback);
}
