package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;

/**
 * Renamed androidx.profileinstaller pieces (the profile write and its quiet diagnostics), and the
 * proxy that makes an interface of this side answer through an invocation handler of the WebView's side.
 */
public final class BoundaryProxies {
    /** Diagnostics that drop every report, as the profile installer's own default does. */
    public static final DiagnosticsCallback DEFAULT_DIAGNOSTICS = new DiagnosticsCallback() {
        @Override
        public void onDiagnosticReceived(int code, Object data) {
        }

        @Override
        public void onResultReceived(int code, Object data) {
        }
    };

    private BoundaryProxies() {
    }

    /**
     * Writes the app's baseline profile through the installer's public entry, which skips a profile
     * already written for this install (its one caller passes forceWrite false; the installer has no
     * public forced write).
     */
    public static void writeProfile(Context context, Executor executor, DiagnosticsCallback diagnostics, boolean forceWrite) {
        ProfileInstaller.writeProfile(context, executor, diagnostics);
    }

    public static Object createProxy(Class boundaryInterface, InvocationHandler handler) {
        return Proxy.newProxyInstance(BoundaryProxies.class.getClassLoader(), new Class[] {boundaryInterface}, handler);
    }
}
