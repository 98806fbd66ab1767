package unnamed;

/**
 * The WebViewProviderFactory used when the installed WebView has no support library glue: it
 * offers no feature. reason tells why it was chosen.
 */
public final class FallbackWebViewProviderFactory implements WebViewProviderFactory {
    public final int reason;

    public FallbackWebViewProviderFactory(int reason) {
        this.reason = reason;
    }
}
