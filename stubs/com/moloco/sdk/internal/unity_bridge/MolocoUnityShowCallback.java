// Stand-in for the Moloco SDK's Unity bridge show callback: told when a show failed.
package com.moloco.sdk.internal.unity_bridge;

public interface MolocoUnityShowCallback {
    void onAdShowFailed(String adUnitId, String message);
}
