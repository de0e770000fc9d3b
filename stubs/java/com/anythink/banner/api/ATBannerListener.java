/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: called members only, no network. */
package com.anythink.banner.api;

import com.anythink.core.api.AdError;

public interface ATBannerListener {

    void onBannerFailed(AdError adError);

    void onBannerShow();
}
