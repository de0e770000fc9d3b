/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: called members only, no network. */
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;

public class ATSDK {
    private static String appId;
    private static String appKey;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static void setNetworkLogDebug(boolean debug) {
        // No network, so there is no network log.
    }

    public static String getSDKVersionName() {
        return "5.7.75-stand-in";
    }

    /** Stand-in only: why a load of this placement fails now, or null when it loads. */
    public static AdError loadError(String placementId) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            return new AdError("2002", "SDK not initialized", "-1", "app id or app key is empty");
        }
        if (TextUtils.isEmpty(placementId)) {
            return new AdError("3001", "placement id is empty", "-1", "no ad source");
        }
        return null;
    }

    /** Stand-in only: settles a load later on the main thread, as a network answer would come. */
    public static void requestAd(final String placementId, final Runnable loaded, final Consumer<AdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdError error = loadError(placementId);
            if (error == null) {
                loaded.run();
            } else {
                failed.accept(error);
            }
        });
    }

    /** Stand-in only: the shown ad, a plain block marked "Ad". */
    public static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3949AB);
        return view;
    }
}
