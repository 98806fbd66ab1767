package unnamed;

/** Wraps the object it hands its calls to. */
public class WebViewProviderFactoryAdapter implements WebViewProviderFactory {
    public final Object delegate;

    public WebViewProviderFactoryAdapter(Object delegate) {
        this.delegate = delegate;
    }
}
