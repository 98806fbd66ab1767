// Stand-in for an SDK internal class (BidMachine's intent helpers): a target of unnamed.TaskRunnable's call, with no SDK behind it.
package io.bidmachine.util;

public final class IntentUtilsKt {
    public static void a(android.content.Context context, String url, Executable callback) {
    }
}
