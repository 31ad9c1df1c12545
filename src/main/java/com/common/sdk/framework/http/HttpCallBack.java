package com.common.sdk.framework.http;

public interface HttpCallBack {

    /**
     * Called for HTTP 200 only; the body's own code may still refuse the login.
     */
    void onSuccess(String responseInfo);

    /**
     * @param code HTTP状态码, 无应答时为 -1
     */
    void onFail(int code, String desc);
}
