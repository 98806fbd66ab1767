package unnamed;

/** A host whose address is looked up over DNS-over-HTTPS. */
public final class DnsLookup {
    public final String host;

    public DnsLookup(String host) {
        this.host = host;
    }
}
