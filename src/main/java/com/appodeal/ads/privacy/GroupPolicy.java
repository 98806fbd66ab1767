package com.appodeal.ads.privacy;

/** What the privacy gate does with a data group. */
public enum GroupPolicy {
    PASS, SUPPRESS
}
