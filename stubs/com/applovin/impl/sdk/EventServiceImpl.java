// Stand-in for AppLovin's event service: a target of unnamed.DeferredCall's deferred call, with no SDK behind it.
package com.applovin.impl.sdk;

import java.util.Map;

public class EventServiceImpl {
    public static void b(EventServiceImpl service, String name, Map first, Map second) {
    }
}
