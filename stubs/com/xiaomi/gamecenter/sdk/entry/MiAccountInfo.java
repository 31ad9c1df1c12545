package com.xiaomi.gamecenter.sdk.entry;

/** Plain stand-in for the Xiaomi SDK's signed-in account. */
public class MiAccountInfo {

    private final String mUid;
    private final String mSessionId;

    public MiAccountInfo(String uid, String sessionId) {
        mUid = uid;
        mSessionId = sessionId;
    }

    public String getUid() {
        return mUid;
    }

    public String getSessionId() {
        return mSessionId;
    }
}
