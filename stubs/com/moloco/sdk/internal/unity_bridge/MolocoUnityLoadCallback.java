// Stand-in for Moloco's Unity bridge load callback: a failed load with its ad unit and error text.
package com.moloco.sdk.internal.unity_bridge;

public interface MolocoUnityLoadCallback {
    void onAdLoadFailed(String adUnitId, String error);
}
