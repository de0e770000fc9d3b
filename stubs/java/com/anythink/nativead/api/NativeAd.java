/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: called members only, no network. */
package com.anythink.nativead.api;

import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;

public class NativeAd {

    /** Puts the app's own view into the container, with the ad's mark over it. */
    public void renderAdContainer(ATNativeAdView container, View selfRenderView) {
        container.removeAllViews();
        container.addView(selfRenderView);
        container.addView(ATSDK.placeholder(container.getContext()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
