/*
 * Runs one session end to end against a local LoginServer: init, login, entering the game with a
 * role, pay and exit. GameCallBack prints every callback for a reader to follow.
 */
package com.common.sdk.channel.mi;

import android.app.Activity;

import com.common.sdk.m.http.MReqPublic;
import com.common.sdk.m.model.constant.MsdkConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import loginserver.LoginServer;

/**
 * The example: plays the game's part against the channel and prints each callback.
 * Run it with `mvn -q test -Dtest=MiChannelExample`; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MiChannelExample {

    @Test
    public void playTheGame() throws Exception {
        LoginServer server = new LoginServer();
        MReqPublic.LOGIN_URL = server.getUrl();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MISDK sdk = new MISDK();
        GameCallBack game = new GameCallBack();
        sdk.setPlatformCallBack(game);

        sdk.mInit(activity);
        game.mCalls.clear();
        sdk.mUserLogin(activity);
        // await returns GameCallBack's own list, so clearing it makes the next await wait for a
        // new callback.
        game.await().clear();

        HashMap<String, String> role = new HashMap<>();
        role.put("roleId", "1");
        role.put("roleName", "hero");
        // Role events give the game no callback, so nothing is awaited here.
        sdk.mRoleEnterGame(role);

        HashMap<String, String> order = new HashMap<>();
        order.put(MsdkConstant.PAY_ORDER_NO_M, "order-1");
        order.put(MsdkConstant.PAY_MONEY, "6");
        // No pay answer is set, so MiCommplatform answers PAY_UNPAID and this step prints a
        // payFail.
        sdk.mUserPay(activity, order);
        game.await().clear();

        sdk.mExitGame(activity);
        // Waits for the exit callback before stopping the server.
        game.await();
        server.stop();
    }
}
