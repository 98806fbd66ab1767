// Stand-in for BidMachine rendering's ad form (io.bidmachine.rendering.internal.adform.a).
package io.bidmachine.rendering.internal.adform;

public interface a {
}
