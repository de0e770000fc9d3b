/*
 * Manages one banner placement through a single ATBannerView. The view is created on the first
 * show and reused by later ones. Each show installs a new listener, moves the view into the given
 * container and starts a load. onDestroy detaches and destroys the view and clears it, so the next
 * show builds a fresh one.
 */
package com.zenvovel.asdk.adsdk.topon;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.AdError;
import com.zenvovel.asdk.core.plugins.ad.listener.ABannerListener;

/**
 * One banner placement, shown in a single banner view.
 */
public class BannerAdHelper {
    private final Activity activity;
    private final String placementId;
    private ATBannerView bannerView;

    public BannerAdHelper(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    /**
     * Puts the banner view into the container, moving it from any earlier one, and loads it.
     */
    public void show(ViewGroup container, final ABannerListener listener) {
        if (bannerView == null) {
            bannerView = new ATBannerView(activity);
            bannerView.setPlacementId(placementId);
        }
        // The listener is replaced on every show, so only the latest caller receives banner
        // events.
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerFailed(AdError adError) {
                if (listener != null) {
                    // Load failures are also reported through onBannerAutoRefreshFail; the
                    // listener has no separate load-failure callback.
                    listener.onBannerAutoRefreshFail(TopOnAd.toAAdError(adError));
                }
            }

            @Override
            public void onBannerShow() {
                if (listener != null) {
                    listener.onBannerShow();
                }
            }
        });
        // The view must leave its old parent first, because ViewGroup.addView throws
        // IllegalStateException for a child that already has a parent.
        detach();
        container.addView(bannerView);
        bannerView.loadAd();
    }

    public void onDestroy() {
        if (bannerView == null) {
            return;
        }
        detach();
        bannerView.destroy();
        // Clearing the field makes the next show build a new view, and makes a second onDestroy
        // return early.
        bannerView = null;
    }

    /**
     * Requires a non-null bannerView; show creates one before calling this, and onDestroy returns
     * early when there is none.
     */
    private void detach() {
        if (bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }
}
