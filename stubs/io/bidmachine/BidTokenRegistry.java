// Stand-in for BidMachine's registry of live bid tokens, by id.
package io.bidmachine;

import java.util.concurrent.ConcurrentHashMap;

public final class BidTokenRegistry {
    private static final ConcurrentHashMap<String, BidToken> TOKENS = new ConcurrentHashMap<>();

    private BidTokenRegistry() {
    }

    public static BidToken unregister(String id) {
        return id == null ? null : TOKENS.remove(id);
    }
}
