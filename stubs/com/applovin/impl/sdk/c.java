// Stand-in for an AppLovin SDK internal class (obfuscated name c, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.applovin.impl.sdk;

public class c {
    public static void a(c target, com.applovin.impl.sdk.ad.b ad, b listener) {
    }

    public interface b {
        void a(a value);
    }

    public static void b(c target, java.io.File file, c_2 first, a second) {
    }

    public static class c_2 {
    }

    public static class a {
    }
}
