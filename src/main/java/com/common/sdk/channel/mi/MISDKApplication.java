package com.common.sdk.channel.mi;

import android.app.Activity;

import com.common.sdk.CommonSdkApplication;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.OUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class MISDKApplication extends CommonSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        CommonSdkApplication.initApplication(this);
        try {
            Class clzz = Class.forName(C.o("Y29tLmNvbW1vbi5zZGsuYWdyZWVtZW50LlVzZXJBZ3JlZW1lbnRBY3Rpdml0eQ=="));
            Method method = clzz.getMethod(C.o("c2V0Q2FsbGJhY2s="), CommonCallback.class);
            method.invoke(null, new CommonCallback() {
                @Override
                public void callback(JSONObject jsonObject) {
                    try {
                        OUtils.log(C.o("TUlTREtBcHBsaWNhdGlvbi0ganNvbk9iamVjdCA9IA==") + jsonObject);
                        Activity activity = (Activity) jsonObject.opt(C.o("YWN0aXZpdHk="));
                        MiCommplatform.getInstance().onUserAgreed(activity);
                        OUtils.log(C.o("TUlTREtBcHBsaWNhdGlvbi0gTWlDb21tcGxhdGZvcm0uZ2V0SW5zdGFuY2UoKS5vblVzZXJBZ3JlZWQoYWN0aXZpdHkp"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            OUtils.log(C.o("TUlTREtBcHBsaWNhdGlvbi0gVXNlckFncmVlbWVudEFjdGl2aXR5LnNldENhbGxiYWNr"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
