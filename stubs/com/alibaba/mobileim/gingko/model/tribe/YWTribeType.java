// Stand-in for the Alibaba Baichuan IM SDK's tribe types.
package com.alibaba.mobileim.gingko.model.tribe;

public enum YWTribeType {
    CHATTING_TRIBE
}
