/*
 * Game-side listener. Login and switch outcomes reach separate success, failure and cancel
 * methods.
 */
package com.common.sdk.m.interfaces;

import android.os.Bundle;

/**
 * 游戏的回调, 由游戏设置
 */
public interface PlatformCallBack {

    void onInitSuccess();

    void onLoginSuccess(Bundle data);

    void onLoginFail(String desc);

    void onLoginCancel();

    void onSwitchAccountSuccess(Bundle data);

    void onSwitchAccountFail(String desc);

    void onSwitchAccountCancel();

    void onPaySuccess(Bundle data);

    void onPayFail(String desc);

    void onExitGameSuccess();
}
