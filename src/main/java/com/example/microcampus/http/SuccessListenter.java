/*
 * Listener for a request result: success gets the response body and fail gets an error message.
 */
package com.example.microcampus.http;

public interface SuccessListenter {
    void success(String response);

    void fail(String error);
}
