/*
 * Drives each ad type through AdManager with the shipped config and records listener calls in
 * AdEvents. ATSDK.requestAd posts each load answer to the main looper, so nothing loads until
 * AdHost.idle runs the queue. A test therefore calls idle wherever it needs a load to settle
 * first. AdHost.start builds a new plug-in map before each test, and sdkAd reads back by
 * reflection what the SDK objects were handed.
 */
package com.zenvovel.asdk.adsdk.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.zenvovel.asdk.AdEvents;
import com.zenvovel.asdk.AdHost;
import com.zenvovel.asdk.ad.AdManager;
import com.zenvovel.asdk.core.plugins.ad.entity.AAdInterstitialParam;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopOnAdTypesTest {
    /**
     * simple_list_item_1 is a framework TextView with id android.R.id.text1, so a test can look
     * for that id to find the inflated layout.
     */
    private static final int LAYOUT = android.R.layout.simple_list_item_1;
    private final AdManager ads = AdManager.getInstance();
    private final AdEvents events = new AdEvents();

    /** The SDK object that a TopOnAd helper drives. */
    private Object sdkAd(String helper, String field) throws Exception {
        // The path runs from AdManager.currentAd to a field of the TopOnAd plug-in, then to a
        // field of that helper; AdHost.field searches superclasses at each step.
        return AdHost.field(AdHost.field(AdHost.field(ads, "currentAd"), helper), field);
    }

    @Test
    public void splashShowsInTheContainer() throws Exception {
        Activity activity = AdHost.start(AdHost.shippedAdParams());
        FrameLayout container = new FrameLayout(activity);
        ads.showSplashAd(activity, container, events);
        AdHost.idle();
        // Both events come only after idle, because the splash load is answered through the main
        // looper.
        assertEquals("onAdShow,onAdDismiss", events.toString());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void interstitialPictureAndVideoShowThenClose() throws Exception {
        AdHost.start(AdHost.shippedAdParams());
        ads.showInterstitialAd(events);
        AdHost.idle();
        // Each of the three interstitial call forms is followed by idle, which gives any pending
        // load answer a chance to arrive before the next show.
        ads.showInterstitialAd(new AAdInterstitialParam.Builder().listener(events).video(true).build());
        AdHost.idle();
        ads.showInterstitialAd(events, "scene", true);
        AdHost.idle();
        assertEquals(String.join(",", Collections.nCopies(3, "onInterstitialAdShow,onInterstitialAdClose")), events.toString());
    }

    @Test
    public void bannerShowsAndIsDestroyedWithTheActivity() throws Exception {
        Activity activity = AdHost.start(AdHost.shippedAdParams());
        FrameLayout container = new FrameLayout(activity);
        ads.showBannerAd(container, events);
        AdHost.idle();
        assertEquals("onBannerShow", events.toString());
        // The container's only child is the ATBannerView, and the placeholder view it adds on load
        // is that view's own child.
        ViewGroup banner = (ViewGroup) container.getChildAt(0);
        assertEquals(1, banner.getChildCount());
        ads.onDestroy(activity);
        // Summing the two counts checks both at once: onDestroy must take the banner out of the
        // container and empty the banner view.
        assertEquals(0, container.getChildCount() + banner.getChildCount());
    }

    @Test
    public void preloadedRewardVideoTakesUserDataAndLoadsTheNext() throws Exception {
        Activity activity = AdHost.start(AdHost.shippedAdParams());
        // Lets the preload asked for at start arrive, so the show that follows plays at once with
        // no further idle.
        AdHost.idle();
        ads.showRewardVideoAd(activity, events, "user-1", "gold");
        assertEquals("onReward,onRewardedVideoAdClosed", events.toString());
        ATRewardVideoAd sdkAd = (ATRewardVideoAd) sdkAd("rewardVideoAdHelper", "rewardVideoAd");
        // The user id and custom data reach the SDK as its local extras under the keys user_id and
        // user_custom_data.
        assertEquals("user-1", sdkAd.getLocalExtra().get("user_id"));
        assertEquals("gold", sdkAd.getLocalExtra().get("user_custom_data"));
        // ATRewardVideoAd.show clears ready, so ready being true again after this idle means a
        // fresh load was asked for after the show.
        AdHost.idle();
        assertTrue(sdkAd.isAdReady());
    }

    @Test
    public void rewardVideoWithoutPreloadLoadsOnShow() throws Exception {
        Activity activity = AdHost.start(AdHost.shippedAdParams("rewardVideoPreload", "false"));
        AdHost.idle();
        // With rewardVideoPreload set to "false" nothing is loaded at start, so the ad is still
        // not ready even after idle.
        assertFalse(((ATRewardVideoAd) sdkAd("rewardVideoAdHelper", "rewardVideoAd")).isAdReady());
        ads.showRewardVideoAd(activity, events, "user-1", "gold", "scene");
        AdHost.idle();
        assertEquals("onReward,onRewardedVideoAdClosed", events.toString());
    }

    @Test
    public void nativeAdHoldsTheLayoutAndTakesTheLocalMap() throws Exception {
        Activity activity = AdHost.start(AdHost.shippedAdParams());
        Map<String, Object> localMap = Collections.singletonMap("key_width", (Object) 320);
        ads.loadNativeAd(activity, LAYOUT, events, localMap);
        AdHost.idle();
        assertEquals("onNativeAdLoaded", events.toString());
        assertNotNull(events.nativeView.findViewById(android.R.id.text1));
        // The map given to loadNativeAd is compared with ATNative's local extras by equals.
        assertEquals(localMap, ((ATNative) sdkAd("nativeAdHelper", "atNative")).getLocalExtra());
    }

    @Test
    public void nativeLoadBeforeStartIsReplayed() throws Exception {
        AdHost.register(AdHost.shippedAdParams());
        ads.loadNativeAd(null, LAYOUT, events);
        AdHost.create();
        AdHost.idle();
        // The load made before any activity exists first fails with init fail, and the expected
        // second event shows the same request being run again once the activity is created.
        assertEquals("onNativeAdLoadedFailed -1/init fail/-1/init fail,onNativeAdLoaded", events.toString());
        assertNotNull(events.nativeView.findViewById(android.R.id.text1));
    }

    @Test
    public void sdkFailuresReachListenersAsAAdError() throws Exception {
        // An empty appKey makes ATSDK.loadError return its app-key error before it looks at the
        // placement, so one error taken with the placement "any" matches the error every load
        // gets.
        Activity activity = AdHost.start(AdHost.shippedAdParams("appKey", ""));
        AdError sdk = ATSDK.loadError("any");
        // Rebuilt in the form the expected events use: a leading space, then code, desc, platform
        // code and platform message joined by slashes.
        String error = " " + sdk.getCode() + "/" + sdk.getDesc() + "/" + sdk.getPlatformCode() + "/" + sdk.getPlatformMSG();
        ads.showSplashAd(activity, new FrameLayout(activity), events);
        ads.showInterstitialAd(events, "scene");
        ads.showBannerAd(new FrameLayout(activity), events);
        ads.showRewardVideoAd(activity, events, "user-1", "gold");
        ads.loadNativeAd(activity, LAYOUT, events);
        AdHost.idle();
        // The rewarded video's preload, asked for at start, is the first to fail.
        assertEquals("onRewardedVideoAdFailed" + error + ",onNoAdError" + error + ",onInterstitialAdLoadFail" + error
                + ",onBannerAutoRefreshFail" + error + ",onNativeAdLoadedFailed" + error, events.toString());
    }

    @Test
    public void playFailuresReachListeners() throws Exception {
        Activity activity = AdHost.start(AdHost.shippedAdParams());
        // Lets the loads from start finish, so both ads are ready and only the finished activity
        // blocks them.
        AdHost.idle();
        // finish() makes isFinishing() true, which sends both SDK show methods down their 4001
        // failure path; the regex allows any description after the code.
        activity.finish();
        ads.showRewardVideoAd(activity, events, "user-1", "gold");
        ads.showInterstitialAd(events);
        AdHost.idle();
        assertTrue(events.toString().matches("onRewardedVideoAdFailed 4001/[^,]*,onInterstitialAdVideoError 4001/[^,]*"));
    }
}
