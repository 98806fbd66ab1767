// Stand-in for an AppLovin SDK internal class (obfuscated name h, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.applovin.impl.mediation;

public class h {
    public static void p(h target, String name, Runnable then) {
    }

    public static void c(h target, com.applovin.impl.y2 item, Runnable then) {
    }

    public static void o(h target, com.applovin.mediation.adapter.MaxAdapter.OnCompletionListener listener, com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters parameters, android.app.Activity activity) {
    }

    public static void i(h target, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, com.applovin.mediation.MaxAdFormat format, android.app.Activity activity) {
    }
}
