package com.xiaomi.gamecenter.sdk;

/** Plain stand-in for the Xiaomi SDK's exit listener. */
public interface OnExitListner {

    void onExit(int code);
}
