// Stand-in for the Alibaba Baichuan IM SDK's UserContext: names the kit's user; passed along in intents.
package com.alibaba.mobileim.utility;

import java.io.Serializable;

public class UserContext implements Serializable {

    private final String userId;

    public UserContext(String userId) {
        this.userId = userId;
    }
}
