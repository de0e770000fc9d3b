/*
 * Shows toasts using the application context stored by init. Calls may come from any thread,
 * because each toast is posted to the main handler.
 */
package com.zenvovel.asdk.core.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    private static Context context;

    /**
     * Keeps the application context; the host app calls this once at start.
     */
    public static void init(Context context) {
        // Only the application context is kept, so no activity is held by this static field.
        ToastHelper.context = context.getApplicationContext();
    }

    public static void updateTextOnMainThread(final String text, final int duration) {
        // Posted, so the toast appears after the main thread finishes its current work.
        HandlerHelper.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, duration).show();
            }
        });
    }
}
