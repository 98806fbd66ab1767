// Stand-in for an SDK internal class (obfuscated name k8, kept): a target of unnamed.CallbackDispatcher2's call, with no SDK behind it.
package com.startapp.sdk.internal;

import java.util.List;

import com.startapp.sdk.ads.video.vast.VASTErrorCodes;

public class k8 {
    public static void a(k8 target, List list, VASTErrorCodes errorCode) {
    }
}
