/*
 * Holds the process-wide app parameters in one lazily created instance. Callers fill an
 * AppParamsCreator through its chained setters and pass it to initAppParams, which copies each
 * value. Until then the getters return 0, null or false. getChannel combines the base channel with
 * a subChannel that may be set later, and getCustomParam reads single values from the customParams
 * JSON.
 */
package com.zenvovel.asdk.core.config;

import android.text.TextUtils;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.util.NumberUtil;

import org.json.JSONObject;

public class AppParamsHelper {

    private int appId;
    private int subAppId;
    private int channel;
    private String subChannel = "";
    private int analyticChannel;
    private String appKey;
    private String subPackId;
    private JSONObject customParams;
    private boolean debug = false;
    private boolean logDebug = false;
    private boolean oversea =false;

    private AppParamsHelper() {

    }

    public static AppParamsHelper getInstance() {
        return AppParamsHelperHolder.instance;
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and JVM class
     * initialization makes that happen once even across threads.
     */
    private static class AppParamsHelperHolder {
        private static final AppParamsHelper instance = new AppParamsHelper();
    }

    public void initAppParams(AppParamsCreator creator) {
        this.appId = creator.appId;
        this.subAppId = creator.subAppId;
        this.channel = creator.channel;
        this.appKey = creator.appKey;
        this.analyticChannel = creator.analyticChannel;
        // -1 means "same as channel": channel 100 with analyticChannel -1 gives 100. A creator
        // that never calls analyticChannel passes 0, which is kept.
        this.analyticChannel = this.analyticChannel == -1 ? this.channel : this.analyticChannel;
        this.debug = creator.debug;
        this.logDebug = creator.logDebug;
        this.subPackId = creator.subPackId;
        this.oversea =creator.oversea;
        this.customParams = creator.customParams;
    }

    public int getAppId() {
        return appId;
    }

    public int getSubAppId() {
        return subAppId;
    }

    /**
     * Joins decimal digits rather than adding: channel 100 and subChannel 5 form the text "1005",
     * which NumberUtil.parseInteger turns into 1005.
     */
    public int getChannel() {
        // 组装：channel + subChannel
        return TextUtils.isEmpty(subChannel) ? channel : NumberUtil.parseInteger(channel + subChannel);
    }

    /**
     * Kept as text so getChannel can tell unset (empty) from set; once set it is never empty
     * again.
     */
    public void setSubChannel(int subChannel) {
        LogUtils.d("subChannel=" + subChannel);
        this.subChannel = subChannel + "";
    }

    public int getAnalyticChannel() {
        return analyticChannel;
    }

    public String getAppKey() {
        return appKey;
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

    /**
     * Replaces the value copied by initAppParams; a later initAppParams call overwrites it again.
     */
    public void setSubPackId(String subPackId) {
        this.subPackId = subPackId;
    }

    /***
     *
     * @param key
     * @return 获取自定义参数配置value
     */
    public String getCustomParam(String key){
        String value=null;
        // A null or empty key logs an error and returns null.
        if (TextUtils.isEmpty(key)){
            LogUtils.printE("key不能为空");
        }else {
            // optString gives "" for a missing key, so a missing key and an empty value both
            // return null; non-string values come back as their text form.
            if (customParams==null||TextUtils.isEmpty(customParams.optString(key))){
                LogUtils.d("自定义参数不存在："+key);
            }else {
                value=customParams.optString(key);
            }
        }
        return value;
    }

    /**
     * Builder whose fields start at Java defaults. create returns the same object, so
     * initAppParams copies whatever the fields hold when it is called.
     */
    public static final class AppParamsCreator {
        private int appId;
        private int subAppId;
        private int channel;
        private int analyticChannel;
        private String appKey;
        private boolean debug;
        private boolean logDebug;
        private boolean oversea;
        private String subPackId;
        private JSONObject customParams;

        public AppParamsCreator() {
        }

        public AppParamsCreator appId(int val) {
            appId = val;
            return this;
        }

        public AppParamsCreator subAppId(int val) {
            subAppId = val;
            return this;
        }

        public AppParamsCreator channel(int val) {
            channel = val;
            return this;
        }

        public AppParamsCreator appKey(String val) {
            appKey = val;
            return this;
        }

        public AppParamsCreator analyticChannel(int val) {
            analyticChannel = val;
            return this;
        }

        public AppParamsCreator debug(boolean val) {
            debug = val;
            return this;
        }

        public AppParamsCreator logDebug(boolean val) {
            logDebug = val;
            return this;
        }

        public AppParamsCreator oversea(boolean val){
            oversea=val;
            return this;
        }

        public AppParamsCreator subPackId(String val) {
            subPackId = val;
            return this;
        }

        public AppParamsCreator customParams(JSONObject val) {
            customParams = val;
            return this;
        }

        public AppParamsCreator create() {
            return this;
        }
    }
}
