package com.appodeal.ads.privacy;

/** The groups of user data whose use the privacy gate allows or suppresses. */
public enum PrivacyGroup {
    SENSITIVE_ID, NETWORK, PRECISE_LOCATION, DEVICE_FINGERPRINT, DEMOGRAPHICS
}
