/*
 * Loads ad plugin implementations named in a JSON configuration and acts as a single front for
 * them. init, also reached through setParam, creates each configured class by reflection, hands it
 * its own JSON object, and stores it in adMap keyed by class name. The first instance created
 * becomes currentAd. Lifecycle callbacks then go to every stored plugin, while each show and load
 * request goes only to currentAd and is dropped when none was created. The one shared instance
 * comes from getInstance.
 */
package com.zenvovel.asdk.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.plugins.ad.api.DefaultAd;
import com.zenvovel.asdk.core.plugins.ad.api.DefaultAdManager;
import com.zenvovel.asdk.core.plugins.ad.api.IAd;
import com.zenvovel.asdk.core.plugins.ad.entity.AAdInterstitialParam;
import com.zenvovel.asdk.core.plugins.ad.listener.ABannerListener;
import com.zenvovel.asdk.core.plugins.ad.listener.AInterstitialListener;
import com.zenvovel.asdk.core.plugins.ad.listener.ANativeAdListener;
import com.zenvovel.asdk.core.plugins.ad.listener.ARewardVideoAdListener;
import com.zenvovel.asdk.core.plugins.ad.listener.ASplashAdListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告管理类
 */
public class AdManager extends DefaultAdManager {
    /**
     * Keyed by the configured className, so a second entry with the same className replaces the
     * first instance here. HashMap iteration order is unspecified, so lifecycle callbacks reach
     * plugins in no fixed order, not in configuration order.
     */
    private Map<String, DefaultAd> adMap = new HashMap<>();

    //当前广告实现类
    private DefaultAd currentAd;

    /**
     * Private so that getInstance is the only way to get a manager, and every caller shares one
     * adMap and one currentAd.
     */
    private AdManager() {
    }

    public static AdManager getInstance() {
        return AdManagerHolder.instance;
    }

    /**
     * The JVM initializes this holder only when getInstance first reads it. The instance is
     * therefore created lazily and exactly once, under class-initialization locking.
     */
    private static final class AdManagerHolder {
        private static final AdManager instance = new AdManager();
    }

