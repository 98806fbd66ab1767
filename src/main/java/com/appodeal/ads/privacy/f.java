package com.appodeal.ads.privacy;

/**
 * The consent kinds whose presence suppresses data groups (io.sentry.config.a.j), by ordinal: the
 * first suppresses every group, the next two the sensitive id and demographics, the last none.
 */
public enum f {
    ALL_GROUPS, SENSITIVE_AND_DEMOGRAPHICS, SENSITIVE_AND_DEMOGRAPHICS_2, NONE
}
