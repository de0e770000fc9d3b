/*
 * Splash callbacks; SplashAdHelper forwards the platform's no-ad error as onNoAdError.
 */
package com.zenvovel.asdk.core.plugins.ad.listener;

import com.zenvovel.asdk.core.plugins.ad.entity.AAdError;

public interface ASplashAdListener {

    void onAdShow();

    void onAdDismiss();

    void onNoAdError(AAdError error);
}
