package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Makes an interface of this side answer through an invocation handler of the WebView's side. */
public final class BoundaryProxies {
    private BoundaryProxies() {
    }

    public static Object createProxy(Class boundaryInterface, InvocationHandler handler) {
        return Proxy.newProxyInstance(BoundaryProxies.class.getClassLoader(), new Class[] {boundaryInterface}, handler);
    }
}
