/*
 * Tests the callback queue of AbstractNetApi through an anonymous subclass: doReq counts requests,
 * and reqSuc reports the done flag. Callbacks added while a request is pending are expected to
 * wait for that request. A success is reported to each of them and then drops them. A failure is
 * reported to all, but only TYPE_FAIL_RETAIN callbacks stay for the next request. Plain JUnit,
 * with no Android runtime.
 */
package com.zenvovel.asdk.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AbstractNetApiTest {
    private final List<String> log = new ArrayList<>();
    /**
     * Counts doReq calls, so a test can tell whether adding a callback started a new request.
     */
    private int requests;
    /**
     * Controls reqSuc; once true, a new callback is expected to be answered at once without a
     * request.
     */
    private boolean done;

    private final AbstractNetApi api = new AbstractNetApi() {
        @Override
        public void doReq() {
            requests++;
        }

        @Override
        public boolean reqSuc() {
            return done;
        }
    };

    private AbstractNetApi.Callback callback(final String name, int type) {
        AbstractNetApi.Callback callback = new AbstractNetApi.Callback() {
            @Override
            protected void onSuccess() {
                log.add(name + " ok");
            }

            @Override
            protected void onFail(int errCode, String msg) {
                log.add(name + " fail " + errCode);
            }

            @Override
            public String toString() {
                // Gives each callback a readable name for debugging and failure messages.
                return name;
            }
        };
        callback.setType(type);
        return callback;
    }

    @Test
    public void callbacksWaitForOneRequestAndSuccessDropsThem() {
        api.addCallback(callback("a", AbstractNetApi.Callback.TYPE_DELETE));
        api.addCallback(callback("b", AbstractNetApi.Callback.TYPE_DELETE));
        // The second callback joined the pending request instead of starting one.
        assertEquals(1, requests);
        api.onReqSuccess();
        api.onReqSuccess();
        // The second success reports nothing new, which shows that the first one dropped both
        // callbacks.
        assertEquals(2, log.size());
        assertTrue(log.containsAll(Arrays.asList("a ok", "b ok")));

        done = true;
        api.addCallback(callback("c", AbstractNetApi.Callback.TYPE_DELETE));
        assertEquals(1, requests);
        // Answered at once from the done state, with the request count still at one.
        assertEquals("c ok", log.get(2));
    }

    @Test
    public void callbackAddedWhileSuccessIsReportedIsNotLost() {
        // "p" lands in a bucket before "a", so the loop that reports "a" has passed it.
        api.addCallback(new AbstractNetApi.Callback() {
            @Override
            protected void onSuccess() {
                // Added while "a" is being reported, so it must still be kept for the next
                // success.
                api.addCallback(callback("p", AbstractNetApi.Callback.TYPE_DELETE));
            }

            @Override
            protected void onFail(int errCode, String msg) {
            }

            @Override
            public String toString() {
                return "a";
            }
        });
        api.onReqSuccess();
        api.onReqSuccess();
        // Only "p" logs, because the outer callback records nothing itself.
        assertEquals(Arrays.asList("p ok"), log);
    }

    @Test
    public void failureKeepsOnlyRetainedCallbacks() {
        api.addCallback(callback("once", AbstractNetApi.Callback.TYPE_DELETE));
        api.addCallback(callback("kept", AbstractNetApi.Callback.TYPE_FAIL_RETAIN));
        // Both callbacks hear the failure whatever their type.
        api.onReqFail(500, "down");
        assertTrue(log.containsAll(Arrays.asList("once fail 500", "kept fail 500")));

        log.clear();
        api.addCallback(callback("next", AbstractNetApi.Callback.TYPE_DELETE));
        // The failure ended the pending request, so a new callback starts a second one.
        assertEquals(2, requests);
        api.onReqSuccess();
        // "once" was dropped by the failure; only the retained callback and the new one are
        // reported.
        assertEquals(2, log.size());
        assertTrue(log.containsAll(Arrays.asList("kept ok", "next ok")));
    }
}
