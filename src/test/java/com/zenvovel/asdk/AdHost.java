package com.zenvovel.asdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.anythink.core.api.ATSDK;
import com.zenvovel.asdk.ad.AdManager;
import com.zenvovel.asdk.core.config.AppConfigUtils;
import com.zenvovel.asdk.core.util.ToastHelper;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Joins the SDK as a host app does, on a fresh AdManager (a process-wide singleton) each time. */
public final class AdHost {

    private AdHost() {
    }

    /** The shipped config's adParams, its TopOnAd entry changed by key and value pairs. */
    public static JSONArray shippedAdParams(String... keyValues) throws Exception {
        JSONArray adParams = AppConfigUtils.getAppConfig(RuntimeEnvironment.getApplication()).getAdParams();
        JSONObject entry = adParams.getJSONObject(0);
        for (int i = 0; i < keyValues.length; i += 2) {
            entry.put(keyValues[i], keyValues[i + 1]);
        }
        return adParams;
    }

    /** Registers the plug-ins and hands them the application, as Application.onCreate does. */
    public static void register(JSONArray adParams) throws Exception {
        Field adMap = AdManager.class.getDeclaredField("adMap");
        adMap.setAccessible(true);
        adMap.set(AdManager.getInstance(), new HashMap<>());
        Field currentAd = AdManager.class.getDeclaredField("currentAd");
        currentAd.setAccessible(true);
        currentAd.set(AdManager.getInstance(), null);
        ATSDK.init(null, null, null);
        Application application = RuntimeEnvironment.getApplication();
        ToastHelper.init(application);
        AdManager.getInstance().init(adParams);
        AdManager.getInstance().onApplicationOnCreate(application);
    }

    public static Activity create() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().onCreate(activity);
        return activity;
    }

    public static Activity start(JSONArray adParams) throws Exception {
        register(adParams);
        return create();
    }

    /** Runs what is due on the main thread: the SDK's answers and MsgCenter's messages. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A private field's value, to reach what the SDK stand-in was handed. */
    public static Object field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
