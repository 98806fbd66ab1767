package unnamed;

/** Gives the WebView features of the installed WebView package (WebViewFactoryHolder). */
public interface WebViewProviderFactory {
}
