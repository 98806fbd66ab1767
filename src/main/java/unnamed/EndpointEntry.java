package unnamed;

/** One named endpoint of the remote config. */
public final class EndpointEntry {
    public final String url;

    public EndpointEntry(String url) {
        this.url = url;
    }
}
