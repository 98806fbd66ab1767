// Stand-in for Unity's show operation: its deferred callbacks, with no SDK listener behind them.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public static void a(ShowOperationState state) {
    }

    public static void b(ShowOperationState state, String message) {
    }

    public static void d(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completionState) {
    }
}
