// Stand-in for Mintegral's info provider (obfuscated name a, kept): it keeps the last info handed to
// it.
package com.mbridge.msdk.config.component.info.provider;

import java.util.Map;

public class a {
    public static volatile Map lastInfo;

    public static void b(Map info) {
        lastInfo = info;
    }
}
