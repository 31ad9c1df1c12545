package com.common.sdk.channel.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.common.sdk.open.utils.OUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MISDKTest {

    private Activity mActivity;
    private MISDK mSdk;
    private GameCallBack mGame;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mSdk = new MISDK();
        mGame = new GameCallBack();
        mSdk.setPlatformCallBack(mGame);
    }

    @Test
    public void initReachesTheGame() {
        mSdk.mInit(mActivity);
        assertEquals(Arrays.asList("initSuccess"), mGame.mCalls);
    }

    @Test
    public void exitReachesTheGameOnlyWhenThePlayerConfirms() throws Exception {
        mSdk.mInit(mActivity);
        mGame.mCalls.clear();
        mSdk.mExitGame(mActivity);
        assertTrue(mGame.mCalls.isEmpty());
        assertEquals(Arrays.asList("exitSuccess"), mGame.await());

        mGame.mCalls.clear();
        MiCommplatform.getInstance().setExitAnswer(10002);
        mSdk.mExitGame(mActivity);
        assertTrue(mGame.await().isEmpty());
    }

    @Test
    public void roleEventsAreLoggedAndNotHandedToTheGame() {
        HashMap<String, String> role = new HashMap<>();
        role.put("roleId", "7");
        role.put("roleLevel", "12");
        ShadowLog.clear();
        mSdk.mRoleCreate(role);
        mSdk.mRoleEnterGame(role);
        mSdk.mRoleUpgrade(role);
        mSdk.mRoleUpdate(role);
        assertEquals(4, ShadowLog.getLogsForTag(OUtils.TAG).size());
        assertTrue(mGame.mCalls.isEmpty());
    }
}
