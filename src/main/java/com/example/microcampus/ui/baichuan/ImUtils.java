/*
 * Helpers around the IM kit reached through ImLoginUtil. They send a packed ImNewsMessage as a
 * custom message to users or tribes, fill a tribe's grid avatar from its members, add a contact or
 * join a tribe, Base64-wrap add strings, check friendship against the contact cache, and refill
 * missing contact avatars from fetched profiles. Every method is static. Asynchronous results
 * arrive through IWxCallback and are passed to the caller's listener or posted to the UI thread
 * before views or adapters are touched. The only mutable shared state is the hasNoFriend flag that
 * checkIsFriend reads and sets.
 */
package com.example.microcampus.ui.baichuan;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWDBContact;
import com.alibaba.mobileim.conversation.YWConversationCreater;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.example.microcampus.App;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.activity.my.QrCodeScanActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.szysky.customize.siv.SImageView;
import com.szysky.customize.siv.range.WeChatLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ImUtils {

    private static final String TAG = "ImUtils";

    public static final String Im_News_Type_Style = "1";

    public static final String Im_News_Type_School = "2";

    public static final String Im_News_Type_Study = "3";

    /**
     * Fire-and-forget variant: each entity with a non-empty user id gets its own custom message,
     * with summary and packed content taken from imNewsMessage. Entries with an empty id are
     * skipped silently, and outcomes are only logged.
     */
    public static void sendNewsMessage(final List<ImContactsEntity> list, final ImNewsMessage imNewsMessage) {
        if (list == null || list.size() <= 0 || imNewsMessage == null) {
            return;
        }
        for (ImContactsEntity entity : list) {
            LogUtil.e(TAG, "entity: " + entity.toString());
            if (!TextUtils.isEmpty(entity.getUserId())) {
                YWCustomMessageBody body = new YWCustomMessageBody();
                body.setSummary(imNewsMessage.getSummary());
                body.setContent(ImNewsMessage.pack(imNewsMessage));

                YWConversationCreater conversationCreater = ImLoginUtil.getInstance().getIMKit().getConversationService().getConversationCreater();
                try {
                    // Group entries must carry a numeric tribe id, because Long.parseLong throws
                    // for anything else and the catch below then skips that entity. Both branches
                    // pass a send timeout of 5 * 1000 = 5000 ms.
                    if (entity.isGroup()) {
                        YWMessage message = YWMessageChannel.createTribeCustomMessage(body);
                        conversationCreater.createTribeConversation(Long.parseLong(entity.getUserId()))
                                .getMessageSender().sendMessage(message, 5 * 1000, new IWxCallback() {
                            @Override
                            public void onSuccess(Object... arg0) {
                                LogUtil.e(TAG, "发送成功tribe：" + entity.getUserId());
                            }

                            @Override
                            public void onError(int code, String info) {
                                LogUtil.e(TAG, "发送失败tribe：" + info);
                            }

                            @Override
                            public void onProgress(int progress) {
                            }
                        });
                    } else {
                        YWMessage message = YWMessageChannel.createCustomMessage(body);
                        // One-to-one sends reuse the conversation with this user id, or create it
                        // if there is none.
                        conversationCreater.createConversationIfNotExist(entity.getUserId())
                                .getMessageSender().sendMessage(message, 5 * 1000, new IWxCallback() {
                            @Override
                            public void onSuccess(Object... arg0) {
                                LogUtil.e(TAG, "发送成功p2p：" + entity.getUserId());
                            }

                            @Override
                            public void onError(int code, String info) {
                                LogUtil.e(TAG, "发送失败p2p：" + info);
                            }

                            @Override
                            public void onProgress(int progress) {
                            }
                        });
                    }
                } catch (Exception e) {
                    // An exception stops only this entity's send; the loop carries on with the
                    // next entity.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the same way as the overload above, but every entry of userList ends up in the result
     * list with sendSuccess set, including entries skipped for an empty id or a thrown exception.
     * complete receives that list once all entries have reported. Example: with three users where
     * one has an empty id, that user is added as failed during the loop, and the callback of
     * whichever of the other two reports last raises the count to 3 and triggers onSendComplete.
     * The result list follows reporting order, not input order.
     */
    public static void sendNewsMessage(final List<ImContactsEntity> userList, final ImNewsMessage imNewsMessage, final OnCustomMessageSendComplete complete) {
        // With any null argument or an empty userList, nothing is sent and complete is never
        // called.
        if (userList == null || userList.size() <= 0 || imNewsMessage == null || complete == null) {
            return;
        }
        // Collects each entity as its send callback reports success or failure, or as it fails
        // before sending; the entity's sendSuccess flag records which.
        final List<ImContactsEntity> list = new ArrayList<>();
        for (ImContactsEntity entity : userList) {
            LogUtil.e(TAG, "entity: " + entity.toString());
            if (!TextUtils.isEmpty(entity.getUserId())) {
                YWCustomMessageBody body = new YWCustomMessageBody();
                body.setSummary(imNewsMessage.getSummary());
                body.setContent(ImNewsMessage.pack(imNewsMessage));

                YWConversationCreater conversationCreater = ImLoginUtil.getInstance().getIMKit().getConversationService().getConversationCreater();
                try {
                    if (entity.isGroup()) {
                        YWMessage message = YWMessageChannel.createTribeCustomMessage(body);
                        conversationCreater.createTribeConversation(Long.parseLong(entity.getUserId()))
                                .getMessageSender().sendMessage(message, 5 * 1000, new IWxCallback() {
                            @Override
                            public void onSuccess(Object... arg0) {
                                LogUtil.e(TAG, "发送成功tribe：" + entity.getUserId());
                                entity.setSendSuccess(true);
                                list.add(entity);
                                checkSendComplete(userList, list, complete);
                            }

                            @Override
                            public void onError(int code, String info) {
                                LogUtil.e(TAG, "发送失败tribe：" + info);
                                entity.setSendSuccess(false);
                                list.add(entity);
                                checkSendComplete(userList, list, complete);
                            }

                            @Override
                            public void onProgress(int progress) {
                            }
                        });
                    } else {
                        YWMessage message = YWMessageChannel.createCustomMessage(body);
                        conversationCreater.createConversationIfNotExist(entity.getUserId())
                                .getMessageSender().sendMessage(message, 5 * 1000, new IWxCallback() {
                            @Override
                            public void onSuccess(Object... arg0) {
                                LogUtil.e(TAG, "发送成功p2p：" + entity.getUserId());
                                entity.setSendSuccess(true);
                                list.add(entity);
                                checkSendComplete(userList, list, complete);
                            }

                            @Override
                            public void onError(int code, String info) {
                                LogUtil.e(TAG, "发送失败p2p：" + info);
                                entity.setSendSuccess(false);
                                list.add(entity);
                                checkSendComplete(userList, list, complete);
                            }

                            @Override
                            public void onProgress(int progress) {
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Counted as failed so the completion count can still reach userList.size()
                    // when a send throws.
                    entity.setSendSuccess(false);
                    list.add(entity);
                    checkSendComplete(userList, list, complete);
                }
            } else {
                // Entries without a user id are never sent but still counted; without this the
                // size check could never match.
                entity.setSendSuccess(false);
                list.add(entity);
                checkSendComplete(userList, list, complete);
            }
        }
    }

    /**
     * Only the counts are compared, so this relies on each entry of userList being added to list
     * exactly once per call.
     */
    private static void checkSendComplete(List<ImContactsEntity> userList, List<ImContactsEntity> list, OnCustomMessageSendComplete complete) {
        if (complete == null) {
            return;
        }
        // Completion fires only when every entry in userList has reported back; a user with an
        // empty id or a send that throws before its callback is added as failed.
        if (list.size() == userList.size()) {
            complete.onSendComplete(list);
        }
    }

    /**
     * Receives the accumulated entities, each with sendSuccess set, once every send of one call
     * has reported.
     */
    public interface OnCustomMessageSendComplete {

        void onSendComplete(List<ImContactsEntity> list);
    }

    /**
     * Fetches the members of tribe gid from the server and shows their avatars in imageView as a
     * grid. context must be a BaseActivity, because it is cast to one to reach the UI thread. On a
     * server error, an empty result or no usable avatar, imageView is left unchanged.
     */
    public static void setGroupPic(final Context context, long gid, final SImageView imageView) {
        final IYWTribeService tribeService = ImLoginUtil.getInstance().getIMKit().getTribeService();
        tribeService.getMembersFromServer(new IWxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (null == objects || objects.length <= 0) {
                    return;
                }
                Object object = objects[0];
                if (object != null) {
                    // The first callback argument is taken as the member list.
                    List<YWTribeMember> list = (List<YWTribeMember>) object;
                    if (list == null || list.size() <= 0) {
                        return;
                    }
                    List<String> picList = new ArrayList<>();
                    // 最多取前 9 位成员的头像
                    for (YWTribeMember tribeMember : list) {
                        IYWContactService contactService = ImLoginUtil.getInstance().getIMKit().getContactService();
                        IYWContact contact = contactService.getContactProfileInfo(tribeMember.getUserId(), Constants.ALIBAICHUAN_APP_KEY);
                        // The loop stops at the first member without a profile as well as at nine
                        // avatars. For members A (profile), B (no profile), C (profile), only A's
                        // avatar is used.
                        if (contact != null && picList.size() < 9) {
                            picList.add(contact.getAvatarPath());
                        } else {
                            break;
                        }
                    }
                    if (picList.size() > 0) {
                        // Copied into an array because the view takes URLs as String[]; the final
                        // array is what the UI runnable captures.
                        final String[] picArray = new String[picList.size()];
                        for (int i = 0; i < picList.size(); i++) {
                            picArray[i] = picList.get(i);
                        }
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A NullPointerException during view setup is printed and leaves
                                // the view as it was.
                                try {
                                    imageView.setDisplayShape(1);//设置为网格布局模式
                                    //设置整体图片加载失败的错误图
                                    imageView.setErrPicResID(R.mipmap.head_icon);
                                    imageView.setLayoutManager(new WeChatLayoutManager(App.getContext()));//适用于微信的四宫格呈现
                                    imageView.setImageUrls(picArray);
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i) {
            }
        }, gid);
    }

    /**
     * 添加好友
     */
    public static void addPeople(Context context, String id, final QrCodeScanActivity.AddGroupOrPeopleListener listener) {
        // An empty id or a null listener returns without any callback.
        if (TextUtils.isEmpty(id)  || listener == null) {
            return;
        }
        IYWContactService contactService = ImLoginUtil.getInstance().getIMKit().getContactService();
        // The request message is the resource prefix followed by Constants.APAY_ID. On failure the
        // server's error text goes to onAddFail unchanged.
        String msg = context.getResources().getString(R.string.square_home_search_people_apply_verify_pre) + Constants.APAY_ID;
        contactService.addContact(id, Constants.ALIBAICHUAN_APP_KEY, "", msg, new IWxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                listener.onAddFinish();
            }

            @Override
            public void onError(int i, String s) {
                listener.onAddFail(s);
            }

            @Override
            public void onProgress(int i) {

            }
        });
    }

    /**
     * 添加群
     */
    public static void addGroup(Context context, String id, final QrCodeScanActivity.AddGroupOrPeopleListener listener) {
        // An empty id or a null listener returns without any callback.
        if (TextUtils.isEmpty(id) || listener == null) {
            return;
        }
        try {
            // A non-numeric id throws here and is reported by the catch below as onAddFail with an
            // empty message.
            long tribeId = Long.parseLong(id);
            IYWTribeService tribeService = ImLoginUtil.getInstance().getIMKit().getTribeService();
            tribeService.joinTribe(new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    listener.onAddFinish();
                }

                @Override
                public void onError(int i, String s) {
                    LogUtil.e(TAG, "code: " + i + ",res: " + s);
                    // 错误码 11 也按加入完成处理
                    if (i == 11) {
                        listener.onAddFinish();
                    } else {
                        listener.onAddFail(s);
                    }
                }

                @Override
                public void onProgress(int i) {
                }
            }, tribeId);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onAddFail("");
        }
    }

    /**
     * 编码
     */
    public static String encodeImAdd(String str) {
        // Null or empty input yields "". Base64.DEFAULT wraps output lines and ends it with a
        // newline, so "abc" encodes as "YWJj\n". The bytes come from the platform default charset.
        if (!TextUtils.isEmpty(str)) {
            return Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
        }
        return "";
    }

    /**
     * 解码
     */
    public static String decodeImAdd(String str) {
        if (!TextUtils.isEmpty(str)) {
            // Input must be valid Base64; Base64.decode throws IllegalArgumentException otherwise.
            // Bytes are read back with the same default charset encodeImAdd used, so
            // decodeImAdd(encodeImAdd(s)) returns s for non-empty s.
            byte[] decode = Base64.decode(str, Base64.DEFAULT);
            if (decode != null && decode.length > 0) {
                return new String(decode);
            }
        }
        return "";
    }

    /**
     * Process-wide flag, set when a contact sync still leaves the cache empty. From then on,
     * checkIsFriend answers false for an empty cache without syncing again. It is never reset in
     * this class.
     */
    private static boolean hasNoFriend = false;

    /**
     * 检查是否是好友
     */
    public static void checkIsFriend(final String userId, final OnCheckIsFriendListener listener) {
        // With a null listener nothing is reported. Every other path calls onChecked exactly once:
        // synchronously from the cache, or asynchronously after a sync.
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            listener.onChecked(false);
            return;
        }
        final IYWContactService contactService = ImLoginUtil.getInstance().getIMKit().getContactService();
        if (contactService == null) {
            listener.onChecked(false);
            return;
        }
        // The cached contact list is tried first. Only an empty cache triggers a server sync,
        // after which the refreshed cache is searched.
        List<IYWDBContact> contactsFromCache = contactService.getContactsFromCache();
        if (contactsFromCache == null || contactsFromCache.size() <= 0) {
            if (hasNoFriend) {
                listener.onChecked(false);
                return;
            }
            contactService.syncContacts(new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    List<IYWDBContact> contactsFromCache = contactService.getContactsFromCache();
                    if (contactsFromCache == null || contactsFromCache.size() <= 0) {
                        hasNoFriend = true;
                        listener.onChecked(false);
                    } else {
                        boolean isContact = false;
                        for (IYWDBContact contact : contactsFromCache) {
                            // A contact matches only on exact equality of user ids.
                            if (contact.getUserId().equals(userId)) {
                                isContact = true;
                                break;
                            }
                        }
                        listener.onChecked(isContact);
                    }
                }

                @Override
                public void onError(int i, String s) {
                    listener.onChecked(false);
                }

                @Override
                public void onProgress(int i) {
                }
            });
        } else {
            // Same exact-id search as the sync path, answered synchronously from the cache.
            boolean isContact = false;
            for (IYWDBContact contact : contactsFromCache) {
                if (contact.getUserId().equals(userId)) {
                    isContact = true;
                    break;
                }
            }
            listener.onChecked(isContact);
        }
    }

    /**
     * isContact is true only when userId matched a cached contact.
     */
    public interface OnCheckIsFriendListener {
        void onChecked(boolean isContact);
    }


    /**
     * 强制拉取一次用户资料，补全缺少头像的联系人后刷新列表
     */
    public static void forceUpdateContacts(final Activity context, final List<ImContactsEntity> listContacts, List<String> userIds, final RecyclerView.Adapter mAdapter) {
        // Any null argument or empty userIds returns silently, and the adapter is not refreshed.
        if (context == null || listContacts == null || userIds == null || userIds.size() <= 0 || mAdapter == null) {
            return;
        }
        LogUtil.e(TAG, "forceUpdateContacts");
        // Profiles for userIds are fetched from the server using the app key. Errors are ignored
        // and leave listContacts unchanged.
        ImLoginUtil.getInstance().getIMKit().getIMCore().getContactManager().fetchUserProfile(userIds, Constants.ALIBAICHUAN_APP_KEY, new IWxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (null == objects || objects.length <= 0) {
                    return;
                }
                Object object = objects[0];
                if (object != null) {
                    List<YWProfileInfo> list = (List<YWProfileInfo>) object;
                    for (YWProfileInfo info : list) {
                        LogUtil.e(TAG, "forceUpdateContacts" + " userId: " + info.userId + ",nick: " + info.nick + ",icon: " + info.icon + ",extra: " + info.extra);
                    }

                    /**
                     * 对没有头像地址的联系人，
                     * 用拉取到的对应资料补全头像和昵称
                     */
                    for (ImContactsEntity entity : listContacts) {
                        if (TextUtils.isEmpty(entity.getAvatar())) {
                            for (YWProfileInfo info : list) {
                                // The first profile with the same user id wins; its icon and nick
                                // overwrite avatar and name even if the fetched icon is empty.
                                // Contacts that already have an avatar keep their values.
                                if (entity.getUserId().equals(info.userId)) {
                                    entity.setAvatar(info.icon);
                                    entity.setName(info.nick);
                                    break;
                                }
                            }
                        }
                    }

                    // The adapter is notified on the UI thread, as Android adapters require.
                    // Entities were updated in place, so no new list is passed.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                            LogUtil.e(TAG, "update again");
                        }
                    });
                }
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i) {
            }
        });


    }

}
