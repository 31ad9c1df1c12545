package com.common.sdk.channel.mi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.m.controller.PlatformCore;
import com.common.sdk.m.http.MReqPublic;
import com.common.sdk.m.interfaces.MLoginCallback;
import com.common.sdk.m.model.constant.MsdkConstant;
import com.common.sdk.open.utils.C;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.HashMap;

public class MISDK extends PlatformCore {

    // 渠道名称
    private static final String PlatformName = C.o("TWktU0RL");

    private Activity mActivity;
    private Handler mHandler;
    private boolean isPlatformSwitch = false;

    public MISDK() {
        super();
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void mInit(Context context) {
        super.mInit(context);
        mActivity = (Activity) context;
        sendLog(C.o("TUkgLS0+IG1Jbml0"));
        sdkInit();
    }

    @Override
    public void mUserLogin(Context context) {
        super.mUserLogin(context);
        sendLog(C.o("TUkgLS0+IG1Vc2VyTG9naW4="));
        isPlatformSwitch = false;
        sdkLogin();
    }

    @Override
    public void mUserSwitch(Context context) {
        super.mUserSwitch(context);
        sendLog(C.o("TUkgLS0+IG1Vc2VyU3dpdGNo"));
        isPlatformSwitch = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                sdkLogin();
            }
        });
    }

    @Override
    public void mUserPay(final Context context, final HashMap<String, String> payInfo) {
        super.mUserPay(context, payInfo);
        sendLog(C.o("TUkgLS0+IG1Vc2VyUGF5"));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                sdkPay(payInfo);
            }
        });
    }

    @Override
    public void mExitGame(Context context) {
        super.mExitGame(context);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {
                    @Override
                    public void onExit(int code) {
                        // 10001: 用户确认退出
                        if (code == 10001) {
                            getPlatformCallBack().onExitGameSuccess();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void mRoleCreate(HashMap<String, String> gameRoleInfo) {
        super.mRoleCreate(gameRoleInfo);
        sendLog(C.o("TWktU0RLbVJvbGVDcmVhdGU="));
        uploadRoleInfo(gameRoleInfo);
    }

    @Override
    public void mRoleEnterGame(HashMap<String, String> gameRoleInfo) {
        super.mRoleEnterGame(gameRoleInfo);
        sendLog(C.o("TWktU0RLbVJvbGVFbnRlckdhbWU="));
        uploadRoleInfo(gameRoleInfo);
    }

    @Override
    public void mRoleUpgrade(HashMap<String, String> gameRoleInfo) {
        super.mRoleUpgrade(gameRoleInfo);
        sendLog(C.o("TWktU0RLbVJvbGVVcGdyYWRl"));
        uploadRoleInfo(gameRoleInfo);
    }

    @Override
    public void mRoleUpdate(HashMap<String, String> gameRoleInfo) {
        super.mRoleUpgrade(gameRoleInfo);
        sendLog(C.o("TWktU0RLbVJvbGVVcGRhdGU="));
        uploadRoleInfo(gameRoleInfo);
    }

    @Override
    public void mOnDestroy() {
        super.mOnDestroy();
    }

                                ///////////////////////////
                               //     private  Methods  //
                              ///////////////////////////

    /**
     * 初始化SDK
     */
    private void sdkInit() {
        sendLog(C.o("TUkgLS0+IHNka0luaXQ="));

        getPlatformCallBack().onInitSuccess();
    }

    /**
     * 游戏登录
     */
    private void sdkLogin() {
        MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(final int code, final MiAccountInfo result) {

                sendLog(C.o("ZmluaXNoTG9naW5Qcm9jZXNzIGNvZGUgPSA=") + code);

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        switch (code) {
                            case 0://登录成功。
                                String uid = result.getUid();// 获取用户的登陆后的UID（小米通行证）
                                String sessionId = result.getSessionId();// 获取用户的登陆的Session
                                sendLog(C.o("TUkgLS0+IGxvZ2luIC0tPiBvblN1Y2Nlc3MgdWlkIC0tPiA=") + uid + C.o("IHNlc3Npb24gLS0+IA==") + sessionId);

                                HashMap<String, String> loginInfo = new HashMap<>();
                                loginInfo.put(C.o("dWlk"), uid);
                                loginInfo.put(C.o("c2Vzc2lvbg=="), sessionId);
                                mLogin2Server(loginInfo);// 上送服务器

                                break;
                            case -102://登录失败
                                sendLog(C.o("TUkgLS0+IGxvZ2luIC0tPiBsb2dpbiBmYWls"));
                                handleLoginAndSwitchCallbackFail(isPlatformSwitch, C.o("bWkgbG9naW4gZmFpbC4="));
                                break;
                            case -18006:// 操作正在进行中
                                sendLog(C.o("TUkgLS0+IGxvZ2luIC0tPiBsb2dpbiBleGVjdXRlZC4="));
                                handleLoginAndSwitchCallbackFail(isPlatformSwitch, C.o("bWkgbG9naW4gZG9pbmcsIHBsZWFzZSB3YWl0Lg=="));
                                break;
                            case -12: //取消登陆
                                sendLog(C.o("TUkgLS0+IGxvZ2luIC0tPiBsb2dpbiBjYW5jZWwu"));
                                handleLoginAndSwitchCallbackCancel(isPlatformSwitch);
                                break;
                            default://登陆失败
                                sendLog(C.o("TUkgLS0+IGxvZ2luIC0tPiBsb2dpbiBmYWlsLCB1bmtub3duIHJlYXNvbi4="));
                                handleLoginAndSwitchCallbackFail(isPlatformSwitch, C.o("bWkgbG9naW4gZmFpbC4gdW5rbm93biByZWFzb24u"));
                                break;
                        }
                    }
                });

            }
        });
    }

    private void mLogin2Server(HashMap<String, String> loginInfo) {
        MReqPublic.mLogin(mActivity, PlatformCore.mapToJson(loginInfo), new HttpCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                mLoginSuccess(responseInfo, new MLoginCallback() {
                    @Override
                    public void onSwitch() {
                    }

                    @Override
                    public void onSuccess(Bundle data) {
                        sendLog(C.o("55m75b2V6L+U5Zue5pWw5o2u") + data.toString());
                        handleLoginAndSwitchCallbackBundle(isPlatformSwitch, data);
                    }

                    @Override
                    public void onFail(String desc) {
                        handleLoginAndSwitchCallbackFail(isPlatformSwitch, desc);
                    }

                });
            }

            @Override
            public void onFail(int code, String desc) {
                handleLoginAndSwitchCallbackFail(isPlatformSwitch, desc);
            }
        }, false);
    }

    /**
     * 游戏内支付
     *
     * @param payInfo 支付信息
     */
    private void sdkPay(HashMap<String, String> payInfo) {
        // 接入支付
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(payInfo.get(MsdkConstant.PAY_ORDER_NO_M));
        miBuyInfo.setCpUserInfo(payInfo.get(MsdkConstant.PAY_ORDER_NO_M));
        double total = 0;
        try {
            total = Double.parseDouble(payInfo.get(MsdkConstant.PAY_MONEY));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        miBuyInfo.setAmount((int) total);

        try {
            MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo, new OnPayProcessListener() {
                @Override
                public void finishPayProcess(final int code) {

                    sendLog(C.o("ZmluaXNoUGF5UHJvY2VzcyBjb2RlID0g") + code);

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            switch (code) {
                                case 0:
                                    sendLog(C.o("TUkgLS0+IHBheSAtLT4gcGF5IHN1Y2Nlc3Mu"));
                                    getPlatformCallBack().onPaySuccess(new Bundle());
                                    break;
                                case -18004:
                                    sendLog(C.o("TUkgLS0+IHBheSAtLT4gcGF5IGNhbmNlbC4="));
                                    getPlatformCallBack().onPayFail(MsdkConstant.CALLBACK_PAY_CANCEL);
                                    break;
                                case -18006:
                                    sendLog(C.o("TUkgLS0+IHBheSAtLT4gcGF5IGV4ZWN1dGUu"));
                                    getPlatformCallBack().onPayFail(C.o("bWkgcGF5IGV4ZWN1dGUu"));
                                    break;
                                case -18003:
                                    sendLog(C.o("TUkgLS0+IHBheSAtLT4gcGF5IGVycm9yLg=="));
                                    getPlatformCallBack().onPayFail(C.o("bWkgcGF5IGVycm9yLg=="));
                                    break;
                                default:
                                    sendLog(C.o("TUkgLS0+IHBheSAtLT4gcGF5IGZhaWwu"));
                                    getPlatformCallBack().onPayFail(C.o("bWkgcGF5IGZhaWwu"));
                                    break;
                            }
                        }
                    });

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 上报游戏信息
     *
     * @param gameRoleInfo 角色信息
     */
    private void uploadRoleInfo(HashMap<String, String> gameRoleInfo) {
        // 此渠道不上报角色信息
    }

}
