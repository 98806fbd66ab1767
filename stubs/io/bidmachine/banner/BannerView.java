// Stand-in for BidMachine's banner view (a type only).
package io.bidmachine.banner;

public class BannerView {
}
