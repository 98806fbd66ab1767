// Stand-in for the Appodeal SDK core's session storage: DEFAULT keeps its values in memory for the
// process.
package com.appodeal.ads.storage;

import java.util.concurrent.ConcurrentHashMap;

public final class SessionStorage implements Storage {
    public static final SessionStorage DEFAULT = new SessionStorage();

    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    @Override
    public String getString(String key) {
        return values.get(key);
    }

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }
}
