// Stand-in for BidMachine's banner size enum (io.bidmachine.banner.BannerSize): only the constants
// the code names.
package io.bidmachine.banner;

public enum BannerSize {
    Size_300x250,
    Size_728x90
}
