// Stand-in for BidMachine's unified ad callback interface; no member is called here.
package io.bidmachine.unified;

public interface UnifiedAdCallback {
}
