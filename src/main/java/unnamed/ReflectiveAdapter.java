package unnamed;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Reaches the support library glue that the installed WebView package carries. */
public final class ReflectiveAdapter {
    private ReflectiveAdapter() {
    }

    /**
     * The glue's provider factory, as an invocation handler. ClassNotFoundException means the
     * WebView package has no glue.
     */
    public static InvocationHandler createInvocationHandler()
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Class glue = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false,
                WebView.class.getClassLoader());
        Method create = glue.getDeclaredMethod("createWebViewProviderFactory");
        return (InvocationHandler) create.invoke(null);
    }
}
