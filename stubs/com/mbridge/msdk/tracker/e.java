// Stand-in for a Mintegral tracker event (obfuscated name e, kept): its name and values.
package com.mbridge.msdk.tracker;

import java.util.Map;

public class e {
    public final String name;
    public final Map<String, Object> values;

    public e(String name, Map<String, Object> values) {
        this.name = name;
        this.values = values;
    }
}
