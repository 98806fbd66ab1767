// Stand-in for BidMachine rendering's broken-creative detection listener (obfuscated name b).
package io.bidmachine.rendering.internal.detector.brokencreative;

import io.bidmachine.rendering.model.BrokenCreativeEvent;

public interface b {
    void a(BrokenCreativeEvent event);
}
