// Stand-in for the Alibaba Baichuan IM SDK's tribe service: one account's view of the tribes held in
// the in-memory service (IMServer.TRIBES). Only the host may disband, expel or edit; an invitation
// lands in the invitee's tribe system conversation and is joined by accepting it there.
package com.alibaba.mobileim.tribe;

import android.text.TextUtils;

import com.alibaba.mobileim.IMServer;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeRole;
import com.alibaba.mobileim.lib.model.message.YWSystemMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YWTribeServiceImpl implements IYWTribeService {

    private final YWIMKit kit;

    public YWTribeServiceImpl(YWIMKit kit) {
        this.kit = kit;
    }

    /** The tribe when the account's user holds at least the given role in it, else null after failing the callback. */
    private YWTribe tribe(long tribeId, YWTribeRole role, IWxCallback callback) {
        YWTribe tribe = IMServer.TRIBES.get(tribeId);
        YWTribeRole mine = tribe == null ? null : tribe.getTribeRole(kit.getUserId());
        if (tribe == null) {
            IMServer.fail(callback, -1, "no such tribe");
        } else if (mine == null) {
            IMServer.fail(callback, -1, "not a member of the tribe");
        } else if (role == YWTribeRole.TRIBE_HOST && mine != YWTribeRole.TRIBE_HOST) {
            IMServer.fail(callback, -1, "only the host may do this");
        } else {
            return tribe;
        }
        return null;
    }

    @Override
    public void getAllTribesFromServer(IWxCallback callback) {
        List<YWTribe> tribes = new ArrayList<>();
        for (YWTribe tribe : IMServer.TRIBES.values()) {
            if (tribe.roles.containsKey(kit.getUserId())) {
                tribes.add(tribe);
            }
        }
        IMServer.ok(callback, tribes);
    }

    @Override
    public void getTribeFromServer(IWxCallback callback, long tribeId) {
        YWTribe tribe = IMServer.TRIBES.get(tribeId);
        if (tribe == null) {
            IMServer.fail(callback, -1, "no such tribe");
        } else {
            IMServer.ok(callback, tribe);
        }
    }

    @Override
    public YWTribe getTribe(long tribeId) {
        return IMServer.TRIBES.get(tribeId);
    }

    @Override
    public void getMembersFromServer(IWxCallback callback, long tribeId) {
        YWTribe tribe = IMServer.TRIBES.get(tribeId);
        if (tribe == null) {
            IMServer.fail(callback, -1, "no such tribe");
            return;
        }
        List<YWTribeMember> members = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : tribe.roles.entrySet()) {
            members.add(new YWTribeMember(entry.getKey(), entry.getValue()));
        }
        IMServer.ok(callback, members);
    }

    @Override
    public void createTribe(IWxCallback callback, YWTribeCreationParam param) {
        YWTribe tribe = new YWTribe(IMServer.nextTribeId++, kit.getAppKey());
        tribe.name = param.tribeName;
        tribe.notice = param.notice;
        tribe.roles.put(kit.getUserId(), YWTribeRole.TRIBE_HOST.type);
        IMServer.TRIBES.put(tribe.getTribeId(), tribe);
        IMServer.ok(callback, tribe);
    }

    @Override
    public void disbandTribe(IWxCallback callback, long tribeId) {
        if (tribe(tribeId, YWTribeRole.TRIBE_HOST, callback) != null) {
            IMServer.TRIBES.remove(tribeId);
            IMServer.ok(callback);
        }
    }

    @Override
    public void exitFromTribe(IWxCallback callback, long tribeId) {
        YWTribe tribe = tribe(tribeId, YWTribeRole.TRIBE_MEMBER, callback);
        if (tribe != null && tribe.getTribeRole(kit.getUserId()) == YWTribeRole.TRIBE_HOST) {
            IMServer.fail(callback, -1, "the host disbands the tribe instead");
        } else if (tribe != null) {
            tribe.roles.remove(kit.getUserId());
            IMServer.ok(callback);
        }
    }

    /** Joins at once; error code 11 answers a user who is already a member. */
    @Override
    public void joinTribe(IWxCallback callback, long tribeId) {
        YWTribe tribe = IMServer.TRIBES.get(tribeId);
        if (tribe == null) {
            IMServer.fail(callback, -1, "no such tribe");
        } else if (tribe.roles.containsKey(kit.getUserId())) {
            IMServer.fail(callback, 11, "already a member of the tribe");
        } else {
            tribe.roles.put(kit.getUserId(), YWTribeRole.TRIBE_MEMBER.type);
            IMServer.ok(callback, tribe);
        }
    }

    @Override
    public void expelMember(long tribeId, IYWContact contact, IWxCallback callback) {
        YWTribe tribe = tribe(tribeId, YWTribeRole.TRIBE_HOST, callback);
        if (tribe != null) {
            if (contact == null || contact.getUserId().equals(kit.getUserId()) || tribe.roles.remove(contact.getUserId()) == null) {
                IMServer.fail(callback, -1, "not a member that can be expelled");
            } else {
                IMServer.ok(callback);
            }
        }
    }

    @Override
    public void inviteMembers(long tribeId, List<IYWContact> contacts, IWxCallback callback) {
        YWTribe tribe = tribe(tribeId, YWTribeRole.TRIBE_MEMBER, callback);
        if (tribe == null) {
            return;
        }
        for (IYWContact contact : contacts) {
            if (!tribe.roles.containsKey(contact.getUserId())) {
                YWSystemMessage invitation = new YWSystemMessage(kit.getUserId(), kit.getAppKey(),
                        String.valueOf(tribeId), YWSystemMessage.PENDING, tribe.getTribeName());
                YWAPI.getIMKitInstance(contact.getUserId(), kit.getAppKey()).getConversationService()
                        .getSystemConversation().receive(invitation, true);
            }
        }
        IMServer.ok(callback);
    }

    /** Empty values leave that field as it is. */
    @Override
    public void modifyTribeInfo(IWxCallback callback, long tribeId, String name, String notice) {
        YWTribe tribe = tribe(tribeId, YWTribeRole.TRIBE_HOST, callback);
        if (tribe != null) {
            if (!TextUtils.isEmpty(name)) {
                tribe.name = name;
            }
            if (!TextUtils.isEmpty(notice)) {
                tribe.notice = notice;
            }
            IMServer.ok(callback, tribe);
        }
    }

    private void setMsgRecType(YWTribe tribe, int type, IWxCallback callback) {
        if (tribe(tribe == null ? -1 : tribe.getTribeId(), YWTribeRole.TRIBE_MEMBER, callback) != null) {
            tribe.msgRecTypes.put(kit.getUserId(), type);
            IMServer.ok(callback);
        }
    }

    @Override
    public void blockTribe(YWTribe tribe, IWxCallback callback) {
        setMsgRecType(tribe, 0, callback);
    }

    @Override
    public void unblockTribe(YWTribe tribe, IWxCallback callback) {
        setMsgRecType(tribe, 2, callback);
    }

    @Override
    public void receiveNotAlertTribeMsg(YWTribe tribe, IWxCallback callback) {
        setMsgRecType(tribe, 1, callback);
    }
}
