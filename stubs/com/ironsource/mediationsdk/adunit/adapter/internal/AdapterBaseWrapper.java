// Stand-in for ironSource's wrapper of a network adapter that LevelPlay loaded, and the loaded
// wrappers by key ("<ad id>...<format>-<network>"), as the mediation or the test puts them there.
package com.ironsource.mediationsdk.adunit.adapter.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdapterBaseWrapper {
    public static final Map<String, AdapterBaseWrapper> LOADED = new ConcurrentHashMap<>();

    private final Object adapter;

    public AdapterBaseWrapper(Object adapter) {
        this.adapter = adapter;
    }

    public Object getAdapter() {
        return adapter;
    }
}
