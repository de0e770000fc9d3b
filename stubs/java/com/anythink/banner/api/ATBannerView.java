/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: called members only, no network. */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /** Loads a banner and shows it inside this view. */
    public void loadAd() {
        ATSDK.requestAd(placementId, () -> {
            removeAllViews();
            addView(ATSDK.placeholder(getContext()));
            listener.onBannerShow();
        }, listener::onBannerFailed);
    }

    public void destroy() {
        removeAllViews();
    }
}
