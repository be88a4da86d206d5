package com.lzy.okgo.callback;

import okhttp3.Response;

/**
 * Stand-in for OkGo 2.x (com.lzy.okgo.callback.StringCallback): hands the reply body as a string.
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}
