/*
 * Wraps one ATNative placement. Its network listener reads the layout and listener fields only
 * when a load finishes, so values set between load() and the callback take effect. On success it
 * inflates the layout, renders the platform ad into a new ATNativeAdView around it, and hands that
 * view to the listener. Failures are converted with TopOnAd.toAAdError.
 */
package com.zenvovel.asdk.adsdk.topon;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.zenvovel.asdk.core.plugins.ad.listener.ANativeAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * One native placement: each loaded ad is rendered into the layout set last.
 */
public class NativeAdHelper {
    private final ATNative atNative;
    /**
     * Holds 0 until setLayout is called.
     */
    private int layout;
    private ANativeAdListener aNativeAdListener;

    public NativeAdHelper(final Activity activity, String placementId) {
        atNative = new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                NativeAd nativeAd = atNative.getNativeAd();
                // Inflating with a null root returns the layout's own root view, not yet attached
                // to any parent.
                View content = LayoutInflater.from(activity).inflate(layout, null);
                ATNativeAdView adView = new ATNativeAdView(activity);
                // The inflated content goes inside adView, and adView is the view the listener
                // receives.
                nativeAd.renderAdContainer(adView, content);
                if (aNativeAdListener != null) {
                    aNativeAdListener.onNativeAdLoaded(adView);
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                if (aNativeAdListener != null) {
                    aNativeAdListener.onNativeAdLoadedFailed(TopOnAd.toAAdError(adError));
                }
            }
        });
    }

    /**
     * Returns this so that setLayout, setaNativeAdListener and load can be chained.
     */
    public NativeAdHelper setLayout(int layout) {
        this.layout = layout;
        return this;
    }

    public NativeAdHelper setaNativeAdListener(ANativeAdListener aNativeAdListener) {
        this.aNativeAdListener = aNativeAdListener;
        return this;
    }

    public void load() {
        // An empty map is passed, so the request still carries a local extra.
        load(new HashMap<String, Object>());
    }

    /**
     * @param localMap handed to the SDK as the request's local extra
     */
    public void load(Map<String, Object> localMap) {
        // Set before makeAdRequest so that this request carries the map.
        atNative.setLocalExtra(localMap);
        atNative.makeAdRequest();
    }
}
