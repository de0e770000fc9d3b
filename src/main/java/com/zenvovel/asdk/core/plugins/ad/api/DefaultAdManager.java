package com.zenvovel.asdk.core.plugins.ad.api;

import org.json.JSONArray;

/**
 * Base of the manager that holds the ad plug-ins, one config entry each.
 */
public abstract class DefaultAdManager implements IAd {

    public abstract void setParam(JSONArray params);
}
