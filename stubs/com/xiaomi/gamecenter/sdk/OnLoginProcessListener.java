package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/** Plain stand-in for the Xiaomi SDK's login listener. */
public interface OnLoginProcessListener {

    void finishLoginProcess(int code, MiAccountInfo result);
}
