// Stand-in for an SDK internal class (c): a target of unnamed.DispatchRunnable3's call, with no SDK behind it.
package com.mbridge.msdk.config.component.common.network.connect.socket;

public class c {
    public static void a(c target) {
    }
}
