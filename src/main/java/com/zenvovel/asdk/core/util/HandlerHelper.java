/*
 * A lazy singleton holding a Handler bound to the main looper. Work posted through it runs on the
 * main thread, whichever thread posts it.
 */
package com.zenvovel.asdk.core.util;

import android.os.Handler;
import android.os.Looper;

public class HandlerHelper {
    /**
     * Bound to the main looper when the singleton is first created.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HandlerHelper() {
    }

    public static HandlerHelper getInstance() {
        return HandlerHelperHolder.instance;
    }

    private static class HandlerHelperHolder {
        private static final HandlerHelper instance = new HandlerHelper();
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
