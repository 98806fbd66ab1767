// Stand-in for a Mintegral info-provider listener (obfuscated name a, kept): handed the collected info.
package com.mbridge.msdk.config.component.info.provider.listener;

import java.util.Map;

public interface a {
    void a(Map map);
}
