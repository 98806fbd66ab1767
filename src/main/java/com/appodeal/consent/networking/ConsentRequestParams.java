/*
 * Immutable bundle of app, device and SDK descriptors, a JSONObject and a Boolean flag, assigned
 * once in the constructor with no null checks, so any field may be null.
 */
package com.appodeal.consent.networking;

import com.appodeal.ads.DeviceInfo;
import com.appodeal.ads.SdkInfo;
import com.appodeal.ads.context.AppInfo;

import org.json.JSONObject;

public final class ConsentRequestParams {
    public final AppInfo context;
    public final DeviceInfo session;
    public final SdkInfo config;
    public final JSONObject json;
    /**
     * Boxed Boolean, so it has three states: true, false and null.
     */
    public final Boolean hasConsent;

    public ConsentRequestParams(AppInfo context, DeviceInfo session, SdkInfo config, JSONObject json, Boolean hasConsent) {
        this.context = context;
        this.session = session;
        this.config = config;
        this.json = json;
        this.hasConsent = hasConsent;
    }
}
