// Stand-in for an SDK internal class (BidMachine's privacy view, obfuscated name b, kept): a click target of unnamed.ClickDispatcher, with no SDK behind it.
package io.bidmachine.rendering.internal.view.privacy;

import android.view.View;

public class b {
    public static void c(b target, View view) {
    }
}
