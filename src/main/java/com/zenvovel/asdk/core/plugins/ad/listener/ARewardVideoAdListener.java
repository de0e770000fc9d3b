/*
 * RewardVideoAdHelper reports both load and play failures through onRewardedVideoAdFailed.
 */
package com.zenvovel.asdk.core.plugins.ad.listener;

import com.zenvovel.asdk.core.plugins.ad.entity.AAdError;

public interface ARewardVideoAdListener {

    void onReward();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdFailed(AAdError error);
}
