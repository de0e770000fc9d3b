/*
 * Adapts the ATSDK ad SDK to the DefaultAd plugin contract. setParam reads placement ids and
 * options from JSON. onApplicationOnCreate stores the application context, and onCreate stores the
 * activity and then either initializes at once or, in anti-addiction mode, waits for a MsgCenter
 * message first. Initialization starts the SDK and builds one helper per configured placement,
 * after which the volatile initSuc flag opens the show and load methods. Until then, requests
 * report an init-fail error to their listener, and a native load request is cached and replayed
 * once initialization finishes.
 */
package com.zenvovel.asdk.adsdk.topon;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.zenvovel.asdk.core.config.AppParamsHelper;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.msgbus.MsgCenter;
import com.zenvovel.asdk.core.plugins.ad.api.DefaultAd;
import com.zenvovel.asdk.core.plugins.ad.entity.AAdError;
import com.zenvovel.asdk.core.plugins.ad.entity.AAdInterstitialParam;
import com.zenvovel.asdk.core.plugins.ad.listener.ABannerListener;
import com.zenvovel.asdk.core.plugins.ad.listener.AInterstitialListener;
import com.zenvovel.asdk.core.plugins.ad.listener.ANativeAdListener;
import com.zenvovel.asdk.core.plugins.ad.listener.ARewardVideoAdListener;
import com.zenvovel.asdk.core.plugins.ad.listener.ASplashAdListener;
import com.zenvovel.asdk.core.util.HandlerHelper;
import com.zenvovel.asdk.core.util.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TopOnAd extends DefaultAd {
    /**
     * Exists only in anti-addiction mode, from onCreate until handleMsg removes it from MsgCenter
     * after the result message.
     */
    private Handler handler;
    /**
     * The application context saved in onApplicationOnCreate. That call must come before onCreate,
     * because initTopOnSDK passes this context to ATSDK.init.
     */
    private Context context;
    private Activity activity;

    private String appId;
    private String appKey;
    private String initType;
    private String splashId;
    private String bannerId;
    private String interstitialId;
    private String interstitialVideoId;
    private String rewardVideoId;
    private String nativeId;
    private boolean rewardVideoPreload;

    //初始化类型
    private static final String INIT_TYPE_ANTI = "anti";//防沉迷
    private static final String INIT_TYPE_NORMAL = "normal";//正常

    /**
     * Written only by initAd, which in anti-addiction mode runs later from a handler message
     * rather than inside onCreate. volatile makes the write visible to callers on other threads.
     * It stays false for good if the anti-addiction result is a failure.
     */
    private volatile boolean initSuc = false;

    @Override
    public void setParam(JSONObject param) {
        if (param == null) {
            Log.e("TopOnAd", "param is null");
            return;
        }

        appId = param.optString("appId");
        appKey = param.optString("appKey");
        splashId = param.optString("splashId");
        bannerId = param.optString("bannerId");
        interstitialId = param.optString("interstitialId");
        interstitialVideoId = param.optString("interstitialVideoId");
        rewardVideoId = param.optString("rewardVideoId");
        nativeId = param.optString("nativeId");
        // Preload is on unless the value is exactly "false". A missing key falls back to null and
        // so gives true, and values such as "False" or "0" also give true.
        String rewardVideoPreloadStr = param.optString("rewardVideoPreload",null);
        rewardVideoPreload = !"false".equals(rewardVideoPreloadStr);
        // An explicit JSON null comes back from optString as the text "null" and is replaced with
        // normal. A missing key gives an empty string, which onCreate also sends down the normal
        // path, since only "anti" is checked.
        initType = param.optString("initType");
        if(initType==null||initType.equals("null")){
            initType= INIT_TYPE_NORMAL;
        }
    }


    @Override
    public void onApplicationOnCreate(Application application) {
        context = application;
    }

    @Override
    public void onCreate(Activity activity) {
        // The helpers built in initAdHelper receive whichever activity is stored here at the
        // moment initialization runs.
        this.activity = activity;
        if (INIT_TYPE_ANTI.equals(initType)) {
            //防沉迷
            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    handleMsg(msg);
                    return false;
                }
            });
            MsgCenter.getInstance().registerHandler(handler);
            // The handler is registered before message 2 is sent, so handleMsg can see any message
            // that MsgCenter delivers in response.
            MsgCenter.getInstance().sendMsg(2);
        } else {
            //正常
            initAd();
        }
    }

    /**
     * Acts only on what == 1; other messages are ignored and leave the handler registered. arg1 ==
     * 1 initializes. Any other arg1 shows a toast and ends the process 2000 ms later, so initSuc
     * never becomes true. In both cases the handler is then unregistered, so a second result is
     * not processed.
     */
    private void handleMsg(Message msg) {
        if (msg.what == 1) {
            LogUtils.d("ANTI_RESULT:" + msg.arg1);
            if (msg.arg1 == 1) {
                initAd();
            } else {
                ToastHelper.updateTextOnMainThread("login fail", Toast.LENGTH_SHORT);
                HandlerHelper.getInstance().getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                }, 2000);
            }
            MsgCenter.getInstance().removeHandler(handler);
        }
    }

    /**
     * The SDK is initialized before the helpers are built, and initSuc is set last, so a show or
     * load call on this thread cannot reach a helper that does not exist yet.
     */
    private void initAd() {
        initTopOnSDK();
        initAdHelper();
        initSuc=true;
    }

    private void initTopOnSDK() {
        ATSDK.setNetworkLogDebug(AppParamsHelper.getInstance().isLogDebug());
        LogUtils.printE("TopOn SDK version: " + ATSDK.getSDKVersionName());
        ATSDK.init(context, appId, appKey);
    }

    /**
     * Each helper is built in initAdHelper and stays null when its placement id is empty.
     */
    private BannerAdHelper bannerAdHelper;
    private InterstitialAdHelper interstitialAdHelper;
    private InterstitialAdHelper interstitialVideoAdHelper;
    private RewardVideoAdHelper rewardVideoAdHelper;
    private NativeAdHelper nativeAdHelper;

    /**
     * A helper exists only when its id is non-empty. The show and load methods check that same id
     * before using the helper, which keeps them from dereferencing a null helper. Picture and
     * video interstitials share InterstitialAdHelper and differ only in id and type label.
     */
    private void initAdHelper() {
        LogUtils.d("initAdHelper");
        if (!TextUtils.isEmpty(bannerId)) {
            bannerAdHelper = new BannerAdHelper(activity, bannerId);
        }
        if (!TextUtils.isEmpty(interstitialId)) {
            interstitialAdHelper = new InterstitialAdHelper(activity, interstitialId, "picture");
        }
        if (!TextUtils.isEmpty(interstitialVideoId)) {
            interstitialVideoAdHelper = new InterstitialAdHelper(activity, interstitialVideoId, "video");
        }
        if (!TextUtils.isEmpty(rewardVideoId)) {
            rewardVideoAdHelper = new RewardVideoAdHelper(activity, rewardVideoId);
            // With preload on, checkAndLoad starts right after the helper is created instead of
            // waiting for the first show.
            if(rewardVideoPreload){
                rewardVideoAdHelper.checkAndLoad();
            }
        }
        if (!TextUtils.isEmpty(nativeId)) {
            nativeAdHelper = new NativeAdHelper(activity, nativeId);
            LogUtils.d("nativeAdHelper.init");
            // Replays the last native load request made before initialization, with its layout,
            // listener and local map. Each saveNativeAdLoad overwrites the cache, so only the most
            // recent request is replayed.
            if (nativeAdLoadCache != null) {
                LogUtils.d("nativeAdHelper.load");
                nativeAdHelper.setLayout(nativeAdLoadCache.getLayout()).setaNativeAdListener(nativeAdLoadCache.getListener()).load(nativeAdLoadCache.getLocalMap());
            }
        }
    }

    @Override
    public void showSplashAd(Activity activity, ViewGroup viewGroup, ASplashAdListener aSplashAdListener) {
        if (!initSuc) {
            LogUtils.d("TopOn未初始化");
            if (aSplashAdListener != null) {
                aSplashAdListener.onNoAdError(getInitFailError());
            }
            return;
        }
        // A new SplashAdHelper is created for each call, rather than kept across calls like the
        // other helpers.
        SplashAdHelper splashAdHelper = new SplashAdHelper(splashId);
        splashAdHelper.show(activity, viewGroup, aSplashAdListener);
    }

    @Override
    public void showInterstitialAd(AInterstitialListener aInterstitialListener) {
        // Before initialization, this overload, the boolean one and the param one report the
        // init-fail error through onInterstitialAdVideoError, while the scenario overloads use
        // onInterstitialAdLoadFail. Which callback fires therefore depends on the overload.
        if (!initSuc) {
            LogUtils.d("TopOn未初始化");
            if (aInterstitialListener != null) {
                aInterstitialListener.onInterstitialAdVideoError(getInitFailError());
            }
            return;
        }
        // An empty id is only logged, and the listener receives no callback in that case.
        if (TextUtils.isEmpty(interstitialId)) {
            LogUtils.printE("interstitialId is empty,return");
            return;
        }
        interstitialAdHelper.show(aInterstitialListener);
    }

    @Override
    public void showInterstitialAd(AInterstitialListener aInterstitialListener, String scenario) {
        if (!initSuc) {
            LogUtils.d("TopOn未初始化");
            if (aInterstitialListener != null) {
                aInterstitialListener.onInterstitialAdLoadFail(getInitFailError());
            }
            return;
        }
        if (TextUtils.isEmpty(interstitialId)) {
            LogUtils.printE("interstitialId is empty,return");
            return;
        }
        interstitialAdHelper.show(aInterstitialListener, scenario);
    }

    @Override
    public void showInterstitialAd(AInterstitialListener aInterstitialListener, boolean isVideo) {
        if (!initSuc) {
            LogUtils.d("TopOn未初始化");
            if (aInterstitialListener != null) {
                aInterstitialListener.onInterstitialAdVideoError(getInitFailError());
            }
            return;
        }
        // isVideo selects the video placement and its helper. Each branch checks its own id, so a
        // configuration with only one interstitial id serves only that kind.
        if (isVideo) {
            if (TextUtils.isEmpty(interstitialVideoId)) {
                LogUtils.printE("interstitialVideoId is empty,return");
                return;
            }
            interstitialVideoAdHelper.show(aInterstitialListener);
        } else {
            if (TextUtils.isEmpty(interstitialId)) {
                LogUtils.printE("interstitialId is empty,return");
                return;
            }
            interstitialAdHelper.show(aInterstitialListener);
        }
    }

    @Override
    public void showInterstitialAd(AInterstitialListener aInterstitialListener, String scenario, boolean isVideo) {
        if (!initSuc) {
            LogUtils.d("TopOn未初始化");
            if (aInterstitialListener != null) {
                aInterstitialListener.onInterstitialAdLoadFail(getInitFailError());
            }
            return;
        }
        if (isVideo) {
            if (TextUtils.isEmpty(interstitialVideoId)) {
                LogUtils.printE("interstitialVideoId is empty,return");
                return;
            }
            interstitialVideoAdHelper.show(aInterstitialListener, scenario);
        } else {
            if (TextUtils.isEmpty(interstitialId)) {
                LogUtils.printE("interstitialId is empty,return");
                return;
            }
            interstitialAdHelper.show(aInterstitialListener, scenario);
        }

    }

    @Override
    public void showInterstitialAd(AAdInterstitialParam param) {
        // param is dereferenced without a null check, so it must be non-null. Only its listener
        // and isVideo are used, and no scenario is passed on.
        if (!initSuc) {
            LogUtils.d("TopOn未初始化");
            if (param.getListener() != null) {
                param.getListener().onInterstitialAdVideoError(getInitFailError());
            }
            return;
        }
        if (param.isVideo()) {
            if (TextUtils.isEmpty(interstitialVideoId)) {
                LogUtils.printE("interstitialVideoId is empty,return");
                return;
            }
            interstitialVideoAdHelper.show(param.getListener());
        } else {
            if (TextUtils.isEmpty(interstitialId)) {
                LogUtils.printE("interstitialId is empty,return");
                return;
            }
            interstitialAdHelper.show(param.getListener());
        }
    }

    @Override
    public void showBannerAd(ViewGroup viewGroup, ABannerListener aBannerListener) {
        if (!initSuc) {
            LogUtils.d("TopOn未初始化");
            if (aBannerListener != null) {
                // For banners, init failure is reported through onBannerAutoRefreshFail.
                aBannerListener.onBannerAutoRefreshFail(getInitFailError());
            }
            return;
        }
        if (TextUtils.isEmpty(bannerId)) {
            LogUtils.printE("bannerId is empty,return");
            return;
        }
        bannerAdHelper.show(viewGroup, aBannerListener);
    }

    @Override
    public void showRewardVideoAd(Activity activity, ARewardVideoAdListener rewardVideoAdListener, String userId, String userData) {
        if (!initSuc) {
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onRewardedVideoAdFailed(getInitFailError());
            }
            LogUtils.d("TopOn未初始化");
            return;
        }
        if (TextUtils.isEmpty(rewardVideoId)) {
            LogUtils.printE("rewardVideoId is empty,return");
            return;
        }
        // The reward helper is shared, so each call replaces the user id, user data and listener
        // left by the previous call before showing.
        rewardVideoAdHelper.setUserData(userId, userData).setListener(rewardVideoAdListener).show(activity);
    }

    @Override
    public void showRewardVideoAd(Activity activity, ARewardVideoAdListener rewardVideoAdListener, String userId, String userData, String scenario) {
        if (!initSuc) {
            LogUtils.d("TopOn未初始化");
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onRewardedVideoAdFailed(getInitFailError());
            }
            return;
        }
        if (TextUtils.isEmpty(rewardVideoId)) {
            LogUtils.printE("rewardVideoId is empty,return");
            return;
        }
        rewardVideoAdHelper.setUserData(userId, userData).setListener(rewardVideoAdListener).show(activity, scenario);
    }

    @Override
    public void loadNativeAd(Activity activity, int layout, ANativeAdListener aNativeAdListener) {
        if (!initSuc) {
            // Before initialization the request is cached and the listener is told of failure at
            // once. When initialization completes, the cached request is replayed with the same
            // listener, which can then also receive a real load result. This overload caches an
            // empty local map.
            saveNativeAdLoad(layout, aNativeAdListener, new HashMap<String, Object>());
            LogUtils.d("TopOn未初始化");
            if (aNativeAdListener != null) {
                aNativeAdListener.onNativeAdLoadedFailed(getInitFailError());
            }
            return;
        }
        if (TextUtils.isEmpty(nativeId)) {
            LogUtils.printE("nativeId is empty,return");
            return;
        }
        // After initialization, each load reconfigures the one shared native helper with this
        // call's layout and listener.
        nativeAdHelper.setLayout(layout).setaNativeAdListener(aNativeAdListener).load();
    }

    @Override
    public void loadNativeAd(Activity activity, int layout, ANativeAdListener aNativeAdListener, Map<String, Object> localMap) {
        if (!initSuc) {
            saveNativeAdLoad(layout, aNativeAdListener, localMap);
            LogUtils.d("TopOn未初始化");
            if (aNativeAdListener != null) {
                aNativeAdListener.onNativeAdLoadedFailed(getInitFailError());
            }
            return;
        }
        if (TextUtils.isEmpty(nativeId)) {
            LogUtils.printE("nativeId is empty,return");
            return;
        }
        nativeAdHelper.setLayout(layout).setaNativeAdListener(aNativeAdListener).load(localMap);
    }

    /**
     * Holds the latest native load request made before initialization, for initAdHelper to replay.
     */
    private NativeAdLoadCache nativeAdLoadCache;

    private void saveNativeAdLoad(int layout, ANativeAdListener aNativeAdListener, Map<String, Object> localMap) {
        LogUtils.d("saveNativeAdLoad");
        nativeAdLoadCache = new NativeAdLoadCache.Builder().layout(layout).listener(aNativeAdListener).localMap(localMap).build();
    }

    @Override
    public void onDestroy(Activity activity) {
        // Before initialization nothing is released. Afterwards only the banner helper is
        // destroyed, and the other helpers are left as they are.
        if (!initSuc) {
            LogUtils.d("TopOn未初始化");
            return;
        }
        //释放banner
        if (bannerAdHelper != null) {
            bannerAdHelper.onDestroy();
        }
    }

    @Override
    public String versionName() {
        // A fixed label for this plugin, which AdManager logs when it creates the plugin.
        return "TopOnAdSDK_5.7.75_R12";
    }

    /**
     * code "-1" and msg "init fail", the same again as platformCode and platformMsg.
     */
    private AAdError getInitFailError() {
        return new AAdError.Builder().code("-1").msg("init fail").platformCode("-1").platformMsg("init fail").build();
    }

    /**
     * Carries the SDK's code, message, platform code and platform message across.
     */
    static AAdError toAAdError(AdError adError) {
        // Static and package-visible, so code in this package can convert an SDK error without a
        // TopOnAd instance.
        return new AAdError.Builder().code(adError.getCode()).msg(adError.getDesc()).platformCode(adError.getPlatformCode()).platformMsg(adError.getPlatformMSG()).build();
    }

}
