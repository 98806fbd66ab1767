// Stand-in for the Appodeal SDK core's key-value storage.
package com.appodeal.ads.storage;

public interface Storage {
    String getString(String key);

    void putString(String key, String value);
}
