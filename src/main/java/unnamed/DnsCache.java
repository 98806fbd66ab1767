package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The addresses found by DNS lookups, by host. */
public final class DnsCache {
    public static final Map<String, String> resolvedHosts = new ConcurrentHashMap<>();

    private DnsCache() {
    }
}
