/*
 * Runs the host app's side of the SDK under Robolectric in one test, in the order a real app
 * would. First the application-level setup: read the config, initialise the app params and the
 * toast helper, register sign-in, and start AdManager. Then an activity is built and AdManager
 * gets its create, start and resume calls. Each ad type is then requested with one AdEvents object
 * as the listener, and the lifecycle is torn down. Between steps the main looper is drained so
 * that posted callbacks print under the right heading.
 */
package com.zenvovel.asdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.zenvovel.asdk.AdEvents;
import com.zenvovel.asdk.ad.AdManager;
import com.zenvovel.asdk.core.config.AppConfigInfo;
import com.zenvovel.asdk.core.config.AppConfigUtils;
import com.zenvovel.asdk.core.config.AppInfo;
import com.zenvovel.asdk.core.config.AppParamsHelper;
import com.zenvovel.asdk.core.util.ToastHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.signin.SignInStandIn;

/**
 * The host app's part, with Robolectric as its Android host: reads the shipped config, starts the SDK
 * and shows each ad type, printing every listener call. Run it with: mvn test -Dtest=AdExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample {

    /**
     * Runs every task queued on the Robolectric main looper before printing the next heading, so
     * callbacks posted by the previous request are printed under that request's heading.
     */
    private static void step(String what) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + what);
    }

    @Test
    public void run() {
        // Application.onCreate
        Application application = RuntimeEnvironment.getApplication();
        // Every later step reads from this one parsed config: the app info, the custom params and
        // the ad array.
        AppConfigInfo config = AppConfigUtils.getAppConfig(application);
        AppInfo info = config.getAppInfo();
        // App params are set before anything logs, because LogUtils.d reads isLogDebug from them
        // on every call.
        AppParamsHelper.getInstance().initAppParams(new AppParamsHelper.AppParamsCreator()
                .appId(info.getAppId()).subAppId(info.getSubAppId()).channel(info.getChannel())
                .appKey(info.getAppKey()).analyticChannel(info.getAnalyticChannel()).debug(info.isDebug())
                .logDebug(info.isLogDebug()).oversea(info.isOversea()).subPackId(info.getSubPackId())
                .customParams(config.getCustomParams()).create());
        ToastHelper.init(application);
        new SignInStandIn(true).register();
        AdManager ads = AdManager.getInstance();
        // AdManager receives the config's ad array before any lifecycle call.
        ads.init(config.getAdParams());
        ads.onApplicationOnCreate(application);

        // The game's Activity
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        ads.onCreate(activity);
        ads.onStart(activity);
        ads.onResume(activity);
        AdEvents events = new AdEvents();

        step("splash");
        ads.showSplashAd(activity, new FrameLayout(activity), events);
        step("banner");
        FrameLayout bannerContainer = new FrameLayout(activity);
        ads.showBannerAd(bannerContainer, events);
        step("interstitial picture");
        ads.showInterstitialAd(events, false);
        step("interstitial video");
        // "level_end" is the scenario, and true asks for the video interstitial.
        ads.showInterstitialAd(events, "level_end", true);
        step("rewarded video");
        // The last two arguments are the user id and the user data of IAd.showRewardVideoAd.
        ads.showRewardVideoAd(activity, events, "player-1", "gold=10");
        step("native");
        // The native ad is inflated from a framework layout, so the example needs no resources of
        // its own.
        ads.loadNativeAd(activity, android.R.layout.simple_list_item_1, events);
        step("end");
        // Compare this count with the one printed after onDestroy to see whether the SDK detached
        // the banner.
        System.out.println("banner views in its container: " + bannerContainer.getChildCount());

        ads.onPause(activity);
        ads.onStop(activity);
        ads.onDestroy(activity);
        // The Robolectric activity is torn down only after the SDK has had its pause, stop and
        // destroy calls.
        controller.pause().stop().destroy();
        System.out.println("after onDestroy, banner views in its container: " + bannerContainer.getChildCount());
    }
}
