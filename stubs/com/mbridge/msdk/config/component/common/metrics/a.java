// Stand-in for Mintegral's metrics component (obfuscated name a, kept): it tracks the events it is
// handed that have a name.
package com.mbridge.msdk.config.component.common.metrics;

import com.mbridge.msdk.tracker.e;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a {
    public static final List<e> TRACKED = new CopyOnWriteArrayList<>();

    public static boolean b(e event) {
        if (event.name == null || event.name.isEmpty()) {
            return false;
        }
        TRACKED.add(event);
        return true;
    }
}
