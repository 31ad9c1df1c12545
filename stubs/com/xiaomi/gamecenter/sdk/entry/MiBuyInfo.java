package com.xiaomi.gamecenter.sdk.entry;

/** Plain stand-in for the Xiaomi SDK's order: it only holds what is set. */
public class MiBuyInfo {

    private String mCpOrderId;
    private String mCpUserInfo;
    private int mAmount;

    public void setCpOrderId(String cpOrderId) {
        mCpOrderId = cpOrderId;
    }

    public void setCpUserInfo(String cpUserInfo) {
        mCpUserInfo = cpUserInfo;
    }

    public void setAmount(int amount) {
        mAmount = amount;
    }
}
