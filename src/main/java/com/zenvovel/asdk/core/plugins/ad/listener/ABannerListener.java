package com.zenvovel.asdk.core.plugins.ad.listener;

import com.zenvovel.asdk.core.plugins.ad.entity.AAdError;

public interface ABannerListener {

    void onBannerShow();

    /**
     * Every banner failure, a failed load included.
     */
    void onBannerAutoRefreshFail(AAdError error);
}
