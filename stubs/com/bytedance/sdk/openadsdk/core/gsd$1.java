// Stand-in for a Pangle SDK internal (obfuscated name gsd$1, kept): a map of codes to messages.
package com.bytedance.sdk.openadsdk.core;

import java.util.HashMap;

public class gsd$1 extends HashMap<Integer, String> {
    public void put(int key, String value) {
        super.put(key, value);
    }
}
