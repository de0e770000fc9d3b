/*
 * Interstitial callbacks; load failures and video playback errors arrive through separate methods.
 */
package com.zenvovel.asdk.core.plugins.ad.listener;

import com.zenvovel.asdk.core.plugins.ad.entity.AAdError;

public interface AInterstitialListener {

    void onInterstitialAdShow();

    void onInterstitialAdClose();

    void onInterstitialAdLoadFail(AAdError error);

    void onInterstitialAdVideoError(AAdError error);
}
