package com.common.sdk.channel.mi;

import android.content.Context;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.model.bean.MsdkBean;
import com.common.sdk.open.utils.C;

public class MacConfig {
    public static String CONFIG_FILE_NAME = C.o("aWNlZm94TXNkay5pbmk=");

    public static MsdkBean initConfig(Context context) {
        String conputeId = CommonUtil.readPropertites(context, CONFIG_FILE_NAME);
        MsdkBean bean = MsdkBean.inflactBean(context, conputeId);
        if (bean == null) {
            bean = new MsdkBean();
            bean.setSdk(101);
            bean.setShowSplash(1);
            bean.setShowExit(1);
        }

        return bean;
    }


}
