// Stand-in for the Alibaba Baichuan IM SDK's PointCutEnum: the places the app's advice shapes.
package com.alibaba.mobileim.aop;

public enum PointCutEnum implements Pointcut {
    CHATTING_FRAGMENT_UI_POINTCUT,
    CHATTING_FRAGMENT_OPERATION_POINTCUT,
    CONVERSATION_FRAGMENT_UI_POINTCUT,
    CONVERSATION_FRAGMENT_OPERATION_POINTCUT,
    NOTIFICATION_POINTCUT,
    YWSDK_GLOBAL_CONFIG_POINTCUT
}
