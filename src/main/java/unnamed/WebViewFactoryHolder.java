/*
 * Builds the WebViewProviderFactory once, when the class loads. It is a reflective proxy over the
 * WebView boundary interface, or a fallback when a boundary class cannot be found.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewFactoryHolder {
    public static final WebViewProviderFactory webViewProviderFactory;

    static {
        WebViewProviderFactory webViewProviderFactory2;
        try {
            InvocationHandler invocationHandler = ReflectiveAdapter.createInvocationHandler();
            webViewProviderFactory2 = new WebViewProviderFactoryAdapter((WebViewProviderFactoryBoundaryInterface) BoundaryProxies.createProxy(WebViewProviderFactoryBoundaryInterface.class, invocationHandler));
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // Reflection failures other than a missing class abort class initialization, so the
            // first access to this holder throws ExceptionInInitializerError.
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            // A missing class selects FallbackWebViewProviderFactory instead of failing.
            webViewProviderFactory2 = new FallbackWebViewProviderFactory(7);
        }
        webViewProviderFactory = webViewProviderFactory2;
    }
}
