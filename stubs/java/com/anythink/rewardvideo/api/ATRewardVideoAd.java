/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: called members only, no network. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private Map<String, Object> localExtra;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /** Stand-in only, for tests. */
    public Map<String, Object> getLocalExtra() {
        return localExtra;
    }

    public void load() {
        ATSDK.requestAd(placementId, () -> {
            ready = true;
            listener.onRewardedVideoAdLoaded();
        }, listener::onRewardedVideoAdFailed);
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Plays the ready ad, rewards, then closes; it cannot play without a ready ad and a live activity. */
    public void show(Activity activity, String scenario) {
        if (!ready || activity == null || activity.isFinishing()) {
            listener.onRewardedVideoAdPlayFailed(new AdError("4001", "ad cannot play", "-1", "no ready ad or activity"));
            return;
        }
        ready = false;
        listener.onReward();
        listener.onRewardedVideoAdClosed();
    }
}
