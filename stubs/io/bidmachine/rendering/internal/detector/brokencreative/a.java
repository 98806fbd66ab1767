// Stand-in for BidMachine rendering's broken-creative detector (obfuscated name a): it takes the
// results of its algorithms and tells its listener (b) when one of them found the creative broken.
package io.bidmachine.rendering.internal.detector.brokencreative;

import io.bidmachine.rendering.model.BrokenCreativeAlgorithmResult;
import io.bidmachine.rendering.model.BrokenCreativeEvent;

import java.util.List;

public class a {
    public final b listener;

    public a(b listener) {
        this.listener = listener;
    }

    public static void a(a detector, List results) {
        for (Object item : results) {
            BrokenCreativeAlgorithmResult result = (BrokenCreativeAlgorithmResult) item;
            if (result != null && Boolean.TRUE.equals(result.isBroken())) {
                detector.listener.a(new BrokenCreativeEvent(String.valueOf(result.getAlgorithmParams())));
                return;
            }
        }
    }
}
