// Stand-in for an SDK internal class (Unity Ads' load operation state): a target of unnamed.TaskRunnable's call, with no SDK behind it.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
    }
}
