/*
 * Implements all five ad listener interfaces, so one instance can be passed to every ad call. Each
 * callback prints a line and appends its name to calls, in arrival order. Failures add the four
 * error fields. The last native view is kept for inspection, and toString gives the whole call
 * history.
 */
package com.zenvovel.asdk;

import android.view.View;

import com.zenvovel.asdk.core.plugins.ad.entity.AAdError;
import com.zenvovel.asdk.core.plugins.ad.listener.ABannerListener;
import com.zenvovel.asdk.core.plugins.ad.listener.AInterstitialListener;
import com.zenvovel.asdk.core.plugins.ad.listener.ANativeAdListener;
import com.zenvovel.asdk.core.plugins.ad.listener.ARewardVideoAdListener;
import com.zenvovel.asdk.core.plugins.ad.listener.ASplashAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Every ad listener in one: prints each call and keeps it, an error as "code/msg/platformCode/platformMsg".
 */
public class AdEvents implements ASplashAdListener, AInterstitialListener, ABannerListener,
        ARewardVideoAdListener, ANativeAdListener {
    /**
     * Public, so a test can assert the exact call order.
     */
    public final List<String> calls = new ArrayList<>();
    /**
     * Set by each onNativeAdLoaded and overwritten by the next one.
     */
    public View nativeView;

    @Override
    public String toString() {
        // Joins the calls with commas; an empty history gives "".
        return String.join(",", calls);
    }

    private void add(String call) {
        System.out.println("listener: " + call);
        calls.add(call);
    }

    private void fail(String call, AAdError e) {
        // Concatenation turns null fields into "null". For example, code "2001" with the other
        // fields unset gives "onNoAdError 2001/null/null/null".
        add(call + " " + e.getCode() + "/" + e.getMsg() + "/" + e.getPlatformCode() + "/" + e.getPlatformMsg());
    }

    @Override
    public void onAdShow() {
        add("onAdShow");
    }

    @Override
    public void onAdDismiss() {
        add("onAdDismiss");
    }

    @Override
    public void onNoAdError(AAdError error) {
        fail("onNoAdError", error);
    }

    @Override
    public void onInterstitialAdShow() {
        add("onInterstitialAdShow");
    }

    @Override
    public void onInterstitialAdClose() {
        add("onInterstitialAdClose");
    }

    @Override
    public void onInterstitialAdLoadFail(AAdError error) {
        fail("onInterstitialAdLoadFail", error);
    }

    @Override
    public void onInterstitialAdVideoError(AAdError error) {
        fail("onInterstitialAdVideoError", error);
    }

    @Override
    public void onBannerShow() {
        add("onBannerShow");
    }

    @Override
    public void onBannerAutoRefreshFail(AAdError error) {
        fail("onBannerAutoRefreshFail", error);
    }

    @Override
    public void onReward() {
        add("onReward");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        add("onRewardedVideoAdClosed");
    }

    @Override
    public void onRewardedVideoAdFailed(AAdError error) {
        fail("onRewardedVideoAdFailed", error);
    }

    @Override
    public void onNativeAdLoaded(View adView) {
        // The view is stored before the call is recorded, so it is already set when the printed
        // line appears.
        nativeView = adView;
        add("onNativeAdLoaded");
    }

    @Override
    public void onNativeAdLoadedFailed(AAdError error) {
        fail("onNativeAdLoadedFailed", error);
    }
}
