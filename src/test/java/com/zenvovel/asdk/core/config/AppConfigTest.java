/*
 * Checks that AppConfigUtils reads the config from assets, as plain JSON or as an encrypted file,
 * and that it returns null when appInfo or the file itself is missing. Also checks how
 * AppParamsHelper builds the channel from channel and sub-channel. The config file name is static
 * state, so it is set back after each test.
 */
package com.zenvovel.asdk.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zenvovel.asdk.adsdk.topon.TopOnAd;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restoreFileName() {
        // Later tests and AdHost.shippedAdParams read the shipped file, so the name changed by a
        // test must not carry over.
        AppConfigUtils.setAppConfigFileName("zenvovel_asdk_config.json");
    }

    @Test
    public void plainConfigIsReadFromTheShippedAsset() throws Exception {
        AppConfigInfo config = AppConfigUtils.getAppConfig(context);
        assertEquals(1001, config.getAppInfo().getAppId());
        assertEquals(12, config.getAppInfo().getChannel());
        assertEquals("demo", config.getCustomParams().getString("gameName"));
        assertEquals(TopOnAd.class.getName(), config.getAdParams().getJSONObject(0).getString("className"));
    }

    @Test
    public void encryptedConfigIsDecryptedWithTheNativeKey() throws Exception {
        // The same reader is expected to decrypt this asset itself; the test checks only the
        // values that come out.
        AppConfigUtils.setAppConfigFileName("zenvovel_asdk_config.enc");
        AppConfigInfo config = AppConfigUtils.getAppConfig(context);
        assertEquals(2002, config.getAppInfo().getAppId());
        assertEquals("encrypted_app_key", config.getAppInfo().getAppKey());
        assertEquals("encrypted", config.getCustomParams().getString("source"));
    }

    @Test
    public void configWithoutAppInfoOrFileGivesNull() {
        AppConfigUtils.setAppConfigFileName("no_app_info.json");
        // Both a config without appInfo and a file that does not exist give null rather than an
        // exception.
        assertNull(AppConfigUtils.getAppConfig(context));
        AppConfigUtils.setAppConfigFileName("missing.json");
        assertNull(AppConfigUtils.getAppConfig(context));
    }

    @Test
    public void appParamsFollowTheCreator() throws Exception {
        AppParamsHelper params = AppParamsHelper.getInstance();
        JSONObject custom = new JSONObject().put("gameName", "demo").put("empty", "");
        params.initAppParams(new AppParamsHelper.AppParamsCreator()
                .channel(12).analyticChannel(-1).customParams(custom).create());
        // An analyticChannel of -1 is expected to fall back to the channel, 12 here.
        assertEquals(12, params.getAnalyticChannel());
        params.setSubChannel(3);
        // The channel joins the digits: 12 followed by sub-channel 3 gives 123.
        assertEquals(123, params.getChannel());
        assertEquals("demo", params.getCustomParam("gameName"));
        assertNull(params.getCustomParam("missing"));
        assertNull(params.getCustomParam("empty"));
        // Blank values and blank keys both read as null, like a missing key.
        assertNull(params.getCustomParam(""));

        // A join that is too long for an int gives 0.
        params.initAppParams(new AppParamsHelper.AppParamsCreator().channel(Integer.MAX_VALUE).analyticChannel(5).create());
        assertEquals(5, params.getAnalyticChannel());
        assertEquals(0, params.getChannel());
    }
}
