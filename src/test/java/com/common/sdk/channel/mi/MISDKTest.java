/*
 * Checks MISDK's init, exit, role events and pay against answers scripted in MiCommplatform, with
 * GameCallBack recording what reaches the game. Init reports at once, while exit and pay results
 * are read through await, which idles the main looper. Role events are expected only to be logged.
 */
package com.common.sdk.channel.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.common.sdk.m.model.constant.MsdkConstant;
import com.common.sdk.open.utils.C;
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
import java.util.List;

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
        // Checked without await, so init must call back synchronously on this thread.
        assertEquals(Arrays.asList("initSuccess"), mGame.mCalls);
    }

    @Test
    public void exitReachesTheGameOnlyWhenThePlayerConfirms() throws Exception {
        mSdk.mInit(mActivity);
        mGame.mCalls.clear();
        mSdk.mExitGame(mActivity);
        // Nothing is recorded before the main looper runs, so the exit result is posted to the
        // looper and not called directly.
        assertTrue(mGame.mCalls.isEmpty());
        assertEquals(Arrays.asList("exitSuccess"), mGame.await());

        mGame.mCalls.clear();
        MiCommplatform.getInstance().setExitAnswer(10002);
        mSdk.mExitGame(mActivity);
        // An exit answer of 10002 is expected to give no callback, so await waits its full 5
        // seconds and returns an empty list.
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
        // ShadowLog captures Log.d, so the four role calls give four lines under OUtils.TAG.
        assertEquals(4, ShadowLog.getLogsForTag(OUtils.TAG).size());
        assertTrue(mGame.mCalls.isEmpty());
    }

    /** Pays money for an order, the Xiaomi stand-in answering code unless it is null, and waits. */
    private List<String> pay(String money, Integer code) throws Exception {
        // Init runs before every pay and its initSuccess is cleared, so only the pay result
        // remains.
        mSdk.mInit(mActivity);
        mGame.mCalls.clear();
        if (code != null) {
            // A null code leaves the pay answer untouched, and MiCommplatform returns to
            // PAY_UNPAID after each pay.
            MiCommplatform.getInstance().setPayAnswer(code);
        }
        HashMap<String, String> order = new HashMap<>();
        order.put(MsdkConstant.PAY_ORDER_NO_M, "order-1");
        order.put(MsdkConstant.PAY_MONEY, money);
        mSdk.mUserPay(mActivity, order);
        return mGame.await();
    }

    @Test
    public void payIsUnpaidByDefault() throws Exception {
        // The default answer, PAY_UNPAID, is expected to end in payFail.
        assertEquals(Arrays.asList("payFail " + C.PLACEHOLDER), pay("6", null));
    }

    @Test
    public void paidReachesTheGame() throws Exception {
        // Code 0 is expected to succeed with an empty Bundle.
        assertEquals(Arrays.asList("paySuccess Bundle[{}]"), pay("6", 0));
    }

    @Test
    public void otherPayAnswersFail() throws Exception {
        // -18004 is expected to report CALLBACK_PAY_CANCEL. The other codes report the
        // C.PLACEHOLDER text.
        assertEquals(Arrays.asList("payFail " + MsdkConstant.CALLBACK_PAY_CANCEL), pay("6", -18004));
        for (int code : new int[] {-18006, -18003, 7}) {
            assertEquals(Arrays.asList("payFail " + C.PLACEHOLDER), pay("6", code));
        }
    }

    @Test
    public void moneyThatIsNotANumberPaysNothing() throws Exception {
        // Money that does not parse as a number is expected to give no callback, so await waits
        // the full 5 seconds and returns empty.
        assertTrue(pay("six", null).isEmpty());
    }
}
