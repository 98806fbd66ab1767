// Stand-in for BidMachine's ad request: d is its deferred start-up step on the app context, with no
// SDK behind it.
package io.bidmachine;

import android.content.Context;

public class AdRequest {
    public static void d(Context context) {
    }

    public static void b(o request, io.bidmachine.protobuf.RequestExtension.Builder extension) {
    }

    public static void n(o request, io.bidmachine.protobuf.sdk.MaskedSignals.Builder signals, io.bidmachine.internal.v value) {
    }
}
