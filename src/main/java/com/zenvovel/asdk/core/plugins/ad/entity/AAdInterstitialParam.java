/*
 * An immutable request for one interstitial, built through Builder. An unset video flag stays
 * false, which asks for a picture ad; an unset listener stays null.
 */
package com.zenvovel.asdk.core.plugins.ad.entity;

import com.zenvovel.asdk.core.plugins.ad.listener.AInterstitialListener;

/**
 * What one interstitial show asks for: its listener, and a video or a picture ad.
 */
public class AAdInterstitialParam {
    private final AInterstitialListener listener;
    private final boolean video;

    private AAdInterstitialParam(Builder builder) {
        listener = builder.listener;
        video = builder.video;
    }

    public AInterstitialListener getListener() {
        return listener;
    }

    public boolean isVideo() {
        return video;
    }

    public static final class Builder {
        private AInterstitialListener listener;
        private boolean video;

        public Builder listener(AInterstitialListener val) {
            listener = val;
            return this;
        }

        public Builder video(boolean val) {
            video = val;
            return this;
        }

        public AAdInterstitialParam build() {
            return new AAdInterstitialParam(this);
        }
    }
}
