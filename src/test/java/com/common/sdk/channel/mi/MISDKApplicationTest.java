/*
 * Checks three things: Robolectric starts the app as MISDKApplication, that app's startup
 * registers itself with CommonSdkApplication, and config text turns into an MsdkBean as expected.
 */
package com.common.sdk.channel.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.common.sdk.CommonSdkApplication;
import com.common.sdk.m.model.bean.MsdkBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MISDKApplicationTest {

    @Test
    public void theAppStartsAndKeepsItselfForTheSdk() {
        assertEquals(MISDKApplication.class, RuntimeEnvironment.getApplication().getClass());
        // Passes only if the app's startup handed itself to initApplication.
        assertSame(RuntimeEnvironment.getApplication(), CommonSdkApplication.getApplication());
    }

    @Test
    public void configGivesTheDefaultSettings() {
        // MacConfig.initConfig is expected to give sdk 101, with splash and exit both 1.
        MsdkBean bean = MacConfig.initConfig(RuntimeEnvironment.getApplication());
        assertEquals(101, bean.getSdk());
        assertEquals(1, bean.getShowSplash());
        assertEquals(1, bean.getShowExit());
    }

    @Test
    public void configFileLinesAreRead() {
        // The parser never reads its context, so null works here. The blank line between entries
        // is skipped, and " 0" trims to 0.
        MsdkBean bean = MsdkBean.inflactBean(null, "sdk=7\nshowSplash = 0\n\nshowExit=2\n");
        assertEquals(7, bean.getSdk());
        assertEquals(0, bean.getShowSplash());
        assertEquals(2, bean.getShowExit());
    }
}
