/*
 * Wraps one ATInterstitial whose single platform listener is installed in the constructor. That
 * listener forwards to whichever AInterstitialListener the latest show stored. show either
 * displays a ready ad or sets showOnLoad and starts a load, and the loaded callback then shows
 * once with the stored scenario. The type string only prefixes log lines.
 */
package com.zenvovel.asdk.adsdk.topon;

import android.app.Activity;

import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.plugins.ad.listener.AInterstitialListener;

/**
 * One interstitial placement; type ("picture" or "video") labels its logs.
 */
public class InterstitialAdHelper {
    private final Activity activity;
    private final ATInterstitial interstitial;
    /**
     * Null until the first show, so events before then are only logged.
     */
    private AInterstitialListener listener;
    private String scenario;
    private boolean showOnLoad;

    public InterstitialAdHelper(final Activity activity, String placementId, final String type) {
        this.activity = activity;
        interstitial = new ATInterstitial(activity, placementId);
        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // Printed only when the app params enable debug logs.
                LogUtils.d(type + " interstitial loaded");
                if (showOnLoad) {
                    // The flag is cleared before showing, so a later load that nobody asked to
                    // show stays unshown.
                    showOnLoad = false;
                    interstitial.show(activity, scenario);
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                LogUtils.printE(type + " interstitial load fail: " + adError.getCode());
                // Cleared on failure, so a pending show does not carry over to some later
                // successful load.
                showOnLoad = false;
                if (listener != null) {
                    listener.onInterstitialAdLoadFail(TopOnAd.toAAdError(adError));
                }
            }

            @Override
            public void onInterstitialAdShow() {
                if (listener != null) {
                    listener.onInterstitialAdShow();
                }
            }

            @Override
            public void onInterstitialAdClose() {
                if (listener != null) {
                    listener.onInterstitialAdClose();
                }
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                LogUtils.printE(type + " interstitial play fail: " + adError.getCode());
                if (listener != null) {
                    listener.onInterstitialAdVideoError(TopOnAd.toAAdError(adError));
                }
            }
        });
    }

    public void show(AInterstitialListener listener) {
        // A null scenario means no scenario is passed to the platform show.
        show(listener, null);
    }

    /**
     * Shows a ready ad at once; else loads one and shows it when it is loaded.
     */
    public void show(AInterstitialListener listener, String scenario) {
        // Both fields are overwritten on each call. A second show during a load therefore
        // redirects events to the newer listener, and the pending show uses the newer scenario.
        this.listener = listener;
        this.scenario = scenario;
        if (interstitial.isAdReady()) {
            interstitial.show(activity, scenario);
        } else {
            showOnLoad = true;
            // Each call made while no ad is ready starts another load.
            interstitial.load();
        }
    }
}
