/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: called members only, no network. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATSDK.requestAd(placementId, () -> {
            ready = true;
            listener.onInterstitialAdLoaded();
        }, listener::onInterstitialAdLoadFail);
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Plays the ready ad, then closes it; it cannot play without a ready ad and a live activity. */
    public void show(Activity activity, String scenario) {
        if (!ready || activity == null || activity.isFinishing()) {
            listener.onInterstitialAdVideoError(new AdError("4001", "ad cannot play", "-1", "no ready ad or activity"));
            return;
        }
        ready = false;
        listener.onInterstitialAdShow();
        listener.onInterstitialAdClose();
    }
}
