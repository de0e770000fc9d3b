/*
 * Shares one network request among many waiters. addCallback answers at once when reqSuc reports
 * an earlier success. Otherwise it registers the callback and starts doReq unless a request is
 * already running. A subclass's doReq must end by calling onReqSuccess or onReqFail, which clear
 * the busy flag and notify the callbacks registered at that moment.
 */
package com.zenvovel.asdk.core.net;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractNetApi {

    private volatile boolean netRequesting = false;
    private final Map<String, Callback> callbackMap = new ConcurrentHashMap<>();

    public void addCallback(Callback callback) {
        if (reqSuc()) {
            callback.onSuccess();
        } else {
            // Keyed by toString, so adding the same object twice keeps one entry, and different
            // objects with equal toString replace each other.
            callbackMap.put(callback.toString(), callback);
            exeNetRequest();
        }
    }

    /**
     * Synchronized check-and-set lets only one doReq run at a time; if that request never reports
     * back, later calls never start another.
     */
    public synchronized void exeNetRequest() {
        if (!netRequesting) {
            netRequesting = true;
            doReq();
        }
    }

    public abstract void doReq();

    public abstract boolean reqSuc();

    public void onReqSuccess() {
        netRequesting = false;
        // Snapshot first: callbacks added during notification are not told about this result and
        // are not removed, so they wait for the next request.
        List<Callback> notified = new ArrayList<>(callbackMap.values());
        for (Callback callback : notified) {
            callback.onSuccess();
        }
        // Success drops every callback that it notified, whatever its type.
        callbackMap.values().removeAll(notified);
    }

    public void onReqFail(int errCode, String msg) {
        netRequesting = false;
        List<Callback> notified = new ArrayList<>(callbackMap.values());
        for (Callback callback : notified) {
            callback.onFail(errCode, msg);
        }
        //清除type=TYPE_DELETE的Callback
        Iterator<Map.Entry<String, Callback>> iterator =
                callbackMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Callback> entry = iterator.next();
            /*
              Callback默认的type=TYPE_DELETE,请求失败后删除Callback，一次性
              而type=TYPE_FAIL_RETAIN的Callback，请求失败后依然保存
            **/
            if (entry.getValue().getType() == Callback.TYPE_DELETE && notified.contains(entry.getValue())) {
                iterator.remove();
            }
        }
    }

    public static abstract class Callback {
        public static int TYPE_DELETE = 0x01;//失败后，删除Callback
        public static int TYPE_FAIL_RETAIN = 0x02;//失败后，保留Callback

        private int type = TYPE_DELETE;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        protected abstract void onSuccess();

        protected abstract void onFail(int errCode, String msg);
    }
}
