// Stand-in for an Appodeal SDK internal class (obfuscated name k0, kept): a loader, target of unnamed.OpcodeRunnable's deferred call, with no SDK behind it;
// d is told of a show error (the errors are kept in order).
package com.appodeal.ads;

public class k0 {
    public final java.util.List<ShowError> showErrors = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void o(m5 request, p3 adObject, Object extra) {
    }

    public void d(g6 request, b1 adObject, Object extra, ShowError error) {
        showErrors.add(error);
    }
}
