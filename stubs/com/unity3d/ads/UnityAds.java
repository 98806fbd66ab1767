// Stand-in for Unity Ads' front class: only the nested types the project names, and the SDK's
// version (this stand-in's own).
package com.unity3d.ads;

public final class UnityAds {
    private UnityAds() {
    }

    public static String getVersion() {
        return "4.12.0";
    }

    public enum UnityAdsLoadError {
        INITIALIZE_FAILED,
        INTERNAL_ERROR,
        INVALID_ARGUMENT,
        NO_FILL,
        TIMEOUT
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }
}
