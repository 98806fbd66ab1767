// Stand-in for Vungle's file-backed preferences: the deferred write keeps the values in memory.
package com.vungle.ads.internal.persistence;

import java.util.HashMap;

public class FilePreferences {
    public final HashMap<String, Object> values = new HashMap<>();

    public static void a(FilePreferences preferences, HashMap<String, Object> snapshot) {
        synchronized (preferences.values) {
            preferences.values.clear();
            preferences.values.putAll(snapshot);
        }
    }
}
