/*
 * Loads the SDK's JSON configuration from the app's assets and turns it into an AppConfigInfo.
 * getAppConfig reads the asset through getJson and decrypts it with JsonConfigAes when it is not
 * plain JSON. It then maps the "appInfo" object with Gson and stores the other sections as raw
 * JSON objects or arrays. The asset name is shared static state, so setAppConfigFileName must run
 * before getAppConfig to read a different file.
 */
package com.zenvovel.asdk.core.config;

import android.content.Context;
import android.content.res.AssetManager;

import com.zenvovel.asdk.core.encrypt.aes.JsonConfigAes;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.util.GsonHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class AppConfigUtils {

    /**
     * Default asset name; each getAppConfig call reads whatever name is set here at that moment.
     */
    private static String appConfigFileName = "zenvovel_asdk_config.json";

    /***
     * @param context
     * @return 获取config配置文件内容
     */
    public static AppConfigInfo getAppConfig(Context context) {
        String json = getJson(appConfigFileName, context);
        AppConfigInfo appConfigInfo = new AppConfigInfo();
        try {
            // Text not starting with "{" is taken as encrypted "iv,ciphertext", the format
            // JsonConfigAes.encrypt produces. An empty file has no comma, so ivAndCipherText[1]
            // throws and the method returns null.
            if (!json.trim().startsWith("{")) {
                String[] ivAndCipherText = json.split(",");
                json = JsonConfigAes.decrypt(ivAndCipherText[0].trim(), ivAndCipherText[1].trim());
            }
            JSONObject jsonObject = new JSONObject(json);
            // optJSONObject gives null when "appInfo" is missing, so toString throws and the catch
            // returns null; the other sections may be absent and are then stored as null.
            String appInfo = jsonObject.optJSONObject("appInfo").toString();
            AppInfo info = GsonHelper.getGson().fromJson(appInfo, AppInfo.class);
            appConfigInfo.setAppInfo(info);
            appConfigInfo.setCustomParams(jsonObject.optJSONObject("customParams"));
            appConfigInfo.setChannelParams(jsonObject.optJSONObject("channelParams"));
            appConfigInfo.setTrackerParams(jsonObject.optJSONArray("trackerParams"));
            appConfigInfo.setAdParams(jsonObject.optJSONArray("adParams"));
            appConfigInfo.setFunctionParams(jsonObject.optJSONArray("functionParams"));
        } catch (Exception e) {
            LogUtils.printE("解析json配置文件失败" + e.getMessage());
            e.printStackTrace();
            // Any failure, including a failed decrypt or a read that returned nothing, yields null
            // instead of a partly filled object, so callers must check for null.
            appConfigInfo = null;
        }
        return appConfigInfo;
    }

    public static void setAppConfigFileName(String appConfigFileName) {
        AppConfigUtils.appConfigFileName = appConfigFileName;
    }

    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // readLine strips line breaks, so lines are joined with no separator; this suits JSON
            // and the one-line "iv,ciphertext" form.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            LogUtils.printE("json配置文件读取失败:" + e.getMessage());
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // On a read error this returns whatever was read before it, possibly empty, and
        // getAppConfig then fails to parse it.
        return stringBuilder.toString();
    }
}
