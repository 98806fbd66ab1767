// Stand-in for an AppLovin SDK internal class (obfuscated name s4, kept): its result callback b, its state a, and the deferred call b on a.
package com.applovin.impl;

public class s4 {
    public interface b {
        void a(boolean success, Object first, Object second);
    }

    public static class a {
    }

    public static void b(a target, boolean success, Object first, Object second) {
    }
}
