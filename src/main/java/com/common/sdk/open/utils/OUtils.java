package com.common.sdk.open.utils;

import android.util.Log;

public class OUtils {

    /** The tag of every log line the SDK writes. */
    public static final String TAG = "CommonSdk";

    /**
     * 写日志
     */
    public static void log(String msg) {
        // Debug level; tests count the lines under TAG, so keep the tag fixed.
        Log.d(TAG, msg);
    }
}
