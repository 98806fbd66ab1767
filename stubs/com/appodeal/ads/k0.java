// Stand-in for an Appodeal SDK internal class (obfuscated name k0, kept): a loader, target of unnamed.OpcodeRunnable's deferred call, with no SDK behind it.
package com.appodeal.ads;

public class k0 {
    public void o(m5 request, p3 adObject, Object extra) {
    }
}
