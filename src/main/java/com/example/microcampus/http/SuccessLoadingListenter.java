/*
 * Same as SuccessListenter, plus before(), which is called as the request starts.
 */
package com.example.microcampus.http;

public interface SuccessLoadingListenter {
    void before();

    void success(String response);

    void fail(String error);
}
