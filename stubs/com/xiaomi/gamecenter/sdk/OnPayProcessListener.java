package com.xiaomi.gamecenter.sdk;

/** Plain stand-in for the Xiaomi SDK's pay listener. */
public interface OnPayProcessListener {

    void finishPayProcess(int code);
}
