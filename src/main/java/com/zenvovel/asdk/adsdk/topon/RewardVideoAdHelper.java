/*
 * Wraps one ATRewardVideoAd. The loading flag keeps loads from overlapping. showOnLoad defers a
 * show until the next load succeeds. Every close triggers checkAndLoad, so the next show can often
 * play at once. Load and play failures reach the listener through the same method.
 */
package com.zenvovel.asdk.adsdk.topon;

import android.app.Activity;

import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.zenvovel.asdk.core.plugins.ad.listener.ARewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * One rewarded video placement. The next ad loads as soon as one is closed.
 */
public class RewardVideoAdHelper {
    private final ATRewardVideoAd rewardVideoAd;
    private ARewardVideoAdListener listener;
    private Activity showActivity;
    private String scenario;
    /**
     * True from the moment checkAndLoad starts a load until the loaded or failed callback arrives.
     */
    private boolean loading;
    private boolean showOnLoad;

    public RewardVideoAdHelper(Activity activity, String placementId) {
        rewardVideoAd = new ATRewardVideoAd(activity, placementId);
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                loading = false;
                if (showOnLoad) {
                    showOnLoad = false;
                    // Uses the activity and scenario that show stored when it had to wait.
                    rewardVideoAd.show(showActivity, scenario);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                loading = false;
                // Without this, the reload that follows the next close could show an ad nobody
                // asked for.
                showOnLoad = false;
                reportFail(adError);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError) {
                // A play failure leaves the loading flag untouched and is reported exactly like a
                // load failure.
                reportFail(adError);
            }

            @Override
            public void onReward() {
                if (listener != null) {
                    listener.onReward();
                }
            }

            @Override
            public void onRewardedVideoAdClosed() {
                if (listener != null) {
                    listener.onRewardedVideoAdClosed();
                }
                // Reloads after each close; checkAndLoad skips the load if an ad is already ready
                // or loading.
                checkAndLoad();
            }
        });
    }

    private void reportFail(AdError adError) {
        if (listener != null) {
            listener.onRewardedVideoAdFailed(TopOnAd.toAAdError(adError));
        }
    }

    /**
     * Loads an ad unless one is ready or loading.
     */
    public void checkAndLoad() {
        // With an ad ready, or a load still running, this call does nothing; otherwise it sets the
        // flag and loads.
        if (!rewardVideoAd.isAdReady() && !loading) {
            loading = true;
            rewardVideoAd.load();
        }
    }

    /**
     * Stores the ids under "user_id" and "user_custom_data", replacing any local extra set before.
     * Call it before the load that should carry them.
     */
    public RewardVideoAdHelper setUserData(String userId, String userData) {
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("user_id", userId);
        localExtra.put("user_custom_data", userData);
        rewardVideoAd.setLocalExtra(localExtra);
        return this;
    }

    public RewardVideoAdHelper setListener(ARewardVideoAdListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    /**
     * Shows a ready ad at once; else loads one and shows it when it is loaded.
     */
    public void show(Activity activity, String scenario) {
        if (rewardVideoAd.isAdReady()) {
            // The ready path shows at once and does not store the activity or scenario.
            rewardVideoAd.show(activity, scenario);
        } else {
            showActivity = activity;
            this.scenario = scenario;
            // The ad shows from onRewardedVideoAdLoaded; if a load is already running, that load's
            // result is the one shown.
            showOnLoad = true;
            checkAndLoad();
        }
    }
}
