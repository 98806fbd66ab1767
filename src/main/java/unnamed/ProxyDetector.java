package unnamed;

public final class ProxyDetector {
    /** Whether the system properties name an HTTP proxy host and port. */
    public static boolean isProxyEnabled() {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        return host != null && !host.isEmpty() && port != null && !port.isEmpty() && !"-1".equals(port);
    }
}
