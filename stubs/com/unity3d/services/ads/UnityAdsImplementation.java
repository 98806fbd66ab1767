// Stand-in for an SDK internal class (UnityAdsImplementation): a target of unnamed.DispatchRunnable3's call, with no SDK behind it.
package com.unity3d.services.ads;

public class UnityAdsImplementation {
    public static void b(com.unity3d.ads.core.domain.InternalLoadListener listener) {
    }
}
