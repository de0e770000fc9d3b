/*
 * Immutable record of one native load request, made of a layout id, a listener and a local map,
 * built through Builder. Fields left unset in the builder stay 0 or null.
 */
package com.zenvovel.asdk.adsdk.topon;

import com.zenvovel.asdk.core.plugins.ad.listener.ANativeAdListener;

import java.util.Map;

/**
 * A native load request kept until the SDK has started.
 */
public class NativeAdLoadCache {
    private final int layout;
    private final ANativeAdListener listener;
    private final Map<String, Object> localMap;

    private NativeAdLoadCache(Builder builder) {
        layout = builder.layout;
        listener = builder.listener;
        // Only the reference is kept, so later changes the caller makes to the map are visible
        // here.
        localMap = builder.localMap;
    }

    public int getLayout() {
        return layout;
    }

    public ANativeAdListener getListener() {
        return listener;
    }

    public Map<String, Object> getLocalMap() {
        return localMap;
    }

    /**
     * Each setter returns the builder for chaining, and build copies the current values.
     */
    public static final class Builder {
        private int layout;
        private ANativeAdListener listener;
        private Map<String, Object> localMap;

        public Builder layout(int val) {
            layout = val;
            return this;
        }

        public Builder listener(ANativeAdListener val) {
            listener = val;
            return this;
        }

        public Builder localMap(Map<String, Object> val) {
            localMap = val;
            return this;
        }

        public NativeAdLoadCache build() {
            return new NativeAdLoadCache(this);
        }
    }
}
