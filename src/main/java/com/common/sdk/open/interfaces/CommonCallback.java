/*
 * Callback interface that delivers a single JSONObject result to the caller.
 */
package com.common.sdk.open.interfaces;

import org.json.JSONObject;

public interface CommonCallback {

    void callback(JSONObject jsonObject);
}
