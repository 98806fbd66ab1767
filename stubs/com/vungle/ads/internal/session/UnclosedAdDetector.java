// Stand-in for an SDK internal class (UnclosedAdDetector): a target of unnamed.DispatchRunnable3's call, with no SDK behind it.
package com.vungle.ads.internal.session;

public class UnclosedAdDetector {
    public static void c(UnclosedAdDetector target) {
    }
}
