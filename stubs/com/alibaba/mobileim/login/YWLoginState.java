// Stand-in for the Alibaba Baichuan IM SDK's login state; the app compares its name with "success".
package com.alibaba.mobileim.login;

public enum YWLoginState {
    idle, success, fail
}
