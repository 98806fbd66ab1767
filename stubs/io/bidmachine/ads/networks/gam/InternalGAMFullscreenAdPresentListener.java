// Stand-in for an SDK type (the presentation listener of BidMachine's GAM full-screen ads): a type only.
package io.bidmachine.ads.networks.gam;

public interface InternalGAMFullscreenAdPresentListener {
}
