// Stand-in for the OM SDK's (Appodeal build) error type.
package com.iab.omid.library.appodeal.adsession;

public enum ErrorType {
    GENERIC,
    VIDEO
}
