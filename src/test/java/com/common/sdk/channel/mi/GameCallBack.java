/*
 * Test PlatformCallBack that records each callback as one line of text in mCalls and prints it, so
 * tests can compare the list with the calls they expect. Results that MISDK posts to the main
 * looper only show up after await has idled that looper.
 */
package com.common.sdk.channel.mi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.common.sdk.m.interfaces.PlatformCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's part: writes down and prints each callback with its data.
 */
public class GameCallBack implements PlatformCallBack {

    /**
     * Public so tests can clear it between steps. await returns this same list, so clearing
     * await's result clears the record.
     */
    public final List<String> mCalls = new ArrayList<>();

    /** Idles the main looper until a callback has come or 5 seconds have passed. */
    public List<String> await() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        do {
            // Runs tasks posted to the main looper, such as the HTTP result MReqPublic posts from
            // its thread. The sleep gives that thread time to post.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (mCalls.isEmpty() && System.currentTimeMillis() < deadline);
        return mCalls;
    }

    private void call(String name, Object data) {
        // For example, onLoginFail("x") records "loginFail x", and a Bundle prints as
        // Bundle[{k=v}]. Null data leaves the name alone.
        String call = data == null ? name : name + " " + data;
        System.out.println("game <- " + call);
        mCalls.add(call);
    }

    @Override
    public void onInitSuccess() {
        call("initSuccess", null);
    }

    @Override
    public void onLoginSuccess(Bundle data) {
        call("loginSuccess", data);
    }

    @Override
    public void onLoginFail(String desc) {
        call("loginFail", desc);
    }

    @Override
    public void onLoginCancel() {
        call("loginCancel", null);
    }

    @Override
    public void onSwitchAccountSuccess(Bundle data) {
        call("switchSuccess", data);
    }

    @Override
    public void onSwitchAccountFail(String desc) {
        call("switchFail", desc);
    }

    @Override
    public void onSwitchAccountCancel() {
        call("switchCancel", null);
    }

    @Override
    public void onPaySuccess(Bundle data) {
        call("paySuccess", data);
    }

    @Override
    public void onPayFail(String desc) {
        call("payFail", desc);
    }

    @Override
    public void onExitGameSuccess() {
        call("exitSuccess", null);
    }
}
