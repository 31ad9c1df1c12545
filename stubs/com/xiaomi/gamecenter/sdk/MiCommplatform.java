package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * Plain stand-in for the Xiaomi game-center SDK (sign-in, billing, exit), which is not rebuilt:
 * it reaches no Xiaomi service and answers each call at once with a code set beforehand.
 * Each answer holds for the next call only, then the default is back: login succeeds with
 * an account, pay answers unpaid, exit answers that the player confirmed.
 */
public class MiCommplatform {

    /** The default answer to pay: a failure, nothing is paid. */
    public static final int PAY_UNPAID = -18003;

    private static final MiCommplatform sInstance = new MiCommplatform();

    private int mLoginCode;
    private MiAccountInfo mAccount;
    private int mPayCode = PAY_UNPAID;
    private int mExitCode = 10001;

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    /** Sets the answer to the next login. */
    public void setLoginAnswer(int code, MiAccountInfo account) {
        mLoginCode = code;
        mAccount = account;
    }

    /** Sets the answer to the next pay; only a test's own call sets it. */
    public void setPayAnswer(int code) {
        mPayCode = code;
    }

    /** Sets the answer to the next exit. */
    public void setExitAnswer(int code) {
        mExitCode = code;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = mLoginCode;
        MiAccountInfo account = mAccount == null ? new MiAccountInfo("10001", "session-10001") : mAccount;
        setLoginAnswer(0, null);
        listener.finishLoginProcess(code, account);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        int code = mPayCode;
        mPayCode = PAY_UNPAID;
        listener.finishPayProcess(code);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        int code = mExitCode;
        mExitCode = 10001;
        listener.onExit(code);
    }

    public void onUserAgreed(Activity activity) {
    }
}
