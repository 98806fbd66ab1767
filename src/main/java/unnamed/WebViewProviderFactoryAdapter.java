package unnamed;

/** Wraps the object it hands its calls to. */
public class WebViewProviderFactoryAdapter {
    public final Object delegate;

    public WebViewProviderFactoryAdapter(Object delegate) {
        this.delegate = delegate;
    }
}
