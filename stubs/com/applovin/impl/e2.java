// Stand-in for an AppLovin SDK internal class (obfuscated name e2, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.applovin.impl;

import java.util.List;

public class e2 {
    public static void a(e2 target, d2 item, List list) {
    }

    public static void b(e2 target, String name, d2 item, org.json.JSONObject json) {
    }
}
