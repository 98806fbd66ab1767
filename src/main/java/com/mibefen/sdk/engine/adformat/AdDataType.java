package com.mibefen.sdk.engine.adformat;

/** The kind of markup extracted from an ad. */
public enum AdDataType {
    JSON,
    MRAID,
    UNKNOWN,
    VAST
}
