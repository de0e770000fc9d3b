/*
 * Checks how AdManager turns ad params into plug-ins: the test expects entries without a
 * className, or naming a class that cannot be found, to be skipped, and expects setParam to add
 * one more plug-in. It also expects a lifecycle call to reach every plug-in, while a show call
 * reaches only one. FirstAd and SecondAd record each call in one shared static list.
 */
package com.zenvovel.asdk.ad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenvovel.asdk.AdHost;
import com.zenvovel.asdk.adsdk.topon.TopOnAd;
import com.zenvovel.asdk.core.plugins.ad.listener.ABannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Two plug-ins, as a host app would name them, that note the calls they get.
     */
    public static class FirstAd extends TopOnAd {
        /**
         * Static and shared by both classes, because SecondAd inherits it, so one list holds the
         * calls of every plug-in and lives across tests unless cleared.
         */
        static final List<String> calls = new ArrayList<>();

        @Override
        public void onResume(Activity activity) {
            // getClass() is the runtime class, so a SecondAd instance logs "SecondAd onResume"
            // through this same method.
            calls.add(getClass().getSimpleName() + " onResume");
        }

        @Override
        public void showBannerAd(ViewGroup viewGroup, ABannerListener aBannerListener) {
            calls.add(getClass().getSimpleName() + " showBannerAd");
        }
    }

    /**
     * Differs from FirstAd only by its name, which is enough to tell the two plug-ins apart in the
     * log.
     */
    public static class SecondAd extends FirstAd {
    }

    @Test
    public void badEntriesAreSkippedAndTheFirstPluginServesShows() throws Exception {
        AdHost.register(new JSONArray()
                .put(new JSONObject().put("appId", "no className"))
                .put(new JSONObject().put("className", "com.zenvovel.asdk.NoSuchAd"))
                .put(new JSONObject().put("className", FirstAd.class.getName())));
        // Added after register; the expected "SecondAd onResume" shows that setParam adds to the
        // plug-ins already made.
        AdManager.getInstance().setParam(new JSONArray().put(new JSONObject().put("className", SecondAd.class.getName())));
        FirstAd.calls.clear();

        AdManager.getInstance().onResume(null);
        AdManager.getInstance().showBannerAd(null, null);

        // Compared as sets, since AdHost gives AdManager a HashMap of plug-ins and their fan-out
        // order is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("FirstAd onResume", "SecondAd onResume", "FirstAd showBannerAd")),
                new HashSet<>(FirstAd.calls));
        // The size catches duplicates the set hides, for example a banner shown by both plug-ins
        // would make four.
        assertEquals(3, FirstAd.calls.size());
        assertEquals("ZenvovelAd_2.3.2", AdManager.getInstance().versionName());
    }
}
