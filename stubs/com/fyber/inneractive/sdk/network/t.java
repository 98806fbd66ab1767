// Stand-in for the Fyber (DT Exchange) SDK's reportable-error table (obfuscated name t): a()
// looks an event up among the errors registered for it, null when none is.
package com.fyber.inneractive.sdk.network;

import java.util.HashMap;
import java.util.Map;

public class t {
    private static final Map<Object, t> BY_EVENT = new HashMap<>();

    public final String name;

    public t(String name, Object event) {
        this.name = name;
        synchronized (BY_EVENT) {
            BY_EVENT.put(event, this);
        }
    }

    public static t a(Object event) {
        synchronized (BY_EVENT) {
            return BY_EVENT.get(event);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
