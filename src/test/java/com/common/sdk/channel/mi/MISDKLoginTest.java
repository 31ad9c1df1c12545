/*
 * Drives MISDK's login and account switch against a real LoginServer on loopback, with
 * MiCommplatform scripted to give each sign-in result. Each test checks the single callback the
 * game records. A success passes through the server's echo and reaches loginSuccess or
 * switchSuccess with a Bundle. Failure codes, cancel, an empty field and an unreachable server
 * each reach the game as one failure or cancel callback.
 */
package com.common.sdk.channel.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.common.sdk.m.http.MReqPublic;
import com.common.sdk.open.utils.C;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import loginserver.LoginServer;

@RunWith(RobolectricTestRunner.class)
public class MISDKLoginTest {

    private LoginServer mServer;
    private Activity mActivity;
    private MISDK mSdk;
    private GameCallBack mGame;

    @Before
    public void setUp() throws Exception {
        mServer = new LoginServer();
        // LOGIN_URL is static, so each test points it at its own fresh server port.
        MReqPublic.LOGIN_URL = mServer.getUrl();
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mSdk = new MISDK();
        mGame = new GameCallBack();
        mSdk.setPlatformCallBack(mGame);
        mSdk.mInit(mActivity);
        // Drops the initSuccess recorded by mInit, so each test sees only its own calls.
        mGame.mCalls.clear();
    }

    @After
    public void tearDown() {
        // Stops the server so its port and thread do not outlive the test.
        mServer.stop();
    }

    /** Signs in with the Xiaomi stand-in answering code and account, and waits for the game's callback. */
    private List<String> login(boolean isSwitch, int code, MiAccountInfo account) throws Exception {
        mGame.mCalls.clear();
        // MiCommplatform is a singleton, and the answer set here applies to the next sign-in only.
        MiCommplatform.getInstance().setLoginAnswer(code, account);
        if (isSwitch) {
            mSdk.mUserSwitch(mActivity);
        } else {
            mSdk.mUserLogin(mActivity);
        }
        return mGame.await();
    }

    @Test
    public void loginReachesTheGameWithWhatTheServerSentBack() throws Exception {
        List<String> calls = login(false, 0, new MiAccountInfo("42", "s-42"));
        // The expected Bundle holds one entry: the session id s-42 under the key C.PLACEHOLDER.
        assertEquals(Arrays.asList("loginSuccess Bundle[{" + C.PLACEHOLDER + "=s-42}]"), calls);
    }

    @Test
    public void switchReachesTheSwitchCallback() throws Exception {
        List<String> calls = login(true, 0, new MiAccountInfo("43", "s-43"));
        assertEquals(Arrays.asList("switchSuccess Bundle[{" + C.PLACEHOLDER + "=s-43}]"), calls);
    }

    @Test
    public void xiaomiFailuresAndCancelReachTheGame() throws Exception {
        // Each of these codes is expected to end in loginFail, and -12 in loginCancel. The switch
        // path maps the same cases to its own callbacks.
        for (int code : new int[] {-102, -18006, 7}) {
            assertEquals(Arrays.asList("loginFail " + C.PLACEHOLDER), login(false, code, null));
        }
        assertEquals(Arrays.asList("loginCancel"), login(false, -12, null));
        assertEquals(Arrays.asList("switchFail " + C.PLACEHOLDER), login(true, -102, null));
        assertEquals(Arrays.asList("switchCancel"), login(true, -12, null));
    }

    @Test
    public void refusedOrUnreachableServerFailsTheLogin() throws Exception {
        // An empty session id makes the server answer with a non-zero code and "login refused,
        // empty field: …". mLoginSuccess passes that message on to loginFail.
        List<String> calls = login(false, 0, new MiAccountInfo("44", ""));
        assertEquals(Arrays.asList("loginFail login refused, empty field: " + C.PLACEHOLDER), calls);

        // With the server gone the connection is refused, so MReqPublic reports code -1 with the
        // exception text, and that text reaches loginFail.
        mServer.stop();
        calls = login(false, 0, new MiAccountInfo("44", "s-44"));
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).startsWith("loginFail java.net.ConnectException"));
    }
}
