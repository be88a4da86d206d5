/*
 * Global IM kit setting that turns on sending the local user's typing status to the other side of
 * a chat.
 */
package com.example.microcampus.ui.baichuan;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig;

public class ImGlobalConfig extends YWSDKGlobalConfig {

    public ImGlobalConfig(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     *是否发送输入状态
     * @return True: 发出，False: 不发出
     */
    @Override
    public boolean enableInputStatus() {

        return true;
    }
}
