package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Baidu Map SDK cloud result base: the status the server answered with.
 */
public class BaseSearchResult {

    public int status;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
