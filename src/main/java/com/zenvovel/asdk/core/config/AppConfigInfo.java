/*
 * Holds the parsed config sections: app info, custom params, channel params, tracker params, ad
 * params and function params. Only appInfo, customParams and adParams have getters here.
 */
package com.zenvovel.asdk.core.config;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The whole config file, as AppConfigUtils.getAppConfig reads it.
 */
public class AppConfigInfo {
    private AppInfo appInfo;
    /**
     * Passed to AppParamsCreator.customParams in the example.
     */
    private JSONObject customParams;
    private JSONObject channelParams;
    private JSONArray trackerParams;
    /**
     * The array that the example hands to AdManager.init.
     */
    private JSONArray adParams;
    private JSONArray functionParams;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public JSONObject getCustomParams() {
        return customParams;
    }

    public void setCustomParams(JSONObject customParams) {
        this.customParams = customParams;
    }

    public void setChannelParams(JSONObject channelParams) {
        this.channelParams = channelParams;
    }

    public void setTrackerParams(JSONArray trackerParams) {
        this.trackerParams = trackerParams;
    }

    public JSONArray getAdParams() {
        return adParams;
    }

    public void setAdParams(JSONArray adParams) {
        this.adParams = adParams;
    }

    public void setFunctionParams(JSONArray functionParams) {
        this.functionParams = functionParams;
    }
}
