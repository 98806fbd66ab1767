// Stand-in for an SDK internal class (a): a target of unnamed.DispatchRunnable3's call, with no SDK behind it.
package com.mbridge.msdk.config.component.info.provider.subprovider;

public class a {
    public static void a(a target) {
    }
}
