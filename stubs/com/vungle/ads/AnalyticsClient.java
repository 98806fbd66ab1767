// Stand-in for an SDK internal class (Vungle's analytics client): a target of unnamed.TaskRunnable's call, with no SDK behind it.
package com.vungle.ads;

public class AnalyticsClient {
    public static void d(com.vungle.ads.internal.protos.Sdk.SDKError.Reason reason, String message, com.vungle.ads.internal.util.LogEntry entry) {
    }
}
