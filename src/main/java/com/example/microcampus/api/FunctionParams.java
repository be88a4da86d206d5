/*
 * Pairs a remote function name with its HttpParams so the builders can return both as one value.
 * Both fields stay null until set, and params is stored by reference.
 */
package com.example.microcampus.api;

import com.lzy.okgo.model.HttpParams;

public class FunctionParams {
    private String funcationName;
    private HttpParams params;

    public String getFuncationName() {
        return funcationName;
    }

    public void setFuncationName(String funcationName) {
        this.funcationName = funcationName;
    }

    public HttpParams getParams() {
        return params;
    }

    public void setParams(HttpParams params) {
        this.params = params;
    }
}
