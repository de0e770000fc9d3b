/*
 * Each show builds a new ATSplashAd whose listener displays it in the container as soon as it
 * loads. No-ad, show and dismiss events are forwarded to the caller's listener, which may be null.
 * The field holds the latest splash ad.
 */
package com.zenvovel.asdk.adsdk.topon;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.plugins.ad.listener.ASplashAdListener;

/**
 * One splash request: loads, then shows into the container.
 */
public class SplashAdHelper {
    private final String placementId;
    /**
     * A field, so the anonymous listener can reach the ad created in the same call; it is assigned
     * before loadAd runs.
     */
    private ATSplashAd splashAd;

    public SplashAdHelper(String placementId) {
        this.placementId = placementId;
    }

    public void show(final Activity activity, final ViewGroup container, final ASplashAdListener listener) {
        splashAd = new ATSplashAd(activity, placementId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                splashAd.show(activity, container);
            }

            @Override
            public void onNoAdError(AdError adError) {
                // printE logs whatever the debug setting, including the platform's code and
                // description.
                LogUtils.printE("splash no ad: " + adError.getCode() + " " + adError.getDesc());
                if (listener != null) {
                    listener.onNoAdError(TopOnAd.toAAdError(adError));
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdDismiss() {
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }
        });
        // The load starts only after the field is assigned, so onAdLoaded finds the ad.
        splashAd.loadAd();
    }
}
