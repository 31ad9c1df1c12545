/*
 * Base class for a channel. Every m* entry point the game calls does nothing until a subclass
 * overrides it, and results go back to the game through the PlatformCallBack stored by
 * setPlatformCallBack. mLoginSuccess turns a login-server answer into either a Bundle or an error
 * text for an MLoginCallback. The handleLoginAndSwitch* helpers send an outcome to the login
 * callback or to the switch-account callback, chosen by the isSwitch flag. setPlatformCallBack
 * must run before any of these helpers, because they call the stored callback without a null
 * check.
 */
package com.common.sdk.m.controller;

import android.content.Context;
import android.os.Bundle;

import com.common.sdk.m.interfaces.MLoginCallback;
import com.common.sdk.m.interfaces.PlatformCallBack;
import com.common.sdk.open.utils.OUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 渠道的基类: 游戏经由它调用渠道, 渠道经由它回调游戏
 */
public class PlatformCore {

    private PlatformCallBack mPlatformCallBack;

    public void mInit(Context context) {
    }

    public void mUserLogin(Context context) {
    }

    public void mUserSwitch(Context context) {
    }

    public void mUserPay(Context context, HashMap<String, String> payInfo) {
    }

    public void mExitGame(Context context) {
    }

    public void mRoleCreate(HashMap<String, String> gameRoleInfo) {
    }

    public void mRoleEnterGame(HashMap<String, String> gameRoleInfo) {
    }

    public void mRoleUpgrade(HashMap<String, String> gameRoleInfo) {
    }

    public void mRoleUpdate(HashMap<String, String> gameRoleInfo) {
    }

    public void mOnDestroy() {
    }

    public PlatformCallBack getPlatformCallBack() {
        return mPlatformCallBack;
    }

    public void setPlatformCallBack(PlatformCallBack platformCallBack) {
        mPlatformCallBack = platformCallBack;
    }

    protected void sendLog(String msg) {
        OUtils.log(msg);
    }

    protected static String mapToJson(HashMap<String, String> map) {
        // Serialises a flat string map to JSON text: a map with roleId=7 becomes {"roleId":"7"}.
        return new JSONObject(map).toString();
    }

    /**
     * 解析登录服务器的应答 {"code":0,"data":{…}}
     */
    protected void mLoginSuccess(String responseInfo, MLoginCallback callback) {
        try {
            JSONObject answer = new JSONObject(responseInfo);
            // A missing code reads as -1 and so fails. When msg is absent, the failure text is the
            // empty string.
            if (answer.optInt("code", -1) != 0) {
                callback.onFail(answer.optString("msg"));
                return;
            }
            JSONObject data = answer.getJSONObject("data");
            Bundle bundle = new Bundle();
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each value in data is copied as a string, so {"code":0,"data":{"k":"v"}} yields
                // a Bundle holding k=v. If the data object is missing or the text is not JSON, a
                // JSONException is thrown, and onFail gets its message.
                bundle.putString(key, data.getString(key));
            }
            callback.onSuccess(bundle);
        } catch (JSONException e) {
            callback.onFail(e.getMessage());
        }
    }

    protected void handleLoginAndSwitchCallbackFail(boolean isSwitch, String desc) {
        if (isSwitch) {
            mPlatformCallBack.onSwitchAccountFail(desc);
        } else {
            mPlatformCallBack.onLoginFail(desc);
        }
    }

    protected void handleLoginAndSwitchCallbackCancel(boolean isSwitch) {
        if (isSwitch) {
            mPlatformCallBack.onSwitchAccountCancel();
        } else {
            mPlatformCallBack.onLoginCancel();
        }
    }

    protected void handleLoginAndSwitchCallbackBundle(boolean isSwitch, Bundle data) {
        if (isSwitch) {
            mPlatformCallBack.onSwitchAccountSuccess(data);
        } else {
            mPlatformCallBack.onLoginSuccess(data);
        }
    }
}
