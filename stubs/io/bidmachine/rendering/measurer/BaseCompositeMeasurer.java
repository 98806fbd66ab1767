// Stand-in for BidMachine's composite measurer: a measurement step posted to its handler.
package io.bidmachine.rendering.measurer;

import android.os.Handler;

public class BaseCompositeMeasurer {
    public static void a(BaseCompositeMeasurer measurer, Handler handler, Runnable step) {
        handler.post(step);
    }
}
