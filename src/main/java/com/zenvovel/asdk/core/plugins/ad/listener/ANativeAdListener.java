package com.zenvovel.asdk.core.plugins.ad.listener;

import android.view.View;

import com.zenvovel.asdk.core.plugins.ad.entity.AAdError;

public interface ANativeAdListener {

    /**
     * @param adView the rendered ad, holding the layout that the caller asked for
     */
    void onNativeAdLoaded(View adView);

    void onNativeAdLoadedFailed(AAdError error);
}
