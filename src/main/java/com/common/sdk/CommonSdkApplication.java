/*
 * Holds one process-wide Application that SDK code reads back through getApplication. It stays
 * null until initApplication runs.
 */
package com.common.sdk;

import android.app.Application;

public class CommonSdkApplication extends Application {

    private static Application sApplication;

    /**
     * 保存应用, 供SDK使用
     */
    public static void initApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
