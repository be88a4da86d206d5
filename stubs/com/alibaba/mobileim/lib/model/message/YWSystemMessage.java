// Stand-in for the Alibaba Baichuan IM SDK's system message: a friend request (author id is the
// requester) or a tribe invitation (author id is the tribe id). Sub type PENDING until answered,
// then ACCEPTED (16) or REFUSED (64), the values the app sets itself.
package com.alibaba.mobileim.lib.model.message;

import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageBody;

public class YWSystemMessage extends YWMessage {

    public static final int PENDING = 2;
    public static final int ACCEPTED = 16;
    public static final int REFUSED = 64;

    private final String authorId;

    public YWSystemMessage(String authorUserId, String authorAppkey, String authorId, int subType, String content) {
        super(subType, new YWMessageBody());
        this.authorUserId = authorUserId;
        this.authorAppkey = authorAppkey;
        this.authorId = authorId;
        getMessageBody().setContent(content);
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }
}
