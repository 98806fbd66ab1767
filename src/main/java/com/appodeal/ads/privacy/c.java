/*
 * Ties each user-data field of a request to exactly one privacy group, so fields can be allowed or
 * suppressed a whole group at a time rather than one by one.
 */
package com.appodeal.ads.privacy;

/** The user-data fields of a request, each with its JSON key and the privacy group it belongs to. */
public enum c {
    /**
     * Five fields are sensitive ids: this one plus ifa, advertising_tracking, app_set_id and
     * app_set_id_scope; no field here belongs to DEMOGRAPHICS.
     */
    USER_ID("user_id", PrivacyGroup.SENSITIVE_ID),
    USER_AGENT("user_agent", PrivacyGroup.DEVICE_FINGERPRINT),
    LOCAL_TIME("local_time", PrivacyGroup.DEVICE_FINGERPRINT),
    PXRATIO("pxratio", PrivacyGroup.DEVICE_FINGERPRINT),
    MODEL("model", PrivacyGroup.DEVICE_FINGERPRINT),
    WEBVIEW_VERSION("webview_version", PrivacyGroup.DEVICE_FINGERPRINT),
    /**
     * crr is the only field in the NETWORK group; every other field from user_agent to cpu_usage
     * is a device fingerprint.
     */
    CRR("crr", PrivacyGroup.NETWORK),
    BATTERY("battery", PrivacyGroup.DEVICE_FINGERPRINT),
    STORAGE_SIZE("storage_size", PrivacyGroup.DEVICE_FINGERPRINT),
    STORAGE_FREE("storage_free", PrivacyGroup.DEVICE_FINGERPRINT),
    STORAGE_USED("storage_used", PrivacyGroup.DEVICE_FINGERPRINT),
    RAM_SIZE("ram_size", PrivacyGroup.DEVICE_FINGERPRINT),
    RAM_FREE("ram_free", PrivacyGroup.DEVICE_FINGERPRINT),
    RAM_USED("ram_used", PrivacyGroup.DEVICE_FINGERPRINT),
    CPU_USAGE("cpu_usage", PrivacyGroup.DEVICE_FINGERPRINT),
    IFA("ifa", PrivacyGroup.SENSITIVE_ID),
    ADVERTISING_TRACKING("advertising_tracking", PrivacyGroup.SENSITIVE_ID),
    APP_SET_ID("app_set_id", PrivacyGroup.SENSITIVE_ID),
    APP_SET_ID_SCOPE("app_set_id_scope", PrivacyGroup.SENSITIVE_ID),
    /**
     * These last three are the only precise-location fields.
     */
    LT("lt", PrivacyGroup.PRECISE_LOCATION),
    LAT("lat", PrivacyGroup.PRECISE_LOCATION),
    LON("lon", PrivacyGroup.PRECISE_LOCATION);

    public final String key;
    public final PrivacyGroup group;

    c(String key, PrivacyGroup group) {
        this.key = key;
        this.group = group;
    }
}
