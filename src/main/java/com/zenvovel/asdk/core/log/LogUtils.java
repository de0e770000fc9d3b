/*
 * Logs under one tag. printI and printE log on every call; d logs only when the app params enable
 * debug logs.
 */
package com.zenvovel.asdk.core.log;

import android.util.Log;

import com.zenvovel.asdk.core.config.AppParamsHelper;

public class LogUtils {
    private static final String TAG = "ZenvovelSDK";

    public static void printI(String msg) {
        // String.valueOf turns a null message into "null", so the message handed to Log is never
        // null.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void printE(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Prints only when the app params ask for debug logs.
     */
    public static void d(String msg) {
        // The flag is read on every call, so a change in the app params applies to the next log.
        if (AppParamsHelper.getInstance().isLogDebug()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
