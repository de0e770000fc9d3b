/*
 * Holds the "appInfo" section of the config. Gson matches JSON keys to these field names, and keys
 * that are absent leave 0, false or null. The example copies every field into AppParamsHelper.
 */
package com.zenvovel.asdk.core.config;

/**
 * The config file's "appInfo", filled by Gson.
 */
public class AppInfo {
    private int appId;
    private int subAppId;
    private int channel;
    /**
     * A string, unlike the numeric app and channel ids.
     */
    private String appKey;
    private int analyticChannel;
    private boolean debug;
    private boolean logDebug;
    private boolean oversea;
    private String subPackId;

    public int getAppId() {
        return appId;
    }

    public int getSubAppId() {
        return subAppId;
    }

    public int getChannel() {
        return channel;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getAnalyticChannel() {
        return analyticChannel;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isLogDebug() {
        return logDebug;
    }

    public boolean isOversea() {
        return oversea;
    }

    public String getSubPackId() {
        return subPackId;
    }
}
