/*
 * Stand-in for the sign-in (anti-addiction) service that the host app runs beside the ad plug-in: no
 * account, no server. It answers each request on MsgCenter (what 2) with what 1, arg1 1 when the
 * player passes and 0 when not, as it was created.
 */
package stub.signin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenvovel.asdk.core.msgbus.MsgCenter;

public class SignInStandIn {
    private final Handler handler;

    public SignInStandIn(final boolean pass) {
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 2) {
                    MsgCenter.getInstance().sendMsg(1, pass ? 1 : 0);
                }
                return true;
            }
        });
    }

    public void register() {
        MsgCenter.getInstance().registerHandler(handler);
    }

    public void unregister() {
        MsgCenter.getInstance().removeHandler(handler);
    }
}
