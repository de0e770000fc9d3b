/*
 * Checks how TopOnAd starts the SDK in its normal and "anti" init modes, and what callers get
 * before that start is done. In anti mode SignInStandIn answers the sign-in with pass or fail, and
 * it is registered before AdHost.start. Each ad call made before the start finishes is expected to
 * report INIT_FAIL at once through that ad type's own failure callback.
 */
package com.zenvovel.asdk.adsdk.topon;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zenvovel.asdk.AdEvents;
import com.zenvovel.asdk.AdHost;
import com.zenvovel.asdk.ad.AdManager;
import com.zenvovel.asdk.core.plugins.ad.entity.AAdInterstitialParam;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.signin.SignInStandIn;

@RunWith(RobolectricTestRunner.class)
public class TopOnStartTest {
    /**
     * The error text the listeners are expected to report for any call made before the SDK has
     * started.
     */
    private static final String INIT_FAIL = " -1/init fail/-1/init fail";
    private final AdManager ads = AdManager.getInstance();
    private final AdEvents events = new AdEvents();
    private SignInStandIn signIn;

    /**
     * Unregisters the sign-in answer after each test so it cannot carry over into a later one.
     */
    @After
    public void stopSignIn() {
        if (signIn != null) {
            signIn.unregister();
        }
    }

    private Activity startAnti(boolean pass) throws Exception {
        signIn = new SignInStandIn(pass);
        signIn.register();
        return AdHost.start(AdHost.shippedAdParams("initType", "anti"));
    }

    @Test
    public void normalModeStartsTheSdkWithAHelperPerPlacement() throws Exception {
        // With an empty bannerId the test expects no banner child and no banner event, while the
        // interstitial still shows and closes.
        Activity activity = AdHost.start(AdHost.shippedAdParams("bannerId", ""));
        FrameLayout container = new FrameLayout(activity);
        ads.showInterstitialAd(events);
        ads.showBannerAd(container, events);
        AdHost.idle();
        assertEquals("onInterstitialAdShow,onInterstitialAdClose", events.toString());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void eachCallBeforeStartGetsInitFail() throws Exception {
        // Registers without creating an activity, so every call below comes before start and
        // should fail at once, with no idle needed.
        AdHost.register(AdHost.shippedAdParams());
        ads.showSplashAd(null, null, events);
        ads.showInterstitialAd(events);
        ads.showInterstitialAd(events, "scene");
        ads.showInterstitialAd(new AAdInterstitialParam.Builder().listener(events).video(true).build());
        ads.showBannerAd(null, events);
        ads.showRewardVideoAd(null, events, "user", "data", "scene");
        ads.loadNativeAd(null, android.R.layout.simple_list_item_1, events, new HashMap<String, Object>());
        // Joining with INIT_FAIL plus a comma puts the suffix after every name but the last, and
        // the trailing INIT_FAIL covers that one. The plain and video interstitials are expected
        // to fail as onInterstitialAdVideoError, while the scene form fails as
        // onInterstitialAdLoadFail.
        assertEquals(String.join(INIT_FAIL + ",", "onNoAdError", "onInterstitialAdVideoError", "onInterstitialAdLoadFail",
                "onInterstitialAdVideoError", "onBannerAutoRefreshFail", "onRewardedVideoAdFailed",
                "onNativeAdLoadedFailed") + INIT_FAIL, events.toString());
    }

    @Test
    public void antiModeStartsOnceSignInPasses() throws Exception {
        Activity activity = startAnti(true);
        ads.showInterstitialAd(events);
        // Even with a passing sign-in the SDK has not started yet: the sign-in answer arrives only
        // when the looper runs.
        assertEquals("onInterstitialAdVideoError" + INIT_FAIL, events.toString());
        AdHost.idle();
        // Cleared so the next check sees only the splash events.
        events.calls.clear();
        ads.showSplashAd(activity, new FrameLayout(activity), events);
        AdHost.idle();
        assertEquals("onAdShow,onAdDismiss", events.toString());
    }

    @Test
    public void antiModeSignInFailureShowsLoginFail() throws Exception {
        Activity activity = startAnti(false);
        AdHost.idle();
        // A failed sign-in is reported as a toast, and the SDK stays unstarted, so the splash
        // below still gets init fail.
        assertEquals("login fail", ShadowToast.getTextOfLatestToast());
        ads.showSplashAd(activity, new FrameLayout(activity), events);
        assertEquals("onNoAdError" + INIT_FAIL, events.toString());
    }
}
