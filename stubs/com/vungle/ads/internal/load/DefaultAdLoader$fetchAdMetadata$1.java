// Stand-in for the callback of Vungle's ad-loader metadata fetch: its deferred failure report.
package com.vungle.ads.internal.load;

public class DefaultAdLoader$fetchAdMetadata$1 {
    public static void a(DefaultAdLoader loader, Throwable error) {
        loader.lastError = error;
    }

    public static void b(DefaultAdLoader loader, com.vungle.ads.internal.model.Placement placement, com.vungle.ads.internal.network.Response response) {
    }
}
