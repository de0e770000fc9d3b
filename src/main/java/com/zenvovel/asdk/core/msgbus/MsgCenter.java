/*
 * A lazy singleton, created on first getInstance through the holder class. sendMsg posts a
 * separate Message to every registered Handler. Each message is handled later on that handler's
 * looper thread, not during the call.
 */
package com.zenvovel.asdk.core.msgbus;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide message bus: every registered handler receives every message sent.
 */
public class MsgCenter {
    /**
     * A copy-on-write list, so handlers can be registered or removed while a send is looping over
     * the list.
     */
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    private MsgCenter() {
    }

    public static MsgCenter getInstance() {
        return MsgCenterHolder.instance;
    }

    private static class MsgCenterHolder {
        private static final MsgCenter instance = new MsgCenter();
    }

    public void registerHandler(Handler handler) {
        // Null and duplicate handlers are ignored, so each handler gets one copy of each message.
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    public void sendMsg(int what) {
        sendMsg(what, 0);
    }

    /**
     * arg1 carries a result, such as the sign-in reply.
     */
    public void sendMsg(int what, int arg1) {
        for (Handler handler : handlers) {
            // arg2 is 0. Each handler obtains its own Message from the pool, so no two handlers
            // share one instance.
            handler.obtainMessage(what, arg1, 0).sendToTarget();
        }
    }
}
