/*
 * Parses key=value config text into three int settings: sdk, showSplash and showExit. Each setting
 * stays 0 when its key is absent.
 */
package com.common.sdk.m.model.bean;

import android.content.Context;

public class MsdkBean {

    private int mSdk;
    private int mShowSplash;
    private int mShowExit;

    /**
     * 从配置文件的 key=value 行读取配置
     *
     * @return 配置, 内容为 null 时为 null
     */
    public static MsdkBean inflactBean(Context context, String text) {
        if (text == null) {
            return null;
        }
        MsdkBean bean = new MsdkBean();
        // Lines are split on \n only, and the trim below drops a trailing \r. A line without = is
        // skipped, so blank lines pass. Unknown keys are ignored, and a repeated key keeps its
        // last value.
        for (String line : text.split("\n")) {
            String[] pair = line.split("=", 2);
            if (pair.length < 2) {
                continue;
            }
            // A value that is not an integer throws NumberFormatException out of inflactBean. As
            // an example, "showSplash = 0" splits into "showSplash " and " 0", which trim to the
            // key showSplash and the value 0.
            int value = Integer.parseInt(pair[1].trim());
            switch (pair[0].trim()) {
                case "sdk":
                    bean.setSdk(value);
                    break;
                case "showSplash":
                    bean.setShowSplash(value);
                    break;
                case "showExit":
                    bean.setShowExit(value);
                    break;
                default:
                    break;
            }
        }
        return bean;
    }

    public int getSdk() {
        return mSdk;
    }

    public void setSdk(int sdk) {
        mSdk = sdk;
    }

    public int getShowSplash() {
        return mShowSplash;
    }

    public void setShowSplash(int showSplash) {
        mShowSplash = showSplash;
    }

    public int getShowExit() {
        return mShowExit;
    }

    public void setShowExit(int showExit) {
        mShowExit = showExit;
    }
}
