package com.appodeal.consent.networking;

import com.appodeal.ads.ConfigInfo;
import com.appodeal.ads.SessionInfo;
import com.appodeal.ads.context.ContextHolder;

import org.json.JSONObject;

/**
 * Immutable holder that checks no argument for null; hasConsent is boxed, so it may also be null.
 */
public final class ConsentRequestParams {
    public final ContextHolder context;
    public final SessionInfo session;
    public final ConfigInfo config;
    public final JSONObject json;
    public final Boolean hasConsent;

    public ConsentRequestParams(ContextHolder context, SessionInfo session, ConfigInfo config, JSONObject json, Boolean hasConsent) {
        this.context = context;
        this.session = session;
        this.config = config;
        this.json = json;
        this.hasConsent = hasConsent;
    }
}
