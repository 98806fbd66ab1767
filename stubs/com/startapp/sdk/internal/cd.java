// Stand-in for a Start.io SDK internal class (obfuscated name cd, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.startapp.sdk.internal;

public class cd {
    public void a(String first, String second, Object third) {
    }
}