    /**
     * Each array element must be an object with a className string naming a DefaultAd subclass
     * that has a public no-argument constructor. A null array returns at once. For each element,
     * an exception (element not an object, missing className, class not found, or not a DefaultAd)
     * is printed and that element is skipped. defaultAd is assigned before setParam runs, so an
     * exception from setParam or the version log still leaves the created instance stored.
     */
    public void init(JSONArray adParams) {
        if (adParams == null || adParams.length() < 0) {
            return;
        }
        for (int i = 0; i < adParams.length(); i++) {
            DefaultAd defaultAd = null;
            String className = null;
            try {
                JSONObject param = adParams.getJSONObject(i);
                className = param.getString("className");
                if (!TextUtils.isEmpty(className)) {
                    defaultAd = (DefaultAd) Class.forName(className).newInstance();
                    defaultAd.setParam(param);
                    LogUtils.printI("Plugin-Ad-Vn:"+defaultAd.versionName());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (defaultAd != null && !TextUtils.isEmpty(className)) {
                adMap.put(className, defaultAd);
                // Only the first stored plugin becomes currentAd, and later entries or later init
                // calls never change it. For example, classes [A, B] give currentAd = A, while
                // both A and B receive lifecycle calls.
                if(currentAd ==null){
                    currentAd =defaultAd;
                }
            }
        }
    }

    @Override
    public void setParam(JSONArray params) {
        init(params);
    }

    /**
     * Each lifecycle override forwards its arguments unchanged to every plugin in adMap. A plugin
     * that init adds after a callback has already fired does not receive that callback afterwards.
     */
    @Override
    public void onApplicationOnCreate(Application application) {
        for (IAd ad : adMap.values()) {
            ad.onApplicationOnCreate(application);
        }
    }

    @Override
    public void onAttachBaseContext(Context base) {
        for (IAd ad : adMap.values()) {
            ad.onAttachBaseContext(base);
        }
    }

    @Override
    public void onResume(Activity activity) {
        for (IAd ad : adMap.values()) {
            ad.onResume(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        for (IAd ad : adMap.values()) {
            ad.onStop(activity);
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (IAd ad : adMap.values()) {
            ad.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (IAd ad : adMap.values()) {
            ad.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Activity activity) {
        for (IAd ad : adMap.values()) {
            ad.onCreate(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        for (IAd ad : adMap.values()) {
            ad.onDestroy(activity);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (IAd ad : adMap.values()) {
            ad.onNewIntent(intent);
        }
    }

    @Override
    public void onPause(Activity activity) {
        for (IAd ad : adMap.values()) {
            ad.onPause(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        for (IAd ad : adMap.values()) {
            ad.onStart(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        for (IAd ad : adMap.values()) {
            ad.onRestart(activity);
        }
    }

    @Override
    public void showSplashAd(Activity activity, ViewGroup viewGroup, ASplashAdListener aSplashAdListener) {
        // Every show and load method delegates only to currentAd. With no plugin created, the call
        // does nothing and the listener is never called.
        if(currentAd!=null){
            currentAd.showSplashAd(activity,viewGroup,aSplashAdListener);
        }
    }

    @Override
    public void showInterstitialAd(AInterstitialListener aInterstitialListener) {
        if(currentAd!=null){
            currentAd.showInterstitialAd(aInterstitialListener);
        }
    }

    @Override
    public void showInterstitialAd(AInterstitialListener aInterstitialListener, String scenario) {
        if(currentAd!=null){
            currentAd.showInterstitialAd(aInterstitialListener,scenario);
        }
    }

    @Override
    public void showInterstitialAd(AInterstitialListener aInterstitialListener, boolean isVideo) {
        if(currentAd!=null){
            currentAd.showInterstitialAd(aInterstitialListener,isVideo);
        }
    }

    @Override
    public void showInterstitialAd(AInterstitialListener aInterstitialListener, String scenario, boolean isVideo) {
        if(currentAd!=null){
            currentAd.showInterstitialAd(aInterstitialListener,scenario,isVideo);
        }
    }

    @Override
    public void showInterstitialAd(AAdInterstitialParam param) {
        if(currentAd!=null){
            currentAd.showInterstitialAd(param);
        }
    }

    @Override
    public void showBannerAd(ViewGroup viewGroup, ABannerListener aBannerListener) {
        if(currentAd!=null){
            currentAd.showBannerAd(viewGroup,aBannerListener);
        }
    }

    @Override
    public void showRewardVideoAd(Activity activity, ARewardVideoAdListener rewardVideoAdListener, String userId, String userData) {
        if(currentAd!=null){
            currentAd.showRewardVideoAd(activity,rewardVideoAdListener,userId,userData);
        }
    }

    @Override
    public void showRewardVideoAd(Activity activity, ARewardVideoAdListener rewardVideoAdListener, String userId, String userData, String scenario) {
        if(currentAd!=null){
            currentAd.showRewardVideoAd(activity,rewardVideoAdListener,userId,userData,scenario);
        }
    }

    @Override
    public void loadNativeAd(Activity activity, int layout, ANativeAdListener aNativeAdListener) {
        if(currentAd!=null){
            currentAd.loadNativeAd(activity,layout,aNativeAdListener);
        }
    }

    @Override
    public void loadNativeAd(Activity activity, int layout, ANativeAdListener aNativeAdListener, Map<String, Object> localMap) {
        if(currentAd!=null){
            currentAd.loadNativeAd(activity,layout,aNativeAdListener,localMap);
        }
    }

    @Override
    public String versionName() {
        // A fixed label for the manager itself, separate from the plugins' own versionName values,
        // which init logs.
        return "ZenvovelAd_2.3.2";
    }

}
