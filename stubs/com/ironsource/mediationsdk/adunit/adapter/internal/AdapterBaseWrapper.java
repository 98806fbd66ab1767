// Stand-in for ironSource's wrapper of a network adapter that loaded an ad: it holds the network's
// adapter; the wrappers of loaded ads are kept in one map, keyed by the ad's id and the network.
package com.ironsource.mediationsdk.adunit.adapter.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdapterBaseWrapper {
    public static final Map<String, AdapterBaseWrapper> loaded = new ConcurrentHashMap<>();

    private final Object adapter;

    public AdapterBaseWrapper(Object adapter) {
        this.adapter = adapter;
    }

    public Object getAdapter() {
        return adapter;
    }
}
