/*
 * Everything an ad plug-in answers to. First come the host app's lifecycle calls, which DefaultAd
 * implements as empty methods. Then come the show and load requests for the splash, interstitial,
 * banner, rewarded video and native ad types, each reporting through its own listener interface.
 */
package com.zenvovel.asdk.core.plugins.ad.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.zenvovel.asdk.core.plugins.ad.entity.AAdInterstitialParam;
import com.zenvovel.asdk.core.plugins.ad.listener.ABannerListener;
import com.zenvovel.asdk.core.plugins.ad.listener.AInterstitialListener;
import com.zenvovel.asdk.core.plugins.ad.listener.ANativeAdListener;
import com.zenvovel.asdk.core.plugins.ad.listener.ARewardVideoAdListener;
import com.zenvovel.asdk.core.plugins.ad.listener.ASplashAdListener;

import java.util.Map;

/**
 * An ad plug-in: the host app's lifecycle calls, and its show and load calls.
 */
public interface IAd {

    void onApplicationOnCreate(Application application);

    void onAttachBaseContext(Context base);

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Intent intent);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * The splash ad is shown into the given view group.
     */
    void showSplashAd(Activity activity, ViewGroup viewGroup, ASplashAdListener aSplashAdListener);

    void showInterstitialAd(AInterstitialListener aInterstitialListener);

    void showInterstitialAd(AInterstitialListener aInterstitialListener, String scenario);

    /**
     * The overloads without a scenario or a video flag omit those values; the AAdInterstitialParam
     * form carries the listener and the video flag.
     */
    void showInterstitialAd(AInterstitialListener aInterstitialListener, boolean isVideo);

    void showInterstitialAd(AInterstitialListener aInterstitialListener, String scenario, boolean isVideo);

    void showInterstitialAd(AAdInterstitialParam param);

    void showBannerAd(ViewGroup viewGroup, ABannerListener aBannerListener);

    /**
     * userId and userData identify the player for the reward; the scenario overload adds a
     * placement scenario.
     */
    void showRewardVideoAd(Activity activity, ARewardVideoAdListener rewardVideoAdListener, String userId, String userData);

    void showRewardVideoAd(Activity activity, ARewardVideoAdListener rewardVideoAdListener, String userId, String userData, String scenario);

    void loadNativeAd(Activity activity, int layout, ANativeAdListener aNativeAdListener);

    /**
     * localMap is attached to the native request as its local extra.
     */
    void loadNativeAd(Activity activity, int layout, ANativeAdListener aNativeAdListener, Map<String, Object> localMap);

    String versionName();
}
