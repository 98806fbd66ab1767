// Stand-in for a BidMachine SDK internal class (obfuscated name h, kept): a target of unnamed.DeferredCall's deferred calls, with no SDK behind it.
package io.bidmachine.rendering.internal;

import android.content.Context;
import android.net.Uri;
import io.bidmachine.util.Executable;

public class h {
    public static void b(h target, Context context, Uri uri, Executable callback) {
    }
}
