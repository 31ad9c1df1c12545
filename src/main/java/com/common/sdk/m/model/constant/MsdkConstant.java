/*
 * Keys the game puts in the pay map for mUserPay, and the text a cancelled payment reports.
 */
package com.common.sdk.m.model.constant;

public class MsdkConstant {

    /** 支付信息: 订单号 */
    public static final String PAY_ORDER_NO_M = "order_no";
    /** 支付信息: 金额 */
    public static final String PAY_MONEY = "money";
    /** 支付取消时交给游戏的信息 */
    public static final String CALLBACK_PAY_CANCEL = "pay cancelled";
}
