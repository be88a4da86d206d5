// Stand-in for the Alibaba Baichuan IM SDK's YWSDKGlobalConfig advice. The stand-in's chat sends no
// typing status, so it does not ask enableInputStatus.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

public class YWSDKGlobalConfig {

    public YWSDKGlobalConfig(Pointcut pointcut) {
    }

    public boolean enableInputStatus() {
        return false;
    }
}
