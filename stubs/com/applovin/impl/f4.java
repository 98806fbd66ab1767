// Stand-in for an AppLovin SDK internal class (obfuscated name f4, kept): the target of deferred
// calls (see unnamed.DispatchRunnable8, unnamed.OpcodeRunnable), with no SDK behind them.
package com.applovin.impl;

public class f4 {
    public static void b(f4 target, String value) {
    }

    public static void e(f4 target, android.webkit.WebView webView) {
    }

    public static void a(f4 target) {
    }

    public static void c(f4 target) {
    }

    public static void g(f4 target) {
    }

    public static void d(f4 target, String name, Runnable then) {
    }

    public static void f(f4 target, android.view.View view, java.util.List list) {
    }
}
